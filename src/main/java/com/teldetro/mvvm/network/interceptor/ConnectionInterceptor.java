/*
 * Stops each request before it is sent when the device has no network, throwing
 * NoConnectivityException instead of letting OkHttp try the connection.
 */
package com.teldetro.mvvm.network.interceptor;

import com.teldetro.mvvm.network.NetworkUtil;
import com.teldetro.mvvm.network.NoConnectivityException;
import com.teldetro.weatheralarms.Base.BaseApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ConnectionInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!NetworkUtil.isConnectedToNet(BaseApplication.getInstance())) {
            throw new NoConnectivityException();
        }
        // Only with a connection does the request, unchanged, go on down the chain.
        return chain.proceed(chain.request());
    }
}
