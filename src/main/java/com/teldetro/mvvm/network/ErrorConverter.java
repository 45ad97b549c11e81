/*
 * Turns the error body of an unsuccessful Retrofit response into a BaseResponse, and never returns
 * null.
 */
package com.teldetro.mvvm.network;

import com.teldetro.mvvm.network.entity.response.BaseResponse;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;

public class ErrorConverter {



    public static BaseResponse parseError(Response<?> response) throws Exception {
        BaseResponse mError = null;

        // Reuses the Gson converter of the shared Retrofit, so error bodies parse the same way as
        // normal replies.
        Converter<ResponseBody,BaseResponse> converter = NetworkModule.getNetworkInstance().getRetrofitInstance()
                .responseBodyConverter(BaseResponse.class,new Annotation[] {});
        try {
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                mError = converter.convert(errorBody);
            }

        } catch (IOException e) {
            return new BaseResponse();
        }
        // Covers a missing error body and a converter that yields null.
        if(mError == null){
            return new BaseResponse();
        }
        return mError;
    }
}
