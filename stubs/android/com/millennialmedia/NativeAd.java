// Stand-in for the Millennial Media (Nexage) SDK's native ad (ad service, not run here): a load
// with a placement id succeeds, one without fails; it leaves the views it is given as they are.
package com.millennialmedia;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

public class NativeAd {

    public enum ComponentName {
    }

    public static class NativeErrorStatus {
    }

    public static class NativeAdMetadata {

        public void setKeywords(String keywords) {
        }
    }

    public interface NativeListener {

        void onLoaded(NativeAd ad);

        void onLoadFailed(NativeAd ad, NativeErrorStatus status);

        void onClicked(NativeAd ad, ComponentName componentName, int instanceId);

        void onAdLeftApplication(NativeAd ad);

        void onExpired(NativeAd ad);
    }

    private final String placementId;
    private NativeListener listener;

    private NativeAd(String placementId) {
        this.placementId = placementId;
    }

    public static NativeAd createInstance(String placementId, String nativeType) {
        return new NativeAd(placementId);
    }

    public void setListener(NativeListener listener) {
        this.listener = listener;
    }

    public void load(Context context, NativeAdMetadata metadata) {
        if (TextUtils.isEmpty(placementId))
            listener.onLoadFailed(this, new NativeErrorStatus());
        else
            listener.onLoaded(this);
    }

    public void updateLayout(View view) {
    }

    public void fireImpression() {
    }

    public void destroy() {
    }
}
