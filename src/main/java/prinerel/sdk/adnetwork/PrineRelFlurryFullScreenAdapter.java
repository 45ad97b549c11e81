/*
 * Wraps Flurry interstitials for PrineRel full-screen ads and serves rewarded video through the
 * same interstitial path. loadInterstitial starts a fetch whose listener stores the ad in mAd1 and
 * reports ready. showInterstitial and destroyInterstitial cast mAd1 back, so they need an earlier
 * successful fetch. Two flags record whether a click or an app exit happened while the ad was
 * shown, and the close callback uses them to decide whether to report a dismiss.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdInterstitial;
import com.flurry.android.ads.FlurryAdInterstitialListener;

public class PrineRelFlurryFullScreenAdapter extends PrineRelFullScreenInterface {

    public PrineRelFlurryFullScreenAdapter(PrineRelBannerResponseItem item,PrineRelBannerInterface ad) {
        super(item,ad);
        isSingleton = false;
        isSingletonForIntAndRewardedBoth = false;
    }

    // SECTION: [Interstitial]

    private boolean flagClicked = false;
    /**
     * Both flags are cleared on every fetch and every close, so state from one display does not
     * reach the next.
     */
    private boolean flagAppExit = false;

    @Override
    protected void loadInterstitial() {

        // Unlike the native path in the banner adapter, the interstitial is built from the
        // activity held in mActivity.
        final FlurryAdInterstitial ad = new FlurryAdInterstitial(mActivity.get(), mBannerResponseItem.AdSpaceId);

        ad.setListener(new FlurryAdInterstitialListener() {
            @Override
            public void onAppExit(FlurryAdInterstitial interstitial) {
                flagAppExit = true;
            }

            @Override
            public void onClicked(FlurryAdInterstitial interstitial) {
                flagClicked = true;
                onAmrClick();
            }

            @Override
            public void onClose(FlurryAdInterstitial interstitial) {
                // A close after a click or app exit is not reported as a dismiss. For example,
                // click then close yields only onAmrClick, while a plain close yields
                // onAmrDismiss.
                if (!flagAppExit && !flagClicked) {
                    onAmrDismiss();
                }
                resetFlags();
            }

            @Override
            public void onDisplay(FlurryAdInterstitial interstitial) {

            }

            @Override
            public void onError(FlurryAdInterstitial interstitial, FlurryAdErrorType errorType, int errorCode) {
                // The failed interstitial is destroyed before failure is reported. mAd1 keeps
                // whatever it held before.
                interstitial.destroy();
                onAmrFail();
            }

            @Override
            public void onFetched(FlurryAdInterstitial interstitial) {
                // Flags are reset before the new ad is stored, so leftovers from an earlier
                // display cannot suppress this ad's dismiss.
                resetFlags();
                mAd1 = interstitial;
                onAmrReady();
            }

            @Override
            public void onRendered(FlurryAdInterstitial interstitial) {

            }

            @Override
            public void onVideoCompleted(FlurryAdInterstitial interstitial) {
                // Video completion is forwarded for interstitial and rewarded use alike, since
                // both share this listener.
                onAmrComplete();
            }
        });

        ad.fetchAd();

    }

    @Override
    protected void showInterstitial() {
        ((FlurryAdInterstitial)mAd1).displayAd();
    }

    @Override
    protected void destroyInterstitial() {
        ((FlurryAdInterstitial)mAd1).destroy();
    }

    // SECTION: [RewardedVideo]

    @Override
    protected void loadVideo() {
        // Rewarded video has no separate Flurry request. Load, show and destroy each delegate to
        // the interstitial counterpart.
        loadInterstitial();
    }

    @Override
    protected void showVideo() {
        showInterstitial();
    }

    @Override
    protected void destroyVideo() {
        destroyInterstitial();
    }

    // SECTION: [Helper]

    void resetFlags() {
        // Called from onFetched and onClose.
        flagClicked = false;
        flagAppExit = false;
    }
}
