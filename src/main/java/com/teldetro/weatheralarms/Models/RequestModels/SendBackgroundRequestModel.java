/*
 * Gathers six strings for a background request: a token, a location id, a day part, a weather
 * code, an image and a second token named instagram_token. Each setter stores its argument
 * unchanged, and nothing checks that the fields are filled before use.
 */
package com.teldetro.weatheralarms.Models.RequestModels;

public class SendBackgroundRequestModel {
    private String token;
    private String locationId;
    private String dayPart;
    private String weatherCode;
    /**
     * The image is a String like every other field, so any encoding of image data is left to the
     * caller.
     */
    private String image;
    private String instagram_token;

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

    public String getDayPart() {
        return dayPart;
    }

    public void setDayPart(String dayPart) {
        this.dayPart = dayPart;
    }

    public String getWeatherCode() {
        return weatherCode;
    }

    public void setWeatherCode(String weatherCode) {
        this.weatherCode = weatherCode;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getInstagram_token() {
        return instagram_token;
    }

    public void setInstagram_token(String instagram_token) {
        this.instagram_token = instagram_token;
    }
}
