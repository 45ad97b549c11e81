/*
 * Meta plus an AdjustData object under data. Read meta's code first, since data stays null when
 * nothing filled it.
 */
package com.teldetro.weatheralarms.Models.ResponseModels;

import com.teldetro.weatheralarms.Models.GenericModels.AdjustData;
import com.teldetro.weatheralarms.Models.GenericModels.MetaModel;

public class PreSettingsResponseModel {
    private MetaModel meta;
    private AdjustData data;

    public MetaModel getMeta() {
        return meta;
    }

    public void setMeta(MetaModel meta) {
        this.meta = meta;
    }

    public AdjustData getData() {
        return data;
    }

    public void setData(AdjustData data) {
        this.data = data;
    }
}
