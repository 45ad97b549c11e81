/*
 * Meta and the user's locations after an add. Because MetaBean keeps the code as an int, test it
 * against 200, not "200"; an unset code reads as 0, not null.
 */
package com.teldetro.weatheralarms.Models.ResponseModels;

import com.teldetro.weatheralarms.Models.GenericModels.LocationsModel;
import java.util.ArrayList;

/**
 * Unlike the other models, its meta carries httpStatusCode as an int.
 */
public class AddUserLocationResponseModel {
    private MetaBean meta;
    private ArrayList<LocationsModel> locations;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public ArrayList<LocationsModel> getLocations() {
        return locations;
    }

    public void setLocations(ArrayList<LocationsModel> locations) {
        this.locations = locations;
    }

    /**
     * Static nested, so it can be created without an enclosing AddUserLocationResponseModel. It is
     * a separate type from MetaModel, and the two cannot be swapped.
     */
    public static class MetaBean {
        private int httpStatusCode;
        private String errorMessage;

        public int getHttpStatusCode() {
            return httpStatusCode;
        }

        public void setHttpStatusCode(int httpStatusCode) {
            this.httpStatusCode = httpStatusCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }
    }
}
