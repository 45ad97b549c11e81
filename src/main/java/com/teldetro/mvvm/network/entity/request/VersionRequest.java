/*
 * Holds version check values under the JSON keys given in SerializedName.
 * EndpointInterface.version sends form fields instead, and unlike it this class has a lang key and
 * no deep_link or timezone keys.
 */
package com.teldetro.mvvm.network.entity.request;

import com.google.gson.annotations.SerializedName;

public class VersionRequest {

    @SerializedName("os")
    public String os;

    @SerializedName("os_version")
    public String os_version;

    @SerializedName("app_version")
    public String app_version;

    @SerializedName("device_id")
    public String device_id;

    @SerializedName("uuid")
    public String uuid;

    @SerializedName("uuidv")
    public String uuidv;

    @SerializedName("country")
    public String country;

    @SerializedName("token")
    public String token;

    @SerializedName("registration_id")
    public String registration_id;

    @SerializedName("adjust_id")
    public String adjust_id;

    /**
     * The Java name replaces the hyphen in gps-adid with an underscore, because hyphens are not
     * legal in identifiers.
     */
    @SerializedName("gps-adid")
    public String gps_adid;

    @SerializedName("android_id")
    public String android_id;

    @SerializedName("lang")
    public String lang;

}
