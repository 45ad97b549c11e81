/*
 * Loads InMobi banners and native ads for one PrineRel zone and supplies the views that display
 * them. Both load paths parse the zone's AdSpaceId as a numeric placement id and report a bad id
 * at once through onAmrFail. Otherwise they start an asynchronous load whose callbacks store the
 * ad in the inherited mAd and signal ready or fail. A banner loads inside a temporary container
 * attached to the activity's decor view. A native ad is held in PrineRelManager's dummy references
 * until its load finishes. The view getters and the native pause, resume and destroy calls later
 * cast mAd back to the ad type that the matching load stored.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.PrineRelManager;
import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.base.PrineRelUtil;
import prinerel.sdk.base.PrinerelImageLoader;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiNative;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

public class PrineRelInmobiBannerAdapter extends PrineRelBannerInterface {

    /**
     * The native ad registered with PrineRelManager while its load is pending.
     */
    private Object referenceToKeep;

    public PrineRelInmobiBannerAdapter(PrineRelBannerResponseItem zoneItem) {
        super(zoneItem);
    }

    @Override
    public boolean loadBanner(final WeakReference<Activity> actRef) {

        long placementId;

        try {
            // For example "123456" becomes 123456L, while "abc" throws NumberFormatException and
            // takes the failure branch, which reports the failure itself and returns false.
            placementId = Long.parseLong(mBannerResponseItem.AdSpaceId);
        } catch (Exception e) {
            e.printStackTrace();
            onAmrFail();
            return false;
        }

        // The default size is a 320x50 dp banner; getDip turns these dp values into pixels.
        ViewGroup.LayoutParams displayAdParams = new ViewGroup.LayoutParams(PrineRelUtil.getDip(320), PrineRelUtil.getDip(50));

        // medium rectangle zone
        if (mBannerResponseItem.ZoneSize == 250) {
            // Zone size 250 switches to a 300x250 dp box, and every other ZoneSize keeps 320x50.
            displayAdParams = new RelativeLayout.LayoutParams(PrineRelUtil.getDip(300), PrineRelUtil.getDip(250));
        }

        // actRef must still hold a live activity here, because it is dereferenced without a check
        // both here and for the decor view below.
        final InMobiBanner ad = new InMobiBanner(actRef.get(), placementId);
        final RelativeLayout container = new RelativeLayout(actRef.get());
        container.addView(ad, displayAdParams);
        // The banner sits in a container on the activity's decor view while it loads; the
        // container is taken off when the load ends.
        ViewGroup decor = (ViewGroup) actRef.get().getWindow().getDecorView();
        decor.addView(container);

        ad.setListener(new InMobiBanner.BannerAdListener() {
            @Override
            public void onAdLoadSucceeded(InMobiBanner inMobiBanner) {
                // The container is hidden before it is detached, so the loaded banner is not seen
                // over the activity while it is removed.
                container.setVisibility(View.GONE);
                decor.removeView(container);
                // mAd holds the banner itself, which getBannerAdView later returns as the display
                // view.
                mAd = ad;
                onAmrReady();
            }

            @Override
            public void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus reason) {
                // The container is detached on failure as well, so no load leaves it on the decor
                // view.
                decor.removeView(container);
                onAmrFail();
            }

            @Override
            public void onAdInteraction(InMobiBanner inMobiBanner, Map<Object, Object> map) {
                // Every banner interaction is reported as a click.
                onAmrClick();
            }

            @Override
            public void onAdDisplayed(InMobiBanner inMobiBanner) {

            }

            @Override
            public void onAdDismissed(InMobiBanner inMobiBanner) {

            }

            @Override
            public void onUserLeftApplication(InMobiBanner inMobiBanner) {

            }

            @Override
            public void onAdRewardActionCompleted(InMobiBanner inMobiBanner, Map<Object, Object> map) {

            }
        });
        // Auto refresh is off, so the banner shows the single creative whose load fired
        // onAmrReady.
        ad.setEnableAutoRefresh(false);
        ad.disableHardwareAcceleration();

        ad.load();

        return true;
    }

    @Override
    protected boolean loadNative(final WeakReference<Activity> actRef) {

        long placementId;

        try {
            placementId = Long.parseLong(mBannerResponseItem.AdSpaceId);
        } catch (Exception e) {
            e.printStackTrace();
            onAmrFail();
            return false;
        }

        // The listener is built before the ad, because InMobiNative takes it in its constructor.
        InMobiNative.NativeAdListener listener = new InMobiNative.NativeAdListener() {

            @Override
            public void onAdLoadSucceeded(InMobiNative ad) {
                // Both the success and the failure callbacks release the dummy reference, so the
                // manager only holds the ad while its load is pending.
                removeFromDummyReference();
                mAd = ad;
                onAmrReady();
            }

            @Override
            public void onAdLoadFailed(InMobiNative inMobiNative, InMobiAdRequestStatus inMobiAdRequestStatus) {
                removeFromDummyReference();
                onAmrFail();
            }

            @Override
            public void onAdFullScreenWillDisplay(InMobiNative inMobiNative) {

            }

            @Override
            public void onAdFullScreenDisplayed(InMobiNative inMobiNative) {

            }

            @Override
            public void onAdFullScreenDismissed(InMobiNative inMobiNative) {

            }

            @Override
            public void onUserWillLeaveApplication(InMobiNative inMobiNative) {

            }

            @Override
            public void onAdClicked(InMobiNative ad) {
                onAmrClick();
            }

            @Override
            public void onAdStatusChanged(InMobiNative inMobiNative) {

            }

            @Override
            public void onAdImpressed(InMobiNative inMobiNative) {

            }

            @Override
            public void onMediaPlaybackComplete(InMobiNative inMobiNative) {

            }
        };

        InMobiNative ad = new InMobiNative(actRef.get(), placementId, listener);
        // Registered before load starts, so the reference is in place before any callback can try
        // to remove it.
        setDummyReference(ad);

        ad.load();

        return true;
    }

    private void setDummyReference(Object obj) {
        // A later call replaces this field with the newest ad.
        referenceToKeep = obj;
        PrineRelManager.getInstance().addToDummyReference(obj);
    }

    private void removeFromDummyReference() {
        // Skipped when nothing was ever registered through setDummyReference.
        if (referenceToKeep != null) {
            PrineRelManager.getInstance().removeFromDummyReference(referenceToKeep);
        }
    }

    @Override
    protected void destroyNative() {
        // Precondition for this method and for resume and pause: mAd holds the InMobiNative stored
        // by loadNative.
        InMobiNative ad = (InMobiNative) mAd;
        ad.destroy();
    }

    @Override
    protected void resumeNative() {
        InMobiNative ad = (InMobiNative) mAd;
        ad.resume();
    }

    @Override
    protected void pauseNative() {
        InMobiNative ad = (InMobiNative) mAd;
        ad.pause();
    }

    @Override
    protected View getBannerAdView(WeakReference<Activity> weakReference) {
        return (View) mAd;
    }

    @Override
    protected View getNativeAdView(LayoutInflater inflater, PrineRelViewBinder binder, WeakReference<Activity> actRef) {
        // The layout is inflated with no parent and is filled from the ad's custom JSON content.
        View layout = inflater.inflate(binder.layoutId, null);
        final InMobiNative ad = (InMobiNative) mAd;

        try {

            JSONObject customAdContent = ad.getCustomAdContent();
            // The icon URL is required; if the icon object is missing, a JSONException jumps to
            // the catch, and the title, CTA and click binding below are skipped.
            PrinerelImageLoader.getInstance().loadAdIcon(customAdContent.getJSONObject("icon").getString("url"), binder.rounded, (ImageView) layout.findViewById(binder.iconImageId));
            // Screenshots are optional and, when present, fill both the back and the main image
            // views.
            if (customAdContent.optJSONObject("screenshots") != null) {
                PrinerelImageLoader.getInstance().loadAdCover(customAdContent.optJSONObject("screenshots").getString("url"), binder.rounded, (ImageView) layout.findViewById(binder.backImageId), (ImageView) layout.findViewById(binder.mainImageId));
            }

            TextView desc = layout.findViewById(binder.textId);
            // Only the description view may be absent from the layout; a missing title or CTA view
            // throws and ends the binding at that point.
            if (desc != null) {
                desc.setText(ad.getAdDescription());
            }
            TextView title = layout.findViewById(binder.titleId);
            title.setText(ad.getAdTitle());

            // One listener serves both the button and the whole layout, so either one reports the
            // click to InMobi and opens the landing page.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ad.reportAdClickAndOpenLandingPage();
                }
            };

            Button ctaBtn = layout.findViewById(binder.callToActionId);
            ctaBtn.setText(ad.getAdCtaText());
            ctaBtn.setOnClickListener(clickListener);
            layout.setOnClickListener(clickListener);

        } catch (Exception e) {
            e.printStackTrace();
        }

        RelativeLayout returnLayout = new RelativeLayout(actRef.get());
        // The wrapper fills the parent's width and is ZoneSize dp tall, for example getDip(250)
        // for a 250 zone.
        returnLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, PrineRelUtil.getDip(mBannerResponseItem.ZoneSize)));

        // The InMobi primary view is sized to the full screen width in pixels and is added first,
        // so the inflated layout added next lies above it in the RelativeLayout.
        returnLayout.addView(ad.getPrimaryViewOfWidth(actRef.get(), layout, (ViewGroup) layout, actRef.get().getResources().getDisplayMetrics().widthPixels));

        returnLayout.addView(layout);

        return returnLayout;
    }
}
