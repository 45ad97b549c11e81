// Stand-in for the AdColony SDK (ad service, not run here): configure succeeds for a non-empty app
// id.
package com.adcolony.sdk;

import android.app.Activity;
import android.text.TextUtils;

public class AdColony {

    public static boolean configure(Activity activity, String appId, String... zoneIds) {
        return !TextUtils.isEmpty(appId);
    }

    public static String getSDKVersion() {
        return "stand-in";
    }
}
