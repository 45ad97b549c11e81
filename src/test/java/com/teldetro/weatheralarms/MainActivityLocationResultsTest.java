/*
 * Opens main as a first start against the in-process API server, adds two places through the add
 * screen and deletes one through the edit screen, and checks main's pager after each result.
 * returnFrom finds the screen main started for a result, builds it from that intent, lets a step
 * work on it and hands the screen's result code and intent back to main. land is called around
 * each step, so the screen's posted work and HTTP calls finish before the next action.
 */
package com.teldetro.weatheralarms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.teldetro.apiserver.ApiServer;
import com.teldetro.weatheralarms.Activities.AddLocationActivity;
import com.teldetro.weatheralarms.Activities.ApiStandIn;
import com.teldetro.weatheralarms.Activities.EditLocationsActivity;
import com.teldetro.weatheralarms.Base.BaseApplication;
import com.teldetro.weatheralarms.Helpers.UtilHelpers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import okhttp3.Dispatcher;

/** The main screen gets a page for a place added on the add screen and loses the one deleted on the edit screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityLocationResultsTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Must run before main is built, which happens a few lines below.
        ApiStandIn.enableClicks(); // a first start: main registers the device itself
        BaseApplication.BASE_URL = ApiServer.startInProcess();
        AppLauncher.prepareDevice(RuntimeEnvironment.getApplication());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Up to 50 steps of 100 ms until the pager has its adapter, then 500 ms more for the first
        // page to settle.
        for (int i = 0; i < 50 && main.viewPager.getAdapter() == null; i++) {
            AppLauncher.run(100);
        }
        AppLauncher.run(500);
    }

    /** Opens the screen main started for a result, lets it work, then hands its result back to main. */
    private <T extends Activity> void returnFrom(Class<T> screen, Step<T> work) throws Exception {
        IntentForResult started = null;
        // Intents for other screens are skipped until one for the wanted class appears, polling at
        // most 30 times; if none appears, started is null or for the wrong screen, and building it
        // fails.
        for (int i = 0; i < 30 && (started == null || !started.intent.getComponent().getClassName().equals(screen.getName())); i++) {
            started = shadowOf(main).getNextStartedActivityForResult();
            if (started == null) {
                AppLauncher.run(100);
            }
        }
        T activity = Robolectric.buildActivity(screen, started.intent).setup().get();
        land();
        work.on(activity);
        land();
        // Passes main whatever result code and data intent the screen set.
        shadowOf(main).receiveResult(started.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        land();
        AppLauncher.run(500);
    }

    /** Runs what a click posted, then lands the calls and those their answers make (a delete's reload). */
    private static void land() throws InterruptedException {
        Dispatcher calls = UtilHelpers.getInstance().getClient().dispatcher();
        // The do-while idles the looper at least once even when no call is pending, and repeats
        // because an answer can queue further calls; it ends only when the client's dispatcher has
        // nothing running or queued.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            ApiStandIn.land();
        } while (calls.runningCallsCount() + calls.queuedCallsCount() > 0);
    }

    private interface Step<T> {
        void on(T activity) throws Exception;
    }

    private String page(int position) {
        return main.locationsModel.get(position).getLocationName();
    }

    @Test
    public void anAddedPlaceGetsItsPageAndADeletedOneLosesIt() throws Exception {
        assertEquals(1, main.viewPager.getAdapter().getCount());
        assertEquals("Beşiktaş", page(0));

        for (String place : new String[]{"Kadıköy, Istanbul, Turkey", "Ankara, Turkey"}) {
            main.findViewById(R.id.imageViewMainAddLocation).performClick();
            returnFrom(AddLocationActivity.class, add -> {
                ((EditText) add.findViewById(R.id.editTextAddLocationSearch)).setText(place.substring(0, 3));
                land();
                ListView list = add.findViewById(R.id.listViewAddLocation);
                for (int i = 0; i < list.getCount(); i++) {
                    // Only the row whose item equals the full description is clicked.
                    if (list.getItemAtPosition(i).equals(place)) {
                        list.performItemClick(null, i, i);
                    }
                }
            });
        }
        // Beşiktaş plus the two added places makes three pages, and the pager is left on the last
        // place added.
        assertEquals(3, main.viewPager.getAdapter().getCount());
        assertEquals(2, main.viewPager.getCurrentItem());
        assertEquals("Ankara", page(2));

        main.findViewById(R.id.linearLayoutDrawerEditLocation).performClick();
        returnFrom(EditLocationsActivity.class, edit -> {
            // After this delete, Beşiktaş and Ankara remain, as the checks below require.
            edit.click(0); // the first saved place's delete icon
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            land();
            edit.onBackPressed();
        });
        assertEquals(2, main.viewPager.getAdapter().getCount());
        assertEquals("Beşiktaş", page(0));
        assertEquals("Ankara", page(1));
    }
}
