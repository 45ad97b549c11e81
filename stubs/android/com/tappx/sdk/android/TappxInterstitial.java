// Stand-in for the Tappx SDK's interstitial (ad service, not run here): a load with an app key
// succeeds, one without fails; shown, it opens and closes at once.
package com.tappx.sdk.android;

import android.content.Context;
import android.text.TextUtils;

public class TappxInterstitial {

    private final String appKey;
    private TappxInterstitialListener listener;

    public TappxInterstitial(Context context, String appKey) {
        this.appKey = appKey;
    }

    public void setAutoShowWhenReady(boolean autoShow) {
    }

    public void setListener(TappxInterstitialListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (TextUtils.isEmpty(appKey))
            listener.onInterstitialLoadFailed(this, TappxAdError.NO_FILL);
        else
            listener.onInterstitialLoaded(this);
    }

    public void show() {
        listener.onInterstitialShown(this);
        listener.onInterstitialDismissed(this);
    }

    public void destroy() {
    }
}
