// Stand-in for the MobFox SDK's native listener (ad service, not run here).
package com.mobfox.sdk.nativeads;

import com.mobfox.sdk.customevents.CustomEventNative;

public interface NativeListener {

    void onNativeReady(Native nativeComponent, CustomEventNative customEvent, NativeAd nativeAd);

    void onNativeError(Exception e);

    void onNativeClick(NativeAd nativeAd);
}
