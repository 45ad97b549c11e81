// Stand-in for the prinerel mediation SDK's view binder: the layout a native ad is drawn with and
// the ids of its parts.
package prinerel.sdk;

public class PrineRelViewBinder {

    public final int layoutId;
    public final int titleId;
    public final int textId;
    public final int callToActionId;
    public final int iconImageId;
    public final int mainImageId;
    public final int backImageId;
    public final int attributionId;
    public final boolean rounded;

    private PrineRelViewBinder(Builder builder) {
        layoutId = builder.layoutId;
        titleId = builder.titleId;
        textId = builder.textId;
        callToActionId = builder.callToActionId;
        iconImageId = builder.iconImageId;
        mainImageId = builder.mainImageId;
        backImageId = builder.backImageId;
        attributionId = builder.attributionId;
        rounded = builder.rounded;
    }

    public static class Builder {

        private final int layoutId;
        private int titleId;
        private int textId;
        private int callToActionId;
        private int iconImageId;
        private int mainImageId;
        private int backImageId;
        private int attributionId;
        private boolean rounded;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder titleId(int id) {
            titleId = id;
            return this;
        }

        public Builder textId(int id) {
            textId = id;
            return this;
        }

        public Builder callToActionId(int id) {
            callToActionId = id;
            return this;
        }

        public Builder iconImageId(int id) {
            iconImageId = id;
            return this;
        }

        public Builder attributionId(int id) {
            attributionId = id;
            return this;
        }

        public Builder isRoundedMode(boolean rounded) {
            this.rounded = rounded;
            return this;
        }

        // The placeholder a zone gets has no size to fix.
        public Builder isFixed(boolean fixed) {
            return this;
        }

        public PrineRelViewBinder build() {
            return new PrineRelViewBinder(this);
        }
    }
}
