/*
 * Shows the user's critical alert history in three lists: today, yesterday and the last ten days.
 * onCreate binds the views and builds a Retrofit client on the shared HTTP client with a lenient
 * Gson converter. It then reads the saved token, gives each RecyclerView its own layout manager
 * and divider, and calls getAlerts. getAlerts shows the progress overlay and posts the token. On a
 * 200 status it fills each list the response contains, then shows either the list container or the
 * description text depending on whether any list has rows. Every other outcome hides the overlay
 * and shows an alert dialog.
 */
package com.teldetro.weatheralarms.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.teldetro.weatheralarms.Adapters.CriticalAlertsAdapter;
import com.teldetro.weatheralarms.Base.BaseApplication;
import com.teldetro.weatheralarms.CustomViews.CShowProgress;
import com.teldetro.weatheralarms.Helpers.CriticalAlertsTypes;
import com.teldetro.weatheralarms.Helpers.Global;
import com.teldetro.weatheralarms.Helpers.UtilHelpers;
import com.teldetro.weatheralarms.Interfaces.ApiInterface;
import com.teldetro.weatheralarms.Models.RequestModels.AlertHistoryRequestModel;
import com.teldetro.weatheralarms.Models.ResponseModels.AlertHistoryResponseModel;
import com.teldetro.weatheralarms.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CriticalAlertsActivity extends AppCompatActivity {

    @BindView(R.id.imageViewCriticalAlertsBack)
    ImageView imageViewBack;
    /**
     * Built in onCreate before getAlerts runs; getAlerts uses it without a null check, so it must
     * be set first.
     */
    ApiInterface apiInterface;
    @BindView(R.id.imageViewCriticalAlertsDelete)
    ImageView imageViewDelete;
    @BindView(R.id.descriptonText)
    TextView descriptonText;
    @BindView(R.id.listLinearLayout)
    LinearLayout listLinearLayout;

    /**
     * Session token from the tokenXml preferences. It is an empty string when none was saved and
     * is sent as is; the server's meta status decides the result.
     */
    private String token;



    @BindView(R.id.recyclerViewCriticalAlertsToday)
    RecyclerView recyclerViewToday;
    @BindView(R.id.recyclerViewCriticalAlertsYesterday)
    RecyclerView recyclerViewYesterday;
    @BindView(R.id.recyclerViewCriticalAlertsLastTenDays)
    RecyclerView recyclerViewLastTenDays;
    
    /**
     * One manager per list, because a RecyclerView layout manager can be attached to only one
     * RecyclerView at a time.
     */
    RecyclerView.LayoutManager managerToday,managerYesterday,managerTenDays;
    /**
     * Replaced by new adapters on each successful load rather than updated in place.
     */
    CriticalAlertsAdapter adapterToday,adapterYesterday,adapterTenDays;
    /**
     * Progress overlay taken from CShowProgress.getInstance() in onCreate; startAnim and stopAnim
     * are its only users here.
     */
    public CShowProgress cShowProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_critical_alerts);
        ButterKnife.bind(this);

        // Lenient mode lets Gson accept loosely formed JSON from the server instead of failing the
        // call.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // Hidden from the start, and nothing in this class shows it again.
        imageViewDelete.setVisibility(View.GONE);
        cShowProgress = CShowProgress.getInstance();


        apiInterface = new Retrofit.Builder()
                .client(UtilHelpers.getInstance().getClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(BaseApplication.BASE_URL).build()
                .create(ApiInterface.class);
        //get saved token
        SharedPreferences sp = getSharedPreferences("tokenXml", Context.MODE_PRIVATE);
        token = sp.getString("token", "");


        managerToday = new LinearLayoutManager(this);
        managerYesterday = new LinearLayoutManager(this);
        managerTenDays = new LinearLayoutManager(this);

        recyclerViewToday.setLayoutManager(managerToday);
        recyclerViewYesterday.setLayoutManager(managerYesterday);
        recyclerViewLastTenDays.setLayoutManager(managerTenDays);

        DividerItemDecoration dividerDecToday = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerViewToday.addItemDecoration(dividerDecToday);

        DividerItemDecoration dividerDecYesterday = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerViewYesterday.addItemDecoration(dividerDecYesterday);

        DividerItemDecoration dividerDecTenDays = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerViewLastTenDays.addItemDecoration(dividerDecTenDays);

        // Called last, after every list has a layout manager, so the adapters set in the callback
        // have a manager to lay out with.
        getAlerts();

    }


    /**
     * ButterKnife routes clicks on both header images here. Back closes the screen; the delete
     * case takes no action.
     */
    @OnClick({R.id.imageViewCriticalAlertsBack, R.id.imageViewCriticalAlertsDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewCriticalAlertsBack:
                finish();
                break;
            case R.id.imageViewCriticalAlertsDelete:
                break;
        }
    }


    /**
     * Posts to the UI thread so it can be called from any thread; the given context is handed to
     * the overlay.
     */
    public void startAnim(final Context context) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cShowProgress.showProgress(context);
            }
        });
    }

    /**
     * Called from the Retrofit callbacks, which on Android are delivered on the main thread.
     */
    public void stopAnim() {
        cShowProgress.hideProgress();
    }

    /**
     * Returns at once because the call is queued; the overlay stays up until onResponse or
     * onFailure calls stopAnim.
     */
    public void getAlerts() {

        startAnim(this);
        AlertHistoryRequestModel alertHistoryRequestModel = new AlertHistoryRequestModel();

        alertHistoryRequestModel.setToken(token);


        apiInterface.getAlertHistoryJson(alertHistoryRequestModel).enqueue(new Callback<AlertHistoryResponseModel>() {
            @Override
            public void onResponse(Call<AlertHistoryResponseModel> call, Response<AlertHistoryResponseModel> response) {
                Log.i("", "");
                // Hidden before any branch, so every response path, including an error, closes the
                // overlay.
                stopAnim();
                // A non-2xx answer has no body; it gets the default message.
                if (response.body() == null || response.body().getMeta() == null) {
                    Global.custoAlert(getSupportFragmentManager(), getString(R.string.error_defaultType_message));
                    return;
                }
                // The status is compared as text, so only the exact string 200 counts as success;
                // anything else shows the server's own error message.
                if (response.body().getMeta().getHttpStatusCode().equals("200")) {

                    // Becomes true when at least one of the three lists has a row. Example: today
                    // empty, yesterday with 2 rows and the ten-day list null gives true, so the
                    // lists show and the description hides.
                    boolean shouldShowList = false;

                    // A null section leaves that RecyclerView's previous adapter in place, while
                    // an empty section sets an adapter with no rows.
                    if (response.body().getTodays()!=null){
                        adapterToday = new CriticalAlertsAdapter(CriticalAlertsActivity.this, response.body().getTodays(), CriticalAlertsTypes.TODAYS);
                        recyclerViewToday.setAdapter(adapterToday);
                        if (response.body().getTodays().size()!=0)
                            shouldShowList = true;

                    }
                    if (response.body().getYesterdays()!=null){
                        adapterYesterday = new CriticalAlertsAdapter(CriticalAlertsActivity.this, response.body().getYesterdays(), CriticalAlertsTypes.YESTERDAYS);
                        recyclerViewYesterday.setAdapter(adapterYesterday);
                        if (response.body().getYesterdays().size()!=0)
                            shouldShowList = true;

                    }
                    if (response.body().getLasttendays()!=null){
                        adapterTenDays = new CriticalAlertsAdapter(CriticalAlertsActivity.this, response.body().getLasttendays(), CriticalAlertsTypes.TENDAYS);
                        recyclerViewLastTenDays.setAdapter(adapterTenDays);
                        if (response.body().getLasttendays().size()!=0)
                            shouldShowList = true;

                    }

                    // All three sections empty or null gives false, and the description text takes
                    // the list container's place.
                    if (shouldShowList){
                        listLinearLayout.setVisibility(View.VISIBLE);
                        descriptonText.setVisibility(View.GONE);
                    }else{
                        listLinearLayout.setVisibility(View.GONE);
                        descriptonText.setVisibility(View.VISIBLE);
                    }



                } else {
                    Global.custoAlert(getSupportFragmentManager(), response.body().getMeta().getErrorMessage());
                }
            }

            @Override
            public void onFailure(Call<AlertHistoryResponseModel> call, Throwable t) {
                Log.i("", "");
                // A network failure hides the progress and shows the default message.
                stopAnim();
                Global.custoAlert(getSupportFragmentManager(), getString(R.string.error_defaultType_message));
            }
        });
    }


    /**
     * Android calls this only for changes the activity declares it handles itself. CLEAR_TASK with
     * NEW_TASK discards the whole task, so the splash screen starts a fresh stack, and finish ends
     * this instance.
     */
    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        // Restart the app from the splash screen on configuration changes
        super.onConfigurationChanged(newConfig);

        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();

    }

}
