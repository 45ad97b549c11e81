/*
 * Meta plus the suggestions, as a list of SearchModel under data. An unset list is null, not
 * empty, so guard before iterating.
 */
package com.teldetro.weatheralarms.Models.ResponseModels;

import com.teldetro.weatheralarms.Models.GenericModels.MetaModel;
import com.teldetro.weatheralarms.Models.GenericModels.SearchModel;
import java.util.ArrayList;

public class AutoCompleteResponseModel {
    private MetaModel meta;
    private ArrayList<SearchModel> data;

    public MetaModel getMeta() {
        return meta;
    }

    public void setMeta(MetaModel meta) {
        this.meta = meta;
    }

    public ArrayList<SearchModel> getData() {
        return data;
    }

    public void setData(ArrayList<SearchModel> data) {
        this.data = data;
    }
}
