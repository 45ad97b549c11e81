/*
 * Robolectric tests for PhotoUserDetailsActivity, opened with the extras the main screen passes
 * for photo p1001 by bosphorus_lens. The tests check the labels and both images, and the follow
 * button: the Instagram app first, then a browser when no app can take the intent. They also cover
 * the report dialog with a reachable and an unreachable server, and the take-photo row. Every test
 * starts as a new user with Picasso's provider registered. open() builds the screen from that
 * intent and lands its requests.
 */
package com.teldetro.weatheralarms.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.GsonBuilder;
import com.squareup.picasso.PicassoProvider;
import com.teldetro.apiserver.ApiServer;
import com.teldetro.weatheralarms.Base.BaseApplication;
import com.teldetro.weatheralarms.Helpers.Global;
import com.teldetro.weatheralarms.Helpers.UtilHelpers;
import com.teldetro.weatheralarms.Interfaces.ApiInterface;
import com.teldetro.weatheralarms.Models.RequestModels.SendUpviewRequestModel;
import com.teldetro.weatheralarms.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class PhotoUserDetailsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        ApiStandIn.startAsNewUser();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Opened from the nick bar of the main screen for the place's own photo (stubs/server/data/places.json). */
    private PhotoUserDetailsActivity open() throws InterruptedException {
        // Both image URLs point at the server's own files under BASE_URL, so Picasso loads them
        // through the in-process server.
        Intent intent = new Intent(app, PhotoUserDetailsActivity.class)
                .putExtra("nick", "bosphorus_lens")
                .putExtra("id", "p1001")
                .putExtra("userImage", BaseApplication.BASE_URL + "images/avatar/bosphorus_lens.png")
                .putExtra("url", BaseApplication.BASE_URL + "images/photo/p1001.jpg");
        PhotoUserDetailsActivity activity = Robolectric.buildActivity(PhotoUserDetailsActivity.class, intent).setup().get();
        ApiStandIn.land();
        return activity;
    }

    @Test
    public void showsWhoAddedThePhotoItsViewsAndImages() throws Exception {
        // The expected view count is read from the server's answer to an upview for p1001, not
        // fixed in the test.
        SendUpviewRequestModel view = new SendUpviewRequestModel();
        view.setImage_id("p1001");
        view.setToken(Global.token);
        String views = new Retrofit.Builder().client(UtilHelpers.getInstance().getClient())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .baseUrl(BaseApplication.BASE_URL).build().create(ApiInterface.class)
                .sendUpview(view).execute().body().getDetail().getView_count();

        PhotoUserDetailsActivity activity = open();
        assertEquals("Added by bosphorus_lens", ((TextView) activity.findViewById(R.id.textViewPhotoUserDetailsTakenBy)).getText().toString());
        assertEquals("bosphorus_lens", ((TextView) activity.findViewById(R.id.textViewPhotoUserDetailsUsername)).getText().toString());
        // The screen formats the count as "Viewed N times", for example "Viewed 12 times" when the
        // server reports "12".
        assertEquals("Viewed " + views + " times", ((TextView) activity.findViewById(R.id.textViewPhotoUserDetailsShowCount)).getText().toString());
        ImageView photo = activity.findViewById(R.id.background_image);
        ImageView user = activity.findViewById(R.id.circleImageViewPhotoUserDetails);
        // Both Picasso loads, the photo and the avatar, must finish. The loop runs until neither
        // view is empty, within 200 rounds of 10 ms sleep plus 50 ms of looper time.
        for (int i = 0; i < 200 && (photo.getDrawable() == null || user.getDrawable() == null); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // Picasso batches its results
        }
        assertTrue(photo.getDrawable() != null && user.getDrawable() != null);
    }

    @Test
    public void followOpensInstagramOrElseTheBrowser() throws Exception {
        PhotoUserDetailsActivity activity = open();
        activity.findViewById(R.id.linearLayoutPhotoUserDetailsFollow).performClick();
        // Robolectric does not check for a matching activity by default, so the Instagram intent
        // is recorded as started.
        Intent instagram = shadowOf(app).getNextStartedActivity();
        assertEquals("com.instagram.android", instagram.getPackage());
        // The app intent uses the "_u/" profile path. The browser fallback below uses the plain
        // profile path.
        assertEquals(Uri.parse("http://instagram.com/_u/bosphorus_lens"), instagram.getData());

        // now only a browser can show the page: no Instagram app
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/bosphorus_lens"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Browser";
        // Only a browser can now resolve the plain page intent, and no activity is registered for
        // the Instagram package.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(page, browser);
        // With checkActivities(true), starting an intent that nothing resolves throws
        // ActivityNotFoundException. That exception is what sends the screen to its browser
        // fallback.
        shadowOf(app).checkActivities(true);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        activity.findViewById(R.id.linearLayoutPhotoUserDetailsFollow).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        // The fallback intent names no package, so any browser that resolves the page can open it.
        assertNull(opened.getPackage());
        assertEquals(page.getData(), opened.getData());
    }

    /**
     * Checks that the open dialog asks the report_this_photo question, presses the given button,
     * and runs the listener that button posted.
     */
    private static void answerReport(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.report_this_photo), shadowOf(dialog).getMessage().toString());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reportSendsTheComplaintAndClosesOnItsAnswer() throws Exception {
        PhotoUserDetailsActivity activity = open();
        activity.findViewById(R.id.textViewPhotoUserDetailsReport).performClick();
        answerReport(DialogInterface.BUTTON_POSITIVE);
        // Delivers the answer to the report request. The screen closes only on that answer.
        ApiStandIn.land();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reportThatCannotBeSentLeavesTheScreenOpen() throws Exception {
        // Port 1 on loopback normally has no listener, so every request from the screen fails to
        // connect.
        BaseApplication.BASE_URL = "http://127.0.0.1:1/";
        try {
            PhotoUserDetailsActivity activity = open();
            activity.findViewById(R.id.textViewPhotoUserDetailsReport).performClick();
            answerReport(DialogInterface.BUTTON_NEGATIVE);
            ApiStandIn.land();
            // With no answer delivered, the screen must stay open.
            assertFalse(activity.isFinishing());
        } finally {
            // Runs even when an assertion fails, so BASE_URL points at a live server again once
            // this test ends.
            BaseApplication.BASE_URL = ApiServer.startInProcess();
        }
    }

    @Test
    public void takePhotoOpensAddWeatherPhoto() throws Exception {
        PhotoUserDetailsActivity activity = open();
        activity.findViewById(R.id.linearLayoutPhotoUserDetailsTakePhoto).performClick();
        // The take-photo row hands over to AddWeatherPhotoActivity and closes this screen in the
        // same click.
        assertEquals(AddWeatherPhotoActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
