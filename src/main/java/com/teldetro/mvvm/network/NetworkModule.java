/*
 * Lazily builds one Retrofit client and holds it in static fields, where RequestBuilder,
 * ErrorConverter and any other caller of getRetrofitInstance share it. The client parses JSON with
 * a default Gson and resolves paths against BuildConfig.BASE_URL. Every call goes through an
 * OkHttp client with connection, header and logging interceptors and 60 second connect and read
 * timeouts.
 */
package com.teldetro.mvvm.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.teldetro.mvvm.network.interceptor.ConnectionInterceptor;
import com.teldetro.mvvm.network.interceptor.HeaderInterceptor;
import com.teldetro.weatheralarms.BuildConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule{
    private static NetworkModule networkModule  = null;
    private static Retrofit retrofit = null;


    public static NetworkModule getNetworkInstance() {
        if (networkModule == null) {
            networkModule = new NetworkModule();
        }
        return networkModule;
    }

    private NetworkModule() {


    }

    public Retrofit getRetrofitInstance(){
        // Built on the first call and reused afterwards, so converters and interceptors stay fixed
        // for the life of the process.
        if (retrofit == null){
            retrofit = provideRetrofit();
        }
        return retrofit;
    }

    private Gson provideGson(){
        // No options are set, so Expose annotations are ignored and every non-static,
        // non-transient field is mapped.
        return new GsonBuilder().create();
    }

    private ConnectionInterceptor provideConnectionInterceptor(){
        return new ConnectionInterceptor();
    }

    private OkHttpClient provideOkHttpClient(){
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // request and response bodies (tokens included) are only logged in debug builds
        httpLoggingInterceptor.setLevel(BuildConfig.DEBUG
                ? HttpLoggingInterceptor.Level.BODY
                : HttpLoggingInterceptor.Level.NONE);

        // Interceptors run in the order they are added, so the logger sees each request after the
        // connection and header interceptors have handled it.
        return new OkHttpClient.Builder()
                .addInterceptor(provideConnectionInterceptor())
                .addInterceptor(provideHeaderInterceptor())
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(httpLoggingInterceptor)
                .build();
    }

    private HeaderInterceptor provideHeaderInterceptor(){
        return new HeaderInterceptor();
    }

    private Retrofit provideRetrofit(){
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(provideGson()))
                .baseUrl(BuildConfig.BASE_URL)
                .client(provideOkHttpClient())
                .build();
    }
}
