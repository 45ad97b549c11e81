// Stand-in for the Flurry ads SDK's banner listener (ad service, not run here).
package com.flurry.android.ads;

public interface FlurryAdBannerListener {

    void onFetched(FlurryAdBanner banner);

    void onError(FlurryAdBanner banner, FlurryAdErrorType errorType, int errorCode);

    void onClicked(FlurryAdBanner banner);

    void onAppExit(FlurryAdBanner banner);

    void onCloseFullscreen(FlurryAdBanner banner);

    void onRendered(FlurryAdBanner banner);

    void onShowFullscreen(FlurryAdBanner banner);

    void onVideoCompleted(FlurryAdBanner banner);
}
