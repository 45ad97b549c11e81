// Stand-in for the AdMixer SDK's interstitial (ad service, not run here): shown, it opens and
// closes at once.
package net.admixer.sdk;

import android.content.Context;

public class InterstitialAdView extends AdView {

    public InterstitialAdView(Context context) {
        super(context);
    }

    public void show() {
        listener.onAdExpanded(this);
        listener.onAdCollapsed(this);
    }
}
