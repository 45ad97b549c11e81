/*
 * Opens the support ticket screens with a shared setup. start and startDetail store the model and
 * interceptor in static fields, make sure the Retrofit API client exists, and then launch either
 * the ticket list or a single ticket's detail screen. Other screens read katanaModel and
 * apiInterface straight from these fields, so one of the two entry methods has to run before any
 * of those screens is shown.
 */
package com.teldetro.katana;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.teldetro.katana.activities.TicketDetailActivity;
import com.teldetro.katana.activities.TicketListActivity;
import com.teldetro.katana.helpers.OkHttpProvider;
import com.teldetro.katana.interfaces.ApiInterface;
import com.teldetro.katana.models.KatanaModel;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;

public class KatanaControl {

    /**
     * Created once by initRetrofit and reused by every later call; null until the first start or
     * startDetail.
     */
    public static ApiInterface apiInterface;
    public static KatanaModel katanaModel;
    public static Interceptor interceptor;

    public static void start(Context context, KatanaModel mKatanaModel, Interceptor requestInterceptor) {
        katanaModel = mKatanaModel;
        interceptor = requestInterceptor;
        initRetrofit();
        Intent intent = new Intent(context, TicketListActivity.class);
        // NEW_TASK lets a context that is not an activity, such as the application context, start
        // the screen.
        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startDetail(Context context, KatanaModel mKatanaModel, int ticketId, Interceptor requestInterceptor) {
        katanaModel = mKatanaModel;
        interceptor = requestInterceptor;
        initRetrofit();
        Intent intent = new Intent(context, TicketDetailActivity.class);
        intent.putExtra("ticketId", ticketId);
        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static void initRetrofit() {
        // The client is built only on the first call, so the base URL of the first model is kept;
        // a later call with a different model reuses the existing client.
        if (apiInterface == null) {
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();
            OkHttpClient okHttpClient = OkHttpProvider.getInstance().getClient();

            apiInterface = new Retrofit.Builder()
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .baseUrl(katanaModel.getBaseUrl())
                    .build()
                    .create(ApiInterface.class);
        }
    }

}
