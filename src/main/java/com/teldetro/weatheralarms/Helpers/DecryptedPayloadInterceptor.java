/*
 * Sits in the OkHttp chain and rewrites only the response: a text/plain body is read in full,
 * decrypted and passed on as JSON. If decryption fails for any reason, the same bytes are rebuilt
 * under their first type.
 */
package com.teldetro.weatheralarms.Helpers;

import android.util.Base64;

import com.teldetro.weatheralarms.Base.BaseApplication;

import java.io.IOException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The API answers JSON requests with a text/plain body: Base64 of AES/CBC over the JSON, with
 * BaseApplication.SECRET_KEY and BaseApplication.Iv. This turns such a body back into
 * application/json; any other answer passes as it came.
 */
public class DecryptedPayloadInterceptor implements Interceptor {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        // Both type and subtype must match, so text/html or a missing content type skips all work.
        if (body == null || body.contentType() == null
                || !"text".equals(body.contentType().type()) || !"plain".equals(body.contentType().subtype())) {
            return response;
        }
        MediaType type = body.contentType();
        // bytes() consumes the body, so each return below must build a fresh body from payload.
        byte[] payload = body.bytes();
        try {
            return response.newBuilder().body(ResponseBody.create(JSON, decrypt(new String(payload, "UTF-8")))).build();
        } catch (Exception e) {
            // Bad Base64, a wrong key or bad padding all land here, and the caller still gets the
            // untouched answer.
            return response.newBuilder().body(ResponseBody.create(type, payload)).build();
        }
    }

    private static String decrypt(String payload) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(BaseApplication.SECRET_KEY.getBytes("UTF-8"), "AES"),
                new IvParameterSpec(BaseApplication.Iv.getBytes("UTF-8")));
        return new String(cipher.doFinal(Base64.decode(payload, Base64.DEFAULT)), "UTF-8");
    }
}
