// Stand-in for the NativeX SDK's ad event listener (ad service, not run here).
package com.nativex.monetization.listeners;

import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.mraid.AdInfo;

public interface OnAdEventV2 {

    void onEvent(AdEvent adEvent, AdInfo adInfo, String message);
}
