// Stand-in for the prinerel mediation SDK's settings: no MoPub keywords are set.
package prinerel.sdk;

public class PrineRelSDKSettings {

    public static String getMopubKeywords() {
        return "";
    }
}
