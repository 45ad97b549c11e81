/*
 * Loads one AdView ad per call, either a smart banner or a native ad. The network's listeners
 * store the loaded object in the inherited mAd and only then report ready, fail or click to the
 * base class. The view getters read mAd, so they need a prior ready report. The native view
 * expects mAd to hold the first received ad's map.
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

import com.json.custom.util.sub.loader.AdViewBannerManager;
import com.json.custom.util.sub.loader.AdViewNativeManager;
import com.json.custom.util.sub.loader.loaderInterface.AdViewBannerListener;
import com.json.custom.util.sub.loader.loaderInterface.AdViewNativeListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Adapts the AdView network's banner and native ads to the PrineRel banner interface. Results arrive
 * through callbacks, not return values.
 */
public class PrineRelAdViewBannerAdapter extends PrineRelBannerInterface {
    private AdViewNativeManager adViewNative;
    /**
     * First AdView init ID from PrineRel, read once per adapter instance and shared by banner and
     * native requests.
     */
    private String initId=PrineRel.getInstance().getInitId("ADVIEW")[0];

    public PrineRelAdViewBannerAdapter(final PrineRelBannerResponseItem item) {
        super(item);
    }

    @Override
    public boolean loadBanner(final WeakReference<Activity> reference) {
        // Built for the smart banner size with no close button; the outcome reaches the base class
        // only through the listener set below, and true is returned before any ad is known.
        final AdViewBannerManager banner=new AdViewBannerManager(reference.get(),initId,AdViewBannerManager.BANNER_SMART,false);
        banner.setShowCloseBtn(false);
        banner.setOpenAnim(true);
        banner.setOnAdViewListener(new AdViewBannerListener() {
            @Override
            public void onAdDisplayed() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdClicked() {
                onAmrClick();
            }

            @Override
            public void onAdReceived() {
                // Stored before onAmrReady so the base class can fetch it through getBannerAdView
                // as soon as ready is reported.
                mAd=banner;
                onAmrReady();
            }

            @Override
            public void onAdFailedReceived(String s) {
                onAmrFail();
            }
        });
        return true;
    }

    @Override
    protected boolean loadNative(WeakReference<Activity> reference) {
        adViewNative= new AdViewNativeManager(reference.get(), initId, mBannerResponseItem.AdSpaceId, new AdViewNativeListener() {
            @Override
            public void onNativeAdReceived(List list) {
                // Only the first ad of a non-empty list is kept; a null or empty list is reported
                // as a failure rather than a ready ad.
                if (list != null && !list.isEmpty()) {
                    mAd=list.get(0);
                    onAmrReady();
                } else {
                    onAmrFail();
                }
            }

            @Override
            public void onNativeAdReceiveFailed(String s) {
                onAmrFail();
            }

            @Override
            public void onDownloadStatusChange(int i) {

            }
        });
        adViewNative.requestAd();
        return true;
    }

    @Override
    protected View getBannerAdView(WeakReference<Activity> reference) {
        return (View) mAd;
    }

    @Override
    protected View getNativeAdView(LayoutInflater inflater, PrineRelViewBinder binder, WeakReference<Activity> reference) {
        // mAd must be the map saved by loadNative; its logo, images, description, title and adId
        // values are read as strings.
        final HashMap ad=(HashMap)mAd;
        View adView = inflater.inflate(binder.layoutId, null);
        // Icon and cover are parsed in separate try blocks, so malformed JSON in one is logged and
        // the other is still bound.
        try {
            //Bind Icon
            if (ad.containsKey("logo")) {
                String logo= (String) ad.get("logo");
                // The logo value is a JSON object string, and the icon is loaded only if it has a
                // url key.
                JSONObject j=new JSONObject(logo);
                if(j.has("url")) {
                    PrinerelImageLoader.getInstance().loadAdIcon(j.getString("url"), binder.rounded, (ImageView) adView.findViewById(binder.iconImageId));
                }
            }
        }
        catch ( Exception e) {
            e.printStackTrace();
        }
        try {
            //Bind Cover
            if (ad.containsKey("images")) {
                String images= (String) ad.get("images");
                // The images value is a JSON array string and only its first entry is used, e.g.
                // [{"url":"a"},{"url":"b"}] loads a into both the back and main image views.
                JSONArray j=new JSONArray(images);
                if(j.length()>0) {
                    JSONObject cover= (JSONObject) j.get(0);
                    if(cover.has("url")){
                        PrinerelImageLoader.getInstance().loadAdCover(cover.getString("url"), binder.rounded, (ImageView) adView.findViewById(binder.backImageId),(ImageView) adView.findViewById(binder.mainImageId));
                    }
                }
            }
        }
        catch ( Exception e) {
            e.printStackTrace();
        }
        TextView descView = (TextView) adView.findViewById(binder.textId);
        // The description view is optional in the binder's layout; text is set only when both the
        // view and the key exist.
        if (descView != null && ad.containsKey("description")) {
            descView.setText((String) ad.get("description"));
        }
        if (ad.containsKey("title")) {
            ((TextView) adView.findViewById(binder.titleId)).setText((String) ad.get("title"));
        }
        TextView callToActionButton = (TextView) adView.findViewById(binder.callToActionId);
        {
            // The call-to-action label is always GO, whatever the ad holds.
            callToActionButton.setText("GO");
        }
        // The button and the whole ad view share this listener. Each click is reported to PrineRel
        // first, then to the network with the ad's "adId".
        View.OnClickListener clickListener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAmrClick();
                adViewNative.reportClick((String) ad.get("adId"));
            }
        };
        callToActionButton.setOnClickListener(clickListener);
        adView.setOnClickListener(clickListener);
        // An impression is reported each time this view is built, with the same adId that click
        // reports use.
        adViewNative.reportImpression((String) ad.get("adId"));
        return adView;
    }

    /**
     * This and the remaining overrides are empty, so pause, resume, destroy and AdChoices calls do
     * nothing for this network.
     */
    @Override
    protected void pauseBanner() {

    }

    @Override
    protected void resumeBanner() {

    }

    @Override
    public void destroyBanner() {

    }

    @Override
    protected void destroyNative() {

    }

    @Override
    public void addAdChoivesView(View view, PrineRelViewBinder prineRelViewBinder) {

    }

    @Override
    public void removeAdChoicesView(View view) {

    }
}
