// Stand-in for the prinerel mediation SDK's location tracker. Nothing starts it here, so it has no
// fix and the adapters send no location.
package prinerel.sdk.base;

import android.location.Location;

public class PrineRelLocation {

    private static PrineRelLocation instance;

    public static boolean isStarted() {
        return false;
    }

    public static PrineRelLocation getInstance() {
        if (instance == null)
            instance = new PrineRelLocation();
        return instance;
    }

    public boolean isFound() {
        return false;
    }

    public Location location() {
        return null;
    }
}
