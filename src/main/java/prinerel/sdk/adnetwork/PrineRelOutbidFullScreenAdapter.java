/*
 * Adapts the shared OutbidManager instance as an interstitial source; video is unsupported. Each
 * load re-initializes the manager with the app id stored under "OUTBID" and this ad space, and
 * replaces its listener. It then either reports ready at once if an interstitial is already
 * available or starts a load. Showing goes through the manager rather than a stored ad object.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import outbid.com.outbidsdk.OutbidManager;
import outbid.com.outbidsdk.interfaces.OBInterstitialAdListener;

public class PrineRelOutbidFullScreenAdapter extends PrineRelFullScreenInterface {
    public PrineRelOutbidFullScreenAdapter(PrineRelBannerResponseItem response) {
        super(response);

        isSingleton = true;
        isSingletonForIntAndRewardedBoth = false;
    }

    @Override
    protected void loadInterstitial() {
        String applicationAppId = PrineRel.getInstance().getInitId("OUTBID")[0];
        OutbidManager.getInstance().init(mActivity.get(), applicationAppId, mBannerResponseItem.AdSpaceId);
        OutbidManager.getInstance().setInterstitialAdListener(new OBInterstitialAdListener() {
            @Override
            public void onInterstitialOpen() {

            }

            @Override
            public void onInterstitialLoaded() {
                onAmrReady();
            }

            @Override
            public void onInterstitialFailedToLoad(int errorCode) {
                onAmrFail();
            }

            @Override
            public void onInterstitialClosed() {
                onAmrDismiss();
                // Clearing the listener after dismissal stops later manager events from reaching
                // this adapter until the next load sets it again.
                OutbidManager.getInstance().setInterstitialAdListener(null);
            }

            @Override
            public void onInterstitialClicked() {
                onAmrClick();
            }
        });

        // An interstitial the manager already holds is reported ready without a new request.
        if (OutbidManager.getInstance().isInterstitialAvailable()) {
            onAmrReady();
        } else {
            OutbidManager.getInstance().loadInterstitial();
        }
    }

    @Override
    protected void loadVideo() {

    }

    @Override
    protected void showInterstitial() {
        OutbidManager.getInstance().showInterstitial();
    }

    @Override
    protected void showVideo() {

    }

    @Override
    protected void destroyInterstitial() {

    }

    @Override
    protected void destroyVideo() {

    }
}
