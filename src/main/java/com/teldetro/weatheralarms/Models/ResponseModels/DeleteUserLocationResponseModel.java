/*
 * Answer to a delete: meta plus a list of LocationsModel under locations. That is the same key
 * AddUserLocationResponseModel uses, but here meta is the text-coded MetaModel.
 */
package com.teldetro.weatheralarms.Models.ResponseModels;

import com.teldetro.weatheralarms.Models.GenericModels.LocationsModel;
import com.teldetro.weatheralarms.Models.GenericModels.MetaModel;
import java.util.ArrayList;

public class DeleteUserLocationResponseModel {
    private MetaModel meta;
    private ArrayList<LocationsModel> locations;

    public MetaModel getMeta() {
        return meta;
    }

    public void setMeta(MetaModel meta) {
        this.meta = meta;
    }

    public ArrayList<LocationsModel> getLocations() {
        return locations;
    }

    public void setLocations(ArrayList<LocationsModel> locations) {
        this.locations = locations;
    }
}
