/*
 * Carries only the token, for the request of the ticket list.
 */
package com.teldetro.katana.models.RequestModels;

public class GetTicketsRequestModel {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
