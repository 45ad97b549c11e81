// Stand-in for Google Play services' LocationRequest: how often fused location updates are wanted.
package com.google.android.gms.location;

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    long interval;

    public LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        // LocationManager updates come at the interval; nothing faster is asked for
        return this;
    }

    public LocationRequest setPriority(int priority) {
        // the GPS and network providers are both used whatever the priority
        return this;
    }
}
