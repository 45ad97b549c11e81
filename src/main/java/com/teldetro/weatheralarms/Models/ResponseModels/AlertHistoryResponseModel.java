/*
 * Holds an alert history response: a MetaModel, a success value kept as a String, and three
 * AlertHistoryModel lists named for the last ten days, yesterday and today. The getters return the
 * stored list references directly, so a change made through them alters this object's lists.
 */
package com.teldetro.weatheralarms.Models.ResponseModels;

import com.teldetro.weatheralarms.Models.GenericModels.AlertHistoryModel;
import com.teldetro.weatheralarms.Models.GenericModels.MetaModel;

import java.util.ArrayList;

public class AlertHistoryResponseModel {
    private MetaModel meta;
    /**
     * success is a String, not a boolean, so callers must compare its text, and it is null if
     * never set.
     */
    private String success;
    /**
     * Each list stays null until its setter runs, so callers should check it before iterating to
     * avoid a NullPointerException.
     */
    private ArrayList<AlertHistoryModel> lasttendays;
    private ArrayList<AlertHistoryModel> yesterdays;
    private ArrayList<AlertHistoryModel> todays;

    public ArrayList<AlertHistoryModel> getLasttendays() {
        return lasttendays;
    }

    public void setLasttendays(ArrayList<AlertHistoryModel> lasttendays) {
        this.lasttendays = lasttendays;
    }

    public ArrayList<AlertHistoryModel> getYesterdays() {
        return yesterdays;
    }

    public void setYesterdays(ArrayList<AlertHistoryModel> yesterdays) {
        this.yesterdays = yesterdays;
    }

    public ArrayList<AlertHistoryModel> getTodays() {
        return todays;
    }

    public void setTodays(ArrayList<AlertHistoryModel> todays) {
        this.todays = todays;
    }


    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public MetaModel getMeta() {
        return meta;
    }

    public void setMeta(MetaModel meta) {
        this.meta = meta;
    }
}
