/*
 * Body of the first version call, made before the device has a token: flat text fields describing
 * the install, the device and its locale. VersionRequestModel extends it and adds token for later
 * calls. Nothing here checks or fills values, so an unset field stays null.
 */
package com.teldetro.weatheralarms.Models.RequestModels;

public class FirstVersionRequestModel {
    /**
     * api_token is a separate field, so a VersionRequestModel instance carries both it and token.
     */
    private String api_token;
    private String os;
    private String os_version;
    private String app_version;
    private String device_id;
    private String uuid;
    private String uuidv;
    private String country;
    private String lang;
    private String timezone;
    private String registration_id;
    private String deep_link;
    private String adjust_params;
    private String adjust_id;
    private String android_id;
    private String gps_adid;

    /**
     * Up to the Adjust-prefixed pair, each accessor mirrors its snake_case field name, underscores
     * included.
     */
    public String getApi_token() {
        return api_token;
    }

    public void setApi_token(String api_token) {
        this.api_token = api_token;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getOs_version() {
        return os_version;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuidv() {
        return uuidv;
    }

    public void setUuidv(String uuidv) {
        this.uuidv = uuidv;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getRegistration_id() {
        return registration_id;
    }

    public void setRegistration_id(String registration_id) {
        this.registration_id = registration_id;
    }

    public String getDeep_link() {
        return deep_link;
    }

    public void setDeep_link(String deep_link) {
        this.deep_link = deep_link;
    }

    public String getAdjust_params() {
        return adjust_params;
    }

    public void setAdjust_params(String adjust_params) {
        this.adjust_params = adjust_params;
    }

    /**
     * From here on, the accessors are camel-case while the fields keep underscores. Bean-style
     * tools see adjustId, androidId and gpsAdid, while field-based tools see adjust_id, android_id
     * and gps_adid; check both sides before renaming either.
     */
    public String getAdjustId() {
        return adjust_id;
    }

    public void setAdjustId(String adjust_id) {
        this.adjust_id = adjust_id;
    }

    public String getAndroidId() {
        return android_id;
    }

    public void setAndroidId(String android_id) {
        this.android_id = android_id;
    }

    public String getGpsAdid() {
        return gps_adid;
    }

    public void setGpsAdid(String gps_adid) {
        this.gps_adid = gps_adid;
    }
}
