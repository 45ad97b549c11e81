/*
 * Adds a place to the user's list by two ids, googlePlaceId and accuPlaceId, plus the token.
 * AddUserLocationResponseModel returns the resulting list of locations.
 */
package com.teldetro.weatheralarms.Models.RequestModels;

public class AddUserLocationRequestModel {
    private String token;
    private String googlePlaceId;
    private String accuPlaceId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getGooglePlaceId() {
        return googlePlaceId;
    }

    public void setGooglePlaceId(String googlePlaceId) {
        this.googlePlaceId = googlePlaceId;
    }

    public String getAccuPlaceId() {
        return accuPlaceId;
    }

    public void setAccuPlaceId(String accuPlaceId) {
        this.accuPlaceId = accuPlaceId;
    }
}
