/*
 * Sends the typed search text as q, with the token. AutoCompleteResponseModel returns the matching
 * SearchModel entries.
 */
package com.teldetro.weatheralarms.Models.RequestModels;

public class AutoCompleteRequestModel {
    private String token;
    private String q;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getQ() {
        return q;
    }

    public void setQ(String q) {
        this.q = q;
    }
}
