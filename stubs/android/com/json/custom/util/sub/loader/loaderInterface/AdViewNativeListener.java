// Stand-in for the AdView SDK's native listener (ad service, not run here).
package com.json.custom.util.sub.loader.loaderInterface;

import java.util.List;

public interface AdViewNativeListener {

    void onNativeAdReceived(List ads);

    void onNativeAdReceiveFailed(String error);

    void onDownloadStatusChange(int status);
}
