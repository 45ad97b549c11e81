// Stand-in for the Pubnative SDK's interstitial (ad service, not run here): a load with a zone id
// succeeds, one without fails; shown, it opens and closes at once.
package net.pubnative.library.interstitial;

import android.content.Context;
import android.text.TextUtils;

public class PubnativeInterstitial {

    public interface Listener {

        void onPubnativeInterstitialLoadFinish(PubnativeInterstitial interstitial);

        void onPubnativeInterstitialLoadFail(PubnativeInterstitial interstitial, Exception e);

        void onPubnativeInterstitialShow(PubnativeInterstitial interstitial);

        void onPubnativeInterstitialHide(PubnativeInterstitial interstitial);

        void onPubnativeInterstitialClick(PubnativeInterstitial interstitial);

        void onPubnativeInterstitialImpressionConfirmed(PubnativeInterstitial interstitial);
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void load(Context context, String appToken, String zoneId) {
        if (TextUtils.isEmpty(zoneId))
            listener.onPubnativeInterstitialLoadFail(this, new Exception("no zone id"));
        else
            listener.onPubnativeInterstitialLoadFinish(this);
    }

    public void show() {
        listener.onPubnativeInterstitialShow(this);
        listener.onPubnativeInterstitialHide(this);
    }

    public void destroy() {
    }
}
