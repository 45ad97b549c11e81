// Stand-in for Google Maps' TileProvider: gives the map the tiles of a tile overlay. The stand-in
// map draws nothing; it asks the provider for the URL of each tile it needs.
package com.google.android.gms.maps.model;

import java.net.URL;

public interface TileProvider {
    URL getTileUrl(int x, int y, int zoom);
}
