/*
 * Runs the app's main weather screen: a pager of per-location forecasts, a side drawer of saved
 * locations and menu entries, interstitial ads for non-premium users and the premium and billing
 * state. Startup runs as a chain. onCreate builds the HTTP API and the Google location client,
 * binds the billing service and asks for location permission. Every permission outcome posts a
 * version request, whose response stores the token, premium flag and app content and then calls
 * getLocalWeather; that call chains getUserLocations to fill the pager. While the screen is
 * resumed, a 50-second timer and fused location updates refresh the device-location entry after a
 * move of more than 1 km. All of this shares the locationsModel list, whose index 0 is the device
 * location.
 */
package com.teldetro.weatheralarms;

import prinerel.sdk.base.PrineRel;

import android.Manifest;
import android.appwidget.AppWidgetManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.vending.billing.IInAppBillingService;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.squareup.picasso.Picasso;
import com.teldetro.katana.KatanaControl;
import com.teldetro.katana.models.KatanaModel;
import com.teldetro.weatheralarms.Activities.AddLocationActivity;
import com.teldetro.weatheralarms.Activities.AddWeatherPhotoActivity;
import com.teldetro.weatheralarms.Activities.CriticalAlertsActivity;
import com.teldetro.weatheralarms.Activities.EditLocationsActivity;
import com.teldetro.weatheralarms.Activities.MyPhotosActivity;
import com.teldetro.weatheralarms.Activities.PhotoUserDetailsActivity;
import com.teldetro.weatheralarms.Activities.PremiumActivity;
import com.teldetro.weatheralarms.Activities.SettingsActivity;
import com.teldetro.weatheralarms.Activities.SplashActivity;
import com.teldetro.weatheralarms.Adapters.DrawerMyLocationsAdapter;
import com.teldetro.weatheralarms.Adapters.DrawerMyLocationsShowMoreAdapter;
import com.teldetro.weatheralarms.Adapters.MainViewPagerAdapter;
import com.teldetro.weatheralarms.Base.BaseApplication;
import com.teldetro.weatheralarms.CustomViews.CShowProgress;
import com.teldetro.weatheralarms.CustomViews.CustomViewPager;
import com.teldetro.weatheralarms.Fragments.MainWeatherFragment;
import com.teldetro.weatheralarms.Helpers.DecryptedPayloadInterceptor;
import com.teldetro.weatheralarms.Helpers.Global;
import com.teldetro.weatheralarms.Helpers.UtilHelpers;
import com.teldetro.weatheralarms.Interfaces.AnimInterface;
import com.teldetro.weatheralarms.Interfaces.ApiInterface;
import com.teldetro.weatheralarms.Interfaces.DrawerMyLocationClickInterface;
import com.teldetro.weatheralarms.Models.GenericModels.AdOptionsDataModel;
import com.teldetro.weatheralarms.Models.GenericModels.LocationsModel;
import com.teldetro.weatheralarms.Models.GenericModels.PremiumActivityDataModel;
import com.teldetro.weatheralarms.Models.GenericModels.WeatherImageInfoModel;
import com.teldetro.weatheralarms.Models.RequestModels.AdOptionsRequestModel;
import com.teldetro.weatheralarms.Models.RequestModels.FirstVersionRequestModel;
import com.teldetro.weatheralarms.Models.RequestModels.GetLocalWeatherRequestModel;
import com.teldetro.weatheralarms.Models.RequestModels.GetUserLocationsRequestModel;
import com.teldetro.weatheralarms.Models.RequestModels.SendUpviewRequestModel;
import com.teldetro.weatheralarms.Models.RequestModels.VersionRequestModel;
import com.teldetro.weatheralarms.Models.ResponseModels.AdOptionsResponseModel;
import com.teldetro.weatheralarms.Models.ResponseModels.BackgroundDetailResponseModel;
import com.teldetro.weatheralarms.Models.ResponseModels.DeleteUserLocationResponseModel;
import com.teldetro.weatheralarms.Models.ResponseModels.GetLocalWeatherResponseModel;
import com.teldetro.weatheralarms.Models.ResponseModels.VersionResponseModel;
import com.teldetro.weatheralarms.Widget.AppWidget;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The activity is its own listener for pager page events, drawer location taps, the
 * progress-animation callback, Google API client connection events and fused location updates, so
 * each of those callbacks below is driven by an external component rather than called directly.
 */
public class MainActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, DrawerMyLocationClickInterface, AnimInterface, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {


    /**
     * Interval requested for fused location updates in onConnected: 10000 ms, that is 10 seconds.
     */
    public static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;

    /**
     * Half the normal interval, 10000 / 2 = 5000 ms, so updates requested by other apps can be
     * delivered here at most every 5 seconds.
     */
    public static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;
    /**
     * Static so it can be read without a reference to this activity; it holds the icon of the
     * latest device-location response and stays empty until the first successful response.
     */
    public static String currentWeatherIcon = "";
    /**
     * Day part of the latest device-location response, stored as text; like the icon, it is empty
     * until a response arrives.
     */
    public static String currentDayPart = "";
    @BindView(R.id.background_image)
    ImageView background_image;
    @BindView(R.id.viewPagerMain)
    CustomViewPager viewPager;
    @BindView(R.id.indicatorMain)
    CircleIndicator indicator;
    @BindView(R.id.drawerLayoutMain)
    DrawerLayout drawerMain;
    /**
     * Rebuilt in setDrawerLocations each time the list changes; it shows list indices 1 to 3.
     */
    DrawerMyLocationsAdapter drawerMyLocationsAdapter;
    @BindView(R.id.recyclerViewMainDrawerLocations)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerViewMainDrawerLocationsMore)
    RecyclerView recyclerViewShowMore;
    /**
     * Rebuilt together with the first adapter; it shows list indices 4 and above, inside the
     * collapsible show-more section.
     */
    DrawerMyLocationsShowMoreAdapter drawerShowMoreAdapter;
    @BindView(R.id.buttonMainDrawerPremium)
    Button buttonPremium;
    @BindView(R.id.linearLayoutDrawerShowMore)
    LinearLayout linearLayoutShowMore;
    @BindView(R.id.linearLayoutDrawerAddWeatherPhoto)
    LinearLayout linearLayoutDrawerAddWeatherPhoto;
    @BindView(R.id.linearLayoutDrawerMyPhotos)
    LinearLayout linearLayoutDrawerMyPhotos;
    @BindView(R.id.navigationViewMain)
    NavigationView navigationView;
    @BindView(R.id.linearLayoutDrawerRate)
    LinearLayout drawerRate;
    @BindView(R.id.toolbarMain)
    Toolbar toolbar;
    @BindView(R.id.imageViewMainMyLocation)
    ImageView imageViewMyLocation;
    @BindView(R.id.imageViewMainAddLocation)
    ImageView imageViewAddLocation;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.linearLayoutDrawerMyLocation)
    LinearLayout drawerMyLocation;
    @BindView(R.id.linearLayoutDrawerEditLocation)
    LinearLayout drawerEditLocation;
    @BindView(R.id.linearLayoutDrawerWeather)
    LinearLayout drawerWeather;
    @BindView(R.id.linearLayoutDrawerCriticalAlerts)
    LinearLayout drawerCriticalAlerts;
    @BindView(R.id.textViewMainCriticalBadge)
    TextView textViewCriticalBadge;
    @BindView(R.id.linearLayoutDrawerSettings)
    LinearLayout drawerSettings;
    @BindView(R.id.linearLayoutDrawerContactUs)
    LinearLayout drawerContactUs;
    @BindView(R.id.textViewDrawerShowMore)
    TextView textViewShowMore;
    @BindView(R.id.imageViewDrawerDown)
    ImageView imageViewDrawerDown;
    @BindView(R.id.linearLayoutMainInstagramNickName)
    LinearLayout linearLayoutMainInstagramNickName;
    @BindView(R.id.textViewMainInstagramNickName)
    TextView textViewMainInstagramNickName;
    @BindView(R.id.linearLayoutMainBg)
    LinearLayout linearBg;
    /**
     * Created in definition; every network call in this class goes through it, so definition must
     * run before any request is made.
     */
    ApiInterface apiInterface;
    /**
     * Shared progress overlay; startAnim shows it in onCreate, and stopAnim (on failure paths) or
     * onStop hides it.
     */
    public CShowProgress cShowProgress;
    /**
     * Ordered list that backs both the pager and the drawer. Index 0 is the weather for the device
     * location, and the user's saved locations follow it. locationUpdateAdd and
     * locationUpdateDelete replace the whole list object, so do not keep references to an old
     * list.
     */
    ArrayList<LocationsModel> locationsModel;
    /**
     * currentLocationModel holds the latest device-location data; singleLocationModel holds the
     * latest per-location pull-to-refresh result.
     */
    LocationsModel currentLocationModel, singleLocationModel;
    MainViewPagerAdapter viewPagerAdapter;
    @BindView(R.id.imageViewMainSplash)
    ImageView imageViewSplash;
    /**
     * Alert count shown on the drawer badge by updateCriticalCount; it is recalculated from the
     * alert counts of the locations after each load.
     */
    int criticalCount = 0;
    @BindView(R.id.textViewMainLocationName)
    TextView textViewLocationName;
    @BindView(R.id.textViewMainTime)
    TextView textViewTime;
    /**
     * Toolbar toggle with a custom icon; its click handler only opens or closes the drawer while
     * drawerEnabled is true.
     */
    private ActionBarDrawerToggle mDrawerToggle;
    /**
     * Starts false and only hideProgress sets it true, so the toolbar button cannot open the
     * drawer until the first load finishes.
     */
    private boolean drawerEnabled = false;
    /**
     * Version response stored by setAppContent; it is null until a version request succeeds, and
     * several getters read it without a null check.
     */
    private VersionResponseModel appContentModel;
    /**
     * Ad configuration from getAdsOptions. Only postJsonInitVersion requests it; while it is null,
     * setInterstitialAd falls into its NullPointerException handler and opens the target screen
     * without an ad.
     */
    private AdOptionsDataModel adOptionsDataModel;
    private InterstitialAd facebookInterstitialAd;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * True means the next gated drawer tap shows an interstitial first; showEverySecond clears it
     * and sets it back after the server's ad interval.
     */
    private boolean isAdTimer = true;
    /**
     * Makes the premium screen open automatically only after the first successful saved-location
     * load of this activity instance.
     */
    private boolean isAppFirst = true;
    /**
     * Request codes let onActivityResult tell apart returns from add-location, edit-locations,
     * settings and premium screens.
     */
    private static int REQUEST_CODE_ADD = 99;
    private static int REQUEST_CODE_DELETE = 98;
    private static int REQUEST_CODE_SETTINGS = 96;
    private static int REQUEST_CODE_PREMIUM = 97;
    /**
     * Billing service stub; it is set in onServiceConnected and cleared when the connection drops.
     */
    IInAppBillingService mService;
    /**
     * Subscription purchases bundle from the billing service; restorePurchase reads it and does
     * nothing while it is null.
     */
    private Bundle activeSubs;
    /**
     * Static, so it outlives this instance and can be read without a reference to it;
     * preparePremiumActivityData fills it from the version response.
     */
    public static PremiumActivityDataModel premiumActivityDataModel = new PremiumActivityDataModel();
    /**
     * Set only when the service connects; onDestroy unbinds only when it is true.
     */
    boolean isBinded;
    /**
     * True between onStart/onResume and onPause/onStop; location fixes are ignored while it is
     * false, so no weather refresh starts for a screen in the background.
     */
    public static boolean mainLife = false;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Polling timer; timerStart creates a new one on each resume and onPause cancels it.
     */
    private Timer timer;
    /**
     * Latest device fix; locationUpdateAdd and locationUpdateDelete use it to reload the
     * device-location entry.
     */
    Location currentLocation;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The overlay appears before anything loads and stays until a failure path calls stopAnim
        // or the activity stops.
        cShowProgress = CShowProgress.getInstance();
        startAnim(this);
        // The client is only built here; onResume connects it and onConnected then registers for
        // location updates.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        // definition uses the bound views, so it must come after ButterKnife.bind.
        definition();
    }

    public void definition() {
        // The toggle uses the bound toolbar and drawer, which exist only after binding.
        setDrawerToggle();

        Window w = getWindow();
        Picasso.get().setLoggingEnabled(true);
        // Fullscreen while the splash image is shown; getUserLocations later adds a translucent
        // status bar once the splash is hidden.
        w.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        locationsModel = new ArrayList<>();
        currentLocationModel = new LocationsModel();

        // Lenient parsing accepts loosely formed JSON that the strict Gson reader would reject.
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .client(UtilHelpers.getInstance().getClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(BaseApplication.BASE_URL)
                .build();
        // Retrofit generates the ApiInterface implementation; calls made with it run their
        // callbacks on the Android main thread, so the callbacks below can touch views directly.
        apiInterface = retrofit.create(ApiInterface.class);

        // Page changes update the header name, time, background and photo credit in
        // onPageSelected.
        viewPager.addOnPageChangeListener(MainActivity.this);
        // The billing service is bound by action and explicit package. The connection arrives
        // asynchronously in mServiceConn, so activeSubs can still be null when a fast version
        // response calls restorePurchase.
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);

        // A pull reloads only the page on screen, by its location id; with an empty list nothing
        // is requested.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Toast.makeText(MainActivity.this, getString(R.string.weatherdetail_pulltorefresh_update), Toast.LENGTH_SHORT).show();
                if (locationsModel.size() != 0)
                    getLocalWeatherWithLocationId(locationsModel.get(viewPager.getCurrentItem()).getLocationId());
            }
        });
        // The permission answer does not change the flow: granted, denied and rationale all start
        // the same version request. Code that reads location later copes with a missing permission
        // on its own.
        Dexter.withActivity(MainActivity.this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        // A stored token selects postJsonSetVersion, which sends it; with an empty
                        // token postJsonInitVersion runs and stores the token the server returns.
                        if (!Global.token.equals("")) {
                            postJsonSetVersion();
                        } else {
                            postJsonInitVersion();
                        }
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        if (!Global.token.equals("")) {
                            postJsonSetVersion();
                        } else {
                            postJsonInitVersion();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        if (!Global.token.equals("")) {
                            postJsonSetVersion();
                        } else {
                            postJsonInitVersion();
                        }
                    }
                }).check();

    }

    /**
     * Runs on the timer's background thread and once from onResume. It needs a token, rebuilds the
     * location request so onConnected can register one, and passes the last fused fix to
     * checkLocation. Nothing happens when there is no fix yet or the screen is not active.
     */
    private void locationUpdater() {
        if (!Global.token.equals("")) {
            updatelocationTool();
            Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(
                    mGoogleApiClient);
            if (lastLocation != null)
                if (mainLife) {
                    currentLocation = lastLocation;
                    checkLocation(lastLocation);
                }
        }
    }

    /**
     * Schedules locationUpdater at a fixed rate: first after 5 ms, then every 50 * 1000 = 50000
     * ms. Resumed at time 0, it runs at about 0.005 s, 50 s, 100 s and so on, until onPause
     * cancels it.
     */
    private void timerStart() {
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                locationUpdater();
            }
        };
        // A fresh Timer is needed on each resume because a cancelled Timer cannot be scheduled
        // again.
        timer = new Timer();
        long delay = 5;
        long intervalPeriod = 50 * 1000;
        timer.scheduleAtFixedRate(task, delay,
                intervalPeriod);
    }

    /**
     * Only sets the fields of locationRequest; the request takes effect only if onConnected runs
     * after this has built it.
     */
    private void updatelocationTool() {
        locationRequest = new LocationRequest();
        locationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        locationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Saves the new fix and reloads the device-location entry only when distance reports a move of
     * more than 1 km, or when no position has been saved yet.
     */
    private void checkLocation(Location lastLocation) {
        if (distance(lastLocation)) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            // Latitude and longitude are saved as text under "Lat" and "Long", in two separate
            // synchronous commits; distance reads them back on the next check.
            preferences
                    .edit()
                    .putString("Lat", String.valueOf(lastLocation.getLatitude()))
                    .commit();
            preferences
                    .edit()
                    .putString("Long", String
                            .valueOf(lastLocation.getLongitude())).commit();
            if (!Global.token.equals("")) {
                // Type 0 makes updateLocalWeather replace index 0 without the blocking progress
                // state.
                if (lastLocation != null)
                    updateLocalWeather(lastLocation, 0);
            }
        }

    }

    /**
     * Reloads the weather for the given fix. Type 1 blocks the screen and inserts the response at
     * index 0; type 0 replaces index 0 when the list has entries, and otherwise inserts it. In
     * both cases the pager and drawer are rebuilt afterwards. Example: list [device, A, B] with
     * type 0 becomes [new, A, B]; with type 1 it becomes [new, device, A, B].
     */
    private void updateLocalWeather(Location lastLocation, int type) {
        if (type == 1)
            showProgress();
        GetLocalWeatherRequestModel requestModel = new GetLocalWeatherRequestModel();
        // Falls back to the token from the stored version response when Global.token is empty,
        // saving it through Global.tokenStateUpdate first.
        if (Global.token.equals("") && appContentModel != null) {
            Global.tokenStateUpdate(getApplicationContext(), appContentModel.getToken());
            requestModel.setToken(getAppContent().getToken());
        } else {
            requestModel.setToken(Global.token);
        }
        // An empty location id together with coordinates asks the server for weather at that
        // position.
        requestModel.setLocationId("");
        requestModel.setLongitude(String.valueOf(lastLocation.getLongitude()));
        requestModel.setLatitude(String.valueOf(lastLocation.getLatitude()));
        Call<GetLocalWeatherResponseModel> getLocalWeatherCall = apiInterface.getLocalWeatherJson(requestModel);
        getLocalWeatherCall.enqueue(new Callback<GetLocalWeatherResponseModel>() {
            @Override
            public void onResponse(Call<GetLocalWeatherResponseModel> call, Response<GetLocalWeatherResponseModel> response) {
                if (response.body() != null && response.body().getMeta() != null) {
                    if (response.body().getMeta().getHttpStatusCode().equals("200")) {
                        // Uses this response's alert count at first; it is recalculated over the
                        // whole list further down.
                        criticalCount = Integer.valueOf(response.body().getData().getAlertInfo().getCount());
                        if (locationsModel.size() > 0 && type == 0) {
                            locationsModel.set(0, response.body().getData());
                        } else {
                            locationsModel.add(0, response.body().getData());
                        }
                        textViewLocationName.setText(response.body().getData().getLocationName());
                        BaseApplication.getInstance().setLocalWeatherLocationId(response.body().getData().getLocationId());
                        BaseApplication.getInstance().setLocalWeatherLocationName(response.body().getData().getLocationName());
                        BaseApplication.getInstance().setLocalWeatherType(response.body().getData().getWeatherText());
                        textViewLocationName.setText(locationsModel.get(0).getLocationName());
                        instagramProcess(response.body().getData().getWeatherImgInfo());

                        // The clock shows the current instant in the location's own time zone, for
                        // example 12:00 UTC becomes 15:00 for a UTC+3 zone. TimeZone.getTimeZone
                        // falls back to GMT for an ID it does not know.
                        Date date = new Date();
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                        sdf.setTimeZone(TimeZone.getTimeZone(locationsModel.get(0).getTimeZone().getTimezone()));
                        String myTime = sdf.format(date);
                        textViewTime.setText(myTime);
                        Picasso.get().load(locationsModel.get(0).getWeatherImg()).into(background_image);
                        // On KitKat and older the image URL is loaded over http instead of https.
                        // resize(700, 0) scales the image to 700 pixels wide and keeps its aspect
                        // ratio; Picasso cancels an earlier request into the same ImageView when a
                        // new one starts.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                            Picasso.get().load(locationsModel.get(0).getWeatherImg().replace("https", "http")).resize(700, 0).into(background_image);
                        } else {
                            Picasso.get().load(locationsModel.get(0).getWeatherImg()).resize(700, 0).into(background_image);
                        }

                        // The static icon and day-part fields below are refreshed from this model.
                        currentLocationModel = response.body().getData();

                        currentWeatherIcon = currentLocationModel.getWeatherIcon();
                        currentDayPart = String.valueOf(currentLocationModel.getCurrentDayPart());
                        // A new adapter resets the pager, so the current page is set again, to the
                        // last page (count - 1).
                        viewPagerAdapter = new MainViewPagerAdapter(getSupportFragmentManager(), MainActivity.this, locationsModel.size(), locationsModel);
                        viewPager.setAdapter(viewPagerAdapter);
                        indicator.setViewPager(viewPager);
                        viewPager.setCurrentItem(viewPagerAdapter.getCount() - 1);
                        setDrawerLocations();
                        // The badge total is summed again over all entries; Integer.valueOf throws
                        // NumberFormatException for a count that is not numeric.
                        criticalCount = 0;
                        for (int i = 0; i < locationsModel.size(); i++) {
                            criticalCount += Integer.valueOf(locationsModel.get(i).getAlertInfo().getCount());
                        }
                        updateCriticalCount();
                        hideProgress();
                    } else {
                        Global.custoAlert(getSupportFragmentManager(), response.body().getMeta().getErrorMessage());
                        hideProgress();
                    }
                } else {
                    Global.custoAlert(getSupportFragmentManager(), getString(R.string.error_defaultType_message));
                    hideProgress();
                }
            }

            @Override
            public void onFailure(Call<GetLocalWeatherResponseModel> call, Throwable t) {
                // A network failure here only logs and unblocks the screen; no alert is shown, so
                // the timer-driven refresh fails quietly.
                Log.i("error:", "error local weather");
                hideProgress();
            }
        });

    }

    /**
     * Non-premium users always see "!" whatever the count. Premium users see the count when it is
     * positive, and "0" otherwise.
     */
    public void updateCriticalCount() {
        if (Global.premium.equals(""))
            textViewCriticalBadge.setText("!");
        else if (criticalCount > 0)
            textViewCriticalBadge.setText(String.valueOf(criticalCount));
        else
            textViewCriticalBadge.setText("0");
    }

    public void startAnim(final Context context) {
        // Posting to the UI thread lets this be called from any thread.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cShowProgress.showProgress(context);
            }
        });
    }

    @Override
    public void stopAnim() {
        cShowProgress.hideProgress();
    }

    /**
     * Starts the ad cooldown. It builds the delay by appending "000" to the server's ads_timing
     * text, so "30" becomes 30000 ms, or 30 seconds. A value that is not numeric throws
     * NumberFormatException. With no version data or no timing, isAdTimer stays false, so later
     * taps in this instance skip the ad.
     */
    private void showEverySecond() {
        isAdTimer = false;
        if (appContentModel != null)
            if (appContentModel.getAds_timing() != null) {
                int interval = Integer.valueOf(appContentModel.getAds_timing() + "000");
                // Each call starts a new Timer thread that is not cancelled in onPause; the flag
                // is set back on that thread.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        isAdTimer = true;
                    }
                }, interval);
            }
    }

    @Override
    public void onResume() {
        super.onResume();
        // mainLife is set before connecting and polling so that the first location result is
        // accepted.
        mainLife = true;
        mGoogleApiClient.connect();
        timerStart();
        // Checks the last fix immediately instead of waiting for the timer's first run.
        locationUpdater();
        // "-1" only refreshes the premium button from the stored state without changing it.
        premiumStateProcesses("-1");
    }

    /**
     * Any value other than "-1" is saved through Global.premiumStateUpdate first. The premium
     * button then shows only while Global.premium is empty.
     */
    public void premiumStateProcesses(String state) {
        if (!state.equals("-1"))
            Global.premiumStateUpdate(getApplicationContext(), state);
        if (Global.premium.equals(""))
            buttonPremium.setVisibility(View.VISIBLE);
        else
            buttonPremium.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disconnecting the client also ends the fused updates registered in onConnected.
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
        // timer is always set by onResume before this runs, because the two calls come in pairs.
        timer.cancel();
        PrineRel.getInstance().onPause(MainActivity.this);
        mainLife = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides an overlay that might still be showing when the screen leaves the foreground.
        if (cShowProgress != null) {
            cShowProgress.hideProgress();
        }
        mainLife = false;
        PrineRel.getInstance().onStop(this);
    }

    @Override
    public void onDestroy() {
        PrineRel.getInstance().onDestroy(this);
        // Unbinds only when onServiceConnected ran.
        if (mServiceConn != null && isBinded)
            unbindService(mServiceConn);
        super.onDestroy();
        mainLife = false;
    }

    /**
     * Drawer handler. For gated targets, a non-premium user with isAdTimer true gets an
     * interstitial that opens the target afterwards, and the cooldown starts; otherwise the target
     * opens directly. Edit-locations and settings are started for a result so onActivityResult can
     * reload the data.
     */
    @OnClick({R.id.buttonMainDrawerPremium, R.id.linearLayoutDrawerMyLocation, R.id.linearLayoutDrawerEditLocation, R.id.linearLayoutDrawerContactUs, R.id.linearLayoutDrawerWeather, R.id.linearLayoutDrawerCriticalAlerts, R.id.linearLayoutDrawerSettings, R.id.linearLayoutDrawerShowMore, R.id.linearLayoutDrawerRate, R.id.linearLayoutDrawerMyPhotos, R.id.linearLayoutDrawerAddWeatherPhoto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonMainDrawerPremium:
                drawerMain.closeDrawer(Gravity.START);
                openPremium();
                break;
            case R.id.linearLayoutDrawerMyLocation:
                // Page 0 is the device-location entry; the jump needs location services to pass
                // Global.locationServicesCheck.
                if (Global.locationServicesCheck(MainActivity.this)) {
                    viewPager.setCurrentItem(0);
                    drawerMain.closeDrawer(Gravity.START);
                }
                break;

            case R.id.linearLayoutDrawerMyPhotos:
                drawerMain.closeDrawer(Gravity.START);
                if (Global.premium.equals(""))
                    if (isAdTimer) {
                        setInterstitialAd(MyPhotosActivity.class);
                        showEverySecond();
                    } else {
                        Intent intent = new Intent(MainActivity.this, MyPhotosActivity.class);
                        startActivity(intent);
                    }
                else {
                    Intent intent = new Intent(MainActivity.this, MyPhotosActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.linearLayoutDrawerAddWeatherPhoto:
                drawerMain.closeDrawer(Gravity.START);
                if (Global.premium.equals(""))
                    if (isAdTimer) {
                        setInterstitialAd(AddWeatherPhotoActivity.class);
                        showEverySecond();
                    } else {
                        Intent intent = new Intent(MainActivity.this, AddWeatherPhotoActivity.class);
                        startActivity(intent);
                    }
                else {
                    Intent intent = new Intent(MainActivity.this, AddWeatherPhotoActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.linearLayoutDrawerEditLocation:
                drawerMain.closeDrawer(Gravity.START);
                if (Global.premium.equals(""))
                    if (isAdTimer) {
                        setInterstitialAd(EditLocationsActivity.class);
                        showEverySecond();
                    } else {
                        Intent intent = new Intent(MainActivity.this, EditLocationsActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_DELETE);
                    }
                else {
                    Intent intent = new Intent(MainActivity.this, EditLocationsActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_DELETE);
                }
                break;
            case R.id.linearLayoutDrawerContactUs:
                drawerMain.closeDrawer(Gravity.START);
                startContactUs(getApplicationContext());
                break;

            // The weather entry is the current screen, so it does nothing.
            case R.id.linearLayoutDrawerWeather:
                break;
            case R.id.linearLayoutDrawerCriticalAlerts:
                drawerMain.closeDrawer(Gravity.START);
                // Critical alerts are premium-only; other users are sent to the premium screen
                // instead.
                if (Global.premium.equals(""))
                    openPremium();
                else {
                    Intent intent = new Intent(MainActivity.this, CriticalAlertsActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.linearLayoutDrawerSettings:
                drawerMain.closeDrawer(Gravity.START);
                if (Global.premium.equals(""))
                    if (isAdTimer) {
                        setInterstitialAd(SettingsActivity.class);
                        showEverySecond();
                    } else {
                        Intent intent1 = new Intent(MainActivity.this, SettingsActivity.class);
                        startActivityForResult(intent1, REQUEST_CODE_SETTINGS);
                    }
                else {
                    Intent intent1 = new Intent(MainActivity.this, SettingsActivity.class);
                    startActivityForResult(intent1, REQUEST_CODE_SETTINGS);
                }
                break;

            case R.id.linearLayoutDrawerShowMore:
                // Toggles the extra-locations list; the arrow turns 180 degrees while it is
                // expanded, and the label switches between show and hide.
                if (recyclerViewShowMore.getVisibility() == View.GONE) {
                    recyclerViewShowMore.setVisibility(View.VISIBLE);
                    imageViewDrawerDown.setRotation(180);

                    textViewShowMore.setText(R.string.leftmenu_hidemorelocation);
                } else {
                    recyclerViewShowMore.setVisibility(View.GONE);
                    imageViewDrawerDown.setRotation(0);
                    textViewShowMore.setText(R.string.leftmenu_showmorelocation);
                }
                break;
            case R.id.linearLayoutDrawerRate:
                drawerMain.closeDrawer(Gravity.START);
                showRatePopup();
                break;
        }
    }

    /** Opens the contact-us flow: katana's ticket list. */
    public static void startContactUs(Context context) {
        // Builds the contact screen's settings from the app color, icon, API base URL and current
        // token, then starts it with a DecryptedPayloadInterceptor instance. Being static, it
        // needs only a Context, so the rating dialog can call it with the application context.
        KatanaModel model = new KatanaModel();
        model.setColorFirst(R.color.colorBlue1);
        model.setMessageIcon(R.drawable.g_rsel);
        model.setBaseUrl(BaseApplication.BASE_URL);
        model.setToken(Global.token);
        KatanaControl.start(context, model, new DecryptedPayloadInterceptor());
    }

    /**
     * Sends the photo id with the token and ignores both the response and any failure.
     */
    public void sendUpviewPost(String id) {
        SendUpviewRequestModel requestModel = new SendUpviewRequestModel();
        requestModel.setImage_id(id);
        requestModel.setToken(Global.token);
        Call<BackgroundDetailResponseModel> detailResponseModelCall = apiInterface.sendUpview(requestModel);
        detailResponseModelCall.enqueue(new Callback<BackgroundDetailResponseModel>() {
            @Override
            public void onResponse(Call<BackgroundDetailResponseModel> call, Response<BackgroundDetailResponseModel> response) {

            }

            @Override
            public void onFailure(Call<BackgroundDetailResponseModel> call, Throwable t) {

            }
        });
    }

    /**
     * Splits the list for the drawer, leaving out index 0 (the device location). Indices 1 to 3 go
     * to the main list and 4 upward to show-more. Example: with 6 entries, main gets 1, 2, 3,
     * show-more gets 4, 5 and its row is visible; with 1 entry both are empty and the row is
     * hidden.
     */
    public void setDrawerLocations() {
        ArrayList<LocationsModel> first = new ArrayList<>();
        ArrayList<LocationsModel> more = new ArrayList<>();
        for (int i = 1; i < locationsModel.size(); i++) {
            if (i <= 3)
                first.add(locationsModel.get(i));
            else
                more.add(locationsModel.get(i));
        }
        drawerMyLocationsAdapter = new DrawerMyLocationsAdapter(first, MainActivity.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(MainActivity.this));
        recyclerView.setAdapter(drawerMyLocationsAdapter);
        drawerShowMoreAdapter = new DrawerMyLocationsShowMoreAdapter(more, MainActivity.this);
        recyclerViewShowMore.setLayoutManager(new LinearLayoutManager(MainActivity.this));
        recyclerViewShowMore.setAdapter(drawerShowMoreAdapter);
        linearLayoutShowMore.setVisibility(more.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void setDrawerToggle() {
        // The overridden callbacks only call super and add no behavior.
        mDrawerToggle = new ActionBarDrawerToggle(MainActivity.this,
                drawerMain, toolbar,
                R.string.drawer_open, R.string.drawer_close) {

            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            @Override
            public void onDrawerOpened(View view) {
                super.onDrawerOpened(view);
            }
        };
        // The default hamburger icon is off and a custom drawable is used instead; that also means
        // clicks reach the listener set below instead of the toggle's built-in handling.
        mDrawerToggle.setDrawerIndicatorEnabled(false);
        mDrawerToggle.setDrawerSlideAnimationEnabled(true);
        Drawable d = ResourcesCompat.getDrawable(getResources(), R.drawable.men, getTheme());
        mDrawerToggle.setHomeAsUpIndicator(d);
        mDrawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawerEnabled) {
                    if (drawerMain.isDrawerVisible(Gravity.START))
                        drawerMain.closeDrawer(Gravity.START);
                    else
                        drawerMain.openDrawer(Gravity.START);
                }
            }
        });

        // Centers the location name in the toolbar; this assumes its parent is a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        textViewLocationName.setLayoutParams(layoutParams);

    }

    /**
     * Loads the saved locations and appends them after the device-location entry already in the
     * list, then rebuilds drawer and pager. It asks all home-screen widgets to refresh and offers
     * premium once. It ends the splash by hiding the image, unblocking the screen and setting a
     * translucent status bar. A failure shows an alert but leaves the screen blocked.
     */
    private void getUserLocations() {
        GetUserLocationsRequestModel requestModel = new GetUserLocationsRequestModel();
        if (Global.token.equals("")) {
            getAppContent().getToken();
        } else {
            requestModel.setToken(Global.token);
        }
        Call<DeleteUserLocationResponseModel> locationsResponseModelCall = apiInterface.getUserLocationsJson(requestModel);
        locationsResponseModelCall.enqueue(new Callback<DeleteUserLocationResponseModel>() {
            @Override
            public void onResponse(Call<DeleteUserLocationResponseModel> call, Response<DeleteUserLocationResponseModel> response) {
                if (response.body() != null && response.body().getMeta() != null) {
                    if (response.body().getMeta().getHttpStatusCode().equals("200")) {
                        criticalCount = 0;
                        // The badge total here is reset and summed over the saved locations
                        // returned by this response.
                        for (int i = 0; i < response.body().getLocations().size(); i++) {
                            locationsModel.add(response.body().getLocations().get(i));
                            criticalCount += Integer.valueOf(response.body().getLocations().get(i).getAlertInfo().getCount());
                        }
                        setDrawerLocations();
                        viewPagerAdapter = new MainViewPagerAdapter(getSupportFragmentManager(), MainActivity.this, locationsModel.size(), locationsModel);
                        viewPager.setAdapter(viewPagerAdapter);
                        indicator.setViewPager(viewPager);
                        // The notify follows a fresh adapter so the pager and indicator redraw
                        // from the new page count.
                        viewPagerAdapter.notifyDataSetChanged();

                        // Ask every placed widget to refresh
                        Intent intent = new Intent(MainActivity.this, AppWidget.class);
                        // The broadcast targets AppWidget directly and carries every widget id
                        // placed for that provider; with none placed the array is empty.
                        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                        int[] ids = AppWidgetManager.getInstance(getApplication())
                                .getAppWidgetIds(new ComponentName(getApplication(), AppWidget.class));
                        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
                        sendBroadcast(intent);

                        // The premium offer opens only on the first successful load of this
                        // instance and only for non-premium users.
                        if (isAppFirst) {
                            if (Global.premium.equals("")) {
                                openPremium();
                            }
                            isAppFirst = false;
                        }
                        updateCriticalCount();
                        hideProgress();
                        imageViewSplash.setVisibility(View.GONE);
                        Window w = getWindow();

                        // The translucent status bar is set only on KitKat and newer, where the
                        // flag exists.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            w.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        }
                    } else {
                        Global.custoAlert(getSupportFragmentManager(), response.body().getMeta().getErrorMessage());
                    }
                } else {
                    Global.custoAlert(getSupportFragmentManager(), getString(R.string.error_defaultType_message));
                }
            }

            @Override
            public void onFailure(Call<DeleteUserLocationResponseModel> call, Throwable t) {
                Global.custoAlert(getSupportFragmentManager(), getString(R.string.error_defaultType_message));
            }
        });
    }

    /**
     * Returns true when no position was saved (the "-9999" default) or the fix is more than 1 km
     * from the saved one. Example: 1500 m gives 1.5 km, true; exactly 1000 m gives 1.0, false. As
     * a side effect it always stores the fix in currentLocation, and getLocalWeather calls it only
     * for that side effect.
     */
    private boolean distance(Location lastLocation) {
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext());
        this.currentLocation = lastLocation;
        String savedLat = preferences.getString("Lat", "-9999");
        String savedLong = preferences.getString("Long", "-9999");
        if (savedLong.equals("-9999"))
            return true;

        // The provider name is just a label; only the saved coordinates matter for distanceTo,
        // which returns meters.
        Location oldLocation = new Location("newlocation");
        // Double.parseDouble throws for saved text that is not a number.
        oldLocation.setLatitude(Double.parseDouble(savedLat));
        oldLocation.setLongitude(Double.parseDouble(savedLong));


        float distance = lastLocation.distanceTo(oldLocation);

        float km = distance / 1000;

        if (km > 1) {
            return true;
        }
        return false;
    }

    /**
     * First-load path for the device location. It tries the GPS last-known fix, then
     * Global.getKnownLocation. Without a fix, or when SecurityException is thrown for a missing
     * permission, it asks for 0.0, 0.0. On success it appends the result and chains
     * getUserLocations, which unblocks the screen.
     */
    private void getLocalWeather() {
        showProgress();
        LocationManager mLocationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        Double lat = 0.0, longi = 0.0;
        try {
            Location mLastLocation = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (mLastLocation != null) {
                currentLocation = mLastLocation;
                longi = mLastLocation.getLongitude();
                lat = mLastLocation.getLatitude();
                distance(mLastLocation);
            } else {
                Location location = Global.getKnownLocation(mLocationManager);
                currentLocation = location;
                if (location != null) {
                    longi = location.getLongitude();
                    lat = location.getLatitude();
                    distance(location);
                }
            }
        } catch (SecurityException e) {

        }
        GetLocalWeatherRequestModel requestModel = new GetLocalWeatherRequestModel();
        // This branch reads appContentModel without a null check; it is reached from the version
        // callbacks after setAppContent has run.
        if (Global.token.equals("")) {
            Global.tokenStateUpdate(getApplicationContext(), appContentModel.getToken());
            requestModel.setToken(getAppContent().getToken());
        } else {
            requestModel.setToken(Global.token);
        }
        requestModel.setLocationId("");
        requestModel.setLongitude(String.valueOf(longi));
        requestModel.setLatitude(String.valueOf(lat));
        Call<GetLocalWeatherResponseModel> getLocalWeatherCall = apiInterface.getLocalWeatherJson(requestModel);
        getLocalWeatherCall.enqueue(new Callback<GetLocalWeatherResponseModel>() {
            @Override
            public void onResponse(Call<GetLocalWeatherResponseModel> call, Response<GetLocalWeatherResponseModel> response) {
                if (response.body() != null && response.body().getMeta() != null) {
                    if (response.body().getMeta().getHttpStatusCode().equals("200")) {
                        Log.i("", "");
                        criticalCount = Integer.valueOf(response.body().getData().getAlertInfo().getCount());
                        updateCriticalCount();
                        // Appended with add rather than inserted at the front, so this ends up at
                        // index 0 only while the list is empty; the settings flow clears the list
                        // before running again for that reason.
                        locationsModel.add(response.body().getData());
                        textViewLocationName.setText(response.body().getData().getLocationName());
                        BaseApplication.getInstance().setLocalWeatherLocationId(response.body().getData().getLocationId());
                        BaseApplication.getInstance().setLocalWeatherLocationName(response.body().getData().getLocationName());
                        BaseApplication.getInstance().setLocalWeatherType(response.body().getData().getWeatherText());
                        textViewLocationName.setText(locationsModel.get(0).getLocationName());
                        instagramProcess(response.body().getData().getWeatherImgInfo());

                        Date date = new Date();
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                        sdf.setTimeZone(TimeZone.getTimeZone(locationsModel.get(0).getTimeZone().getTimezone()));
                        String myTime = sdf.format(date);
                        textViewTime.setText(myTime);
                        Picasso.get().load(locationsModel.get(0).getWeatherImg()).into(background_image);
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                            Picasso.get().load(locationsModel.get(0).getWeatherImg().replace("https", "http")).resize(700, 0).into(background_image);
                        } else {
                            Picasso.get().load(locationsModel.get(0).getWeatherImg()).resize(700, 0).into(background_image);
                        }

                        currentLocationModel = response.body().getData();
                        currentWeatherIcon = currentLocationModel.getWeatherIcon();
                        currentDayPart = String.valueOf(currentLocationModel.getCurrentDayPart());
                        // The saved locations load only after the device entry is in place, so
                        // they follow it in the list.
                        getUserLocations();
                    } else {
                        Global.custoAlert(getSupportFragmentManager(), response.body().getMeta().getErrorMessage());
                        hideProgress();
                    }
                } else {
                    Global.custoAlert(getSupportFragmentManager(), getString(R.string.error_defaultType_message));
                    hideProgress();
                }
            }

            @Override
            public void onFailure(Call<GetLocalWeatherResponseModel> call, Throwable t) {
                // On failure both the overlay and the touch block are cleared so the user can
                // interact with the error alert.
                stopAnim();
                hideProgress();
                Global.custoAlert(getSupportFragmentManager(), getString(R.string.error_defaultType_message));

            }
        });
    }

    /**
     * Pull-to-refresh path. It asks by location id with empty coordinates and replaces the entry
     * at the current pager index. It does not rebuild the pager or the header, so the new data
     * shows when the page's views are next built.
     */
    private void getLocalWeatherWithLocationId(String locationId) {
        GetLocalWeatherRequestModel requestModel = new GetLocalWeatherRequestModel();
        requestModel.setToken(Global.token);
        requestModel.setLocationId(locationId);
        requestModel.setLongitude("");
        requestModel.setLatitude("");
        Call<GetLocalWeatherResponseModel> getLocalWeatherCall = apiInterface.getLocalWeatherJson(requestModel);
        getLocalWeatherCall.enqueue(new Callback<GetLocalWeatherResponseModel>() {
            @Override
            public void onResponse(Call<GetLocalWeatherResponseModel> call, Response<GetLocalWeatherResponseModel> response) {
                if (response.body() != null && response.body().getMeta() != null) {
                    if (response.body().getMeta().getHttpStatusCode().equals("200")) {
                        singleLocationModel = response.body().getData();
                        locationsModel.set(viewPager.getCurrentItem(), response.body().getData());
                        // The spinner is stopped here on success and in onFailure on network
                        // errors.
                        swipeRefresh.setRefreshing(false);
                    } else {
                        Global.custoAlert(getSupportFragmentManager(), response.body().getMeta().getErrorMessage());
                    }
                } else {
                    Global.custoAlert(getSupportFragmentManager(), getString(R.string.error_defaultType_message));
                }
            }

            @Override
            public void onFailure(Call<GetLocalWeatherResponseModel> call, Throwable t) {
                swipeRefresh.setRefreshing(false);
                Global.custoAlert(getSupportFragmentManager(), getString(R.string.error_defaultType_message));
            }
        });
    }

    @OnClick(R.id.imageViewMainAddLocation)
    public void onViewClicked() {
        Intent intent = new Intent(this, AddLocationActivity.class);
        startActivityForResult(intent, REQUEST_CODE_ADD);
    }

    /**
     * Shows the photo credit row only when the image info and its nickname exist. The view report
     * is sent once per model object: a null view state triggers sendUpviewPost and is then marked
     * "1". Because the models stay in locationsModel, returning to a page does not send it again.
     */
    private void instagramProcess(final WeatherImageInfoModel weatherImageInfoModel) {
        if (weatherImageInfoModel != null) {
            linearLayoutMainInstagramNickName.setVisibility(View.VISIBLE);
            if (weatherImageInfoModel.getInstagram_nick() != null) {
                textViewMainInstagramNickName.setText("@" + weatherImageInfoModel.getInstagram_nick());
                if (weatherImageInfoModel.getUpViewState() == null) {
                    sendUpviewPost(weatherImageInfoModel.getId());
                    weatherImageInfoModel.setUpViewState("1");

                }
            } else {
                linearLayoutMainInstagramNickName.setVisibility(View.GONE);
            }
        } else {
            linearLayoutMainInstagramNickName.setVisibility(View.GONE);

        }
        // The listener is attached even while the row is hidden; a view with visibility GONE
        // receives no clicks, so the null info case is never opened.
        linearLayoutMainInstagramNickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The photo-author screen gets nickname, image id, user image and URL under the
                // extra keys "nick", "id", "userImage" and "url".
                Intent intent = new Intent(MainActivity.this, PhotoUserDetailsActivity.class);
                intent.putExtra("nick", weatherImageInfoModel.getInstagram_nick());
                intent.putExtra("id", weatherImageInfoModel.getId());
                intent.putExtra("userImage", weatherImageInfoModel.getInstagram_image());
                intent.putExtra("url", weatherImageInfoModel.getUrl());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(final int position) {
        // Updates the header for the selected location: name, photo credit, local time and
        // background, using the same KitKat http rule as the loaders.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (locationsModel != null && locationsModel.size() > 0) {
                    textViewLocationName.setText(locationsModel.get(position).getLocationName());
                    instagramProcess(locationsModel.get(position).getWeatherImgInfo());
                    Date date = new Date();
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    sdf.setTimeZone(TimeZone.getTimeZone(locationsModel.get(position).getTimeZone().getTimezone()));
                    String myTime = sdf.format(date);
                    textViewTime.setText(myTime);
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                        Picasso.get().load(locationsModel.get(position).getWeatherImg().replace("https", "http")).resize(700, 0).into(background_image);
                    } else {
                        Picasso.get().load(locationsModel.get(position).getWeatherImg()).resize(700, 0).into(background_image);
                    }
                }
                // The my-location icon is shown only on page 0, the device-location entry.
                if (position == 0)
                    imageViewMyLocation.setVisibility(View.VISIBLE);
                else
                    imageViewMyLocation.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Pull-to-refresh is allowed only while the pager is idle, so a horizontal swipe does not
        // also start a vertical refresh.
        enableDisableSwipeRefresh(state == ViewPager.SCROLL_STATE_IDLE);
        // Runs the current fragment's map work once, after its first scroll event, if it has not
        // run yet; viewPagerAdapter must already be set by the time the user can scroll.
        MainWeatherFragment fragment = (MainWeatherFragment) viewPagerAdapter.getItem(viewPager.getCurrentItem());
        if (!fragment.hasExecuted()) {
            fragment.mapLock = true;
            fragment.mapProccess();
        }

    }

    private void enableDisableSwipeRefresh(boolean enable) {
        if (swipeRefresh != null) {
            swipeRefresh.setEnabled(enable);
        }
    }

    /**
     * Shows a star dialog. Any rating at or below the server limit (4 by default, or
     * getRateUsLimit when it is set) opens contact; a higher one opens the store. Example: with
     * limit "3", 3 stars opens contact and 4 stars opens the store. The listener reacts to each
     * change and does not dismiss the dialog.
     */
    public void showRatePopup() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(MainActivity.this);
        View view = getLayoutInflater().inflate(R.layout.dialog_rate_us, null);
        mBuilder.setView(view);

        RatingBar ratingBar = view.findViewById(R.id.ratingBarRateUs);
        ratingBar.setStepSize(1.0f);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                int rateValue = 4;
                if (!BaseApplication.getInstance().getRateUsLimit().equals("")) {
                    // Integer.valueOf throws for a limit that is not numeric.
                    rateValue = Integer.valueOf(BaseApplication.getInstance().getRateUsLimit());
                }
                if (rating <= rateValue) {
                    startContactUs(getApplicationContext());
                } else {
                    startPlayStoreIntent();
                }
            }
        });

        AlertDialog dialog = mBuilder.create();
        dialog.show();
    }

    private void startPlayStoreIntent() {
        // Marks the app as rated before leaving, so the version flow can hide the rate row later.
        Global.rateStateUpdate(getApplicationContext(), "1");
        final String appPackageName = getPackageName(); // package name of the app
        try {
            // The market: link opens the Play Store app; if no activity handles it, the web URL is
            // opened instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /* start of admob - facebook process */

    private void setInterstitialAd(Class<?> controller) {
        // Picks the network by order: AdMob first when its order is "1", otherwise Facebook. A
        // missing ad configuration anywhere in the chain throws NullPointerException. The handler
        // then opens the target directly, started for a result for edit-locations and settings,
        // and does nothing when controller is null.
        try {
            if (getAdContent().getAdmob().getOrder().equals("1")) {
                setAdMobInterstitialAd(controller);
            } else {
                setFacebookInterstitialAd(controller);
            }
        } catch (NullPointerException e) {
            if (controller != null) {
                if (controller.getSimpleName().equals("EditLocationsActivity")) {
                    Intent intent = new Intent(MainActivity.this, EditLocationsActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_DELETE);
                } else if (controller.getSimpleName().equals("SettingsActivity")) {
                    Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_SETTINGS);
                } else {
                    Intent intent = new Intent(MainActivity.this, controller);
                    startActivity(intent);
                }
            }
            e.printStackTrace();
        }
    }

    /**
     * Loads and shows an AdMob interstitial, then opens the target when it closes. The screen is
     * blocked only when there is a target. A null target, as sent after the premium screen, shows
     * the ad alone.
     */
    private void setAdMobInterstitialAd(final Class<?> controller) {
        if (controller != null)
            showProgress();
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        // The unit id comes from the after_premium entry of the AdMob configuration.
        mInterstitialAd.setAdUnitId(getAdContent().getAdmob().getUnits().getAfterPremium().getAd_unit_id());
        final AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.i("", "");
                hideProgress();
                mInterstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.i("", "");
                hideProgress();
                // When AdMob was configured as first choice, a load failure falls back to
                // Facebook; otherwise the target opens without an ad.
                if (getAdContent().getAdmob().getOrder().equals("1")) {
                    setFacebookInterstitialAd(controller);
                } else {
                    if (controller != null) {
                        if (controller.getSimpleName().equals("EditLocationsActivity")) {
                            Intent intent = new Intent(MainActivity.this, EditLocationsActivity.class);
                            startActivityForResult(intent, REQUEST_CODE_DELETE);
                        } else if (controller.getSimpleName().equals("SettingsActivity")) {
                            Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                            startActivityForResult(intent, REQUEST_CODE_SETTINGS);
                        } else {
                            Intent intent = new Intent(MainActivity.this, controller);
                            startActivity(intent);
                        }
                    }
                }
            }

            @Override
            public void onAdOpened() {
                Log.i("", "");
                hideProgress();
            }

            @Override
            public void onAdLeftApplication() {
                Log.i("", "");
                hideProgress();
            }

            @Override
            public void onAdClosed() {
                Log.i("", "");
                hideProgress();
                // Targets are matched by simple class name so edit-locations and settings return
                // results; other classes are started normally.
                if (controller != null) {
                    if (controller.getSimpleName().equals("EditLocationsActivity")) {
                        Intent intent = new Intent(MainActivity.this, EditLocationsActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_DELETE);
                    } else if (controller.getSimpleName().equals("SettingsActivity")) {
                        Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SETTINGS);
                    } else {
                        Intent intent = new Intent(MainActivity.this, controller);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Facebook counterpart of the AdMob method: it loads the after_premium unit, shows it when
     * loaded, and opens the target when it is dismissed. On error it either falls back to AdMob or
     * opens the target, depending on the Facebook order field.
     */
    private void setFacebookInterstitialAd(final Class<?> controller) {
        facebookInterstitialAd = new InterstitialAd(MainActivity.this,
                getAdContent().getFacebook().getUnits().getAfterPremium().getAd_unit_id());
        if (controller != null) {
            showProgress();
        }
        try {
            // A RuntimeException while starting the load is logged and ignored; the listener is
            // attached afterwards either way.
            facebookInterstitialAd.loadAd();
        } catch (RuntimeException ex) {

            ex.printStackTrace();

        }
        facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.i("", "");
                hideProgress();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.i("", "");
                hideProgress();
                if (controller != null) {
                    if (controller.getSimpleName().equals("EditLocationsActivity")) {
                        Intent intent = new Intent(MainActivity.this, EditLocationsActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_DELETE);
                    } else if (controller.getSimpleName().equals("SettingsActivity")) {
                        Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SETTINGS);
                    } else {
                        Intent intent = new Intent(MainActivity.this, controller);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.i("", "");
                hideProgress();
                // An order of "1" for Facebook means it was first choice, so an error tries AdMob
                // next; otherwise the target opens without an ad.
                if (getAdContent().getFacebook().getOrder().equals("1")) {
                    setAdMobInterstitialAd(controller);
                } else {
                    if (controller != null) {
                        if (controller.getSimpleName().equals("EditLocationsActivity")) {
                            Intent intent = new Intent(MainActivity.this, EditLocationsActivity.class);
                            startActivityForResult(intent, REQUEST_CODE_DELETE);
                        } else if (controller.getSimpleName().equals("SettingsActivity")) {
                            Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                            startActivityForResult(intent, REQUEST_CODE_SETTINGS);
                        } else {
                            Intent intent = new Intent(MainActivity.this, controller);
                            startActivity(intent);
                        }
                    }
                }

            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.i("", "");
                hideProgress();
                try {
                    // Showing can throw IllegalStateException; it is caught so the activity is not
                    // brought down.
                    facebookInterstitialAd.show();
                } catch (IllegalStateException ex) {

                    ex.printStackTrace();

                }

            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.i("", "");
                hideProgress();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.i("", "");
                hideProgress();
            }
        });
    }

    /* end of admob - facebook process */

    public VersionResponseModel getAppContent() {
        return appContentModel;
    }

    /**
     * Premium screen data is prepared only when a non-null response is stored.
     */
    private void setAppContent(VersionResponseModel data) {
        this.appContentModel = data;
        if (this.appContentModel != null) {
            preparePremiumActivityData();
        }
    }

    private void setAdContent(AdOptionsDataModel data) {
        this.adOptionsDataModel = data;
    }

    public AdOptionsDataModel getAdContent() {
        return adOptionsDataModel;
    }

    /**
     * Copies the landing texts and products into the shared premium model. Product 0 is the main
     * offer and is required: get(0) throws on an empty list. Product 1, if present, fills the
     * yearly price, id and currency.
     */
    private void preparePremiumActivityData() {
        premiumActivityDataModel.setHeaderTitle(getAppContent().getLanding_options().getHeader_text());
        premiumActivityDataModel.setRewardedAd(getAppContent().getLanding_options().getRewarded_ad());
        premiumActivityDataModel.setHeaderSubtitle(getAppContent().getLanding_options().getHeader_subtext());
        premiumActivityDataModel.setImageUrl(getAppContent().getLanding_options().getImage_url());
        premiumActivityDataModel.setFirstButtonTitle(getAppContent().getLanding_options().getFirst_button_title());
        premiumActivityDataModel.setFooterMessage(getAppContent().getLanding_options().getSubs_message());
        premiumActivityDataModel.setBottomInfo(getAppContent().getLanding_options().getBottom_info());
        premiumActivityDataModel.setFirstButtonSubtitle(getAppContent().getLanding_options().getFirst_button_subtitle());
        premiumActivityDataModel.setProductId(getAppContent().getProduct_list().get(0).getId());
        premiumActivityDataModel.setProductPrice(getAppContent().getProduct_list().get(0).getPrice());
        premiumActivityDataModel.setCurrency(getAppContent().getProduct_list().get(0).getCurrency());
        premiumActivityDataModel.setPremiumButtonTitle(getAppContent().getProduct_list().get(0).getTitle());

        premiumActivityDataModel.setYearlyTitle(getAppContent().getLanding_options().getSecond_button_title());
        if (getAppContent().getProduct_list().size() > 1) {
            premiumActivityDataModel.setYearlyPrice(getAppContent().getProduct_list().get(1).getPrice());
            premiumActivityDataModel.setYearlyProductId(getAppContent().getProduct_list().get(1).getId());
            premiumActivityDataModel.setYearlyCurrency(getAppContent().getProduct_list().get(1).getCurrency());
        }
    }

    /**
     * The premium screen is started for a result; on return onActivityResult either shows an
     * interstitial or restarts the app.
     */
    public void openPremium() {
        Intent premiumIntent = new Intent(MainActivity.this, PremiumActivity.class);
        try {
            startActivityForResult(premiumIntent, REQUEST_CODE_PREMIUM);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Blocks the whole screen for a load. FLAG_NOT_TOUCHABLE makes the window ignore touches, and
     * paging, the add button, the drawer toggle and pull-to-refresh are disabled. hideProgress
     * undoes each step and unlocks the drawer on every edge.
     */
    private void showProgress() {
        swipeRefresh.setEnabled(false);
        swipeRefresh.setVisibility(View.GONE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        viewPager.setPagingEnabled(false);
        imageViewAddLocation.setEnabled(false);
        drawerEnabled = false;
        drawerMain.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
    }

    private void hideProgress() {
        swipeRefresh.setEnabled(true);
        swipeRefresh.setVisibility(View.VISIBLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        viewPager.setPagingEnabled(true);
        imageViewAddLocation.setEnabled(true);
        drawerEnabled = true;
        drawerMain.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void onClick(int position) {
        // Main drawer position p maps to pager page p + 1, because index 0 is not in the drawer;
        // for example, p = 0 opens page 1.
        viewPager.setCurrentItem(position + 1);
        drawerMain.closeDrawer(Gravity.START);

    }

    @Override
    public void onShowMoreClick(int position) {
        // Show-more position p maps to pager page p + 4, since that list starts at list index 4;
        // for example, p = 0 opens page 4.
        viewPager.setCurrentItem(position + 4);
        drawerMain.closeDrawer(Gravity.START);

    }

    /**
     * Version request for a device that has a token. It sends device, locale, time zone, app
     * version and push token details. On success it may show a force-update dialog, applies the
     * premium state, stores token and content, sets up the rate row and chains getLocalWeather. A
     * bad response shows a toast and finishes; a network failure shows an alert instead.
     */
    public void postJsonSetVersion() {

        VersionRequestModel requestModel = new VersionRequestModel();
        requestModel.setToken(Global.token);
        if (Global.adjustFlow.equals("1"))
            requestModel.setAdjustId(BaseApplication.adjustAdid);
        requestModel.setAndroidId(BaseApplication.adjustAndroidId);
        requestModel.setGpsAdid(BaseApplication.adjustGoogleAdId);
        if (BaseApplication.getInstance().getDeepLink() != null) {
            requestModel.setDeep_link(BaseApplication.getInstance().getDeepLink());
        }
        // Overwritten below by setLang(getLanguage()), so the server gets the language code, for
        // example "en" instead of "English".
        requestModel.setLang(Locale.getDefault().getDisplayLanguage());
        String country = getResources().getConfiguration().locale.getCountry();
        // This deprecated Firebase call returns null while no push token has been generated yet.
        String token = FirebaseInstanceId.getInstance().getToken();
        String androidId = Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        String Osversion = Build.VERSION.RELEASE;
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String timeZone = TimeZone.getDefault().getID();
        // The uuid field carries Global.getSha1 applied to the Android ID; the raw ID is sent as
        // well, in device_id.
        String uuid = Global.getSha1(androidId);
        Gson g = new Gson();
        String s1 = g.toJson(BaseApplication.adjustAttribution);
        requestModel.setAdjust_params(s1);
        requestModel.setApp_version(versionName);
        requestModel.setRegistration_id(token);
        requestModel.setUuidv("v1");
        requestModel.setLang(Locale.getDefault().getLanguage());
        requestModel.setUuid(uuid);
        requestModel.setOs("Android");
        requestModel.setTimezone(timeZone);
        requestModel.setOs_version(Osversion);
        requestModel.setDevice_id(androidId);
        requestModel.setCountry(country);
        Call<VersionResponseModel> versionResponseModelCall = apiInterface.initVersionJson(requestModel);
        versionResponseModelCall.enqueue(new Callback<VersionResponseModel>() {
            @Override
            public void onResponse(Call<VersionResponseModel> call, Response<VersionResponseModel> response) {
                if (response.body() != null && response.body().getMeta() != null) {
                    if (response.body().getMeta().getHttpStatusCode().equals("200")) {
                        // Force update is signalled by the text "true". The update button opens
                        // the store and finishes the activity; cancel only dismisses the dialog,
                        // and the code after it runs either way.
                        if (response.body().getForce_update().equals("true")) {
                            android.app.AlertDialog.Builder builder;
                            builder = new android.app.AlertDialog.Builder(MainActivity.this);
                            builder.setTitle(R.string.app_name)
                                    .setMessage(R.string.force_update)
                                    .setPositiveButton(R.string.intro_okbutton, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            final String appPackageName = getPackageName(); // package name of the app
                                            try {
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                            } catch (ActivityNotFoundException anfe) {
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                            }
                                            finish();
                                        }
                                    })
                                    .setNegativeButton(R.string.search_cancel, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    })
                                    .create().show();
                        }
                        BaseApplication.rate_us_description = response.body().getRateUsLocalization().getSubtitle();
                        BaseApplication.rate_us_footer = response.body().getRateUsLocalization().getFirst_button_subtext();
                        BaseApplication.rate_us_title = response.body().getRateUsLocalization().getTitle();
                        // The subscription flag counts as set for either "1" or "true". Otherwise
                        // the premium state is cleared to "" and a purchase restore is tried.
                        if (response.body().getIs_subscribed().equals("1") || response.body().getIs_subscribed().equals("true")) {
                            premiumStateProcesses("1");
                        } else {
                            premiumStateProcesses("");
                            restorePurchase();
                        }
                        Global.tokenStateUpdate(getApplicationContext(), response.body().getToken());
                        setAppContent(response.body());
                        // The rate row is hidden when the user has rated already, or when the
                        // server sends s_r_u_m "0".
                        if (!Global.isRated.equals("")) {
                            drawerRate.setVisibility(View.GONE);
                        } else {
                            if (response.body().getS_r_u_m().equals("0"))
                                drawerRate.setVisibility(View.GONE);
                        }
                        BaseApplication.getInstance().setRateUsLanding(response.body().getS_r_u_l());
                        BaseApplication.getInstance().setRateUsLimit(response.body().getR_u_limit());
                        // Ad options are not requested on this path, so setInterstitialAd opens
                        // targets directly unless they were loaded earlier in this instance.
                        getLocalWeather();
                        Log.i("", "");
                    } else {
                        Toast.makeText(MainActivity.this, getString(R.string.error_defaultType_message), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } else {
                    Toast.makeText(MainActivity.this, getString(R.string.error_defaultType_message), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<VersionResponseModel> call, Throwable t) {
                Log.i("", "");
                stopAnim();
                Global.custoAlert(getSupportFragmentManager(), getString(R.string.error_defaultType_message));
            }
        });
    }

    /**
     * First-run version request, sent without a token, that receives and stores one. Compared with
     * postJsonSetVersion it also fetches ad options. When the user is not subscribed it only tries
     * a restore and leaves the stored premium state unchanged.
     */
    public void postJsonInitVersion() {

        FirstVersionRequestModel requestModel = new FirstVersionRequestModel();
        String country = getResources().getConfiguration().locale.getCountry();
        String token = FirebaseInstanceId.getInstance().getToken();
        String androidId = Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        String Osversion = Build.VERSION.RELEASE;
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
        String timeZone = TimeZone.getDefault().getID();
        String uuid = Global.getSha1(androidId);
        if (Global.adjustFlow.equals("1"))
            requestModel.setAdjustId(BaseApplication.adjustAdid);
        if (BaseApplication.getInstance().getDeepLink() != null) {
            requestModel.setDeep_link(BaseApplication.getInstance().getDeepLink());
        }
        requestModel.setAndroidId(BaseApplication.adjustAndroidId);

        requestModel.setGpsAdid(BaseApplication.adjustGoogleAdId);

        requestModel.setApp_version(versionName);
        requestModel.setRegistration_id(token);

        Gson g = new Gson();
        String s1 = g.toJson(BaseApplication.adjustAttribution);
        requestModel.setAdjust_params(s1);
        requestModel.setUuidv("v1");
        requestModel.setUuid(uuid);
        requestModel.setOs("Android");
        requestModel.setLang(Locale.getDefault().getLanguage());
        requestModel.setTimezone(timeZone);
        requestModel.setOs_version(Osversion);
        requestModel.setDevice_id(androidId);
        requestModel.setCountry(country);

        Call<VersionResponseModel> initVersionResponseModelCall = apiInterface.setVersionJson(requestModel);
        initVersionResponseModelCall.enqueue(new Callback<VersionResponseModel>() {

            @Override
            public void onResponse(Call<VersionResponseModel> call, Response<VersionResponseModel> response) {
                if (response.body() != null && response.body().getMeta() != null) {
                    if (response.body().getMeta().getHttpStatusCode().equals("200")) {
                        if (response.body().getForce_update().equals("true")) {
                            android.app.AlertDialog.Builder builder;
                            builder = new android.app.AlertDialog.Builder(MainActivity.this);
                            builder.setTitle(R.string.app_name)
                                    .setMessage(R.string.force_update)
                                    .setPositiveButton(R.string.update_text, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                            final String appPackageName = getPackageName(); // package name of the app
                                            try {
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                            } catch (ActivityNotFoundException anfe) {
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                            }
                                            finish();
                                        }
                                    })
                                    .setNegativeButton(R.string.search_cancel, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    })
                                    .create().show();
                        }
                        BaseApplication.rate_us_description = response.body().getRateUsLocalization().getSubtitle();
                        BaseApplication.rate_us_footer = response.body().getRateUsLocalization().getFirst_button_subtext();
                        BaseApplication.rate_us_title = response.body().getRateUsLocalization().getTitle();
                        Global.tokenStateUpdate(getApplicationContext(), response.body().getToken());
                        // Global.token is also assigned directly so that the requests started just
                        // below send the new token.
                        Global.token = response.body().getToken();
                        if (response.body().getIs_subscribed().equals("1") || response.body().getIs_subscribed().equals("true")) {
                            premiumStateProcesses("1");
                        } else {
                            restorePurchase();
                        }
                        // The ad options arrive asynchronously; the ad flows read them only when
                        // the user taps later.
                        getAdsOptions();
                        setAppContent(response.body());
                        if (!Global.isRated.equals("")) {
                            drawerRate.setVisibility(View.GONE);
                        } else {
                            if (response.body().getS_r_u_m().equals("0"))
                                drawerRate.setVisibility(View.GONE);

                        }
                        BaseApplication.getInstance().setRateUsLanding(response.body().getS_r_u_l());
                        BaseApplication.getInstance().setRateUsLimit(response.body().getR_u_limit());
                        getLocalWeather();
                    } else {
                        Toast.makeText(MainActivity.this, getString(R.string.error_defaultType_message), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } else {
                    Toast.makeText(MainActivity.this, getString(R.string.error_defaultType_message), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<VersionResponseModel> call, Throwable t) {
                Log.i("InitVersion", "error");
                Global.custoAlert(getSupportFragmentManager(), getString(R.string.error_defaultType_message));
            }
        });
    }

    /**
     * Takes the new list from the shared BaseApplication.locationsModel rather than from the
     * intent extra. It rebuilds pager, drawer and badge right away. When a fix is known it also
     * reloads the device entry with type 1, and that later response inserts at index 0 and
     * rebuilds everything again.
     */
    public void locationUpdateAdd(Intent data) {
        locationsModel = BaseApplication.locationsModel;
        if (currentLocation != null)
            updateLocalWeather(currentLocation, 1);
        viewPagerAdapter = new MainViewPagerAdapter(getSupportFragmentManager(), MainActivity.this, locationsModel.size(), locationsModel);
        viewPager.setAdapter(viewPagerAdapter);
        indicator.setViewPager(viewPager);
        viewPager.setCurrentItem(viewPagerAdapter.getCount() - 1);
        setDrawerLocations();
        criticalCount = 0;
        for (int i = 0; i < locationsModel.size(); i++) {

            // Entries without a count are skipped here, unlike the loaders, which parse every
            // count.
            if (locationsModel.get(i).getAlertInfo().getCount() != null)
                criticalCount += Integer.valueOf(locationsModel.get(i).getAlertInfo().getCount());
        }
        updateCriticalCount();

    }

    /**
     * Same rebuild as locationUpdateAdd, but the list comes from the intent's "locations" extra.
     * When one entry is left, the header shows it and the my-location icon appears.
     */
    public void locationUpdateDelete(Intent data) {
        locationsModel = (ArrayList<LocationsModel>) data.getSerializableExtra("locations");
        if (currentLocation != null)
            updateLocalWeather(currentLocation, 1);
        viewPagerAdapter = new MainViewPagerAdapter(getSupportFragmentManager(), MainActivity.this, locationsModel.size(), locationsModel);
        viewPager.setAdapter(viewPagerAdapter);
        indicator.setViewPager(viewPager);
        viewPager.setCurrentItem(viewPagerAdapter.getCount() - 1);
        setDrawerLocations();
        criticalCount = 0;
        for (int i = 0; i < locationsModel.size(); i++) {

            if (locationsModel.get(i).getAlertInfo().getCount() != null)
                criticalCount += Integer.valueOf(locationsModel.get(i).getAlertInfo().getCount());
        }
        updateCriticalCount();

        if (locationsModel.size() == 1) {
            textViewLocationName.setText(locationsModel.get(0).getLocationName());
            imageViewMyLocation.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Fetches the ad configuration with the current token; on success getAdContent returns it, and
     * any error is shown as an alert.
     */
    public void getAdsOptions() {
        AdOptionsRequestModel optionsRequestModel = new AdOptionsRequestModel();
        optionsRequestModel.setToken(Global.token);
        Call<AdOptionsResponseModel> initVersionResponseModelCall = apiInterface.getAdsOptions(optionsRequestModel);
        initVersionResponseModelCall.enqueue(new Callback<AdOptionsResponseModel>() {

            @Override
            public void onResponse(Call<AdOptionsResponseModel> call, Response<AdOptionsResponseModel> response) {
                if (response.body() != null && response.body().getMeta() != null) {
                    if (response.body().getMeta().getHttpStatusCode().equals("200")) {
                        setAdContent(response.body().getData());
                    } else {
                        Global.custoAlert(getSupportFragmentManager(), response.body().getMeta().getErrorMessage());
                    }
                } else {
                    Global.custoAlert(getSupportFragmentManager(), getString(R.string.error_defaultType_message));
                }
            }

            @Override
            public void onFailure(Call<AdOptionsResponseModel> call, Throwable t) {
                Log.i("AdOptions", "Error");
                Global.custoAlert(getSupportFragmentManager(), getString(R.string.error_defaultType_message));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Add and delete results are used only with RESULT_OK and a "locations" extra.
        if (requestCode == REQUEST_CODE_ADD) {
            if (resultCode == RESULT_OK) {
                if (data.getSerializableExtra("locations") != null) {
                    locationUpdateAdd(data);
                }
            }
        } else if (requestCode == REQUEST_CODE_DELETE) {
            if (resultCode == RESULT_OK) {
                if (data.getSerializableExtra("locations") != null)
                    locationUpdateDelete(data);
            }
        } else if (requestCode == REQUEST_CODE_PREMIUM) {
            // After the premium screen, a user still without premium gets an interstitial with no
            // target. A new premium user has the button hidden and the app restarted through
            // onConfigurationChanged.
            if (Global.premium.equals(""))
                setInterstitialAd(null);
            else {
                buttonPremium.setVisibility(View.GONE);
                this.onConfigurationChanged(new Configuration());
            }
        } else if (requestCode == REQUEST_CODE_SETTINGS) {
            // Settings may change what the server returns, so the list is cleared and the whole
            // version and weather chain runs again, refilling it from index 0.
            locationsModel.clear();
            postJsonSetVersion();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        PrineRel.getInstance().onStart(this);
        mainLife = true;
    }

    /**
     * Asks the billing service (API version 3) for active "subs" purchases as soon as it connects,
     * keeping the bundle for restorePurchase.
     */
    ServiceConnection mServiceConn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mService = IInAppBillingService.Stub.asInterface(service);
            isBinded = true;
            try {
                activeSubs = mService.getPurchases(3, getPackageName(), "subs", "CONTINUATION_TOKEN_PLACEHOLDER");

            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Any configuration change delivered here, including the direct call after a premium purchase,
     * relaunches SplashActivity and closes this screen, so the app reloads from the start.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.startActivity(new Intent(this, SplashActivity.class));
        this.finish();
    }

    /**
     * Restores premium from the subscription bundle. When its signature list is non-empty, only
     * the first purchase's data is reported through Global.reportBuying, and premium is set to
     * "1". With no bundle or no purchases nothing changes.
     */
    private void restorePurchase() {
        if (activeSubs != null) {
            ArrayList<String> dataSubs = activeSubs.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            if (dataSubs != null) {
                if (!dataSubs.isEmpty()) {
                    ArrayList<String> purchaseDataList = activeSubs.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    String encodeByte = purchaseDataList.get(0);
                    try {
                        String base64data = Base64.encodeToString(encodeByte.getBytes("UTF-8"), Base64.DEFAULT);
                        Global.reportBuying(apiInterface, encodeByte);
                        premiumStateProcesses("1");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Updates are requested only when fine or coarse location permission is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            if (mGoogleApiClient != null) {
                // locationRequest is still null unless locationUpdater has run with a token, and
                // then nothing is registered; any exception while registering is ignored.
                if (locationRequest != null && LocationServices.FusedLocationApi != null) {
                    LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, locationRequest, this);
                }
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * Built by updatelocationTool and read in onConnected.
     */
    protected LocationRequest locationRequest;

    @Override
    public void onLocationChanged(Location location) {
        Log.i("fafafafafa", location.getLatitude() + "-" + location.getLongitude());
        // Fixes arriving while the screen is not active are dropped; otherwise the fix is stored
        // and passed to the 1 km check.
        if (location != null)
            if (mainLife) {
                this.currentLocation = location;
                checkLocation(location);
            }
    }
}
