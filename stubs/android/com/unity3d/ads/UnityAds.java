// Stand-in for the Unity Ads SDK (ad service, not run here): it counts as initialised; a placement
// id is ready, an empty one has no fill. Unity reports shows to the listener its init adapter sets,
// which the project does not have, so a show tells nobody.
package com.unity3d.ads;

import android.app.Activity;
import android.text.TextUtils;

public class UnityAds {

    public enum PlacementState {
        READY, NO_FILL, DISABLED
    }

    public static boolean isInitialized() {
        return true;
    }

    public static boolean isReady(String placementId) {
        return getPlacementState(placementId) == PlacementState.READY;
    }

    public static PlacementState getPlacementState(String placementId) {
        return TextUtils.isEmpty(placementId) ? PlacementState.NO_FILL : PlacementState.READY;
    }

    public static void show(Activity activity, String placementId) {
    }
}
