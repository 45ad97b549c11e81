// Stand-in for the Fyber SDK's virtual currency requester (ad service, not run here): no ad was
// watched, so no coins were earned (a delta of 0).
package com.fyber.requesters;

import com.fyber.currency.VirtualCurrencyResponse;

import android.content.Context;

public class VirtualCurrencyRequester {

    private final VirtualCurrencyCallback callback;

    private VirtualCurrencyRequester(VirtualCurrencyCallback callback) {
        this.callback = callback;
    }

    public static VirtualCurrencyRequester create(VirtualCurrencyCallback callback) {
        return new VirtualCurrencyRequester(callback);
    }

    public void request(Context context) {
        callback.onSuccess(new VirtualCurrencyResponse(0, "coins"));
    }
}
