package com.teldetro.katana.helpers;

import com.teldetro.katana.KatanaControl;

import okhttp3.OkHttpClient;

/**
 * Holds the one OkHttp client of the ticket screens; it carries the interceptor the host app gave
 * to KatanaControl.
 */
public class OkHttpProvider {

    private static OkHttpProvider instance;
    private OkHttpClient client;

    private OkHttpProvider() {
    }

    public static synchronized OkHttpProvider getInstance() {
        if (instance == null) {
            instance = new OkHttpProvider();
        }
        return instance;
    }

    public OkHttpClient getClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            if (KatanaControl.interceptor != null) {
                builder.addInterceptor(KatanaControl.interceptor);
            }
            client = builder.build();
        }
        return client;
    }
}
