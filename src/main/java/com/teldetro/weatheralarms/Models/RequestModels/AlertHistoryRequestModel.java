/*
 * Carries only the user's token for the alert-history call.
 */
package com.teldetro.weatheralarms.Models.RequestModels;

public class AlertHistoryRequestModel {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
