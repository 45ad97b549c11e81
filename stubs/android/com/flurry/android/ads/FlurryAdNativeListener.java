// Stand-in for the Flurry ads SDK's native listener (ad service, not run here).
package com.flurry.android.ads;

public interface FlurryAdNativeListener {

    void onAppExit(FlurryAdNative nativeAd);

    void onClicked(FlurryAdNative nativeAd);

    void onCloseFullscreen(FlurryAdNative nativeAd);

    void onCollapsed(FlurryAdNative nativeAd);

    void onError(FlurryAdNative nativeAd, FlurryAdErrorType errorType, int errorCode);

    void onExpanded(FlurryAdNative nativeAd);

    void onFetched(FlurryAdNative nativeAd);

    void onImpressionLogged(FlurryAdNative nativeAd);

    void onShowFullscreen(FlurryAdNative nativeAd);
}
