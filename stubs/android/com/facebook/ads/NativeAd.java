// Stand-in for the Facebook audience network's NativeAd. No ad is fetched: a load with a non-empty
// placement id succeeds and one with an empty id fails, reported from the main looper as a network
// answer would be. The ad carries plain texts and no images.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeAd implements Ad {

    public static final class Image {
        private Image() {
        }
    }

    private final String placementId;
    private AdListener adListener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener == null) {
                    return;
                }
                if (!TextUtils.isEmpty(placementId)) {
                    adListener.onAdLoaded(NativeAd.this);
                } else {
                    adListener.onError(NativeAd.this, AdError.NO_PLACEMENT_ID);
                }
            }
        });
    }

    public String getAdTitle() {
        return "Advertisement";
    }

    public String getAdSocialContext() {
        return "Sponsored";
    }

    public String getAdBody() {
        return "A placeholder ad.";
    }

    public String getAdCallToAction() {
        return "Open";
    }

    // the ad has no icon
    public Image getAdIcon() {
        return null;
    }

    // there is no image to download; the view is left as it is
    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
    }

    // the real ad reports clicks and impressions of these views; there is nothing to report here
    public void registerViewForInteraction(View view, List<View> clickableViews) {
    }

    public void unregisterView() {
    }
}
