// Stand-in for the MobFox SDK's native ad (ad service, not run here): no images, no texts, no link.
package com.mobfox.sdk.nativeads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class NativeAd {

    public void fireTrackers(Context context) {
    }

    public List<ImageItem> getImages() {
        return new ArrayList<>();
    }

    public List<TextItem> getTexts() {
        return new ArrayList<>();
    }

    public String getLink() {
        return "";
    }
}
