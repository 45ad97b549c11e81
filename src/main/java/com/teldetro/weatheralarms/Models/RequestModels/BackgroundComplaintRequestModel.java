/*
 * Names one background image by image_id and, unlike its neighbours, carries no token.
 */
package com.teldetro.weatheralarms.Models.RequestModels;

public class BackgroundComplaintRequestModel {
    private String image_id;

    public String getImage_id() {
        return image_id;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }
}
