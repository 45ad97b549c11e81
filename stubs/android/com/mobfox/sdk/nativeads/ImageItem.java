// Stand-in for the MobFox SDK's native image item (ad service, not run here).
package com.mobfox.sdk.nativeads;

public class ImageItem {

    public String getType() {
        return "";
    }

    public String getUrl() {
        return "";
    }
}
