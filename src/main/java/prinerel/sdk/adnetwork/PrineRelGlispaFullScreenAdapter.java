/*
 * Adapts the Avocarrot interstitial and video pools to the PrineRel full-screen contract, which
 * runs either an interstitial or a video flow. Each load method asks its pool for an ad on the
 * current activity, using the zone's AdSpaceId. Its callback stores the loaded ad in the inherited
 * mAd1 field and turns SDK events into the onAmr* ready, fail, click, dismiss and complete
 * signals. The show and destroy methods later cast mAd1 back to the type their own load stored, so
 * each must follow a successful load of the same kind.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import com.avocarrot.sdk.interstitial.InterstitialAd;
import com.avocarrot.sdk.interstitial.InterstitialAdPool;
import com.avocarrot.sdk.interstitial.listeners.InterstitialAdCallback;
import com.avocarrot.sdk.mediation.ResponseStatus;
import com.avocarrot.sdk.video.VideoAd;
import com.avocarrot.sdk.video.VideoAdPool;
import com.avocarrot.sdk.video.listeners.VideoAdCallback;

public class PrineRelGlispaFullScreenAdapter extends PrineRelFullScreenInterface {

    public PrineRelGlispaFullScreenAdapter(PrineRelBannerResponseItem item) {
        super(item);
        isSingleton = false;
        isSingletonForIntAndRewardedBoth = false;
    }

    @Override
    protected void loadInterstitial() {
        // The result arrives only through this callback; the method itself returns at once and
        // reports nothing.
        InterstitialAdPool.load(PrineRel.getInstance().getActivity(), mBannerResponseItem.AdSpaceId, new InterstitialAdCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // mAd1 must be set before onAmrReady, because a show that follows ready casts and
                // uses this field.
                mAd1 = ad;
                onAmrReady();
            }

            @Override
            public void onAdFailed(InterstitialAd ad, ResponseStatus status) {
                // The ResponseStatus is not looked at, so every failure cause gives the same
                // onAmrFail.
                onAmrFail();
            }

            @Override
            public void onAdOpened(InterstitialAd ad) {
            }

            @Override
            public void onAdClicked(InterstitialAd ad) {
                onAmrClick();
            }

            @Override
            public void onAdClosed(InterstitialAd ad) {
                onAmrDismiss();
            }
        });
    }

    @Override
    protected void showInterstitial() {
        ((InterstitialAd) mAd1).showAd();
    }

    @Override
    protected void destroyInterstitial() {
        ((InterstitialAd) mAd1).setCallback(null);
        ((InterstitialAd) mAd1).onActivityDestroyed();
    }

    @Override
    protected void loadVideo() {
        // Uses the same pool pattern as the interstitial path, with a VideoAdCallback that also
        // reports playback completion.
        VideoAdPool.load(PrineRel.getInstance().getActivity(), mBannerResponseItem.AdSpaceId, true, new VideoAdCallback() {
            @Override
            public void onAdLoaded(VideoAd ad) {
                mAd1 = ad;
                onAmrReady();
            }

            @Override
            public void onAdFailed(VideoAd ad, ResponseStatus status) {
                onAmrFail();
            }

            @Override
            public void onAdOpened(VideoAd ad) {
            }

            @Override
            public void onAdClicked(VideoAd ad) {
                onAmrClick();
            }

            @Override
            public void onAdClosed(VideoAd ad) {
                onAmrDismiss();
            }

            @Override
            public void onAdCompleted(VideoAd ad) {
                // Completion is a separate signal from the close; a video closed before it ends
                // sends onAmrDismiss without onAmrComplete.
                onAmrComplete();
            }
        });
    }

    @Override
    protected void showVideo() {
        ((VideoAd) mAd1).showAd();
    }

    @Override
    protected void destroyVideo() {
        ((VideoAd) mAd1).setCallback(null);
        ((VideoAd) mAd1).onActivityDestroyed();
    }
}
