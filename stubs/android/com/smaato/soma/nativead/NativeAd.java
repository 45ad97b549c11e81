// Stand-in for the Smaato SDK's native loader (ad service, not run here): a load with an ad space
// id succeeds, one without fails.
package com.smaato.soma.nativead;

import com.smaato.soma.AdDownloaderInterface;
import com.smaato.soma.AdListenerInterface;
import com.smaato.soma.AdSettings;
import com.smaato.soma.ReceivedBanner;
import com.smaato.soma.internal.requests.settings.UserSettings;

import android.content.Context;

public class NativeAd implements AdDownloaderInterface {

    private final AdSettings adSettings = new AdSettings();
    private AdListenerInterface listener;

    public NativeAd(Context context) {
    }

    public void setAdListener(AdListenerInterface listener) {
        this.listener = listener;
    }

    public AdSettings getAdSettings() {
        return adSettings;
    }

    public void setUserSettings(UserSettings userSettings) {
    }

    public void asyncLoadNewBanner() {
        listener.onReceiveAd(this, new ReceivedBanner(adSettings));
    }
}
