/*
 * Serializable record for one entry in LocationsModel's hours list. It holds an icon, a date-time,
 * a temperature, a rain probability, a rainfall and an hour label, all as Strings.
 */
package com.teldetro.weatheralarms.Models.GenericModels;

import java.io.Serializable;

public class HoursModel implements Serializable {
    /**
     * These field names start with a capital letter, unlike hourText. A field-based mapper sees
     * these exact spellings, while the bean accessors expose them as weatherIcon, dateTime and so
     * on.
     */
    private String WeatherIcon;
    private String DateTime;
    private String Temperature;
    /**
     * Probability and amount are kept as text, so numeric use requires parsing, and a null value
     * only surfaces at that point.
     */
    private String RainProbability;
    private String RainFall;
    private String hourText;


    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String dateTime) {
        this.DateTime = dateTime;
    }

    public String getWeatherIcon() {
        return WeatherIcon;
    }

    public void setWeatherIcon(String weatherIcon) {
        this.WeatherIcon = weatherIcon;
    }

    public String getTemperature() {
        return Temperature;
    }

    public void setTemperature(String temperature) {
        this.Temperature = temperature;
    }

    public String getRainProbability() {
        return RainProbability;
    }

    public void setRainProbability(String rainProbability) {
        this.RainProbability = rainProbability;
    }

    public String getRainFall() {
        return RainFall;
    }

    public void setRainFall(String rainFall) {
        this.RainFall = rainFall;
    }

    public String getHourText() {
        return hourText;
    }

    public void setHourText(String hourText) {
        this.hourText = hourText;
    }
}
