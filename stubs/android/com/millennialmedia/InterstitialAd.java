// Stand-in for the Millennial Media (Nexage) SDK's interstitial (ad service, not run here): created
// before the SDK is initialised it throws; a load with a placement id succeeds, one without fails;
// shown, it opens and closes at once.
package com.millennialmedia;

import android.content.Context;
import android.text.TextUtils;

public class InterstitialAd {

    public static class InterstitialErrorStatus {
    }

    public interface InterstitialListener {

        void onLoaded(InterstitialAd ad);

        void onLoadFailed(InterstitialAd ad, InterstitialErrorStatus status);

        void onShowFailed(InterstitialAd ad, InterstitialErrorStatus status);

        void onShown(InterstitialAd ad);

        void onClosed(InterstitialAd ad);

        void onExpired(InterstitialAd ad);

        void onClicked(InterstitialAd ad);

        void onAdLeftApplication(InterstitialAd ad);
    }

    private final String placementId;
    private InterstitialListener listener;
    private boolean ready;

    private InterstitialAd(String placementId) {
        this.placementId = placementId;
    }

    public static InterstitialAd createInstance(String placementId) {
        if (!MMSDK.isInitialized())
            throw new IllegalStateException("Unable to create instance, SDK must be initialized first");
        return new InterstitialAd(placementId);
    }

    public void setListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void load(Context context, Object metadata) {
        if (TextUtils.isEmpty(placementId)) {
            listener.onLoadFailed(this, new InterstitialErrorStatus());
        } else {
            ready = true;
            listener.onLoaded(this);
        }
    }

    public void show(Context context, Object displayOptions) {
        ready = false;
        listener.onShown(this);
        listener.onClosed(this);
    }
}
