// Stand-in for the AdView SDK's rewarded video (ad service, not run here). It starts loading when
// made and answers from the main looper: a position id gives a video, an empty one fails. Played,
// it opens, finishes and closes at once.
package com.json.custom.util.sub.loader;

import com.json.custom.util.sub.loader.loaderInterface.AdViewVideoListener;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class AdViewVideoManager {

    private final AdViewVideoListener listener;

    public AdViewVideoManager(Context context, String appId, final String posId, final AdViewVideoListener listener, boolean landscape) {
        this.listener = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(posId))
                    listener.onFailedReceivedVideo("no position id");
                else
                    listener.onVideoReady();
            }
        });
    }

    public void playVideo(Context context) {
        listener.onVideoStartPlayed();
        listener.onVideoFinished();
        listener.onVideoClosed();
    }

    public void destroy(Context context) {
    }
}
