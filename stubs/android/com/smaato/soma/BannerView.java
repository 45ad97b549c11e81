// Stand-in for the Smaato SDK's banner view (ad service, not run here): a plain placeholder view; a
// load with an ad space id succeeds, one without fails.
package com.smaato.soma;

import com.smaato.soma.internal.requests.settings.UserSettings;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout implements AdDownloaderInterface {

    private final AdSettings adSettings = new AdSettings();
    private AdListenerInterface listener;

    public BannerView(Context context) {
        super(context);
    }

    public void setScalingEnabled(boolean enabled) {
    }

    public void addAdListener(AdListenerInterface listener) {
        this.listener = listener;
    }

    public AdSettings getAdSettings() {
        return adSettings;
    }

    public void setUserSettings(UserSettings userSettings) {
    }

    public void setAutoReloadEnabled(boolean enabled) {
    }

    public void asyncLoadNewBanner() {
        listener.onReceiveAd(this, new ReceivedBanner(adSettings));
    }

    public void destroy() {
    }
}
