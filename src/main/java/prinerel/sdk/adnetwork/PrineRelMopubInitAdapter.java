/*
 * Initializes MoPub rewarded video and forwards Activity lifecycle calls to MoPub. initialize
 * marks the network as initialized before it calls MoPub. Every lifecycle forward is skipped when
 * ignoreInLifeCycle returns true for that Activity.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

import android.app.Activity;

import com.mopub.common.MediationSettings;
import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubRewardedVideos;

public class PrineRelMopubInitAdapter extends PrineRelAdNetworkInitInterface {

    public PrineRelMopubInitAdapter() {
        super(true, 0, 16, true);
    }

    @Override
    public void initialize(Activity activity, String[] networkKeys) {

        // The network is marked initialized before the MoPub call, so it counts as initialized
        // even if that call throws.
        super.setAsInitialized();

        MoPubRewardedVideos.initializeRewardedVideo(activity, new MediationSettings[]{});
    }

    @Override
    public void onStart(Activity activity) {

        if (ignoreInLifeCycle(activity))
            return;

        MoPub.onStart(activity);
    }

    @Override
    public void onResume(Activity activity) {

        if (ignoreInLifeCycle(activity))
            return;

        MoPub.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {

        if (ignoreInLifeCycle(activity))
            return;

        MoPub.onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {

        if (ignoreInLifeCycle(activity))
            return;

        MoPub.onStop(activity);
    }

    @Override
    public void onDestroy(Activity activity) {

        if (ignoreInLifeCycle(activity))
            return;

        MoPub.onDestroy(activity);
    }

    @Override
    public boolean onBackPressed(Activity activity) {
        // Back presses are forwarded without the ignoreInLifeCycle check, and the method returns
        // true whatever MoPub does.
        MoPub.onBackPressed(activity);
        return true;
    }

    @Override
    public String getVersion() {
        return "4.20.0";
    }
}
