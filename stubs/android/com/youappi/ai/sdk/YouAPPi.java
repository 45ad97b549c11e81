// Stand-in for the YouAppi SDK's entry point (ad service, not run here).
package com.youappi.ai.sdk;

import com.youappi.ai.sdk.ads.YAInterstitialAd;
import com.youappi.ai.sdk.ads.YARewardedVideoAd;

public class YouAPPi {

    private static YouAPPi instance;

    public static YouAPPi getInstance() {
        if (instance == null)
            instance = new YouAPPi();
        return instance;
    }

    public YAInterstitialAd interstitialAd(String adUnitId) {
        return new YAInterstitialAd(adUnitId);
    }

    public YARewardedVideoAd rewardedVideoAd(String adUnitId) {
        return new YARewardedVideoAd(adUnitId);
    }
}
