/*
 * Configures AdColony with an app ID and zone IDs from the init ID list.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

import android.app.Activity;

import com.adcolony.sdk.AdColony;

public class PrineRelAdcolonyInitAdapter extends PrineRelAdNetworkInitInterface {

    public PrineRelAdcolonyInitAdapter() {
        super(true, 2, 14, true);
    }

    @Override
    public void initialize(Activity activity, String[] initIds) {
        setAsInitialized();
        // initIds[0] is the app ID and the rest are zone IDs, e.g. {app, z1, z2} gives zones {z1,
        // z2}; an empty array gives a negative size.
        String[] zoneIds=new String[initIds.length-1];
        for (int i = 1; i <initIds.length ; i++) {
            zoneIds[i-1]=initIds[i];
        }
        // A false result from configure is kept as an initialization error, after setAsInitialized
        // has already run.
        hasInitializationError = !AdColony.configure(activity, initIds[0], zoneIds);
    }

    @Override
    public String getVersion() {
        return AdColony.getSDKVersion();
    }
}
