/*
 * Carries only the user's token to list the user's backgrounds.
 */
package com.teldetro.weatheralarms.Models.RequestModels;

public class MyBackgroundsRequestModel {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
