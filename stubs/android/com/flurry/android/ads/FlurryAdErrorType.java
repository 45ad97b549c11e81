// Stand-in for the Flurry ads SDK's error type (ad service, not run here).
package com.flurry.android.ads;

public enum FlurryAdErrorType {
    FETCH
}
