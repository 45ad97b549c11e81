// Stand-in for the MoPub SDK's networking settings (ad service, not run here).
package com.mopub.network;

public class Networking {

    public static void useHttps(boolean useHttps) {
    }
}
