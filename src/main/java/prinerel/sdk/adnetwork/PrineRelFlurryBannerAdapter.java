/*
 * Adapts the Flurry ads library to PrineRel's banner interface, with a 50 dp banner path and a
 * native-ad path. loadBanner and loadNative each start an asynchronous fetch and return true at
 * once. The listener callbacks store the loaded object in the inherited mAd field and report
 * through onAmrReady, onAmrFail or onAmrClick. The banner path stores an Object array of container
 * and banner, while the native path stores the FlurryAdNative itself. So getBannerAdView and
 * destroyBanner, or getNativeAdView and destroyNative, work only after the matching load has
 * reported ready. AdChoices handling only shows or hides a prebuilt ad_flurry container.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.R;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelUtil;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flurry.android.ads.FlurryAdBanner;
import com.flurry.android.ads.FlurryAdBannerListener;
import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeListener;

import java.lang.ref.WeakReference;

public class PrineRelFlurryBannerAdapter extends PrineRelBannerInterface {

    public PrineRelFlurryBannerAdapter(PrineRelBannerResponseItem item) {
        super(item);
    }

    @Override
    public boolean loadBanner(final WeakReference<Activity> activity) {
        // The container uses the application context, spans the full width and is 50 dp high. It
        // must exist before the banner is created because Flurry renders into it.
        final LinearLayout layout = new LinearLayout(PrineRel.getInstance().getContext().getApplicationContext());
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, PrineRelUtil.getDip(50)));
        layout.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

        // The weak activity reference is read only here. The banner is bound to the container and
        // to the placement id from the response item.
        final FlurryAdBanner ad = new FlurryAdBanner(activity.get(), layout, mBannerResponseItem.AdSpaceId);
        ad.setListener(new FlurryAdBannerListener() {

            @Override
            public void onFetched(FlurryAdBanner banner) {
                // Slot 0 holds the view that getBannerAdView returns and slot 1 the banner that
                // destroyBanner destroys. Swapping them breaks both casts.
                mAd = new Object[] {layout, ad};
                // Readiness is reported only after mAd is set, so a caller reacting to it can
                // already fetch the view.
                onAmrReady();
            }

            @Override
            public void onError(FlurryAdBanner banner, FlurryAdErrorType errorType, int errorCode) {
                // mAd is left as it was, so nothing is stored for a failed fetch.
                onAmrFail();
            }

            @Override
            public void onClicked(FlurryAdBanner banner) {
                onAmrClick();
            }

            // This and the other empty callbacks are not forwarded to PrineRel.
            @Override
            public void onAppExit(FlurryAdBanner banner) {

            }

            @Override
            public void onCloseFullscreen(FlurryAdBanner banner) {

            }

            @Override
            public void onRendered(FlurryAdBanner banner) {

            }

            @Override
            public void onShowFullscreen(FlurryAdBanner banner) {

            }

            @Override
            public void onVideoCompleted(FlurryAdBanner banner) {

            }
        });
        // fetchAndDisplayAd both fetches and renders into the container. Returning true only means
        // the request started, not that an ad loaded.
        ad.fetchAndDisplayAd();
        return true;
    }

    @Override
    protected boolean loadNative(final WeakReference<Activity> activity) {

        // Native ads are created from the application context with the same placement id. No
        // activity is needed on this path.
        final FlurryAdNative ad = new FlurryAdNative(PrineRel.getInstance().getContext().getApplicationContext(), mBannerResponseItem.AdSpaceId);
        ad.setListener(new FlurryAdNativeListener() {

            @Override
            public void onAppExit(FlurryAdNative nativeAd) {

            }

            @Override
            public void onClicked(FlurryAdNative nativeAd) {
                onAmrClick();
            }

            @Override
            public void onCloseFullscreen(FlurryAdNative nativeAd) {

            }

            @Override
            public void onCollapsed(FlurryAdNative nativeAd) {

            }

            @Override
            public void onError(FlurryAdNative nativeAd, FlurryAdErrorType errorType, int errorCode) {
                // The tracking view is detached before the failure is reported.
                nativeAd.removeTrackingView();
                onAmrFail();
            }

            @Override
            public void onExpanded(FlurryAdNative nativeAd) {

            }

            @Override
            public void onFetched(FlurryAdNative nativeAd) {
                // The native object itself is stored, not an array, which is why the native
                // methods cast mAd straight to FlurryAdNative.
                mAd = nativeAd;
                onAmrReady();
            }

            @Override
            public void onImpressionLogged(FlurryAdNative nativeAd) {

            }

            @Override
            public void onShowFullscreen(FlurryAdNative nativeAd) {

            }
        });
        // fetchAd only fetches. No view exists until getNativeAdView inflates the binder layout.
        ad.fetchAd();

        return true;
    }

    /**
     * The tracking view is removed before destroy so the inflated view stops being tracked. This
     * requires mAd to hold the native ad; a banner array here throws ClassCastException.
     */
    @Override
    protected void destroyNative() {
        ((FlurryAdNative)mAd).removeTrackingView();
        ((FlurryAdNative)mAd).destroy();
    }

    @Override
    protected View getBannerAdView(WeakReference<Activity> activity) {
        // Slot 0 of the array stored in onFetched is the LinearLayout container, not the
        // FlurryAdBanner.
        return (View)((Object[])mAd)[0];
    }

    /**
     * Slot 1 of the same array holds the banner. A native ad in mAd fails the Object[] cast.
     */
    @Override
    protected void destroyBanner() {
        ((FlurryAdBanner)((Object[])mAd)[1]).destroy();
    }

    @Override
    protected View getNativeAdView(LayoutInflater inflater, PrineRelViewBinder binder, WeakReference<Activity> activity) {
        FlurryAdNative nativeAd = (FlurryAdNative)mAd;
        // The layout is inflated with no parent, so the caller decides where the view is attached.
        View view = inflater.inflate(binder.layoutId, null);

        // Asign Ad Icon
        if (nativeAd.getAsset("secImage") != null) {
            // The same "secImage" asset fills both the icon view and, further down, the back image
            // view.
            ImageView imageView = (ImageView) view.findViewById(binder.iconImageId);
            nativeAd.getAsset("secImage").loadAssetIntoView(imageView);
        }

        // Asign Ad Back Image
        ImageView imageView = (ImageView) view.findViewById(binder.backImageId);
        if (imageView != null && nativeAd.getAsset("secImage") != null) {
            nativeAd.getAsset("secImage").loadAssetIntoView(imageView);
        }

        // Asign Ad Main Image

        imageView = (ImageView) view.findViewById(binder.mainImageId);
        // The main image prefers "secHqImage" and falls back to "secThumbnailImage". If neither
        // asset exists, the view keeps whatever the layout gave it.
        if(imageView != null) {
            if (nativeAd.getAsset("secHqImage") != null) {
                nativeAd.getAsset("secHqImage").loadAssetIntoView(imageView);
            } else if (nativeAd.getAsset("secThumbnailImage") != null) {
                nativeAd.getAsset("secThumbnailImage").loadAssetIntoView(imageView);
            }
        }

        // Asign Ad Description
        if (nativeAd.getAsset("summary") != null)
        {
            // Summary and source are filled only when both the asset and its view exist, so
            // layouts may omit these views.
            TextView tv = (TextView) view.findViewById(binder.textId);
            if(tv != null){
                nativeAd.getAsset("summary").loadAssetIntoView(tv);
            }
        }

        // Asign Ad Provider
        if (nativeAd.getAsset("source") != null)
        {
            TextView tv = (TextView) view.findViewById(binder.attributionId);
            if(tv != null){
                nativeAd.getAsset("source").loadAssetIntoView(tv);
            }
        }

        // Asign Ad Title
        if (nativeAd.getAsset("headline") != null){
            // Headline and call-to-action assets are loaded straight into the looked-up views.
            TextView tv = (TextView) view.findViewById(binder.titleId);
            nativeAd.getAsset("headline").loadAssetIntoView(tv);
        }

        // Asign Ad CallToAction
        if (nativeAd.getAsset("callToAction") != null) {
            TextView tv = (TextView)view.findViewById(binder.callToActionId);
            nativeAd.getAsset("callToAction").loadAssetIntoView(tv);
        }

        // Register View
        nativeAd.setTrackingView(view);

        // Before returning, the whole inflated view was registered as the tracking view, so it is
        // what Flurry tracks for this ad. destroyNative and the error callback remove it again.
        return view;
    }

    @Override
    public void addAdChoivesView(View backgroundView, PrineRelViewBinder binder) {
        // ad_flurry must exist in backgroundView's layout; otherwise findViewById returns null and
        // setVisibility throws.
        LinearLayout ad_flurry = (LinearLayout) backgroundView.findViewById(R.id.ad_flurry);
        ad_flurry.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeAdChoicesView(View backgroundView) {
        // GONE rather than INVISIBLE, so the hidden container takes no space.
        LinearLayout ad_flurry = (LinearLayout) backgroundView.findViewById(R.id.ad_flurry);
        ad_flurry.setVisibility(View.GONE);
    }

}
