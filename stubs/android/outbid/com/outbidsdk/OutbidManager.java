// Stand-in for the Outbid SDK's manager (ad service, not run here): a load for a placement id
// succeeds, one without fails; shown, the interstitial opens and closes at once.
package outbid.com.outbidsdk;

import outbid.com.outbidsdk.interfaces.OBInterstitialAdListener;

import android.app.Activity;
import android.text.TextUtils;

public class OutbidManager {

    private static OutbidManager instance;

    private String placementId;
    private OBInterstitialAdListener listener;
    private boolean available;

    public static OutbidManager getInstance() {
        if (instance == null)
            instance = new OutbidManager();
        return instance;
    }

    public void init(Activity activity, String appId, String placementId) {
        available = available && TextUtils.equals(this.placementId, placementId);
        this.placementId = placementId;
    }

    public void setInterstitialAdListener(OBInterstitialAdListener listener) {
        this.listener = listener;
    }

    public boolean isInterstitialAvailable() {
        return available;
    }

    public void loadInterstitial() {
        if (TextUtils.isEmpty(placementId)) {
            listener.onInterstitialFailedToLoad(0);
        } else {
            available = true;
            listener.onInterstitialLoaded();
        }
    }

    public void showInterstitial() {
        if (!available || listener == null)
            return;
        available = false;
        OBInterstitialAdListener shown = listener;
        shown.onInterstitialOpen();
        shown.onInterstitialClosed();
    }
}
