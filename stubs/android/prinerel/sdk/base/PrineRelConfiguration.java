// Stand-in for the prinerel mediation SDK's configuration: the context and app id the app starts
// the SDK with.
package prinerel.sdk.base;

import android.content.Context;

public class PrineRelConfiguration {

    private final Context context;
    private final String appId;

    private PrineRelConfiguration(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    public Context getContext() {
        return context;
    }

    // Networks are asked over plain requests (nothing here turns https on).
    public boolean useHttps() {
        return false;
    }

    public static class Builder {

        private final Context context;
        private final String appId;

        public Builder(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        public PrineRelConfiguration build() {
            return new PrineRelConfiguration(context, appId);
        }
    }
}
