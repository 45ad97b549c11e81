// Stand-in for the Avocarrot (Glispa) SDK's ad choice asset (ad service, not run here).
package com.avocarrot.sdk.nativeassets.model;

public class AdChoice {

    public Image getIcon() {
        return new Image();
    }
}
