// Stand-in for the YouAppi SDK's rewarded video (ad service, not run here): a load with an ad unit
// id succeeds, one without fails; shown, it opens, rewards and closes at once.
package com.youappi.ai.sdk.ads;

import com.youappi.ai.sdk.YAErrorCode;

import android.text.TextUtils;

public class YARewardedVideoAd {

    public interface RewardedVideoAdListener {

        void onRewarded(String adUnitId);

        void onVideoStart(String adUnitId);

        void onVideoEnd(String adUnitId);

        void onVideoSkipped(String adUnitId, int position);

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
    private RewardedVideoAdListener listener;

    public YARewardedVideoAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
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
        listener.onVideoStart(adUnitId);
        listener.onVideoEnd(adUnitId);
        listener.onRewarded(adUnitId);
        listener.onAdEnded(adUnitId);
    }
}
