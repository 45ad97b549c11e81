/*
 * Serves SeventynineAdSDK interstitials and offer walls through the PrineRel full-screen contract.
 * One SDK instance per adapter is used by both formats. Each load installs its own callback
 * listener on it and requests a "mid" ad with a format-specific type. Both show paths then call
 * showInterstitialAd on that instance. Finish maps to complete, close to dismiss, click to click,
 * and every load or error failure to fail.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import seventynine.sdk.SeventynineAdSDK;

public class PrineRelSVGFullScreenAdapter extends PrineRelFullScreenInterface {
    /**
     * Load and show share this instance. Show has no ad object of its own and relies on whatever
     * this instance last loaded.
     */
    final SeventynineAdSDK sdk = new SeventynineAdSDK();

    public PrineRelSVGFullScreenAdapter(PrineRelBannerResponseItem item) {
        super(item);
        // These flags are inherited and read by PrineRelFullScreenInterface. This adapter marks
        // itself singleton but not shared between interstitial and rewarded.
        isSingleton = true;
        isSingletonForIntAndRewardedBoth = false;
    }

    @Override
    protected void loadInterstitial() {
        sdk.setCallbackListener(new SeventynineAdSDK.SeventynineCallbackListener() {
            @Override
            public void onPerformanceAdLoad() {
                onAmrReady();
            }

            @Override
            public void onPerformanceAdLoadFail(int i, String s) {
                onAmrFail();
            }

            @Override
            public void onAdStarted() {

            }

            @Override
            public void onSkipEnable() {

            }

            @Override
            public void onAdFinished() {
                // A finished ad is reported as complete, separately from the close that reports
                // dismiss.
                onAmrComplete();
            }

            @Override
            public void onClose() {
                onAmrDismiss();
            }

            @Override
            public void onAdClick() {
                onAmrClick();
            }

            @Override
            public void onErrorReceived() {
                onAmrFail();
            }

            @Override
            public void onNoAdToShow() {
                onAmrFail();
            }
        });
        // mActivity must still hold an activity when the request is made. The type "full_image" is
        // what distinguishes this request from the offer wall's "ad_wall".
        sdk.loadPerformanceAd(mBannerResponseItem.AdSpaceId, mActivity.get(), "mid", "full_image");
    }

    /**
     * Shows what this instance loaded, so it should follow onAmrReady from a load.
     */
    @Override
    protected void showInterstitial() {
        sdk.showInterstitialAd();
    }

    @Override
    protected void loadOfferwall() {
        // Its callbacks map to PrineRel exactly as in loadInterstitial. Only the type passed to
        // loadPerformanceAd differs.
        sdk.setCallbackListener(new SeventynineAdSDK.SeventynineCallbackListener() {
            @Override
            public void onPerformanceAdLoad() {
                onAmrReady();
            }

            @Override
            public void onPerformanceAdLoadFail(int i, String s) {
                onAmrFail();
            }

            @Override
            public void onAdStarted() {

            }

            @Override
            public void onSkipEnable() {

            }

            @Override
            public void onAdFinished() {
                onAmrComplete();
            }

            @Override
            public void onClose() {
                onAmrDismiss();
            }

            @Override
            public void onAdClick() {
                onAmrClick();
            }

            @Override
            public void onErrorReceived() {
                onAmrFail();
            }

            @Override
            public void onNoAdToShow() {
                onAmrFail();
            }
        });
        sdk.loadPerformanceAd(mBannerResponseItem.AdSpaceId, mActivity.get(), "mid", "ad_wall");
    }

    @Override
    protected void showOfferwall() {
        // Reuses the interstitial show call because the shared SDK instance holds the loaded ad
        // whatever its type.
        showInterstitial();
    }
}
