/*
 * Sends the chosen measurement type as text with the token. MeasureTypeResponseModel answers with
 * a type as well.
 */
package com.teldetro.weatheralarms.Models.RequestModels;

public class MeasurementTypeRequestModel {
    private String token;
    private String type;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
