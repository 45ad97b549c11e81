// Stand-in for the SeventyNine ad SDK (ad service, not run here): a load for a zone id succeeds,
// one without fails; a banner leaves the container it is shown in as it is; a shown interstitial
// opens and closes at once.
package seventynine.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

public class SeventynineAdSDK {

    public interface SeventynineCallbackListener {

        void onPerformanceAdLoad();

        void onPerformanceAdLoadFail(int code, String message);

        void onAdStarted();

        void onSkipEnable();

        void onAdFinished();

        void onClose();

        void onAdClick();

        void onErrorReceived();

        void onNoAdToShow();
    }

    private SeventynineCallbackListener listener;
    private boolean loaded;

    public void setCallbackListener(SeventynineCallbackListener listener) {
        this.listener = listener;
    }

    public void loadPerformanceAd(String zoneId, Context context, String position, String type) {
        loaded = !TextUtils.isEmpty(zoneId);
        if (loaded)
            listener.onPerformanceAdLoad();
        else
            listener.onPerformanceAdLoadFail(0, "no zone id");
    }

    public void showNativeOrBannerAd(ViewGroup container) {
    }

    public void showInterstitialAd() {
        if (!loaded) {
            listener.onNoAdToShow();
            return;
        }
        loaded = false;
        listener.onAdStarted();
        listener.onClose();
    }
}
