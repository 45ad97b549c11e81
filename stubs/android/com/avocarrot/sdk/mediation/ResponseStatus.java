// Stand-in for the Avocarrot (Glispa) SDK's response status (ad service, not run here).
package com.avocarrot.sdk.mediation;

public enum ResponseStatus {
    NO_FILL
}
