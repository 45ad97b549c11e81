// Stand-in for the AdMixer SDK's banner view (ad service, not run here).
package net.admixer.sdk;

import android.content.Context;

public class BannerAdView extends AdView {

    public BannerAdView(Context context, int refreshInterval) {
        super(context);
    }

    public void setAdSize(int width, int height) {
    }

    public void setShouldServePSAs(boolean shouldServePSAs) {
    }

    public void setOpensNativeBrowser(boolean opensNativeBrowser) {
    }

    // Loading off screen waits for loadAd, which the adapter posts once its listener is set.
    public void loadAdOffscreen() {
    }
}
