/*
 * Wraps the Millennial Media SDK as a banner source with two paths: an inline ad placed in a
 * fixed-size layout, and a native ad bound to a caller-supplied layout. Each load call only starts
 * a request and returns. The SDK listener later stores the result in mAd and reports it through
 * onAmrReady, onAmrFail or onAmrClick. mAd takes a different shape on each path: a two-element
 * array of the inline ad and its layout for banners, or the NativeAd itself for natives. Each
 * getter and destroy method must therefore match the load that succeeded.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.base.PrineRelUtil;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.millennialmedia.InlineAd;
import com.millennialmedia.NativeAd;

import java.lang.ref.WeakReference;

public class PrineRelNexageBannerAdapter extends PrineRelBannerInterface {

    public PrineRelNexageBannerAdapter(PrineRelBannerResponseItem response) {
        super(response);
    }

    @Override
    public boolean loadBanner(final WeakReference<Activity> activity) {
        // Picks the requested ad size from ZoneSize: 90 gives SMART_BANNER, 250 gives
        // MEDIUM_RECTANGLE, and any other value, such as 50, keeps BANNER.
        InlineAd.AdSize adSizeNexage = InlineAd.AdSize.BANNER;

        if (mBannerResponseItem.ZoneSize == 90) {
            adSizeNexage = InlineAd.AdSize.SMART_BANNER;
        } else if (mBannerResponseItem.ZoneSize == 250) {
            adSizeNexage = InlineAd.AdSize.MEDIUM_RECTANGLE;
        }

        try {
            final LinearLayout layout = new LinearLayout(activity.get());
            // The holder is 300x250 dip only for ZoneSize 250 and 320x50 dip for every other size,
            // so a ZoneSize of 90 still gets a 320x50 holder.
            layout.setLayoutParams(new LinearLayout.LayoutParams(
                            PrineRelUtil.getDip(mBannerResponseItem.ZoneSize == 250 ? 300 : 320),
                            PrineRelUtil.getDip(mBannerResponseItem.ZoneSize == 250 ? 250 : 50)
                    )
            );
            layout.setGravity(Gravity.CENTER);

            RelativeLayout adContainer = new RelativeLayout(activity.get());
            // The container is attached to the window's decor view while GONE, so the layout sits
            // in the view hierarchy during the request without being drawn; it is taken off when
            // the request ends.
            adContainer.setVisibility(View.GONE);
            adContainer.addView(layout);
            ViewGroup decorView = (ViewGroup) (activity.get().getWindow().getDecorView());
            decorView.addView(adContainer);

            // The ad is created with the layout as its container, which is why getBannerAdView
            // later hands out the layout and not the container.
            final InlineAd banner = InlineAd.createInstance(mBannerResponseItem.AdSpaceId, layout);
            banner.setListener(new InlineAd.InlineListener() {
                @Override
                public void onRequestSucceeded(InlineAd inlineAd) {
                    // Element 0 is the ad and element 1 is its layout; destroyBanner and
                    // getBannerAdView read them by those positions.
                    mAd = new Object[] {inlineAd, layout};
                    // The hidden container is detached on both success and failure, so a finished
                    // request leaves nothing attached to the decor view.
                    decorView.removeView(adContainer);
                    onAmrReady();
                }

                @Override
                public void onRequestFailed(InlineAd inlineAd, InlineAd.InlineErrorStatus inlineErrorStatus) {
                    decorView.removeView(adContainer);
                    onAmrFail();
                }

                @Override
                public void onClicked(InlineAd inlineAd) {
                    onAmrClick();
                }

                @Override
                public void onAdLeftApplication(InlineAd inlineAd) {}

                @Override
                public void onResized(InlineAd inlineAd, int i, int i1, boolean b) {}

                @Override
                public void onExpanded(InlineAd inlineAd) {}

                @Override
                public void onCollapsed(InlineAd inlineAd) {}

                @Override
                public void onResize(InlineAd inlineAd, int i, int i1) {}
            } );
            InlineAd.InlineAdMetadata inlineAdMetadata = new InlineAd.InlineAdMetadata();
            inlineAdMetadata.setAdSize(adSizeNexage);
            banner.setRefreshInterval(0);
            // The request is asynchronous; the true returned below only means it was issued, and
            // the outcome arrives through the listener.
            banner.request(inlineAdMetadata);
        } catch (Exception e) {
            // Any exception during setup, including a cleared activity reference reaching
            // getWindow, reports failure and returns false.
            e.printStackTrace();
            onAmrFail();
            return false;
        }

        return true;
    }

    @Override
    protected boolean loadNative(final WeakReference<Activity> activity) {
        try {
            final NativeAd nativeAd = NativeAd.createInstance(mBannerResponseItem.AdSpaceId, "inline");
            nativeAd.setListener(new NativeAd.NativeListener() {
                @Override
                public void onLoaded(NativeAd nativeAd) {
                    // For natives mAd holds the NativeAd directly, which getNativeAdView and
                    // destroyNative cast back.
                    mAd = nativeAd;
                    onAmrReady();
                }

                @Override
                public void onLoadFailed(NativeAd nativeAd, NativeAd.NativeErrorStatus nativeErrorStatus) {
                    onAmrFail();
                }

                @Override
                public void onClicked(NativeAd nativeAd, NativeAd.ComponentName componentName, int i) {
                    onAmrClick();
                }

                @Override
                public void onAdLeftApplication(NativeAd nativeAd) {

                }

                @Override
                public void onExpired(NativeAd nativeAd) {
                    onAmrFail();
                }
            });

            NativeAd.NativeAdMetadata metadata = new NativeAd.NativeAdMetadata();

            metadata.setKeywords("android");
            nativeAd.load(activity.get(), metadata);
        } catch (Exception e) {
            e.printStackTrace();
            onAmrFail();
            return false;
        }
        return true;
    }

    /**
     * Valid only after a successful inline load, since it takes the ad from element 0 of the
     * stored pair.
     */
    @Override
    protected void destroyBanner() {
        ((InlineAd)((Object[])mAd)[0]).destroy();
    }

    @Override
    protected void destroyNative() {
        ((NativeAd)mAd).destroy();
    }

    /**
     * Returns the LinearLayout the ad was created in, element 1 of the stored pair.
     */
    @Override
    protected View getBannerAdView(WeakReference<Activity> activity) {
        return (View)((Object[])mAd)[1];
    }

    @Override
    protected View getNativeAdView(LayoutInflater inflater, PrineRelViewBinder prineRelViewBinder, WeakReference<Activity> activity) {
        final NativeAd ad = (NativeAd) mAd;
        final View aview = inflater.inflate(prineRelViewBinder.layoutId, null);
        // Each bound view is tagged with its role and a counter before updateLayout receives the
        // whole layout.
        int index = 1;

        View iconImage_1, callToAction_1, title_1, body_1, disclaimer_1, mainImage_1, mainImage_2 = null;

        // Icon, call-to-action and title views are not null-checked, so the layout must contain
        // them; the other views are optional.
        iconImage_1 = aview.findViewById(prineRelViewBinder.iconImageId);
        iconImage_1.setTag("iconImage_" + index);

        callToAction_1 = aview.findViewById(prineRelViewBinder.callToActionId);
        callToAction_1.setTag("callToAction_" + index);

        title_1 = aview.findViewById(prineRelViewBinder.titleId);
        title_1.setTag("title_" + index);

        if (aview.findViewById(prineRelViewBinder.textId) != null) {
            body_1 = aview.findViewById(prineRelViewBinder.textId);
            body_1.setTag("body_" + index);
        }

        if (aview.findViewById(prineRelViewBinder.attributionId) != null) {
            disclaimer_1 = aview.findViewById(prineRelViewBinder.attributionId);
            disclaimer_1.setTag("disclaimer_" + index);
        }

        if (aview.findViewById(prineRelViewBinder.mainImageId) != null) {
            mainImage_1 = aview.findViewById(prineRelViewBinder.mainImageId);
            mainImage_1.setTag("mainImage_" + index++);
        }

        // Because index advances only after the main image is tagged, with both image views
        // present the back image becomes mainImage_2. Without a main image view, the back image
        // takes mainImage_1.
        if (aview.findViewById(prineRelViewBinder.backImageId) != null) {
            mainImage_2 = aview.findViewById(prineRelViewBinder.backImageId);
            mainImage_2.setTag("mainImage_" + index);
        }

        try {
            // Binds the ad to the tagged layout before counting an impression; if either step
            // throws, failure is reported and no view is returned.
            ad.updateLayout(aview);
            ad.fireImpression();
        } catch (Exception e) {
            e.printStackTrace();
            onAmrFail();
            return null;
        }
        return aview;
    }
}
