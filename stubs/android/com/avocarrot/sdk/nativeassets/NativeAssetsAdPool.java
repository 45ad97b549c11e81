// Stand-in for the Avocarrot (Glispa) SDK's native loader (ad service, not run here): a load with
// an ad unit id gives plain empty assets, one without fails.
package com.avocarrot.sdk.nativeassets;

import com.avocarrot.sdk.mediation.ResponseStatus;
import com.avocarrot.sdk.nativeassets.listeners.NativeAssetsAdCallback;
import com.avocarrot.sdk.nativeassets.model.NativeAssets;

import android.content.Context;
import android.text.TextUtils;

public class NativeAssetsAdPool {

    public static NativeAssetsAd load(Context context, String adUnitId, NativeAssetsConfig.Builder config, NativeAssetsAdCallback callback) {
        NativeAssetsAd ad = new NativeAssetsAd();
        if (TextUtils.isEmpty(adUnitId))
            callback.onAdFailed(ad, ResponseStatus.NO_FILL);
        else
            callback.onAdLoaded(ad, new NativeAssets());
        return ad;
    }
}
