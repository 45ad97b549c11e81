// Stand-in for the prinerel mediation SDK's placement view loader. No network is asked: a
// placement with an ad unit id gets a plain placeholder view, one without fails.
package prinerel.sdk;

import prinerel.sdk.listener.PrineRelViewListener;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

public class PrineRelView {

    private final Activity activity;
    private final String adUnitId;
    private final int zoneSize;
    private final PrineRelViewListener listener;

    public PrineRelView(Activity activity, String adUnitId, int zoneSize, PrineRelViewListener listener, PrineRelViewBinder binder) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.zoneSize = zoneSize;
        this.listener = listener;
    }

    public void load() {
        listener.onLoad(adUnitId, zoneSize);
        if (TextUtils.isEmpty(adUnitId))
            listener.onFail(0);
        else
            listener.onReady(adUnitId, new View(activity));
    }
}
