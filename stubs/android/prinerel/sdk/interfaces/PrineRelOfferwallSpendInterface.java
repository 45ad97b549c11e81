// Stand-in for the prinerel mediation SDK's offerwall spend interface.
package prinerel.sdk.interfaces;

import prinerel.sdk.listener.PrineRelVirtualCurrencyListener;

public interface PrineRelOfferwallSpendInterface {

    void spendVirtualCurrency(PrineRelVirtualCurrencyListener listener);
}
