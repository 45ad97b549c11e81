/*
 * Adds Accept: application/json to each request; header() replaces any Accept value already set
 * rather than adding a second one.
 */
package com.teldetro.mvvm.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("Accept", "application/json")
                .build());
    }
}
