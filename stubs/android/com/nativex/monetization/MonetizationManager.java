// Stand-in for the NativeX SDK's monetization manager (ad service, not run here): a fetch with a
// placement succeeds (a second fetch finds it already fetched), one without has no ad; shown, a
// fetched ad opens and closes at once.
package com.nativex.monetization;

import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.listeners.OnAdEventV2;
import com.nativex.monetization.mraid.AdInfo;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public class MonetizationManager {

    private static final Set<String> fetched = new HashSet<>();

    public static void fetchAdStateless(Activity activity, String appId, String placement, OnAdEventV2 listener) {
        if (TextUtils.isEmpty(placement))
            listener.onEvent(AdEvent.NO_AD, new AdInfo(), "");
        else if (!fetched.add(placement))
            listener.onEvent(AdEvent.ALREADY_FETCHED, new AdInfo(), "");
        else
            listener.onEvent(AdEvent.FETCHED, new AdInfo(), "");
    }

    public static boolean isAdReady(String placement) {
        return fetched.contains(placement);
    }

    public static void showReadyAd(Activity activity, String placement, OnAdEventV2 listener) {
        fetched.remove(placement);
        listener.onEvent(AdEvent.DISMISSED, new AdInfo(), "");
    }
}
