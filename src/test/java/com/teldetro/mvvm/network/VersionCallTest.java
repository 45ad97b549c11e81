package com.teldetro.mvvm.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.teldetro.apiserver.ApiServer;
import com.teldetro.mvvm.network.entity.response.BaseResponse;
import com.teldetro.mvvm.network.entity.response.VersionResponse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Call;

@RunWith(RobolectricTestRunner.class)
public class VersionCallTest {

    private String outcome;

    @BeforeClass
    public static void startServer() throws Exception {
        ApiServer.startInProcess();
    }

    private void postVersion(String deviceId) throws InterruptedException {
        RequestBuilder.getEndpoints().version("Android", "14", "1.50.10", deviceId, "uuid", "v1", "TR", "", "",
                "registration", "Europe/Istanbul", "", "android-id", "").enqueue(new ResponseCallback<VersionResponse>() {
            @Override
            public void onSuccess(Call<VersionResponse> call, VersionResponse response) {
                outcome = "success " + response.token + " " + response.isSubscribed + " " + response.forceUpdate;
            }

            @Override
            public void onError(Call<VersionResponse> call, BaseResponse error) {
                outcome = "error " + error.status + " " + error.message;
            }

            @Override
            public void onConnectionFail() {
                outcome = "offline";
            }

            @Override
            public void showLoading() {
            }

            @Override
            public void removeLoading() {
            }
        });
        for (int i = 0; i < 1000 && outcome == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void registersTheDeviceAndGetsAToken() throws Exception {
        postVersion("device-1");
        assertTrue(outcome, outcome.matches("success [0-9a-f]{32} 0 0"));
    }

    @Test
    public void errorStatusReachesOnError() throws Exception {
        postVersion("");
        assertEquals("error error device_id is missing", outcome);
    }

    @Test
    public void offlineReachesOnConnectionFail() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
        postVersion("device-2");
        assertEquals("offline", outcome);
    }
}
