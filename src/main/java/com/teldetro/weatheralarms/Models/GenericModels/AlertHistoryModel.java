/*
 * One entry of the alert history: the place, the alert's title and description, and its date. Each
 * is kept as the text the API sent, with no parsing or checks, so an unset field stays null.
 */
package com.teldetro.weatheralarms.Models.GenericModels;

public class AlertHistoryModel {
    private String locationName;
    private String title;
    private String desc;
    private String date;

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
