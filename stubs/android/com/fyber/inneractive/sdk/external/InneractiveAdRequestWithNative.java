// Stand-in for the Inneractive (Fyber) SDK's native ad request (ad service, not run here).
package com.fyber.inneractive.sdk.external;

public class InneractiveAdRequestWithNative extends InneractiveAdRequest {

    public enum NativeAssetMode {
        REQUIRED, OPTIONAL
    }

    public enum Mode {
        NATIVE_AD_IMAGE_ONLY
    }

    public InneractiveAdRequestWithNative(String spotId) {
        super(spotId);
    }

    /**
     * This setter and those below ignore their arguments and just return this; the SDK's record
     * them in the request.
     */
    public InneractiveAdRequestWithNative setIsInFeed(boolean inFeed) {
        return this;
    }

    public InneractiveAdRequestWithNative setTitleAssetMode(NativeAssetMode mode) {
        return this;
    }

    public InneractiveAdRequestWithNative setActionAssetMode(NativeAssetMode mode) {
        return this;
    }

    public InneractiveAdRequestWithNative setIconAssetMode(NativeAssetMode mode) {
        return this;
    }

    public InneractiveAdRequestWithNative setDescriptionAssetMode(NativeAssetMode mode) {
        return this;
    }

    public InneractiveAdRequestWithNative setMode(Mode mode) {
        return this;
    }

    public InneractiveAdRequestWithNative setMainAssetMinSize(int width, int height) {
        return this;
    }

    public InneractiveAdRequestWithNative setIconMinSize(int width, int height) {
        return this;
    }
}
