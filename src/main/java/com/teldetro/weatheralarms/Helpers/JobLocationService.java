/*
 * Background job that tracks the device and sends its position to the server once it has moved
 * more than a kilometre from the last position sent. onStartJob builds and connects a Google Play
 * services location client once and sets up a high-accuracy request. The connection completes
 * asynchronously in onConnected, which subscribes this service to location updates. Each fix then
 * flows through onLocationChanged to postLocationIfMoved, which compares it with the coordinates
 * saved in the default shared preferences, posts it with Retrofit and saves it, provided
 * Global.token is not empty.
 */
package com.teldetro.weatheralarms.Helpers;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.teldetro.weatheralarms.Base.BaseApplication;
import com.teldetro.weatheralarms.Interfaces.ApiInterface;
import com.teldetro.weatheralarms.Models.RequestModels.UpdateCurrentLocationRequestModel;
import com.teldetro.weatheralarms.Models.ResponseModels.UpdateCurrentLocationResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class JobLocationService extends JobService implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {
    /**
     * Built once per service instance and reused by later onStartJob calls; onConnected passes it
     * to requestLocationUpdates.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Replaced on every onStartJob call; onConnected skips the subscription while it is still
     * null.
     */
    LocationRequest mLocationRequest;



    /**
     * Runs after connect() succeeds. If neither fine nor coarse location permission is granted, it
     * returns without subscribing, so no fix arrives and nothing is posted.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

        Log.d("loctest", "33");

        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        if(mGoogleApiClient!= null && mLocationRequest !=null && LocationServices.FusedLocationApi!=null)
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.d("loctest", "22");

    }

    /**
     * Only logs; the client stays unconnected and no updates are requested.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.d("loctest", "11");


    }

    private void setUpLocationClientIfNeeded() {
        if (mGoogleApiClient == null) {
            buildGoogleApiClient();
        }
    }

    /**
     * connect() is asynchronous, and its outcome arrives in onConnected or onConnectionFailed.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();
    }

    @Override
    public void onLocationChanged(Location location) {

        Log.d("loctest",""+location.getLatitude()+location.getLongitude());
       postLocationIfMoved(location);

    }

    /**
     * Returning false tells the dispatcher this job has no work still running; fixes still arrive
     * through the listener registered in onConnected.
     */
    @Override
    public boolean onStartJob(JobParameters params) {
        Log.d("loctest", "Start Job Called");

        setUpLocationClientIfNeeded();
        mLocationRequest = LocationRequest.create();
        // Asks for a fix about every 10 s, and accepts fixes no faster than every 5 s.
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        return false;
    }


    public void postLocationIfMoved(Location location) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        Log.i("loctest","girdi0");

        if (isFarFromLastPost(location)) {
            Log.i("loctest","girdi");
            // Calls equals on Global.token, so the token must already be loaded. With an empty
            // token, nothing is posted or saved, and the next fix is again compared with the older
            // saved position.
            if (!Global.token.equals("")) {
            Log.i("loctest","girdi2");
                updateLocationPost(location);
                // Only a posted fix is stored, so the distance is measured from the last position
                // posted and small moves add up. commit() writes synchronously.
                prefs.edit().putString("Lat", String.valueOf(location.getLatitude())).commit();
                prefs.edit().putString("Long", String.valueOf(location.getLongitude())).commit();
            }

        }
    }

    /**
     * True when no position has been saved yet (Long still holds the "-9999" default) or when the
     * fix is more than 1 km from the saved one. For example, 1500 m gives 1.5 > 1 and counts as
     * far, while exactly 1000 m gives 1.0 and does not.
     */
    private boolean isFarFromLastPost(Location loc) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());


        String Distlat = prefs.getString("Lat", "-9999");
        String Distlong = prefs.getString("Long", "-9999");

        if (Distlong.equals("-9999")) {
            return true;
        }

        Location DistanceLoc = new Location("newlocation");
        DistanceLoc.setLatitude(Double.parseDouble(Distlat));
        DistanceLoc.setLongitude(Double.parseDouble(Distlong));

        // distanceTo returns meters, hence the division by 1000 below.
        float returnDist = loc.distanceTo(DistanceLoc);

        if ((returnDist / 1000.0f) > 1.0f) {
            return true;

        } else {
            return false;
        }

    }

    /**
     * Posts the coordinates as strings along with the stored token, building a new lenient Gson
     * and Retrofit on each call. The reply is only logged, and the caller saves the coordinates
     * right after queuing, so the next comparison uses this fix whatever the server answers.
     */
    private void updateLocationPost(final Location location)
    {
        ApiInterface apiInterface;

        final Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        Retrofit retrofit = new Retrofit.Builder().client(UtilHelpers.getInstance().getClient()).addConverterFactory(GsonConverterFactory.create(gson)).baseUrl(BaseApplication.BASE_URL).build();

        apiInterface = retrofit.create(ApiInterface.class);

        UpdateCurrentLocationRequestModel postBody = new UpdateCurrentLocationRequestModel();
        postBody.setLatitude(String.valueOf(location.getLatitude()));
        postBody.setLongitude(String.valueOf(location.getLongitude()));
        postBody.setToken(Global.tokenGet(this));

        apiInterface.updateCurrentLocation(postBody)
                .enqueue(new Callback<UpdateCurrentLocationResponseModel>() {
                    @Override
                    public void onResponse(Call<UpdateCurrentLocationResponseModel> call, Response<UpdateCurrentLocationResponseModel> response) {
                        Log.i("loctest","1");

                    }

                    @Override
                    public void onFailure(Call<UpdateCurrentLocationResponseModel> call, Throwable t) {

                        Log.i("loctest","0");

                    }
                });

    }


    /**
     * Returning false asks the dispatcher not to reschedule the job when it is stopped.
     */
    @Override
    public boolean onStopJob(JobParameters params) {
        Log.d("loctest", "stop");
        return false;
    }
}
