// Stand-in for the Avocarrot (Glispa) SDK's interstitial loader (ad service, not run here): a load
// with an ad unit id succeeds, one without fails.
package com.avocarrot.sdk.interstitial;

import com.avocarrot.sdk.interstitial.listeners.InterstitialAdCallback;
import com.avocarrot.sdk.mediation.ResponseStatus;

import android.app.Activity;
import android.text.TextUtils;

public class InterstitialAdPool {

    public static InterstitialAd load(Activity activity, String adUnitId, InterstitialAdCallback callback) {
        InterstitialAd ad = new InterstitialAd(callback);
        if (TextUtils.isEmpty(adUnitId))
            callback.onAdFailed(ad, ResponseStatus.NO_FILL);
        else
            callback.onAdLoaded(ad);
        return ad;
    }
}
