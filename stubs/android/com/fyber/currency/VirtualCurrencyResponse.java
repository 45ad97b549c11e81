// Stand-in for the Fyber SDK's virtual currency answer (ad service, not run here).
package com.fyber.currency;

public class VirtualCurrencyResponse {

    private final double deltaOfCoins;
    private final String currencyName;

    public VirtualCurrencyResponse(double deltaOfCoins, String currencyName) {
        this.deltaOfCoins = deltaOfCoins;
        this.currencyName = currencyName;
    }

    public double getDeltaOfCoins() {
        return deltaOfCoins;
    }

    public String getCurrencyName() {
        return currencyName;
    }
}
