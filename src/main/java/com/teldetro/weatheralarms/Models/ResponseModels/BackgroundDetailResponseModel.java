/*
 * Meta plus one BackgroundDetailDataModel, held under detail where most sibling responses use
 * data. Renaming the field changes which key a name-based mapper fills.
 */
package com.teldetro.weatheralarms.Models.ResponseModels;

import com.teldetro.weatheralarms.Models.GenericModels.BackgroundDetailDataModel;
import com.teldetro.weatheralarms.Models.GenericModels.MetaModel;

public class BackgroundDetailResponseModel {
    private MetaModel meta;
    private BackgroundDetailDataModel detail;

    public MetaModel getMeta() {
        return meta;
    }

    public void setMeta(MetaModel meta) {
        this.meta = meta;
    }

    public BackgroundDetailDataModel getDetail() {
        return detail;
    }

    public void setDetail(BackgroundDetailDataModel detail) {
        this.detail = detail;
    }
}
