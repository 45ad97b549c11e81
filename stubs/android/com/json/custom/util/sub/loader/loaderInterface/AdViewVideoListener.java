// Stand-in for the AdView SDK's video listener (ad service, not run here).
package com.json.custom.util.sub.loader.loaderInterface;

public interface AdViewVideoListener {

    void onReceivedVideo(String data);

    void onVideoReady();

    void onVideoStartPlayed();

    void onVideoFinished();

    void onFailedReceivedVideo(String error);

    void onVideoClosed();

    void onPlayedError(String error);
}
