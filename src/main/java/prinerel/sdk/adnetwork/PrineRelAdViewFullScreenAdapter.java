/*
 * Adapts AdView interstitial and video ads to the PrineRel full-screen contract. Each load method
 * builds a network manager, and its listener stores that manager in the inherited mAd1
 * (interstitial) or mAd2 (video) before reporting ready. The show and destroy methods cast those
 * fields back, so they need a prior ready report. Dismiss, click, completion and failure are
 * forwarded to the base class.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import com.json.custom.util.sub.loader.AdViewInstlManager;
import com.json.custom.util.sub.loader.AdViewVideoManager;
import com.json.custom.util.sub.loader.loaderInterface.AdViewInstlListener;
import com.json.custom.util.sub.loader.loaderInterface.AdViewVideoListener;

public class PrineRelAdViewFullScreenAdapter extends PrineRelFullScreenInterface {
    private String initId;
    private AdViewVideoManager video;

    public PrineRelAdViewFullScreenAdapter(PrineRelBannerResponseItem item) {
        super(item);
        // Both singleton flags inherited from the base class are cleared for this network.
        isSingleton=false;
        isSingletonForIntAndRewardedBoth = false;
        // First AdView init ID from PrineRel, shared by the interstitial and video managers.
        initId=PrineRel.getInstance().getInitId("ADVIEW")[0];
    }

    @Override
    protected void loadInterstitial() {
        final AdViewInstlManager interstitial = new AdViewInstlManager(mActivity.get(),initId,true);
        interstitial.setOnAdViewListener(new AdViewInstlListener() {
            @Override
            public void onAdDisplayed() {

            }

            @Override
            public void onAdClosed() {
                onAmrDismiss();
            }

            @Override
            public void onAdClicked() {
                onAmrClick();
            }

            @Override
            public void onAdReceived() {
                // Saved before onAmrReady so showInterstitial finds the manager once ready is
                // reported.
                mAd1 =interstitial;
                onAmrReady();
            }

            @Override
            public void onAdFailedReceived(String s) {
                onAmrFail();
            }
        });
    }

    @Override
    protected void showInterstitial() {
        ((AdViewInstlManager) mAd1).showInstl(mActivity.get());
    }

    @Override
    protected void destroyInterstitial() {
        ((AdViewInstlManager) mAd1).destroy();
    }

    @Override
    protected void loadVideo() {
        // Kept in a field because the listener passed to this constructor refers to the manager,
        // which a local variable could not do inside its own initializer.
        video = new AdViewVideoManager(mActivity.get(),initId,mBannerResponseItem.AdSpaceId, new AdViewVideoListener() {
            @Override
            public void onReceivedVideo(String s) {

            }

            @Override
            public void onVideoReady() {
                mAd2=video;
                onAmrReady();
            }

            @Override
            public void onVideoStartPlayed() {
            }

            @Override
            public void onVideoFinished() {
                // Finishing reports completion only; onVideoClosed separately reports the dismiss.
                onAmrComplete();
            }

            @Override
            public void onFailedReceivedVideo(String s) {
                onAmrFail();
            }

            @Override
            public void onVideoClosed() {
                onAmrDismiss();
            }

            @Override
            public void onPlayedError(String s) {
                // A playback error is reported as a failure, the same as a failed load.
                onAmrFail();
            }
        },false);
    }

    @Override
    protected void showVideo() {
        ((AdViewVideoManager) mAd2).playVideo(mActivity.get());
    }

    @Override
    protected void destroyVideo() {
        ((AdViewVideoManager) mAd2).destroy(mActivity.get());
    }
}
