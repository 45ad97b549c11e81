/*
 * Binds its views with ButterKnife and builds one Retrofit API on the shared OkHttp client. Two
 * callbacks each serve a pair of calls: measurementCallback answers both reading and setting the
 * unit, and alarmCallback answers both reading and saving the alarms. The screen therefore shows
 * what the API returns rather than what the user last touched. Alarms are saved from two paths, a
 * switch change through switchListener and a picked time, and both send all four values at once.
 */
package com.teldetro.weatheralarms.Activities;

import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.teldetro.weatheralarms.Base.BaseApplication;
import com.teldetro.weatheralarms.BuildConfig;
import com.teldetro.weatheralarms.CustomViews.CShowProgress;
import com.teldetro.weatheralarms.Helpers.Global;
import com.teldetro.weatheralarms.Helpers.UtilHelpers;
import com.teldetro.weatheralarms.Interfaces.ApiInterface;
import com.teldetro.weatheralarms.Models.RequestModels.AddLocationAlarmRequestModel;
import com.teldetro.weatheralarms.Models.RequestModels.MeasurementTypeRequestModel;
import com.teldetro.weatheralarms.Models.ResponseModels.AddLocationAlarmResponseModel;
import com.teldetro.weatheralarms.Models.ResponseModels.MeasureTypeResponseModel;
import com.teldetro.weatheralarms.R;

import java.io.IOException;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Units, notification switches and times, the about, terms and privacy pages and the version.
 * Units and alarms are read from the API when the screen opens and saved on every change.
 */
public class SettingsActivity extends AppCompatActivity {

    /**
     * Bound by ButterKnife.bind in onCreate and null until then.
     */
    @BindView(R.id.imageViewSettingsBack)
    ImageView imageViewBack;
    @BindView(R.id.switchCompatSettingDailyNotifications)
    SwitchCompat switchCompatDailyNotifications;
    @BindView(R.id.switchCompatSettingInstantNotifications)
    SwitchCompat switchCompatInstantNotifications;
    @BindView(R.id.textViewSettingsMorning)
    TextView textViewMorning;
    @BindView(R.id.textViewSettingsMidnight)
    TextView textViewMidnight;
    @BindView(R.id.toggleButtonSettingsCelcius)
    Button toggleButtonCelcius;
    @BindView(R.id.toggleButtonSettingsFahrenheit)
    Button toggleButtonFahrenheit;
    @BindView(R.id.linearLayoutSettingsAboutUs)
    LinearLayout linearLayoutAboutUs;
    @BindView(R.id.linearLayoutSettingsTerms)
    LinearLayout linearLayoutTerms;
    @BindView(R.id.linearLayoutSettingsPrivacy)
    LinearLayout linearLayoutPrivacy;
    @BindView(R.id.textViewSettingsVersionNumber)
    TextView textViewVersionNumber;
    @BindView(R.id.linearLayoutSettingsNotifications)
    LinearLayout linearLayoutNotifications;
    @BindView(R.id.linearLayoutSettingMorning)
    LinearLayout linearLayoutMorning;
    @BindView(R.id.linearLayoutSettingEvening)
    LinearLayout linearLayoutEvening;

    /**
     * Built once in onCreate and shared by every request and page of this screen.
     */
    ApiInterface apiInterface;
    public CShowProgress cShowProgress;

    /**
     * Saves the alarms whenever either switch is turned by the user. It is attached only after the
     * saved values have been shown, so showing them sends nothing.
     */
    private CompoundButton.OnCheckedChangeListener switchListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            saveAlarms();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Must follow setContentView, since binding looks the ids up in the inflated layout.
        ButterKnife.bind(this);

        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        apiInterface = new Retrofit.Builder()
                .client(UtilHelpers.getInstance().getClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(BaseApplication.BASE_URL).build()
                .create(ApiInterface.class);
        cShowProgress = CShowProgress.getInstance();

        // The build's version name, shown as given.
        textViewVersionNumber.setText(BuildConfig.VERSION_NAME);

        // Both requests run at once; only getAlarms shows the progress indicator.
        getMeasurementType();
        getAlarms();
    }

    /**
     * One handler for the back arrow, the two unit buttons and the three page rows, told apart by
     * view id.
     */
    @OnClick({R.id.imageViewSettingsBack, R.id.toggleButtonSettingsCelcius, R.id.toggleButtonSettingsFahrenheit, R.id.linearLayoutSettingsAboutUs, R.id.linearLayoutSettingsTerms, R.id.linearLayoutSettingsPrivacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewSettingsBack:
                finish();
                break;
            case R.id.toggleButtonSettingsCelcius:
                // The unit goes as "C" or "F"; the buttons change only when the answer comes back
                // through showMeasurementType.
                setMeasurementType("C");
                break;
            case R.id.toggleButtonSettingsFahrenheit:
                setMeasurementType("F");
                break;
            case R.id.linearLayoutSettingsAboutUs:
                // The page is asked for in the device's language code, for example "en" for an
                // English locale.
                showPage(apiInterface.postAbout(Locale.getDefault().getLanguage()));
                break;
            case R.id.linearLayoutSettingsTerms:
                showPage(apiInterface.postTerms(Locale.getDefault().getLanguage()));
                break;
            case R.id.linearLayoutSettingsPrivacy:
                showPage(apiInterface.postPrivacy(Locale.getDefault().getLanguage()));
                break;
        }
    }

    /**
     * Opens a time picker at the row's time; the picked time, as HH:mm, is shown and saved.
     */
    @OnClick({R.id.linearLayoutSettingMorning, R.id.linearLayoutSettingEvening})
    public void onLinearLayoutClicked(View view) {
        // The tapped row decides which time is edited; the view is final so the picker's listener
        // can write to it.
        final TextView textView = view.getId() == R.id.linearLayoutSettingMorning ? textViewMorning : textViewMidnight;
        // Reads the shown time as HH:mm, so "07:30" gives hour 7 and minute 30. Text that does not
        // split into two parts, such as an empty one before the alarms load, falls back to 08:00.
        String[] time = textView.getText().toString().split(":");
        int hour = 8, minute = 0;
        if (time.length == 2) {
            hour = Integer.parseInt(time[0]);
            minute = Integer.parseInt(time[1]);
        }
        // The last argument opens the picker in 24-hour mode, matching the HH:mm text.
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minuteOfHour) {
                // Locale.US keeps ASCII digits whatever the device language; 7 and 5 become
                // "07:05".
                textView.setText(String.format(Locale.US, "%02d:%02d", hourOfDay, minuteOfHour));
                // Saved only after the text changes, because saveAlarms reads both times from the
                // views.
                saveAlarms();
            }
        }, hour, minute, true).show();
    }

    public void startAnim(final Context context) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cShowProgress.showProgress(context);
            }
        });
    }

    public void stopAnim() {
        cShowProgress.hideProgress();
    }

    /**
     * Marks the button of the unit the API answered.
     */
    private void showMeasurementType(String type) {
        // equals is called on the literal, so a null or unknown type clears both buttons instead
        // of throwing.
        toggleButtonCelcius.setSelected("C".equals(type));
        toggleButtonFahrenheit.setSelected("F".equals(type));
    }

    public void getMeasurementType() {
        MeasurementTypeRequestModel requestModel = new MeasurementTypeRequestModel();
        requestModel.setToken(Global.token);
        // Shares measurementCallback with setMeasurementType, so that callback's stopAnim runs for
        // this call too.
        apiInterface.getMeasurementTypeJson(requestModel).enqueue(measurementCallback);
    }

    public void setMeasurementType(String type) {
        startAnim(this);
        MeasurementTypeRequestModel requestModel = new MeasurementTypeRequestModel();
        requestModel.setToken(Global.token);
        requestModel.setType(type);
        apiInterface.setMeasurementTypeJson(requestModel).enqueue(measurementCallback);
    }

    /**
     * A field initializer, so it exists before onCreate calls getMeasurementType. Each call it
     * serves answers with the unit the API now keeps, and a 200 status marks that unit.
     */
    private Callback<MeasureTypeResponseModel> measurementCallback = new Callback<MeasureTypeResponseModel>() {
        @Override
        public void onResponse(Call<MeasureTypeResponseModel> call, Response<MeasureTypeResponseModel> response) {
            stopAnim();
            if (response.body() != null && response.body().getMeta() != null) {
                if (response.body().getMeta().getHttpStatusCode().equals("200")) {
                    showMeasurementType(response.body().getType());
                } else {
                    Global.custoAlert(getSupportFragmentManager(), response.body().getMeta().getErrorMessage());
                }
            } else {
                Global.custoAlert(getSupportFragmentManager(), getString(R.string.error_defaultType_message));
            }
        }

        @Override
        public void onFailure(Call<MeasureTypeResponseModel> call, Throwable t) {
            stopAnim();
            Global.custoAlert(getSupportFragmentManager(), getString(R.string.error_defaultType_message));
        }
    };

    public void getAlarms() {
        // alarmCallback hides this indicator on every path.
        startAnim(this);
        AddLocationAlarmRequestModel requestModel = new AddLocationAlarmRequestModel();
        requestModel.setToken(Global.token);
        apiInterface.getLocationAlarmJson(requestModel).enqueue(alarmCallback);
    }

    /**
     * Sends both times and both switches as they are shown; statuses go as "1" and "0".
     */
    public void saveAlarms() {
        startAnim(this);
        AddLocationAlarmRequestModel requestModel = new AddLocationAlarmRequestModel();
        requestModel.setToken(Global.token);
        // Times go as the text shown, normally HH:mm from the API answer or from the picker.
        requestModel.setTimeFirst(textViewMorning.getText().toString());
        requestModel.setTimeSecond(textViewMidnight.getText().toString());
        requestModel.setStatusDaily(switchCompatDailyNotifications.isChecked() ? "1" : "0");
        requestModel.setStatusAlert(switchCompatInstantNotifications.isChecked() ? "1" : "0");
        apiInterface.addLocationAlarmJson(requestModel).enqueue(alarmCallback);
    }

    /**
     * Both calls answer the alarms as the API keeps them, and the screen shows that answer.
     */
    private Callback<AddLocationAlarmResponseModel> alarmCallback = new Callback<AddLocationAlarmResponseModel>() {
        @Override
        public void onResponse(Call<AddLocationAlarmResponseModel> call, Response<AddLocationAlarmResponseModel> response) {
            stopAnim();
            if (response.body() != null && response.body().getMeta() != null) {
                if (response.body().getMeta().getHttpStatusCode().equals("200")) {
                    // The listeners come off first because setChecked fires onCheckedChanged; left
                    // on, showing the answer would call saveAlarms, whose answer would come back
                    // here and save again.
                    switchCompatDailyNotifications.setOnCheckedChangeListener(null);
                    switchCompatInstantNotifications.setOnCheckedChangeListener(null);
                    textViewMorning.setText(response.body().getTimeFirst());
                    textViewMidnight.setText(response.body().getTimeSecond());
                    switchCompatDailyNotifications.setChecked("1".equals(response.body().getStatusDaily()));
                    switchCompatInstantNotifications.setChecked("1".equals(response.body().getStatusAlert()));
                    // Attached only now, so from here on only changes made by the user cause a
                    // save.
                    switchCompatDailyNotifications.setOnCheckedChangeListener(switchListener);
                    switchCompatInstantNotifications.setOnCheckedChangeListener(switchListener);
                } else {
                    // A non-200 answer leaves the shown values as they were and shows the server's
                    // message.
                    Global.custoAlert(getSupportFragmentManager(), response.body().getMeta().getErrorMessage());
                }
            } else {
                Global.custoAlert(getSupportFragmentManager(), getString(R.string.error_defaultType_message));
            }
        }

        @Override
        public void onFailure(Call<AddLocationAlarmResponseModel> call, Throwable t) {
            stopAnim();
            Global.custoAlert(getSupportFragmentManager(), getString(R.string.error_defaultType_message));
        }
    };

    /**
     * Loads an about, terms or privacy page and shows its text in a dialog.
     */
    private void showPage(Call<ResponseBody> call) {
        startAnim(this);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                stopAnim();
                // Stays null when the answer is not 2xx, has no body, or its body cannot be read;
                // all three cases end in the default error.
                String page = null;
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        // string() reads the whole body at once and may be called only once per
                        // body.
                        page = response.body().string();
                    } catch (IOException e) {
                        Log.i("SettingsPage:", e.toString());
                    }
                }
                if (page == null) {
                    Global.custoAlert(getSupportFragmentManager(), getString(R.string.error_defaultType_message));
                    return;
                }
                // SettingsActivity.this is the context because this, inside the callback, is the
                // callback; Html.fromHtml turns the page's tags into styled text.
                new AlertDialog.Builder(SettingsActivity.this)
                        .setMessage(Html.fromHtml(page))
                        .setPositiveButton(R.string.intro_okbutton, null)
                        .show();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                stopAnim();
                Global.custoAlert(getSupportFragmentManager(), getString(R.string.error_defaultType_message));
            }
        });
    }
}
