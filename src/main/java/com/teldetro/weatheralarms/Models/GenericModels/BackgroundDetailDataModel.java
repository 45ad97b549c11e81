/*
 * Holds seven String fields with no logic: a location name, weather text, an upload date, an url,
 * two instagram_ values and a view count. uploadDate and view_count are also plain text, so this
 * class parses no dates or numbers. A caller that needs ordering or arithmetic must parse them
 * itself and handle null or malformed text. The class implements neither Serializable nor
 * Parcelable, unlike WeatherImageInfoModel, which has the same url and instagram_ fields.
 */
package com.teldetro.weatheralarms.Models.GenericModels;

public class BackgroundDetailDataModel {
    private String locationName;
    private String weatherText;
    private String uploadDate;
    private String url;
    private String instagram_nick;
    private String instagram_image;
    /**
     * Stored as text, so comparing two counts as Strings orders them by character rather than by
     * value: "9" sorts after "10".
     */
    private String view_count;

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getWeatherText() {
        return weatherText;
    }

    public void setWeatherText(String weatherText) {
        this.weatherText = weatherText;
    }

    public String getUploadDate() {
        return uploadDate;
    }

    public void setUploadDate(String uploadDate) {
        this.uploadDate = uploadDate;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getInstagram_nick() {
        return instagram_nick;
    }

    public void setInstagram_nick(String instagram_nick) {
        this.instagram_nick = instagram_nick;
    }

    public String getInstagram_image() {
        return instagram_image;
    }

    public void setInstagram_image(String instagram_image) {
        this.instagram_image = instagram_image;
    }

    public String getView_count() {
        return view_count;
    }

    public void setView_count(String view_count) {
        this.view_count = view_count;
    }
}
