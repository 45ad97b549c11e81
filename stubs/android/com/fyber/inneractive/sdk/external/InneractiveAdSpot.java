// Stand-in for the Inneractive (Fyber) SDK's ad spot (ad service, not run here): a request with a
// spot id succeeds, one without fails.
package com.fyber.inneractive.sdk.external;

import android.text.TextUtils;

public class InneractiveAdSpot {

    public interface RequestListener {

        void onInneractiveSuccessfulAdRequest(InneractiveAdSpot adSpot);

        void onInneractiveFailedAdRequest(InneractiveAdSpot adSpot, InneractiveErrorCode errorCode);
    }

    private RequestListener listener;

    public void addUnitController(InneractiveUnitController controller) {
    }

    public void setRequestListener(RequestListener listener) {
        this.listener = listener;
    }

    public void requestAd(InneractiveAdRequest request) {
        if (TextUtils.isEmpty(request.spotId))
            listener.onInneractiveFailedAdRequest(this, InneractiveErrorCode.NO_FILL);
        else
            listener.onInneractiveSuccessfulAdRequest(this);
    }
}
