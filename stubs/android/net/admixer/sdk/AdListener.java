// Stand-in for the AdMixer SDK's ad listener (ad service, not run here).
package net.admixer.sdk;

public interface AdListener {

    void onAdLoaded(AdView ad);

    void onAdRequestFailed(AdView ad, ResultCode resultCode);

    void onAdExpanded(AdView ad);

    void onAdCollapsed(AdView ad);

    void onAdClicked(AdView ad);
}
