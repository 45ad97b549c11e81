// Stand-in for the prinerel mediation SDK's PrineRelView listener.
package prinerel.sdk.listener;

import android.view.View;

public interface PrineRelViewListener {

    void onLoad(String placementName, int placementZone);

    void onReady(String placementName, View view);

    void onFail(int errorCode);
}
