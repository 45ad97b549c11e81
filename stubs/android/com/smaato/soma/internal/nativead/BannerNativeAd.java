// Stand-in for the Smaato SDK's native ad (ad service, not run here): empty texts, no images, no
// link.
package com.smaato.soma.internal.nativead;

public class BannerNativeAd {

    public String getIconImageUrl() {
        return null;
    }

    public String getMainImageUrl() {
        return null;
    }

    public String getTitle() {
        return "";
    }

    public String getText() {
        return "";
    }

    public String getClickToActionText() {
        return "";
    }

    public String getClickToActionUrl() {
        return "";
    }
}
