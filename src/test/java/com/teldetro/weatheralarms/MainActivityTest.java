/*
 * Checks main's screen as a whole: one pager page per saved place, turning pages by drag and
 * through the drawer, the drawer entries and their screens, the premium, rating and force-update
 * flows, pull to refresh, the photo nick bar and following the device's location. Tests start main
 * with MainScreenBase's start, passing the ids of places to save first, and poll with run. next
 * consumes started intents in order, so each check reads the intent of the action just before it.
 */
package com.teldetro.weatheralarms;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RatingBar;

import com.google.gson.JsonParser;
import com.teldetro.katana.activities.TicketListActivity;
import com.teldetro.weatheralarms.Activities.AddWeatherPhotoActivity;
import com.teldetro.weatheralarms.Activities.EditLocationsActivity;
import com.teldetro.weatheralarms.Activities.MyPhotosActivity;
import com.teldetro.weatheralarms.Activities.PhotoUserDetailsActivity;
import com.teldetro.weatheralarms.Activities.PremiumActivity;
import com.teldetro.weatheralarms.Activities.SettingsActivity;
import com.teldetro.weatheralarms.Helpers.Global;
import com.teldetro.weatheralarms.Models.GenericModels.LocationsModel;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Set;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends MainScreenBase {

    /**
     * The store address expected from both the high rating and the force-update button.
     */
    private static final String STORE = "market://details?id=com.teldetro.weatheralarms";

    @Test
    public void eachSavedPlaceHasAPageWithItsNameTimeAndWeather() throws Exception {
        // Two extra ids give three pages, with the device's own place on page 0.
        MainActivity main = start("1003", "2001");
        assertEquals(3, main.viewPager.getAdapter().getCount());
        assertEquals("Beşiktaş", text(main, R.id.textViewMainLocationName));
        // The my-location icon shows on the device's page and is gone on London's page, as checked
        // further down.
        assertEquals(View.VISIBLE, main.imageViewMyLocation.getVisibility());
        assertEquals(main.locationsModel.get(0).getWeatherIcon(), MainActivity.currentWeatherIcon);

        main.viewPager.setCurrentItem(2);
        run(500);
        assertEquals("London", text(main, R.id.textViewMainLocationName));
        SimpleDateFormat hhmm = new SimpleDateFormat("HH:mm");
        hhmm.setTimeZone(TimeZone.getTimeZone("Europe/London"));
        long now = System.currentTimeMillis();
        // The previous minute is accepted too, in case the clock passes a minute boundary before
        // the check.
        assertTrue(Arrays.asList(hhmm.format(new Date(now)), hhmm.format(new Date(now - 60000))).contains(text(main, R.id.textViewMainTime)));
        assertEquals(View.GONE, main.imageViewMyLocation.getVisibility());
        LocationsModel london = main.locationsModel.get(2);
        View page = page(main, 2).getView();
        // Reads the labels from page 2's own view and compares them with the model of the same
        // position.
        assertEquals(london.getTemperature() + "°", text(page, R.id.textViewMainWeatherBig));
        assertEquals(london.getWeatherText(), text(page, R.id.textViewMainWeatherName));
    }

    @Test
    public void aDragWithTwoLocationsTurnsThePage() throws Exception {
        MainActivity main = start("2001");
        main.viewPager.beginFakeDrag();
        // A negative offset of 70% of the pager width drags the content left, toward the next
        // page.
        main.viewPager.fakeDragBy(-main.viewPager.getWidth() * 0.7f);
        main.viewPager.endFakeDrag();
        run(1000);
        assertEquals(1, main.viewPager.getCurrentItem());
        assertEquals("London", text(main, R.id.textViewMainLocationName));
    }

    @Test
    public void drawerListsTheSavedPlacesTurnsToATappedOneAndShowsMore() throws Exception {
        // With five ids saved, the drawer list holds three places and the show-more list two.
        MainActivity main = start("1003", "2001", "3001", "4001", "1004");
        assertEquals("!", text(main, R.id.textViewMainCriticalBadge));
        assertEquals(3, main.recyclerView.getAdapter().getItemCount());
        assertEquals(2, main.recyclerViewShowMore.getAdapter().getItemCount());
        assertEquals(View.GONE, main.recyclerViewShowMore.getVisibility());

        main.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("London", text(main, R.id.textViewMainLocationName));

        click(main.navigationView, R.id.linearLayoutDrawerShowMore);
        assertEquals(View.VISIBLE, main.recyclerViewShowMore.getVisibility());
        assertEquals(app.getString(R.string.leftmenu_hidemorelocation), text(main, R.id.textViewDrawerShowMore));
        main.recyclerViewShowMore.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Position 1 in the show-more list turns the pager to page 5, the last of the six pages.
        assertEquals(5, main.viewPager.getCurrentItem());
        assertEquals("İzmir", text(main, R.id.textViewMainLocationName));

        click(main.navigationView, R.id.linearLayoutDrawerShowMore);
        assertEquals(View.GONE, main.recyclerViewShowMore.getVisibility());
        assertEquals(app.getString(R.string.leftmenu_showmorelocation), text(main, R.id.textViewDrawerShowMore));
    }

    @Test
    public void drawerEntriesOpenTheirScreensWithTheInterstitialFirst() throws Exception {
        MainActivity main = startFirstTime();
        main.findViewById(R.id.linearLayoutDrawerMyPhotos).performClick();
        // peek leaves the intent on the queue, so next still finds the photos screen once the
        // interstitial is done.
        assertNull(shadowOf(app).peekNextStartedActivity()); // the interstitial is loading
        assertEquals(MyPhotosActivity.class.getName(), next().getComponent().getClassName());

        // within the ad timing the next entries open at once
        Class<?>[] screens = {AddWeatherPhotoActivity.class, EditLocationsActivity.class, SettingsActivity.class, TicketListActivity.class};
        int[] entries = {R.id.linearLayoutDrawerAddWeatherPhoto, R.id.linearLayoutDrawerEditLocation, R.id.linearLayoutDrawerSettings, R.id.linearLayoutDrawerContactUs};
        // These entries use getNextStartedActivity without polling, so each screen must start at
        // once on its click.
        for (int i = 0; i < entries.length; i++) {
            click(main.navigationView, entries[i]);
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void premiumButtonAndAlertsEntryOpenThePremiumScreen() throws Exception {
        MainActivity main = start();
        assertEquals(View.VISIBLE, main.buttonPremium.getVisibility());
        click(main.navigationView, R.id.buttonMainDrawerPremium);
        assertEquals(PremiumActivity.class.getName(), next().getComponent().getClassName());
        click(main.navigationView, R.id.linearLayoutDrawerCriticalAlerts);
        assertEquals(PremiumActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void pullToRefreshShowsItsToastAndReloadsTheCurrentPage() throws Exception {
        MainActivity main = start("2001");
        main.viewPager.setCurrentItem(1);
        LocationsModel shown = main.locationsModel.get(1);
        // SwipeRefreshLayout keeps its listener in a private field; reflection calls it the way a
        // user's pull would, after setRefreshing(true).
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        main.swipeRefresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.swipeRefresh)).onRefresh();
        assertEquals(app.getString(R.string.weatherdetail_pulltorefresh_update), ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 30 && main.swipeRefresh.isRefreshing(); i++) {
            run(100);
        }
        assertFalse(main.swipeRefresh.isRefreshing());
        // The reload replaces the model at position 1 with a new object for the same place.
        assertNotSame(shown, main.locationsModel.get(1));
        assertEquals(shown.getLocationId(), main.locationsModel.get(1).getLocationId());
    }

    @Test
    public void aLowRatingOpensContactUsAHighOneTheStoreAndHidesTheEntry() throws Exception {
        MainActivity main = start();
        assertEquals(View.VISIBLE, main.drawerRate.getVisibility());
        click(main.navigationView, R.id.linearLayoutDrawerRate);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RatingBar bar = dialog.findViewById(R.id.ratingBarRateUs);
        // A rating of 2 opens contact us and leaves isRated empty; the rating of 5 below opens the
        // store.
        bar.setRating(2);
        assertEquals(TicketListActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("", Global.isRated);
        bar.setRating(5);
        assertEquals(STORE, next().getDataString());

        // A new start reads the rated state left by the rating of 5 and hides the rate entry.
        assertEquals(View.GONE, start().drawerRate.getVisibility());
    }

    @Test
    public void nickBarShowsTheNickSendsOneUpViewAndOpensTheDetails() throws Exception {
        MainActivity main = start("4001");
        LocationsModel sydney = main.locationsModel.get(1);
        String photo = sydney.getWeatherImgInfo().getId();
        // The count is read before paging: page 1 is reached twice, yet the check expects exactly
        // one more view.
        int views = views(photo);
        main.viewPager.setCurrentItem(1);
        main.viewPager.setCurrentItem(0);
        main.viewPager.setCurrentItem(1);
        run(500);
        assertEquals("@" + sydney.getWeatherImgInfo().getInstagram_nick(), text(main, R.id.textViewMainInstagramNickName));
        assertEquals(views + 1, views(photo));

        main.linearLayoutMainInstagramNickName.performClick();
        Intent details = next();
        assertEquals(PhotoUserDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(photo, details.getStringExtra("id"));
    }

    @Test
    public void aForceUpdateShowsItsDialogWhoseButtonOpensTheStore() throws Exception {
        // The property is cleared in finally, so later tests see the normal minimum version even
        // if start throws.
        System.setProperty("apiserver.minAppVersion", "9.0.0");
        MainActivity main;
        try {
            main = start();
        } finally {
            System.clearProperty("apiserver.minAppVersion");
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.force_update), shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(STORE, next().getDataString());
        assertTrue(main.isFinishing());
    }

    @Test
    public void theScreenFollowsTheDeviceAndKeepsOneLocationTimerOverResumes() throws Exception {
        MainActivity main = start();
        Location kadikoy = new Location(LocationManager.GPS_PROVIDER);
        kadikoy.setLatitude(40.9903);
        kadikoy.setLongitude(29.029);
        kadikoy.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(kadikoy);
        for (int i = 0; i < 30 && !text(main, R.id.textViewMainLocationName).equals("Kadıköy"); i++) {
            run(100);
        }
        assertEquals("Kadıköy", text(main, R.id.textViewMainLocationName));

        // Snapshot of the running threads, so that only timer threads created by the resumes are
        // counted.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        for (int i = 0; i < 3; i++) {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        }
        // Gives new timers time to start before counting; three pause and resume cycles must leave
        // exactly one new thread named with the Timer- prefix.
        Thread.sleep(200);
        assertEquals(1, Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-") && !before.contains(t)).count());
    }

    /**
     * Reads the photo's view count from the background-detail endpoint, using the current token.
     */
    private static int views(String photo) throws Exception {
        return JsonParser.parseString(post("background-detail", "token", Global.token, "image_id", photo))
                .getAsJsonObject().getAsJsonObject("detail").get("view_count").getAsInt();
    }
}
