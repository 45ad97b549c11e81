// Stand-in for what the Inneractive (Fyber) SDK's unit controllers share (ad service, not run
// here).
package com.fyber.inneractive.sdk.external;

public abstract class InneractiveUnitController {

    public void destroy() {
    }
}
