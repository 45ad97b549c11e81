package com.teldetro.mvvm.network;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.teldetro.apiserver.ApiServer;
import com.teldetro.mvvm.network.entity.response.BaseResponse;
import com.teldetro.mvvm.network.entity.response.VersionResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;

/**
 * The network module's caller, once: starts the API stand-in in process, calls version(...) with the
 * device id given by the system property version.deviceId and prints which callback answered.
 * Run: mvn -q -B test -Dtest=VersionExample -Dsurefire.failIfNoSpecifiedTests=false -Dversion.deviceId=device-1
 */
@RunWith(RobolectricTestRunner.class)
public class VersionExample {

    private String outcome;

    @Test
    public void callVersionOnce() throws Exception {
        ApiServer.startInProcess();
        String deviceId = System.getProperty("version.deviceId", "device-1");
        System.out.println("version, device id \"" + deviceId + "\":");
        RequestBuilder.getEndpoints().version("Android", "14", "1.50.10", deviceId, "uuid", "v1", "TR", "", "",
                "registration", "Europe/Istanbul", "", "android-id", "").enqueue(new ResponseCallback<VersionResponse>() {
            @Override
            public void onSuccess(Call<VersionResponse> call, VersionResponse response) {
                outcome = "onSuccess: token=" + response.token + " isSubscribed=" + response.isSubscribed
                        + " forceUpdate=" + response.forceUpdate;
            }

            @Override
            public void onError(Call<VersionResponse> call, BaseResponse error) {
                outcome = error == null ? "onError: (no body)"
                        : "onError: status=" + error.status + " message=" + error.message;
            }

            @Override
            public void onConnectionFail() {
                outcome = "onConnectionFail: offline";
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
        System.out.println("  " + (outcome == null ? "no callback answered in 10 s" : outcome));
    }
}
