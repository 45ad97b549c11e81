// Stand-in for the Vungle SDK (ad service, not run here): init with an app id succeeds, with an
// empty one fails.
package com.vungle.publisher;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VunglePub {

    private static VunglePub instance;

    private final List<VungleAdEventListener> eventListeners = new ArrayList<>();

    public static VunglePub getInstance() {
        if (instance == null)
            instance = new VunglePub();
        return instance;
    }

    public void init(Context context, String appId, String[] placementIds, VungleInitListener listener) {
        if (TextUtils.isEmpty(appId))
            listener.onFailure(new IllegalArgumentException("no app id"));
        else
            listener.onSuccess();
    }

    public void clearEventListeners() {
        eventListeners.clear();
    }

    public void addEventListeners(VungleAdEventListener... listeners) {
        eventListeners.addAll(Arrays.asList(listeners));
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
