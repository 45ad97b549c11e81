/*
 * Wraps YouAppi interstitial and rewarded video ads for the full-screen base class. Each load
 * method gets an ad object for the AdSpaceId from the YouAppi singleton, attaches a listener that
 * forwards load success, failures, card clicks, ad end and, for video, the reward to the onAmr
 * callbacks, then starts loading. The ad is stored in the shared mAd1 field only on load success,
 * and each show method casts mAd1 to its own type, so a show must follow a successful load of the
 * same kind. Both destroy methods have empty bodies.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import com.youappi.ai.sdk.YAErrorCode;
import com.youappi.ai.sdk.YouAPPi;
import com.youappi.ai.sdk.ads.YAInterstitialAd;
import com.youappi.ai.sdk.ads.YARewardedVideoAd;

public class PrineRelYouAppiFullScreenAdapter extends PrineRelFullScreenInterface {

    public PrineRelYouAppiFullScreenAdapter(PrineRelBannerResponseItem responseItem) {
        super(responseItem);
        isSingleton = false;
        isSingletonForIntAndRewardedBoth = false;
    }

    @Override
    protected void loadInterstitial() {
        // The ad is final so the listener can capture it and store it in mAd1 once loading
        // succeeds.
        final YAInterstitialAd ad = YouAPPi.getInstance().interstitialAd(mBannerResponseItem.AdSpaceId);
        ad.setInterstitialAdListener(new YAInterstitialAd.InterstitialAdListener() {

            @Override
            public void onAdStarted(String s) {

            }

            @Override
            public void onAdEnded(String s) {
                // The end of the ad is reported as the dismiss; card close forwards nothing.
                onAmrDismiss();
            }

            @Override
            public void onCardShow(String s) {

            }

            @Override
            public void onCardClose(String s) {

            }

            @Override
            public void onCardClick(String s) {
                onAmrClick();
            }

            @Override
            public void onLoadSuccess(String s) {
                // mAd1 is set only on success, so a failed load leaves it as it was.
                mAd1 = ad;
                onAmrReady();
            }

            @Override
            public void onLoadFailure(String s, YAErrorCode yaErrorCode, Exception e) {
                onAmrFail();
            }

            // Show failures are reported as a failure.
            @Override
            public void onShowFailure(String s, YAErrorCode yaErrorCode, Exception e) {
                onAmrFail();
            }
        });
        ad.load();
    }

    /**
     * The cast needs mAd1 to hold a YAInterstitialAd; if the last successful load was a video, it
     * throws ClassCastException.
     */
    @Override
    protected void showInterstitial() {
        ((YAInterstitialAd) mAd1).show();
    }

    @Override
    protected void loadVideo() {
        final YARewardedVideoAd ad = YouAPPi.getInstance().rewardedVideoAd(mBannerResponseItem.AdSpaceId);
        ad.setRewardedVideoAdListener(new YARewardedVideoAd.RewardedVideoAdListener() {
            @Override
            public void onRewarded(String s) {
                // Completion comes only from the reward callback; video end and skip forward
                // nothing.
                onAmrComplete();
            }

            @Override
            public void onVideoStart(String s) {

            }

            @Override
            public void onVideoEnd(String s) {

            }

            @Override
            public void onVideoSkipped(String s, int i) {

            }

            @Override
            public void onAdStarted(String s) {

            }

            @Override
            public void onAdEnded(String s) {
                onAmrDismiss();
            }

            @Override
            public void onCardShow(String s) {

            }

            @Override
            public void onCardClose(String s) {

            }

            @Override
            public void onCardClick(String s) {
                onAmrClick();
            }

            @Override
            public void onLoadSuccess(String s) {
                // Video loads share mAd1 with interstitial loads, so whichever load succeeds last
                // decides what mAd1 holds.
                mAd1 = ad;
                onAmrReady();
            }

            @Override
            public void onLoadFailure(String s, YAErrorCode yaErrorCode, Exception e) {
                onAmrFail();
            }

            @Override
            public void onShowFailure(String s, YAErrorCode yaErrorCode, Exception e) {
                // Load and show failures both map to onAmrFail, so the base class cannot tell them
                // apart.
                onAmrFail();
            }
        });
        ad.load();
    }

    /**
     * The cast needs mAd1 to hold a YARewardedVideoAd from a successful loadVideo.
     */
    @Override
    protected void showVideo() {
        ((YARewardedVideoAd) mAd1).show();
    }

    @Override
    protected void destroyInterstitial() {

    }

    @Override
    protected void destroyVideo() {

    }
}
