// Stand-in for the Smaato SDK's ad listener (ad service, not run here).
package com.smaato.soma;

public interface AdListenerInterface {

    void onReceiveAd(AdDownloaderInterface adDownloader, ReceivedBannerInterface banner);
}
