// Stand-in for the Avocarrot (Glispa) SDK's banner (ad service, not run here): its view is the
// container it was loaded into.
package com.avocarrot.sdk.banner;

import android.view.View;

public class BannerAd {

    private final View containerView;

    BannerAd(View containerView) {
        this.containerView = containerView;
    }

    public void setAutoRefreshEnabled(boolean enabled) {
    }

    public void onActivityDestroyed() {
    }

    public View getContainerView() {
        return containerView;
    }
}
