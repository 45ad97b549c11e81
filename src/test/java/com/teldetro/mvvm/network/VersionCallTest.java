/*
 * Checks that a version(...) call through RequestBuilder reaches each of the three outcomes of
 * ResponseCallback: success with a token, an error body, and no network. postVersion enqueues the
 * call, and whichever callback answers writes a readable line into the field outcome. It then
 * pumps the main looper until that field is set or about ten seconds pass. The tests compare that
 * line with what they expect. The server is started once for the whole class, before any test
 * runs.
 */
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

    /**
     * Written by the answering callback and polled by postVersion. JUnit builds a new instance for
     * each test, so it starts null every time.
     */
    private String outcome;

    @BeforeClass
    public static void startServer() throws Exception {
        // Static and run once per class, so all three tests talk to the same server.
        ApiServer.startInProcess();
    }

    /** Calls version(...) once and gives which callback answered, with what (null when none did in 10 s). */
    String postVersion(String deviceId) throws InterruptedException {
        // Only deviceId varies between the tests; passing an empty one is what turns the answer
        // into an error.
        RequestBuilder.getEndpoints().version("Android", "14", "1.50.10", deviceId, "uuid", "v1", "TR", "", "",
                "registration", "Europe/Istanbul", "", "android-id", "").enqueue(new ResponseCallback<VersionResponse>() {
            @Override
            public void onSuccess(Call<VersionResponse> call, VersionResponse response) {
                // Flattened into one string so the success test can check all three fields with a
                // single regex.
                outcome = "onSuccess: token=" + response.token + " isSubscribed=" + response.isSubscribed
                        + " forceUpdate=" + response.forceUpdate;
            }

            @Override
            public void onError(Call<VersionResponse> call, BaseResponse error) {
                // A null error has no status or message to show, so it gets its own text rather
                // than a NullPointerException.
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
        // At most 1000 rounds of 10 ms, about 10 s. Each round runs what was posted to the main
        // looper, so callbacks posted there can fire. The loop stops as soon as outcome is set.
        for (int i = 0; i < 1000 && outcome == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return outcome;
    }

    @Test
    public void registersTheDeviceAndGetsAToken() throws Exception {
        String outcome = postVersion("device-1");
        // A newly registered device expects a 32-character lowercase hex token and both flags at
        // 0. The outcome is passed as the failure message.
        assertTrue(outcome, outcome.matches("onSuccess: token=[0-9a-f]{32} isSubscribed=0 forceUpdate=0"));
    }

    @Test
    public void errorStatusReachesOnError() throws Exception {
        // An empty device id must end in onError with the server's status and message, not in
        // onSuccess.
        assertEquals("onError: status=error message=device_id is missing", postVersion(""));
    }

    @Test
    public void offlineReachesOnConnectionFail() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Clears every network from the shadowed ConnectivityManager, so the app sees the device
        // as offline before the call is made.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
        assertEquals("onConnectionFail: offline", postVersion("device-2"));
    }
}
