/*
 * Has the same four fields as AdMobModel: an app id, raw ads_timing and order strings, and an
 * AdListModel of units. It sits beside AdMobModel in AdOptionsDataModel, and the two share no base
 * type, so a change to one shape has to be made in the other by hand.
 */
package com.teldetro.weatheralarms.Models.GenericModels;

public class FacebookAdModel {
    private String appId;
    private String ads_timing;
    private String order;
    private AdListModel units;

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getAds_timing() {
        return ads_timing;
    }

    public void setAds_timing(String ads_timing) {
        this.ads_timing = ads_timing;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public AdListModel getUnits() {
        return units;
    }

    public void setUnits(AdListModel units) {
        this.units = units;
    }
}
