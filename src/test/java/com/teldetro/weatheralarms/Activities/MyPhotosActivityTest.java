/*
 * Robolectric tests for MyPhotosActivity. They cover the list of photos this user uploaded, the
 * empty state, and the gallery and camera rows that lead to the photo info screen. setUp starts a
 * new user, builds a Retrofit client with a lenient Gson over the app's OkHttp client, and
 * registers Picasso's provider. send uploads a generated JPEG with postSendBackground. open builds
 * the screen and lets ApiStandIn.land() deliver its list request. The gallery and camera tests use
 * Photos to grant Dexter's permission request and to write the image files. They then check which
 * screen was started next.
 */
package com.teldetro.weatheralarms.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.media.ExifInterface;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.GsonBuilder;
import com.squareup.picasso.PicassoProvider;
import com.teldetro.weatheralarms.Base.BaseApplication;
import com.teldetro.weatheralarms.Helpers.Global;
import com.teldetro.weatheralarms.Helpers.UtilHelpers;
import com.teldetro.weatheralarms.Interfaces.ApiInterface;
import com.teldetro.weatheralarms.Models.RequestModels.MyBackgroundsRequestModel;
import com.teldetro.weatheralarms.Models.RequestModels.SendBackgroundRequestModel;
import com.teldetro.weatheralarms.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class MyPhotosActivityTest {

    private ApiInterface api;

    @Before
    public void setUp() throws Exception {
        ApiStandIn.startAsNewUser();
        api = new Retrofit.Builder().client(UtilHelpers.getInstance().getClient())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .baseUrl(BaseApplication.BASE_URL).build().create(ApiInterface.class);
        // Picasso.get() takes its context from PicassoProvider. Robolectric does not create
        // content providers unless asked, so without this Picasso could not load images.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    private MyPhotosActivity open() throws InterruptedException {
        MyPhotosActivity activity = Robolectric.setupActivity(MyPhotosActivity.class);
        ApiStandIn.land();
        return activity;
    }

    /**
     * Uploads one small image for the given place and requires the server's meta status "200". The
     * list test therefore starts from known uploads.
     */
    private void send(String locationId) throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A 30×40 bitmap compressed as JPEG at quality 90. Its pixel content does not matter.
        Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        SendBackgroundRequestModel photo = new SendBackgroundRequestModel();
        photo.setToken(Global.token);
        photo.setLocationId(locationId);
        photo.setDayPart("1");
        photo.setWeatherCode("1");
        // NO_WRAP keeps the Base64 text on one line, without the newlines the default flags insert
        // every 76 characters.
        photo.setImage(Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP));
        assertEquals("200", api.postSendBackground(photo).execute().body().getMeta().getHttpStatusCode());
    }

    @Test
    public void listsMyPhotosNewestFirstAndOpensOneFullScreen() throws Exception {
        send("1001");
        send("1002");
        MyBackgroundsRequestModel request = new MyBackgroundsRequestModel();
        request.setToken(Global.token);
        // The server's list of this user's photo URLs, in server order. The click assertion below
        // depends on that order.
        List<String> sent = api.getMyBackgrounds(request).execute().body().getBackgrounds();

        MyPhotosActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerViewMyPhotos);
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 0 is expected to match sent.get(1). After uploads for 1001 then 1002, the
        // screen shows the 1002 photo first, which is the last entry in the server's list.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(sent.get(1), detail.getStringExtra("url"));

        // The detail screen is built from the exact intent the click started, so it gets the same
        // "url" extra.
        MyPhotosPhotoDetailActivity photo = Robolectric.buildActivity(MyPhotosPhotoDetailActivity.class, detail).setup().get();
        ImageView image = photo.findViewById(R.id.imageViewMyPhotosPhotoDetailPhoto);
        // Waits up to 200 rounds for Picasso to download and decode the photo on its own threads.
        // Each round sleeps 10 ms and advances the looper 50 ms so Picasso's batched result can be
        // delivered.
        for (int i = 0; i < 200 && image.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // Picasso batches its results
        }
        assertTrue(image.getDrawable() != null);
        photo.findViewById(R.id.imageViewMyPhotosPhotoDetailClose).performClick();
        assertTrue(photo.isFinishing());
    }

    @Test
    public void noPhotosShowsTheNoDataLayout() throws Exception {
        MyPhotosActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relativeLayoutMyPhotosNoData).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerViewMyPhotos).getVisibility());
    }

    @Test
    public void galleryRowOpensPhotoInfo() throws Exception {
        MyPhotosActivity activity = open();
        activity.findViewById(R.id.linearLayoutMyPhotosFromGallery).performClick();
        // The gallery click starts Dexter's permission activity first. The picker only opens once
        // the permission is granted.
        Photos.followDexter(PackageManager.PERMISSION_GRANTED);

        IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        // The screen starts a chooser, and the actual ACTION_PICK intent is wrapped inside it
        // under EXTRA_INTENT.
        assertEquals(Intent.ACTION_PICK, ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // A 40×20 file in DCIM, exposed as a content uri whose stream and DATA column both point
        // at that file.
        Uri picked = Photos.inGallery(Photos.write(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "b.jpg"), 40, 20, ExifInterface.ORIENTATION_NORMAL));
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));

        // The encoded image must keep the 40:20 ratio. This checks that the screen read the picked
        // file and did not rotate it, since its EXIF orientation is normal.
        Photos.assertPhotoInfoOpened(40, 20);
    }

    @Test
    public void cameraRowOpensPhotoInfo() throws Exception {
        // Must run before open(), because the FileProvider uri the camera intent carries is
        // resolved against these storage roots.
        Photos.deviceStorage();
        MyPhotosActivity activity = open();
        activity.findViewById(R.id.linearLayoutMyPhotosTakePhoto).performClick();
        Photos.followDexter(PackageManager.PERMISSION_GRANTED);

        IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera is handed a uri from the app's FileProvider authority, not a file path.
        assertEquals("com.teldetro.weatheralarms.provider", output.getAuthority());
        // Writes the 20×40 image where the camera would have saved it for that uri.
        Photos.write(Photos.cameraFile(output), 20, 40, ExifInterface.ORIENTATION_NORMAL);
        // Cameras given EXTRA_OUTPUT may return no data. The screen must find the image from the
        // uri it created itself.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);

        Photos.assertPhotoInfoOpened(20, 40);
    }

    @Test
    public void cameraAnswerWithNoUriAfterTheScreenWasRecreatedOpensPhotoInfo() throws Exception {
        Photos.deviceStorage();
        // Built with a controller so the same screen can be recreated halfway through the flow.
        ActivityController<MyPhotosActivity> controller = Robolectric.buildActivity(MyPhotosActivity.class).setup();
        // Lets the first instance's list request complete before the camera row is clicked.
        ApiStandIn.land();
        controller.get().findViewById(R.id.linearLayoutMyPhotosTakePhoto).performClick();
        Photos.followDexter(PackageManager.PERMISSION_GRANTED);
        IntentForResult camera = shadowOf(controller.get()).getNextStartedActivityForResult();

        controller.recreate(); // the system destroyed the screen while the camera was in front
        // The recreated screen sends its own list request, which is delivered here before the
        // camera result arrives.
        ApiStandIn.land();
        // The output uri comes from the intent the first instance sent. The new instance can only
        // know it through its saved state.
        Photos.write(Photos.cameraFile((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)), 20, 40, ExifInterface.ORIENTATION_NORMAL);
        // An empty result intent with no uri, delivered to the recreated instance.
        shadowOf(controller.get()).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());

        Photos.assertPhotoInfoOpened(20, 40);
    }
}
