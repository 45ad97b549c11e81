/*
 * Builds one Retrofit API on the shared OkHttp client, shows the photo decoded from the Base64
 * string kept in BaseApplication, and starts two requests that fill the day part and weather
 * condition spinners. Each spinner's ids are kept in a list parallel to its texts, so a spinner
 * position indexes its id. sendPhoto reads the place id, the image and the ids at the selected
 * positions. The screen closes only when the API answers status 200.
 */
package com.teldetro.weatheralarms.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.teldetro.weatheralarms.Base.BaseApplication;
import com.teldetro.weatheralarms.CustomViews.CShowProgress;
import com.teldetro.weatheralarms.Helpers.Global;
import com.teldetro.weatheralarms.Helpers.UtilHelpers;
import com.teldetro.weatheralarms.Interfaces.ApiInterface;
import com.teldetro.weatheralarms.MainActivity;
import com.teldetro.weatheralarms.Models.GenericModels.DayPartDataModel;
import com.teldetro.weatheralarms.Models.GenericModels.WeatherConditionsDataModel;
import com.teldetro.weatheralarms.Models.RequestModels.AdOptionsRequestModel;
import com.teldetro.weatheralarms.Models.RequestModels.SendBackgroundRequestModel;
import com.teldetro.weatheralarms.Models.ResponseModels.DayPartResponseModel;
import com.teldetro.weatheralarms.Models.ResponseModels.SendBackgroundResponseModel;
import com.teldetro.weatheralarms.Models.ResponseModels.WeatherConditionsResponseModel;
import com.teldetro.weatheralarms.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Details of a photo being shared: the image handed over through BaseApplication, its place (the
 * local weather place, or one picked in AddLocationActivity), its day part and weather condition.
 * Send uploads it and closes the screen.
 */
public class AddWeatherPhotoInfoActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Matched in onActivityResult to tell the place pick apart from other results; any value works
     * as long as no other request of this activity uses it.
     */
    public static final int REQUEST_CODE_LOCATION = 97;

    ImageView imageViewBack;
    ImageView imageViewPhoto;
    LinearLayout linearLayoutPlace;
    TextView textViewPlace;
    Spinner spinnerDayPart;
    Spinner spinnerCondition;
    Button buttonSend;

    /**
     * Built once in onCreate; every request of this screen goes through it.
     */
    ApiInterface apiInterface;
    public CShowProgress cShowProgress;
    /**
     * Sent as the photo's place; holds the local weather place id until a pick replaces it.
     */
    private String locationId;
    /**
     * Parallel to the day part spinner's texts: item i of the spinner stands for
     * dayPartIds.get(i). Empty until the day part answer arrives.
     */
    private ArrayList<String> dayPartIds = new ArrayList<>();
    /**
     * Same pairing as dayPartIds, for the condition spinner.
     */
    private ArrayList<String> conditionIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_weather_photo_info);
        imageViewBack = findViewById(R.id.imageViewAddWeatherPhotoInfoBack);
        imageViewPhoto = findViewById(R.id.imageViewAddWeatherPhotoInfoPhoto);
        linearLayoutPlace = findViewById(R.id.linearLayoutAddWeatherPhotoInfoPlace);
        textViewPlace = findViewById(R.id.textViewAddWeatherPhotoInfoPlace);
        spinnerDayPart = findViewById(R.id.spinnerAddWeatherPhotoInfoDayPart);
        spinnerCondition = findViewById(R.id.spinnerAddWeatherPhotoInfoCondition);
        buttonSend = findViewById(R.id.buttonAddWeatherPhotoInfoSend);
        imageViewBack.setOnClickListener(this);
        linearLayoutPlace.setOnClickListener(this);
        buttonSend.setOnClickListener(this);

        // Lenient parsing lets Gson accept JSON that strays from the strict grammar instead of
        // failing the call.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        apiInterface = new Retrofit.Builder()
                .client(UtilHelpers.getInstance().getClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(BaseApplication.BASE_URL).build()
                .create(ApiInterface.class);
        cShowProgress = CShowProgress.getInstance();

        // With no stored image the photo view stays empty; sendPhoto reads the same string again,
        // so it must stay set while this screen is open.
        String image = BaseApplication.getInstance().getBase64Image();
        if (image != null) {
            // If the bytes are not an image, decodeByteArray gives null and the view shows
            // nothing.
            byte[] bytes = Base64.decode(image, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            imageViewPhoto.setImageBitmap(bitmap);
        }

        // Default place; locationId and the place text change together, and after this only in
        // onActivityResult.
        locationId = BaseApplication.getInstance().getLocalWeatherLocationId();
        textViewPlace.setText(BaseApplication.getInstance().getLocalWeatherLocationName());

        // Both requests run at once and each fills only its own spinner, so either may answer
        // first.
        getDayParts();
        getWeatherConditions();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageViewAddWeatherPhotoInfoBack:
                finish();
                break;
            case R.id.linearLayoutAddWeatherPhotoInfoPlace:
                // "from" puts AddLocationActivity in pick mode: it hands the place back instead of
                // adding it to the user's locations.
                Intent intent = new Intent(this, AddLocationActivity.class);
                intent.putExtra("from", "photo");
                startActivityForResult(intent, REQUEST_CODE_LOCATION);
                break;
            case R.id.buttonAddWeatherPhotoInfoSend:
                sendPhoto();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the picker gives a result other than RESULT_OK, or no data, and the current
        // place stays.
        if (requestCode == REQUEST_CODE_LOCATION && resultCode == RESULT_OK && data != null) {
            locationId = data.getStringExtra("id");
            textViewPlace.setText(data.getStringExtra("description"));
        }
    }

    /**
     * runOnUiThread lets this be called from any thread; on the main thread it shows the indicator
     * at once.
     */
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
     * Fills the day part list and selects the day part of the local weather.
     */
    public void getDayParts() {
        AdOptionsRequestModel requestModel = new AdOptionsRequestModel();
        requestModel.setToken(Global.token);
        apiInterface.getDayPartText(requestModel).enqueue(new Callback<DayPartResponseModel>() {
            @Override
            public void onResponse(Call<DayPartResponseModel> call, Response<DayPartResponseModel> response) {
                // A missing body or data list leaves the spinner empty, and sendPhoto then sends
                // no day part.
                if (response.body() == null || response.body().getData() == null) {
                    Global.custoAlert(getSupportFragmentManager(), getString(R.string.error_defaultType_message));
                    return;
                }
                ArrayList<String> texts = new ArrayList<>();
                // Cleared before refilling so positions keep matching ids if the list is loaded
                // again.
                dayPartIds.clear();
                for (DayPartDataModel dayPart : response.body().getData()) {
                    dayPartIds.add(dayPart.getId());
                    texts.add(dayPart.getText());
                }
                // indexOf gives -1 when the current day part is not among the ids, and fillSpinner
                // then keeps the first item. Example: ids "1", "2", "3" with current "2" selects
                // position 1.
                fillSpinner(spinnerDayPart, texts, dayPartIds.indexOf(MainActivity.currentDayPart));
            }

            @Override
            public void onFailure(Call<DayPartResponseModel> call, Throwable t) {
                Global.custoAlert(getSupportFragmentManager(), getString(R.string.error_defaultType_message));
            }
        });
    }

    /**
     * Fills the weather condition list and selects the condition of the local weather.
     */
    public void getWeatherConditions() {
        AdOptionsRequestModel requestModel = new AdOptionsRequestModel();
        requestModel.setToken(Global.token);
        apiInterface.getWeatherConditions(requestModel).enqueue(new Callback<WeatherConditionsResponseModel>() {
            @Override
            public void onResponse(Call<WeatherConditionsResponseModel> call, Response<WeatherConditionsResponseModel> response) {
                if (response.body() == null || response.body().getData() == null) {
                    Global.custoAlert(getSupportFragmentManager(), getString(R.string.error_defaultType_message));
                    return;
                }
                ArrayList<String> texts = new ArrayList<>();
                conditionIds.clear();
                for (WeatherConditionsDataModel condition : response.body().getData()) {
                    conditionIds.add(condition.getId());
                    texts.add(condition.getText());
                }
                // Same selection rule as the day parts, matched against the current weather icon
                // value.
                fillSpinner(spinnerCondition, texts, conditionIds.indexOf(MainActivity.currentWeatherIcon));
            }

            @Override
            public void onFailure(Call<WeatherConditionsResponseModel> call, Throwable t) {
                Global.custoAlert(getSupportFragmentManager(), getString(R.string.error_defaultType_message));
            }
        });
    }

    private void fillSpinner(Spinner spinner, ArrayList<String> texts, int selected) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, texts);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // A negative index means no match, so the spinner keeps its default first item.
        if (selected >= 0) {
            spinner.setSelection(selected);
        }
    }

    /**
     * Uploads the photo with its place, day part and condition. Success closes the screen; a
     * refusal shows the server's message.
     */
    public void sendPhoto() {
        // Shown before the request; every branch of both callbacks hides it.
        startAnim(this);
        SendBackgroundRequestModel requestModel = new SendBackgroundRequestModel();
        requestModel.setToken(Global.token);
        requestModel.setLocationId(locationId);
        requestModel.setImage(BaseApplication.getInstance().getBase64Image());
        int dayPart = spinnerDayPart.getSelectedItemPosition();
        // Before the day part list loads, the spinner has no adapter and returns -1, so the check
        // skips the field instead of reading outside the list.
        if (dayPart >= 0 && dayPart < dayPartIds.size()) {
            requestModel.setDayPart(dayPartIds.get(dayPart));
        }
        int condition = spinnerCondition.getSelectedItemPosition();
        if (condition >= 0 && condition < conditionIds.size()) {
            requestModel.setWeatherCode(conditionIds.get(condition));
        }
        apiInterface.postSendBackground(requestModel).enqueue(new Callback<SendBackgroundResponseModel>() {
            @Override
            public void onResponse(Call<SendBackgroundResponseModel> call, Response<SendBackgroundResponseModel> response) {
                stopAnim();
                if (response.body() != null && response.body().getMeta() != null) {
                    // The status comes as text; only "200" counts as success. Any other value
                    // shows the server's error message and leaves the screen open for another try.
                    if (response.body().getMeta().getHttpStatusCode().equals("200")) {
                        finish();
                    } else {
                        Global.custoAlert(getSupportFragmentManager(), response.body().getMeta().getErrorMessage());
                    }
                } else {
                    // No body or no meta, for example an HTTP error answer whose body Retrofit
                    // leaves null, shows the default error.
                    Global.custoAlert(getSupportFragmentManager(), getString(R.string.error_defaultType_message));
                }
            }

            @Override
            public void onFailure(Call<SendBackgroundResponseModel> call, Throwable t) {
                stopAnim();
                Global.custoAlert(getSupportFragmentManager(), getString(R.string.error_defaultType_message));
            }
        });
    }
}
