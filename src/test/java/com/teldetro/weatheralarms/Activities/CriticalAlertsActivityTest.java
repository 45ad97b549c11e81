/*
 * Robolectric tests for CriticalAlertsActivity, run against an API server started in the same
 * process. setUp points BaseApplication.BASE_URL at that server and builds a Retrofit client over
 * the app's own OkHttp client. This lets a test read the same alert history the screen will load.
 * Each test stores a token, either through register or directly, and then opens the screen. open
 * pumps the main looper until the answer has either filled the lists or shown a dialog fragment.
 * The assertions then compare list sizes, visibilities and the dialog's "message" argument with
 * what the server returned.
 */
package com.teldetro.weatheralarms.Activities;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.teldetro.apiserver.ApiServer;
import com.teldetro.weatheralarms.Base.BaseApplication;
import com.teldetro.weatheralarms.Helpers.Global;
import com.teldetro.weatheralarms.Helpers.UtilHelpers;
import com.teldetro.weatheralarms.Interfaces.ApiInterface;
import com.teldetro.weatheralarms.Models.RequestModels.AddUserLocationRequestModel;
import com.teldetro.weatheralarms.Models.RequestModels.AlertHistoryRequestModel;
import com.teldetro.weatheralarms.Models.RequestModels.FirstVersionRequestModel;
import com.teldetro.weatheralarms.Models.ResponseModels.AlertHistoryResponseModel;
import com.teldetro.weatheralarms.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The alerts screen of a user that test code has made paid, opened directly. */
@RunWith(RobolectricTestRunner.class)
public class CriticalAlertsActivityTest {

    private Application app;
    private ApiInterface api;

    @Before
    public void setUp() throws Exception {
        ApiStandIn.enableClicks();
        app = RuntimeEnvironment.getApplication();
        BaseApplication.BASE_URL = ApiServer.startInProcess();
        // This must follow the BASE_URL assignment, because Retrofit copies the base URL when it
        // is built. Retrofit also needs that URL to end in "/", which the "gone/" suffix in a
        // later test relies on.
        api = new Retrofit.Builder().baseUrl(BaseApplication.BASE_URL).client(UtilHelpers.getInstance().getClient())
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiInterface.class);
        Global.premiumStateUpdate(app, "1"); // test code only: the server never makes a user paid
    }

    /** Registers a device with the stand-in, follows the places and keeps the token as the app does. */
    private String register(String deviceId, String... places) throws Exception {
        FirstVersionRequestModel version = new FirstVersionRequestModel();
        version.setDevice_id(deviceId);
        // The version call is what gets a token for the device id. Every later request in register
        // and in the screen identifies the user by that token.
        String token = api.setVersionJson(version).execute().body().getToken();
        for (String place : places) {
            AddUserLocationRequestModel add = new AddUserLocationRequestModel();
            add.setToken(token);
            add.setAccuPlaceId(place);
            // The answer is not checked. Followed places only matter through the alert history
            // they produce, which the test reads back itself.
            api.addUserLocationJson(add).execute();
        }
        // Stored last, so the activity's request carries a token the server already knows.
        Global.tokenStateUpdate(app, token);
        return token;
    }

    /**
     * Builds the activity and waits for the outcome of its alert request, with no fixed delay.
     */
    private static CriticalAlertsActivity open() throws InterruptedException {
        CriticalAlertsActivity activity = Robolectric.buildActivity(CriticalAlertsActivity.class).setup().get();
        // until the answer has filled the lists or brought the server's message
        for (int i = 0; i < 100 && activity.adapterToday == null && activity.getSupportFragmentManager().getFragments().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Lets a frame pass so the RecyclerViews lay out their rows. Without it,
        // findViewHolderForAdapterPosition would return null.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        return activity;
    }

    @Test
    public void listsTheAlertsOfTheUsersPlacesByDay() throws Exception {
        // Five followed places, so that the history the server builds is not empty.
        String token = register("alerts-device-1", "1001", "1003", "2001", "3001", "4001");
        AlertHistoryRequestModel request = new AlertHistoryRequestModel();
        request.setToken(token);
        // The expected counts and texts come from the server's own answer for this token, not from
        // fixed numbers.
        AlertHistoryResponseModel history = api.getAlertHistoryJson(request).execute().body();

        CriticalAlertsActivity activity = open();

        assertEquals(history.getTodays().size(), activity.recyclerViewToday.getAdapter().getItemCount());
        assertEquals(history.getYesterdays().size(), activity.recyclerViewYesterday.getAdapter().getItemCount());
        assertEquals(history.getLasttendays().size(), activity.recyclerViewLastTenDays.getAdapter().getItemCount());
        // Guards against the assertions passing trivially. With an empty last-ten-days list, every
        // count would be 0 on both sides and row 0 would not exist.
        assertTrue(history.getLasttendays().size() > 0);
        assertEquals(View.VISIBLE, activity.listLinearLayout.getVisibility());
        assertEquals(View.GONE, activity.descriptonText.getVisibility());
        RecyclerView.ViewHolder row = activity.recyclerViewLastTenDays.findViewHolderForAdapterPosition(0);
        assertEquals(history.getLasttendays().get(0).getTitle(), ((TextView) row.itemView.findViewById(R.id.textViewCriticalAlertTitle)).getText().toString());
        assertEquals(history.getLasttendays().get(0).getDesc(), ((TextView) row.itemView.findViewById(R.id.textViewCriticalAlertDesc)).getText().toString());
    }

    @Test
    public void withNoAlertsShowsTheDescription() throws Exception {
        register("alerts-device-2"); // no places followed, no location sent

        CriticalAlertsActivity activity = open();

        assertEquals(0, activity.recyclerViewToday.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.listLinearLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.descriptonText.getVisibility());
    }

    @Test
    public void anUnknownTokenShowsTheServersMessage() throws Exception {
        // A token the server never issued. The screen then receives an error answer, whose message
        // it shows in a dialog.
        Global.tokenStateUpdate(app, "not-a-token");

        CriticalAlertsActivity activity = open();

        // The dialog is the only fragment the screen adds, so it is at index 0.
        Fragment dialog = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(dialog instanceof DialogFragment);
        assertEquals("Unknown token", ((DialogFragment) dialog).getArguments().getString("message"));
    }

    @Test
    public void anHttpErrorShowsTheDefaultMessage() throws Exception {
        // Registered at the working URL first, so the only fault left is the path.
        register("alerts-device-3");
        BaseApplication.BASE_URL += "gone/"; // the server answers 404 with no body the app reads

        CriticalAlertsActivity activity = open();

        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(app.getString(R.string.error_defaultType_message), dialog.getArguments().getString("message"));
    }

    @Test
    public void backCloses() throws Exception {
        // Opened without waiting for any request, since Back does not depend on the alert answer.
        CriticalAlertsActivity activity = Robolectric.buildActivity(CriticalAlertsActivity.class).setup().get();

        activity.findViewById(R.id.imageViewCriticalAlertsBack).performClick();

        assertTrue(activity.isFinishing());
    }
}
