// Stand-in for AdMob's native ad base class and its Image.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    NativeAd() {
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
