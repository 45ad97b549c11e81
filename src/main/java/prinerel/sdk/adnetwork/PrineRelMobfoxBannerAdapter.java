/*
 * Adapts the Mobfox SDK to the PrineRel banner interface and serves either a sized banner or a
 * native ad for the zone's AdSpaceId. loadBanner and loadNative only start a request and return
 * true at once. The Mobfox listeners later store the loaded object in the inherited mAd and report
 * through onAmrReady, onAmrFail and onAmrClick. After a banner load mAd holds a Banner view; after
 * a native load it holds a two-element array of the custom native event and the ad data. The view
 * getters and lifecycle methods cast mAd back to one of these shapes, so they depend on the
 * matching load having succeeded first.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrinerelImageLoader;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobfox.sdk.bannerads.Banner;
import com.mobfox.sdk.bannerads.BannerListener;
import com.mobfox.sdk.customevents.CustomEventNative;
import com.mobfox.sdk.nativeads.ImageItem;
import com.mobfox.sdk.nativeads.Native;
import com.mobfox.sdk.nativeads.NativeAd;
import com.mobfox.sdk.nativeads.NativeListener;
import com.mobfox.sdk.nativeads.TextItem;

import java.lang.ref.WeakReference;

public class PrineRelMobfoxBannerAdapter extends PrineRelBannerInterface {

    /**
     * Set by the first onBannerLoaded, so any later onBannerLoaded for this adapter neither stores
     * the ad again nor reports ready a second time. Nothing in this class resets it.
     */
    boolean isLoaded;

    public PrineRelMobfoxBannerAdapter(PrineRelBannerResponseItem banner) {
        super(banner);
    }

    /**
     * The true result only means a request was started; whether an ad arrived is known only
     * through the listener callbacks below.
     */
    @Override
    public boolean loadBanner(final WeakReference<Activity> activity) {
        // A 50-high zone requests 320x50 and a 250-high zone requests 300x250.
        // 250 high zones are 300 wide, all others 320
        final Banner ad = new Banner(PrineRel.getInstance().getContext().getApplicationContext(), mBannerResponseItem.ZoneSize == 250 ? 300 : 320, mBannerResponseItem.ZoneSize);
        ad.setListener(new BannerListener() {
            @Override
            public void onBannerLoaded(View view) {
                if (isLoaded)
                    return;

                isLoaded = true;
                // mAd is assigned only on success, so getBannerAdView and the lifecycle methods
                // see the loaded Banner rather than a view that failed.
                mAd = ad;
                onAmrReady();
            }

            @Override
            public void onBannerError(View view, Exception e) {
                // A load error and a no-fill both end in onAmrFail, so the caller gets one failure
                // path for both.
                onAmrFail();
            }

            @Override
            public void onBannerClosed(View view) {

            }

            @Override
            public void onBannerFinished() {

            }

            @Override
            public void onBannerClicked(View view) {
                onAmrClick();
            }

            @Override
            public void onNoFill(View view) {
                onAmrFail();
            }
        });
        // The zone's AdSpaceId is passed as the Mobfox inventory hash, and it is set before load()
        // starts the request.
        ad.setInventoryHash(mBannerResponseItem.AdSpaceId);
        ad.load();

        return true;
    }

    @Override
    protected boolean loadNative(final WeakReference<Activity> activity) {
        // The native component is built on PrineRel's application context, not on the passed
        // Activity, which is used only later when trackers fire.
        Native customNativeComponent = new Native(PrineRel.getInstance().getContext().getApplicationContext());
        customNativeComponent.setListener(new NativeListener() {
            @Override
            public void onNativeReady(Native nativeComponent, CustomEventNative cNativeEvent, NativeAd nativeImpl) {
                // Index 0 holds the custom event used to register the view for interaction and
                // index 1 the ad data. getNativeAdView unpacks the array by these positions.
                mAd = new Object[]{cNativeEvent, nativeImpl};

                onAmrReady();
            }

            @Override
            public void onNativeError(Exception e) {
                onAmrFail();
            }

            @Override
            public void onNativeClick(NativeAd nativeAd) {
                onAmrClick();
            }
        });
        customNativeComponent.load(mBannerResponseItem.AdSpaceId);

        return true;
    }

    @Override
    public void destroyBanner() {
        ((Banner) mAd).onPause();
    }

    @Override
    protected void resumeBanner() {
        ((Banner) mAd).onResume();
    }

    @Override
    protected void pauseBanner() {
        ((Banner) mAd).onPause();
    }

    @Override
    protected View getBannerAdView(WeakReference<Activity> activity) {
        // Returns the Banner stored by onBannerLoaded; before a successful banner load this is
        // whatever mAd held, possibly null.
        return (View) mAd;
    }

    @Override
    protected View getNativeAdView(LayoutInflater inflater, PrineRelViewBinder binder, final WeakReference<Activity> activity) {
        Object[] nativeParts = (Object[]) mAd;
        CustomEventNative cNativeEvent = (CustomEventNative) nativeParts[0];
        final NativeAd ad = (NativeAd) nativeParts[1];
        // The layout is inflated without a parent, so the caller is the one that attaches the
        // view.
        View v = inflater.inflate(binder.layoutId, null);

        // Registering the view lets clicks on it be tracked by the native event. Trackers then
        // fire each time a view is built, and activity.get() must still be non-null here.
        cNativeEvent.registerViewForInteraction(v);
        ad.fireTrackers(activity.get().getApplicationContext());

        // Images are matched by their type string. An "icon" goes to the icon view, a "main" image
        // goes to the cover loader, which fills both the back and main image views, and any other
        // type is skipped.
        for (int i = 0; i < ad.getImages().size(); i++) {
            ImageItem image = ad.getImages().get(i);
            if (image.getType().equals("icon")) {
                PrinerelImageLoader.getInstance().loadAdIcon(ad.getImages().get(i).getUrl(), binder.rounded, (ImageView) v.findViewById(binder.iconImageId));
            } else if (image.getType().equals("main")) {
                PrinerelImageLoader.getInstance().loadAdCover(ad.getImages().get(i).getUrl(), binder.rounded, ((ImageView) v.findViewById(binder.backImageId)), (ImageView) v.findViewById(binder.mainImageId));
            }
        }
        // Texts of type title, desc and ctatext go to the title, text and call-to-action views.
        // Any other type leaves textView null and is skipped.
        for (int i = 0; i < ad.getTexts().size(); i++) {
            TextItem text = ad.getTexts().get(i);
            TextView textView = null;
            if (text.getType().equals("title")) {
                textView = (TextView) v.findViewById(binder.titleId);
            } else if (text.getType().equals("desc")) {
                textView = (TextView) v.findViewById(binder.textId);
            } else if (text.getType().equals("ctatext")) {
                textView = (TextView) v.findViewById(binder.callToActionId);
            }

            if (textView != null) {
                // Only the call-to-action text gets a click handler. It reports the click first
                // and then opens the ad's link in a browser.
                if (text.getType().equals("ctatext")) {
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onAmrClick();

                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getLink()));
                            // The browser is started from PrineRel's context rather than an
                            // Activity. Android requires NEW_TASK for that.
                            browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            PrineRel.getInstance().getContext().startActivity(browserIntent);
                        }
                    });
                }
                textView.setText(text.getText());
            }
        }

        return v;
    }
}
