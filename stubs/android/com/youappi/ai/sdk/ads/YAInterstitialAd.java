// Stand-in for the YouAppi SDK's interstitial (ad service, not run here): a load with an ad unit id
// succeeds, one without fails; shown, it opens and closes at once.
package com.youappi.ai.sdk.ads;

import com.youappi.ai.sdk.YAErrorCode;

import android.text.TextUtils;

public class YAInterstitialAd {

    public interface InterstitialAdListener {

        void onAdStarted(String adUnitId);

        void onAdEnded(String adUnitId);

        void onCardShow(String adUnitId);

        void onCardClose(String adUnitId);

        void onCardClick(String adUnitId);

        void onLoadSuccess(String adUnitId);

        void onLoadFailure(String adUnitId, YAErrorCode errorCode, Exception e);

        void onShowFailure(String adUnitId, YAErrorCode errorCode, Exception e);
    }

    private final String adUnitId;
    private InterstitialAdListener listener;

    public YAInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (TextUtils.isEmpty(adUnitId))
            listener.onLoadFailure(adUnitId, YAErrorCode.NO_FILL, null);
        else
            listener.onLoadSuccess(adUnitId);
    }

    public void show() {
        listener.onAdStarted(adUnitId);
        listener.onAdEnded(adUnitId);
    }
}
