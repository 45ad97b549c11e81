/*
 * Retrofit definition of one GET to users/self/ relative to the base URL, sending access_token as
 * a query parameter and parsing the reply into InstagramUserResponseModel.
 */
package com.teldetro.weatheralarms.Interfaces;

import com.teldetro.weatheralarms.Models.ResponseModels.InstagramUserResponseModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface InstagramApiInterface {
    @GET("users/self/")
    Call<InstagramUserResponseModel> getInstagramUser(
            @Query("access_token") String access_token
    );
}
