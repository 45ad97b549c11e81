/*
 * Serializable record for one entry in the tenDays list of LocationsModel. It holds a date-time,
 * minimum and maximum temperature, sunrise, sunset and moon phase as Strings, plus DayModel and
 * NightModel parts that each carry an icon. Because DayModel and NightModel are both Serializable,
 * serializing this record also writes its day and night parts.
 */
package com.teldetro.weatheralarms.Models.GenericModels;

import java.io.Serializable;

public class TenDaysModel implements Serializable {
    /**
     * dateTime starts with a lowercase letter while the other fields start with a capital, so a
     * field-based mapper sees dateTime next to MinTemperature and the rest.
     */
    private String dateTime;
    /**
     * Temperatures are text, so comparing minimum against maximum needs parsing first. As Strings,
     * "9" sorts after "10".
     */
    private String MinTemperature;
    private String MaxTemperature;
    private String SunRise;
    private String SunSet;
    private DayModel Day;
    private NightModel Night;
    private String MoonPhase;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getMinTemperature() {
        return MinTemperature;
    }

    public void setMinTemperature(String minTemperature) {
        this.MinTemperature = minTemperature;
    }

    public String getMaxTemperature() {
        return MaxTemperature;
    }

    public void setMaxTemperature(String maxTemperature) {
        this.MaxTemperature = maxTemperature;
    }

    public String getSunRise() {
        return SunRise;
    }

    public void setSunRise(String sunRise) {
        this.SunRise = sunRise;
    }

    public String getSunSet() {
        return SunSet;
    }

    public void setSunSet(String sunSet) {
        this.SunSet = sunSet;
    }

    public DayModel getDay() {
        return Day;
    }

    public void setDay(DayModel day) {
        this.Day = day;
    }

    public NightModel getNight() {
        return Night;
    }

    public void setNight(NightModel night) {
        this.Night = night;
    }

    public String getMoonPhase() {
        return MoonPhase;
    }

    public void setMoonPhase(String moonPhase) {
        this.MoonPhase = moonPhase;
    }
}
