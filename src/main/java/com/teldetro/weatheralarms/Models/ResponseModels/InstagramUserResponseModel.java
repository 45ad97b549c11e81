/*
 * Wraps a single InstagramDataModel in a data field with package access, exposed through a plain
 * getter and setter.
 */
package com.teldetro.weatheralarms.Models.ResponseModels;

import com.teldetro.weatheralarms.Models.GenericModels.InstagramDataModel;

public class InstagramUserResponseModel {
    InstagramDataModel data;

    public InstagramDataModel getData() {
        return data;
    }

    public void setData(InstagramDataModel data) {
        this.data = data;
    }
}
