/*
 * Wraps a list of DayPartDataModel entries in a single data field, and the list is null until
 * setData is called.
 */
package com.teldetro.weatheralarms.Models.ResponseModels;

import com.teldetro.weatheralarms.Models.GenericModels.DayPartDataModel;

import java.util.ArrayList;

public class DayPartResponseModel {
    private ArrayList<DayPartDataModel> data;

    public ArrayList<DayPartDataModel> getData() {
        return data;
    }

    public void setData(ArrayList<DayPartDataModel> data) {
        this.data = data;
    }
}
