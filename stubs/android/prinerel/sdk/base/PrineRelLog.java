// Stand-in for the prinerel mediation SDK's log.
package prinerel.sdk.base;

import android.util.Log;

public class PrineRelLog {

    public static void log(String message) {
        Log.d("PRINEREL", String.valueOf(message));
    }
}
