// Stand-in for the Pubnative SDK's video (ad service, not run here): a load with a zone id
// succeeds, one without fails; shown, it opens, finishes and closes at once.
package net.pubnative.library.video;

import android.content.Context;
import android.text.TextUtils;

public class PubnativeVideo {

    public interface Listener {

        void onPubnativeVideoLoadFinish(PubnativeVideo video);

        void onPubnativeVideoLoadFail(PubnativeVideo video, Exception e);

        void onPubnativeVideoShow(PubnativeVideo video);

        void onPubnativeVideoStart(PubnativeVideo video);

        void onPubnativeVideoFinish(PubnativeVideo video);

        void onPubnativeVideoHide(PubnativeVideo video);

        void onPubnativeVideoClick(PubnativeVideo video);
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void load(Context context, String appToken, String zoneId) {
        if (TextUtils.isEmpty(zoneId))
            listener.onPubnativeVideoLoadFail(this, new Exception("no zone id"));
        else
            listener.onPubnativeVideoLoadFinish(this);
    }

    public void show() {
        listener.onPubnativeVideoShow(this);
        listener.onPubnativeVideoStart(this);
        listener.onPubnativeVideoFinish(this);
        listener.onPubnativeVideoHide(this);
    }

    public void destroy() {
    }
}
