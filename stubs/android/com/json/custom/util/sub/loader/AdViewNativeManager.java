// Stand-in for the AdView SDK's native loader (ad service, not run here): a request with a position
// id gives one plain ad with no fields, one without fails.
package com.json.custom.util.sub.loader;

import com.json.custom.util.sub.loader.loaderInterface.AdViewNativeListener;

import android.content.Context;
import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;

public class AdViewNativeManager {

    private final String posId;
    private final AdViewNativeListener listener;

    public AdViewNativeManager(Context context, String appId, String posId, AdViewNativeListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void requestAd() {
        if (TextUtils.isEmpty(posId))
            listener.onNativeAdReceiveFailed("no position id");
        else
            listener.onNativeAdReceived(Collections.singletonList(new HashMap<String, String>()));
    }

    public void reportClick(String adId) {
    }

    public void reportImpression(String adId) {
    }
}
