/*
 * Checks that the location job posts the device's position to the API server only after a move of
 * more than one kilometre from the last posted position. The test grants fine location, then
 * starts the job from the service intent the application queued at start. It then feeds GPS
 * locations through the location manager's shadow. After each location, move runs the main looper
 * and lands pending API calls, and position reads the first position the server keeps for the
 * token.
 */
package com.teldetro.weatheralarms.Helpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import com.teldetro.apiserver.ApiServer;
import com.teldetro.weatheralarms.Activities.ApiStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class JobLocationServiceTest {

    private Application app;

    @Test
    public void aMoveOverOneKilometrePostsTheNewPositionAndASmallerOneNothing() throws Exception {
        ApiStandIn.startAsNewUser();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // the application scheduled the job when it started
        Intent job = shadowOf(app).getNextStartedService();
        assertEquals(JobLocationService.class.getName(), job.getComponent().getClassName());
        // Flags 0 and start id 1; idling the main looper afterwards lets the work the service
        // posted run.
        Robolectric.buildService(JobLocationService.class, job).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        move(41.0000, 29.0000);
        assertEquals("41.0,29.0", position());
        move(41.0027, 29.0000); // 300 m north
        assertEquals("41.0,29.0", position());
        // The preference under Lat also keeps the first value, so the small move changed nothing
        // that is stored.
        assertEquals("41.0", PreferenceManager.getDefaultSharedPreferences(app).getString("Lat", ""));
        move(41.0297, 29.0000); // 3 km further
        assertEquals("41.0297,29.0", position());
        // Neither step alone covers a kilometre, so the post after the second one shows that
        // distance is measured from the last posted position, not from the previous location.
        move(41.0351, 29.0000); // 600 m, then 600 m more: 1.2 km from the last post
        move(41.0405, 29.0000);
        assertEquals("41.0405,29.0", position());
    }

    private void move(double latitude, double longitude) throws Exception {
        // Runs 10 s of main-looper time before each location, so consecutive locations are 10 s
        // apart.
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        // Stamps the location with the current wall-clock time and elapsed realtime, so it counts
        // as fresh on either clock.
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle(); // the fix reaches the job
        ApiStandIn.land();
    }

    private String position() throws Exception {
        // Reads the first entry the server keeps for this token, in the form latitude,longitude.
        return ApiServer.kept(Global.tokenGet(app)).get(0);
    }
}
