// Stand-in for the Millennial Media (Nexage) SDK's start (ad service, not run here): initialising
// succeeds.
package com.millennialmedia;

import android.app.Application;

public class MMSDK {

    private static boolean initialized;

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize(Application application) {
        initialized = true;
    }

    public static void setUserData(UserData userData) {
    }

    public static void setAppInfo(AppInfo appInfo) {
    }
}
