/*
 * Wraps PubNative interstitials and videos as full-screen ads, both loaded with the app token read
 * once at construction and the ad space id. Each load stores its ad in mAd1 only when loading
 * finishes, and reports through onAmrReady, onAmrFail, onAmrDismiss and onAmrClick. Video also
 * reports onAmrComplete when playback finishes. Show and destroy cast mAd1 to one specific type,
 * so they must follow a successful load of the same kind.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import net.pubnative.library.interstitial.PubnativeInterstitial;
import net.pubnative.library.video.PubnativeVideo;

public class PrineRelPubnativeFullScreenAdapter extends PrineRelFullScreenInterface {

    private String initId;

    public PrineRelPubnativeFullScreenAdapter(PrineRelBannerResponseItem response) {
        super(response);

        isSingleton = false;
        isSingletonForIntAndRewardedBoth = false;

        // The token is read once here, so a change to the "PUBNATIVE" init ids after construction
        // is not seen by this adapter's loads.
        initId = PrineRel.getInstance().getInitId("PUBNATIVE")[0];
    }

    @Override
    protected void loadInterstitial() {
        final PubnativeInterstitial interstitial = new PubnativeInterstitial();
        interstitial.setListener(new PubnativeInterstitial.Listener() {
            @Override
            public void onPubnativeInterstitialLoadFinish(PubnativeInterstitial pubnativeInterstitial) {
                mAd1 = interstitial;
                onAmrReady();
            }

            @Override
            public void onPubnativeInterstitialLoadFail(PubnativeInterstitial pubnativeInterstitial, Exception e) {
                onAmrFail();
            }

            @Override
            public void onPubnativeInterstitialShow(PubnativeInterstitial pubnativeInterstitial) {

            }

            @Override
            public void onPubnativeInterstitialHide(PubnativeInterstitial pubnativeInterstitial) {
                onAmrDismiss();
            }

            @Override
            public void onPubnativeInterstitialClick(PubnativeInterstitial pubnativeInterstitial) {
                onAmrClick();
            }

            @Override
            public void onPubnativeInterstitialImpressionConfirmed(PubnativeInterstitial pubnativeInterstitial) {

            }
        });
        interstitial.load(mActivity.get(), initId, mBannerResponseItem.AdSpaceId);
    }

    @Override
    protected void loadVideo() {
        final PubnativeVideo video = new PubnativeVideo();
        video.setListener(new PubnativeVideo.Listener() {
            @Override
            public void onPubnativeVideoLoadFinish(PubnativeVideo pubnativeVideo) {
                // Interstitial and video share mAd1, so whichever finished loading last is the one
                // that show and destroy act on.
                mAd1 = video;
                onAmrReady();
            }

            @Override
            public void onPubnativeVideoLoadFail(PubnativeVideo pubnativeVideo, Exception e) {
                onAmrFail();
            }

            @Override
            public void onPubnativeVideoShow(PubnativeVideo pubnativeVideo) {

            }

            @Override
            public void onPubnativeVideoStart(PubnativeVideo pubnativeVideo) {

            }

            @Override
            public void onPubnativeVideoFinish(PubnativeVideo pubnativeVideo) {
                // Reaching the end of the video reports completion separately from the later hide,
                // which reports dismissal.
                onAmrComplete();
            }

            @Override
            public void onPubnativeVideoHide(PubnativeVideo pubnativeVideo) {
                onAmrDismiss();
            }

            @Override
            public void onPubnativeVideoClick(PubnativeVideo pubnativeVideo) {
                onAmrClick();
            }
        });
        video.load(mActivity.get(), initId, mBannerResponseItem.AdSpaceId);
    }

    @Override
    protected void showInterstitial() {
        ((PubnativeInterstitial)mAd1).show();
    }

    @Override
    protected void showVideo() {
        ((PubnativeVideo)mAd1).show();
    }

    @Override
    protected void destroyInterstitial() {
        ((PubnativeInterstitial)mAd1).destroy();
    }

    @Override
    protected void destroyVideo() {
        ((PubnativeVideo)mAd1).destroy();
    }
}
