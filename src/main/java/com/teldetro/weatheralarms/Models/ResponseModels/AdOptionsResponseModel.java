/*
 * Pairs the meta status with an AdOptionsDataModel. Check meta's code before reading data, which
 * stays null whenever nothing filled it.
 */
package com.teldetro.weatheralarms.Models.ResponseModels;

import com.teldetro.weatheralarms.Models.GenericModels.AdOptionsDataModel;
import com.teldetro.weatheralarms.Models.GenericModels.MetaModel;

public class AdOptionsResponseModel {
    private MetaModel meta;
    private AdOptionsDataModel data;

    public MetaModel getMeta() {
        return meta;
    }

    public void setMeta(MetaModel meta) {
        this.meta = meta;
    }

    public AdOptionsDataModel getData() {
        return data;
    }

    public void setData(AdOptionsDataModel data) {
        this.data = data;
    }
}
