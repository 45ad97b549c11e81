// Stand-in for the Flurry ads SDK's banner (ad service, not run here): a fetch with an ad space
// succeeds (the banner is the adapter's own container), one without fails.
package com.flurry.android.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

public class FlurryAdBanner {

    private final String adSpace;
    private FlurryAdBannerListener listener;

    public FlurryAdBanner(Context context, ViewGroup container, String adSpace) {
        this.adSpace = adSpace;
    }

    public void setListener(FlurryAdBannerListener listener) {
        this.listener = listener;
    }

    public void fetchAndDisplayAd() {
        if (TextUtils.isEmpty(adSpace))
            listener.onError(this, FlurryAdErrorType.FETCH, 0);
        else
            listener.onFetched(this);
    }

    public void destroy() {
    }
}
