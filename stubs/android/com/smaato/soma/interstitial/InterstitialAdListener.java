// Stand-in for the Smaato SDK's interstitial listener (ad service, not run here).
package com.smaato.soma.interstitial;

public interface InterstitialAdListener {

    void onFailedToLoadAd();

    void onReadyToShow();

    void onWillShow();

    void onWillClose();

    void onWillOpenLandingPage();
}
