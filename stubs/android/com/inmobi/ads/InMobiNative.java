// Stand-in for the InMobi SDK's native ad (ad service, not run here): a load with a placement id
// (non-zero) succeeds with empty content, one without fails; its primary view is a plain
// placeholder.
package com.inmobi.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

public class InMobiNative {

    public interface NativeAdListener {

        void onAdLoadSucceeded(InMobiNative ad);

        void onAdLoadFailed(InMobiNative ad, InMobiAdRequestStatus status);

        void onAdFullScreenWillDisplay(InMobiNative ad);

        void onAdFullScreenDisplayed(InMobiNative ad);

        void onAdFullScreenDismissed(InMobiNative ad);

        void onUserWillLeaveApplication(InMobiNative ad);

        void onAdClicked(InMobiNative ad);

        void onAdStatusChanged(InMobiNative ad);

        void onAdImpressed(InMobiNative ad);

        void onMediaPlaybackComplete(InMobiNative ad);
    }

    private final long placementId;
    private final NativeAdListener listener;

    public InMobiNative(Context context, long placementId, NativeAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * Reports at once on the calling thread, unlike InMobi, which answers after a network request.
     */
    public void load() {
        if (placementId == 0)
            listener.onAdLoadFailed(this, new InMobiAdRequestStatus("no placement"));
        else
            listener.onAdLoadSucceeded(this);
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }

    public JSONObject getCustomAdContent() {
        return new JSONObject();
    }

    public String getAdTitle() {
        return "";
    }

    public String getAdDescription() {
        return "";
    }

    public String getAdCtaText() {
        return "";
    }

    /**
     * Opens nothing here, unlike InMobi, which opens the ad's landing page.
     */
    public void reportAdClickAndOpenLandingPage() {
    }

    public View getPrimaryViewOfWidth(Context context, View convertView, ViewGroup parent, int width) {
        return new View(context);
    }
}
