/*
 * Tests how AddWeatherPhotoActivity gets a photo, from the gallery or from the camera, and that
 * each way ends by opening the photo info screen with the image at its upright size. A test clicks
 * a button and answers the Dexter permission prompts with Photos.followDexter. It then takes the
 * activity the screen started for a result from its shadow and sends back a result through
 * receiveResult. Photos.assertPhotoInfoOpened checks the width and height that reached the next
 * screen. The last test checks the message shown when storage is denied.
 */
package com.teldetro.weatheralarms.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.media.ExifInterface;
import android.support.v4.app.DialogFragment;

import com.teldetro.weatheralarms.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AddWeatherPhotoActivityTest {

    @Before
    public void setUp() throws Exception {
        // Lets the clicks below reach their ButterKnife listeners even when an earlier test left
        // clicks turned off.
        ApiStandIn.enableClicks();
    }

    @Test
    public void galleryImageIsEncodedAndOpensPhotoInfo() throws Exception {
        AddWeatherPhotoActivity activity = Robolectric.setupActivity(AddWeatherPhotoActivity.class);
        activity.findViewById(R.id.linearLayoutAddWeatherPhotoFromGallery).performClick();
        // The gallery path asks for a single permission, granted here.
        Photos.followDexter(PackageManager.PERMISSION_GRANTED);

        IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        // The started intent is a chooser; the real pick request travels inside it as
        // EXTRA_INTENT.
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        // A 40x20 JPEG with normal orientation, written to DCIM and registered so that it has a
        // gallery Uri.
        Uri picked = Photos.inGallery(Photos.write(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "a.jpg"), 40, 20, ExifInterface.ORIENTATION_NORMAL));
        // The result is keyed to the chooser intent, because that is what the activity started for
        // a result.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));

        // Normal orientation keeps the stored size, 40x20.
        Photos.assertPhotoInfoOpened(40, 20);
    }

    @Test
    public void cameraPhotoIsTurnedUprightAndOpensPhotoInfo() throws Exception {
        // Set up before the activity, so the camera path has storage for the file the camera is to
        // write.
        Photos.deviceStorage();
        AddWeatherPhotoActivity activity = Robolectric.setupActivity(AddWeatherPhotoActivity.class);
        activity.findViewById(R.id.linearLayoutAddWeatherPhotoTakePhoto).performClick();
        Photos.followDexter(PackageManager.PERMISSION_GRANTED); // camera
        Photos.followDexter(PackageManager.PERMISSION_GRANTED); // storage, for the camera's file

        IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri comes from the app's file provider; Photos.cameraFile turns it back into
        // the file behind it.
        assertEquals("com.teldetro.weatheralarms.provider", output.getAuthority());
        // the camera writes a photo taken with the phone turned: stored 40x20, upright 20x40
        Photos.write(Photos.cameraFile(output), 40, 20, ExifInterface.ORIENTATION_ROTATE_90);
        // Null data, as a camera that saved to EXTRA_OUTPUT gives no data Uri.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);

        // ROTATE_90 swaps the sides: stored 40x20, so 20x40 upright.
        Photos.assertPhotoInfoOpened(20, 40);
    }

    @Test
    public void cameraAnswerWithNoUriAndNoFileTakesTheNewestGalleryPhoto() throws Exception {
        Photos.deviceStorage();
        AddWeatherPhotoActivity activity = Robolectric.setupActivity(AddWeatherPhotoActivity.class);
        activity.findViewById(R.id.linearLayoutAddWeatherPhotoTakePhoto).performClick();
        Photos.followDexter(PackageManager.PERMISSION_GRANTED);
        Photos.followDexter(PackageManager.PERMISSION_GRANTED);
        IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        // Two MediaStore entries, with old.jpg 40x20 and new.jpg 20x40. Expecting 20x40 below
        // proves that new.jpg was chosen.
        Photos.inMediaStore("old.jpg", 60, 40, 20);
        Photos.inMediaStore("new.jpg", 0, 20, 40);
        // With the camera's file removed and no data Uri, the newest MediaStore entry is the only
        // source left.
        Photos.cameraFile((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).delete(); // the camera wrote no file
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent()); // and gave no data Uri

        Photos.assertPhotoInfoOpened(20, 40);
        // the info screen opened once: next, the latest start before it is the camera's
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void galleryImageWithNoPathFromItsProviderIsEncoded() throws Exception {
        AddWeatherPhotoActivity activity = Robolectric.setupActivity(AddWeatherPhotoActivity.class);
        Uri picked = Photos.inGallery(Photos.write(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "c.jpg"), 40, 20, ExifInterface.ORIENTATION_NORMAL));
        // A null cursor for the picked Uri means no path can be read from its provider. The result
        // is then fed straight to onActivityResult with PICK_IMAGE, skipping the click and the
        // permission prompt.
        shadowOf(activity.getContentResolver()).setCursor(picked, null); // the provider answers no cursor
        activity.onActivityResult(AddWeatherPhotoActivity.PICK_IMAGE, Activity.RESULT_OK, new Intent().setData(picked));

        Photos.assertPhotoInfoOpened(40, 20);
    }

    @Test
    public void deniedStorageShowsItsMessage() throws Exception {
        AddWeatherPhotoActivity activity = Robolectric.setupActivity(AddWeatherPhotoActivity.class);
        activity.findViewById(R.id.linearLayoutAddWeatherPhotoFromGallery).performClick();
        Photos.followDexter(PackageManager.PERMISSION_DENIED);

        // The denial is expected to show a dialog tagged "CustomDialog" whose "message" argument
        // is the photo_share_permission string.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CustomDialog");
        assertEquals(activity.getString(R.string.photo_share_permission), dialog.getArguments().getString("message"));
    }
}
