// Stand-in for the AdTrial SDK's listener (ad service, not run here).
package com.adtrial.sdk;

public interface AdTrialListener {

    void onAdClosed(int code);
}
