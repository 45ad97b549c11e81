// Stand-in for the Smaato SDK's rewarded video listener (ad service, not run here).
package com.smaato.soma.video;

public interface RewardedVideoListener {

    void onFirstQuartileCompleted();

    void onSecondQuartileCompleted();

    void onThirdQuartileCompleted();

    void onRewardedVideoCompleted();

    void onFailedToLoadAd();

    void onReadyToShow();

    void onWillShow();

    void onWillClose();

    void onRewardedVideoStarted();

    void onWillOpenLandingPage();
}
