// Stand-in for AdMob's NativeContentAd: a native ad of plain texts and no images.
package com.google.android.gms.ads.formats;

import java.util.ArrayList;
import java.util.List;

public class NativeContentAd extends NativeAd {

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }

    // made by AdLoader
    public NativeContentAd() {
    }

    public CharSequence getHeadline() {
        return "Advertisement";
    }

    public CharSequence getBody() {
        return "A placeholder ad.";
    }

    public CharSequence getCallToAction() {
        return "Open";
    }

    public List<NativeAd.Image> getImages() {
        return new ArrayList<>();
    }
}
