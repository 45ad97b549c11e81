/*
 * Holds the same two string fields as BackgroundDetailRequestModel, image_id and token, with plain
 * getters and setters and no validation.
 */
package com.teldetro.weatheralarms.Models.RequestModels;

public class SendUpviewRequestModel {
    private String image_id;
    private String token;

    public String getImage_id() {
        return image_id;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
