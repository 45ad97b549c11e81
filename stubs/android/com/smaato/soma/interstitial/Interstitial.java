// Stand-in for the Smaato SDK's interstitial (ad service, not run here): a load with an ad space id
// succeeds, one without fails; shown, it opens and closes at once.
package com.smaato.soma.interstitial;

import com.smaato.soma.AdSettings;
import com.smaato.soma.internal.requests.settings.UserSettings;

import android.content.Context;

public class Interstitial {

    private final AdSettings adSettings = new AdSettings();
    private InterstitialAdListener listener;

    public Interstitial(Context context) {
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public AdSettings getAdSettings() {
        return adSettings;
    }

    public void setUserSettings(UserSettings userSettings) {
    }

    public void asyncLoadNewBanner() {
        if (adSettings.getAdspaceId() == 0)
            listener.onFailedToLoadAd();
        else
            listener.onReadyToShow();
    }

    public void show() {
        listener.onWillShow();
        listener.onWillClose();
    }

    public void destroy() {
    }
}
