// Stand-in for the Inneractive (Fyber) SDK's native events listener (ad service, not run here).
package com.fyber.inneractive.sdk.external;

public interface InneractiveNativeAdEventsListener {

    void onAdImpression(InneractiveAdSpot adSpot);

    void onAdClicked(InneractiveAdSpot adSpot);

    void onAdWillOpenExternalApp(InneractiveAdSpot adSpot);

    void onAdWillCloseInternalBrowser(InneractiveAdSpot adSpot);

    void onAdExpanded(InneractiveAdSpot adSpot);

    void onAdCollapsed(InneractiveAdSpot adSpot);
}
