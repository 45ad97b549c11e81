/*
 * Fills a home-screen weather widget. For each widget id, onUpdate calls updateAppWidget, which
 * starts an asynchronous weather request and then at once pushes a layout whose top area opens
 * MainActivity. The request sends the device's last GPS fix and a stored token. When the reply
 * carries meta status "200", the callback pushes a new RemoteViews with min, max, current and
 * real-feel temperatures and the location name. getWeatherIcon is a separate lookup from numeric
 * condition codes to drawables.
 */
package com.teldetro.weatheralarms.Widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;
import android.widget.RemoteViews;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.teldetro.weatheralarms.Base.BaseApplication;
import com.teldetro.weatheralarms.Helpers.UtilHelpers;
import com.teldetro.weatheralarms.Interfaces.ApiInterface;
import com.teldetro.weatheralarms.MainActivity;
import com.teldetro.weatheralarms.Models.RequestModels.GetLocalWeatherRequestModel;
import com.teldetro.weatheralarms.Models.ResponseModels.GetLocalWeatherResponseModel;
import com.teldetro.weatheralarms.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implementation of App Widget functionality.
 */
public class AppWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Each widget instance is handled on its own, so N widgets start N separate network
        // requests.
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(ContentValues.TAG, "action received: " + intent.getAction());
        // The base class turns APPWIDGET_UPDATE broadcasts into the onUpdate call; the log line
        // only records the action first.
        super.onReceive(context, intent);
    }


    private void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                 int appWidgetId) {

        // enqueue returns at once, so the click layout below is normally pushed before any weather
        // text arrives.
        getLocalWeather(context, appWidgetManager, appWidgetId);

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_main);
        // The intent opens MainActivity with request code 0 and no flags.
        views.setOnClickPendingIntent(R.id.relativeLayoutWidgetTop, PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), 0));


        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    private void getLocalWeather(Context context, AppWidgetManager appWidgetManager,
                                 int appWidgetId) {

        LocationManager locationManager = (LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE);

        // These zeros are what gets sent when there is no cached fix or location permission is
        // denied, giving "0.0" for both coordinates.
        double longitude = 0.0;
        double latitude = 0.0;
        // getLastKnownLocation throws SecurityException when location permission is not granted;
        // it is caught and logged, and the request goes ahead with the zero coordinates.
        try {
            Location location = locationManager.
                    getLastKnownLocation(LocationManager.GPS_PROVIDER);
            // A null result means the GPS provider has no cached fix; no fresh fix is requested
            // here.
            if (location != null) {
                longitude = location.getLongitude();
                latitude = location.getLatitude();

            }
        } catch (SecurityException e) {
            Log.i("securityException", e.getMessage());
        }

        // Lenient mode lets Gson accept JSON that is not strictly well-formed.
        Gson mGson = new GsonBuilder().setLenient().create();
        // A new Retrofit instance is built on every update, with the shared client from
        // UtilHelpers and the app's base URL.
        final Retrofit mRetrofit = new Retrofit.Builder()
                .client(UtilHelpers.getInstance().getClient())
                .addConverterFactory(GsonConverterFactory.create(mGson))
                .baseUrl(BaseApplication.BASE_URL)
                .build();

        final ApiInterface apiInterface = mRetrofit.create(ApiInterface.class);

        SharedPreferences prefs = context.getSharedPreferences(
                "tokenXml", Context.MODE_PRIVATE);
        // The token comes from the "tokenXml" preferences; if it was never saved, an empty string
        // is sent.
        String token = prefs.getString("token", "");

        GetLocalWeatherRequestModel mGetLocalWeatherRequestModel = new GetLocalWeatherRequestModel();
        mGetLocalWeatherRequestModel.setToken(token);
        // The location id is left empty, so the request carries only the coordinates to pick the
        // place.
        mGetLocalWeatherRequestModel.setLocationId("");
        mGetLocalWeatherRequestModel.setLongitude(String.valueOf(longitude));
        mGetLocalWeatherRequestModel.setLatitude(String.valueOf(latitude));

        Call<GetLocalWeatherResponseModel> mGetLocalWeatherResponseModelCall = apiInterface.getLocalWeatherJson(mGetLocalWeatherRequestModel);
        // The callback runs later, asynchronously; it uses the context, manager and widget id
        // captured from this call.
        mGetLocalWeatherResponseModelCall.enqueue(new Callback<GetLocalWeatherResponseModel>() {
            @Override
            public void onResponse(Call<GetLocalWeatherResponseModel> call, Response<GetLocalWeatherResponseModel> response) {
                // The widget is updated only when there is a body, its meta is present and the
                // status code string equals "200"; in every other case it keeps its previous text.
                if (response.body() != null) {
                    if (response.body().getMeta() != null)
                        if (response.body().getMeta().getHttpStatusCode().equals("200")) {
                            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_main);
                            // The first entry of the ten-day list supplies the min and max; each
                            // number gets a degree sign appended, so 12 is shown as "12°".
                            views.setTextViewText(R.id.textViewWidgetLeastly, response.body().getData().getTenDays().get(0).getMinTemperature() + "°");
                            views.setTextViewText(R.id.textViewWidgetMostly, response.body().getData().getTenDays().get(0).getMaxTemperature() + "°");
                            views.setTextViewText(R.id.textViewWidgetWeatherBig, response.body().getData().getTemperature() + "°");
                            views.setTextViewText(R.id.textViewWidgetWeatherName, response.body().getData().getLocationName());
                            views.setTextViewText(R.id.textViewWidgetWindChillAmount, response.body().getData().getRealFeelTemperature() + "°");
                            appWidgetManager.updateAppWidget(appWidgetId, views);

                        }
                }
            }

            // Network failures are ignored, so the widget keeps whatever it showed before.
            @Override
            public void onFailure(Call<GetLocalWeatherResponseModel> call, Throwable t) {

            }
        });
    }


    /**
     * Codes 1 to 40 each map to a drawable, and some share one: 4 and 32 both give
     * intermittent_clouds, and 20 and 40 both give snow. Any code outside this range, such as 0 or
     * 41, falls through to sunny.
     */
    public int getWeatherIcon(int iconCode) {

        switch (iconCode) {
            case 1:
                return R.drawable.sunny;
            case 2:
                return R.drawable.mostly_sunny;
            case 3:
                return R.drawable.partly_sunny;
            case 4:
                return R.drawable.intermittent_clouds;
            case 5:
                return R.drawable.hazy_sunshine;
            case 6:
                return R.drawable.mostly_cloudy;
            case 7:
                return R.drawable.cloudy;
            case 8:
                return  R.drawable.dreary_overcast;
            case 9:
                return R.drawable.fog;
            case 10:
                return R.drawable.showers;
            case 11:
                return R.drawable.mostly_cloudy_w_showers;
            case 12:
                return R.drawable.partly_cloudy_w_showers;
            case 13:
                return R.drawable.t_storms;
            case 14:
                return R.drawable.mostly_cloudy_w_t_storms;
            case 15:
                return R.drawable.partly_cloudy_w_t_storms;
            case 16:
                return R.drawable.rain;
            case 17:
                return R.drawable.flurries;
            case 18:
                return R.drawable.mostly_cloudy_w_flurries;
            case 19:
                return R.drawable.partly_sunny_w_flurries;
            case 20:
                return R.drawable.snow;
            case 21:
                return R.drawable.mostly_cloudy_w_snow;
            case 22:
                return R.drawable.ice;
            case 23:
                return R.drawable.sleet;
            case 24:
                return R.drawable.freezing_rain;
            case 25:
                return R.drawable.rain_and_snow;
            case 26:
                return R.drawable.hot;
            case 27:
                return R.drawable.cold;
            case 28:
                return R.drawable.windy;
            case 29:
                return R.drawable.moon_clear;
            case 30:
                return R.drawable.mostly_clear;
            case 31:
                return R.drawable.partly_cloudy;
            case 32:
                return R.drawable.intermittent_clouds;
            case 33:
                return R.drawable.hazy_moonlight;
            case 34:
                return R.drawable.mostly_cloudy;
            case 35:
                return R.drawable.partly_cloudy_w_showers;
            case 36:
                return R.drawable.mostly_cloudy_w_showers;
            case 37:
                return R.drawable.partly_cloudy_w_t_storms;
            case 38:
                return R.drawable.mostly_cloudy_w_t_storms;
            case 39:
                return R.drawable.mostly_cloudy_w_flurries;
            case 40:
                return R.drawable.snow;
        }
        return R.drawable.sunny;
    }
}
