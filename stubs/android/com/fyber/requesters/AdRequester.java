// Stand-in for what the Fyber SDK's ad requesters share (ad service, not run here): a request with
// a placement id is answered with the ad's intent (its action names the format), one without has no
// ad.
package com.fyber.requesters;

import com.fyber.ads.AdFormat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

abstract class AdRequester<T extends AdRequester<T>> {

    private final RequestCallback callback;
    private final AdFormat format;
    private String placementId;

    AdRequester(RequestCallback callback, AdFormat format) {
        this.callback = callback;
        this.format = format;
    }

    @SuppressWarnings("unchecked")
    public T withPlacementId(String placementId) {
        this.placementId = placementId;
        return (T) this;
    }

    public void request(Context context) {
        if (TextUtils.isEmpty(placementId))
            callback.onAdNotAvailable(format);
        else
            callback.onAdAvailable(new Intent(format.name()));
    }
}
