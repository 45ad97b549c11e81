// Stand-in for the Tappx SDK's ad error (ad service, not run here).
package com.tappx.sdk.android;

public enum TappxAdError {
    NO_FILL
}
