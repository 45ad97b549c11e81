/*
 * Wraps PubNative as a banner source with two paths: a feed banner whose own view is shown, and a
 * native ad whose fields are copied into a caller-supplied layout. Both loads use the first init
 * id stored under "PUBNATIVE". Each returns true as soon as its request starts and reports the
 * outcome later through onAmrReady or onAmrFail. mAd holds a PubnativeFeedBanner after a banner
 * load and a PubnativeAdModel after a native load, and each getter casts it back to the matching
 * type.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrinerelImageLoader;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.List;

import net.pubnative.library.feed.banner.PubnativeFeedBanner;
import net.pubnative.library.request.PubnativeRequest;
import net.pubnative.library.request.model.PubnativeAdModel;

public class PrineRelPubnativeBannerAdapter extends PrineRelBannerInterface {

    public PrineRelPubnativeBannerAdapter(PrineRelBannerResponseItem response) {
        super(response);
    }

    @Override
    public boolean loadBanner(final WeakReference<Activity> activityRef) {
        final PubnativeFeedBanner banner = new PubnativeFeedBanner();
        banner.setListener(new PubnativeFeedBanner.Listener() {
            @Override
            public void onPubnativeFeedBannerLoadFinish(PubnativeFeedBanner pubnativeFeedBanner) {
                // The banner is stored only once it has finished loading, so getBannerAdView
                // depends on this callback having run.
                mAd = banner;
                onAmrReady();
            }

            @Override
            public void onPubnativeFeedBannerLoadFailed(PubnativeFeedBanner pubnativeFeedBanner, Exception e) {
                onAmrFail();
            }

            @Override
            public void onPubnativeFeedBannerImpressionConfirmed(PubnativeFeedBanner pubnativeFeedBanner) {

            }

            @Override
            public void onPubnativeFeedBannerClick(PubnativeFeedBanner pubnativeFeedBanner) {
                onAmrClick();
            }
        });

        String applicationAppId = PrineRel.getInstance().getInitId("PUBNATIVE")[0];

        banner.load(activityRef.get(), applicationAppId, mBannerResponseItem.AdSpaceId);
        // True means the load was started, not that it succeeded.
        return true;
    }

    @Override
    protected boolean loadNative(final WeakReference<Activity> activityRef) {
        PubnativeRequest request = new PubnativeRequest();
        request.setParameter("apptoken", PrineRel.getInstance().getInitId("PUBNATIVE")[0]);
        request.setParameter("zoneid", mBannerResponseItem.AdSpaceId);
        request.setParameterArray("af",  new String[]{"title","description","cta","rating","icon","banner","vast2"});

        request.start(activityRef.get(), new PubnativeRequest.Listener() {
            @Override
            public void onPubnativeRequestSuccess(PubnativeRequest request, List<PubnativeAdModel> ads) {
                // Only the first returned ad is kept; a null or empty list counts as a failure.
                if (ads != null && ads.size() > 0) {
                    mAd = ads.get(0);
                    onAmrReady();
                }
                else
                {
                    onAmrFail();
                }
            }

            @Override
            public void onPubnativeRequestFailed(PubnativeRequest request, Exception error) {
                onAmrFail();
            }
        });

        return true;
    }

    @Override
    protected View getBannerAdView(WeakReference<Activity> activityRef) {
        return ((PubnativeFeedBanner)mAd).getView();
    }

    @Override
    protected View getNativeAdView(LayoutInflater inflater, PrineRelViewBinder prineRelViewBinder, WeakReference<Activity> activityRef) {
        final View aview = inflater.inflate(prineRelViewBinder.layoutId, null);
        final PubnativeAdModel ad = (PubnativeAdModel)mAd;

        // The icon URL goes to the icon view, and the banner URL is passed to the shared image
        // loader with both the back and main image views.
        PrinerelImageLoader.getInstance().loadAdIcon(ad.getIconUrl(), prineRelViewBinder.rounded, (ImageView)aview.findViewById(prineRelViewBinder.iconImageId));
        PrinerelImageLoader.getInstance().loadAdCover(ad.getBannerUrl(),  prineRelViewBinder.rounded, (ImageView)aview.findViewById(prineRelViewBinder.backImageId), (ImageView)aview.findViewById(prineRelViewBinder.mainImageId));
        // The description is set only if the layout has a text view. Title and call-to-action
        // views must exist, since they are cast and set without a check.
        if(aview.findViewById(prineRelViewBinder.textId)!=null){
            ((TextView) aview.findViewById(prineRelViewBinder.textId)).setText(ad.getDescription());
        }
        ((TextView) aview.findViewById(prineRelViewBinder.titleId)).setText(ad.getTitle());
        ((TextView) aview.findViewById(prineRelViewBinder.callToActionId)).setText(ad.getCtaText());
        // Tracking on the whole inflated view forwards clicks to onAmrClick; impressions and offer
        // opens are not reported.
        ad.startTracking(aview, new PubnativeAdModel.Listener() {
            @Override
            public void onPubnativeAdModelImpression(PubnativeAdModel pubnativeAdModel, View view) {

            }

            @Override
            public void onPubnativeAdModelClick(PubnativeAdModel pubnativeAdModel, View view) {
                onAmrClick();
            }

            @Override
            public void onPubnativeAdModelOpenOffer(PubnativeAdModel pubnativeAdModel) {

            }
        });
        return aview;
    }
}
