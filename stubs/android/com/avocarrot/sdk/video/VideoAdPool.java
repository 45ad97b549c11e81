// Stand-in for the Avocarrot (Glispa) SDK's video loader (ad service, not run here): a load with an
// ad unit id succeeds, one without fails.
package com.avocarrot.sdk.video;

import com.avocarrot.sdk.mediation.ResponseStatus;
import com.avocarrot.sdk.video.listeners.VideoAdCallback;

import android.app.Activity;
import android.text.TextUtils;

public class VideoAdPool {

    public static VideoAd load(Activity activity, String adUnitId, boolean rewarded, VideoAdCallback callback) {
        VideoAd ad = new VideoAd(callback);
        if (TextUtils.isEmpty(adUnitId))
            callback.onAdFailed(ad, ResponseStatus.NO_FILL);
        else
            callback.onAdLoaded(ad);
        return ad;
    }
}
