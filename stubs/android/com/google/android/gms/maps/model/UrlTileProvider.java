// Stand-in for Google Maps' UrlTileProvider: a TileProvider that names each tile by its URL.
package com.google.android.gms.maps.model;

import java.net.URL;

public abstract class UrlTileProvider implements TileProvider {

    // width and height of the tile images; the stand-in map draws no images
    public UrlTileProvider(int width, int height) {
    }

    @Override
    public abstract URL getTileUrl(int x, int y, int zoom);
}
