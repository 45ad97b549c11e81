// Stand-in for the MobFox SDK's native text item (ad service, not run here).
package com.mobfox.sdk.nativeads;

public class TextItem {

    public String getType() {
        return "";
    }

    public String getText() {
        return "";
    }
}
