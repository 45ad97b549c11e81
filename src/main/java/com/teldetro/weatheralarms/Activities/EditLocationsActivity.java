/*
 * Lists the user's saved locations, deletes one after a confirmation dialog, and opens
 * AddLocationActivity to add one. onResume reloads the list from the server; a confirmed delete
 * posts the location id and then reloads. showProgress and hideProgress bracket each request by
 * showing or hiding the overlay and setting postLock and shouldAllowBack. While a request is
 * pending, these flags block reloads, delete taps and the back key. Leaving through the back key
 * or the back text returns RESULT_OK with the current list and a flag telling whether a delete
 * took place. Each successful load or delete also copies the list into
 * BaseApplication.locationsModel.
 */
package com.teldetro.weatheralarms.Activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.teldetro.weatheralarms.Adapters.EditLocationsAdapter;
import com.teldetro.weatheralarms.Base.BaseApplication;
import com.teldetro.weatheralarms.CustomViews.CShowProgress;
import com.teldetro.weatheralarms.Helpers.Global;
import com.teldetro.weatheralarms.Helpers.SwipeHelper;
import com.teldetro.weatheralarms.Helpers.UtilHelpers;
import com.teldetro.weatheralarms.Interfaces.ApiInterface;
import com.teldetro.weatheralarms.Interfaces.EditLocationsDeleteClickInterface;
import com.teldetro.weatheralarms.Models.GenericModels.LocationsModel;
import com.teldetro.weatheralarms.Models.RequestModels.DeleteUserLocationRequestModel;
import com.teldetro.weatheralarms.Models.RequestModels.GetUserLocationsRequestModel;
import com.teldetro.weatheralarms.Models.ResponseModels.DeleteUserLocationResponseModel;
import com.teldetro.weatheralarms.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Passes itself to EditLocationsAdapter as the EditLocationsDeleteClickInterface; click(int)
 * receives the row positions.
 */
public class EditLocationsActivity extends AppCompatActivity implements EditLocationsDeleteClickInterface {

    @BindView(R.id.textViewEditLocationsBack)
    TextView textViewBack;
    @BindView(R.id.imageViewEditLocationAdd)
    ImageView imageViewAdd;
    @BindView(R.id.recyclerViewEditLocations)
    RecyclerView recyclerViewLocations;
    RecyclerView.LayoutManager manager;
    EditLocationsAdapter adapter;
    private ApiInterface apiInterface;
    private String token;
    /**
     * Set to the text true once a delete succeeds, and it selects which extra key the result uses.
     * It starts empty, so a session with no delete returns the key added with an empty value.
     */
    private String isAdded = "";
    /**
     * locationsModel is the list given to the adapter, so click positions index into it; it stays
     * null until a load returns at least one row.
     */
    ArrayList<LocationsModel> locationsModel, deletedLocationsModel;
    /**
     * False while a request is pending; onBackPressed ignores the back key then.
     */
    private boolean shouldAllowBack = true;
    /**
     * True while a request is pending; onResume and click skip their work while it is set.
     */
    public boolean postLock = false;
    public CShowProgress cShowProgress;
    SwipeHelper swipeHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_locations);
        ButterKnife.bind(this);

        cShowProgress = CShowProgress.getInstance();

        // Lenient mode lets Gson accept loosely formed JSON instead of failing the call.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        apiInterface = new Retrofit.Builder()
                .client(UtilHelpers.getInstance().getClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(BaseApplication.BASE_URL).build()
                .create(ApiInterface.class);

        // Replaced by a fresh manager each time a non-empty list loads.
        manager = new LinearLayoutManager(this);
        recyclerViewLocations.setLayoutManager(manager);

        SharedPreferences sp = getSharedPreferences("tokenXml", Context.MODE_PRIVATE);
        // Empty string when no token was saved; it is sent as is, and the server's meta status
        // decides the result.
        token = sp.getString("token", "");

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
     * Runs on first start and on return from AddLocationActivity, so a newly added location
     * appears. It is skipped while a request is pending so loads do not overlap.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!postLock) {
            getUserLocations();
        }
    }

    /**
     * Both branches return RESULT_OK with the current locations and differ only in the extra key.
     * After a delete the key is editTextValue with the value true; otherwise it is added with
     * isAdded's value, which is empty by default.
     */
    @Override
    public void onBackPressed() {
        if (!shouldAllowBack) {
            return;
        }
        if (isAdded.equals("true")) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("editTextValue", isAdded);
            resultIntent.putExtra("locations", locationsModel);
            setResult(RESULT_OK, resultIntent);
            finish();
        } else {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("added", isAdded);
            resultIntent.putExtra("locations", locationsModel);
            setResult(RESULT_OK, resultIntent);
            finish();
        }

        super.onBackPressed();

    }

    /**
     * The back text builds the same result as the back key but is not held by shouldAllowBack. The
     * add image starts AddLocationActivity without asking for a result; the reload happens in
     * onResume.
     */
    @OnClick({R.id.textViewEditLocationsBack, R.id.imageViewEditLocationAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textViewEditLocationsBack:

                if (isAdded.equals("true")) {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("editTextValue", isAdded);
                    resultIntent.putExtra("locations", locationsModel);
                    setResult(RESULT_OK, resultIntent);
                    finish();
                } else {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("added", isAdded);
                    resultIntent.putExtra("locations", locationsModel);
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }

                break;
            case R.id.imageViewEditLocationAdd:
                Intent intent = new Intent(this, AddLocationActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Fetches the list with the token. An empty list hides the RecyclerView. A non-empty list
     * replaces locationsModel, copies it to BaseApplication and sets a new manager and adapter.
     */
    private void getUserLocations() {
        setSwipe();
        showProgress();
        GetUserLocationsRequestModel getUserLocationsRequestModel = new GetUserLocationsRequestModel();
        getUserLocationsRequestModel.setToken(token);

        apiInterface.getUserLocationsJson(getUserLocationsRequestModel).enqueue(new Callback<DeleteUserLocationResponseModel>() {
            @Override
            public void onResponse(Call<DeleteUserLocationResponseModel> call, Response<DeleteUserLocationResponseModel> response) {

                // A null body or meta leaves nothing to read, so the default message is shown and
                // the locks are released.
                if (response.body() == null ||
                        response.body().getMeta() == null) {

                    Global.custoAlert(getSupportFragmentManager(), getString(R.string.error_defaultType_message));
                    hideProgress();
                    return;
                }

                // Only the exact status text 200 counts as success; any other value shows the
                // server's error message.
                if (!response.body().getMeta().getHttpStatusCode().equals("200")) {
                    Global.custoAlert(getSupportFragmentManager(), response.body().getMeta().getErrorMessage());
                    hideProgress();
                    return;
                } else {

                    if (response.body().getMeta().getHttpStatusCode().equals("200")) {

                        if (response.body().getLocations().size() < 1) {
                            recyclerViewLocations.setVisibility(View.GONE);
                        } else {
                            recyclerViewLocations.setVisibility(View.VISIBLE);
                            locationsModel = response.body().getLocations();
                            // A new ArrayList, so the app-wide list is a separate object from the
                            // adapter's list.
                            BaseApplication.locationsModel = new ArrayList<>(locationsModel);
                            adapter = new EditLocationsAdapter(EditLocationsActivity.this, locationsModel, EditLocationsActivity.this);
                            manager = new LinearLayoutManager(EditLocationsActivity.this);
                            recyclerViewLocations.setLayoutManager(manager);
                            recyclerViewLocations.setAdapter(null);
                            recyclerViewLocations.setAdapter(adapter);
                        }

                    } else {
                        Global.custoAlert(getSupportFragmentManager(), response.body().getMeta().getErrorMessage());
                    }
                    // Locks are released only after the list and adapter are in place.
                    hideProgress();
                }
            }

            @Override
            public void onFailure(Call<DeleteUserLocationResponseModel> call, Throwable t) {
                // A network failure releases the locks and shows the default message.
                hideProgress();
                Global.custoAlert(getSupportFragmentManager(), getString(R.string.error_defaultType_message));
            }
        });

    }


    private void setSwipe() {
    }


    /**
     * Shows the location name in a dialog that the back key or an outside tap cannot dismiss. Only
     * the positive button calls delete; the negative button just closes the dialog.
     */
    private void deleteUserLocations(final String locationId, final String locationName) {

        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setMessage(locationName);
        builder1.setCancelable(false);
        builder1.setPositiveButton(
                R.string.editLocations_deleteRow,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        delete(locationId);


                    }
                });

        builder1.setNegativeButton(
                R.string.error_dissmiss,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        AlertDialog alert11 = builder1.create();
        alert11.show();

    }

    /**
     * Posts the token and location id. On a 200 status it sets isAdded, adopts the returned
     * locations and mirrors them into BaseApplication, then reloads through getUserLocations.
     */
    private void delete(String locationId) {
        showProgress();
        DeleteUserLocationRequestModel deleteUserLocationRequestModel = new DeleteUserLocationRequestModel();
        deleteUserLocationRequestModel.setToken(token);
        deleteUserLocationRequestModel.setLocationId(locationId);

        apiInterface.deleteUserLocationJson(deleteUserLocationRequestModel).enqueue(new Callback<DeleteUserLocationResponseModel>() {
            @Override
            public void onResponse(Call<DeleteUserLocationResponseModel> call, Response<DeleteUserLocationResponseModel> response) {

                if (response.body() == null ||
                        response.body().getMeta() == null) {

                    Global.custoAlert(getSupportFragmentManager(), getString(R.string.error_defaultType_message));
                    hideProgress();
                    return;
                }

                if (!response.body().getMeta().getHttpStatusCode().equals("200")) {
                    Global.custoAlert(getSupportFragmentManager(), response.body().getMeta().getErrorMessage());
                    hideProgress();
                    return;
                } else {

                    if (response.body().getMeta().getHttpStatusCode().equals("200")) {
                        //mark the location list as changed
                        isAdded = "true";
                        // The delete response carries the remaining locations, which replace the
                        // local list before the reload redraws it.
                        locationsModel = response.body().getLocations();
                        BaseApplication.locationsModel = new ArrayList<>(locationsModel);
                    } else {
                        Global.custoAlert(getSupportFragmentManager(), response.body().getMeta().getErrorMessage());
                    }
                    // hideProgress clears postLock just before the check, so the reload below runs
                    // after every successful delete.
                    hideProgress();
                    if (!postLock) {
                        getUserLocations();
                    }
                }
            }


            @Override
            public void onFailure(Call<DeleteUserLocationResponseModel> call, Throwable t) {
                hideProgress();
                Global.custoAlert(getSupportFragmentManager(), getString(R.string.error_defaultType_message));
            }
        });

    }

    /**
     * Called before each request, and hideProgress runs in every callback branch; a branch that
     * skipped it would leave back and taps blocked.
     */
    private void showProgress() {
        startAnim(this);
        shouldAllowBack = false;
        postLock = true;
    }

    private void hideProgress() {
        stopAnim();
        shouldAllowBack = true;
        postLock = false;
    }


    /**
     * position indexes locationsModel, the list the adapter shows. The tap is ignored while a
     * request is pending, so a second delete cannot start mid-request.
     */
    @Override
    public void click(int position) {
        if (!postLock) {
            deleteUserLocations(locationsModel.get(position).getLocationId(), locationsModel.get(position).getLocationName());
        }
    }




    /**
     * Android calls this only for changes the activity declares it handles. CLEAR_TASK with
     * NEW_TASK discards the task, so the splash screen starts a fresh stack, and finish ends this
     * screen.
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
