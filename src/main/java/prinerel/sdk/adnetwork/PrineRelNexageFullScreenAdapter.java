/*
 * Wraps a Millennial Media interstitial as a full-screen ad; video is not supported and its
 * methods do nothing. loadInterstitial creates the ad, registers a listener and starts the load.
 * The listener stores the ad in mAd1 once it is ready and maps load, show and expiry failures to
 * onAmrFail, closing to onAmrDismiss and clicks to onAmrClick. showInterstitial shows whatever
 * mAd1 holds, so it depends on a prior successful load.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRelLog;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import com.millennialmedia.InterstitialAd;

public class PrineRelNexageFullScreenAdapter extends PrineRelFullScreenInterface {

    public PrineRelNexageFullScreenAdapter(PrineRelBannerResponseItem response) {
        super(response);
        isSingleton = false;
        isSingletonForIntAndRewardedBoth = false;
    }

    @Override
    protected void loadInterstitial()  {
        try {
            final InterstitialAd ad = InterstitialAd.createInstance(mBannerResponseItem.AdSpaceId);
            ad.setListener(new InterstitialAd.InterstitialListener() {
                @Override
                public void onLoaded(InterstitialAd interstitialAd) {
                    // A load callback alone is not enough; the ad must also report ready,
                    // otherwise the load counts as failed.
                    if (interstitialAd.isReady()) {
                        try {
                            mAd1 = ad;
                            onAmrReady();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        onAmrFail();
                    }
                }

                @Override
                public void onLoadFailed(InterstitialAd interstitialAd, InterstitialAd.InterstitialErrorStatus interstitialErrorStatus) {
                    onAmrFail();
                }

                @Override
                public void onShowFailed(InterstitialAd interstitialAd, InterstitialAd.InterstitialErrorStatus interstitialErrorStatus) {
                    // A failure to show is reported through the same failure callback as a failure
                    // to load.
                    onAmrFail();
                }

                @Override
                public void onShown(InterstitialAd interstitialAd) {}

                @Override
                public void onClosed(InterstitialAd interstitialAd) {
                   onAmrDismiss();
                }

                @Override
                public void onExpired(InterstitialAd interstitialAd) {
                    onAmrFail();
                }

                @Override
                public void onClicked(InterstitialAd interstitialAd) {
                    onAmrClick();
                }

                @Override
                public void onAdLeftApplication(InterstitialAd interstitialAd) {}
            });
            // Setup exceptions are logged and fail the load.
            ad.load(mActivity.get(), null);
        } catch (Exception e) {
            PrineRelLog.log("Nexage/Millenial throws exception = " + e.getMessage());
            onAmrFail();
        }

    }

    @Override
    protected void loadVideo() {

    }

    @Override
    protected void showInterstitial() {
        try {
            ((InterstitialAd)mAd1).show(mActivity.get(), null);
        } catch (Exception e) {
            // A show exception is only logged; no failure or dismiss callback follows.
            PrineRelLog.log("Nexage/Millenial throws exception = " + e.getMessage());
        }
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
