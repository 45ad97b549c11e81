package com.teldetro.weatheralarms.Base;

import android.app.Application;

import com.teldetro.weatheralarms.BuildConfig;

public class BaseApplication extends Application {

    public static String BASE_URL = BuildConfig.BASE_URL;
    // AES-128 key and CBC IV of the API's payload protocol (16 bytes each)
    public static final String SECRET_KEY = "w3ath3rAl4rmsK3y";
    public static final String Iv = "w3ath3rAl4rmsIv0";

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
