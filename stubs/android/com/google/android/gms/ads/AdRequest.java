// Stand-in for AdMob's AdRequest: a request for an ad, with nothing to target.
package com.google.android.gms.ads;

public final class AdRequest {

    // onAdFailedToLoad code of a request without an ad unit id
    static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdRequest() {
    }

    public static final class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
