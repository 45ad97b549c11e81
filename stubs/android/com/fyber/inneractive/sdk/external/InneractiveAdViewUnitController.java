// Stand-in for the Inneractive (Fyber) SDK's banner unit controller (ad service, not run here): it
// leaves the view it is bound to as it is.
package com.fyber.inneractive.sdk.external;

import android.view.ViewGroup;

public class InneractiveAdViewUnitController extends InneractiveUnitController {

    public void setEventsListener(InneractiveAdViewEventsListener listener) {
    }

    public void bindView(ViewGroup view) {
    }
}
