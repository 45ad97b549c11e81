/*
 * Names the saved location to remove by locationId, with the token.
 * DeleteUserLocationResponseModel answers with a list of locations.
 */
package com.teldetro.weatheralarms.Models.RequestModels;

public class DeleteUserLocationRequestModel {
    private String token;
    private String locationId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }
}
