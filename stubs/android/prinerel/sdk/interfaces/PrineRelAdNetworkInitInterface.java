// Stand-in for the prinerel mediation SDK's network init adapter base: it keeps whether the network
// is initialised (and with an error), the listeners of its placements, and passes an init success
// or failure on to the listener that started the init. The lifecycle calls do nothing by default.
package prinerel.sdk.interfaces;

import prinerel.sdk.base.PrineRelLog;
import prinerel.sdk.listener.PrineRelAdListener;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PrineRelAdNetworkInitInterface {

    protected Map<String, PrineRelAdListener> placementListeners = new HashMap<>();
    protected boolean hasInitializationError;
    private boolean initialized;
    private PrineRelAdListener mInitListener;

    // The arguments are the network's settings for the mediation host; the stand-in reads none.
    public PrineRelAdNetworkInitInterface(boolean enabled, int kind, int minSdkVersion) {
    }

    public PrineRelAdNetworkInitInterface(boolean enabled, int kind, int minSdkVersion, boolean usesLifecycle) {
    }

    // The host's call: initialises the network with its init ids; an adapter that throws fails.
    public void init(Activity activity, String[] initIds, PrineRelAdListener listener) {
        mInitListener = listener;
        try {
            initialize(activity, initIds);
        } catch (Exception e) {
            PrineRelLog.log(getClass().getSimpleName() + " throws exception = " + e);
            hasInitializationError = true;
            sendFailToInitListeners();
        }
    }

    // A network without an init adapter of its own counts as initialised.
    public void initialize(Activity activity, String[] initIds) {
        setAsInitialized();
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean hasInitializationError() {
        return hasInitializationError;
    }

    protected void setAsInitialized() {
        initialized = true;
    }

    protected void sendSuccessToInitListeners() {
        if (mInitListener != null)
            mInitListener.onReady(getClass().getSimpleName());
    }

    protected void sendFailToInitListeners() {
        if (mInitListener != null)
            mInitListener.onFail(0);
    }

    public void setListenerForPlacement(String placementId, PrineRelAdListener listener) {
        placementListeners.put(placementId, listener);
    }

    public void removeListenerForPlacement(String placementId) {
        placementListeners.remove(placementId);
    }

    protected boolean ignoreInLifeCycle(Activity activity) {
        return activity == null;
    }

    public String getVersion() {
        return "";
    }

    public void onStart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public boolean onBackPressed(Activity activity) {
        return false;
    }
}
