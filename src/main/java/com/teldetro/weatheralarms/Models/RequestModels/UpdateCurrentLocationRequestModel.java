/*
 * Reports the device position as latitude and longitude text, with the token.
 * UpdateCurrentLocationResponseModel has no fields, so nothing from the answer is kept in a model.
 */
package com.teldetro.weatheralarms.Models.RequestModels;

public class UpdateCurrentLocationRequestModel {
    private String token;
    private String latitude;
    private String longitude;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
