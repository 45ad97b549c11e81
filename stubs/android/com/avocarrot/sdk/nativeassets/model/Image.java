// Stand-in for the Avocarrot (Glispa) SDK's native image asset (ad service, not run here): no url,
// no drawable.
package com.avocarrot.sdk.nativeassets.model;

import android.graphics.drawable.Drawable;

public class Image {

    public String getUrl() {
        return null;
    }

    public Drawable getDrawable() {
        return null;
    }
}
