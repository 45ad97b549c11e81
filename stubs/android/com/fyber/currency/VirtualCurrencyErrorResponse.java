// Stand-in for the Fyber SDK's virtual currency error (ad service, not run here).
package com.fyber.currency;

public class VirtualCurrencyErrorResponse {

    public String getErrorMessage() {
        return "";
    }
}
