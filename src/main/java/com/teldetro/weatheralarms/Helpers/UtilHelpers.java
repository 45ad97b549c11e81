package com.teldetro.weatheralarms.Helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.support.media.ExifInterface;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.OkHttpClient;

/**
 * The HTTP client every API call of the app goes through, the SHA-1 hash, and the encoders that
 * turn a photo into the Base64 JPEG text the API takes.
 */
public class UtilHelpers {

    private static UtilHelpers instance;
    private OkHttpClient client;

    public static UtilHelpers getInstance() {
        if (instance == null) {
            instance = new UtilHelpers();
        }
        return instance;
    }

    /**
     * One client for the app; its interceptor turns the API's encrypted answers back into JSON.
     */
    public OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(new DecryptedPayloadInterceptor())
                    .build();
        }
        return client;
    }

    public static String SHA1(String text) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest md = MessageDigest.getInstance("SHA-1");
        byte[] hash = md.digest(text.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder();
        for (byte b : hash) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /**
     * Scales the bitmap to the upload width (Global.resizeBitmap) and gives it as Base64 JPEG.
     */
    public String encodeImage(Bitmap bitmap, Context context) {
        Bitmap scaled = Global.resizeBitmap(bitmap, 360, context);
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        scaled.compress(Bitmap.CompressFormat.JPEG, 80, os);
        return Base64.encodeToString(os.toByteArray(), Base64.NO_WRAP);
    }

    public String encodeImageFile(String path, Context context) {
        return encodeImage(BitmapFactory.decodeFile(path), context);
    }

    /**
     * Reads the image through its Uri and turns it upright by the EXIF orientation of the file at
     * path. Returns null when the image cannot be read.
     */
    public String encodeImageUri(Uri uri, String path, Context context) {
        Bitmap bitmap;
        try {
            InputStream stream = context.getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(stream);
            stream.close();
        } catch (IOException e) {
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        int degrees = 0;
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
            }
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return encodeImage(bitmap, context);
    }
}
