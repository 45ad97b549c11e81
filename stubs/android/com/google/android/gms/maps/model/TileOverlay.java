// Stand-in for Google Maps' TileOverlay: an overlay added to a map. It keeps its options and the
// URLs its provider gave for the tiles the map needed.
package com.google.android.gms.maps.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public final class TileOverlay {

    private final TileOverlayOptions options;
    private final List<URL> tileUrls = new ArrayList<>();

    // made by GoogleMap.addTileOverlay
    public TileOverlay(TileOverlayOptions options) {
        this.options = options;
    }

    // called by the map for each tile it needs; a provider may answer null (no tile there)
    public void loadTile(int x, int y, int zoom) {
        if (options.tileProvider == null) {
            return;
        }
        URL url = options.tileProvider.getTileUrl(x, y, zoom);
        if (url != null) {
            tileUrls.add(url);
        }
    }
}
