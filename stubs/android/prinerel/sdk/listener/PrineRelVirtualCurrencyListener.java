// Stand-in for the prinerel mediation SDK's virtual currency listener (offerwall spending).
package prinerel.sdk.listener;

public interface PrineRelVirtualCurrencyListener {

    void onSuccess(String network, String currencyName, double amount);

    void onError(String network, String message);
}
