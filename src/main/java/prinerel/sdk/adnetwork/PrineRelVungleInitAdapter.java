/*
 * Starts the Vungle SDK once and fans its global ad events out to the per-placement listeners in
 * the base class's placementListeners map. initialize marks the adapter initialized, passes the
 * first id as the app id and the rest as extra ids, and reports the SDK's result to the init
 * listeners; a failure clears isInitStarted so a later call can try again. setNetworkDelegate
 * installs a single Vungle event listener that looks up each event's placement id and forwards
 * availability, completion, click and dismiss. Pause and resume are passed to Vungle unless the
 * base class says to ignore that activity.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRelLog;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

import android.app.Activity;

import com.vungle.publisher.VungleAdEventListener;
import com.vungle.publisher.VungleInitListener;
import com.vungle.publisher.VunglePub;

/**
 * Vungle Ads Init Adapter
 */
public class PrineRelVungleInitAdapter extends PrineRelAdNetworkInitInterface {

    /**
     * Blocks a second initialization; it is reset only when the SDK reports an init failure.
     */
    private boolean isInitStarted;

    public PrineRelVungleInitAdapter() {
        super(true, 2, 14, true);
    }

    @Override
    public void initialize(final Activity activity, final String[] initIds) {
        if (isInitStarted) return;
        // The adapter is marked initialized before the SDK init call is made, not when its result
        // arrives.
        setAsInitialized();

        isInitStarted = true;
        // initIds[0] is the app id and the rest are extra ids, e.g. {"a","p1","p2"} gives
        // {"p1","p2"}. An empty array throws NegativeArraySizeException here.
        final String[] extraIds = new String[initIds.length - 1];
        for (int i = 0; i < initIds.length - 1; i++) {
            extraIds[i] = initIds[i + 1];
        }

        VunglePub.getInstance().init(activity, initIds[0], extraIds, new VungleInitListener() {
            @Override
            public void onSuccess() {
                sendSuccessToInitListeners();
            }

            @Override
            public void onFailure(Throwable throwable) {
                PrineRelLog.log(throwable.getMessage());
                isInitStarted = false;
                sendFailToInitListeners();
            }
        });

        // The event delegate is installed right after init is requested, independent of whether
        // init later succeeds.
        setNetworkDelegate();
    }

    /**
     * Existing Vungle event listeners are cleared first, so repeated calls leave exactly one
     * forwarding listener.
     */
    public void setNetworkDelegate() {
        // Add delegate
        VunglePub.getInstance().clearEventListeners();
        VunglePub.getInstance().addEventListeners(new VungleAdEventListener[]{new VungleAdEventListener() {
            // Completion and click are reported before dismiss, and the listener is removed last,
            // so each registration receives at most one end-of-ad sequence.
            @Override
            public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {

                // Events for placements with no registered listener are ignored.
                if (!placementListeners.containsKey(id))
                    return;

                // Completed
                if(completed) {
                    placementListeners.get(id).onComplete("VUNGLE");
                }

                // Clicked
                if(isCTAClicked) {
                    placementListeners.get(id).onClicked("VUNGLE");
                }

                // Dismissed
                placementListeners.get(id).onDismiss("");

                // Remove listener
                removeListenerForPlacement(id);
            }

            @Override
            public void onAdStart(String placementId) {

            }

            @Override
            public void onUnableToPlayAd(String placementId, String reason) {

            }

            @Override
            public void onAdAvailabilityUpdate(String id, boolean isAvailable) {
                // Availability true becomes onReady, false becomes onFail with code 400; the
                // listener stays registered so later updates still arrive.
                if(placementListeners.containsKey(id)) {
                    if(isAvailable)
                        placementListeners.get(id).onReady("VUNGLE");
                    else
                        placementListeners.get(id).onFail(400);
                }
            }

        }});
    }

    @Override
    public void onPause(Activity act) {
        // ignoreInLifeCycle decides per activity whether Vungle hears about pause and resume.
        if (!ignoreInLifeCycle(act))
            VunglePub.getInstance().onPause();
    }

    @Override
    public void onResume(Activity act) {
        if (!ignoreInLifeCycle(act))
            VunglePub.getInstance().onResume();
    }

    @Override
    public String getVersion() {
        return "5.3.2";
    }
}
