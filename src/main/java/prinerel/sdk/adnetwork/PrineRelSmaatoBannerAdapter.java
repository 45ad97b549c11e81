/*
 * Loads Smaato banners and native ads and hands them to the PrineRel banner contract. Both loads
 * configure the request from the SMAATO init id, the AdSpaceId and targeting from
 * getSmaatoUserSettings, then start an async load. The load listener stores the result in mAd and
 * reports ready, or reports fail on an error status. For banners, mAd is the BannerView itself,
 * returned as the view and destroyed by destroyBanner. For native ads it is the received native
 * ad, which getNativeAdView renders into the caller's layout.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelLocation;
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

import com.smaato.soma.AdDimension;
import com.smaato.soma.AdDownloaderInterface;
import com.smaato.soma.AdListenerInterface;
import com.smaato.soma.BannerView;
import com.smaato.soma.ReceivedBannerInterface;
import com.smaato.soma.bannerutilities.constant.BannerStatus;
import com.smaato.soma.internal.nativead.BannerNativeAd;
import com.smaato.soma.internal.requests.settings.UserSettings;
import com.smaato.soma.nativead.NativeAd;

import java.lang.ref.WeakReference;

/**
 * Smaato banner and native adapter. The publisher id is the first PrineRel init id for "SMAATO".
 * That id and AdSpaceId are parsed as long, so a non-numeric value throws NumberFormatException
 * during load.
 */
public class PrineRelSmaatoBannerAdapter extends PrineRelBannerInterface {

    public PrineRelSmaatoBannerAdapter(PrineRelBannerResponseItem data) {
        super(data);
    }

    @Override
    public boolean loadBanner(final WeakReference<Activity> activity) {
        // Any ZoneSize other than 90 or 250 keeps the default dimension; for example 50 requests
        // AdDimension.DEFAULT.
        AdDimension adDimension = AdDimension.DEFAULT;
        // zone size 90 is a leaderboard, 250 a medium rectangle
        if (mBannerResponseItem.ZoneSize == 90)
            adDimension = AdDimension.LEADERBOARD;
        else if (mBannerResponseItem.ZoneSize == 250)
            adDimension = AdDimension.MEDIUMRECTANGLE;

        // The BannerView is created on the activity now, not in the callback, and is the object
        // later stored in mAd.
        final BannerView ad = new BannerView(activity.get());
        ad.setScalingEnabled(false);
        ad.addAdListener(new AdListenerInterface() {
            @Override
            public void onReceiveAd(AdDownloaderInterface adDownloaderInterface, ReceivedBannerInterface receivedBanner) {
                // Any status other than ERROR counts as success. The BannerView, not the received
                // banner, becomes mAd, so getBannerAdView and destroyBanner can work with it.
                if (receivedBanner.getStatus() == BannerStatus.ERROR) {
                    onAmrFail();
                } else {
                    mAd = ad;
                    onAmrReady();
                }
            }
        });
        // getInitId("SMAATO") must return at least one entry, or the [0] index throws before any
        // request is made.
        ad.getAdSettings().setPublisherId(Long.parseLong(PrineRel.getInstance().getInitId("SMAATO")[0]));
        ad.getAdSettings().setAdspaceId(Long.parseLong(mBannerResponseItem.AdSpaceId));
        ad.getAdSettings().setAdDimension(adDimension);
        ad.setUserSettings(getSmaatoUserSettings());
        // With auto reload off, the banner changes only when PrineRel calls loadBanner again.
        ad.setAutoReloadEnabled(false);
        ad.asyncLoadNewBanner();
        return true;
    }

    @Override
    protected boolean loadNative(final WeakReference<Activity> activity) {
        // The NativeAd object only drives the request. mAd receives the native ad carried in the
        // result, which getNativeAdView casts to BannerNativeAd.
        final NativeAd ad = new NativeAd(activity.get());
        ad.setAdListener(new AdListenerInterface() {
            @Override
            public void onReceiveAd(final AdDownloaderInterface adDownloaderInterface, final ReceivedBannerInterface receivedBannerInterface) {
                if (receivedBannerInterface.getStatus() == BannerStatus.ERROR) {
                    onAmrFail();
                } else {
                    mAd = receivedBannerInterface.getNativeAd();
                    onAmrReady();
                }
            }
        });
        ad.getAdSettings().setPublisherId(Long.parseLong(PrineRel.getInstance().getInitId("SMAATO")[0]));
        ad.getAdSettings().setAdspaceId(Long.parseLong(mBannerResponseItem.AdSpaceId));
        ad.setUserSettings(getSmaatoUserSettings());
        ad.asyncLoadNewBanner();
        return true;
    }

    /**
     * Builds targeting from PrineRel state. Coordinates are added only when location tracking has
     * started and found a fix, and age only when positive. Gender is set only for code 0 (male) or
     * 1 (female). For example, age 0 with gender 2 yields settings with no age and no gender.
     */
    private UserSettings getSmaatoUserSettings() {
        UserSettings userSettings = new UserSettings();
        if (PrineRelLocation.isStarted() && PrineRelLocation.getInstance().isFound()) {
            userSettings.setLatitude(PrineRelLocation.getInstance().location().getLatitude());
            userSettings.setLongitude(PrineRelLocation.getInstance().location().getLongitude());
        }
        if(PrineRel.getInstance().getAge() > 0)
            userSettings.setAge(PrineRel.getInstance().getAge());
        switch (PrineRel.getInstance().getGender()) {
            case 0:
                userSettings.setUserGender(UserSettings.Gender.MALE);
                break;
            case 1:
                userSettings.setUserGender(UserSettings.Gender.FEMALE);
                break;
        }
        return userSettings;
    }

    @Override
    protected View getBannerAdView(WeakReference<Activity> activity) {
        return (View) mAd;
    }

    @Override
    protected void destroyBanner() {
        ((BannerView) mAd).destroy();
    }

    @Override
    protected View getNativeAdView(LayoutInflater inflater, PrineRelViewBinder viewBinder, WeakReference<Activity> activity) {
        // Requires mAd to hold the native ad stored by loadNative.
        final BannerNativeAd ad = (BannerNativeAd) mAd;
        View view = inflater.inflate(viewBinder.layoutId, null);

        // Icon and cover images are requested only when their URLs are non-null, leaving the image
        // views untouched otherwise.
        if (ad.getIconImageUrl() != null)
            PrinerelImageLoader.getInstance().loadAdIcon(ad.getIconImageUrl(), viewBinder.rounded, (ImageView) view.findViewById(viewBinder.iconImageId));
        if (ad.getMainImageUrl() != null)
            PrinerelImageLoader.getInstance().loadAdCover(ad.getMainImageUrl(), viewBinder.rounded,
                    (ImageView) view.findViewById(viewBinder.backImageId), (ImageView) view.findViewById(viewBinder.mainImageId));

        // The description view is optional in the layout. The title and call-to-action views are
        // used directly, so the layout must define both ids.
        TextView textView = (TextView) view.findViewById(viewBinder.textId);
        if (textView != null) {
            textView.setText(ad.getText());
        }
        textView = (TextView) view.findViewById(viewBinder.titleId);
        textView.setText(ad.getTitle());

        textView = (TextView) view.findViewById(viewBinder.callToActionId);
        textView.setText(ad.getClickToActionText());
        // Only the call-to-action view is clickable. It reports the click, then opens the ad's
        // URL. NEW_TASK is required because the PrineRel context, not an activity, starts it.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAmrClick();
                // The target comes from the ad's click-to-action URL, parsed as-is into a view
                // intent.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getClickToActionUrl()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PrineRel.getInstance().getContext().startActivity(intent);
            }
        });
        return view;
    }

}
