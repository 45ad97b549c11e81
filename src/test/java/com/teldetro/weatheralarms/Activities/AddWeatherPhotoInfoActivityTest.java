/*
 * Tests the photo info screen, which sends the photo together with a place, a day part and a
 * condition. setUp registers a new user and fills in what the screen reads on open: the local
 * place's id and name, MainActivity's current day part and weather icon, and a 400x300 photo
 * encoded to base64. The first test changes the place through AddLocationActivity in pick mode and
 * sends. It then asks the server, with the same token, for this user's backgrounds and expects
 * exactly one. The second test uses a place id the server refuses and expects its message in a
 * dialog, with the screen left open.
 */
package com.teldetro.weatheralarms.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.teldetro.weatheralarms.Base.BaseApplication;
import com.teldetro.weatheralarms.Helpers.Global;
import com.teldetro.weatheralarms.Helpers.UtilHelpers;
import com.teldetro.weatheralarms.Interfaces.ApiInterface;
import com.teldetro.weatheralarms.MainActivity;
import com.teldetro.weatheralarms.Models.RequestModels.MyBackgroundsRequestModel;
import com.teldetro.weatheralarms.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class AddWeatherPhotoInfoActivityTest {

    @Before
    public void setUp() throws Exception {
        ApiStandIn.startAsNewUser();
        // what MainActivity keeps of the local weather, and the photo AddWeatherPhotoActivity hands over
        BaseApplication.getInstance().setLocalWeatherLocationId("1001");
        BaseApplication.getInstance().setLocalWeatherLocationName("Kadıköy");
        // "3" and "7" are expected to preselect "Evening" and "Cloudy" in the two spinners.
        MainActivity.currentDayPart = "3";
        MainActivity.currentWeatherIcon = "7";
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        // A blank ARGB_8888 bitmap, encoded the same way the app encodes a chosen photo.
        BaseApplication.getInstance().setBase64Image(UtilHelpers.getInstance().encodeImage(photo, RuntimeEnvironment.getApplication()));
    }

    private AddWeatherPhotoInfoActivity open() throws InterruptedException {
        // land waits for any call the screen starts while it opens.
        AddWeatherPhotoInfoActivity activity = Robolectric.buildActivity(AddWeatherPhotoInfoActivity.class).setup().get();
        ApiStandIn.land();
        return activity;
    }

    @Test
    public void presetPickedPlaceSentAndListed() throws Exception {
        AddWeatherPhotoInfoActivity activity = open();
        assertEquals("Kadıköy", activity.textViewPlace.getText().toString());
        assertEquals("Evening", activity.spinnerDayPart.getSelectedItem());
        assertEquals("Cloudy", activity.spinnerCondition.getSelectedItem());

        activity.linearLayoutPlace.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddLocationActivity.class.getName(), pick.getComponent().getClassName());
        // The "from" extra puts AddLocationActivity in pick mode, so it hands back a place without
        // adding it.
        assertTrue(pick.hasExtra("from"));
        // Answers with the two extras pick mode returns, "description" and "id".
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("description", "London, United Kingdom").putExtra("id", "2001"));
        assertEquals("London, United Kingdom", activity.textViewPlace.getText().toString());

        activity.buttonSend.performClick();
        ApiStandIn.land();
        // The screen finishes only after the send has landed and succeeded.
        assertTrue(activity.isFinishing());

        MyBackgroundsRequestModel request = new MyBackgroundsRequestModel();
        request.setToken(Global.token);
        Gson gson = new GsonBuilder().setLenient().create();
        // Builds a separate Retrofit on the app's client with lenient Gson and runs
        // getMyBackgrounds synchronously on the test thread. The token is freshly registered, so
        // the one background found is the one just sent.
        ArrayList<String> mine = new Retrofit.Builder().client(UtilHelpers.getInstance().getClient())
                .addConverterFactory(GsonConverterFactory.create(gson)).baseUrl(BaseApplication.BASE_URL).build()
                .create(ApiInterface.class).getMyBackgrounds(request).execute().body().getBackgrounds();
        assertEquals(1, mine.size());
    }

    @Test
    public void refusalShowsTheServersMessage() throws Exception {
        // "9999" is a place id the server turns down; the screen must stay open and show the
        // server's "Unknown place".
        BaseApplication.getInstance().setLocalWeatherLocationId("9999");
        AddWeatherPhotoInfoActivity activity = open();
        activity.buttonSend.performClick();
        ApiStandIn.land();

        assertFalse(activity.isFinishing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Unknown place", message.getText().toString());
    }
}
