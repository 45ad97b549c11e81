/*
 * Checks DecryptedPayloadInterceptor against the in-process API server: an encrypted answer
 * reaches the caller as JSON, while plain JSON, plain text and HTML answers pass as they came. The
 * server is started once for the class. Every test sends its requests through call, and the
 * encrypted call first needs a token from register.
 */
package com.teldetro.weatheralarms.Helpers;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldetro.apiserver.ApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class DecryptedPayloadInterceptorTest {

    private static String url;
    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new DecryptedPayloadInterceptor()).build();

    @BeforeClass
    public static void startServer() throws Exception {
        url = ApiServer.startInProcess();
    }

    private Response call(String path, RequestBody body) throws Exception {
        Request.Builder request = new Request.Builder().url(url + path);
        // A null body makes a GET request; any other body makes a POST.
        return client.newCall((body == null ? request : request.post(body)).build()).execute();
    }

    private String register() throws Exception {
        // The version call is answered as plain JSON, as the next line checks, so it tries the
        // pass-through path and also supplies the token.
        Response plain = call("version", new FormBody.Builder().add("device_id", "interceptor-test").add("app_version", "1.50.10").build());
        assertEquals("application/json; charset=utf-8", plain.header("Content-Type"));
        return JsonParser.parseString(plain.body().string()).getAsJsonObject().get("token").getAsString();
    }

    @Test
    public void encryptedAnswerBecomesJson() throws Exception {
        // The token travels in the JSON body together with the search text.
        String json = "{\"token\":\"" + register() + "\",\"q\":\"ist\"}";
        Response response = call("autocomplete", RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), json));
        // Only type and subtype are compared, so a charset parameter on the rewritten body does
        // not affect the check.
        assertEquals("application/json", response.body().contentType().type() + "/" + response.body().contentType().subtype());
        JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
        assertEquals("200", answer.getAsJsonObject("meta").get("httpStatusCode").getAsString());
        assertEquals("Kadıköy, Istanbul, Turkey", answer.getAsJsonArray("data").get(0).getAsJsonObject().get("description").getAsString());
    }

    @Test
    public void otherAnswersPassAsTheyCame() throws Exception {
        Response notEncrypted = call("no-such-endpoint", null);
        assertEquals("text/plain", notEncrypted.body().contentType().toString());
        assertEquals("Not found", notEncrypted.body().string());
        // A path the server answers with an HTML page; its media type, charset included, must come
        // through unchanged.
        Response page = call("about&platform=ANDROID?lang=en", null);
        assertEquals("text/html; charset=utf-8", page.body().contentType().toString());
    }
}
