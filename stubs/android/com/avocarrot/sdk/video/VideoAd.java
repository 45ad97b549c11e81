// Stand-in for the Avocarrot (Glispa) SDK's rewarded video (ad service, not run here): shown, it
// opens, completes and closes at once.
package com.avocarrot.sdk.video;

import com.avocarrot.sdk.video.listeners.VideoAdCallback;

public class VideoAd {

    private VideoAdCallback callback;

    VideoAd(VideoAdCallback callback) {
        this.callback = callback;
    }

    public void showAd() {
        if (callback == null)
            return;
        callback.onAdOpened(this);
        callback.onAdCompleted(this);
        callback.onAdClosed(this);
    }

    public void setCallback(VideoAdCallback callback) {
        this.callback = callback;
    }

    public void onActivityDestroyed() {
    }
}
