/*
 * Checks the weather page fragment on the main screen: the critical popup and ten-day buttons
 * sending an unpaid user to premium, the UV bar, where the native ads go and in which order, the
 * rain map layer, and updating a page with another place's model. The helpers for starting main,
 * getting pages, clicking, running time and posting to the API come from MainScreenBase. The tests
 * read the fragment's views and model directly through its fields.
 */
package com.teldetro.weatheralarms.Fragments;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.teldetro.weatheralarms.Activities.PremiumActivity;
import com.teldetro.weatheralarms.Helpers.Global;
import com.teldetro.weatheralarms.MainActivity;
import com.teldetro.weatheralarms.MainScreenBase;
import com.teldetro.weatheralarms.Models.GenericModels.LocationsModel;
import com.teldetro.weatheralarms.R;

import org.junit.Test;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainWeatherFragmentTest extends MainScreenBase {

    @Test
    public void criticalPopupShowsBangAndItAndTenDaysSendAnUnpaidUserToPremium() throws Exception {
        MainActivity main = start();
        MainWeatherFragment page = (MainWeatherFragment) page(main, 0);
        assertEquals("!", page.textViewCriticalPopupBadge.getText().toString());
        page.relativeLayoutCriticalPopup.performClick();
        // next consumes each started intent, so the second check sees only the intent from the
        // ten-day tap.
        assertEquals(PremiumActivity.class.getName(), next().getComponent().getClassName());
        click(page.getView(), R.id.imageViewMainTenDays);
        assertEquals(PremiumActivity.class.getName(), next().getComponent().getClassName());

        // the UV bar is filled up to the index
        TextView[] bar = {page.textViewUvFirst, page.textViewUvSecond, page.textViewUvThird, page.textViewUvForth, page.textViewUvFifth,
                page.textViewUvSixth, page.textViewUvSeventh, page.textViewUvEight, page.textViewUvNinth, page.textViewUvTenth};
        // The index comes from the page's own model, so the check holds for whatever value the
        // server sent; with an index of 3, the first three cells have a background and the other
        // seven none.
        int index = Integer.parseInt(page.model.getUVIndex());
        for (int i = 0; i < bar.length; i++) {
            assertEquals(i < index, bar[i].getBackground() != null);
        }
    }

    @Test
    public void nativeAdsFillTheThreeFramesInTheAdOptionsOrderForAnUnpaidUserOnly() throws Exception {
        MainActivity main = startFirstTime();
        run(500);
        for (FrameLayout frame : frames(main, 0)) {
            assertTrue(frame.getChildAt(0) instanceof NativeContentAdView);
        }

        // Facebook first; back from the settings the pages are made anew, with the saved places
        post("add-user-location", "token", Global.token, "accuPlaceId", "2001");
        post("add-user-location", "token", Global.token, "accuPlaceId", "3001");
        // With admob ordered 2 and the other network 1, the frames should now hold the other
        // network's layout, recognised by its title view.
        main.getAdContent().getAdmob().setOrder("2");
        main.getAdContent().getFacebook().setOrder("1");
        click(main.findViewById(R.id.navigationViewMain), R.id.linearLayoutDrawerSettings);
        // Takes the settings intent off the queue and hands main an OK result for it, after which
        // the pages are built again.
        shadowOf(main).receiveResult(next(), Activity.RESULT_OK, null);
        // Waits up to 30 steps until the fragment manager holds at least two fragments.
        for (int i = 0; i < 30 && main.getSupportFragmentManager().getFragments().size() < 2; i++) {
            run(100);
        }
        run(500);
        for (FrameLayout frame : frames(main, 0)) {
            assertNotNull(frame.findViewById(R.id.native_ad_title));
        }

        // Set before turning to page 2, so the fragment made for that page sees a paid user.
        Global.premium = "1"; // a paid user: the page made now has no ads
        ((android.support.v4.view.ViewPager) main.findViewById(R.id.viewPagerMain)).setCurrentItem(2);
        run(500);
        for (FrameLayout frame : frames(main, 2)) {
            assertEquals(0, frame.getChildCount());
        }
    }

    @Test
    public void theRainLayerShowsAndAnUpdateShowsTheNewPlace() throws Exception {
        MainActivity main = start("2001");
        MainWeatherFragment page = (MainWeatherFragment) page(main, 0);
        // TileOverlay keeps its options in a private field, so reflection reads the transparency
        // given to the overlay; the test requires it to be below 1.
        Field options = TileOverlay.class.getDeclaredField("options");
        Field transparency = TileOverlayOptions.class.getDeclaredField("transparency");
        options.setAccessible(true);
        transparency.setAccessible(true);
        assertTrue(transparency.getFloat(options.get(page.tileOverlay)) < 1);

        // Page 1's model, for place 2001, is used to update page 0, so the changed temperature
        // must appear on page 0.
        LocationsModel london = ((MainWeatherFragment) page(main, 1)).model;
        london.setTemperature("-31");
        page.update(london);
        assertEquals("-31°", page.textViewWeatherBig.getText().toString());
    }

    /**
     * Returns the three ad frames of the page at the given position, in order.
     */
    private static FrameLayout[] frames(MainActivity main, int position) {
        MainWeatherFragment page = (MainWeatherFragment) page(main, position);
        return new FrameLayout[]{page.adViewFrame, page.adViewSecondFrame, page.adViewThirdFrame};
    }
}
