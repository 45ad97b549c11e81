/*
 * Adapts NativeX ads to the PrineRel full-screen interface. Interstitial, video and offerwall all
 * use the same fetch and show calls on MonetizationManager. loadInterstitial fetches an ad for the
 * AdSpaceId using the first NATIVEX init id. showInterstitial shows the ad only when
 * MonetizationManager reports it ready. Events map onto onAmrReady, onAmrFail, onAmrDismiss,
 * onAmrClick and onAmrComplete, and any other event is ignored.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import com.nativex.monetization.MonetizationManager;
import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.listeners.OnAdEventV2;
import com.nativex.monetization.mraid.AdInfo;

public class PrineRelNativexFullScreenAdapter extends PrineRelFullScreenInterface {


    public PrineRelNativexFullScreenAdapter(PrineRelBannerResponseItem banner) {
        super(banner);
        isSingleton = true;
        this.isSingletonForIntAndRewardedBoth = true;
    }

    @Override
    protected void loadInterstitial() {
        // The app id is element 0 of PrineRel's NATIVEX init ids, so at least one id must be
        // configured or the array access throws.
        MonetizationManager.fetchAdStateless(mActivity.get(), PrineRel.getInstance().getInitId("NATIVEX")[0], mBannerResponseItem.AdSpaceId, new OnAdEventV2() {

            @Override
            public void onEvent(AdEvent adEvent, AdInfo adInfo, String message) {

                switch (adEvent) {
                    // ALREADY_FETCHED also counts as ready, so fetching a placement that already
                    // holds an ad still reports success.
                    case ALREADY_FETCHED:
                    case FETCHED:
                        onAmrReady();
                        break;
                    // An error, an expired ad and no ad all end in onAmrFail.
                    case ERROR:
                    case EXPIRED:
                    case NO_AD:
                        onAmrFail();
                        break;

                    default:
                        break;
                }
            }
        });

    }

    @Override
    protected void showInterstitial() {

        // When no ad is ready nothing is shown and no callback fires, so the caller gets neither a
        // dismiss nor a failure.
        if (MonetizationManager.isAdReady(mBannerResponseItem.AdSpaceId)) {
            MonetizationManager.showReadyAd(mActivity.get(), mBannerResponseItem.AdSpaceId, new OnAdEventV2() {

                @Override
                public void onEvent(AdEvent adEvent, AdInfo adInfo, String message) {

                    switch (adEvent) {
                        case DISMISSED:
                            onAmrDismiss();
                            break;
                        // Leaving the app is the only event treated as a click.
                        case USER_NAVIGATES_OUT_OF_APP:
                            onAmrClick();
                            break;
                        case VIDEO_COMPLETED:
                            onAmrComplete();
                            break;
                        default:
                            break;
                    }

                }
            });
        }
    }

    @Override
    protected void destroyInterstitial() {

    }

    @Override
    protected void loadVideo() {
        // Video and offerwall reuse the interstitial fetch and show, so all three formats go
        // through the same MonetizationManager calls for this AdSpaceId.
        loadInterstitial();
    }

    @Override
    protected void showVideo() {
        showInterstitial();
    }

    @Override
    protected void destroyVideo() {

    }

    @Override
    protected void loadOfferwall() {
        loadInterstitial();
    }

    @Override
    protected void showOfferwall() {
        showInterstitial();
    }

}
