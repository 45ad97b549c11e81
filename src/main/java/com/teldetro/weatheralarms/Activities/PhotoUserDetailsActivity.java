/*
 * Shows details for one weather photo: the uploader's Instagram nick and picture, the photo itself
 * and its view count. onCreate reads the photo id and nick from the launching Intent, builds the
 * Retrofit ApiInterface, then calls getBackgroundDetail, whose callback fills the views;
 * apiInterface has to exist before that call. One click handler closes the screen, opens the photo
 * upload screen, opens the uploader's Instagram profile or shows a report dialog whose buttons
 * call postReport. A configuration change the activity handles itself restarts the app from
 * SplashActivity.
 */
package com.teldetro.weatheralarms.Activities;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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
import com.squareup.picasso.Picasso;
import com.teldetro.weatheralarms.Base.BaseApplication;
import com.teldetro.weatheralarms.CustomViews.CustomRelativeLayout;
import com.teldetro.weatheralarms.Helpers.Global;
import com.teldetro.weatheralarms.Helpers.UtilHelpers;
import com.teldetro.weatheralarms.Interfaces.ApiInterface;
import com.teldetro.weatheralarms.Models.RequestModels.BackgroundComplaintRequestModel;
import com.teldetro.weatheralarms.Models.RequestModels.BackgroundDetailRequestModel;
import com.teldetro.weatheralarms.Models.ResponseModels.BackgroundCompleteResponseModel;
import com.teldetro.weatheralarms.Models.ResponseModels.BackgroundDetailResponseModel;
import com.teldetro.weatheralarms.R;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PhotoUserDetailsActivity extends AppCompatActivity {
    /**
     * Built in onCreate and shared by getBackgroundDetail and postReport; both fail with a null
     * reference if called before onCreate.
     */
    ApiInterface apiInterface;
    @BindView(R.id.imageViewPhotoUserDetailsClose)
    ImageView imageViewClose;
    @BindView(R.id.textViewPhotoUserDetailsTakenBy)
    TextView textViewTakenBy;
    @BindView(R.id.circleImageViewPhotoUserDetails)
    CircleImageView circleImageView;
    @BindView(R.id.textViewPhotoUserDetailsUsername)
    TextView textViewUsername;
    @BindView(R.id.linearLayoutPhotoUserDetailsFollow)
    LinearLayout linearLayoutFollow;
    @BindView(R.id.textViewPhotoUserDetailsShowCount)
    TextView textViewShowCount;
    @BindView(R.id.linearLayoutPhotoUserDetailsTakePhoto)
    LinearLayout linearLayoutTakePhoto;
    @BindView(R.id.customRelativeLayoutBg)
    CustomRelativeLayout relativeLayoutBg;
    @BindView(R.id.background_image)
    ImageView background_image;
    @BindView(R.id.textViewPhotoUserDetailsReport)
    TextView textViewReport;
    String instagramPic, imageId, instagramNick, backgroundImage;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_user_details);
        ButterKnife.bind(this);


        // A missing extra yields null. imageId becomes the id sent in both the detail and the
        // report requests, and instagramNick builds the profile links.
        Intent intent = getIntent();
        instagramPic = intent.getStringExtra("userImage");
        imageId = intent.getStringExtra("id");
        instagramNick = intent.getStringExtra("nick");
        backgroundImage = intent.getStringExtra("url");

        // The nick from the Intent shows at once; the detail callback later replaces it with the
        // formatted added-by text.
        textViewTakenBy.setText(instagramNick);



        // Lenient parsing lets Gson accept slightly malformed JSON, such as unquoted names, in
        // server responses.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // Uses the shared HTTP client from UtilHelpers and converts request and response models
        // with the lenient Gson above.
        apiInterface = new Retrofit.Builder()
                .client(UtilHelpers.getInstance().getClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(BaseApplication.BASE_URL)
                .build()
                .create(ApiInterface.class);

        SharedPreferences preferences = getSharedPreferences("tokenXml", MODE_PRIVATE);
        token = preferences.getString("token", "");

        getBackgroundDetail();

    }

    @OnClick({R.id.linearLayoutPhotoUserDetailsTakePhoto, R.id.imageViewPhotoUserDetailsClose, R.id.linearLayoutPhotoUserDetailsFollow, R.id.textViewPhotoUserDetailsReport})
    public void onViewClicked(View view) {
        // Each of the four bound views ends here; the view id picks the action.
        switch (view.getId()) {
            case R.id.linearLayoutPhotoUserDetailsTakePhoto:
                // finish only schedules this activity to close, so the startActivity call that
                // follows still launches AddWeatherPhotoActivity.
                finish();
                startActivity(new Intent(PhotoUserDetailsActivity.this, AddWeatherPhotoActivity.class));
                break;
            case R.id.imageViewPhotoUserDetailsClose:
                finish();
                break;
            case R.id.linearLayoutPhotoUserDetailsFollow:
                // The _u/ path together with setPackage targets the Instagram app directly.
                Uri uri = Uri.parse("http://instagram.com/_u/" + instagramNick);

                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                likeIng.setPackage("com.instagram.android");

                try {
                    startActivity(likeIng);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://instagram.com/" + instagramNick)));
                }
                break;
            case R.id.textViewPhotoUserDetailsReport:

                // Last case, so no break is needed.
                showPopup();
        }
    }

    private void showPopup() {

        AlertDialog.Builder build = new AlertDialog.Builder(this);
        build.setMessage(getString(R.string.report_this_photo));

        // Both dialog buttons call postReport and send the same request.
        build.setPositiveButton(R.string.inappropriate_photo, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                postReport();
            }
        });

        build.setNegativeButton(R.string.not_related_to_real_location, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                postReport();
            }
        });

        build.show();

    }

    /**
     * Fetches the photo detail for imageId and fills the views. The call runs asynchronously,
     * and Retrofit delivers the callbacks on the main thread.
     */
    public void getBackgroundDetail() {

        BackgroundDetailRequestModel requsetModel = new BackgroundDetailRequestModel();
        requsetModel.setImage_id(imageId);
        requsetModel.setToken(Global.token);

        apiInterface.getBackgroundDetail(requsetModel).enqueue(new Callback<BackgroundDetailResponseModel>() {
            @Override
            public void onResponse(Call<BackgroundDetailResponseModel> call, Response<BackgroundDetailResponseModel> response) {

                // Retrofit leaves body null for non-2xx HTTP responses, so those responses and any
                // body without meta fall through to the default error alert below.
                if (response.body() != null && response.body().getMeta() != null) {
                    if (response.body().getMeta().getHttpStatusCode().equals("200")) {
                        if (response.body().getMeta().getHttpStatusCode().equals("200")) {

                            // A null or non-numeric view_count throws NumberFormatException inside
                            // this callback.
                            int intViewCount = Integer.parseInt(response.body().getDetail().getView_count());

                            Log.i("asdasdas", String.valueOf(intViewCount));

                            // intViewCount fills both format arguments, so for a count of 5 each
                            // placeholder receives 5.
                            String viewCount = String.format(getString(R.string.viewed_count_times), intViewCount, intViewCount);
                            textViewShowCount.setText(viewCount);
                            textViewTakenBy.setText(getString(R.string.added_by_this_user, response.body().getDetail().getInstagram_nick()));

                            // A height of 0 lets Picasso keep the aspect ratio while scaling the
                            // image to 700 pixels wide.
                            Picasso.get()
                                    .load(response.body().getDetail().getUrl())
                                    .resize(700, 0)
                                    .into(background_image);

                            textViewUsername.setText(response.body().getDetail().getInstagram_nick());

                            Picasso.get().load(response.body().getDetail().getInstagram_image())
                                    .resize(700, 0)
                                    .into(circleImageView);

                        } else {
                            Global.custoAlert(getSupportFragmentManager(), response.body().getMeta().getErrorMessage());
                        }

                    } else {
                        // A parsed response whose meta status is not "200" shows the server's
                        // error message in the app's custom alert.
                        Global.custoAlert(getSupportFragmentManager(), response.body().getMeta().getErrorMessage());
                    }


                } else {
                    Global.custoAlert(getSupportFragmentManager(), getString(R.string.error_defaultType_message));
                }


            }

            @Override
            public void onFailure(Call<BackgroundDetailResponseModel> call, Throwable t) {
                // Network or parsing failures are only logged; the views keep their initial state,
                // with the nick from the Intent in textViewTakenBy.
                Log.i("PhotoUserDetail:", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Sends a complaint for imageId. It closes the screen on any HTTP response, error statuses
     * included.
     */
    public void postReport() {
        BackgroundComplaintRequestModel requestModel = new BackgroundComplaintRequestModel();
        // Only the image id is set on the complaint; no token or report reason is attached.
        requestModel.setImage_id(imageId);

        apiInterface.postReportPhoto(requestModel).enqueue(new Callback<BackgroundCompleteResponseModel>() {
            @Override
            public void onResponse(Call<BackgroundCompleteResponseModel> call, Response<BackgroundCompleteResponseModel> response) {
                finish();
            }

            @Override
            public void onFailure(Call<BackgroundCompleteResponseModel> call, Throwable t) {
                // On failure the screen stays open and nothing is shown to the user.
                Log.i("PhotoReport:", String.valueOf(t.getMessage()));
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Same restart as PermissionActivity: the task is cleared and SplashActivity starts fresh.
        Intent i = new Intent(this, SplashActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }
}
