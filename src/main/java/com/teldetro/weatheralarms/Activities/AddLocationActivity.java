/*
 * Lets the user search for a place as they type, then either registers the chosen place with the
 * server or hands it back to the screen that launched this one. onCreate reads the optional "from"
 * extra, builds a Retrofit client and loads the stored token. Each text change then fires an
 * autocomplete request, and its callback rebuilds three parallel lists (labels, primary ids,
 * Google place ids) and shows the labels in the list view. A tap reads the same index from those
 * lists: with no "from" extra it saves the place through setUserLocation, otherwise it returns a
 * description and id as the activity result. showProgress and hideProgress pair a loading overlay
 * with a flag that blocks the back button while a save is pending.
 */
package com.teldetro.weatheralarms.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.teldetro.weatheralarms.Base.BaseApplication;
import com.teldetro.weatheralarms.CustomViews.CShowProgress;
import com.teldetro.weatheralarms.Helpers.Global;
import com.teldetro.weatheralarms.Helpers.UtilHelpers;
import com.teldetro.weatheralarms.Interfaces.ApiInterface;
import com.teldetro.weatheralarms.Models.RequestModels.AddUserLocationRequestModel;
import com.teldetro.weatheralarms.Models.RequestModels.AutoCompleteRequestModel;
import com.teldetro.weatheralarms.Models.ResponseModels.AddUserLocationResponseModel;
import com.teldetro.weatheralarms.Models.ResponseModels.AutoCompleteResponseModel;
import com.teldetro.weatheralarms.R;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AddLocationActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Cleared by showProgress and set again by hideProgress; while false, onBackPressed returns
     * without doing anything.
     */
    private boolean shouldAllowBack = true;
    /**
     * Becomes "true" only after the server confirms a save; until then the empty string is what
     * back and cancel pass to the caller.
     */
    private String isAdded="";

    /**
     * Parallel lists indexed by list-view position: entry i of each describes row i, so they are
     * always replaced together and filled in the same order.
     */
    ArrayList<String> locationModel;
    ArrayList<String> locationIdModel;
    ArrayList<String> locationGoogleModel;

   /**
    * Null when the launching intent has no "from" extra, which selects add-and-save mode in the
    * text watcher, back, cancel and item click; any value, even empty, selects pick-and-return
    * mode.
    */
   String from ="";

    @BindView(R.id.editTextAddLocationSearch)
    EditText editTextSearch;
    @BindView(R.id.textViewAddLocationCancel)
    TextView textViewCancel;
    @BindView(R.id.listViewAddLocation)
    ListView listView;

    public CShowProgress cShowProgress;
    /**
     * Keeps startAnim from showing the overlay a second time until stopAnim releases it.
     */
    boolean loadingLock = false;
    ApiInterface apiInterface;
    String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_location);
        ButterKnife.bind(this);
        Intent i=getIntent();
        if(i.hasExtra("from")){
            from=i.getStringExtra("from");
        }
        else
        {
            from=null;
        }
        cShowProgress = CShowProgress.getInstance();
        // Lenient parsing lets Gson accept server JSON that strict mode would reject.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(logging);
        // Requests go through the client from UtilHelpers to BaseApplication.BASE_URL.
        Retrofit retrofit = new Retrofit.Builder()
                .client(UtilHelpers.getInstance().getClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(BaseApplication.BASE_URL)
                .build();
        apiInterface = retrofit.create(ApiInterface.class);
        // The token comes back as an empty string when none is stored, and that value is still
        // sent with every request below.
        SharedPreferences preferences = getSharedPreferences("tokenXml", MODE_PRIVATE);
        token = preferences.getString("token", "");
        listView.setOnItemClickListener(this);
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every edit, including one that empties the field, sends a request with the whole
            // current text; callbacks run as responses arrive and each replaces the list, so the
            // last response to arrive decides what is shown.
            @Override
            public void afterTextChanged(Editable s) {
                if(from==null){
                    getSearch(editTextSearch.getText().toString());
                }else{
                    getSearchforPhoto(editTextSearch.getText().toString());
                }

            }
        });
    }

    /**
     * Posts to the UI thread so it can be called from any thread; the lock check runs there, so
     * repeated calls show one overlay.
     */
    public void startAnim(final Context context) {
        AddLocationActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!loadingLock) {
                    loadingLock = true;
                    cShowProgress.showProgress(context);
                }
            }
        });
    }

    public void stopAnim() {
        loadingLock = false;
        cShowProgress.hideProgress();
    }

    /**
     * Ignored while a save is pending; in add mode the caller gets RESULT_OK with isAdded under
     * the "added" key.
     */
    @Override
    public void onBackPressed() {
        if (!shouldAllowBack)
            return;
        if(from==null){
        Intent intent=new Intent();
        intent.putExtra("added",isAdded);
        setResult(RESULT_OK,intent);}
        super.onBackPressed();
        finish();
    }

    /**
     * In add mode isAdded is returned under "editTextValue", the key setUserLocation also uses; in
     * pick mode no result is set, so the caller receives the default cancelled result.
     */
    @OnClick(R.id.textViewAddLocationCancel)
    public void onViewClicked() {
        if(from==null) {
            Intent intent = new Intent();
            intent.putExtra("editTextValue", isAdded);
            setResult(RESULT_OK, intent);
        }
        finish();
    }


    /**
     * Add-mode search through autoCompleteJson, storing getAccu_place_id values as the primary
     * ids.
     */
    public void getSearch(String s){
        AutoCompleteRequestModel autoCompleteRequestModel=new AutoCompleteRequestModel();
        autoCompleteRequestModel.setToken(token);
        autoCompleteRequestModel.setQ(s);
        Call<AutoCompleteResponseModel> responseModelCall=apiInterface.autoCompleteJson(autoCompleteRequestModel);
        responseModelCall.enqueue(new Callback<AutoCompleteResponseModel>() {
            @Override
            public void onResponse(Call<AutoCompleteResponseModel> call, Response<AutoCompleteResponseModel> response) {
                // Meta status is a string here; a missing body or meta, or a meta status other
                // than "200", only hides the overlay and leaves the current list as it is.
                if (response.body() != null && response.body().getMeta() != null) {
                    if (response.body().getMeta().getHttpStatusCode().equals("200")) {
                        // With meta "200" the HTTP code must also be 200, 403 or 401; any other
                        // code leaves the list unchanged and shows nothing.
                        if (response.code() == 200 || response.code() == 403 || response.code() == 401) {
                            if (response.body().getMeta().getHttpStatusCode().equals("200")) {
                                // Lists are rebuilt even when data is null, and the list view then
                                // shows the emptied lists.
                                locationModel=new ArrayList<>();
                                locationIdModel =new ArrayList<>();
                                locationGoogleModel =new ArrayList<>();
                                if(response.body().getData()!=null) {
                                    for (int i = 0; i < response.body().getData().size(); i++) {
                                        locationModel.add(response.body().getData().get(i).getDescription());
                                        locationIdModel.add(response.body().getData().get(i).getAccu_place_id());
                                        locationGoogleModel.add(response.body().getData().get(i).getGoogle_place_id());
                                    }
                                }
                                // The adapter wraps locationModel directly, so row positions match
                                // indexes in all three lists.
                                ArrayAdapter<String> itemsAdapter = new ArrayAdapter<String>(AddLocationActivity.this, android.R.layout.simple_list_item_1, locationModel);
                                listView.setAdapter(itemsAdapter);
                            } else {
                                Global.custoAlert(getSupportFragmentManager(), response.body().getMeta().getErrorMessage());
                            }
                            Log.i("","");
                        }
                    }else
                    {
                        hideProgress();
                    }
                }else
                {
                    hideProgress();
                }
            }

            @Override
            public void onFailure(Call<AutoCompleteResponseModel> call, Throwable t) {
                Log.i("","");
                // A network or parsing failure shows the generic error message and keeps the
                // previous list.
                Global.custoAlert(getSupportFragmentManager(), getString(R.string.error_defaultType_message));
            }
        });
    }

    /**
     * Pick-mode search through getInnerAutocomplete, storing getId values as primary ids; only
     * HTTP 200 or 403 are accepted here.
     */
    public void getSearchforPhoto(String s) {
        AutoCompleteRequestModel autoCompleteRequestModel=new AutoCompleteRequestModel();
        autoCompleteRequestModel.setToken(token);
        autoCompleteRequestModel.setQ(s);
        Call<AutoCompleteResponseModel> autoCompleteResponseModelCall=apiInterface.getInnerAutocomplete(autoCompleteRequestModel);
        autoCompleteResponseModelCall.enqueue(new Callback<AutoCompleteResponseModel>() {
            @Override
            public void onResponse(Call<AutoCompleteResponseModel> call, Response<AutoCompleteResponseModel> response) {
                if (response.body() != null && response.body().getMeta() != null) {
                    if (response.body().getMeta().getHttpStatusCode().equals("200")) {
                        if (response.code() == 200 || response.code() == 403) {
                            if (response.body().getMeta().getHttpStatusCode().equals("200")) {
                                // Unlike getSearch, a null data field keeps the previous lists and
                                // adapter instead of clearing them.
                                if(response.body().getData()!=null) {
                                    locationModel=new ArrayList<>();
                                    locationIdModel =new ArrayList<>();
                                    locationGoogleModel =new ArrayList<>();
                                    for (int i = 0; i < response.body().getData().size(); i++) {
                                        locationModel.add(response.body().getData().get(i).getDescription());
                                        locationIdModel.add(response.body().getData().get(i).getId());
                                        locationGoogleModel.add(response.body().getData().get(i).getGoogle_place_id());
                                    }
                                    ArrayAdapter<String> itemsAdapter = new ArrayAdapter<String>(AddLocationActivity.this, android.R.layout.simple_list_item_1, locationModel);
                                    listView.setAdapter(itemsAdapter);
                                }
                            } else {
                                Global.custoAlert(getSupportFragmentManager(), response.body().getMeta().getErrorMessage());
                            }
                        }
                    }else
                    {
                        // A meta status other than "200" shows the server's own error message
                        // before hiding the overlay.
                        Global.custoAlert(getSupportFragmentManager(), response.body().getMeta().getErrorMessage());
                        hideProgress();
                    }
                }else
                {
                    Global.custoAlert(getSupportFragmentManager(), getString(R.string.error_defaultType_message));
                    hideProgress();
                }
            }

            @Override
            public void onFailure(Call<AutoCompleteResponseModel> call, Throwable t) {
                Log.i("","");
                Global.custoAlert(getSupportFragmentManager(), getString(R.string.error_defaultType_message));
            }
        });
    }

    /**
     * A null primary id falls back to the Google place id. Example: if row 2 has
     * locationIdModel[2] null and locationGoogleModel[2] "g", add mode calls setUserLocation("g",
     * "") and pick mode returns id "g". Rows exist only after an adapter was set, and the lists
     * are assigned before it, so they are non-null here.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(from==null){
            if(locationIdModel.get(position)!=null){
                setUserLocation("",locationIdModel.get(position));
            }else
            {
                setUserLocation(locationGoogleModel.get(position),"");
            }

        }else
        {
            // Pick mode returns the row's description and whichever id it has, then closes without
            // contacting the server.
            Intent intent=new Intent();
            if(locationIdModel.get(position)!=null) {
                intent.putExtra("description", locationModel.get(position));
                intent.putExtra("id", locationIdModel.get(position));
            }else
            {
                intent.putExtra("description", locationModel.get(position));
                intent.putExtra("id", locationGoogleModel.get(position));
            }
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    /**
     * Sends exactly one id: aId when it is non-empty, otherwise gId; aId must not be null because
     * equals is called on it. Back stays blocked from showProgress until a callback calls
     * hideProgress.
     */
    public void setUserLocation(String gId,String aId){
        showProgress();
        final AddUserLocationRequestModel addUserLocationRequestModel=new AddUserLocationRequestModel();
        if(aId.equals("")) {
            addUserLocationRequestModel.setGooglePlaceId(gId);
        }else
        {
            addUserLocationRequestModel.setAccuPlaceId(aId);
        }
        addUserLocationRequestModel.setToken(token);

        Call<AddUserLocationResponseModel> addUserLocationResponseModelCall=
                apiInterface.addUserLocationJson(addUserLocationRequestModel);
        addUserLocationResponseModelCall.enqueue(new Callback<AddUserLocationResponseModel>() {
            @Override
            public void onResponse(Call<AddUserLocationResponseModel> call, Response<AddUserLocationResponseModel> response) {
                if (response.body() != null && response.body().getMeta() != null) {
                    // Here meta status is compared as a number, unlike the string comparison in
                    // the search callbacks.
                    if (response.body().getMeta().getHttpStatusCode() == 200) {
                        // HTTP 200, 201 or 403 are accepted with meta 200; any other code skips
                        // the save result but still hides the overlay below.
                        if (response.code() == 200 || response.code() == 403 || response.code() == 201) {
                            if (response.body().getMeta().getHttpStatusCode() == 200) {
                                // On success the returned locations go both into the result intent
                                // and into the static BaseApplication.locationsModel.
                                isAdded="true";
                                Intent intent=new Intent();
                                intent.putExtra("editTextValue",isAdded);
                                intent.putExtra("locations",response.body().getLocations());
                                BaseApplication.locationsModel=response.body().getLocations();
                                setResult(AddLocationActivity.RESULT_OK,intent);
                                finish();

                            } else {
                                Global.custoAlert(getSupportFragmentManager(), response.body().getMeta().getErrorMessage());

                            }
                        }

                        // Also reached after finish() on success, so the overlay is cleared and
                        // back re-enabled in every path that gets past the meta check.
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
            public void onFailure(Call<AddUserLocationResponseModel> call, Throwable t) {
                Log.i("","");
                // The overlay is hidden before the alert so back works again after a network or
                // parsing failure.
                hideProgress();
                Global.custoAlert(getSupportFragmentManager(), getString(R.string.error_defaultType_message));
            }
        });
    }

    /**
     * Call only paired with hideProgress; otherwise the back button stays disabled.
     */
    private void showProgress() {
        startAnim(this);
        shouldAllowBack = false;

    }

    /**
     * Resets the overlay lock as well, so a later showProgress can display it again.
     */
    private void hideProgress() {
        stopAnim();
        shouldAllowBack = true;
    }
    @Override
    public void onConfigurationChanged(Configuration c) {
        // After the super call, any change handled here throws away the typed text, the results
        // and any pending result; nothing is returned to the caller.
        super.onConfigurationChanged(c);
        // Restart the app from the splash screen in a fresh task
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
