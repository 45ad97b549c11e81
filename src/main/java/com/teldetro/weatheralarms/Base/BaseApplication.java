/*
 * Holds process-wide state: public static fields that screens read and write directly, and
 * instance fields reached through getInstance() once onCreate has run. onCreate does these steps
 * in order: it registers the singleton, starts the Global helper, records the starting display
 * language, starts the Adjust SDK and schedules the location job.
 */
package com.teldetro.weatheralarms.Base;

import android.app.Application;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.teldetro.weatheralarms.BuildConfig;
import com.teldetro.weatheralarms.Helpers.Global;
import com.teldetro.weatheralarms.Helpers.JobLocationService;
import com.teldetro.weatheralarms.Models.GenericModels.LocationsModel;

import java.util.ArrayList;
import java.util.Locale;

/**
 * App-wide state: static fields the screens share, and per-run values behind getInstance().
 */
public class BaseApplication extends Application {

    /**
     * Taken from the build configuration, so each build variant can point at its own server. It is
     * not final, so code can replace it at run time.
     */
    public static String BASE_URL = BuildConfig.BASE_URL;
    // AES-128 key and CBC IV of the API's payload protocol (16 bytes each)
    public static final String SECRET_KEY = "w3mjl9dTm8mffL3v";
    public static final String Iv = "w3ath3rAl4rmsIv0";
    // Appended to the device id before it is hashed into the uuid
    public static String appSalt = "w3ath3rAl4rmsS4lt";

    /**
     * Static, so other code can read the same Adjust configuration used at startup. The adjust*
     * fields below stay null until something assigns them.
     */
    public static AdjustConfig config;
    public static String adjustAdid;
    public static String adjustAndroidId;
    public static String adjustGoogleAdId;
    public static AdjustAttribution adjustAttribution;

    /**
     * One list of locations shared by all screens; it starts empty, not null.
     */
    public static ArrayList<LocationsModel> locationsModel = new ArrayList<>();
    public static boolean premiumActivityLock = false;

    /**
     * Rate-us texts default to empty strings, so readers get "" rather than null before they are
     * set.
     */
    public static String rate_us_title = "";
    public static String rate_us_description = "";
    public static String rate_us_footer = "";

    /**
     * Null until onCreate runs, so getInstance() called before the Application is created returns
     * null.
     */
    private static BaseApplication instance;

    private String deepLink;
    private String localWeatherLocationId;
    private String localWeatherLocationName;
    private String localWeatherType;
    /**
     * Defaults to an empty string, so the getters return "" rather than null before a value is
     * set.
     */
    private String rateUsLanding = "";
    private String rateUsLimit = "";
    private String base64Image;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else in onCreate so that code started by the calls below
        // already finds getInstance() non-null.
        instance = this;
        Global.GlobalStart(this);
        // PremiumActivity closes when the language differs from the one the app started with
        Global.firstLanguage = Locale.getDefault().getDisplayLanguage();

        // ENVIRONMENT_PRODUCTION makes Adjust report to the live environment from every build.
        config = new AdjustConfig(this, "w3ath3rapp00", AdjustConfig.ENVIRONMENT_PRODUCTION);
        Adjust.onCreate(config);

        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this));
        Job job = dispatcher.newJobBuilder()
                .setService(JobLocationService.class)
                .setTag("JobLocationService")
                .build();
        // mustSchedule throws if the job cannot be scheduled, so a failure here stops onCreate.
        // The job is requested under the same tag on every app start.
        dispatcher.mustSchedule(job);
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public String getLocalWeatherLocationId() {
        return localWeatherLocationId;
    }

    public String getLocalWeatherLocationName() {
        return localWeatherLocationName;
    }

    public void setLocalWeatherLocationId(String localWeatherLocationId) {
        this.localWeatherLocationId = localWeatherLocationId;
    }

    public void setLocalWeatherLocationName(String localWeatherLocationName) {
        this.localWeatherLocationName = localWeatherLocationName;
    }

    public void setLocalWeatherType(String localWeatherType) {
        this.localWeatherType = localWeatherType;
    }

    public String getRateUsLanding() {
        return rateUsLanding;
    }

    public void setRateUsLanding(String rateUsLanding) {
        this.rateUsLanding = rateUsLanding;
    }

    public String getRateUsLimit() {
        return rateUsLimit;
    }

    public void setRateUsLimit(String rateUsLimit) {
        this.rateUsLimit = rateUsLimit;
    }

    public String getBase64Image() {
        return base64Image;
    }

    public void setBase64Image(String base64Image) {
        this.base64Image = base64Image;
    }
}
