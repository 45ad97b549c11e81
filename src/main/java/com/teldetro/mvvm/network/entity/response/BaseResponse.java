/*
 * Common answer fields: Gson fills status and message from the JSON keys of those names.
 */
package com.teldetro.mvvm.network.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    @Expose
    @SerializedName("status")
    public String status;

    @Expose
    @SerializedName("message")
    public String message;

}
