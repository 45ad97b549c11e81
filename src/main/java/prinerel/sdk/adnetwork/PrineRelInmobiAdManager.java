/*
 * Shares one InMobi interstitial listener between PrineRel's full-screen interface and the
 * InMobiInterstitial objects this manager creates. The caller sets the interface, then gets ads
 * from getInterstitialAd; each new ad is given the cached listener. That listener reads the
 * manager's mFullScreenInterface field at the moment each event fires, so the interface that is
 * set then receives ready, fail, click, dismiss and complete. After destroy, that field is null
 * and the events are dropped. The next getAdListener call then builds a fresh listener.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRelLog;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;

import android.app.Activity;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;

import java.util.Map;

public class PrineRelInmobiAdManager {

    /**
     * Only the most recent ad from getInterstitialAd; an earlier one is replaced without being
     * torn down here.
     */
    private InMobiInterstitial mInterstitialAd;
    private InMobiInterstitial.InterstitialAdListener2 mInmobiAdListener;
    /**
     * Target of every forwarded event; null both before setFullScreenInterface is called and after
     * destroy.
     */
    private PrineRelFullScreenInterface mFullScreenInterface;

    public void setFullScreenInterface(PrineRelFullScreenInterface fullScreenInterface) {
        this.mFullScreenInterface = fullScreenInterface;
    }

    /**
     * Built once and reused for every interstitial until destroy. The callbacks read
     * mFullScreenInterface when they fire, so it must be set before any load; after destroy they
     * are ignored.
     */
    public InMobiInterstitial.InterstitialAdListener2 getAdListener() {

        if (mInmobiAdListener != null) {
            return mInmobiAdListener;
        }

        mInmobiAdListener = new InMobiInterstitial.InterstitialAdListener2() {

            @Override
            public void onAdWillDisplay(InMobiInterstitial interstitialAd) {

            }

            @Override
            public void onAdDisplayed(InMobiInterstitial interstitialAd) {

            }

            @Override
            public void onAdDisplayFailed(InMobiInterstitial interstitialAd) {
                // A display failure is reported the same way as a load failure.
                if (mFullScreenInterface == null) return;
                mFullScreenInterface.onAmrFail();
            }

            @Override
            public void onAdDismissed(InMobiInterstitial interstitialAd) {
                if (mFullScreenInterface == null) return;
                mFullScreenInterface.onAmrDismiss();
            }

            @Override
            public void onAdInteraction(InMobiInterstitial interstitialAd, Map<Object, Object> params) {
                if (mFullScreenInterface == null) return;
                // Any interaction event counts as a click, whatever the params map holds.
                mFullScreenInterface.onAmrClick();
            }

            @Override
            public void onAdRewardActionCompleted(InMobiInterstitial interstitialAd, Map<Object, Object> rewards) {
                if (mFullScreenInterface == null) return;
                // The rewards map is not read; only the fact of completion is passed on.
                mFullScreenInterface.onAmrComplete();
            }

            @Override
            public void onUserLeftApplication(InMobiInterstitial interstitialAd) {

            }

            @Override
            public void onAdLoadSucceeded(InMobiInterstitial interstitialAd) {
                if (mFullScreenInterface == null) return;
                // A successful load whose ad is not yet ready is still treated as a failure, so
                // onAmrReady is only reached with an ad that can be shown.
                if (interstitialAd.isReady()) {
                    // The ad is written straight into the interface's mAd1, which its show and
                    // destroy steps then use.
                    mFullScreenInterface.mAd1 = interstitialAd;
                    mFullScreenInterface.onAmrReady();
                } else {
                    mFullScreenInterface.onAmrFail();
                }
            }

            @Override
            public void onAdLoadFailed(InMobiInterstitial interstitialAd, InMobiAdRequestStatus inMobiAdRequestStatus) {
                if (mFullScreenInterface == null) return;
                // The SDK's reason is only logged; the interface gets the same plain failure as
                // for any other cause.
                PrineRelLog.log("INMOBI fail reason : " + inMobiAdRequestStatus.getMessage());
                mFullScreenInterface.onAmrFail();
            }

            @Override
            public void onAdReceived(InMobiInterstitial interstitialAd) {

            }
        };

        return mInmobiAdListener;
    }

    public InMobiInterstitial getInterstitialAd(Activity activity, long placementId) {
        // Each call makes a new ad but reuses the one cached listener, so events from this ad and
        // from earlier ones all go to the current interface.
        mInterstitialAd = new InMobiInterstitial(activity, placementId, getAdListener());
        return mInterstitialAd;
    }

    public void destroy() {
        mFullScreenInterface = null;
        // Dropping the cached listener makes the next getAdListener build a new one.
        mInmobiAdListener = null;
        mInterstitialAd = null;
    }

}
