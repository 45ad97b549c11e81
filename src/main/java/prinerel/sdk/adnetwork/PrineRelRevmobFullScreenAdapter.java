/*
 * Adapts RevMob interstitials and rewarded videos to the PrineRel full-screen contract. Loading
 * only caches an ad under AdSpaceId and reports ready or fail; no ad object is kept. The show
 * methods therefore ask Rm again by the same AdSpaceId and need mActivity to still hold an
 * activity. Show listeners turn RevMob dismiss, click, failure and, for video, completion events
 * into the matching onAmr callbacks.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import rm.com.android.sdk.Rm;
import rm.com.android.sdk.RmListener;

public class PrineRelRevmobFullScreenAdapter extends PrineRelFullScreenInterface {

    public PrineRelRevmobFullScreenAdapter(PrineRelBannerResponseItem data) {
        super(data);
        // These inherited flags are interpreted by PrineRelFullScreenInterface. This adapter sets
        // isSingleton but not the variant shared between interstitial and rewarded.
        isSingleton = true;
        isSingletonForIntAndRewardedBoth = false;
    }

    /**
     * Nothing to release, because the adapter keeps no RevMob object between load and show.
     */
    @Override
    protected void destroyInterstitial() {
    }

    @Override
    protected void loadInterstitial() {
        RmListener.Cache cacheListener = new RmListener.Cache() {

            @Override
            public void onRmAdReceived() {

                onAmrReady();
            }

            @Override
            public void onRmAdNotReceived(String s) {
                onAmrFail();
            }

        };
        // Ready here means only that Rm has an interstitial cached for this AdSpaceId.
        // showInterstitial must later use the same id.
        Rm.cacheInterstitial(mBannerResponseItem.AdSpaceId, cacheListener);
    }

    @Override
    protected void showInterstitial() {
        Rm.showInterstitial(mActivity.get(),mBannerResponseItem.AdSpaceId,new RmListener.Show(){

            @Override
            public void onRmAdDisplayed() {

            }

            @Override
            public void onRmAdDismissed() {
                onAmrDismiss();
            }

            // A click is reported as a click followed by a dismiss, so listeners treat tapping the
            // ad as closing it.
            @Override
            public void onRmAdClicked() {
                onAmrClick();
                onAmrDismiss();
            }

            @Override
            public void onRmAdFailed(String s) {
                onAmrFail();
            }
        });
    }

    /**
     * Empty for the same reason as destroyInterstitial: the rewarded video exists only inside Rm's
     * cache.
     */
    @Override
    protected void destroyVideo() {
    }

    @Override
    protected void loadVideo() {

        RmListener.Cache cacheListener = new RmListener.Cache() {

            @Override
            public void onRmAdReceived() {
                onAmrReady();
            }

            @Override
            public void onRmAdNotReceived(String s) {
                onAmrFail();
            }
        };
        // Caches a rewarded video instead of an interstitial. showVideo plays it by the same
        // AdSpaceId.
        Rm.cacheRewardedVideo(mBannerResponseItem.AdSpaceId,cacheListener);
    }


    @Override
    protected void showVideo() {
        Rm.showRewardedVideo(mActivity.get(),mBannerResponseItem.AdSpaceId,new RmListener.ShowRewardedVideo(){

            @Override
            public void onRmAdDisplayed() {
            }

            @Override
            public void onRmAdDismissed() {
                onAmrDismiss();
            }

            // Uses the same click-then-dismiss pairing as the interstitial listener.
            @Override
            public void onRmAdClicked() {
                onAmrClick();
                onAmrDismiss();
            }

            @Override
            public void onRmAdFailed(String s) {
                onAmrFail();
            }

            // Completion is reported before the dismiss, which onRmAdDismissed reports, so
            // listeners see the reward ahead of the close.
            @Override
            public void onRmRewardedVideoCompleted() {
                onAmrComplete();
            }
        });
    }
}
