// Stand-in for the AdView SDK's interstitial (ad service, not run here). It starts loading when
// made and answers from the main looper, once its listener is set: an app id gives an ad, an empty
// one fails. Shown, it opens and closes at once.
package com.json.custom.util.sub.loader;

import com.json.custom.util.sub.loader.loaderInterface.AdViewInstlListener;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class AdViewInstlManager {

    private AdViewInstlListener listener;

    public AdViewInstlManager(Context context, final String appId, boolean loadOnCreate) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null)
                    return;
                if (TextUtils.isEmpty(appId))
                    listener.onAdFailedReceived("no app id");
                else
                    listener.onAdReceived();
            }
        });
    }

    public void setOnAdViewListener(AdViewInstlListener listener) {
        this.listener = listener;
    }

    public void showInstl(Context context) {
        listener.onAdDisplayed();
        listener.onAdClosed();
    }

    public void destroy() {
    }
}
