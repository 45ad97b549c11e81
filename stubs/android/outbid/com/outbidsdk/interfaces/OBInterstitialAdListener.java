// Stand-in for the Outbid SDK's interstitial listener (ad service, not run here).
package outbid.com.outbidsdk.interfaces;

public interface OBInterstitialAdListener {

    void onInterstitialOpen();

    void onInterstitialLoaded();

    void onInterstitialFailedToLoad(int errorCode);

    void onInterstitialClosed();

    void onInterstitialClicked();
}
