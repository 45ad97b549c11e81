// Stand-in for the MoPub SDK's native error code (ad service, not run here).
package com.mopub.nativeads;

public enum NativeErrorCode {
    NETWORK_NO_FILL
}
