/*
 * Adapts an Admixer banner to the PrineRel banner contract. loadBanner sizes and configures the
 * view, then attaches the listener and starts the load in a posted runnable. The loaded AdView is
 * stored in mAd, where getBannerAdView and destroyBanner read it.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import java.lang.ref.WeakReference;

public class PrineRelAdmixerBannerAdapter extends PrineRelBannerInterface {

    public PrineRelAdmixerBannerAdapter(PrineRelBannerResponseItem item) {
        super(item);
    }

    @Override
    public boolean loadBanner(WeakReference<Activity> activity) {
        // Uses PrineRel's current activity, not the activity passed in.
        final net.admixer.sdk.BannerAdView ad = new net.admixer.sdk.BannerAdView(PrineRel.getInstance().getActivity(), 0);
        // The zone ID comes from the response item; below, a zone size of 250 selects 300 by 250,
        // and any other value selects 320 by 50.
        ad.setZoneID(mBannerResponseItem.AdSpaceId);
        // 250 is the rectangle zone size
        if (mBannerResponseItem.ZoneSize == 250)
            ad.setAdSize(300, 250);
        else
            ad.setAdSize(320, 50);
        ad.setShouldServePSAs(true);
        ad.setOpensNativeBrowser(true);
        ad.loadAdOffscreen();
        // new Handler() binds to the calling thread's looper, so the listener is attached and
        // loadAd runs on a later pass of that loop, after this method has returned true.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                ad.setAdListener(new net.admixer.sdk.AdListener() {
                    @Override
                    public void onAdLoaded(net.admixer.sdk.AdView ad) {
                        // Stores the AdView passed to the callback, which shadows the outer local
                        // of the same name.
                        mAd = ad;
                        onAmrReady();
                    }

                    @Override
                    public void onAdRequestFailed(net.admixer.sdk.AdView ad, net.admixer.sdk.ResultCode resultCode) {
                        onAmrFail();
                    }

                    @Override
                    public void onAdExpanded(net.admixer.sdk.AdView ad) {

                    }

                    @Override
                    public void onAdCollapsed(net.admixer.sdk.AdView ad) {

                    }

                    @Override
                    public void onAdClicked(net.admixer.sdk.AdView ad) {
                        onAmrClick();
                    }
                });
                ad.loadAd();
            }
        });
        return true;
    }

    @Override
    protected View getBannerAdView(WeakReference<Activity> activity) {
        return (net.admixer.sdk.AdView) mAd;
    }

    @Override
    protected void destroyBanner() {
        ((net.admixer.sdk.AdView) mAd).destroy();
    }
}
