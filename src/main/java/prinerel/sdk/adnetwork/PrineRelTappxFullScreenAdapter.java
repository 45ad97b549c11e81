/*
 * Wraps a Tappx interstitial for the shared full-screen base class: loadInterstitial builds the ad
 * and an AdRequest with targeting from the PrineRel singleton, and the Tappx listener relays load,
 * failure, click and dismiss back through the onAmr callbacks. The loaded ad is stored in mAd1
 * only after a successful load, so showInterstitial and destroyInterstitial depend on that load
 * having succeeded first. The video methods have empty bodies.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import com.tappx.sdk.android.AdRequest;
import com.tappx.sdk.android.TappxAdError;
import com.tappx.sdk.android.TappxInterstitial;
import com.tappx.sdk.android.TappxInterstitialListener;

public class PrineRelTappxFullScreenAdapter extends PrineRelFullScreenInterface {

    public PrineRelTappxFullScreenAdapter(PrineRelBannerResponseItem responseItem) {
        super(responseItem);
        isSingleton = false;
        isSingletonForIntAndRewardedBoth = false;
    }

    @Override
    protected void loadInterstitial() {
        final TappxInterstitial ad = new TappxInterstitial(mActivity.get(), mBannerResponseItem.AdSpaceId);
        // Auto-show is off so the loaded ad waits in mAd1 until the base class calls
        // showInterstitial.
        ad.setAutoShowWhenReady(false);
        ad.setListener(new TappxInterstitialListener() {
            @Override
            public void onInterstitialLoaded(TappxInterstitial interstitial) {
                // mAd1 is assigned only here, on success, so a failed load leaves it as it was.
                mAd1 = ad;
                onAmrReady();
            }

            @Override
            public void onInterstitialLoadFailed(TappxInterstitial interstitial, TappxAdError error) {
                onAmrFail();
            }

            @Override
            public void onInterstitialClicked(TappxInterstitial interstitial) {
                onAmrClick();
            }

            // Nothing is forwarded when the ad is shown; only click and dismiss reach the base
            // class after loading.
            @Override
            public void onInterstitialShown(TappxInterstitial interstitial) {

            }

            @Override
            public void onInterstitialDismissed(TappxInterstitial interstitial) {
                onAmrDismiss();
            }
        });

        AdRequest request = new AdRequest();

        // Gender code 0 maps to male and 1 to female; any other value sends the request without a
        // gender.
        switch (PrineRel.getInstance().getGender()) {
            case 0:
                request.gender(AdRequest.Gender.MALE);
                break;
            case 1:
                request.gender(AdRequest.Gender.FEMALE);
                break;
        }

        // Only positive ages are sent, so an age of 0 or below leaves age out of the request.
        if (PrineRel.getInstance().getAge() > 0)
            request.age(PrineRel.getInstance().getAge());

        // Keywords are added only when interests are set; null skips them.
        if (PrineRel.getInstance().getInterests() != null)
            request.keywords(PrineRel.getInstance().getInterests());

        ad.loadAd(request);
    }

    /**
     * Casts mAd1, so it relies on loadInterstitial having stored a TappxInterstitial there.
     */
    @Override
    protected void showInterstitial() {
        ((TappxInterstitial) mAd1).show();
    }

    @Override
    protected void loadVideo() {

    }

    @Override
    protected void showVideo() {

    }

    @Override
    protected void destroyInterstitial() {
        ((TappxInterstitial) mAd1).destroy();
    }

    @Override
    protected void destroyVideo() {

    }
}
