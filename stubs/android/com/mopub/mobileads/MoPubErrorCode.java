// Stand-in for the MoPub SDK's error code (ad service, not run here).
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL
}
