/*
 * Describes the single version check as a form-encoded POST to the relative path version, with
 * each Java parameter sent as the form field named in its annotation. RequestBuilder turns it into
 * a working proxy over the shared Retrofit, and the parsed reply arrives as a VersionResponse.
 */
package com.teldetro.mvvm.network;

import com.teldetro.mvvm.network.entity.response.VersionResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface EndpointInterface {

    /**
     * Retrofit leaves out any field whose argument is null, so callers may pass null for values
     * they lack.
     */
    @FormUrlEncoded
    @POST("version")
    Call<VersionResponse> version(@Field("os")String os,
                                        @Field("os_version")String os_version,
                                        @Field("app_version")String app_version,
                                        @Field("device_id")String device_id,
                                        @Field("uuid")String uuid,
                                        @Field("uuidv")String uuidv,
                                        @Field("country")String country,
                                        @Field("token")String token,
                                        @Field("deep_link")String deep_link,
                                        @Field("registration_id")String registration_id,
                                        @Field("timezone")String timezone,
                                        @Field("adjust_id")String adjust_id,
                                        @Field("android_id")String android_id,
                                        @Field("gps-adid")String gps_adid
    );

}
