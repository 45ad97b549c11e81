/*
 * Alarm settings sent with the user's token: two times and two status values, all as text.
 * AddLocationAlarmResponseModel answers with the same four fields, so sending values in the form
 * it returns keeps both sides alike.
 */
package com.teldetro.weatheralarms.Models.RequestModels;

public class AddLocationAlarmRequestModel {
    private String token;
    private String timeFirst;
    private String timeSecond;
    private String statusDaily;
    private String statusAlert;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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
