/*
 * An abstract Robolectric base class for main-screen tests. device() runs before each test and
 * sets up a fresh device: clicks enabled, the API server started in-process with BASE_URL pointing
 * at it, and a random ANDROID_ID. Subclasses then call start(placeIds) for a returning user, which
 * registers and then opens the screen, or startFirstTime() for a first run. register() gets a
 * token over HTTP through post(), saves each place and stores the token and position. The
 * remaining helpers poll the main looper, find a place's page fragment and read or click views by
 * id.
 */
package com.teldetro.weatheralarms;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.teldetro.apiserver.ApiServer;
import com.teldetro.katana.KatanaControl;
import com.teldetro.weatheralarms.Activities.PremiumActivity;
import com.teldetro.weatheralarms.Activities.ApiStandIn;
import com.teldetro.weatheralarms.Base.BaseApplication;
import com.teldetro.weatheralarms.Helpers.Global;
import com.teldetro.weatheralarms.Helpers.UtilHelpers;
import com.teldetro.weatheralarms.Models.GenericModels.LocationsModel;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.UUID;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.FormBody;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's tests: a new device at AppLauncher's fix (near Beşiktaş) on the API stand-in
 * starts MainActivity and waits for its pages, the first time or with a kept token and saved places.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class MainScreenBase {

    /**
     * Set in device() before any helper runs; register(), next() and the preference writes all use
     * it.
     */
    protected Application app;

    @Before
    public void device() throws Exception {
        ApiStandIn.enableClicks();
        app = RuntimeEnvironment.getApplication();
        // post() builds its URLs by appending a path to this value.
        BaseApplication.BASE_URL = ApiServer.startInProcess();
        KatanaControl.apiInterface = null;
        AppLauncher.prepareDevice(app);
        // A new random id for each test means the server has never seen this device_id when
        // register() sends it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, UUID.randomUUID().toString());
        // ButterKnife turns clicks off until a post of the clicked view runs
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is static, so setBoolean is given a null target.
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** A device that ran the app before: its kept token, these saved places, its last position. */
    protected MainActivity start(String... placeIds) throws Exception {
        // Registration has to finish first so the token, places and position are stored before
        // MainActivity is created.
        register(placeIds);
        return startFirstTime();
    }

    protected void register(String... placeIds) throws Exception {
        // The reply must be a JSON object with a string "token"; any other reply throws here and
        // the test fails.
        String token = JsonParser.parseString(post("version", "device_id",
                Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID), "app_version", "1.50.10"))
                .getAsJsonObject().get("token").getAsString();
        // With no ids nothing is posted, but the token and position below are still stored.
        for (String id : placeIds) {
            post("add-user-location", "token", token, "accuPlaceId", id);
        }
        Global.tokenStateUpdate(app, token);
        // commit() writes synchronously, so the values are in place before the activity reads
        // them.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("Lat", String.valueOf(AppLauncher.LATITUDE))
                .putString("Long", String.valueOf(AppLauncher.LONGITUDE)).commit();
    }

    /** Starts the main screen, waits for its pages and takes the premium screen it opens. */
    protected MainActivity startFirstTime() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls at most 50 times for 100 ms each, about 5 s of main-looper time, and stops once
        // the first daily text is non-empty. If the text never shows, the loop simply ends; the
        // assertion below still runs.
        for (int i = 0; i < 50 && text(main, R.id.textViewMainDailyFirst).isEmpty(); i++) {
            run(100);
        }
        // If no activity starts within next()'s wait, next() returns null and getComponent()
        // throws.
        assertEquals(PremiumActivity.class.getName(), next().getComponent().getClassName());
        return main;
    }

    protected static String post(String path, String... pairs) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // Arguments are read as alternating name and value, e.g. ("token", t, "accuPlaceId", id)
        // gives two fields. An odd count throws on the last name.
        for (int i = 0; i < pairs.length; i += 2) {
            form.add(pairs[i], pairs[i + 1]);
        }
        Request request = new Request.Builder().url(BaseApplication.BASE_URL + path).post(form.build()).build();
        // The call runs synchronously on the app's shared client and returns the raw body text.
        return UtilHelpers.getInstance().getClient().newCall(request).execute().body().string();
    }

    protected Intent next() throws Exception {
        Intent next = null;
        // Up to 30 tries of 100 ms each; returns null if nothing started. getNextStartedActivity
        // removes the intent it returns, so each call sees the next one.
        for (int i = 0; i < 30 && (next = shadowOf(app).getNextStartedActivity()) == null; i++) {
            run(100);
        }
        return next;
    }

    /** The weather page of the place at this position of the main screen's list. */
    protected static Fragment page(MainActivity main, int position) {
        // Matches by location id, not list position: a fragment qualifies only if its "dataModel"
        // argument is a LocationsModel with the same id. Returns null when none matches.
        String id = main.locationsModel.get(position).getLocationId();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && fragment.getArguments().getSerializable("dataModel") != null
                    && id.equals(((LocationsModel) fragment.getArguments().getSerializable("dataModel")).getLocationId())) {
                return fragment;
            }
        }
        return null;
    }

    protected static void run(long ms) throws InterruptedException {
        AppLauncher.run(ms);
    }

    protected static void click(View root, int id) throws InterruptedException {
        // The 100 ms run lets work posted by the click handler execute before the caller checks
        // the result.
        root.findViewById(id).performClick();
        run(100);
    }

    protected static String text(View root, int id) {
        TextView view = root.findViewById(id);
        // A missing view reads as "", which startFirstTime's loop treats as not yet loaded.
        return view == null ? "" : view.getText().toString();
    }

    protected static String text(MainActivity main, int id) {
        return text(main.getWindow().getDecorView(), id);
    }
}
