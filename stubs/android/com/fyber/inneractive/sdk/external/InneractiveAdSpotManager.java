// Stand-in for the Inneractive (Fyber) SDK's ad spot manager (ad service, not run here).
package com.fyber.inneractive.sdk.external;

public class InneractiveAdSpotManager {

    private static final InneractiveAdSpotManager instance = new InneractiveAdSpotManager();

    public static InneractiveAdSpotManager get() {
        return instance;
    }

    public InneractiveAdSpot createSpot() {
        return new InneractiveAdSpot();
    }
}
