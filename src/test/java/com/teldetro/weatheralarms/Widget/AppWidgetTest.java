/*
 * Tests AppWidget end to end. The test sets a last known GPS fix at 51.50, -0.12 and places a
 * widget_main widget through Robolectric's ShadowAppWidgetManager. After ApiStandIn.land() it
 * expects the place name "London" and well-formed temperatures, with the daily minimum no higher
 * than the maximum. It also checks that tapping the top area starts MainActivity.
 */
package com.teldetro.weatheralarms.Widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.teldetro.weatheralarms.Activities.ApiStandIn;
import com.teldetro.weatheralarms.MainActivity;
import com.teldetro.weatheralarms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class AppWidgetTest {

    @Test
    public void placedWidgetShowsTheWeatherOfTheLastFixAndOpensMain() throws Exception {
        ApiStandIn.startAsNewUser();
        Application app = RuntimeEnvironment.getApplication();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(51.50);
        fix.setLongitude(-0.12);
        // The only location the app can get here is this last known GPS fix.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(app));
        // Returns the new widget's id, which getViewFor uses below to fetch its inflated view.
        int id = host.createWidget(AppWidget.class, R.layout.widget_main);
        ApiStandIn.land();

        View widget = host.getViewFor(id);
        assertEquals("London", text(widget, R.id.textViewWidgetWeatherName));
        // Accepts an optional minus, digits and a degree sign, e.g. "18°" or "-3°".
        assertTrue(text(widget, R.id.textViewWidgetWeatherBig).matches("-?\\d+°"));
        assertTrue(text(widget, R.id.textViewWidgetWindChillAmount).matches("-?\\d+°"));
        // The degree sign is stripped before parsing; any other extra text makes parseInt throw
        // and the test fail.
        int min = Integer.parseInt(text(widget, R.id.textViewWidgetLeastly).replace("°", ""));
        int max = Integer.parseInt(text(widget, R.id.textViewWidgetMostly).replace("°", ""));
        assertTrue(min <= max);

        widget.findViewById(R.id.relativeLayoutWidgetTop).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Casts without a null check, so a missing view id throws instead of reading as empty.
     */
    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }
}
