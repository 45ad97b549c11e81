// Stand-in for Google Maps' GoogleMap. Nothing is drawn: the map keeps its camera, map type and
// tile overlays, and asks each overlay's provider for the URLs of the tiles that cover the map's
// view around the camera target (web mercator, 256 dp tiles; one tile while the view has no size).
// A camera move reports to the camera move listener from the main looper, as the real move ends
// later.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public static final int MAP_TYPE_SATELLITE = 2;

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    private static final int TILE_DP = 256;

    private final SupportMapFragment fragment;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<TileOverlay> tileOverlays = new ArrayList<>();
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2;
    private int mapType = 1;
    private OnCameraMoveListener onCameraMoveListener;

    GoogleMap(SupportMapFragment fragment) {
        this.fragment = fragment;
    }

    public void animateCamera(CameraUpdate update) {
        target = update.target;
        zoom = update.zoom;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onCameraMoveListener != null) {
                    onCameraMoveListener.onCameraMove();
                }
            }
        });
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        onCameraMoveListener = listener;
    }

    public void clear() {
        tileOverlays.clear();
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay(options);
        tileOverlays.add(overlay);
        loadTiles(overlay);
        return overlay;
    }

    private void loadTiles(TileOverlay overlay) {
        int z = (int) zoom;
        int n = 1 << z;
        double sin = Math.sin(Math.toRadians(target.latitude));
        double x = (target.longitude + 180) / 360 * n * TILE_DP;
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * n * TILE_DP;
        double halfWidth = 0;
        double halfHeight = 0;
        View view = fragment.getView();
        if (view != null) {
            float density = view.getResources().getDisplayMetrics().density;
            halfWidth = view.getWidth() / density / 2;
            halfHeight = view.getHeight() / density / 2;
        }
        int top = Math.max(0, (int) Math.floor((y - halfHeight) / TILE_DP));
        int bottom = Math.min(n - 1, (int) Math.floor((y + halfHeight) / TILE_DP));
        int left = (int) Math.floor((x - halfWidth) / TILE_DP);
        int right = (int) Math.floor((x + halfWidth) / TILE_DP);
        for (int ty = top; ty <= bottom; ty++) {
            for (int tx = left; tx <= right && tx < left + n; tx++) {
                overlay.loadTile(((tx % n) + n) % n, ty, z);
            }
        }
    }
}
