/*
 * Checks the map tile provider of MainWeatherFragment: a URL it builds for zoom 5 must be answered
 * by the API server with a 256-pixel-wide PNG, while zoom 31 gives no URL.
 */
package com.teldetro.weatheralarms.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.teldetro.weatheralarms.Activities.ApiStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class MapTilesTest {

    @Test
    public void theTileUrlIsAnsweredWithAPngAndZoom31HasNoTile() throws Exception {
        // The server must be running before the tile URL is fetched below.
        ApiStandIn.startAsNewUser();
        MainWeatherFragment fragment = new MainWeatherFragment();
        fragment.setTileProvider();

        URL url = fragment.tileProvider.getTileUrl(18, 11, 5);
        HttpURLConnection tile = (HttpURLConnection) url.openConnection();
        assertEquals(200, tile.getResponseCode());
        assertEquals("image/png", tile.getContentType());
        Bitmap png = BitmapFactory.decodeStream(tile.getInputStream());
        assertEquals(256, png.getWidth());

        // For zoom 31 the provider returns null instead of a URL.
        assertNull(fragment.tileProvider.getTileUrl(18, 11, 31));
    }
}
