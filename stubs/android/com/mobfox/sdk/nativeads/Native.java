// Stand-in for the MobFox SDK's native loader (ad service, not run here): a load with an inventory
// hash gives a plain ad with no images or texts, one without fails.
package com.mobfox.sdk.nativeads;

import com.mobfox.sdk.customevents.CustomEventNative;

import android.content.Context;
import android.text.TextUtils;

public class Native {

    private NativeListener listener;

    public Native(Context context) {
    }

    public void setListener(NativeListener listener) {
        this.listener = listener;
    }

    public void load(String inventoryHash) {
        if (TextUtils.isEmpty(inventoryHash))
            listener.onNativeError(new Exception("no inventory hash"));
        else
            listener.onNativeReady(this, new CustomEventNative(), new NativeAd());
    }
}
