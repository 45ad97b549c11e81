/*
 * Holds app-wide state in static fields, plus a set of stateless helpers. Four string flags
 * (token, rating, premium and tracking) are loaded by GlobalStart from four separate private
 * preference files. Each matching update method writes both the field and its file, so field and
 * storage stay in step as long as changes go through those methods. The network helpers build or
 * receive a Retrofit ApiInterface and queue requests whose replies are only logged or ignored. The
 * remaining helpers map numbers to drawables, resize bitmaps, hash strings with a salt, and check
 * connectivity and location settings, showing a dialog when location is off.
 */
package com.teldetro.weatheralarms.Helpers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.teldetro.weatheralarms.Base.BaseApplication;
import com.teldetro.weatheralarms.Fragments.CustomDialogfragment;
import com.teldetro.weatheralarms.Interfaces.ApiInterface;
import com.teldetro.weatheralarms.Models.RequestModels.NotificationFeedbackRequestModel;
import com.teldetro.weatheralarms.Models.RequestModels.ReceiptRequestModel;
import com.teldetro.weatheralarms.Models.ResponseModels.AddLocationAlarmResponseModel;
import com.teldetro.weatheralarms.Models.ResponseModels.NotificationFeedbackResponseModel;
import com.teldetro.weatheralarms.R;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Global {

    /**
     * Null until GlobalStart or tokenStateUpdate runs; after that, an empty string means no token
     * is stored.
     */
    public static String token;
    public static String isRated;
    public static String premium;
    public static String trackState;
    public static String adjustFlow = "1";
    public static String firstLanguage = "";

    public static boolean locationPopupState = false;

    /**
     * Copies the four stored flags into the static fields, reading each file and key on its own; a
     * missing key yields the empty string. This must run before any code reads token, isRated,
     * premium or trackState, because they stay null until then.
     */
    public static void GlobalStart(Context context)
    {
        SharedPreferences rateXml = context.getSharedPreferences("rateXml", Context.MODE_PRIVATE);
        Global.isRated = rateXml.getString("rate", "");

        SharedPreferences tokenXml = context.getSharedPreferences("tokenXml", Context.MODE_PRIVATE);
        Global.token = tokenXml.getString("token", "");

        SharedPreferences premiumXml = context.getSharedPreferences("premiumXml", Context.MODE_PRIVATE);
        Global.premium = premiumXml.getString("isPremium", "");

        SharedPreferences trackXml = context.getSharedPreferences("trackXml", Context.MODE_PRIVATE);
        Global.trackState = trackXml.getString("isTracked", "");

    }

    /**
     * Reads the token from storage rather than from Global.token, so it returns the stored value,
     * or the empty string, even when GlobalStart has not run.
     */
    public static String tokenGet(Context context)
    {
        SharedPreferences tokenXml = context.getSharedPreferences("tokenXml", Context.MODE_PRIVATE);
        return tokenXml.getString("token", "");
    }

    /**
     * Sets the field first and then saves it. apply() writes to disk in the background, so the
     * field shows the new value at once while the file may lag briefly.
     */
    public static void premiumStateUpdate(Context context, String premiumState)
    {
        Global.premium = premiumState;
        SharedPreferences premiumXml = context.getSharedPreferences("premiumXml", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = premiumXml.edit();
        editor.putString("isPremium", premiumState);
        editor.apply();
    }

    /**
     * Same pattern for the token: the field changes immediately and the file write is
     * asynchronous.
     */
    public static void tokenStateUpdate(Context context, String tokenState)
    {
        SharedPreferences tokenXml = context.getSharedPreferences("tokenXml", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = tokenXml.edit();
        editor.putString("token", tokenState);
        Global.token = tokenState;
        editor.apply();
    }

    /**
     * Same pattern for the rating flag, kept in its own preference file under the key "rate".
     */
    public static void rateStateUpdate(Context context, String rateState)
    {
        SharedPreferences rateXml = context.getSharedPreferences("rateXml", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = rateXml.edit();
        editor.putString("rate", rateState);
        Global.isRated = rateState;
        editor.apply();
    }

    /**
     * Same pattern for the tracking flag, stored under "isTracked" in its own file.
     */
    public static void trackStateUpdate(Context context, String trackState)
    {
        SharedPreferences trackXml = context.getSharedPreferences("trackXml", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = trackXml.edit();
        editor.putString("isTracked", trackState);
        Global.trackState = trackState;
        editor.apply();
    }

    /**
     * Reports an event for a notification to the server, identified by notifId and sent with the
     * stored token. A lenient Gson and a new Retrofit instance are built on every call, over the
     * shared client from UtilHelpers. The request is queued asynchronously, the reply is ignored,
     * and a failure only writes an empty log line, so the caller never learns the outcome.
     */
    public static void notificationStateUpdate(Context context, String notifId, String eventType) {
        final Gson gson = new GsonBuilder()
                .setLenient()
                .create();


        ApiInterface apiInterface;

        Retrofit retrofit = new Retrofit.Builder().client(UtilHelpers.getInstance().getClient()).addConverterFactory(GsonConverterFactory.create(gson)).baseUrl(BaseApplication.BASE_URL).build();

        apiInterface = retrofit.create(ApiInterface.class);
        NotificationFeedbackRequestModel postBody = new NotificationFeedbackRequestModel();
        // Takes the token from storage through tokenGet, not from the cached field.
        postBody.setToken(Global.tokenGet(context));
        postBody.setEvent_type(eventType);
        postBody.setNotif_id(notifId);

        apiInterface.notificationFeedback(postBody).enqueue(new Callback<NotificationFeedbackResponseModel>() {
            @Override
            public void onResponse(Call<NotificationFeedbackResponseModel> call, Response<NotificationFeedbackResponseModel> response) {

            }

            @Override
            public void onFailure(Call<NotificationFeedbackResponseModel> call, Throwable t) {
                Log.i("","");

            }
        });
    }

    /**
     * Picks the most precise cached fix among the enabled providers. getAccuracy is a radius in
     * meters, so the smaller value wins; for example, a 15 m network fix beats a 40 m GPS fix.
     * Providers with no cached fix are skipped, and null is returned when none has one.
     */
    public static Location getKnownLocation(LocationManager locationManager) {
        Location lastKnow = null;
        List<String> providers = locationManager.getProviders(true);
        for (String aProvider : providers) {
            Location loc = locationManager.getLastKnownLocation(aProvider);
            if (loc == null)
                continue;
            // While lastKnow is null, the first non-null fix is taken without comparison.
            if (lastKnow == null || loc.getAccuracy() < lastKnow.getAccuracy()) {
                lastKnow = loc;
            }
        }
        return lastKnow;
    }


    /**
     * Sends a purchase receipt token together with the cached Global.token, so GlobalStart or
     * tokenStateUpdate must have run first. It uses the caller's ApiInterface, and both outcomes
     * only write an empty log line.
     */
    public static void reportBuying(final ApiInterface apiInterface, String receipt)
    {
        ReceiptRequestModel postBody = new ReceiptRequestModel();
        postBody.setReceipt_token(receipt);
        postBody.setToken(token);
        apiInterface.postReceiptJson(postBody).enqueue(new Callback<AddLocationAlarmResponseModel>() {
            @Override
            public void onResponse(Call<AddLocationAlarmResponseModel> call, Response<AddLocationAlarmResponseModel> response) {
                Log.i("","");
            }

            @Override
            public void onFailure(Call<AddLocationAlarmResponseModel> call, Throwable t) {
                Log.i("","");
            }
        });
    }


    /**
     * Scales the bitmap to a width of dp times the screen density while keeping the aspect ratio.
     * Density is rounded before multiplying: at density 1.5, Math.round gives 2, so dp 24 becomes
     * 48 px rather than 36.
     */
    public static Bitmap resizeBitmap(Bitmap mBitmap, int dp, Context context) {

        int pix = dp * Math.round(context.getResources().getDisplayMetrics().density);
        // Get current dimensions
        int width = mBitmap.getWidth();
        int height = mBitmap.getHeight();

        // Calculate the new dimensions, keeping the aspect ratio
        float newWidth = pix;
        // The int cast drops the fraction. With width 200, height 101 and newWidth 48, the ratio
        // is 4.1667 and 101 / 4.1667 = 24.24, which becomes 24.
        float newHeight = (int) (height / (width / newWidth));

        // Create a matrix to transform the existing Bitmap
        Matrix matrix = new Matrix();
        // Both factors come from the target sizes, for example 48/200 = 0.24 and 24/101 ≈ 0.2376.
        // The true flag makes createBitmap filter the scaled pixels.
        matrix.postScale((newWidth / width), (newHeight / height));
        return Bitmap.createBitmap(mBitmap, 0, 0, width, height, matrix, true);

    }

    /**
     * Appends the app salt before hashing, so equal inputs give equal hashes only under the same
     * salt. On either checked exception it prints the stack trace and returns the empty string
     * instead of throwing.
     */
    public static String getSha1(String value)
    {
        try {
            return  UtilHelpers.SHA1(value + BaseApplication.appSalt);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return "";
    }
    /**
     * Shows a CustomDialogfragment carrying mesaj by adding it without a container or tag.
     * commitAllowingStateLoss lets this run after the host has saved its state instead of throwing
     * IllegalStateException, but the dialog may then be dropped when that state is restored.
     */
    public static void custoAlert(FragmentManager fragmentManager, String mesaj) {
        CustomDialogfragment customDialogfragment = CustomDialogfragment.newInstance(mesaj,null);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(customDialogfragment,null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * True only when an active network exists and is connected or connecting. With no active
     * network, getActiveNetworkInfo gives null, so the result is false.
     */
    public static boolean checkOnlineState(Context activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Returns true if either GPS or network location is on. If both are off, it shows a dialog and
     * returns false at once, without waiting for the user's choice. The positive button opens the
     * system location settings, and the negative one only closes the dialog.
     */
    public static  boolean locationServicesCheck(final Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;

        // An exception from isProviderEnabled is swallowed and counts as the provider being
        // disabled.
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {}

        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {}

        if (!gps_enabled && !network_enabled) {

            // Showing this dialog needs a context that can host windows, such as an Activity.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            builder.setMessage(context.getResources().getString(R.string.enable_loaction_service));

            builder.setPositiveButton(context.getResources().getString(R.string.drawer_open),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface paramDialogInterface,
                                            int paramInt) {
                            Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            context.startActivity(myIntent);
                        }
                    });
            builder.setNegativeButton(context.getString(R.string.search_cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface paramDialogInterface,
                                            int paramInt) {

                        }
                    });
            builder.show();

            return false;
        }
        return true;
    }

    /**
     * Maps an angle to a drawable in 10-degree bands: 0-9 gives aa, 10-19 gives ab, and so on up
     * to 160-169, which gives at. The last band, 170-180, is 11 degrees wide, and anything below 0
     * or above 180 falls through to az. For example, 47 fails every earlier test, matches 40-49
     * and returns af.
     */
    public static int getSunState(int degrees) {
        if (degrees < 10 && degrees >= 0) {
            return R.drawable.aa;
        }

        if (10 <= degrees && degrees <= 19) {
            return R.drawable.ab;
        }
        if (20 <= degrees && degrees <= 29) {
            return R.drawable.ac;
        }
        if (30 <= degrees && degrees <= 39) {
            return R.drawable.ad;
        }
        if (40 <= degrees && degrees <= 49) {
            return R.drawable.af;
        }
        if (50 <= degrees && degrees <= 59) {
            return R.drawable.ag;
        }
        if (60 <= degrees && degrees <= 69) {
            return R.drawable.ah;
        }
        if (70 <= degrees && degrees <= 79) {
            return R.drawable.ai;
        }
        if (80 <= degrees && degrees <= 89) {
            return R.drawable.aik;
        }
        if (90 <= degrees && degrees <= 99) {
            return R.drawable.akk;
        }
        if (100 <= degrees && degrees <= 109) {
            return R.drawable.al;
        }
        if (110 <= degrees && degrees <= 119) {
            return R.drawable.am;
        }
        if (120 <= degrees && degrees <= 129) {
            return R.drawable.an;
        }
        if (130 <= degrees && degrees <= 139) {
            return R.drawable.ap;
        }
        if (140 <= degrees && degrees <= 149) {
            return R.drawable.ar;
        }
        if (150 <= degrees && degrees <= 159) {
            return R.drawable.as;
        }
        if (160 <= degrees && degrees <= 169) {
            return R.drawable.at;
        }
        if (170 <= degrees && degrees <= 180) {
            return R.drawable.av;
        } else {
            return R.drawable.az;
        }
    }

    /**
     * Maps weather ids 1-40 to drawables. Any other id, such as 0 or 41, falls to the default and
     * gets snow, the same as 40. Ids 32 and 34-39 reuse the drawables of ids 4, 6, 12, 11, 15, 14
     * and 18, in that order.
     */
    public static int getWeatherIcon(int weatherId) {
        switch (weatherId) {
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
                return R.drawable.dreary_overcast;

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

            default:
                return R.drawable.snow;
        }

    }

    /**
     * Uses the same ids and fallback as getWeatherIcon and differs only in a few cases. Ids 4, 6,
     * 11, 14, 18 and 21 return the _day drawables, and 12 and 15 return partly_sunny variants
     * instead of partly_cloudy. Ids 22-40 map to the same drawables in both methods.
     */
    public static int getWeatherIcons(int weatherId) {
        switch (weatherId) {
            case 1:
                return R.drawable.sunny;

            case 2:
                return R.drawable.mostly_sunny;

            case 3:
                return R.drawable.partly_sunny;

            case 4:
                return R.drawable.intermittent_clouds_day;

            case 5:
                return R.drawable.hazy_sunshine;

            case 6:
                return R.drawable.mostly_cloudy_day;

            case 7:
                return R.drawable.cloudy;

            case 8:
                return R.drawable.dreary_overcast;

            case 9:
                return R.drawable.fog;

            case 10:
                return R.drawable.showers;

            case 11:
                return R.drawable.mostly_cloudy_w_showers_day;

            case 12:
                return R.drawable.partly_sunny_w_showers;

            case 13:
                return R.drawable.t_storms;

            case 14:
                return R.drawable.mostly_cloudy_w_t_storms_day;

            case 15:
                return R.drawable.partly_sunny_w_t_storms;

            case 16:
                return R.drawable.rain;

            case 17:
                return R.drawable.flurries;

            case 18:
                return R.drawable.mostly_cloudy_w_flurries_day;

            case 19:
                return R.drawable.partly_sunny_w_flurries;

            case 20:
                return R.drawable.snow;

            case 21:
                return R.drawable.mostly_cloudy_w_snow_day;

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

            default:
                return R.drawable.snow;
        }

    }

}
