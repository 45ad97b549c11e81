// Stand-in for the MoPub SDK's lifecycle calls (ad service, not run here): there is nothing to
// forward them to.
package com.mopub.common;

import android.app.Activity;

public class MoPub {

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void onBackPressed(Activity activity) {
    }
}
