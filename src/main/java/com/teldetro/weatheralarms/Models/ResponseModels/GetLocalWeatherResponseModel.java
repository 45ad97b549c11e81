/*
 * Meta plus a single LocationsModel under data, unlike the list responses. It stays null when
 * nothing filled it.
 */
package com.teldetro.weatheralarms.Models.ResponseModels;

import com.teldetro.weatheralarms.Models.GenericModels.LocationsModel;
import com.teldetro.weatheralarms.Models.GenericModels.MetaModel;

public class GetLocalWeatherResponseModel {
    private MetaModel meta;
    private LocationsModel data;

    public MetaModel getMeta() {
        return meta;
    }

    public void setMeta(MetaModel meta) {
        this.meta = meta;
    }

    public LocationsModel getData() {
        return data;
    }

    public void setData(LocationsModel data) {
        this.data = data;
    }
}
