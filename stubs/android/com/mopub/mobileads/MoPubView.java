// Stand-in for the MoPub SDK's banner view (ad service, not run here): a plain placeholder view; a
// load with an ad unit id succeeds, one without fails.
package com.mopub.mobileads;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.widget.FrameLayout;

public class MoPubView extends FrameLayout {

    public interface BannerAdListener {

        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }

    private String adUnitId;
    private BannerAdListener listener;

    public MoPubView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void setLocation(Location location) {
    }

    public void setKeywords(String keywords) {
    }

    public void setAutorefreshEnabled(boolean enabled) {
    }

    public void loadAd() {
        if (TextUtils.isEmpty(adUnitId))
            listener.onBannerFailed(this, MoPubErrorCode.NO_FILL);
        else
            listener.onBannerLoaded(this);
    }

    public void destroy() {
    }
}
