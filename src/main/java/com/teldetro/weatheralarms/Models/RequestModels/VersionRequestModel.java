package com.teldetro.weatheralarms.Models.RequestModels;

/** The version request of a device that has its token already. */
public class VersionRequestModel extends FirstVersionRequestModel {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
