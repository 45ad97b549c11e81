// Stand-in for the InMobi SDK's banner (ad service, not run here): a plain placeholder view; a load
// with a placement id (non-zero) succeeds, one without fails.
package com.inmobi.ads;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.Map;

public class InMobiBanner extends FrameLayout {

    public interface BannerAdListener {

        void onAdLoadSucceeded(InMobiBanner banner);

        void onAdLoadFailed(InMobiBanner banner, InMobiAdRequestStatus status);

        void onAdInteraction(InMobiBanner banner, Map<Object, Object> params);

        void onAdDisplayed(InMobiBanner banner);

        void onAdDismissed(InMobiBanner banner);

        void onUserLeftApplication(InMobiBanner banner);

        void onAdRewardActionCompleted(InMobiBanner banner, Map<Object, Object> rewards);
    }

    private final long placementId;
    private BannerAdListener listener;

    public InMobiBanner(Context context, long placementId) {
        super(context);
        this.placementId = placementId;
    }

    public void setListener(BannerAdListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored; this stub never refreshes a banner.
     */
    public void setEnableAutoRefresh(boolean enabled) {
    }

    public void disableHardwareAcceleration() {
    }

    /**
     * Calls the listener at once on the calling thread, unlike InMobi, which reports after its
     * network request.
     */
    public void load() {
        if (placementId == 0)
            listener.onAdLoadFailed(this, new InMobiAdRequestStatus("no placement"));
        else
            listener.onAdLoadSucceeded(this);
    }
}
