/*
 * Lists the user's uploaded background photos and lets them add a new one from the gallery or the
 * camera. onCreate builds a Retrofit client, reads the saved token, covers the screen with a
 * blocking progress overlay and requests the photo list. The callback shows the list in reversed
 * order or an empty-state layout, and each outcome removes the overlay. Each add option first
 * checks its runtime permission. onActivityResult then encodes the image with UtilHelpers, hands
 * the string to the application object through setBase64Image and opens
 * AddWeatherPhotoInfoActivity. Tapping a listed photo opens the detail screen with that photo's
 * URL.
 */
package com.teldetro.weatheralarms.Activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.teldetro.weatheralarms.Adapters.MyPhotosAdapter;
import com.teldetro.weatheralarms.Base.BaseApplication;
import com.teldetro.weatheralarms.CustomViews.CShowProgress;
import com.teldetro.weatheralarms.Helpers.Global;
import com.teldetro.weatheralarms.Helpers.UtilHelpers;
import com.teldetro.weatheralarms.Interfaces.ApiInterface;
import com.teldetro.weatheralarms.Interfaces.MyPhotosClickInterface;
import com.teldetro.weatheralarms.Models.RequestModels.MyBackgroundsRequestModel;
import com.teldetro.weatheralarms.Models.ResponseModels.MyBackgroundsResponseModel;
import com.teldetro.weatheralarms.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyPhotosActivity extends AppCompatActivity implements MyPhotosClickInterface {

    @BindView(R.id.imageViewMyPhotosBack)
    ImageView imageViewBack;
    @BindView(R.id.toolbarMyPhotos)
    Toolbar toolbar;
    @BindView(R.id.recyclerViewMyPhotos)
    RecyclerView recyclerView;
    @BindView(R.id.linearLayoutMyPhotosTakePhoto)
    LinearLayout linearLayoutTakePhoto;
    @BindView(R.id.linearLayoutMyPhotosFromGallery)
    LinearLayout linearLayoutFromGallery;
    @BindView(R.id.relativeLayoutMyPhotosNoData)
    RelativeLayout relativeLayoutNoData;
    ApiInterface apiInterface;
    LinearLayoutManager manager;
    MyPhotosAdapter adapter;
    private String token;
    public CShowProgress cShowProgress;
    /**
     * False while the progress overlay is up; onBackPressed ignores Back until hideProgress sets
     * it again.
     */
    private boolean shouldAllowBack = true;
    /**
     * Request codes that let onActivityResult tell a gallery pick from a camera capture, so the
     * two values must differ.
     */
    public static final int PICK_IMAGE = 99;
    public static final int CAMERA_REQUEST = 98;

    /**
     * Set only when the camera is launched. It is read back when the camera returns no data
     * intent, and kept in the saved state in case the system recreates this screen meanwhile.
     */
    private String pictureImagePath = "";
    private String isPremium;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_photos);
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            // Restores the capture path in case the screen was recreated while the camera app was
            // in front.
            pictureImagePath = savedInstanceState.getString("pictureImagePath", "");
        }

        SharedPreferences sharedPreferences = getSharedPreferences("premiumXml",  Context.MODE_PRIVATE);
        isPremium = sharedPreferences.getString("isPremium", "");

        cShowProgress = CShowProgress.getInstance();
        // Lenient parsing lets slightly malformed JSON replies parse rather than ending up in
        // onFailure.
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .client(UtilHelpers.getInstance().getClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(BaseApplication.BASE_URL)
                .build();
        apiInterface = retrofit.create(ApiInterface.class);

        SharedPreferences sharedPref = getSharedPreferences("tokenXml", MODE_PRIVATE);
        // An empty string when no token was saved; the request is still sent with it.
        token = sharedPref.getString("token", "");


        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);


        // Shown before getUserImages runs; touches and Back stay blocked until one of its
        // callbacks calls hideProgress.
        showProgress();


        linearLayoutFromGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dexter asks for the storage permission if needed, and the picker opens only once
                // it is granted.
                Dexter.withActivity(MyPhotosActivity.this)
                        .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                intent.setType("image/*");
                                startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE);

                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                                Toast.makeText(MyPhotosActivity.this, getString(R.string.photo_share_permission), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                Log.i("", "");
                            }
                        }).check();
            }
        });

        linearLayoutTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dexter.withActivity(MyPhotosActivity.this)
                        .withPermission(Manifest.permission.CAMERA)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                // Names the file after the current local time to the second, so
                                // two captures in the same second share a path.
                                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                                String imageFileName = timeStamp + ".jpg";
                                File storageDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                                // Stored in the field before the camera starts, so the result
                                // handler can read this file when the camera returns no data.
                                pictureImagePath = storageDirectory.getAbsolutePath() + "/" + imageFileName;

                                File imageFile = new File(pictureImagePath);
                                // The authority, package name plus ".provider", must match a
                                // provider declared in the manifest, or getUriForFile throws
                                // IllegalArgumentException.
                                Uri pictureUri = FileProvider.getUriForFile(MyPhotosActivity.this,
                                        getApplicationContext().getPackageName() + ".provider", imageFile);
                                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, pictureUri);
                                startActivityForResult(intent, CAMERA_REQUEST);

                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                                Toast.makeText(MyPhotosActivity.this, getString(R.string.photo_share_permission), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                Log.i("", "");
                            }
                        }).check();
            }
        });


        getUserImages();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnData) {
        // The gallery branch does not check the result code; a cancelled pick usually arrives with
        // null data and shows the error toast.
        if (requestCode == PICK_IMAGE) {

            if (returnData == null) {
                Toast.makeText(this, R.string.error_defaultType_title, Toast.LENGTH_SHORT).show();
            } else {
                Uri imageUri = returnData.getData();

                try {
                    InputStream imageStream = getContentResolver().openInputStream(imageUri);
                    // The stream is decoded first so a bitmap is on hand when no file path can be
                    // found for a content URI.
                    Bitmap pickedImage = BitmapFactory.decodeStream(imageStream);
                    imageStream.close();
                    String imagePath = "";
                    // Content URIs go through the path helper; any other URI, such as a file URI,
                    // is used by its path directly.
                    if (imageUri.toString().startsWith("content")) {
                        imagePath = AddWeatherPhotoActivity.getRealPathFromUri(MyPhotosActivity.this, imageUri);
                        // A provider with no file path for the image gives null; the image read
                        // from the stream is encoded then.
                        String encoded = imagePath != null ? UtilHelpers.getInstance().encodeImageFile(imagePath, this) : UtilHelpers.getInstance().encodeImage(pickedImage, this);


                        Intent i = new Intent(MyPhotosActivity.this, AddWeatherPhotoInfoActivity.class);
                        BaseApplication.getInstance().setBase64Image(encoded);
                        startActivity(i);


                    } else {
                        imagePath = imageUri.getPath();
                        String encoded = UtilHelpers.getInstance().encodeImageFile(imagePath, this);

                        Intent i = new Intent(MyPhotosActivity.this, AddWeatherPhotoInfoActivity.class);
                        BaseApplication.getInstance().setBase64Image(encoded);
                        startActivity(i);

                    }

                } catch (IOException e) {
                    // Reached when the URI can no longer be opened or the stream fails to close;
                    // the user sees the generic error toast.
                    e.printStackTrace();
                    Toast.makeText(this, R.string.error_defaultType_title, Toast.LENGTH_SHORT).show();
                }
            }


        } else if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {

            // A camera result is handled only with RESULT_OK, so a cancelled capture is ignored.
            // When EXTRA_OUTPUT is given, cameras often return no data intent, and the else branch
            // then reads the file written at pictureImagePath.
            if (returnData != null && returnData.getData() != null) {
                Uri imageUri = returnData.getData();
                try {
                    InputStream imageStream = getContentResolver().openInputStream(imageUri);
                    Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
                    imageStream.close();
                    String encoded = UtilHelpers.getInstance().encodeImage(selectedImage, this);
                    Intent i = new Intent(MyPhotosActivity.this, AddWeatherPhotoInfoActivity.class);
                    BaseApplication.getInstance().setBase64Image(encoded);
                    startActivity(i);

                } catch (IOException e) {
                    // Unlike the gallery branch, a failure here is only logged and no toast is
                    // shown.
                    e.printStackTrace();
                }
            } else {
                File imgFile = new File(pictureImagePath);
                // If the camera wrote no file at the saved path, nothing further happens.
                if (imgFile.exists()) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    String encoded = UtilHelpers.getInstance().encodeImage(myBitmap, this);
                    Intent i = new Intent(MyPhotosActivity.this, AddWeatherPhotoInfoActivity.class);
                    BaseApplication.getInstance().setBase64Image(encoded);
                    startActivity(i);

                }
            }


        }
    }

    @OnClick(R.id.imageViewMyPhotosBack)
    public void onViewClicked() {

        finish();

    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while the photo list is still loading.
        if (!shouldAllowBack) return;
        super.onBackPressed();
        finish();

    }

    ////PROGRESS BAR////
    private void showProgress() {
        // startAnim posts the dialog to the UI thread, so it is also usable from a background
        // thread.
        startAnim(this);
        shouldAllowBack = false;
        // FLAG_NOT_TOUCHABLE makes the window ignore every touch while loading; hideProgress
        // clears the same flag.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    private void hideProgress() {
        stopAnim();
        shouldAllowBack = true;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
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


    public void getUserImages() {

        // Authenticates the list request with the token read in onCreate; all UI changes happen in
        // the callbacks, which Retrofit runs on the main thread on Android.
        MyBackgroundsRequestModel requestModel = new MyBackgroundsRequestModel();
        requestModel.setToken(token);

        Call<MyBackgroundsResponseModel> service = apiInterface.getMyBackgrounds(requestModel);
        service.enqueue(new Callback<MyBackgroundsResponseModel>() {
            @Override
            public void onResponse(Call<MyBackgroundsResponseModel> call, Response<MyBackgroundsResponseModel> response) {
                // Retrofit leaves the body null for non-2xx HTTP replies, so those land here with
                // the generic message, as does a reply without meta.
                if (response.body() == null || response.body().getMeta() == null) {
                    Global.custoAlert(getSupportFragmentManager(), getString(R.string.error_defaultType_message));
                    hideProgress();

                } else if (!response.body().getMeta().getHttpStatusCode().equals("200")) {

                    // The server's own status code is a string; any value other than "200" shows
                    // the server's error message.
                    Global.custoAlert(getSupportFragmentManager(), response.body().getMeta().getErrorMessage());
                    hideProgress();

                } else if (response.body().getMeta().getHttpStatusCode().equals("200")) {


                    if (response.body().getBackgrounds().size() > 0) {
                        relativeLayoutNoData.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // Reverses the response list in place before the adapter gets it, so
                        // server order a, b, c is shown as c, b, a.
                        Collections.reverse(response.body().getBackgrounds());
                        adapter = new MyPhotosAdapter(MyPhotosActivity.this, response.body().getBackgrounds(), MyPhotosActivity.this);
                        recyclerView.setAdapter(adapter);
                    } else {
                        relativeLayoutNoData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }

                    hideProgress();

                } else {
                    Global.custoAlert(getSupportFragmentManager(), response.body().getMeta().getErrorMessage());

                    hideProgress();

                }

            }

            @Override
            public void onFailure(Call<MyBackgroundsResponseModel> call, Throwable t) {
                hideProgress();

                // String.valueOf turns a null exception message into the text "null" for the log.
                Log.i("MyPhotosError:", String.valueOf(t.getMessage()));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the capture path so a recreated activity can still find the photo the camera
        // writes.
        outState.putString("pictureImagePath", pictureImagePath);
    }

    @Override
    public void click(String url, ImageView imageView) {

        // The detail screen reads the photo address from the "url" extra.
        Intent intent = new Intent(MyPhotosActivity.this, MyPhotosPhotoDetailActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // As in the other screens, a handled configuration change restarts the app from the splash
        // screen in a fresh task.
        Intent i = new Intent(this, SplashActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }
}
