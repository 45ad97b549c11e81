// Stand-in for the Fyber SDK's ad formats (ad service, not run here).
package com.fyber.ads;

public enum AdFormat {
    INTERSTITIAL, REWARDED_VIDEO, OFFER_WALL
}
