/*
 * Reports whether any network the system knows about is connected, and returns at the first
 * connected one it finds. Newer platforms are queried per Network object and older ones through
 * the full NetworkInfo array. A null or empty list counts as offline.
 */
package com.teldetro.mvvm.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

public final class NetworkUtil {

    private NetworkUtil() {
    }

    /**
     * @param context context
     * @return {@code true} if internet(wifi|gsm) is opened, {@code false} otherwise
     */
    public static boolean isConnectedToNet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean connected = false;
        // getAllNetworks exists only from Lollipop on, so older versions fall back to
        // getAllNetworkInfo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Network[] networks = connectivityManager.getAllNetworks();
            if (networks == null || networks.length == 0) {
                return false;
            }

            for (Network network : networks) {
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                // A null NetworkInfo is skipped rather than treated as offline, and the loop moves
                // on to the next network.
                if (networkInfo != null && (connected = networkInfo.isConnected()))
                    return true;
            }

        } else {
            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
            if (networkInfos == null || networkInfos.length == 0) {
                return false;
            }
            for (NetworkInfo networkInfo : networkInfos) {
                if (networkInfo != null && (connected = networkInfo.isConnected())) {
                    return true;
                }
            }
        }
        //"No network is available"
        return connected;

    }
}
