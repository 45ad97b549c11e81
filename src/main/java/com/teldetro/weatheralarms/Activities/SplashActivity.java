/*
 * Launch screen that decides when to open MainActivity. onCreate reads notification extras, builds
 * the Retrofit API client, starts the PrineRel SDK, records deep-link data and asks the server's
 * preSettings endpoint for an adjust flow value. A flow of "1" polls Adjust for an adid before
 * startMain; any other value calls startMain at once. startMain reads the Google ad id and
 * attribution, then calls startActivity. An 8 second fallback also calls startActivity, and the
 * startActivityState flag makes later calls do nothing once one has set it. A missing, non-"200"
 * or failed server response shows a dialog whose button closes the splash.
 */
package com.teldetro.weatheralarms.Activities;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelConfiguration;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;
import com.adjust.sdk.OnDeviceIdsRead;
import com.facebook.applinks.AppLinkData;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.teldetro.katana.KatanaControl;
import com.teldetro.katana.models.KatanaModel;
import com.teldetro.weatheralarms.Base.BaseApplication;
import com.teldetro.weatheralarms.Helpers.DecryptedPayloadInterceptor;
import com.teldetro.weatheralarms.Helpers.Global;
import com.teldetro.weatheralarms.Helpers.UtilHelpers;
import com.teldetro.weatheralarms.Interfaces.ApiInterface;
import com.teldetro.weatheralarms.MainActivity;
import com.teldetro.weatheralarms.Models.RequestModels.FirstVersionRequestModel;
import com.teldetro.weatheralarms.Models.ResponseModels.PreSettingsResponseModel;
import com.teldetro.weatheralarms.R;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SplashActivity extends AppCompatActivity {


    /**
     * Created in onCreate before adjustCheck runs, since adjustCheck uses it at once.
     */
    private ApiInterface apiInterface;
    /**
     * Data URI of the launching intent. It is copied to BaseApplication as the deep link only when
     * the server flow is "1".
     */
    Uri appLinkData = null;
    /**
     * Both strings stay empty unless the launch intent carries the extra. type selects the extra
     * detail screen in startActivity, and item_id is parsed as its integer id.
     */
    String type="";
    String item_id="";

    /**
     * Set by the first startActivity call. The Adjust poll timer reads it to stop ticking.
     */
    boolean startActivityState =false ;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        Intent mIntent = getIntent();
        // A launch from a notification reports that notification id to Global with the state
        // "clicked".
        if (mIntent.hasExtra("notificationId")) {
            Global.notificationStateUpdate(SplashActivity.this,mIntent.getStringExtra("notificationId"),"clicked");
        }
        if (mIntent.hasExtra("type")) {
            type = mIntent.getStringExtra("type");
        }

        if (mIntent.hasExtra("item_id")) {
            item_id = mIntent.getStringExtra("item_id");
        }




        // Lenient Gson accepts JSON that strict parsing would reject, such as unquoted names.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        Retrofit retrofit = new Retrofit.Builder()
                .client(UtilHelpers.getInstance().getClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(BaseApplication.BASE_URL)
                .build();

        // Must exist before adjustCheck, which uses it on its first line.
        apiInterface = retrofit.create(ApiInterface.class);



        PrineRelConfiguration.Builder builder =
                new PrineRelConfiguration.Builder(this, "PRINEREL_APP_ID_PLACEHOLDER");
        PrineRel.getInstance().init(builder.build());

        // Hides the status bar while the splash shows.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);


        // Fetched asynchronously; if a deferred link arrives it is stored with setDeepLink. The
        // same setter is used for the intent data in ready, so whichever runs last sets the stored
        // deep link.
        AppLinkData.fetchDeferredAppLinkData(this,
                new AppLinkData.CompletionHandler() {
                    @Override
                    public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                        if ( appLinkData != null )  {
                            String deepLink=appLinkData.getTargetUri().toString();
                            BaseApplication.getInstance().setDeepLink(deepLink);
                        }
                    }
                });

        // Stores the device's ANDROID_ID statically on BaseApplication for later use elsewhere in
        // the app.
        BaseApplication.adjustAndroidId =  Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String action = mIntent.getAction();
          appLinkData = mIntent.getData();
        Log.i("deeplinkmanu",action+"-"+appLinkData);

        // Only starts the network request; the outcome arrives later in its callback.
        adjustCheck();



        // The no-argument Handler uses the current thread's looper, here the main thread, so the
        // fallback runs on the UI thread.
        Handler handler =new Handler() ;

        // Fallback after 8000 ms: the next screen opens even if the server or Adjust never answer,
        // unless the splash is finishing, for example after the error dialog's button. If the
        // dialog is still open, the launch goes ahead anyway.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    startActivity();
                }
            }
        }, 8000);


    }


    /**
     * Posts the preSettings request with a fixed token. Retrofit's enqueue on Android delivers
     * onResponse and onFailure on the main thread, so dialogs can be shown directly.
     */
    private void adjustCheck() {

        FirstVersionRequestModel firstVersionRequestModel = new FirstVersionRequestModel();
        firstVersionRequestModel.setApi_token("ssss");



        apiInterface.preSettings(firstVersionRequestModel).enqueue(new Callback<PreSettingsResponseModel>() {
            @Override
            public void onResponse(Call<PreSettingsResponseModel> call, Response<PreSettingsResponseModel> response) {




                // A null body, for example from an HTTP error response, or a missing meta block
                // takes the error dialog path below.
                if (response.body() != null && response.body().getMeta() != null) {
                    // Success is judged by the status string in the response's meta, compared with
                    // "200", not by the HTTP status of the call.
                    if (response.body().getMeta().getHttpStatusCode().equals("200")) {

                        // The flow value is kept in Global as well as passed on, so other code can
                        // read it after the splash closes.
                        Global.adjustFlow =response.body().getData().getAdjustFlow();
                        ready(Global.adjustFlow);



                    } else {
                        // Showing a dialog on a finishing activity is skipped; the fallback also
                        // does nothing then.
                        if (!isFinishing()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
                            builder.setTitle(R.string.app_name);
                            builder.setMessage(getString(R.string.error_defaultType_message));
                            builder.setPositiveButton(R.string.intro_okbutton, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Finishing here also makes the 8 second fallback skip its
                                    // launch.
                                    SplashActivity.this.finish();
                                }
                            });
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }
                    }
                } else {
                    if (!isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
                        builder.setTitle(R.string.app_name);
                        builder.setMessage(getString(R.string.error_defaultType_message));
                        builder.setPositiveButton(R.string.intro_okbutton, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SplashActivity.this.finish();
                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<PreSettingsResponseModel> call, Throwable t) {
                if (!isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
                    builder.setTitle(R.string.app_name);
                    builder.setMessage(getString(R.string.error_defaultType_message));
                    builder.setPositiveButton(R.string.intro_okbutton, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SplashActivity.this.finish();
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            }
        });





    }


    /**
     * Only the exact string "1" enables waiting for the Adjust adid; any other value skips
     * straight to startMain.
     */
    private void ready(String flow) {
        if (flow.equals("1")) {

            if (appLinkData != null) {
                // In this flow the intent's data URI, in its string form, is stored as the deep
                // link.
                BaseApplication.getInstance().setDeepLink(String.valueOf(appLinkData));
            }

            // Poll every second until Adjust has an adid or the next screen was already started
            final Timer t = new Timer();
            // Ticks on the timer's own thread, first after 6 ms and then every 1000 ms. It stops
            // when an adid is read, startActivityState is set or the splash is finishing. For
            // example, if no adid ever comes, the 8 s fallback sets the flag and the next tick
            // cancels the timer.
            t.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {

                    // Read on every tick and stored globally even while still null.
                    BaseApplication.adjustAdid= Adjust.getAdid();
                    Log.i("testid", "testid  " + BaseApplication.adjustAdid);
                    if (BaseApplication.adjustAdid != null) {

                        // startMain does its work on a new thread, so this tick returns without
                        // waiting for the ad id lookup.
                        SplashActivity.this.startMain();

                        t.cancel();
                    }
                    // Stops polling once another path has launched the next screen or the splash
                    // is closing, even if no adid arrived.
                    if(startActivityState || isFinishing()){
                      t.cancel();
                    }
                }
            }, 6, 1000);

        } else {
            startMain();
        }
    }


    /**
     * Runs the Google ad id lookup on a background thread. A null ad id launches at once. With an
     * ad id, existing attribution launches at once; otherwise a listener on BaseApplication.config
     * launches when attribution changes.
     */
    private void startMain(){
        new Thread() {
            @Override
            public void run() {
                Adjust.getGoogleAdId(SplashActivity.this, new OnDeviceIdsRead() {
                    @Override
                    public void onGoogleAdIdRead(String googleAdId) {
                        // Stored even when null, so later readers of BaseApplication see the
                        // outcome of the lookup.
                        BaseApplication.adjustGoogleAdId = googleAdId;
                        if (BaseApplication.adjustGoogleAdId != null) {
                            Log.i("adjust - googleAdId", BaseApplication.adjustGoogleAdId);
                            BaseApplication.adjustAttribution = Adjust.getAttribution();
                            if (BaseApplication.adjustAttribution != null) {
                                Log.i("adjust - attributionm", new Gson().toJson(BaseApplication.adjustAttribution));
                                 startActivity();




                            }else{

                                // No launch happens on this path until Adjust reports attribution;
                                // the 8 second fallback still covers the case where it never does.
                                BaseApplication.config.setOnAttributionChangedListener(new OnAttributionChangedListener() {
                                    @Override
                                    public void onAttributionChanged(AdjustAttribution attribution) {
                                        BaseApplication.adjustAttribution = attribution;
                                        Log.i("adjust - attribution,", new Gson().toJson(BaseApplication.adjustAttribution));
                                         startActivity();

                                    }
                                });


                            }
                        } else {

                            startActivity();

                        }

                    }
                });
            }
        }.start();
    }


    /**
     * No-argument overload, separate from Activity.startActivity(Intent). It can be called from
     * the main-thread fallback, the timer thread and Adjust callbacks, and the flag lets only
     * calls that still find it false continue.
     */
    public void startActivity(){

        if(!startActivityState) {
            // Set before launching so any later call, such as the fallback after an Adjust-driven
            // launch, returns at once.
            startActivityState =true;

            // MainActivity always starts first; the detail screen below is started after it only
            // for "appDesk" launches.
            startActivity(new Intent(this, MainActivity.class));

            if (type.equals("appDesk")) {


                KatanaModel katanaModel = new KatanaModel();
                katanaModel.setColorFirst(R.color.colorDarkgray);
                katanaModel.setMessageIcon(R.drawable.g_rsel);
                katanaModel.setBaseUrl(BaseApplication.BASE_URL);
                katanaModel.setToken(Global.token);
                // item_id must be a valid integer here: if type is "appDesk" but item_id was not
                // supplied, parseInt("") throws NumberFormatException.
                KatanaControl.startDetail(getApplicationContext(), katanaModel, Integer.parseInt(item_id), new DecryptedPayloadInterceptor());

            }
            // Finishing removes the splash from the back stack and also stops the poll timer on
            // its next tick.
            finish();
        }
    }


}
