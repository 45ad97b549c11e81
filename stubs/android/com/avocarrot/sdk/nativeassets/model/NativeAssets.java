// Stand-in for the Avocarrot (Glispa) SDK's native assets (ad service, not run here): empty texts,
// no images and no ad choice.
package com.avocarrot.sdk.nativeassets.model;

public class NativeAssets {

    public Image getIcon() {
        return new Image();
    }

    public Image getImage() {
        return new Image();
    }

    public String getText() {
        return "";
    }

    public String getTitle() {
        return "";
    }

    public String getCallToAction() {
        return "";
    }

    public AdChoice getAdChoice() {
        return null;
    }
}
