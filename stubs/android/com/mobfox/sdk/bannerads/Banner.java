// Stand-in for the MobFox SDK's banner (ad service, not run here): a plain placeholder view; a load
// with an inventory hash succeeds, one without gets no fill.
package com.mobfox.sdk.bannerads;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {

    private String inventoryHash;
    private BannerListener listener;

    public Banner(Context context, int width, int height) {
        super(context);
    }

    public void setListener(BannerListener listener) {
        this.listener = listener;
    }

    public void setInventoryHash(String inventoryHash) {
        this.inventoryHash = inventoryHash;
    }

    public void load() {
        if (TextUtils.isEmpty(inventoryHash))
            listener.onNoFill(this);
        else
            listener.onBannerLoaded(this);
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
