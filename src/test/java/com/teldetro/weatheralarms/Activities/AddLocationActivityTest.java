/*
 * Drives AddLocationActivity under Robolectric through searching, picking a row, going back,
 * cancelling and pick mode. Each test types into editTextSearch, then calls ApiStandIn.land so the
 * search call and its answer finish before the listView adapter's rows are read. In the normal
 * mode, tapping a row sends an add call; once it lands, the screen finishes with RESULT_OK,
 * editTextValue set to "true" and the new locations. In pick mode, set by the "from" extra, it
 * hands back only a description and an id, and BaseApplication.locationsModel stays as it was.
 */
package com.teldetro.weatheralarms.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;

import com.teldetro.weatheralarms.Base.BaseApplication;
import com.teldetro.weatheralarms.Helpers.UtilHelpers;
import com.teldetro.weatheralarms.Interfaces.ApiInterface;
import com.teldetro.weatheralarms.Models.GenericModels.LocationsModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class AddLocationActivityTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test has a freshly registered token and clicks turned
        // back on.
        ApiStandIn.startAsNewUser();
    }

    /**
     * setup() takes the activity through create, start and resume before the text is set. Setting
     * the text is what starts the search, and land waits for it.
     */
    private AddLocationActivity search(Intent intent, String text) throws InterruptedException {
        AddLocationActivity activity = Robolectric.buildActivity(AddLocationActivity.class, intent).setup().get();
        activity.editTextSearch.setText(text);
        ApiStandIn.land();
        return activity;
    }

    /**
     * A null adapter yields an empty list, so a list that was never filled and one that was
     * emptied read the same.
     */
    private static ArrayList<String> rows(AddLocationActivity activity) {
        ArrayList<String> rows = new ArrayList<>();
        ListAdapter adapter = activity.listView.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            rows.add((String) adapter.getItem(i));
        }
        return rows;
    }

    /**
     * The view argument is null, so only the position and id reach the item click listener.
     */
    private static void tap(AddLocationActivity activity, String row) {
        int position = rows(activity).indexOf(row);
        activity.listView.performItemClick(null, position, position);
    }

    @Test
    public void searchIstAndPickAPlaceAddsIt() throws Exception {
        AddLocationActivity activity = search(new Intent(), "ist");
        // Passing the rows as the failure message shows what the search did list.
        assertTrue(rows(activity).toString(), rows(activity).contains("Beşiktaş, Istanbul, Turkey"));

        tap(activity, "Beşiktaş, Istanbul, Turkey");
        // The tap starts the add call; the checks below hold only after it has landed.
        ApiStandIn.land();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // "true" marks a location that was added; a cancel leaves this extra as "".
        assertEquals("true", result.getStringExtra("editTextValue"));
        ArrayList<LocationsModel> locations = (ArrayList<LocationsModel>) result.getSerializableExtra("locations");
        assertEquals(1, locations.size());
        // The id the server's data gives for Beşiktaş.
        assertEquals("1002", locations.get(0).getLocationId());
        assertEquals("Beşiktaş", BaseApplication.locationsModel.get(0).getLocationName());
    }

    @Test
    public void aSearchThatMatchesNothingListsNothing() throws Exception {
        AddLocationActivity activity = search(new Intent(), "ist");
        assertFalse(rows(activity).isEmpty());
        // A second search must replace the earlier rows, not append to them.
        activity.editTextSearch.setText("qqzz");
        ApiStandIn.land();
        assertTrue(rows(activity).isEmpty());
    }

    @Test
    public void aSuccessWithNoDataEmptiesTheRows() throws Exception {
        AddLocationActivity activity = search(new Intent(), "ist");
        assertFalse(rows(activity).isEmpty());
        // Copies the app's client and puts first in line an interceptor that answers every request
        // itself with HTTP 200 and a body holding only meta, never reaching the server. Swapping
        // it into activity.apiInterface makes the next search succeed with no data.
        OkHttpClient.Builder client = UtilHelpers.getInstance().getClient().newBuilder();
        client.interceptors().add(0, chain -> new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.get("application/json"), "{\"meta\":{\"httpStatusCode\":\"200\"}}")).build());
        activity.apiInterface = new Retrofit.Builder().baseUrl(BaseApplication.BASE_URL).client(client.build())
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiInterface.class);
        activity.editTextSearch.setText("kad");
        ApiStandIn.land();
        // Shows that a data-less success clears the "ist" rows instead of leaving them on screen.
        assertTrue(rows(activity).isEmpty()); // no row left that the emptied lists lack
    }

    @Test
    public void backWaitsForTheAddInFlight() throws Exception {
        AddLocationActivity activity = search(new Intent(), "ist");
        tap(activity, "Beşiktaş, Istanbul, Turkey");
        // Back is pressed while the add call is still in flight: the screen must stay open until
        // it lands, then finish.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        ApiStandIn.land();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelReturnsWithoutAdding() throws Exception {
        AddLocationActivity activity = search(new Intent(), "ist");
        // The result intent is read after land, once the cancel has finished the screen.
        activity.textViewCancel.performClick();
        ApiStandIn.land();

        assertTrue(activity.isFinishing());
        assertEquals("", shadowOf(activity).getResultIntent().getStringExtra("editTextValue"));
        assertNull(shadowOf(activity).getResultIntent().getSerializableExtra("locations"));
        // A second screen in the same test adds one place; a size of 1 proves the cancelled screen
        // added nothing.
        AddLocationActivity again = search(new Intent(), "ist");
        tap(again, "Kadıköy, Istanbul, Turkey");
        ApiStandIn.land();
        assertEquals(1, BaseApplication.locationsModel.size()); // only this one was added
    }

    @Test
    public void pickModeHandsBackThePlaceWithoutAddingIt() throws Exception {
        // The "from" extra switches on pick mode; "ankara" is expected to list exactly one row.
        AddLocationActivity activity = search(new Intent().putExtra("from", "photo"), "ankara");
        assertEquals("[Ankara, Turkey]", rows(activity).toString());

        tap(activity, "Ankara, Turkey");
        ApiStandIn.land();

        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("Ankara, Turkey", result.getStringExtra("description"));
        assertEquals("1003", result.getStringExtra("id"));
        // Adding Kadıköy afterwards gives a list to inspect: one entry that is not Ankara proves
        // the pick was not added.
        AddLocationActivity added = search(new Intent(), "ist");
        tap(added, "Kadıköy, Istanbul, Turkey");
        ApiStandIn.land();
        assertEquals(1, BaseApplication.locationsModel.size()); // Ankara was not added
        assertFalse(BaseApplication.locationsModel.get(0).getLocationName().startsWith("Ankara"));
    }
}
