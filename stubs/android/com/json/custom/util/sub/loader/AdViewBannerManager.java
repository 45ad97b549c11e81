// Stand-in for the AdView SDK's banner (ad service, not run here): a plain placeholder view. It
// starts loading when made and answers from the main looper, once its listener is set: an app id
// gives a banner, an empty one fails.
package com.json.custom.util.sub.loader;

import com.json.custom.util.sub.loader.loaderInterface.AdViewBannerListener;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

public class AdViewBannerManager extends FrameLayout {

    public static final int BANNER_SMART = 0;

    private AdViewBannerListener listener;

    public AdViewBannerManager(Context context, final String appId, int size, boolean showCloseButton) {
        super(context);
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

    public void setShowCloseBtn(boolean show) {
    }

    public void setOpenAnim(boolean animate) {
    }

    public void setOnAdViewListener(AdViewBannerListener listener) {
        this.listener = listener;
    }
}
