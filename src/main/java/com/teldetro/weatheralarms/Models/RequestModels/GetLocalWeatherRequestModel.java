/*
 * Asks for one place's weather with the token. GetLocalWeatherResponseModel returns it as a single
 * LocationsModel.
 */
package com.teldetro.weatheralarms.Models.RequestModels;

/**
 * Either locationId, or latitude and longitude for the nearest place.
 */
public class GetLocalWeatherRequestModel {
    private String token;
    private String locationId;
    /**
     * Coordinates are text: String.valueOf(41.01) gives "41.01", but String.format under a locale
     * with a decimal comma gives "41,01".
     */
    private String latitude;
    private String longitude;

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
