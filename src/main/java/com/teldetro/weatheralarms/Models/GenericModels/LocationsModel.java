/*
 * Aggregates everything held for one location. Current conditions are stored as Strings, wind,
 * time zone, alert, image info and thunder data as nested models, and there are hourly and ten-day
 * lists. Because the class is Serializable, writing an instance walks every referenced object.
 * HoursModel, TenDaysModel and WeatherImageInfoModel are Serializable, but any non-null nested
 * value of a non-Serializable type makes writing fail with NotSerializableException. The class is
 * also Cloneable, and clone returns a shallow copy that shares its lists and nested models with
 * the original.
 */
package com.teldetro.weatheralarms.Models.GenericModels;

import java.io.Serializable;
import java.util.ArrayList;

public class LocationsModel implements Serializable, Cloneable {
    private String WeatherIcon;
    private String Temperature;
    private String RealFeelTemperature;
    private String DewPoint;
    /**
     * Unlike the neighbouring fields this one starts with a lowercase letter, so a field-based
     * mapper matches rainFall and not RainFall.
     */
    private String rainFall;
    private String RelativeHumidity;
    private String Pressure;
    private WindModel Wind;
    private String UVIndex;
    private String UVIndexText;
    private String locationId;
    private String locationName;
    private TimeZoneModel timeZone;
    private String moonPhase;
    private String moonPhaseText;
    /**
     * Coordinates are kept as Strings, so callers that need numbers must parse them, and a null or
     * malformed value only shows up at that point.
     */
    private String longitude;
    private String latitude;
    private String weatherText;
    private String weatherImg;
    /**
     * Both lists are ArrayLists, which are Serializable, and may be null until set. setHours and
     * setTenDays store the caller's list itself, so later changes to that list show through here.
     */
    private ArrayList<HoursModel> hours;
    private ArrayList<TenDaysModel> tenDays;
    private AlertInfoModel alertInfo;
    /**
     * This is the only primitive field. It defaults to 0 rather than null when never set, and
     * clone copies its value independently.
     */
    private int currentDayPart;
    private WeatherImageInfoModel weatherImgInfo;
    private ThunderDataModel thunderData;

    public ThunderDataModel getThunderData() {
        return thunderData;
    }

    public void setThunderData(ThunderDataModel thunderData) {
        this.thunderData = thunderData;
    }

    public WeatherImageInfoModel getWeatherImgInfo() {
        return weatherImgInfo;
    }

    public void setWeatherImgInfo(WeatherImageInfoModel weatherImgInfo) {
        this.weatherImgInfo = weatherImgInfo;
    }

    public int getCurrentDayPart() {
        return currentDayPart;
    }

    public void setCurrentDayPart(int currentDayPart) {
        this.currentDayPart = currentDayPart;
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

    public String getRealFeelTemperature() {
        return RealFeelTemperature;
    }

    public void setRealFeelTemperature(String realFeelTemperature) {
        this.RealFeelTemperature = realFeelTemperature;
    }

    public String getDewPoint() {
        return DewPoint;
    }

    public void setDewPoint(String dewPoint) {
        this.DewPoint = dewPoint;
    }

    public String getRelativeHumidity() {
        return RelativeHumidity;
    }

    public void setRelativeHumidity(String relativeHumidity) {
        this.RelativeHumidity = relativeHumidity;
    }

    public String getPressure() {
        return Pressure;
    }

    public void setPressure(String pressure) {
        this.Pressure = pressure;
    }

    public WindModel getWind() {
        return Wind;
    }

    public void setWind(WindModel wind) {
        this.Wind = wind;
    }

    public String getUVIndex() {
        return UVIndex;
    }

    public void setUVIndex(String UVIndex) {
        this.UVIndex = UVIndex;
    }

    public String getUVIndexText() {
        return UVIndexText;
    }

    public void setUVIndexText(String UVIndexText) {
        this.UVIndexText = UVIndexText;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    /**
     * The parameter is named cityName, but the value is stored in locationName and returned by
     * getLocationName.
     */
    public void setLocationName(String cityName) {
        this.locationName = cityName;
    }

    public TimeZoneModel getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(TimeZoneModel timeZone) {
        this.timeZone = timeZone;
    }

    public String getRainFall() {
        return rainFall;
    }

    public void setRainFall(String rainFall) {
        this.rainFall = rainFall;
    }

    public String getMoonPhase() {
        return moonPhase;
    }

    public void setMoonPhase(String moonPhase) {
        this.moonPhase = moonPhase;
    }

    public String getMoonPhaseText() {
        return moonPhaseText;
    }

    public void setMoonPhaseText(String moonPhaseText) {
        this.moonPhaseText = moonPhaseText;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getWeatherText() {
        return weatherText;
    }

    public void setWeatherText(String weatherText) {
        this.weatherText = weatherText;
    }

    public String getWeatherImg() {
        return weatherImg;
    }

    public void setWeatherImg(String weatherImg) {
        this.weatherImg = weatherImg;
    }

    public ArrayList<HoursModel> getHours() {
        return hours;
    }

    public void setHours(ArrayList<HoursModel> hours) {
        this.hours = hours;
    }

    public ArrayList<TenDaysModel> getTenDays() {
        return tenDays;
    }

    public void setTenDays(ArrayList<TenDaysModel> tenDays) {
        this.tenDays = tenDays;
    }

    public AlertInfoModel getAlertInfo() {
        return alertInfo;
    }

    public void setAlertInfo(AlertInfoModel alertInfo) {
        this.alertInfo = alertInfo;
    }

    /**
     * Object.clone copies each field by value. The Strings and currentDayPart therefore end up
     * independent, but hours, tenDays, Wind, timeZone, alertInfo, weatherImgInfo and thunderData
     * point at the same objects. For example, adding an entry to the clone's hours list also adds
     * it to the original's. Because the class implements Cloneable, super.clone does not throw
     * here, yet callers still have to handle the declared checked exception and cast the Object
     * result.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
