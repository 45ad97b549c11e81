/*
 * Declares the Retrofit HTTP calls the app makes to its backend, plus one raw GET to any URL. Each
 * method only describes a request. Retrofit builds the implementation from an instance created
 * elsewhere and resolves relative paths against that instance's base URL. Each method returns a
 * Call that the caller must execute or enqueue, and each Call can run only once. Many paths appear
 * twice: the PHP region sends form-encoded fields, while the JSON region posts one request model
 * as the body through the configured converter. Replies are parsed into the named model types,
 * several of which serve more than one endpoint.
 */
package com.teldetro.weatheralarms.Interfaces;

import com.teldetro.weatheralarms.Models.RequestModels.AdOptionsRequestModel;
import com.teldetro.weatheralarms.Models.RequestModels.AddLocationAlarmRequestModel;
import com.teldetro.weatheralarms.Models.RequestModels.AddUserLocationRequestModel;
import com.teldetro.weatheralarms.Models.RequestModels.AlertHistoryRequestModel;
import com.teldetro.weatheralarms.Models.RequestModels.AutoCompleteRequestModel;
import com.teldetro.weatheralarms.Models.RequestModels.BackgroundComplaintRequestModel;
import com.teldetro.weatheralarms.Models.RequestModels.BackgroundDetailRequestModel;
import com.teldetro.weatheralarms.Models.RequestModels.DeleteUserLocationRequestModel;
import com.teldetro.weatheralarms.Models.RequestModels.FeedbackRequestModel;
import com.teldetro.weatheralarms.Models.RequestModels.FirstVersionRequestModel;
import com.teldetro.weatheralarms.Models.RequestModels.GetLocalWeatherRequestModel;
import com.teldetro.weatheralarms.Models.RequestModels.GetUserLocationsRequestModel;
import com.teldetro.weatheralarms.Models.RequestModels.GiftSubscribeRequestModel;
import com.teldetro.weatheralarms.Models.RequestModels.MeasurementTypeRequestModel;
import com.teldetro.weatheralarms.Models.RequestModels.MyBackgroundsRequestModel;
import com.teldetro.weatheralarms.Models.RequestModels.NotificationFeedbackRequestModel;
import com.teldetro.weatheralarms.Models.RequestModels.ReceiptRequestModel;
import com.teldetro.weatheralarms.Models.RequestModels.SendBackgroundRequestModel;
import com.teldetro.weatheralarms.Models.RequestModels.SendUpviewRequestModel;
import com.teldetro.weatheralarms.Models.RequestModels.UpdateCurrentLocationRequestModel;
import com.teldetro.weatheralarms.Models.RequestModels.VersionRequestModel;
import com.teldetro.weatheralarms.Models.ResponseModels.AdOptionsResponseModel;
import com.teldetro.weatheralarms.Models.ResponseModels.AddLocationAlarmResponseModel;
import com.teldetro.weatheralarms.Models.ResponseModels.AddUserLocationResponseModel;
import com.teldetro.weatheralarms.Models.ResponseModels.AlertHistoryResponseModel;
import com.teldetro.weatheralarms.Models.ResponseModels.AutoCompleteResponseModel;
import com.teldetro.weatheralarms.Models.ResponseModels.BackgroundCompleteResponseModel;
import com.teldetro.weatheralarms.Models.ResponseModels.BackgroundDetailResponseModel;
import com.teldetro.weatheralarms.Models.ResponseModels.DayPartResponseModel;
import com.teldetro.weatheralarms.Models.ResponseModels.DeleteUserLocationResponseModel;
import com.teldetro.weatheralarms.Models.ResponseModels.FeedbackResponseModel;
import com.teldetro.weatheralarms.Models.ResponseModels.GetLocalWeatherResponseModel;
import com.teldetro.weatheralarms.Models.ResponseModels.MeasureTypeResponseModel;
import com.teldetro.weatheralarms.Models.ResponseModels.MyBackgroundsResponseModel;
import com.teldetro.weatheralarms.Models.ResponseModels.NotificationFeedbackResponseModel;
import com.teldetro.weatheralarms.Models.ResponseModels.PreSettingsResponseModel;
import com.teldetro.weatheralarms.Models.ResponseModels.SendBackgroundResponseModel;
import com.teldetro.weatheralarms.Models.ResponseModels.UpdateCurrentLocationResponseModel;
import com.teldetro.weatheralarms.Models.ResponseModels.VersionResponseModel;
import com.teldetro.weatheralarms.Models.ResponseModels.WeatherConditionsResponseModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiInterface {
    //region PHP
    //region GENERAL
    @GET
    Call<ResponseBody> getMap(@Url String mapUrl);

    @FormUrlEncoded
    @POST("version")
    Call<VersionResponseModel> initVersion(@Field("registration_id") String registration_id, @Field("os") String os, @Field("os_version") String os_version, @Field("uuidv") String uuidv, @Field("timezone") String timezone, @Field("uuid") String uuid, @Field("device_id") String device_id, @Field("country") String country, @Field("app_version") String app_version);

    /**
     * Same path as initVersion; the extra token field is the only difference, so the server
     * receives both shapes at one endpoint.
     */
    @FormUrlEncoded
    @POST("version")
    Call<VersionResponseModel> setVersionPhp(@Field("token") String token, @Field("registration_id") String registration_id, @Field("os") String os, @Field("os_version") String os_version, @Field("uuidv") String uuidv, @Field("timezone") String timezone, @Field("uuid") String uuid, @Field("device_id") String device_id, @Field("country") String country, @Field("app_version") String app_version);

    /**
     * Only the token is sent; setMeasurementType parses its reply into the same
     * MeasureTypeResponseModel.
     */
    @FormUrlEncoded
    @POST("get-measurement-type")
    Call<MeasureTypeResponseModel> getMeasurementType(@Field("token") String token);

    /**
     * type is passed through as text exactly as given; no check of allowed values happens here.
     */
    @FormUrlEncoded
    @POST("set-measurement-type")
    Call<MeasureTypeResponseModel> setMeasurementType(@Field("token") String token, @Field("type") String type);

    /**
     * Reading alarms and saving them both parse into AddLocationAlarmResponseModel.
     */
    @FormUrlEncoded
    @POST("get-location-alarms")
    Call<AddLocationAlarmResponseModel> getLocationAlarm(@Field("token") String token);

    /**
     * The two times and two status flags are plain strings, so their format is fixed by the
     * caller, not by this interface.
     */
    @FormUrlEncoded
    @POST("edit-location-alarm")
    Call<AddLocationAlarmResponseModel> addLocationAlarm(@Field("token") String token, @Field("timeFirst") String timeFirst, @Field("timeSecond") String timeSecond, @Field("statusDaily") String statusDaily, @Field("statusAlert") String statusAlert);

    /**
     * q carries the search text. Each call is an independent request, and a later Call does not
     * cancel an earlier one.
     */
    @FormUrlEncoded
    @POST("autocomplete")
    Call<AutoCompleteResponseModel> autoComplete(@Field("token") String token, @Field("q") String q);//text

    /**
     * Only the token is sent; the history returned is whatever the server ties to it.
     */
    @FormUrlEncoded
    @POST("get-alert-history")
    Call<AlertHistoryResponseModel> getAlertHistory(@Field("token") String token);

    /**
     * The literal text after "about" stays part of the relative path, and Retrofit then adds lang
     * as a query parameter, so the final URL depends on how the base URL ends. Despite the name,
     * this is a GET that returns a raw body.
     */
    @GET("about&platform=ANDROID")
    Call<ResponseBody> postAbout(@Query("lang") String lang);

    /**
     * Same shape as postAbout: a GET returning a raw ResponseBody for the caller to read and
     * close.
     */
    @GET("terms&platform=ANDROID")
    Call<ResponseBody> postTerms(@Query("lang") String lang);

    /**
     * Shares postAbout's URL pattern; only the path segment before the platform text differs.
     */
    @GET("privacy&platform=ANDROID")
    Call<ResponseBody> postPrivacy(@Query("lang") String lang);
    //endregion

    //region LOCATION
    @FormUrlEncoded
    @POST("get-local-weather")
    Call<GetLocalWeatherResponseModel> getLocalWeatherPhp(@Field("token") String token, @Field("locationId") String locationId, @Field("latitude") String latitude, @Field("longitude") String longitude);

    /**
     * Listing, adding and deleting locations in this form-encoded region all parse into
     * DeleteUserLocationResponseModel.
     */
    @FormUrlEncoded
    @POST("get-user-locations")
    Call<DeleteUserLocationResponseModel> getUserLocationsPhp(@Field("token") String token);

    /**
     * Adds one place by accuPlaceId. The body-based addUserLocationJson parses its reply into
     * AddUserLocationResponseModel instead.
     */
    @FormUrlEncoded
    @POST("add-user-location")
    Call<DeleteUserLocationResponseModel> addUserLocation(@Field("token") String token, @Field("accuPlaceId") String accuPlaceId);

    /**
     * Removes by locationId, the same field name get-local-weather takes, not by accuPlaceId.
     */
    @FormUrlEncoded
    @POST("delete-user-location")
    Call<DeleteUserLocationResponseModel> deleteUserLocation(@Field("token") String token, @Field("locationId") String locationId);

    /**
     * Unlike its neighbours, this call sends a request model as the body rather than form fields,
     * so it goes through the body converter.
     */
    @POST("inner-autocomplete")
    Call<AutoCompleteResponseModel> getInnerAutocomplete(@Body AutoCompleteRequestModel request);

    //FEEDBACK
    @FormUrlEncoded
    @POST("feedback")
    Call<FeedbackResponseModel> postFeedback(@Field("token") String token, @Field("name") String name, @Field("email") String email, @Field("message") String message);

    /**
     * receipt_token is posted along with the user token; the reply reuses
     * AddLocationAlarmResponseModel.
     */
    @FormUrlEncoded
    @POST("receipt")
    Call<AddLocationAlarmResponseModel> postReceipt(@Field("token") String token, @Field("receipt_token") String receipt_token);

    /**
     * Body-based although it sits in the form region; the whole request travels as
     * SendBackgroundRequestModel.
     */
    @POST("send-mybg")
    Call<SendBackgroundResponseModel> postSendBackground(@Body SendBackgroundRequestModel requestModel);
    //endregion
    //endregion


    //region JSON
    //region GENERAL
    @POST("pre-settings")
    Call<PreSettingsResponseModel> preSettings(@Body FirstVersionRequestModel requestModel);

    /**
     * Get and set share MeasurementTypeRequestModel as the body, so the fields filled in decide
     * what the server receives.
     */
    @POST("get-measurement-type")
    Call<MeasureTypeResponseModel> getMeasurementTypeJson(@Body MeasurementTypeRequestModel requestModel);

    @POST("set-measurement-type")
    Call<MeasureTypeResponseModel> setMeasurementTypeJson(@Body MeasurementTypeRequestModel requestModel);

    /**
     * version is reached with two body types: VersionRequestModel here, and
     * FirstVersionRequestModel in setVersionJson, which preSettings also posts.
     */
    @POST("version")
    Call<VersionResponseModel> initVersionJson(@Body VersionRequestModel requestModel);

    @POST("version")
    Call<VersionResponseModel> setVersionJson(@Body FirstVersionRequestModel requestModel);

    /**
     * The same request model is sent both to save alarms here and to read them in
     * getLocationAlarmJson.
     */
    @POST("edit-location-alarm")
    Call<AddLocationAlarmResponseModel> addLocationAlarmJson(@Body AddLocationAlarmRequestModel requestModel);

    @POST("get-location-alarms")
    Call<AddLocationAlarmResponseModel> getLocationAlarmJson(@Body AddLocationAlarmRequestModel requestModel);

    /**
     * Same request model as getInnerAutocomplete, but posted to the autocomplete path.
     */
    @POST("autocomplete")
    Call<AutoCompleteResponseModel> autoCompleteJson(@Body AutoCompleteRequestModel requestModel);

    /**
     * Receipt and gift-subscribe replies both parse into AddLocationAlarmResponseModel, like the
     * alarm calls.
     */
    @POST("receipt")
    Call<AddLocationAlarmResponseModel> postReceiptJson(@Body ReceiptRequestModel requestModel);

    @POST("gift-subscribe")
    Call<AddLocationAlarmResponseModel> postGiftSubscribe(@Body GiftSubscribeRequestModel requestModel);

    @POST("get-alert-history")
    Call<AlertHistoryResponseModel> getAlertHistoryJson(@Body AlertHistoryRequestModel requestModel);
    //endregion

    //region LOCATION
    @POST("get-local-weather")
    Call<GetLocalWeatherResponseModel> getLocalWeatherJson(@Body GetLocalWeatherRequestModel requestModel);

    /**
     * Returns DeleteUserLocationResponseModel, matching the form-based getUserLocationsPhp.
     */
    @POST("get-user-locations")
    Call<DeleteUserLocationResponseModel> getUserLocationsJson(@Body GetUserLocationsRequestModel requestModel);

    /**
     * Among the location calls, only this add call has its own response model; listing and
     * deleting share one.
     */
    @POST("add-user-location")
    Call<AddUserLocationResponseModel> addUserLocationJson(@Body AddUserLocationRequestModel requestModel);

    @POST("delete-user-location")
    Call<DeleteUserLocationResponseModel> deleteUserLocationJson(@Body DeleteUserLocationRequestModel requestModel);

    /**
     * Sends the device's current location; UpdateCurrentLocationResponseModel is used by no other
     * endpoint here.
     */
    @POST("update-current-location")
    Call<UpdateCurrentLocationResponseModel> updateCurrentLocation(@Body UpdateCurrentLocationRequestModel requestModel);
    //endregion

    //region BACKGROUND
    @POST("background-detail")
    Call<BackgroundDetailResponseModel> getBackgroundDetail(@Body BackgroundDetailRequestModel backgroundDetailRequestModel);

    /**
     * send-upview replies in the BackgroundDetailResponseModel shape, the same type as
     * background-detail.
     */
    @POST("send-upview")
    Call<BackgroundDetailResponseModel> sendUpview(@Body SendUpviewRequestModel sendUpviewRequestModel);

    /**
     * AdOptionsRequestModel also serves as the body for getDayPartText and getWeatherConditions.
     */
    @POST("get-ads-options")
    Call<AdOptionsResponseModel> getAdsOptions(@Body AdOptionsRequestModel adOptionsRequestModel);

    /**
     * The reply to a photo report parses into BackgroundCompleteResponseModel.
     */
    @POST("send-bg-complaint")
    Call<BackgroundCompleteResponseModel> postReportPhoto(@Body BackgroundComplaintRequestModel backgroundComplaintRequestModel);

    //region NOTIFICATION
    @POST("notif-feedback")
    Call<NotificationFeedbackResponseModel> notificationFeedback(@Body NotificationFeedbackRequestModel notificationFeedbackRequestModel);

    /**
     * The body type is AdOptionsRequestModel, although the parameter name says day part.
     */
    @POST("get-day-part-text")
    Call<DayPartResponseModel> getDayPartText(@Body AdOptionsRequestModel dayPartRequestModel);

    @POST("get-weather-conditions")
    Call<WeatherConditionsResponseModel> getWeatherConditions(@Body AdOptionsRequestModel weatherConditionsRequestModel);

    /**
     * Fetches the list with MyBackgroundsRequestModel, while the form-region send-mybg uses
     * SendBackgroundRequestModel.
     */
    @POST("get-mybg")
    Call<MyBackgroundsResponseModel> getMyBackgrounds(@Body MyBackgroundsRequestModel myBackgroundsRequestModel);
    //endregion

    //FEEDBACK
    @POST("feedback")
    Call<FeedbackResponseModel> postFeedbackJson(@Body FeedbackRequestModel requestModel);
    //endregion
    //endregion
}
