// Stand-in for the Smaato SDK's ad downloader (ad service, not run here).
package com.smaato.soma;

public interface AdDownloaderInterface {
}
