package com.teldetro.weatheralarms;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.teldetro.apiserver.ApiServer;
import com.teldetro.weatheralarms.Activities.PremiumActivity;
import com.teldetro.weatheralarms.Activities.SplashActivity;
import com.teldetro.weatheralarms.Base.BaseApplication;
import com.teldetro.weatheralarms.Helpers.Global;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start of the app against the API stand-in, with a fix near Beşiktaş (AppLauncher's device). */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.karumi.dexter")
public class AppStartTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        BaseApplication.BASE_URL = ApiServer.startInProcess();
        AppLauncher.prepareDevice(app);
    }

    /** Splash until it opens the main screen (past the 8 s fallback), then main until it has shown the weather. */
    private MainActivity start() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent main = null;
        int waited = 0;
        for (; waited < 7500 && (main = shadowOf(app).getNextStartedActivity()) == null; waited += 100) {
            AppLauncher.run(100);
        }
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        AppLauncher.run(9000 - waited);
        assertNull(shadowOf(app).getNextStartedActivity());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        for (int i = 0; i < 50 && text(activity, R.id.textViewMainDailyFirst).isEmpty(); i++) {
            AppLauncher.run(100);
        }
        return activity;
    }

    @Test
    public void firstStartShowsTheLocalWeatherThenPremium() throws Exception {
        MainActivity main = start();

        assertFalse(Global.tokenGet(app).isEmpty());
        assertNotNull(main.getAdContent());
        assertEquals("Beşiktaş", text(main, R.id.textViewMainLocationName));
        SimpleDateFormat hhmm = new SimpleDateFormat("HH:mm");
        hhmm.setTimeZone(TimeZone.getTimeZone("Europe/Istanbul"));
        long now = System.currentTimeMillis();
        assertTrue(Arrays.asList(hhmm.format(new Date(now)), hhmm.format(new Date(now - 60000)))
                .contains(text(main, R.id.textViewMainTime)));
        assertTrue(text(main, R.id.textViewMainWeatherBig).matches("-?\\d+°"));
        assertFalse(text(main, R.id.textViewMainWeatherName).isEmpty());
        assertTrue(text(main, R.id.textViewMainWindAmount).matches("\\d+ km/h"));
        assertTrue(text(main, R.id.textViewMainBarometerAmount).matches("\\d+mBar"));
        assertTrue(text(main, R.id.textViewRainMoistureAmount).matches("%\\d+"));
        assertTrue(text(main, R.id.textViewMainDailyFirst).matches("[A-Z][a-z]+day"));
        assertTrue(text(main, R.id.textViewMainDailyTenth).matches("[A-Z][a-z]+day"));
        assertTrue(text(main, R.id.textViewMainDailyTenthMorning).matches("-?\\d+°"));
        assertTrue(text(main, R.id.textViewMainDailyTenthNight).matches("-?\\d+°"));

        assertEquals(PremiumActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aSecondStartSendsTheKeptToken() throws Exception {
        start();
        nextStarted(); // the premium screen
        String token = Global.tokenGet(app);
        // another device id: the stand-in would give it a new token unless the kept one is sent
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0b1c2d3e4f5a6b7c");
        Global.token = null;
        Global.GlobalStart(app); // a new process reads the kept state

        MainActivity main = start();

        assertEquals("Beşiktaş", text(main, R.id.textViewMainLocationName));
        assertEquals(token, Global.tokenGet(app));
    }

    @Test
    public void withTheServerStoppedTheSplashShowsItsErrorAndOkClosesIt() throws Exception {
        HttpServer server = ApiServer.start(0);
        BaseApplication.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.stop(0);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        for (int i = 0; i < 30 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            AppLauncher.run(100);
        }

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.error_defaultType_message), shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppLauncher.run(100);
        assertTrue(splash.get().isFinishing());
    }

    private Intent nextStarted() throws Exception {
        Intent next = null;
        for (int i = 0; i < 30 && (next = shadowOf(app).getNextStartedActivity()) == null; i++) {
            AppLauncher.run(100);
        }
        return next;
    }

    private static String text(MainActivity main, int id) {
        TextView view = main.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }
}
