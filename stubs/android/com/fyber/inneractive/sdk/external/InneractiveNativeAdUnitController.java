// Stand-in for the Inneractive (Fyber) SDK's native unit controller (ad service, not run here): it
// leaves the views it is bound to as they are.
package com.fyber.inneractive.sdk.external;

import android.view.View;

public class InneractiveNativeAdUnitController extends InneractiveUnitController {

    public void setEventsListener(InneractiveNativeAdEventsListener listener) {
    }

    public void bindView(InneractiveNativeAdViewBinder binder, View view) {
    }
}
