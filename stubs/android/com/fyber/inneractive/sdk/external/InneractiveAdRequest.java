// Stand-in for the Inneractive (Fyber) SDK's ad request (ad service, not run here).
package com.fyber.inneractive.sdk.external;

public class InneractiveAdRequest {

    final String spotId;

    public InneractiveAdRequest(String spotId) {
        this.spotId = spotId;
    }

    public void setKeywords(String keywords) {
    }

    public void setUserParams(InneractiveUserConfig userConfig) {
    }
}
