// Stand-in for the Pubnative SDK's native ad (ad service, not run here): empty texts, no images.
package net.pubnative.library.request.model;

import android.view.View;

public class PubnativeAdModel {

    public interface Listener {

        void onPubnativeAdModelImpression(PubnativeAdModel ad, View view);

        void onPubnativeAdModelClick(PubnativeAdModel ad, View view);

        void onPubnativeAdModelOpenOffer(PubnativeAdModel ad);
    }

    public String getIconUrl() {
        return null;
    }

    public String getBannerUrl() {
        return null;
    }

    public String getTitle() {
        return "";
    }

    public String getDescription() {
        return "";
    }

    public String getCtaText() {
        return "";
    }

    public void startTracking(View view, Listener listener) {
    }
}
