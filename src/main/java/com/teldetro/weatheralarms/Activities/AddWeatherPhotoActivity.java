/*
 * Lets the user pick a photo, either by taking one with the camera or by choosing one from the
 * gallery, then turns it into a base64 string through UtilHelpers. The string is stored on the
 * BaseApplication instance, and AddWeatherPhotoInfoActivity is opened. Each click first passes
 * through Dexter permission requests: the camera path asks for CAMERA and then
 * WRITE_EXTERNAL_STORAGE, and the gallery path asks for WRITE_EXTERNAL_STORAGE only.
 * cameraPermissionAccepted stores the target file path in pictureImagePath before starting the
 * camera. When the camera returns no data Uri, onActivityResult reads that path back, or scans
 * MediaStore for the newest image that still exists. A file found at pictureImagePath goes through
 * changeImageRotation, which undoes its EXIF rotation before encoding.
 */
package com.teldetro.weatheralarms.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.media.ExifInterface;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaredrummler.android.device.DeviceName;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.teldetro.weatheralarms.Base.BaseApplication;
import com.teldetro.weatheralarms.Fragments.CustomDialogfragment;
import com.teldetro.weatheralarms.Helpers.UtilHelpers;
import com.teldetro.weatheralarms.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Holds no image data itself; the chosen image leaves this screen only as the base64 string set on
 * BaseApplication.
 */
public class AddWeatherPhotoActivity extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate through AddWeatherPhotoActivity_ViewBinding, which
     * writes these fields directly, so they cannot be private.
     */
    @BindView(R.id.toolbarAddWeatherPhoto)
    Toolbar toolbar;
    @BindView(R.id.imageViewAddWeatherPhotoBack)
    ImageView imageViewBack;
    @BindView(R.id.linearLayoutAddWeatherPhotoTakePhoto)
    LinearLayout linearLayoutTakePhoto;
    @BindView(R.id.linearLayoutAddWeatherPhotoFromGallery)
    LinearLayout linearLayoutFromGallery;


    /**
     * Request codes that onActivityResult uses to tell camera results from gallery results; the
     * two values must stay different.
     */
    public static final int CAMERA_REQUEST = 98;
    public static final int PICK_IMAGE = 99;

    /**
     * Set by cameraPermissionAccepted before the camera starts, and read when the camera returns
     * with no data Uri. Kept in the saved state in case the system recreates this screen meanwhile.
     */
    private String pictureImagePath = "";

    /**
     * ButterKnife.bind has to follow setContentView because the binding looks the views up in the
     * inflated layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_weather_photo);
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            // Falls back to an empty path when the saved state has no entry, which makes the later
            // File check in onActivityResult fail and use the MediaStore scan.
            pictureImagePath = savedInstanceState.getString("pictureImagePath", "");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate, or the camera path is lost when the screen
        // is recreated.
        outState.putString("pictureImagePath", pictureImagePath);
    }

    /**
     * A single handler serves all three views; the binding class sends each click here and the
     * view id picks the branch.
     */
    @OnClick({R.id.imageViewAddWeatherPhotoBack, R.id.linearLayoutAddWeatherPhotoTakePhoto, R.id.linearLayoutAddWeatherPhotoFromGallery})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewAddWeatherPhotoBack:
                finish();
                break;
            case R.id.linearLayoutAddWeatherPhotoTakePhoto:
                // Sets the static BaseApplication.premiumActivityLock flag before the permission
                // flow starts; the same happens in the gallery branch.
                BaseApplication.premiumActivityLock = true;
                Dexter.withActivity(this)
                        .withPermission(android.Manifest.permission.CAMERA)
                        .withListener(new PermissionListener() {
                            // Skips the second request when storage is already granted and goes
                            // straight to cameraPermissionAccepted.
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                // The camera writes its output to public storage, so that permission is needed too
                                if (!checkPermissionStorage())
                                    Dexter.withActivity(AddWeatherPhotoActivity.this)
                                            .withPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                            .withListener(new PermissionListener() {
                                                @Override
                                                public void onPermissionGranted(PermissionGrantedResponse response) {
                                                    cameraPermissionAccepted();
                                                }

                                                // Shows the permission message as a dialog; show
                                                // throws IllegalStateException if the fragment
                                                // manager has already saved its state, and a Toast
                                                // then carries the same text.
                                                @Override
                                                public void onPermissionDenied(PermissionDeniedResponse response) {
                                                    try {
                                                        CustomDialogfragment.newInstance(getString(R.string.photo_share_permission), null).show(getSupportFragmentManager(), "CustomDialog");
                                                    } catch (IllegalStateException e) {
                                                        Toast.makeText(AddWeatherPhotoActivity.this, getString(R.string.photo_share_permission), Toast.LENGTH_SHORT).show();
                                                    }
                                                }

                                                // Continues the request without showing any
                                                // rationale, so the system permission prompt is
                                                // shown again.
                                                @Override
                                                public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                                    Log.i("", "");
                                                    token.continuePermissionRequest();
                                                }
                                            }).check();
                                else
                                    cameraPermissionAccepted();
                            }

                            // The same dialog-then-Toast fallback as the inner storage request,
                            // used when the camera permission itself is refused.
                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                                try {
                                    CustomDialogfragment.newInstance(getString(R.string.photo_share_permission), null).show(getSupportFragmentManager(), "CustomDialog");
                                } catch (IllegalStateException e) {
                                    Toast.makeText(AddWeatherPhotoActivity.this, getString(R.string.photo_share_permission), Toast.LENGTH_SHORT).show();
                                }
                            }

                            // Same handling as the inner listener: the request simply continues.
                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                Log.i("", "");
                                token.continuePermissionRequest();
                            }
                        }).check();
                break;
            case R.id.linearLayoutAddWeatherPhotoFromGallery:

                BaseApplication.premiumActivityLock = true;
                Dexter.withActivity(this)
                        .withPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                // Picks from external images; the chooser's result comes back to
                                // onActivityResult under PICK_IMAGE.
                                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                intent.setType("image/*");
                                startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE);
                            }

                            // Refusing storage blocks the gallery path, and the same message is
                            // shown as for the camera path.
                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                                try {
                                    CustomDialogfragment.newInstance(getString(R.string.photo_share_permission), null).show(getSupportFragmentManager(), "CustomDialog");
                                } catch (IllegalStateException e) {
                                    Toast.makeText(AddWeatherPhotoActivity.this, getString(R.string.photo_share_permission), Toast.LENGTH_SHORT).show();
                                }
                            }

                            // Continues the request directly, as in the camera branch.
                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                Log.i("", "");
                                token.continuePermissionRequest();
                            }
                        }).check();

                break;
        }
    }

    /**
     * Tests the storage permission by its literal name, which equals
     * Manifest.permission.WRITE_EXTERNAL_STORAGE; true only for PERMISSION_GRANTED.
     */
    public boolean checkPermissionStorage() {
        String permission = "android.permission.WRITE_EXTERNAL_STORAGE";
        int res = this.checkCallingOrSelfPermission(permission);
        return (res == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Reads the MediaStore DATA column through managedQuery, so the cursor's lifetime is tied to
     * this activity. It throws if that column is missing. onActivityResult calls the static
     * getRealPathFromUri below instead, which returns null in that case.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * Any result other than RESULT_CANCELED is handled for PICK_IMAGE, while the camera branch
     * also requires RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_CANCELED) {

            if (requestCode == PICK_IMAGE) {
                if (data != null) {
                    Uri imageUri = data.getData();
                    try {
                        // Opens and decodes the picked Uri; an unreadable stream ends in the
                        // IOException handler below.
                        final InputStream imageStream = getContentResolver().openInputStream(imageUri);
                        final Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
                        imageStream.close();

                        String uri = imageUri.toString();
                        String base64Image = null;
                        // For content Uris the file path is looked up through MediaStore and may
                        // be null; other schemes, such as a file Uri, use the Uri's own path.
                        // encodeImageUri receives both the Uri and that path.
                        if (uri.startsWith("content")) {
                            String realPath = getRealPathFromUri(this, imageUri);
                            base64Image = UtilHelpers.getInstance().encodeImageUri(imageUri, realPath, this);
                        } else {
                            base64Image = UtilHelpers.getInstance().encodeImageUri(imageUri, imageUri.getPath(), this);
                        }

                        Intent intent = new Intent(this, AddWeatherPhotoInfoActivity.class);
                        // The base64 string is set on the application object before the next
                        // activity starts, rather than carried as an Intent extra.
                        BaseApplication.getInstance().setBase64Image(base64Image);
                        startActivity(intent);

                    } catch (IOException e) {
                        e.printStackTrace();
                        // The gallery path reports the failure with a Toast; the camera path's
                        // handler below only prints the trace.
                        Toast.makeText(this, R.string.error_defaultType_title, Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (requestCode == CAMERA_REQUEST) {

                if (resultCode == Activity.RESULT_OK) {


                    // When the camera reply carries a Uri, that content is decoded and encoded
                    // directly, with no EXIF rotation applied.
                    if (data != null && data.getData() != null) {
                        Uri imageUri = data.getData();
                        try {
                            final InputStream imageStream = getContentResolver().openInputStream(imageUri);
                            final Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
                            imageStream.close();

                            String base64Image = UtilHelpers.getInstance().encodeImage(bitmap, this);

                            Intent intent = new Intent(this, AddWeatherPhotoInfoActivity.class);
                            BaseApplication.getInstance().setBase64Image(base64Image);
                            startActivity(intent);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Otherwise relies on the path that cameraPermissionAccepted stored, which
                        // may have been restored from saved state.
                        File imgFile = new File(pictureImagePath);
                        if (imgFile.exists()) {

                            Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                            changeImageRotation(pictureImagePath, myBitmap);

                        } else {

                            // Fallback when no file exists at the expected path: reads image rows
                            // from MediaStore, newest DATE_ADDED first, and takes the first whose
                            // file exists.
                            Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    new String[]{MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED, MediaStore.Images.ImageColumns.ORIENTATION},
                                    null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");


                            // Walks rows newest first. For example, if the newest row's file was
                            // deleted, the loop moves on to the next row. pictureImagePath is
                            // overwritten with each row's path, so it ends holding the last path
                            // tried.
                            if (cursor != null && cursor.moveToFirst()) {
                                do {
                                    Uri uri = Uri.parse(cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)));
                                    pictureImagePath = uri.toString();
                                    File galleryFile = new File(pictureImagePath);

                                    if (galleryFile.exists()) {

                                        Bitmap myBitmap = BitmapFactory.decodeFile(galleryFile.getAbsolutePath());
                                        String base64Image = UtilHelpers.getInstance().encodeImage(myBitmap, this);

                                        Intent intent = new Intent(this, AddWeatherPhotoInfoActivity.class);
                                        BaseApplication.getInstance().setBase64Image(base64Image);
                                        startActivity(intent);
                                        // Stops after the first existing file so that only one
                                        // info activity is started.
                                        break;

                                    }

                                } while (cursor.moveToNext());
                            }
                            // Closed here on both the found and not-found paths; a null cursor
                            // means the query returned nothing to close.
                            if (cursor != null) {
                                cursor.close();
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Rotates by the EXIF orientation of the file at imagePath, encodes the result and opens the
     * info activity. For example, a 4000x3000 bitmap tagged ORIENTATION_ROTATE_90 becomes
     * 3000x4000. Flipped, normal or missing orientations leave the bitmap unchanged.
     */
    public void changeImageRotation(String imagePath, Bitmap bitmap) {
        ExifInterface ei = null;
        try {
            ei = new ExifInterface(imagePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A missing tag yields ORIENTATION_UNDEFINED, which falls to the default case.
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

        Bitmap rotatedBitmap = null;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotatedBitmap = rotateImage(bitmap, 90, this);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotatedBitmap = rotateImage(bitmap, 180, this);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotatedBitmap = rotateImage(bitmap, 270, this);
                break;
            default:
                // Unrotated bitmaps skip the JPEG re-encode that rotateImage applies, so they keep
                // their full decoded quality.
                rotatedBitmap = bitmap;
        }


        Intent intent = new Intent(this, AddWeatherPhotoInfoActivity.class);

        String base64Image = UtilHelpers.getInstance().encodeImage(rotatedBitmap, this);
        BaseApplication.getInstance().setBase64Image(base64Image);
        startActivity(intent);

    }

    /**
     * First re-encodes the source as JPEG at quality 60 through codec, then rotates that copy with
     * a Matrix. The filter flag true smooths the result. Only rotated images pass through this
     * quality reduction.
     */
    public static Bitmap rotateImage(Bitmap source, float angle, Context context) {
        Bitmap qualityBitmap = codec(source, Bitmap.CompressFormat.JPEG, 60);
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(qualityBitmap, 0, 0, qualityBitmap.getWidth(), qualityBitmap.getHeight(),
                matrix, true);

    }


    // Re-encodes the bitmap in the given format and quality, then decodes it again
    private static Bitmap codec(Bitmap src, Bitmap.CompressFormat format,
                                int quality) {
        // The compressed bytes stay in memory; decoding them back gives a bitmap that carries the
        // compression artifacts of the chosen quality.
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        src.compress(format, quality, os);

        byte[] array = os.toByteArray();
        return BitmapFactory.decodeByteArray(array, 0, array.length);
    }


    /**
     * Returns the DATA column of the first row, or null when the provider gives no cursor or does
     * not expose that column. The finally block closes the cursor on every exit.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            // Checking getColumnIndex first lets a provider without a DATA column return null
            // instead of throwing from getColumnIndexOrThrow.
            if (cursor == null || cursor.getColumnIndex(MediaStore.Images.Media.DATA) < 0) {
                return null;
            }
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    /**
     * Builds a file in the public Pictures directory named by the current time as yyyyMMdd_HHmmss
     * plus .jpg, so two shots within the same second get the same name. It then starts the camera
     * with CAMERA_REQUEST.
     */
    public void cameraPermissionAccepted() {

        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        Date date = new Date();
        String fileName = timeStampFormat.format(date) + ".jpg";
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + fileName);
        // Stored before startActivityForResult so that onActivityResult can find the file; it is
        // the same string the File above was built from.
        pictureImagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + fileName;

        // At API 19 and below the camera gets a plain file Uri; newer versions get a FileProvider
        // content Uri instead.
        if (Build.VERSION.SDK_INT <= 19) {
            Uri outputFileUri = Uri.fromFile(file);
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            startActivityForResult(cameraIntent, CAMERA_REQUEST);
        } else {

            // The authority is the package name plus .provider and must match the FileProvider
            // declared for this app, or getUriForFile throws.
            final String AUTHORITY = getApplicationContext().getPackageName() + ".provider";
            Uri outputFileUri = FileProvider.getUriForFile(this, AUTHORITY, file);

            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // For this one device name the output extra is left out, so the camera writes no file
            // at pictureImagePath, and the result comes through data.getData or the MediaStore
            // scan.
            if (!DeviceName.getDeviceName().equals("SM-J200H")) {
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            }
            startActivityForResult(cameraIntent, CAMERA_REQUEST);

        }

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Only runs for configuration changes this activity declares it handles; such a change
     * restarts from SplashActivity in a cleared task and closes this screen.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
