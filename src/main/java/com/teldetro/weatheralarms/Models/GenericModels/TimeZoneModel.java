package com.teldetro.weatheralarms.Models.GenericModels;

import java.io.Serializable;

/**
 * timezone is a time zone id such as "Europe/Istanbul".
 */
public class TimeZoneModel implements Serializable {
    private String timezone;

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }
}
