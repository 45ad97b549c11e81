/*
 * Shows one location's weather from a LocationsModel in the arguments: current readings, hourly
 * and rain lists, a ten-day forecast, UV bar, sun arc, moon phase, alert popup, a satellite
 * precipitation map and three native ad slots. onCreateView binds the views and, when the model
 * has a UV index, runs setViews and then loader, which starts the ads, the map and the hour
 * adapters. The map is positioned only once onMapReady has stored mMap and setUserVisibleHint has
 * set mapLock, in whichever order they arrive. An empty Global.premium enables ads and sends
 * premium-only taps to MainActivity.openPremium; update swaps in a new model.
 */
package com.teldetro.weatheralarms.Fragments;

import prinerel.sdk.PrineRelView;
import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.listener.PrineRelViewListener;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.TileProvider;
import com.google.android.gms.maps.model.UrlTileProvider;
import com.teldetro.weatheralarms.Activities.CriticalAlertsActivity;
import com.teldetro.weatheralarms.Adapters.MainTimelineAdapter;
import com.teldetro.weatheralarms.Adapters.RainProbabilityAdapter;
import com.teldetro.weatheralarms.Base.BaseApplication;
import com.teldetro.weatheralarms.CustomViews.CustomLayout;
import com.teldetro.weatheralarms.CustomViews.SemiCircleProgressBarView;
import com.teldetro.weatheralarms.Helpers.Global;
import com.teldetro.weatheralarms.Helpers.Orientation;
import com.teldetro.weatheralarms.Interfaces.AnimInterface;
import com.teldetro.weatheralarms.Interfaces.FragmentUpdateInterface;
import com.teldetro.weatheralarms.MainActivity;
import com.teldetro.weatheralarms.Models.GenericModels.HoursModel;
import com.teldetro.weatheralarms.Models.GenericModels.LocationsModel;
import com.teldetro.weatheralarms.R;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONException;
import org.json.JSONObject;

public class MainWeatherFragment extends Fragment implements OnMapReadyCallback, FragmentUpdateInterface {


    @BindView(R.id.frameLayoutMain)
    CustomLayout frameLayout;
    @BindView(R.id.textViewMainWeatherBig)
    TextView textViewWeatherBig;
    @BindView(R.id.textViewMainWind)
    TextView textViewWind;
    @BindView(R.id.textViewMainBarometer)
    TextView textViewBarometer;
    @BindView(R.id.textViewMainWindChill)
    TextView textViewWindChill;
    @BindView(R.id.textViewMainRain)
    TextView textViewRain;
    @BindView(R.id.textViewMainDewPoint)
    TextView textViewRainDewPoint;
    @BindView(R.id.textViewMainWeatherName)
    TextView textViewWeatherName;
    @BindView(R.id.textViewMainWindPressure)
    TextView textViewWindPressure;
    @BindView(R.id.textViewMainWindAmount)
    TextView textViewWindAmount;
    @BindView(R.id.textViewMainWindChillAmount)
    TextView textViewMainChillAmount;
    @BindView(R.id.textViewRainAmount)
    TextView textViewRainAmount;
    @BindView(R.id.textViewMainBarometerAmount)
    TextView textViewBarometerAmount;
    @BindView(R.id.textViewMainUv)
    TextView textViewUv;
    @BindView(R.id.textViewMainUvIndex)
    TextView textViewUvIndex;
    @BindView(R.id.textViewMainUvIndexLevel)
    TextView textViewUvIndexLevel;
    /**
     * Main condition icon; setWeatherIcons fills it from the model's weather icon code.
     */
    @BindView(R.id.imageViewMainWeatherIcon)
    ImageView imageViewTopWeatherIcon;

    /**
     * First of ten daily forecast rows (weekday, icon, max and min). setTenDays fills row N from
     * tenDays entry N-1, and only for indexes 0 to 9.
     */
    @BindView(R.id.textViewMainDailyFirst)
    TextView textViewDailyFirst;
    @BindView(R.id.textViewMainDailyFirstMorning)
    TextView textViewDailyFirstMorning;
    @BindView(R.id.textViewMainDailyFirstNight)
    TextView textViewDailyFirstNight;
    @BindView(R.id.imageViewMainDailyFirst)
    ImageView imageViewDailyFirst;

    @BindView(R.id.textViewMainDailySecond)
    TextView textViewDailySecond;
    @BindView(R.id.textViewMainDailySecondMorning)
    TextView textViewDailySecondMorning;
    @BindView(R.id.textViewMainDailySecondNight)
    TextView textViewDailySecondNight;
    @BindView(R.id.imageViewMainDailySecond)
    ImageView imageViewDailySecond;

    @BindView(R.id.textViewMainDailyThird)
    TextView textViewDailyThird;
    @BindView(R.id.textViewMainDailyThirdMorning)
    TextView textViewDailyThirdMorning;
    @BindView(R.id.textViewMainDailyThirdNight)
    TextView textViewDailyThirdNight;
    @BindView(R.id.imageViewMainDailyThird)
    ImageView imageViewDailyThird;

    @BindView(R.id.textViewMainDailyForth)
    TextView textViewDailyForth;
    @BindView(R.id.textViewMainDailyForthMorning)
    TextView textViewDailyForthMorning;
    @BindView(R.id.textViewMainDailyForthNight)
    TextView textViewDailyForthtNight;
    @BindView(R.id.imageViewMainDailyForth)
    ImageView imageViewDailyForth;

    @BindView(R.id.textViewMainDailyFifth)
    TextView textViewDailyFifth;
    @BindView(R.id.textViewMainDailyFifthMorning)
    TextView textViewDailyFifthMorning;
    @BindView(R.id.textViewMainDailyFifthNight)
    TextView textViewDailyFifthNight;
    @BindView(R.id.imageViewMainDailyFifth)
    ImageView imageViewDailyFifth;

    @BindView(R.id.textViewMainDailySixth)
    TextView textViewDailySixth;
    @BindView(R.id.textViewMainDailySixthMorning)
    TextView textViewDailySixthMorning;
    @BindView(R.id.textViewMainDailySixthNight)
    TextView textViewDailySixthNight;
    @BindView(R.id.imageViewMainDailySixth)
    ImageView imageViewDailySixth;

    @BindView(R.id.textViewMainDailySeventh)
    TextView textViewDailySeventh;
    @BindView(R.id.textViewMainDailySeventhMorning)
    TextView textViewDailySeventhMorning;
    @BindView(R.id.textViewMainDailySeventhNight)
    TextView textViewDailySeventhNight;
    @BindView(R.id.imageViewMainDailySeventh)
    ImageView imageViewDailySeventh;

    @BindView(R.id.textViewMainDailyEight)
    TextView textViewDailyEight;
    @BindView(R.id.textViewMainDailyEightMorning)
    TextView textViewDailyEightMorning;
    @BindView(R.id.textViewMainDailyEightNight)
    TextView textViewDailyEightNight;
    @BindView(R.id.imageViewMainDailyEight)
    ImageView imageViewDailyEight;

    @BindView(R.id.textViewMainDailyNinth)
    TextView textViewDailyNinth;
    @BindView(R.id.textViewMainDailyNinthMorning)
    TextView textViewDailyNinthMorning;
    @BindView(R.id.textViewMainDailyNinthNight)
    TextView textViewDailyNinthNight;
    @BindView(R.id.imageViewMainDailyNinth)
    ImageView imageViewDailyNinth;

    @BindView(R.id.textViewMainDailyTenth)
    TextView textViewDailyTenth;
    @BindView(R.id.textViewMainDailyTenthMorning)
    TextView textViewDailyTenthMorning;
    @BindView(R.id.textViewMainDailyTenthNight)
    TextView textViewDailyTenthNight;
    @BindView(R.id.imageViewMainDailyTenth)
    ImageView imageViewDailyTenth;

    @BindView(R.id.textViewMainMapLine)
    TextView textViewMapLine;

    /**
     * Hourly timeline; loader fills it with upcoming hours only, while update fills it with every
     * hour in the model.
     */
    @BindView(R.id.textViewMainHourTimeline)
    TextView textViewHourTimeline;

    @BindView(R.id.recyclerViewMainHourTimeline)
    RecyclerView recyclerViewHourTimeline;

    /**
     * textViewMostly and textViewLeastly repeat the max and min of tenDays entry 0 and are set
     * inside setTenDays.
     */
    @BindView(R.id.textViewMainMostly)
    TextView textViewMostly;
    @BindView(R.id.textViewMainLeastly)
    TextView textViewLeastly;

    /**
     * Rain probability list; it gets the same hour list as the timeline each time the adapters are
     * rebuilt.
     */
    @BindView(R.id.recyclerViewMainRainList)
    RecyclerView recyclerViewRainList;
    @BindView(R.id.textViewMainRainSecondLine)
    TextView textViewRainSecondLine;

    /**
     * The ten-day and five-day toggle images; onViewClicked swaps their active and passive
     * drawables together.
     */
    @BindView(R.id.imageViewMainTenDays)
    ImageView imageViewTenDays;
    @BindView(R.id.imageViewMainFiveDays)
    ImageView imageViewFiveDays;
    @BindView(R.id.textViewMainSunMoon)
    TextView textViewSunMoon;
    @BindView(R.id.textViewMainSunMoonLine)
    TextView textViewSunMoonLine;
    @BindView(R.id.textViewMainSunMoonType)
    TextView textViewSunMoonType;
    /**
     * Moon phase icon, chosen in setViews from the model's moon phase string.
     */
    @BindView(R.id.imageViewMainSunMoonIcon)
    ImageView imageViewSunMoonIcon;
    @BindView(R.id.imageViewTurbineTopSecond)
    ImageView imageViewTurbineTopSecond;
    /**
     * Rotated endlessly by setViews.
     */
    @BindView(R.id.imageViewTurbineTop)
    ImageView imageViewTurbineTop;
    @BindView(R.id.imageViewRainIconBig)
    ImageView imageViewRainIconBig;
    @BindView(R.id.imageViewRainDewPoint)
    ImageView imageViewRainDewPoint;
    /**
     * Tapping it hides the alert popup through the no-argument onViewClicked.
     */
    @BindView(R.id.imageViewCloseCriticalPopup)
    ImageView imageViewCloseCriticalPopup;

    @BindView(R.id.nestedScrollViewMain)
    NestedScrollView nestedScrollView;
    @BindView(R.id.relativeLayoutFading)
    RelativeLayout relativeLayoutFading;
    RainProbabilityAdapter rainAdapter;
    @BindView(R.id.linearLayoutTenDays)
    LinearLayout linearLayoutTenDays;
    @BindView(R.id.relativeLayoutSunMoonSunset)
    LinearLayout relativeLayoutSun;
    @BindView(R.id.textViewSunEvening)
    TextView textViewSunEvening;
    @BindView(R.id.textViewSunMorning)
    TextView textViewSunMorning;
    /**
     * Alert popup container; premiumProc decides whether it is shown, and its click listener is
     * set in loader.
     */
    @BindView(R.id.layoutMainCriticalPopup)
    LinearLayout relativeLayoutCriticalPopup;
    /**
     * Ten UV bar segments, declared from tenth down to first; setUvBar clears all of them, then
     * fills from first up to the index.
     */
    @BindView(R.id.textViewMainUvTenth)
    TextView textViewUvTenth;
    @BindView(R.id.textViewMainUvNinth)
    TextView textViewUvNinth;
    @BindView(R.id.textViewMainUvEight)
    TextView textViewUvEight;
    @BindView(R.id.textViewMainUvSeventh)
    TextView textViewUvSeventh;
    @BindView(R.id.textViewMainUvSixth)
    TextView textViewUvSixth;
    @BindView(R.id.textViewMainUvFifth)
    TextView textViewUvFifth;
    @BindView(R.id.textViewMainUvForth)
    TextView textViewUvForth;
    @BindView(R.id.textViewMainUvThird)
    TextView textViewUvThird;
    @BindView(R.id.textViewMainUvSecond)
    TextView textViewUvSecond;
    @BindView(R.id.textViewMainUvFirst)
    TextView textViewUvFirst;
    @BindView(R.id.textViewMainMoisture)
    TextView textViewRainMoisture;
    @BindView(R.id.textViewRainAmountText)
    TextView textViewRainAmountText;
    @BindView(R.id.textViewRainDewPointAmount)
    TextView textViewRainDewPointAmount;
    @BindView(R.id.textViewRainMoistureAmount)
    TextView textViewRainMoistureAmount;
    /**
     * Storm block, visible only when the model carries thunder data.
     */
    @BindView(R.id.layout_hurricane_info)
    LinearLayout layout_hurricane_info;
    @BindView(R.id.textViewDistance)
    TextView textViewDistance;
    @BindView(R.id.textViewDistanceName)
    TextView textViewDistanceName;
    @BindView(R.id.textViewDistanceSpeed)
    TextView textViewDistanceSpeed;
    /**
     * Overlay most recently added by the camera-move listener; mMap.clear() removes it before the
     * next one is added.
     */
    TileOverlay tileOverlay;
    /**
     * Built by setTileProvider and read by the camera-move listener set in mapProccess.
     */
    TileProvider tileProvider;
    SemiCircleProgressBarView semiCircleProgressBarView;
    /**
     * Sun arc image, looked up by id in onCreateView; setViews picks its drawable from the sun's
     * position.
     */
    ImageView customArcView;
    /**
     * Three ad containers, filled in turn by the forecast, map and UV ad loaders of whichever
     * network runs.
     */
    FrameLayout adViewFrame;
    FrameLayout adViewSecondFrame;
    FrameLayout adViewThirdFrame;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Weather data shown on screen; it is read from the arguments in onCreate and replaced by
     * update.
     */
    LocationsModel model;
    MainTimelineAdapter adapter;
    /**
     * Host activity cast to AnimInterface in loader; it is used once, to stop the activity's
     * animation.
     */
    AnimInterface animInterface;
    /**
     * Facebook ad views inflated into the three ad frames, one per slot, each time a Facebook ad
     * loads.
     */
    private LinearLayout adView;
    private LinearLayout adViewMap;
    private LinearLayout adViewUv;
    /**
     * Kept as fields so the load listener and the populate methods work on the same ad object.
     */
    private NativeAd nativeAd;
    private NativeAd nativeAdMap;
    private NativeAd nativeAdUv;
    /**
     * True while the fragment is visible to the user; onMapReady positions the map only when it is
     * set.
     */
    public boolean mapLock = false;
    /**
     * Null until onMapReady; mapProccess does nothing with the map before then.
     */
    private GoogleMap mMap;

    private boolean bExecuted = false;

    public boolean hasExecuted() {
        return bExecuted;
    }

    /**
     * Requires arguments with a serializable LocationsModel under "dataModel"; with no arguments
     * getArguments() returns null and this throws. Retaining the instance keeps model across
     * configuration changes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        model = (LocationsModel) getArguments().getSerializable("dataModel");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_weather, container, false);
        unbinder = ButterKnife.bind(this, view);

        adViewFrame = view.findViewById(R.id.adViewFirst);
        adViewSecondFrame = view.findViewById(R.id.adViewSecond);
        adViewThirdFrame = view.findViewById(R.id.adViewThird);
        customArcView = view.findViewById(R.id.customArc);

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                float pos = scrollY - 100 + relativeLayoutFading.getHeight() / 2;

                if (pos > 0 && pos < 40) {
                } else if (pos >= -40 && pos < 0) {
                } else if (pos > 40) {
                } else {
                }

            }
        });

        // setViews passes the UV string to setUvBar, which parses it with Integer.valueOf, so a
        // model without a UV index skips filling and loading; update fills the views later.
        if (model.getUVIndex() != null) {
            setViews();
            loader();
        }


        return view;
    }

    /**
     * Showing the page sets mapLock and tries to position the map; if mMap is not ready yet,
     * onMapReady does it later. Hiding clears mapLock so a late onMapReady leaves the camera
     * alone. mapProccess checks model for null, since this hint can arrive before onCreate.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            mapLock = true;
            mapProccess();

        } else {
            mapLock = false;
        }

    }

    /**
     * Assumes the host is MainActivity implementing AnimInterface, since both casts depend on it.
     * Ads load only when Global.premium is empty, and the map loads asynchronously.
     */
    public void loader() {
        if (Global.premium.equals(""))
            setNativeAds();

        // Premium users open CriticalAlertsActivity; free users are sent to the premium screen.
        relativeLayoutCriticalPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!Global.premium.equals("")) {
                    Intent intent = new Intent(getActivity(), CriticalAlertsActivity.class);
                    startActivity(intent);
                } else
                    ((MainActivity) getActivity()).openPremium();


            }
        });


        // The map is a child fragment of this layout; getMapAsync calls onMapReady later on the
        // main thread.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);

        mapFragment.getMapAsync(this);


        // runOnUiThread runs the block right away when loader is already on the main thread, so
        // the adapters are set before loader returns.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                model.getTimeZone().getTimezone();
                recyclerViewHourTimeline.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                recyclerViewHourTimeline.setHasFixedSize(true);

                List<HoursModel> hoursModels = new ArrayList<>();


                // Each hour's timestamp is parsed with its offset and re-expressed in the
                // location's zone, so getHourOfDay gives local time; an hour at 14:00 there gets
                // hour text "14". Hour text is set on every model hour, including past ones.
                for (int i = 0; i < model.getHours().size(); i++) {

                    DateTime date = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ").withZone(DateTimeZone.forID(model.getTimeZone().getTimezone())).parseDateTime(model.getHours().get(i).getDateTime().toString());
                    model.getHours().get(i).setHourText(String.valueOf(date.getHourOfDay()));

                    // only hours that have not passed yet are listed
                    DateTime dt = DateTime.now();
                    // An hour exactly equal to now is still kept, because isAfter is false for
                    // equal instants.
                    if (!dt.isAfter(date)) {
                        hoursModels.add(model.getHours().get(i));
                    }
                }

                // Distance uses the thunder data's own unit, but speed is printed with the wind
                // unit.
                if (model.getThunderData() != null){
                    layout_hurricane_info.setVisibility(View.VISIBLE);
                    textViewDistance.setText(model.getThunderData().getDistance()+ " " +model.getThunderData().getDistanceUnit());
                    textViewDistanceName.setText(model.getThunderData().getName());
                    textViewDistanceSpeed.setText(model.getThunderData().getSpeed() +  " " + model.getWind().getUnit());
                }else layout_hurricane_info.setVisibility(View.GONE);


                // Both adapters share the same filtered hoursModels list, so the timeline and rain
                // list line up hour for hour.
                adapter = new MainTimelineAdapter(hoursModels, Orientation.HORIZONTAL, true);
                recyclerViewHourTimeline.setAdapter(adapter);


                recyclerViewRainList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                recyclerViewRainList.setHasFixedSize(true);

                rainAdapter = new RainProbabilityAdapter(hoursModels);
                recyclerViewRainList.setAdapter(rainAdapter);

            }
        });

        animInterface = (AnimInterface) getActivity();
        // The Handler uses the calling thread's looper, so stopAnim runs on the main thread about
        // 1000 ms after loading starts.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animInterface.stopAnim();

            }
        }, 1000);
    }

    /**
     * Runs premiumProc again on every resume, so the popup reflects changes to Global.premium or
     * alert data made while paused; it assumes model.getAlertInfo() is non-null.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.i("test", "ghhh");
        premiumProc();
    }

    /**
     * Since the instance is retained, the fragment outlives its views; unbinding drops the old
     * view references until onCreateView binds new ones.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Ten days is premium-only and shows the extra rows; five days always hides them. Free users
     * tapping ten days get the premium screen instead and the toggles stay unchanged.
     */
    @OnClick({R.id.imageViewMainTenDays, R.id.imageViewMainFiveDays})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewMainTenDays:
                if (!Global.premium.equals("")) {
                    linearLayoutTenDays.setVisibility(View.VISIBLE);
                    imageViewTenDays.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.on_g_nl_k_aktif));
                    imageViewFiveDays.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bes_g_nl_k_pasif));
                } else {
                    ((MainActivity) getActivity()).openPremium();
                }
                break;
            case R.id.imageViewMainFiveDays:
                linearLayoutTenDays.setVisibility(View.GONE);
                imageViewTenDays.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.on_g_nl_k_pasif));
                imageViewFiveDays.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bes_g_nl_k));


                break;
        }
    }

    /**
     * Fills the current-conditions, sun, moon, UV and ten-day views from model. The turbine turns
     * 360 degrees every 3000 ms at constant speed around a pivot at half its width and 70% of its
     * height.
     */
    public void setViews() {
        Animation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.7f);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setDuration(3000);
        rotate.setInterpolator(new LinearInterpolator());
        imageViewTurbineTop.startAnimation(rotate);

        setWeatherIcons();
        setTenDays();

        setUvBar(model.getUVIndex());

        // The current instant is re-read in the location's time zone, so the hour used for the sun
        // arc is local to the location.
        DateTime dateNow = new DateTime();
        DateTime date = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").withZone(DateTimeZone.forID(model.getTimeZone().getTimezone())).parseDateTime(dateNow.toString());

        // A null model field or a detached fragment (getActivity() returning null) raises an
        // exception at the failing line; it is caught here, and views after that point keep their
        // previous content.
        try {
            // The sun arc and times are set only when the first day has a non-empty sunrise
            // string.
            if (model.getTenDays() != null && model.getTenDays().size() > 0)
                if (!model.getTenDays().get(0).getSunRise().equals("")) {

                    DateTime sunMorning = DateTime.parse(model.getTenDays().get(0).getSunRise());
                    DateTime sunEvening = DateTime.parse(model.getTenDays().get(0).getSunSet());
                    Duration totalTime = new Duration(sunMorning, sunEvening);
                    Duration spendTime = new Duration(date, sunEvening);

                    // Integer hours only, minutes ignored: sunrise 06:40, sunset 18:10 and now
                    // 15:55 give hours 12, hoursSinceSunrise 9, percent 9*100/12 = 75 and sunState
                    // 180*75/100 = 135. Before sunrise the value is negative, after sunset above
                    // 180.
                    int hours = sunEvening.getHourOfDay() - sunMorning.getHourOfDay();

                    // position of the sun on the arc, in degrees of a half circle
                    int hoursSinceSunrise = date.getHourOfDay() - sunMorning.getHourOfDay();
                    int percentOfDaylight = hoursSinceSunrise * 100 / hours;

                    int sunState = 180 * percentOfDaylight / 100;


                    customArcView.setImageDrawable(ContextCompat.getDrawable(getActivity(), Global.getSunState(sunState)));

                    // Cuts characters 11 to 15 from the ISO timestamp, its HH:mm part; the string
                    // must be at least 16 characters long.
                    textViewSunMorning.setText(model.getTenDays().get(0).getSunRise().substring(11, 16));
                    textViewSunEvening.setText(model.getTenDays().get(0).getSunSet().substring(11, 16));
                }

            // Readings are shown as text with fixed suffixes: a degree sign for temperatures, a
            // leading % for humidity, mBar for pressure and the model's unit for wind.
            textViewWeatherBig.setText(model.getTemperature() + "°");
            textViewWeatherName.setText(model.getWeatherText());
            textViewMainChillAmount.setText(model.getRealFeelTemperature() + "°");
            textViewRainDewPointAmount.setText(model.getDewPoint() + "°");
            textViewRainMoistureAmount.setText("%" + model.getRelativeHumidity());
            textViewBarometerAmount.setText(model.getPressure() + "mBar");
            textViewWindAmount.setText(model.getWind().getSpeed() + " " + model.getWind().getUnit());
            textViewRainAmount.setText(model.getRainFall());
            textViewSunMoonType.setText(model.getMoonPhaseText());
            textViewUvIndexLevel.setText(model.getUVIndexText() + ": " + model.getUVIndex());

            // getRainFall must be an integer string here; a value such as "45" gives the 40 to 59
            // band icon from getRainIcon.
            imageViewRainIconBig.setImageDrawable(ContextCompat.getDrawable(getActivity(), getRainIcon(Integer.valueOf(model.getRainFall()))));

            // Refreshes the alert popup together with the other views.
            premiumProc();

            // Seven phase names get their own icon; any other value, including an unknown one,
            // shows the full moon icon.
            if (model.getMoonPhase().equals("WaningCrescent"))
                imageViewSunMoonIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.waning_crescent));
            else if (model.getMoonPhase().equals("New"))
                imageViewSunMoonIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.empty_moon));
            else if (model.getMoonPhase().equals("WaxingCrescent"))
                imageViewSunMoonIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.waxing_crescent));
            else if (model.getMoonPhase().equals("WaxingGibbous"))
                imageViewSunMoonIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.waxing_gibbous));
            else if (model.getMoonPhase().equals("WaningGibbous"))
                imageViewSunMoonIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.waning_gibbous));
            else if (model.getMoonPhase().equals("First"))
                imageViewSunMoonIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.first));
            else if (model.getMoonPhase().equals("Last"))
                imageViewSunMoonIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.last));
            else
                imageViewSunMoonIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.full));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * Four cases: alert count "0" with premium hides the popup; count "0" while free shows it with
     * a "!" badge; a non-zero count always shows it, with the count as badge for premium and "!"
     * for free users. Title and description come from the model's alert info.
     */
    private void premiumProc() {
        if (model.getAlertInfo().getCount().equals("0")) {
            if (!Global.premium.equals("")) {
                relativeLayoutCriticalPopup.setVisibility(View.GONE);
            } else {
                relativeLayoutCriticalPopup.setVisibility(View.VISIBLE);
                textViewCriticalPopupBadge.setText("!");

                textViewCriticalPopup.setText(model.getAlertInfo().getTitle());
                textViewCriticalPopupDesc.setText(model.getAlertInfo().getDesc());
            }
        } else {
            relativeLayoutCriticalPopup.setVisibility(View.VISIBLE);
            textViewCriticalPopup.setText(model.getAlertInfo().getTitle());
            textViewCriticalPopupDesc.setText(model.getAlertInfo().getDesc());

            if (!Global.premium.equals("")) {
                textViewCriticalPopupBadge.setText(model.getAlertInfo().getCount());
            } else
                textViewCriticalPopupBadge.setText("!");
        }
    }

    /**
     * ButterKnife binds these with the other fields in onCreateView, even though they are declared
     * after premiumProc.
     */
    @BindView(R.id.textViewPopupCriticalAlerts)
    TextView textViewCriticalPopup;
    @BindView(R.id.textViewPopupCriticalBadge)
    TextView textViewCriticalPopupBadge;
    @BindView(R.id.textViewPopupCriticalAlertsDesc)
    TextView textViewCriticalPopupDesc;


    /**
     * Nothing loads when MainActivity has no ad content. An AdMob order of "1" starts AdMob for
     * all three slots, otherwise Facebook; each slot then falls back to the other network on its
     * own when loading fails.
     */
    public void setNativeAds() {

        if (((MainActivity) getActivity()).getAdContent() != null) {
            if (((MainActivity) getActivity()).getAdContent().getAdmob().getOrder().equals("1")) {
                setAdMobNativeAdsForecast();
                setAdMobNativeAdsMap();
                setAdMobNativeAdsUv();
            } else {
                setFacebookNativeAds();
                setFacebookNativeAdsMap();
                setFacebookNativeAdsUv();
            }
        }


    }

    /**
     * Loads an AdMob content ad for the first frame; on load it inflates ad_content, fills it
     * through populateContentAdView and replaces whatever the frame held.
     */
    private void setAdMobNativeAdsForecast() {
        if (getActivity() != null) {
            String ad_unit_id = ((MainActivity) getActivity()).getAdContent().getAdmob().getUnits().getNativeForecast().getAd_unit_id();
            AdLoader.Builder builder = new AdLoader.Builder(getActivity(), ad_unit_id);

            AdLoader adLoader = builder.forContentAd(
                    new NativeContentAd.OnContentAdLoadedListener() {
                        @Override
                        public void onContentAdLoaded(NativeContentAd ad) {

                            // The ad can arrive after the fragment is detached, when getActivity()
                            // returns null; the exception is caught and the frame is left as it
                            // was.
                            try {
                                NativeContentAdView adView = (NativeContentAdView) getActivity()
                                        .getLayoutInflater().inflate(R.layout.ad_content, null);
                                populateContentAdView(ad, adView);

                                adViewFrame.removeAllViews();
                                adViewFrame.addView(adView);
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                        }
                    }).withAdListener(new com.google.android.gms.ads.AdListener() {
                // Falls back to the Facebook forecast ad only while the fragment is attached and
                // the AdMob order is still "1".
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Log.i("", "");

                    if (getActivity() != null)
                        if (((MainActivity) getActivity()).getAdContent().getAdmob().getOrder().equals("1")) {
                            setFacebookNativeAds();
                        }

                }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }


    /**
     * Same flow as the forecast loader, using the map ad unit and adViewSecondFrame, with a
     * fallback to setFacebookNativeAdsMap.
     */
    private void setAdMobNativeAdsMap() {

        String ad_unit_id = ((MainActivity) getActivity()).getAdContent().getAdmob().getUnits().getNativeMap().getAd_unit_id();
        AdLoader.Builder builder = new AdLoader.Builder(getActivity(), ad_unit_id);
        AdLoader adLoader = builder.forContentAd(
                new NativeContentAd.OnContentAdLoadedListener() {
                    @Override
                    public void onContentAdLoaded(NativeContentAd ad) {

                        try {
                            NativeContentAdView adView = (NativeContentAdView) getActivity()
                                    .getLayoutInflater().inflate(R.layout.ad_content, null);
                            populateContentAdView(ad, adView);

                            adViewSecondFrame.removeAllViews();
                            adViewSecondFrame.addView(adView);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }).withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.i("", "");

                if (getActivity() != null)
                    if (((MainActivity) getActivity()).getAdContent().getAdmob().getOrder().equals("1")) {
                        setFacebookNativeAdsMap();

                    }
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Same flow as the forecast loader, using the UV ad unit and adViewThirdFrame, with a fallback
     * to setFacebookNativeAdsUv.
     */
    private void setAdMobNativeAdsUv() {
        String ad_unit_id = ((MainActivity) getActivity()).getAdContent().getAdmob().getUnits().getNativeUv().getAd_unit_id();
        AdLoader.Builder builder = new AdLoader.Builder(getActivity(), ad_unit_id);
        AdLoader adLoader = builder.forContentAd(
                new NativeContentAd.OnContentAdLoadedListener() {
                    @Override
                    public void onContentAdLoaded(NativeContentAd ad) {

                        try {
                            NativeContentAdView adView = (NativeContentAdView) getActivity()
                                    .getLayoutInflater().inflate(R.layout.ad_content, null);
                            populateContentAdView(ad, adView);

                            adViewThirdFrame.removeAllViews();
                            adViewThirdFrame.addView(adView);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }).withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.i("", "");
                if (getActivity() != null)
                    if (((MainActivity) getActivity()).getAdContent().getAdmob().getOrder().equals("1")) {
                        setFacebookNativeAdsUv();

                    }
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Creates a Facebook native ad for the forecast slot and stores it in nativeAd, which
     * populateFacebookNativeAd reads once the ad loads.
     */
    private void setFacebookNativeAds() {

        String ad_unit_id = ((MainActivity) getActivity()).getAdContent().getFacebook().getUnits().getNativeForecast().getAd_unit_id();

        nativeAd = new NativeAd(getActivity(), ad_unit_id);
        nativeAd.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Falls back to AdMob when the Facebook order is "1"; a NullPointerException while
                // reading the order (no activity or no ad content) also leads to the AdMob loader,
                // which checks getActivity() itself.
                try {
                    if (((MainActivity) getActivity()).getAdContent().getFacebook().getOrder().equals("1")) {
                        setAdMobNativeAdsForecast();
                    }
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                    setAdMobNativeAdsForecast();
                }

            }

            @Override
            public void onAdLoaded(Ad ad) {



                // The frame is made visible and any earlier view registration is dropped before
                // populateFacebookNativeAd registers the frame again.
                adViewFrame.setVisibility(View.VISIBLE);
                if (nativeAd != null) {
                    nativeAd.unregisterView();
                }


                populateFacebookNativeAd();
                // Inflate Native Ad into Container
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        nativeAd.loadAd();

    }

    /**
     * Map-slot version of setFacebookNativeAds, using nativeAdMap and adViewSecondFrame; it falls
     * back to setAdMobNativeAdsMap only while attached and with Facebook order "1".
     */
    private void setFacebookNativeAdsMap() {
        String ad_unit_id = ((MainActivity) getActivity()).getAdContent().getFacebook().getUnits().getNativeMap().getAd_unit_id();

        nativeAdMap = new NativeAd(getActivity(), ad_unit_id);
        nativeAdMap.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                if (getActivity() != null)
                    if (((MainActivity) getActivity()).getAdContent().getFacebook().getOrder().equals("1")) {
                        setAdMobNativeAdsMap();
                    }
            }

            @Override
            public void onAdLoaded(Ad ad) {

                adViewSecondFrame.setVisibility(View.VISIBLE);
                if (nativeAdMap != null) {
                    nativeAdMap.unregisterView();
                }


                populateFacebookNativeAdMap();

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        nativeAdMap.loadAd();

    }

    /**
     * UV-slot version of setFacebookNativeAds, using nativeAdUv and adViewThirdFrame; it falls
     * back to setAdMobNativeAdsUv only while attached and with Facebook order "1".
     */
    private void setFacebookNativeAdsUv() {

        String ad_unit_id = ((MainActivity) getActivity()).getAdContent().getFacebook().getUnits().getNativeUv().getAd_unit_id();

        nativeAdUv = new NativeAd(getActivity(), ad_unit_id);
        nativeAdUv.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

                if (getActivity() != null)
                    if (((MainActivity) getActivity()).getAdContent().getFacebook().getOrder().equals("1")) {
                        setAdMobNativeAdsUv();
                    }
            }

            @Override
            public void onAdLoaded(Ad ad) {

                adViewThirdFrame.setVisibility(View.VISIBLE);
                if (nativeAdUv != null) {
                    nativeAdUv.unregisterView();
                }


                populateFacebookNativeAdUv();

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        nativeAdUv.loadAd();

    }


    private void setPrineRelNativeAds() {
        PrineRelViewBinder binder = new PrineRelViewBinder.Builder(R.layout.prinerel_content)
                .titleId(R.id.appinstall_headline)
                .textId(R.id.appinstall_body)
                .callToActionId(R.id.appinstall_call_to_action)
                .iconImageId(R.id.appinstall_app_icon)
                .attributionId(R.id.ad_attribution)
                .isRoundedMode(false).isFixed(false).build();


        String ad_unit_id = ((MainActivity) getActivity()).getAppContent().getAd_list().getNativeForecast().getAd_unit_id();
        PrineRelView mView = new PrineRelView(getActivity(), ad_unit_id, 90, new PrineRelViewListener() {
            @Override
            public void onLoad(String placementName, int placementZone) {
                Log.i("", "");
            }

            @Override
            public void onReady(String placementName, View view) {
                Log.i("PRINEREL", "onReady : " + placementName);
                adViewFrame.removeAllViews();
                if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeAllViews();
                }
                adViewFrame.addView(view);

            }

            @Override
            public void onFail(int errorCode) {
                Log.i("", "");

            }
        }, binder);
        mView.load();

        PrineRelView mapView = new PrineRelView(getActivity(), ad_unit_id, 90, new PrineRelViewListener() {
            @Override
            public void onLoad(String placementName, int placementZone) {
                Log.i("", "");
            }

            @Override
            public void onReady(String placementName, View view) {
                Log.i("PRINEREL", "onReady : " + placementName);
                adViewSecondFrame.removeAllViews();
                if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeAllViews();
                }
                adViewSecondFrame.addView(view);
            }

            @Override
            public void onFail(int errorCode) {
                Log.i("", "");
            }
        }, binder);
        mapView.load();

        PrineRelView uvView = new PrineRelView(getActivity(), ad_unit_id, 90, new PrineRelViewListener() {
            @Override
            public void onLoad(String placementName, int placementZone) {
                Log.i("", "");
            }

            @Override
            public void onReady(String placementName, View view) {
                Log.i("PRINEREL", "onReady : " + placementName);
                adViewThirdFrame.removeAllViews();
                if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeAllViews();
                }
                adViewThirdFrame.addView(view);
            }

            @Override
            public void onFail(int errorCode) {
                Log.i("", "");
            }
        }, binder);
        uvView.load();
    }


    /**
     * Wires the headline, image, body and call-to-action views of ad_content to the content ad and
     * fills them; only the first image is shown, and none when the list is empty. setNativeAd runs
     * last, after every asset view is set and filled.
     */
    private void populateContentAdView(NativeContentAd nativeContentAd,
                                       NativeContentAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setImageView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));


        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        List<com.google.android.gms.ads.formats.NativeAd.Image> images = nativeContentAd.getImages();

        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Inflates ad_content_facebook with the frame as layout parent but attaches it by hand, fills
     * title, social context, body and call to action, then lets the SDK download the icon and bind
     * the media view. Only the title and the call-to-action button are registered as clickable,
     * for the whole frame.
     */
    private void populateFacebookNativeAd() {
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            adView = (LinearLayout) inflater.inflate(R.layout.ad_content_facebook, adViewFrame, false);
            adViewFrame.addView(adView);
            ImageView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);

            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

            // Setting the Text
            nativeAdTitle.setText(nativeAd.getAdTitle());
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
            nativeAdBody.setText(nativeAd.getAdBody());
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

            NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);

            nativeAdMedia.setNativeAd(nativeAd);
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            nativeAd.registerViewForInteraction(adViewFrame, clickableViews);
        }catch(NullPointerException e){
            e.printStackTrace();
            Log.i("facebook1:", "");
        }

    }


    /**
     * Map-slot copy of populateFacebookNativeAd, using nativeAdMap, adViewMap and
     * adViewSecondFrame.
     */
    private void populateFacebookNativeAdMap() {
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            adViewMap = (LinearLayout) inflater.inflate(R.layout.ad_content_facebook, adViewSecondFrame, false);
            adViewSecondFrame.addView(adViewMap);
            ImageView nativeAdIcon = adViewMap.findViewById(R.id.native_ad_icon);

            TextView nativeAdTitle = adViewMap.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = adViewMap.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = adViewMap.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = adViewMap.findViewById(R.id.native_ad_body);
            Button nativeAdCallToAction = adViewMap.findViewById(R.id.native_ad_call_to_action);

            // Setting the Text
            nativeAdTitle.setText(nativeAdMap.getAdTitle());
            nativeAdSocialContext.setText(nativeAdMap.getAdSocialContext());
            nativeAdBody.setText(nativeAdMap.getAdBody());
            nativeAdCallToAction.setText(nativeAdMap.getAdCallToAction());

            NativeAd.downloadAndDisplayImage(nativeAdMap.getAdIcon(), nativeAdIcon);

            nativeAdMedia.setNativeAd(nativeAdMap);
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            nativeAdMap.registerViewForInteraction(adViewSecondFrame, clickableViews);
        }catch(NullPointerException e){
            e.printStackTrace();
            Log.i("facebook2:", "error");
        }

    }

    /**
     * UV-slot copy of populateFacebookNativeAd, using nativeAdUv, adViewUv and adViewThirdFrame.
     */
    private void populateFacebookNativeAdUv() {
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            adViewUv = (LinearLayout) inflater.inflate(R.layout.ad_content_facebook, adViewThirdFrame, false);
            adViewThirdFrame.addView(adViewUv);
            ImageView nativeAdIcon = adViewUv.findViewById(R.id.native_ad_icon);

            TextView nativeAdTitle = adViewUv.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = adViewUv.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = adViewUv.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = adViewUv.findViewById(R.id.native_ad_body);
            Button nativeAdCallToAction = adViewUv.findViewById(R.id.native_ad_call_to_action);

            // Setting the Text
            nativeAdTitle.setText(nativeAdUv.getAdTitle());
            nativeAdSocialContext.setText(nativeAdUv.getAdSocialContext());
            nativeAdBody.setText(nativeAdUv.getAdBody());
            nativeAdCallToAction.setText(nativeAdUv.getAdCallToAction());

            NativeAd.downloadAndDisplayImage(nativeAdUv.getAdIcon(), nativeAdIcon);

            nativeAdMedia.setNativeAd(nativeAdUv);
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            nativeAdUv.registerViewForInteraction(adViewThirdFrame, clickableViews);
        }catch(NullPointerException e){
            e.printStackTrace();
            Log.i("facebook3:", "");
        }

    }

    private void displayContentAd(ViewGroup placementView, NativeContentAd ad) {
        LayoutInflater inflater
                = (LayoutInflater) placementView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        NativeContentAdView contentAdView
                = (NativeContentAdView) inflater.inflate(R.layout.prinerel_content, placementView);

        TextView titleTextView = contentAdView.findViewById(R.id.appinstall_headline);
        titleTextView.setText(ad.getHeadline());
        contentAdView.setHeadlineView(titleTextView);

        ImageView iconImageView = contentAdView.findViewById(R.id.appinstall_app_icon);
        contentAdView.setImageView(iconImageView);

        TextView descTextView = contentAdView.findViewById(R.id.appinstall_body);
        descTextView.setText(ad.getBody());
        contentAdView.setBodyView(descTextView);

        AppCompatButton callToActionButton = contentAdView.findViewById(R.id.appinstall_call_to_action);
        callToActionButton.setText(ad.getCallToAction());

        contentAdView.setBodyView(descTextView);
        contentAdView.setNativeAd(ad);

        placementView.removeView(contentAdView);
        placementView.addView(contentAdView);
    }


    /**
     * Each tenDays entry's date is epoch seconds, multiplied by 1000 for Date's milliseconds (1000
     * becomes 1,000,000 ms), and shown as the full weekday name in the device's default locale and
     * time zone. Entries past index 9 are ignored, and with fewer than ten entries the remaining
     * rows keep their old content.
     */
    public void setTenDays() {
        if (model.getTenDays() != null)
            for (int i = 0; i < model.getTenDays().size(); i++) {
                SimpleDateFormat day = new SimpleDateFormat("EEEE");
                String res = day.format(new Date(Long.valueOf(model.getTenDays().get(i).getDateTime()) * 1000));

                if (i == 0) {
                    textViewDailyFirst.setText(res);
                    // The day's icon code string is parsed to an int and mapped to a drawable by
                    // Global.getWeatherIcon.
                    imageViewDailyFirst.setImageDrawable(ContextCompat.getDrawable(getActivity(), Global.getWeatherIcon(Integer.valueOf(model.getTenDays().get(i).getDay().getIcon()))));
                    textViewDailyFirstMorning.setText(model.getTenDays().get(i).getMaxTemperature() + "°");
                    textViewDailyFirstNight.setText(model.getTenDays().get(i).getMinTemperature() + "°");

                    textViewMostly.setText(model.getTenDays().get(i).getMaxTemperature() + "°");
                    textViewLeastly.setText(model.getTenDays().get(i).getMinTemperature() + "°");

                } else if (i == 1) {
                    textViewDailySecond.setText(res);
                    imageViewDailySecond.setImageDrawable(ContextCompat.getDrawable(getActivity(), Global.getWeatherIcon(Integer.valueOf(model.getTenDays().get(i).getDay().getIcon()))));
                    textViewDailySecondMorning.setText(model.getTenDays().get(i).getMaxTemperature() + "°");
                    textViewDailySecondNight.setText(model.getTenDays().get(i).getMinTemperature() + "°");

                } else if (i == 2) {
                    textViewDailyThird.setText(res);
                    imageViewDailyThird.setImageDrawable(ContextCompat.getDrawable(getActivity(), Global.getWeatherIcon(Integer.valueOf(model.getTenDays().get(i).getDay().getIcon()))));
                    textViewDailyThirdMorning.setText(model.getTenDays().get(i).getMaxTemperature() + "°");
                    textViewDailyThirdNight.setText(model.getTenDays().get(i).getMinTemperature() + "°");

                } else if (i == 3) {
                    textViewDailyForth.setText(res);
                    imageViewDailyForth.setImageDrawable(ContextCompat.getDrawable(getActivity(), Global.getWeatherIcon(Integer.valueOf(model.getTenDays().get(i).getDay().getIcon()))));
                    textViewDailyForthMorning.setText(model.getTenDays().get(i).getMaxTemperature() + "°");
                    textViewDailyForthtNight.setText(model.getTenDays().get(i).getMinTemperature() + "°");

                } else if (i == 4) {
                    textViewDailyFifth.setText(res);
                    imageViewDailyFifth.setImageDrawable(ContextCompat.getDrawable(getActivity(), Global.getWeatherIcon(Integer.valueOf(model.getTenDays().get(i).getDay().getIcon()))));
                    textViewDailyFifthMorning.setText(model.getTenDays().get(i).getMaxTemperature() + "°");
                    textViewDailyFifthNight.setText(model.getTenDays().get(i).getMinTemperature() + "°");

                } else if (i == 5) {
                    textViewDailySixth.setText(res);
                    imageViewDailySixth.setImageDrawable(ContextCompat.getDrawable(getActivity(), Global.getWeatherIcon(Integer.valueOf(model.getTenDays().get(i).getDay().getIcon()))));
                    textViewDailySixthMorning.setText(model.getTenDays().get(i).getMaxTemperature() + "°");
                    textViewDailySixthNight.setText(model.getTenDays().get(i).getMinTemperature() + "°");

                } else if (i == 6) {
                    textViewDailySeventh.setText(res);
                    imageViewDailySeventh.setImageDrawable(ContextCompat.getDrawable(getActivity(), Global.getWeatherIcon(Integer.valueOf(model.getTenDays().get(i).getDay().getIcon()))));
                    textViewDailySeventhMorning.setText(model.getTenDays().get(i).getMaxTemperature() + "°");
                    textViewDailySeventhNight.setText(model.getTenDays().get(i).getMinTemperature() + "°");

                } else if (i == 7) {
                    textViewDailyEight.setText(res);
                    imageViewDailyEight.setImageDrawable(ContextCompat.getDrawable(getActivity(), Global.getWeatherIcon(Integer.valueOf(model.getTenDays().get(i).getDay().getIcon()))));
                    textViewDailyEightMorning.setText(model.getTenDays().get(i).getMaxTemperature() + "°");
                    textViewDailyEightNight.setText(model.getTenDays().get(i).getMinTemperature() + "°");

                } else if (i == 8) {
                    textViewDailyNinth.setText(res);
                    imageViewDailyNinth.setImageDrawable(ContextCompat.getDrawable(getActivity(), Global.getWeatherIcon(Integer.valueOf(model.getTenDays().get(i).getDay().getIcon()))));
                    textViewDailyNinthMorning.setText(model.getTenDays().get(i).getMaxTemperature() + "°");
                    textViewDailyNinthNight.setText(model.getTenDays().get(i).getMinTemperature() + "°");

                } else if (i == 9) {
                    textViewDailyTenth.setText(res);
                    imageViewDailyTenth.setImageDrawable(ContextCompat.getDrawable(getActivity(), Global.getWeatherIcon(Integer.valueOf(model.getTenDays().get(i).getDay().getIcon()))));
                    textViewDailyTenthMorning.setText(model.getTenDays().get(i).getMaxTemperature() + "°");
                    textViewDailyTenthNight.setText(model.getTenDays().get(i).getMinTemperature() + "°");

                }
            }
    }

    /**
     * Parses the model's icon code and maps it with Global.getWeatherIcons, a different helper
     * from the one setTenDays uses.
     */
    public void setWeatherIcons() {
        imageViewTopWeatherIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), Global.getWeatherIcons(Integer.valueOf(model.getWeatherIcon()))));
    }


    /**
     * The popup stays hidden until premiumProc shows it again, on the next resume or setViews
     * call.
     */
    @OnClick(R.id.imageViewCloseCriticalPopup)
    public void onViewClicked() {
        relativeLayoutCriticalPopup.setVisibility(View.GONE);
    }


    /**
     * Stores the map and positions it only if the page is already visible; otherwise
     * setUserVisibleHint does it when the page is shown.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        if (mapLock) {
            mapProccess();
        }
    }

    /**
     * Centres the map on the model's coordinates at zoom 10 in satellite mode and installs a
     * listener that, on every camera move, clears the map and adds a fresh opaque overlay
     * (transparency 0) from tileProvider.
     */
    public void mapProccess() {
        if (model != null) {
            try {
                if(mMap!=null) {
                        // Latitude and longitude are stored as strings and parsed to doubles here.
                        LatLng location = new LatLng(Double.valueOf(model.getLatitude()), Double.valueOf(model.getLongitude()));
                        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 10));
                        mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    mMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
                        @Override
                        public void onCameraMove() {
                            mMap.clear();

                            tileOverlay = mMap.addTileOverlay(new TileOverlayOptions()
                                    .transparency(0f)
                                    .tileProvider(tileProvider));
                        }
                    });
                     // The provider is built right after the listener is set; camera-move
                     // callbacks come later on the main thread, so the listener finds it already
                     // assigned.
                     setTileProvider();
                }

            } catch (NullPointerException e) {
                System.out.print("Caught the NullPointerException");
            }
        }
    }

    public void setTileProvider() {
        // Tiles are 512 by 512 pixels. Each tile URL carries an encrypted JSON request with the
        // app token, the z, x and y tile coordinates and the "precipitation_new" layer name.
        tileProvider = new UrlTileProvider(512, 512) {
            @Override
            public URL getTileUrl(int x, int y, int zoom) {

                JSONObject object = new JSONObject();
                try {
                    object.put("token", Global.token);
                    object.put("z", zoom);
                    object.put("x", x);
                    object.put("y", y);
                    object.put("layer", "precipitation_new");

                } catch (JSONException e) {
                    e.printStackTrace();
                }


                String url = "";

                final String keyAlgorithm = "AES";
                final byte[] raw = BaseApplication.SECRET_KEY.getBytes();


                // the tile request is sent AES-encrypted and URL-encoded twice
                SecretKeySpec skeySpec = new SecretKeySpec(raw, keyAlgorithm);
                try {
                    // Base64 output has '+', '/', '=' and line breaks; the first encode turns '+'
                    // into "%2B" and the second turns that into "%252B". If any step throws, url
                    // stays empty.
                    String encoded = URLEncoder.encode(URLEncoder.encode(encrypt(skeySpec, BaseApplication.Iv.getBytes("UTF-8"), object.toString().getBytes()), "UTF-8"), "UTF-8");
                    url = BaseApplication.BASE_URL + "layerMap/" + encoded + ".png";

                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Returning null tells the map there is no tile for this coordinate; only zoom
                // levels 1 to 30 get a URL.
                if (!checkTileExists(x, y, zoom)) {
                    return null;
                }


                // An empty url, left by a failed encryption, makes new URL throw
                // MalformedURLException, which is rethrown as AssertionError.
                try {
                    return new URL(url);
                } catch (MalformedURLException e) {
                    throw new AssertionError(e);
                }
            }

            // Only the zoom is checked; x and y are accepted as given.
            private boolean checkTileExists(int x, int y, int zoom) {
                int minZoom = 1;
                int maxZoom = 30;

                return (zoom >= minZoom && zoom <= maxZoom);
            }
        };
    }

    /**
     * Clears every segment first, so a lower index never leaves old segments filled. "3" fills
     * third, second and first; "15" is clamped to "10" and fills all ten. "0", or a string like
     * "03" that parses but matches no case, leaves the bar empty, and a non-integer such as "3.5"
     * throws NumberFormatException.
     */
    public void setUvBar(String uv) {
        setBackground(textViewUvTenth, 0);
        setBackground(textViewUvNinth, 0);
        setBackground(textViewUvEight, 0);
        setBackground(textViewUvSeventh, 0);
        setBackground(textViewUvSixth, 0);
        setBackground(textViewUvFifth, 0);
        setBackground(textViewUvForth, 0);
        setBackground(textViewUvThird, 0);
        setBackground(textViewUvSecond, 0);
        setBackground(textViewUvFirst, 0);

        // cases fall through so that every segment up to the index is filled; above 10 all are
        if (Integer.valueOf(uv) > 10)
            uv = "10";
        switch (uv) {
            case "10":
                setBackground(textViewUvTenth, R.drawable.uv_radius_right);

            case "9":
                setBackground(textViewUvNinth, R.drawable.uv_radius_ninth);

            case "8":
                setBackground(textViewUvEight, R.drawable.uv_radius_eight);

            case "7":
                setBackground(textViewUvSeventh, R.drawable.uv_radius_seventh);

            case "6":
                setBackground(textViewUvSixth, R.drawable.uv_radius_sixth);

            case "5":
                setBackground(textViewUvFifth, R.drawable.uv_radius_fifth);

            case "4":
                setBackground(textViewUvForth, R.drawable.uv_radius_forth);

            case "3":
                setBackground(textViewUvThird, R.drawable.uv_radius_third);
            case "2":
                setBackground(textViewUvSecond, R.drawable.uv_radius_second);
            case "1":
                setBackground(textViewUvFirst, R.drawable.uv_radius_left);
                break;
        }
    }

    /**
     * A background of 0 clears the segment; any other value is a drawable id, applied on API 16
     * and above. Both paths act only while the model has a UV index.
     */
    public void setBackground(TextView textView, int background) {
        if (background == 0) {
            if (model.getUVIndex() != null)
                textView.setBackground(null);
            else if (model.getUVIndex() != null)
                textView.setBackgroundDrawable(null);

        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                if (model.getUVIndex() != null)
                    textView.setBackground(ContextCompat.getDrawable(getActivity(), background));
                else if (model.getUVIndex() != null)
                    textView.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), background));
        }
    }

    /**
     * Swaps in a new model and refreshes the views if it has a UV index. Unlike loader, both lists
     * get every hour, including past ones, and ads, map and popup click are not reloaded. The
     * views must still be bound, between onCreateView and onDestroyView.
     */
    @Override
    public void update(LocationsModel model) {
        this.model = model;
        if (this.model.getUVIndex() != null) {
            setViews();
        }

        recyclerViewHourTimeline.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerViewHourTimeline.setHasFixedSize(true);
        adapter = new MainTimelineAdapter(this.model.getHours(), Orientation.HORIZONTAL, true);
        recyclerViewHourTimeline.setAdapter(adapter);

        recyclerViewRainList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerViewRainList.setHasFixedSize(true);

        rainAdapter = new RainProbabilityAdapter(this.model.getHours());
        recyclerViewRainList.setAdapter(rainAdapter);

    }

    /**
     * Encrypts with AES in CBC mode with PKCS7 padding, so a 70-byte JSON becomes 80 bytes and
     * then 108 Base64 characters. Base64.DEFAULT inserts a line break after 76 characters and ends
     * the text with one. A key that is not 16, 24 or 32 bytes, or an IV that is not 16, makes init
     * throw.
     */
    private static String encrypt(SecretKeySpec skeySpec, byte[] iv, byte[] message) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec,new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(message);
        return Base64.encodeToString(encrypted, Base64.DEFAULT);
    }

    /**
     * Maps a rain amount to an icon in bands of 20: below 20 (negatives too) no rain, then 20 to
     * 39, 40 to 59, 60 to 79, 80 to 99, and 100 or more. For example, 45 gives forty_rain_small.
     */
    public int getRainIcon(int id) {
        int temp = R.drawable.no_rain_small;

        if (id < 20) return R.drawable.no_rain_small;
        else if (id < 40) temp = R.drawable.twenty_rain_small;
        else if (id < 60) temp = R.drawable.forty_rain_small;
        else if (id < 80) temp = R.drawable.sixty_rain_small;
        else if (id < 100) temp = R.drawable.eighty_rain_small;
        else temp = R.drawable.hundred_rain_small;

        return temp;
    }

}
