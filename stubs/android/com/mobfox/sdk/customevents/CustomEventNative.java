// Stand-in for the MobFox SDK's native custom event (ad service, not run here).
package com.mobfox.sdk.customevents;

import android.view.View;

public class CustomEventNative {

    public void registerViewForInteraction(View view) {
    }
}
