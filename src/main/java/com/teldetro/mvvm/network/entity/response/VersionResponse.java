/*
 * Reply to the version check. It extends BaseResponse, so the status test in ResponseCallback
 * applies to it, and it adds the fields below from their SerializedName keys.
 */
package com.teldetro.mvvm.network.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionResponse extends BaseResponse{

    @Expose
    @SerializedName("is_subscribed")
    public String isSubscribed;

    /**
     * Int fields keep their default of 0 when the key is absent from the JSON.
     */
    @Expose
    @SerializedName("has_update")
    public int hasUpdate;

    @Expose
    @SerializedName("force_update")
    public int forceUpdate;

    @Expose
    @SerializedName("maintenance_mode")
    public int maintenanceMode;

    @Expose
    @SerializedName("token")
    public String token;

    @Expose
    @SerializedName("user_message")
    public String userMessage;

    @Expose
    @SerializedName("subs_message")
    public String subsMessage;

}
