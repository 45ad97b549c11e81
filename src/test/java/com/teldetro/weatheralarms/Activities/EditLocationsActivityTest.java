/*
 * Robolectric test of deleting a followed place on EditLocationsActivity. setUp starts a new user
 * and adds two places by posting form requests with the stored token. The screen therefore loads
 * with two rows: 1001 (Kadıköy), then 2001 (London). The test declines a delete, then confirms
 * one, then presses Back. It checks that the result intent carries only the place that is left.
 */
package com.teldetro.weatheralarms.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.teldetro.weatheralarms.Base.BaseApplication;
import com.teldetro.weatheralarms.Helpers.Global;
import com.teldetro.weatheralarms.Helpers.UtilHelpers;
import com.teldetro.weatheralarms.Models.GenericModels.LocationsModel;
import com.teldetro.weatheralarms.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class EditLocationsActivityTest {

    @Before
    public void setUp() throws Exception {
        ApiStandIn.startAsNewUser();
        for (String place : new String[]{"1001", "2001"}) {
            // Raw OkHttp form posts to BASE_URL + "add-user-location" with the token held in
            // Global. close() releases each response body. The loop order sets the row order the
            // test expects.
            UtilHelpers.getInstance().getClient().newCall(new Request.Builder().url(BaseApplication.BASE_URL + "add-user-location")
                    .post(new FormBody.Builder().add("token", Global.tokenGet(RuntimeEnvironment.getApplication())).add("accuPlaceId", place).build())
                    .build()).execute().close();
        }
    }

    /**
     * Runs what a click posted (a dialog button's listener), lands the calls and those their answers
     * make (a delete's reload), then lets a frame pass so the list lays out its rows.
     */
    private static void land() throws InterruptedException {
        ApiStandIn.land();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String row(EditLocationsActivity activity, int position) {
        // getChildAt counts laid-out child views, not adapter positions. It only finds a row after
        // land() has let a layout pass run.
        return ((TextView) activity.recyclerViewLocations.getChildAt(position).findViewById(R.id.textViewEditLocationName)).getText().toString();
    }

    private static AlertDialog askToDelete(EditLocationsActivity activity, int position) {
        activity.recyclerViewLocations.getChildAt(position).findViewById(R.id.imageViewEditLocationDelete).performClick();
        // Right after the delete click, the latest AlertDialog is the confirmation that click
        // opened.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void deleteOneOfTwoAfterConfirmingAndKeepItWhenDeclined() throws Exception {
        EditLocationsActivity activity = Robolectric.buildActivity(EditLocationsActivity.class).setup().get();
        land();
        assertEquals(2, activity.recyclerViewLocations.getChildCount());
        assertEquals("London", row(activity, 1));

        AlertDialog dialog = askToDelete(activity, 1);
        // The confirmation names the place: row 1 is London.
        assertEquals("London", shadowOf(dialog).getMessage());
        // Declining must leave both rows, even after any posted work has run.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        land();
        assertEquals(2, activity.recyclerViewLocations.getChildCount());

        // Confirming deletes 2001 and triggers the reload. After land(), one row is left, and it
        // is 1001 (Kadıköy).
        askToDelete(activity, 1).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        land();
        assertEquals(1, activity.recyclerViewLocations.getChildCount());
        assertEquals("Kadıköy", row(activity, 0));

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Back returns the current places as a serializable "locations" list. The cast is
        // unchecked, so a wrong element type would only fail at get(0).
        Intent result = shadowOf(activity).getResultIntent();
        ArrayList<LocationsModel> locations = (ArrayList<LocationsModel>) result.getSerializableExtra("locations");
        assertEquals(1, locations.size());
        assertEquals("1001", locations.get(0).getLocationId());
    }
}
