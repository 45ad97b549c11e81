/*
 * Adapts MoPub banners and static native ads to the PrineRel banner interface. The constructor
 * turns on MoPub's HTTPS networking when the PrineRel configuration asks for it. loadBanner builds
 * a MoPubView and loadNative a MoPubNative request. Both add the device location when
 * PrineRelLocation has one and add MoPub keywords when the settings give a non-empty string, and
 * both report through onAmrReady, onAmrFail and onAmrClick. A native ad's view is built inside its
 * load callback and cached, so getNativeAdView just returns that cached view and destroyNative
 * clears it.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.PrineRelSDKSettings;
import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.R;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelLocation;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;
import com.mopub.network.Networking;

import java.lang.ref.WeakReference;
import java.util.EnumSet;

public class PrineRelMopubBannerAdapter extends PrineRelBannerInterface {

    /**
     * The view built from the loaded native ad. It is null until a native load succeeds and
     * becomes null again after destroyNative.
     */
    private View readyNativeAd;

    public PrineRelMopubBannerAdapter(PrineRelBannerResponseItem banner) {
        super(banner);
        if (PrineRel.getInstance().getConfiguration().useHttps())
            Networking.useHttps(true);
    }

    @Override
    public boolean loadBanner(WeakReference<Activity> activity) {
        MoPubView ad = new MoPubView(PrineRel.getInstance().getContext().getApplicationContext());
        ad.setAdUnitId(mBannerResponseItem.AdSpaceId);
        ad.setBannerAdListener(new MoPubView.BannerAdListener() {

            @Override
            public void onBannerLoaded(MoPubView banner) {
                // mAd is set only on success. getBannerAdView and destroyBanner cast it back to
                // MoPubView.
                mAd = ad;
                onAmrReady();
            }

            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                // The failed view is destroyed before the failure is reported, and mAd is not
                // assigned on this path.
                if (ad != null)
                    ad.destroy();
                onAmrFail();
            }

            @Override
            public void onBannerClicked(MoPubView banner) {
                onAmrClick();
            }

            @Override
            public void onBannerExpanded(MoPubView banner) {

            }

            @Override
            public void onBannerCollapsed(MoPubView banner) {

            }

        });

        // Location is added only when the location service has been started and has found a
        // position.
        if (PrineRelLocation.isStarted() && PrineRelLocation.getInstance().isFound())
            ad.setLocation(PrineRelLocation.getInstance().location());

        String keywords = "";
        // The assignment inside the condition reads the keywords once; they are applied only when
        // the string is non-empty.
        if ((keywords = PrineRelSDKSettings.getMopubKeywords()).length() > 0) {
            ad.setKeywords(keywords);
        }

        // With autorefresh off, each ad comes from an explicit loadAd call, one per loadBanner.
        ad.setAutorefreshEnabled(false);
        ad.loadAd();

        return true;
    }

    @Override
    protected boolean loadNative(final WeakReference<Activity> activity) {
        // The binder supplies the layout and view ids for both MoPub's ViewBinder and the prepared
        // view. Without it the load fails at once and returns false.
        if (mBinder == null) {
            onAmrFail();
            return false;

        }
        // The request is built on the Activity itself, so activity.get() must be non-null when
        // loading starts.
        MoPubNative moPubNative = new MoPubNative(activity.get(), mBannerResponseItem.AdSpaceId, new MoPubNative.MoPubNativeNetworkListener() {
            @Override
            public void onNativeLoad(final NativeAd nativeAd) {
                nativeAd.setMoPubNativeEventListener(new NativeAd.MoPubNativeEventListener() {
                    @Override
                    public void onImpression(View view) {
                    }

                    @Override
                    public void onClick(View view) {
                        onAmrClick();
                    }
                });
                // mAd must be set before prepareNativeAd, which reads it. The view is built next,
                // and only then is ready reported, so getNativeAdView already has a view to
                // return.
                mAd = nativeAd;
                readyNativeAd = prepareNativeAd(LayoutInflater.from(activity.get()), mBinder, activity);
                onAmrReady();
            }

            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
                onAmrFail();
            }
        });
        // Copies the PrineRel binder ids into MoPub's ViewBinder so the static renderer fills the
        // same layout that prepareNativeAd inflates.
        ViewBinder viewBinder = new ViewBinder.Builder(mBinder.layoutId)
                .titleId(mBinder.titleId)
                .textId(mBinder.textId)
                .iconImageId(mBinder.iconImageId)
                .mainImageId(mBinder.mainImageId)
                .callToActionId(mBinder.callToActionId)
                .build();

        moPubNative.registerAdRenderer(new MoPubStaticNativeAdRenderer(viewBinder));

        EnumSet<RequestParameters.NativeAdAsset> assets = EnumSet.of(RequestParameters.NativeAdAsset.TITLE, RequestParameters.NativeAdAsset.TEXT, RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT, RequestParameters.NativeAdAsset.MAIN_IMAGE, RequestParameters.NativeAdAsset.ICON_IMAGE, RequestParameters.NativeAdAsset.STAR_RATING);
        RequestParameters.Builder requestParameters = new RequestParameters.Builder().desiredAssets(assets);
        if (PrineRelLocation.isStarted() && PrineRelLocation.getInstance().isFound())
            requestParameters.location(PrineRelLocation.getInstance().location());
        String keywords = "";
        if ((keywords = PrineRelSDKSettings.getMopubKeywords()).length() > 0) {
            requestParameters.keywords(keywords);
        }
        // makeRequest only starts the load, so the true result means a request was made, not that
        // an ad arrived.
        moPubNative.makeRequest(requestParameters.build());

        return true;
    }

    @Override
    public void destroyBanner() {
        ((MoPubView) mAd).destroy();
    }

    @Override
    protected void pauseBanner() {

    }

    @Override
    protected void resumeBanner() {

    }

    @Override
    protected void destroyNative() {
        ((NativeAd) mAd).destroy();
        // Dropping the cached view makes getNativeAdView return null until another native load
        // succeeds.
        readyNativeAd = null;
    }

    @Override
    protected View getBannerAdView(WeakReference<Activity> activity) {
        return (View) mAd;
    }

    /**
     * Inflates the binder layout without a parent. The native ad then creates its view, renders
     * its assets into the inflated view and prepares it for impression and click tracking, and the
     * inflated view is what gets returned.
     */
    protected View prepareNativeAd(LayoutInflater inflater, PrineRelViewBinder binder, final WeakReference<Activity> activity) {
        View v = inflater.inflate(binder.layoutId, null);
        NativeAd nativeAd = (NativeAd) mAd;

        nativeAd.createAdView(activity.get(), null);
        nativeAd.renderAdView(v);

        nativeAd.prepare(v);
        return v;
    }

    @Override
    protected View getNativeAdView(LayoutInflater inflater, PrineRelViewBinder binder, final WeakReference<Activity> activity) {
        // The inflater, binder and activity arguments are ignored, because the view was already
        // built when the ad loaded.
        return readyNativeAd;
    }

    @Override
    public void addAdChoivesView(View adView, PrineRelViewBinder binder) {
        // The layout must contain an ImageView with id ad_mopub; otherwise findViewById returns
        // null and setVisibility throws. removeAdChoicesView hides the same view again.
        ImageView adChoices = (ImageView) adView.findViewById(R.id.ad_mopub);
        adChoices.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeAdChoicesView(View adView) {
        ImageView adChoices = (ImageView) adView.findViewById(R.id.ad_mopub);
        adChoices.setVisibility(View.GONE);
    }
}
