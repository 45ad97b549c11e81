/*
 * Adapts an Admixer interstitial to the PrineRel full-screen contract. loadInterstitial requests
 * the ad, and its listener stores the view in mAd1 and reports ready, fail, click or dismiss. The
 * show and destroy methods act on mAd1.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

public class PrineRelAdmixerFullScreenAdapter extends PrineRelFullScreenInterface {

    public PrineRelAdmixerFullScreenAdapter(PrineRelBannerResponseItem item) {
        super(item);
    }

    @Override
    public void loadInterstitial() {
        // Built on PrineRel's current activity. mAd1 is set only after a successful load.
        final net.admixer.sdk.InterstitialAdView adView = new net.admixer.sdk.InterstitialAdView(PrineRel.getInstance().getActivity());
        adView.setZoneID(mBannerResponseItem.AdSpaceId);
        adView.setAdListener(new net.admixer.sdk.AdListener() {
            @Override
            public void onAdLoaded(net.admixer.sdk.AdView ad) {
                mAd1 = adView;
                onAmrReady();
            }

            @Override
            public void onAdRequestFailed(net.admixer.sdk.AdView ad, net.admixer.sdk.ResultCode resultCode) {
                onAmrFail();
            }

            @Override
            public void onAdExpanded(net.admixer.sdk.AdView ad) {

            }

            // Collapsing the interstitial is what reports its dismissal; expanding reports
            // nothing.
            @Override
            public void onAdCollapsed(net.admixer.sdk.AdView ad) {
                onAmrDismiss();
            }

            @Override
            public void onAdClicked(net.admixer.sdk.AdView ad) {
                onAmrClick();
            }
        });
        adView.loadAd();
    }

    /**
     * Shows the view stored by onAdLoaded, so it must follow a ready report.
     */
    @Override
    public void showInterstitial() {
        ((net.admixer.sdk.InterstitialAdView) mAd1).show();
    }

    /**
     * Destroys that same stored view; like showing, it relies on mAd1 having been set.
     */
    @Override
    public void destroyInterstitial() {
        ((net.admixer.sdk.InterstitialAdView) mAd1).destroy();
    }
}
