// Stand-in for the AdMixer SDK's ad view (ad service, not run here): a plain placeholder view; a
// load with a zone id succeeds, one without fails.
package net.admixer.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

public abstract class AdView extends FrameLayout {

    private String zoneId;
    protected AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setZoneID(String zoneId) {
        this.zoneId = zoneId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (TextUtils.isEmpty(zoneId))
            listener.onAdRequestFailed(this, ResultCode.NO_FILL);
        else
            listener.onAdLoaded(this);
    }

    public void destroy() {
    }
}
