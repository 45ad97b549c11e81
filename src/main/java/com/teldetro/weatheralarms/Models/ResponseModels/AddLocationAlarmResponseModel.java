/*
 * Answer to AddLocationAlarmRequestModel: meta plus the same four alarm fields. They sit at the
 * top level rather than inside a data object as in most responses here. Read meta first, since on
 * an error the values may be unset and null.
 */
package com.teldetro.weatheralarms.Models.ResponseModels;

import com.teldetro.weatheralarms.Models.GenericModels.MetaModel;

public class AddLocationAlarmResponseModel {
    private MetaModel meta;
    private String timeFirst;
    private String timeSecond;
    private String statusDaily;
    private String statusAlert;

    public MetaModel getMeta() {
        return meta;
    }

    public void setMeta(MetaModel meta) {
        this.meta = meta;
    }

    public String getTimeFirst() {
        return timeFirst;
    }

    public void setTimeFirst(String timeFirst) {
        this.timeFirst = timeFirst;
    }

    public String getTimeSecond() {
        return timeSecond;
    }

    public void setTimeSecond(String timeSecond) {
        this.timeSecond = timeSecond;
    }

    public String getStatusDaily() {
        return statusDaily;
    }

    public void setStatusDaily(String statusDaily) {
        this.statusDaily = statusDaily;
    }

    public String getStatusAlert() {
        return statusAlert;
    }

    public void setStatusAlert(String statusAlert) {
        this.statusAlert = statusAlert;
    }
}
