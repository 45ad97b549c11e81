// Stand-in for the Avocarrot (Glispa) SDK's banner callback (ad service, not run here).
package com.avocarrot.sdk.banner.listeners;

import com.avocarrot.sdk.banner.BannerAd;
import com.avocarrot.sdk.mediation.ResponseStatus;

public interface BannerAdCallback {

    void onAdLoaded(BannerAd ad);

    void onAdFailed(BannerAd ad, ResponseStatus status);

    void onAdOpened(BannerAd ad);

    void onAdClosed(BannerAd ad);

    void onAdClicked(BannerAd ad);
}
