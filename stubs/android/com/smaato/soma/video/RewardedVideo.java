// Stand-in for the Smaato SDK's rewarded video (ad service, not run here): a load with an ad space
// id succeeds, one without fails; shown, it opens, completes and closes at once.
package com.smaato.soma.video;

import com.smaato.soma.AdSettings;
import com.smaato.soma.internal.requests.settings.UserSettings;

import android.content.Context;

public class RewardedVideo {

    private final AdSettings adSettings = new AdSettings();
    private RewardedVideoListener listener;

    public RewardedVideo(Context context) {
    }

    public void setRewardedVideoListener(RewardedVideoListener listener) {
        this.listener = listener;
    }

    public AdSettings getAdSettings() {
        return adSettings;
    }

    public void setUserSettings(UserSettings userSettings) {
    }

    public void disableAutoClose(boolean disable) {
    }

    public void asyncLoadNewBanner() {
        if (adSettings.getAdspaceId() == 0)
            listener.onFailedToLoadAd();
        else
            listener.onReadyToShow();
    }

    public void show() {
        listener.onWillShow();
        listener.onRewardedVideoStarted();
        listener.onRewardedVideoCompleted();
        listener.onWillClose();
    }

    public void destroy() {
    }
}
