// Stand-in for the Avocarrot (Glispa) SDK's banner loader (ad service, not run here): a load with
// an ad unit id succeeds, one without fails.
package com.avocarrot.sdk.banner;

import com.avocarrot.sdk.banner.listeners.BannerAdCallback;
import com.avocarrot.sdk.mediation.BannerSize;
import com.avocarrot.sdk.mediation.ResponseStatus;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

public class BannerAdPool {

    public static BannerAd load(Activity activity, String adUnitId, ViewGroup container, BannerSize size, BannerAdCallback callback) {
        BannerAd ad = new BannerAd(container);
        if (TextUtils.isEmpty(adUnitId))
            callback.onAdFailed(ad, ResponseStatus.NO_FILL);
        else
            callback.onAdLoaded(ad);
        return ad;
    }
}
