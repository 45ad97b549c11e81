/*
 * Bridges AdTrial close callbacks to a PrineRel full-screen adapter. One listener is built lazily
 * and reused, and each close code it receives becomes fail, dismiss, or complete-then-dismiss on
 * the adapter currently set.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.interfaces.PrineRelFullScreenInterface;

import com.adtrial.sdk.AdTrialListener;

public class PrineRelAdtrialAdManager {

    public void setFullScreenInterface(PrineRelFullScreenInterface fullScreenInterface) {
        mFullScreenInterface = fullScreenInterface;
    }

    private AdTrialListener mAdTrialListener;
    private PrineRelFullScreenInterface mFullScreenInterface;

    public AdTrialListener getAdTrialListener() {
        if (mAdTrialListener != null)
            return mAdTrialListener;

        return mAdTrialListener = new AdTrialListener() {
            @Override
            public void onAdClosed(int code) {
                // With no adapter set, or after destroy has cleared it, every close code is
                // ignored; unrecognized codes are ignored as well.
                if(mFullScreenInterface==null) return;
                // Close codes: failed, closed, completed
                if (code == -2147418112) {
                    mFullScreenInterface.onAmrFail();
                } else if (code == -2147418111) {
                    mFullScreenInterface.onAmrDismiss();
                } else if (code == -2147418110) {
                    // A completed ad reports completion first and then the dismiss.
                    mFullScreenInterface.onAmrComplete();
                    mFullScreenInterface.onAmrDismiss();
                }
            }
        };
    }

    public void destroy() {
        mFullScreenInterface = null;
    }
}
