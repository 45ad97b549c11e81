/*
 * Adapts RevMob banner and custom native ads to the PrineRel banner contract. Each load first asks
 * Rm to cache an ad for the AdSpaceId. Only when caching succeeds does it fetch the ad object,
 * store it in the inherited mAd field and report ready. A cache miss, or a failure Rm reports
 * later, reports fail. Afterwards the banner path returns mAd itself as the view, while the native
 * path inflates the caller's layout and fills it from the stored native object.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.base.PrinerelImageLoader;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import rm.com.android.sdk.Rm;
import rm.com.android.sdk.RmListener;
import rm.com.android.sdk.ads.banner.RMBannerView;
import rm.com.android.sdk.ads.nativeAd.RMNativeAdObject;

public class PrineRelRevmobBannerAdapter extends PrineRelBannerInterface {

    public PrineRelRevmobBannerAdapter(PrineRelBannerResponseItem data) {
        super(data);
    }

    /**
     * Always returns true as soon as the cache request is issued. The real outcome arrives later
     * through onAmrReady or onAmrFail from the cache listener.
     */
    @Override
    public boolean loadBanner(final WeakReference<Activity> activity) {
        Rm.cacheBanner(mBannerResponseItem.AdSpaceId, new RmListener.Cache() {

            @Override
            public void onRmAdReceived() {
                // The activity is read from the weak reference only when the cache callback fires,
                // not when loadBanner was called. The Get listener stays with the banner and
                // forwards its later clicks and failures.
                RMBannerView ad = (RMBannerView) Rm.getBanner(activity.get(), mBannerResponseItem.AdSpaceId, new RmListener.Get() {
                    @Override
                    public void onRmAdDisplayed() {
                    }

                    @Override
                    public void onRmAdDismissed() {
                    }

                    @Override
                    public void onRmAdClicked() {
                        onAmrClick();
                    }

                    @Override
                    public void onRmAdFailed(String s) {
                        onAmrFail();
                    }
                });
                // mAd is assigned before onAmrReady, so code that reacts to ready can already
                // obtain the banner through getBannerAdView.
                mAd = ad;
                onAmrReady();
            }

            @Override
            public void onRmAdNotReceived(String s) {
                onAmrFail();
            }
        });

        return true;
    }

    /**
     * Follows the same cache-then-get order as loadBanner but for custom native content. It leaves
     * an RMNativeAdObject in mAd, which is the type getNativeAdView casts to.
     */
    @Override
    protected boolean loadNative(final WeakReference<Activity> activity) {

        Rm.cacheNativeCustom(mBannerResponseItem.AdSpaceId, new RmListener.Cache() {
            @Override
            public void onRmAdReceived() {
                RMNativeAdObject ad = (RMNativeAdObject) Rm.getNativeCustom(activity.get(), mBannerResponseItem.AdSpaceId, new RmListener.Get() {
                    @Override
                    public void onRmAdDisplayed() {
                    }

                    @Override
                    public void onRmAdDismissed() {
                    }

                    @Override
                    public void onRmAdClicked() {
                        onAmrClick();
                    }

                    @Override
                    public void onRmAdFailed(String s) {
                        onAmrFail();
                    }
                });
                mAd = ad;
                onAmrReady();
            }

            @Override
            public void onRmAdNotReceived(String s) {
                onAmrFail();
            }
        });

        return true;
    }

    /**
     * Returns the object stored by loadBanner, so it is meaningful only after that load has
     * reported ready.
     */
    @Override
    protected View getBannerAdView(WeakReference<Activity> activity) {
        return (View) mAd;
    }

    /**
     * Requires mAd to hold the native object from loadNative. An impression is reported as soon as
     * the view is built. One listener reports clicks back to RevMob, reading the activity at tap
     * time, and is set on both the root view and the call-to-action view, so a tap on either
     * counts.
     */
    @Override
    protected View getNativeAdView(LayoutInflater inflater, PrineRelViewBinder viewBinder, final WeakReference<Activity> activity) {
        final RMNativeAdObject ad = (RMNativeAdObject) mAd;

        ad.reportImpression(activity.get());
        final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.reportClick(activity.get());
            }
        };
        // Inflated without a parent, so the caller is responsible for attaching the returned view.
        View view = inflater.inflate(viewBinder.layoutId, null);
        view.setOnClickListener(clickListener);

        PrinerelImageLoader.getInstance().loadAdIcon(ad.getIconImageUrl(), viewBinder.rounded, (ImageView) view.findViewById(viewBinder.iconImageId));
        PrinerelImageLoader.getInstance().loadAdCover(ad.getMainImageUrl(), viewBinder.rounded,
                (ImageView) view.findViewById(viewBinder.backImageId), (ImageView) view.findViewById(viewBinder.mainImageId));

        // The description view may be absent from the layout. The title and call-to-action views
        // are used without a null check, so the layout must contain both ids.
        TextView textView = (TextView) view.findViewById(viewBinder.textId);
        if (textView != null) {
            textView.setText(ad.getDescription());
        }
        textView = (TextView) view.findViewById(viewBinder.titleId);
        textView.setText(ad.getTitle());

        textView = (TextView) view.findViewById(viewBinder.callToActionId);
        textView.setText(ad.getCallToAction());
        textView.setOnClickListener(clickListener);

        view.setOnClickListener(clickListener);
        return view;
    }
}
