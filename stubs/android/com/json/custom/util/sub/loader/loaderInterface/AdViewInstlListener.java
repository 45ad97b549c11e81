// Stand-in for the AdView SDK's interstitial listener (ad service, not run here).
package com.json.custom.util.sub.loader.loaderInterface;

public interface AdViewInstlListener {

    void onAdDisplayed();

    void onAdClosed();

    void onAdClicked();

    void onAdReceived();

    void onAdFailedReceived(String error);
}
