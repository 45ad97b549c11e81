// Stand-in for the MoPub SDK's native loader (ad service, not run here): a request with an ad unit
// id gives a plain ad, one without fails.
package com.mopub.nativeads;

import android.content.Context;
import android.text.TextUtils;

public class MoPubNative {

    public interface MoPubNativeNetworkListener {

        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }

    private final String adUnitId;
    private final MoPubNativeNetworkListener listener;

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void registerAdRenderer(MoPubStaticNativeAdRenderer renderer) {
    }

    public void makeRequest(RequestParameters requestParameters) {
        if (TextUtils.isEmpty(adUnitId))
            listener.onNativeFail(NativeErrorCode.NETWORK_NO_FILL);
        else
            listener.onNativeLoad(new NativeAd());
    }
}
