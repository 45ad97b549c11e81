// Stand-in for the Fyber SDK's rewarded video requester (ad service, not run here).
package com.fyber.requesters;

import com.fyber.ads.AdFormat;

public class RewardedVideoRequester extends AdRequester<RewardedVideoRequester> {

    private RewardedVideoRequester(RequestCallback callback) {
        super(callback, AdFormat.REWARDED_VIDEO);
    }

    public static RewardedVideoRequester create(RequestCallback callback) {
        return new RewardedVideoRequester(callback);
    }

    public RewardedVideoRequester notifyUserOnCompletion(boolean notify) {
        return this;
    }
}
