/*
 * Opens SplashActivity as a tap on an appDesk notification would, with the id of a ticket just
 * created through appd-create-ticket. It checks two effects: a notif-feedback request carrying the
 * notification id, the event "clicked" and the user's token, and a TicketDetailActivity started
 * over MainActivity that lists the ticket's first message. The feedback body is captured by an
 * interceptor added to the client that UtilHelpers holds.
 */
package com.teldetro.weatheralarms.Activities;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldetro.katana.activities.TicketDetailActivity;
import com.teldetro.weatheralarms.Helpers.Global;
import com.teldetro.weatheralarms.Helpers.UtilHelpers;
import com.teldetro.weatheralarms.MainActivity;
import com.teldetro.weatheralarms.MainScreenBase;
import com.teldetro.weatheralarms.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.lang.reflect.Field;

import okhttp3.Interceptor;
import okhttp3.Response;
import okio.Buffer;

import static org.junit.Assert.assertEquals;

public class SplashActivityNotificationTest extends MainScreenBase {

    private String feedback;

    @Test
    public void fromANotificationItPostsClickedAndAnAppDeskOneOpensThatTicket() throws Exception {
        register();
        // The new ticket's id is read from data.id of the create-ticket answer and passed as
        // item_id.
        String ticket = JsonParser.parseString(post("appd-create-ticket", "token", Global.token, "name", "Ada",
                "email", "ada@example.com", "message", "No alarm this morning")).getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
        // The client field of the UtilHelpers instance is replaced through reflection with a copy
        // of its client plus a recorder for /notif-feedback bodies.
        Field client = UtilHelpers.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(UtilHelpers.getInstance(), UtilHelpers.getInstance().getClient().newBuilder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                if (chain.request().url().encodedPath().equals("/notif-feedback")) {
                    Buffer body = new Buffer();
                    // The request body is copied into a Buffer and kept as UTF-8 text in feedback
                    // before the call proceeds.
                    chain.request().body().writeTo(body);
                    feedback = body.readUtf8();
                }
                return chain.proceed(chain.request());
            }
        }).build());
        Intent detail;
        try {
            Robolectric.buildActivity(SplashActivity.class, new Intent(app, SplashActivity.class)
                    .putExtra("notificationId", "n7").putExtra("type", "appDesk").putExtra("item_id", ticket)).setup();
            detail = next(); // the most recent start first: the ticket over the main screen
            assertEquals(TicketDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        } finally {
            // Set back to null in finally, so the recording client does not carry into other tests
            // even when an assertion fails.
            client.set(UtilHelpers.getInstance(), null);
        }
        JsonObject sent = JsonParser.parseString(feedback).getAsJsonObject();
        assertEquals("n7", sent.get("notif_id").getAsString());
        assertEquals("clicked", sent.get("event_type").getAsString());
        assertEquals(Global.token, sent.get("token").getAsString());

        RecyclerView messages = Robolectric.buildActivity(TicketDetailActivity.class, detail).setup().get().findViewById(R.id.rvTicketDetail);
        // Up to 30 rounds of run(100) wait until the ticket's messages reach the adapter.
        for (int i = 0; i < 30 && (messages.getAdapter() == null || messages.getAdapter().getItemCount() == 0); i++) {
            run(100);
        }
        TextView first = messages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvMessageItemText);
        assertEquals("No alarm this morning", first.getText().toString());
    }
}
