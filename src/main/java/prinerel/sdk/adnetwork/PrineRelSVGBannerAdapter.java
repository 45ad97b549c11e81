/*
 * Shows a SeventynineAdSDK performance ad as a PrineRel banner. Each loadBanner call creates its
 * own SDK instance, registers a listener and requests a "banner" ad for AdSpaceId. On load, the
 * SDK renders into a new RelativeLayout that becomes mAd and is what getBannerAdView returns. Load
 * failures, errors and empty fills all report fail, and ad clicks report click.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;

import seventynine.sdk.SeventynineAdSDK;

public class PrineRelSVGBannerAdapter extends PrineRelBannerInterface {

    public PrineRelSVGBannerAdapter(PrineRelBannerResponseItem data) {

        super(data);
    }

    @Override
    protected boolean loadBanner(final WeakReference<Activity> activity) {
        // Declared final so the load callback can render with the same instance that fetched the
        // ad.
        final SeventynineAdSDK seventynineAdSDK = new SeventynineAdSDK();
        seventynineAdSDK.setCallbackListener(new SeventynineAdSDK.SeventynineCallbackListener() {
            @Override
            public void onPerformanceAdLoad() {
                // The container is built from the PrineRel context, not the activity. The SDK fills
                // it before it is stored in mAd and reported ready.
                RelativeLayout bannerView = new RelativeLayout(PrineRel.getInstance().getContext());
                seventynineAdSDK.showNativeOrBannerAd(bannerView);
                mAd = bannerView;
                onAmrReady();
            }

            @Override
            public void onPerformanceAdLoadFail(int i, String s) {
                onAmrFail();
            }

            // Playback lifecycle events have no banner meaning here and are ignored. Only the
            // load, click and failure callbacks reach PrineRel.
            @Override
            public void onAdStarted() {

            }

            @Override
            public void onSkipEnable() {

            }

            @Override
            public void onAdFinished() {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onAdClick() {
                onAmrClick();
            }

            @Override
            public void onErrorReceived() {
                onAmrFail();
            }

            @Override
            public void onNoAdToShow() {
                onAmrFail();
            }
        });
        // The activity is read at request time. True is returned once the request is issued,
        // before any callback.
        seventynineAdSDK.loadPerformanceAd(mBannerResponseItem.AdSpaceId, activity.get(), "banner", "banner");
        return true;
    }

    @Override
    protected View getBannerAdView(WeakReference<Activity> activity) {
        return (RelativeLayout) mAd;
    }
}
