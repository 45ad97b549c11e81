// Stand-in for the Inneractive (Fyber) SDK's error code (ad service, not run here).
package com.fyber.inneractive.sdk.external;

public enum InneractiveErrorCode {
    NO_FILL
}
