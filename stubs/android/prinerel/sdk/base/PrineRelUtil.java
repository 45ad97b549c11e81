// Stand-in for the prinerel mediation SDK's helpers the adapters call.
package prinerel.sdk.base;

public class PrineRelUtil {

    public static int getDip(int dp) {
        return Math.round(dp * PrineRel.getInstance().getContext().getResources().getDisplayMetrics().density);
    }

    public static boolean hasInitIds(String network) {
        String[] ids = PrineRel.getInstance().getInitId(network);
        return ids != null && ids.length > 0;
    }
}
