// Stand-in for the Avocarrot (Glispa) SDK's interstitial (ad service, not run here): shown, it
// opens and closes at once.
package com.avocarrot.sdk.interstitial;

import com.avocarrot.sdk.interstitial.listeners.InterstitialAdCallback;

public class InterstitialAd {

    private InterstitialAdCallback callback;

    InterstitialAd(InterstitialAdCallback callback) {
        this.callback = callback;
    }

    public void showAd() {
        if (callback == null)
            return;
        callback.onAdOpened(this);
        callback.onAdClosed(this);
    }

    public void setCallback(InterstitialAdCallback callback) {
        this.callback = callback;
    }

    public void onActivityDestroyed() {
    }
}
