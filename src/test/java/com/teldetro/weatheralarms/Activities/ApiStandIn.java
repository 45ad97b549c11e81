package com.teldetro.weatheralarms.Activities;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonParser;
import com.teldetro.apiserver.ApiServer;
import com.teldetro.weatheralarms.Base.BaseApplication;
import com.teldetro.weatheralarms.Helpers.Global;
import com.teldetro.weatheralarms.Helpers.UtilHelpers;

import org.robolectric.RuntimeEnvironment;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.UUID;

import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.Request;

/**
 * The screens' tests: the API stand-in in-process, a new device registered on it as the app's
 * user, and a wait until every call of the app has landed on the main looper.
 */
public final class ApiStandIn {

    /**
     * ButterKnife turns clicks off until a post of the clicked view runs; a test that ended before
     * that post leaves them off for the next test of the sandbox. Every test that clicks calls this first.
     */
    public static void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    public static void startAsNewUser() throws Exception {
        enableClicks();
        BaseApplication.BASE_URL = ApiServer.startInProcess();
        Request request = new Request.Builder().url(BaseApplication.BASE_URL + "version")
                .post(new FormBody.Builder().add("device_id", UUID.randomUUID().toString()).add("app_version", "1.50.10").build())
                .build();
        String answer = UtilHelpers.getInstance().getClient().newCall(request).execute().body().string();
        Global.tokenStateUpdate(RuntimeEnvironment.getApplication(), JsonParser.parseString(answer).getAsJsonObject().get("token").getAsString());
    }

    /** Runs the main looper until no call is in flight, those that answers start included. */
    public static void land() throws InterruptedException {
        Dispatcher dispatcher = UtilHelpers.getInstance().getClient().dispatcher();
        for (int i = 0, idleRounds = 0; i < 500 && idleRounds < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            idleRounds = dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0 ? idleRounds + 1 : 0;
            Thread.sleep(10);
        }
    }
}
