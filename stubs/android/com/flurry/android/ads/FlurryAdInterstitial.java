// Stand-in for the Flurry ads SDK's interstitial (ad service, not run here): a fetch with an ad
// space succeeds, one without fails; shown, it opens and closes at once.
package com.flurry.android.ads;

import android.content.Context;
import android.text.TextUtils;

public class FlurryAdInterstitial {

    private final String adSpace;
    private FlurryAdInterstitialListener listener;

    public FlurryAdInterstitial(Context context, String adSpace) {
        this.adSpace = adSpace;
    }

    public void setListener(FlurryAdInterstitialListener listener) {
        this.listener = listener;
    }

    public void fetchAd() {
        if (TextUtils.isEmpty(adSpace))
            listener.onError(this, FlurryAdErrorType.FETCH, 0);
        else
            listener.onFetched(this);
    }

    public void displayAd() {
        listener.onDisplay(this);
        listener.onClose(this);
    }

    public void destroy() {
    }
}
