/*
 * Carries only the user's token for the gift-subscribe call.
 */
package com.teldetro.weatheralarms.Models.RequestModels;

public class GiftSubscribeRequestModel {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
