/*
 * Smoke tests that MapActivity and PermissionActivity get through setup. The map's bottom
 * navigation bar must build three tabs, with the second titled "Sıcaklık Haritası". The permission
 * screen's accept button must be visible, and clicking it must not close the screen there and
 * then.
 */
package com.teldetro.weatheralarms.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.teldetro.weatheralarms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapAndPermissionActivityTest {

    @Test
    public void mapOpensWithThreeTabs() {
        MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
        // These ids come from the bottom-navigation library's R class, not the app's, because the
        // library inflates the tab views.
        ViewGroup tabs = map.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        assertEquals(3, tabs.getChildCount());
        TextView second = tabs.getChildAt(1).findViewById(com.ashokvarma.bottomnavigation.R.id.fixed_bottom_navigation_title);
        assertEquals("Sıcaklık Haritası", second.getText().toString());
    }

    @Test
    public void permissionOpensWithItsAcceptButton() {
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        Button accept = permission.findViewById(R.id.buttonPermissionAccept);
        assertTrue(accept.isShown());
        accept.performClick();
        // A click alone does not finish the screen. Any closing would have to follow a permission
        // answer, and this test gives none.
        assertFalse(permission.isFinishing());
    }
}
