/*
 * Adapts MoPub interstitials and rewarded videos to the PrineRel full-screen interface. An
 * interstitial is a MoPubInterstitial object kept in mAd1, while a rewarded video goes through
 * MoPub's static rewarded video calls keyed by the AdSpaceId. Both constructors turn on HTTPS when
 * configured and set the base class singleton flags the same way. Results flow back through
 * onAmrReady, onAmrFail, onAmrClick and onAmrDismiss, plus onAmrComplete for finished videos.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.PrineRelSDKSettings;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import com.mopub.common.MediationSettings;
import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.mopub.network.Networking;

import java.util.Set;

public class PrineRelMopubFullScreenAdapter extends PrineRelFullScreenInterface {

    public PrineRelMopubFullScreenAdapter(PrineRelBannerResponseItem banner) {
        super(banner);
        if (PrineRel.getInstance().getConfiguration().useHttps())
            Networking.useHttps(true);
        isSingleton = true;
        this.isSingletonForIntAndRewardedBoth = false;
    }

    public PrineRelMopubFullScreenAdapter(PrineRelBannerResponseItem banner, PrineRelBannerInterface nativeBanner) {
        // Same setup as the single-argument constructor, with the extra nativeBanner passed on to
        // the base class.
        super(banner, nativeBanner);
        if (PrineRel.getInstance().getConfiguration().useHttps())
            Networking.useHttps(true);
        isSingleton = true;
        this.isSingletonForIntAndRewardedBoth = false;
    }

    @Override
    protected void loadInterstitial() {
        // The interstitial is created on PrineRel's current Activity rather than the stored
        // mActivity.
        final MoPubInterstitial ad = new MoPubInterstitial(PrineRel.getInstance().getActivity(), mBannerResponseItem.AdSpaceId);
        ad.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                // Even after the loaded callback, only an ad that reports isReady is stored in
                // mAd1 and reported ready; otherwise the load counts as failed.
                if (ad.isReady()) {
                    mAd1 = ad;
                    onAmrReady();
                } else {
                    onAmrFail();
                }
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                // Any exception from destroy is only printed, so onAmrFail is still reached.
                try {
                    ad.destroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onAmrFail();
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial interstitial) {

            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial interstitial) {
                onAmrClick();
            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                onAmrDismiss();
            }
        });

        String keywords = "";
        if ((keywords = PrineRelSDKSettings.getMopubKeywords()).length() > 0) {
            ad.setKeywords(keywords);
        }
        ad.load();
    }

    @Override
    protected void showInterstitial() {
        ((MoPubInterstitial) mAd1).show();
    }

    @Override
    protected void destroyInterstitial() {
        ((MoPubInterstitial) mAd1).destroy();
    }

    @Override
    protected void loadVideo() {
        // MoPub.onCreate runs with the stored Activity before any rewarded load, so
        // mActivity.get() must be non-null.
        MoPub.onCreate(mActivity.get());
        // The listener is set through a static call rather than on an ad object, and its callbacks
        // ignore adUnitId. This adapter therefore reports every rewarded event it receives.
        MoPubRewardedVideos.setRewardedVideoListener(new MoPubRewardedVideoListener() {
            @Override
            public void onRewardedVideoPlaybackError(String adUnitId, MoPubErrorCode errorCode) {
                // A playback error counts as a failure, the same as a load failure.
                onAmrFail();
            }

            @Override
            public void onRewardedVideoStarted(String adUnitId) {

            }

            @Override
            public void onRewardedVideoLoadSuccess(String adUnitId) {
                onAmrReady();
            }

            @Override
            public void onRewardedVideoLoadFailure(String adUnitId, MoPubErrorCode errorCode) {
                onAmrFail();
            }

            @Override
            public void onRewardedVideoClosed(String adUnitId) {
                onAmrDismiss();
            }

            @Override
            public void onRewardedVideoCompleted(Set<String> adUnitIds, MoPubReward reward) {
                // Completion is reported as onAmrComplete; the reward object and the unit ids are
                // not used.
                onAmrComplete();
            }

            @Override
            public void onRewardedVideoClicked(String adUnitId) {
                onAmrClick();
            }

        });
        // No mediation settings are passed with the request.
        MoPubRewardedVideos.loadRewardedVideo(mBannerResponseItem.AdSpaceId, new MediationSettings[]{});
    }

    @Override
    protected void showVideo() {
        // Videos are shown by AdSpaceId and nothing is kept in mAd1 for them, which is why
        // destroyVideo has nothing to release.
        MoPubRewardedVideos.showRewardedVideo(mBannerResponseItem.AdSpaceId);
    }

    @Override
    protected void destroyVideo() {

    }
}
