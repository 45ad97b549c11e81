// Stand-in for the Facebook audience network's AdError: why a load failed. The only failure here
// is a load without a placement id.
package com.facebook.ads;

public final class AdError {

    static final AdError NO_PLACEMENT_ID = new AdError();

    private AdError() {
    }
}
