// Stand-in for the Millennial Media (Nexage) SDK's inline banner (ad service, not run here): it
// draws into the adapter's own container; a request with a placement id succeeds, one without
// fails.
package com.millennialmedia;

import android.text.TextUtils;
import android.view.ViewGroup;

public class InlineAd {

    public enum AdSize {
        BANNER, SMART_BANNER, MEDIUM_RECTANGLE
    }

    public static class InlineErrorStatus {
    }

    public static class InlineAdMetadata {

        public void setAdSize(AdSize adSize) {
        }
    }

    public interface InlineListener {

        void onRequestSucceeded(InlineAd ad);

        void onRequestFailed(InlineAd ad, InlineErrorStatus status);

        void onClicked(InlineAd ad);

        void onAdLeftApplication(InlineAd ad);

        void onResized(InlineAd ad, int width, int height, boolean toOriginalSize);

        void onExpanded(InlineAd ad);

        void onCollapsed(InlineAd ad);

        void onResize(InlineAd ad, int width, int height);
    }

    private final String placementId;
    private InlineListener listener;

    private InlineAd(String placementId) {
        this.placementId = placementId;
    }

    /**
     * The container is ignored, so nothing is drawn, unlike the Millennial Media SDK, which shows
     * the banner in it.
     */
    public static InlineAd createInstance(String placementId, ViewGroup container) {
        return new InlineAd(placementId);
    }

    public void setListener(InlineListener listener) {
        this.listener = listener;
    }

    public void setRefreshInterval(int interval) {
    }

    /**
     * Answers at once, not after a network load.
     */
    public void request(InlineAdMetadata metadata) {
        if (TextUtils.isEmpty(placementId))
            listener.onRequestFailed(this, new InlineErrorStatus());
        else
            listener.onRequestSucceeded(this);
    }

    public void destroy() {
    }
}
