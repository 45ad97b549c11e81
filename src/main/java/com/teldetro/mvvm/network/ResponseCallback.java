/*
 * Base Retrofit callback that shows loading when it is constructed, removes it when the call ends,
 * and routes each outcome to one of three abstract hooks. A reply counts as success only if the
 * HTTP status succeeded, a body was parsed and its status is not error. Failures raised as
 * NoConnectivityException go to onConnectionFail, and every other outcome goes to onError.
 */
package com.teldetro.mvvm.network;

import android.text.TextUtils;

import com.teldetro.mvvm.network.entity.response.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ResponseCallback<T extends BaseResponse> implements Callback<T> {


    public ResponseCallback() {
        /**
         * showing new Progress instance
         */
        showLoading();

    }


    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        removeLoading();
        if (response.isSuccessful() ) {
            BaseResponse baseResponse = response.body();
            if (baseResponse != null){
                // TextUtils.equals treats a null status as different from error, so a body whose
                // status key is missing still reaches onSuccess.
                if (!TextUtils.equals(baseResponse.status, NetworkStatus.ERROR)) {
                    onSuccess(call,response.body());
                }else {
                    onError(call,baseResponse);
                }
            }else {
                onError(call,null);
            }
        } else {
            BaseResponse error = null;
            try {
                error = ErrorConverter.parseError(response);
            }catch (Exception e){
                e.printStackTrace();
            }
            // error is still null here if parseError threw, so onError implementations must accept
            // null.
            onError(call,error);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        removeLoading();
        if (t instanceof NoConnectivityException) {
            onConnectionFail();
        } else {
            onError(call, null);
        }
    }

    public abstract void onSuccess(Call<T> call, T response);

    public abstract void onError(Call<T> call, BaseResponse error);

    public abstract void onConnectionFail();

    public abstract void showLoading();

    public abstract void removeLoading();

    public interface NetworkStatus {
        String SUCCESS = "success";
        String ERROR = "error";
    }

}
