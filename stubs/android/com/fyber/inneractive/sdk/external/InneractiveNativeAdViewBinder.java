// Stand-in for the Inneractive (Fyber) SDK's native view binder (ad service, not run here).
package com.fyber.inneractive.sdk.external;

public class InneractiveNativeAdViewBinder {

    public static class Builder {

        public Builder setContentHostViewId(int id) {
            return this;
        }

        public Builder setIconViewId(int id) {
            return this;
        }

        public Builder setTitleViewId(int id) {
            return this;
        }

        public Builder setDescriptionViewId(int id) {
            return this;
        }

        public Builder setActionButtonViewId(int id) {
            return this;
        }

        /**
         * Ignores every id set above; the binder built holds no views.
         */
        public InneractiveNativeAdViewBinder build() {
            return new InneractiveNativeAdViewBinder();
        }
    }
}
