// Stand-in for the Flurry ads SDK's native ad (ad service, not run here): a fetch with an ad space
// succeeds with no assets, one without fails.
package com.flurry.android.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

public class FlurryAdNative {

    private final String adSpace;
    private FlurryAdNativeListener listener;

    public FlurryAdNative(Context context, String adSpace) {
        this.adSpace = adSpace;
    }

    public void setListener(FlurryAdNativeListener listener) {
        this.listener = listener;
    }

    public void fetchAd() {
        if (TextUtils.isEmpty(adSpace))
            listener.onError(this, FlurryAdErrorType.FETCH, 0);
        else
            listener.onFetched(this);
    }

    public FlurryAdNativeAsset getAsset(String name) {
        return null;
    }

    public void setTrackingView(View view) {
    }

    public void removeTrackingView() {
    }

    public void destroy() {
    }
}
