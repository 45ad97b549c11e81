/*
 * Pairs the user's token with a purchase receipt_token. They are different values, so take care
 * not to swap them.
 */
package com.teldetro.weatheralarms.Models.RequestModels;

public class ReceiptRequestModel {
    private String token;
    private String receipt_token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getReceipt_token() {
        return receipt_token;
    }

    public void setReceipt_token(String receipt_token) {
        this.receipt_token = receipt_token;
    }
}
