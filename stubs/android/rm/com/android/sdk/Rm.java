// Stand-in for the RevMob SDK (ad service, not run here): caching a placement id succeeds, an empty
// one fails; a cached banner is a plain placeholder view, a cached native ad has empty texts;
// shown, a cached interstitial opens and closes at once, a cached rewarded video completes first.
package rm.com.android.sdk;

import rm.com.android.sdk.ads.banner.RMBannerView;
import rm.com.android.sdk.ads.nativeAd.RMNativeAdObject;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public class Rm {

    private static final Set<String> cached = new HashSet<>();

    private static void cache(String kind, String placementId, RmListener.Cache listener) {
        if (TextUtils.isEmpty(placementId)) {
            listener.onRmAdNotReceived("no placement id");
        } else {
            cached.add(kind + placementId);
            listener.onRmAdReceived();
        }
    }

    public static void cacheInterstitial(String placementId, RmListener.Cache listener) {
        cache("interstitial:", placementId, listener);
    }

    public static void cacheRewardedVideo(String placementId, RmListener.Cache listener) {
        cache("video:", placementId, listener);
    }

    public static void cacheBanner(String placementId, RmListener.Cache listener) {
        cache("banner:", placementId, listener);
    }

    public static void cacheNativeCustom(String placementId, RmListener.Cache listener) {
        cache("native:", placementId, listener);
    }

    public static void showInterstitial(Activity activity, String placementId, RmListener.Show listener) {
        if (!cached.remove("interstitial:" + placementId)) {
            listener.onRmAdFailed("not cached");
            return;
        }
        listener.onRmAdDisplayed();
        listener.onRmAdDismissed();
    }

    public static void showRewardedVideo(Activity activity, String placementId, RmListener.ShowRewardedVideo listener) {
        if (!cached.remove("video:" + placementId)) {
            listener.onRmAdFailed("not cached");
            return;
        }
        listener.onRmAdDisplayed();
        listener.onRmRewardedVideoCompleted();
        listener.onRmAdDismissed();
    }

    public static RMBannerView getBanner(Activity activity, String placementId, RmListener.Get listener) {
        if (!cached.remove("banner:" + placementId))
            return null;
        return new RMBannerView(activity);
    }

    public static RMNativeAdObject getNativeCustom(Activity activity, String placementId, RmListener.Get listener) {
        if (!cached.remove("native:" + placementId))
            return null;
        return new RMNativeAdObject();
    }
}
