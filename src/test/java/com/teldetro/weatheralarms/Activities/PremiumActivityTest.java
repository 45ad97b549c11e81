/*
 * Drives the premium screen as the main screen's first start opens it. setUp points the app at the
 * server ApiServer.startInProcess() starts, gives the device an id, location permission and a last
 * known fix, and lets MainActivity run until it starts PremiumActivity. It then builds that screen
 * from the same intent and swaps its apiInterface for one whose client records each call's path
 * and answer in calls, which the rating tests wait on. Each test taps views, lets the main looper
 * run through run(), then checks texts, toasts, dialogs, started intents and the Global flags.
 */
package com.teldetro.weatheralarms.Activities;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;
import com.teldetro.apiserver.ApiServer;
import com.teldetro.katana.KatanaControl;
import com.teldetro.katana.activities.TicketListActivity;
import com.teldetro.weatheralarms.Base.BaseApplication;
import com.teldetro.weatheralarms.Helpers.Global;
import com.teldetro.weatheralarms.Helpers.UtilHelpers;
import com.teldetro.weatheralarms.Interfaces.ApiInterface;
import com.teldetro.weatheralarms.MainActivity;
import com.teldetro.weatheralarms.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The premium screen as the main screen opens it for an unpaid user on the first start. */
@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {

    private Application app;
    private PremiumActivity premium;
    // paths and answers of the calls the premium screen makes
    private final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    @Before
    public void setUp() throws Exception {
        ApiStandIn.enableClicks();
        app = RuntimeEnvironment.getApplication();
        // BASE_URL is set before MainActivity is built, so the screens and the Retrofit built
        // below address the server just started.
        BaseApplication.BASE_URL = ApiServer.startInProcess();
        KatanaControl.apiInterface = null;
        // Picasso's provider is set up so Picasso has a context when the screens load images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "7a3d5c1e9f2b4d68");
        // Location is granted and a GPS fix at 41.04, 29.00 is stored as the last known one before
        // the main screen is built.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(41.04);
        fix.setLongitude(29.00);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        Robolectric.buildActivity(MainActivity.class).setup();
        Intent opened = null;
        // Up to 100 rounds of run(100), about 10 s of looper time, wait until the main screen
        // starts an activity; if none starts, opened stays null and the next line throws a
        // NullPointerException instead of failing the assertion.
        for (int i = 0; i < 100 && opened == null; i++) {
            run(100);
            opened = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(PremiumActivity.class.getName(), opened.getComponent().getClassName());
        // Built from the intent the main screen sent, so the premium screen gets the same extras.
        premium = Robolectric.buildActivity(PremiumActivity.class, opened).setup().get();
        run(100); // the billing service connects
        // A builder made from the app's client keeps its interceptors; the recorder at index 0 is
        // the outermost application interceptor.
        OkHttpClient.Builder client = UtilHelpers.getInstance().getClient().newBuilder();
        client.interceptors().add(0, chain -> { // ahead of the decrypting interceptor: sees the answer as JSON
            okhttp3.Response response = chain.proceed(chain.request());
            // peekBody copies at most 4096 bytes without consuming the body, so the screen still
            // reads the whole answer; calls is synchronized because this runs on OkHttp threads
            // while the test reads it on the main thread.
            calls.add(chain.request().url().encodedPath() + " " + response.peekBody(4096).string());
            return response;
        });
        // Replaced after setup, so only calls made from here on are recorded.
        premium.apiInterface = new Retrofit.Builder().baseUrl(BaseApplication.BASE_URL).client(client.build())
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiInterface.class);
    }

    /**
     * Each step sleeps 20 ms of real time so network threads can post their answers, then moves
     * the main looper clock 100 ms; a ms that is not a multiple of 100 rounds up, so run(150)
     * moves 200 ms and run(0) does nothing.
     */
    private static void run(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
    }

    private String text(int id) {
        return ((TextView) premium.findViewById(id)).getText().toString();
    }

    /**
     * The 100 ms run lets work the click posts to the main looper happen before the test checks.
     */
    private void click(int id) throws InterruptedException {
        premium.findViewById(id).performClick();
        run(100);
    }

    @Test
    public void showsTheTextsOfTheVersionAnswerWithPrices() {
        assertEquals("Never miss a storm", text(R.id.textViewPremiumFirst));
        assertEquals("Critical alerts for every place you follow", text(R.id.textViewPremiumSecond));
        assertEquals("Payment is charged to your store account.", text(R.id.textViewStartText));
        assertEquals("Cancel anytime in the store.", text(R.id.textViewPremiumFooterText));
        assertEquals("2.99 USD a month", text(R.id.textViewBuySubtitle));
        assertEquals("Yearly: 19.99 USD", text(R.id.textViewYearlyTitle));
        assertFalse(premium.isFinishing());
    }

    @Test
    public void theCloseIconAppearsAfterThreeSeconds() throws Exception {
        assertEquals(View.INVISIBLE, premium.findViewById(R.id.imageViewPremiumClose).getVisibility());
        // With the 100 ms run at the end of setUp this brings the looper to 3000 ms after the
        // screen was set up.
        run(2900);
        assertEquals(View.VISIBLE, premium.findViewById(R.id.imageViewPremiumClose).getVisibility());
    }

    @Test
    public void buyYearlyAndTryFreeGetNoBuyIntentAndShowTheError() throws Exception {
        click(R.id.buttonPremiumBuy);
        click(R.id.buttonPremiumYearly);
        click(R.id.buttonPremiumTryFree);
        // Two toasts come within the clicks' own runs, the third only after the further second;
        // Global.premium stays empty afterwards.
        assertEquals(2, ShadowToast.shownToastCount());
        run(1000);
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals(app.getString(R.string.error_defaultType_title), ShadowToast.getTextOfLatestToast());
        assertEquals("", Global.premium);
    }

    @Test
    public void restoreFindsNothing() throws Exception {
        click(R.id.imageButtonPremiumReturnOldUser);
        run(500);
        // An empty list means the restore tap made no call through apiInterface.
        assertTrue(calls.isEmpty());
        assertEquals(0, ShadowToast.shownToastCount());
        assertFalse(premium.isFinishing());
        assertEquals("", Global.premium);
    }

    @Test
    public void closeOpensTheRatePopupOnceThenCloses() throws Exception {
        assertEquals("1", BaseApplication.getInstance().getRateUsLanding()); // s_r_u_l of the version answer
        click(R.id.imageViewPremiumClose);
        // With the landing flag at "1" the first close shows the rate popup instead of finishing;
        // once it is dismissed, a second close finishes the screen.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(premium.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();
        click(R.id.imageViewPremiumClose);
        assertTrue(premium.isFinishing());
    }

    private void rate(float stars) throws Exception {
        click(R.id.imageViewPremiumClose);
        ((RatingBar) ShadowDialog.getLatestDialog().findViewById(R.id.ratingBarRateUs)).setRating(stars);
        // Waits up to 50 rounds, about 5 s of looper time, for the first recorded call.
        for (int i = 0; i < 50 && calls.isEmpty(); i++) {
            run(100);
        }
    }

    @Test
    public void aLowRatingPostsGiftSubscribeAndOpensContactUs() throws Exception {
        rate(2);
        // Two stars post gift-subscribe with is_subscribed "0" and then start TicketListActivity.
        assertEquals(1, calls.size());
        assertTrue(calls.get(0), calls.get(0).matches("/gift-subscribe .*\"is_subscribed\":\"0\".*"));
        assertEquals("", Global.premium);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(TicketListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aHighRatingPostsGiftSubscribeAndOpensTheStorePage() throws Exception {
        rate(5);
        assertTrue(calls.get(0), calls.get(0).startsWith("/gift-subscribe "));
        assertEquals("", Global.premium);
        Intent next = shadowOf(app).getNextStartedActivity();
        // Five stars start a view intent for the store page and set Global.isRated to "1".
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("market://details?id=com.teldetro.weatheralarms", next.getDataString());
        assertEquals("1", Global.isRated);
    }

    @Test
    public void withNoRateLimitFourStarsOpenContactUs() throws Exception {
        BaseApplication.getInstance().setRateUsLimit(""); // the landing flag stays "1"
        rate(4);
        // With the rate limit cleared, four stars lead to TicketListActivity instead of the store
        // page five stars open.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(TicketListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backDoesNothing() {
        // Back is ignored: the screen does not start finishing.
        premium.onBackPressed();
        assertFalse(premium.isFinishing());
    }
}
