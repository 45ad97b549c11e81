// Stand-in for the Tappx SDK's interstitial listener (ad service, not run here).
package com.tappx.sdk.android;

public interface TappxInterstitialListener {

    void onInterstitialLoaded(TappxInterstitial interstitial);

    void onInterstitialLoadFailed(TappxInterstitial interstitial, TappxAdError error);

    void onInterstitialClicked(TappxInterstitial interstitial);

    void onInterstitialShown(TappxInterstitial interstitial);

    void onInterstitialDismissed(TappxInterstitial interstitial);
}
