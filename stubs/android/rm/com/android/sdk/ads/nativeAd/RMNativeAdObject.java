// Stand-in for the RevMob SDK's native ad (ad service, not run here): empty texts, no images.
package rm.com.android.sdk.ads.nativeAd;

import android.content.Context;

public class RMNativeAdObject {

    public void reportImpression(Context context) {
    }

    public void reportClick(Context context) {
    }

    public String getIconImageUrl() {
        return null;
    }

    public String getMainImageUrl() {
        return null;
    }

    public String getTitle() {
        return "";
    }

    public String getDescription() {
        return "";
    }

    public String getCallToAction() {
        return "";
    }
}
