// Stand-in for the Flurry ads SDK's native asset (ad service, not run here).
package com.flurry.android.ads;

import android.view.View;

public class FlurryAdNativeAsset {

    public void loadAssetIntoView(View view) {
    }
}
