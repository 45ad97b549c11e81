/*
 * Wraps a list of WeatherConditionsDataModel entries in one data field. getData returns the stored
 * list itself, or null before setData is called.
 */
package com.teldetro.weatheralarms.Models.ResponseModels;

import com.teldetro.weatheralarms.Models.GenericModels.WeatherConditionsDataModel;

import java.util.ArrayList;

public class WeatherConditionsResponseModel {
    private ArrayList<WeatherConditionsDataModel> data;

    public ArrayList<WeatherConditionsDataModel> getData() {
        return data;
    }

    public void setData(ArrayList<WeatherConditionsDataModel> data) {
        this.data = data;
    }
}
