// Stand-in for the Fyber SDK's ad request callback (ad service, not run here).
package com.fyber.requesters;

import com.fyber.ads.AdFormat;

import android.content.Intent;

public interface RequestCallback {

    void onAdAvailable(Intent intent);

    void onAdNotAvailable(AdFormat adFormat);

    void onRequestError(RequestError requestError);
}
