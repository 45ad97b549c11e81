/*
 * Meta plus the measurement type as text, read back after a MeasurementTypeRequestModel call.
 */
package com.teldetro.weatheralarms.Models.ResponseModels;

import com.teldetro.weatheralarms.Models.GenericModels.MetaModel;

public class MeasureTypeResponseModel {
    private MetaModel meta;
    private String type;

    public MetaModel getMeta() {
        return meta;
    }

    public void setMeta(MetaModel meta) {
        this.meta = meta;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
