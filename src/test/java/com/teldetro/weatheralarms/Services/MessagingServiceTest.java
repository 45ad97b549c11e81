/*
 * Tests MessagingService under Robolectric. Each test starts as a new user, passes a
 * messaging-event intent with extras to the service's startCommand, and reads the result from the
 * shadow NotificationManager. The first test checks the notification text, the events the server
 * kept for the device's token, and that the tap intent opens SplashActivity with type and item_id.
 * The second posts two messages and checks that the visible notification leads to the later one.
 */
package com.teldetro.weatheralarms.Services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.teldetro.apiserver.ApiServer;
import com.teldetro.weatheralarms.Activities.ApiStandIn;
import com.teldetro.weatheralarms.Activities.SplashActivity;
import com.teldetro.weatheralarms.Helpers.Global;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {

    @Test
    public void dataMessagePostsANotificationWhoseTapOpensTheSplash() throws Exception {
        ApiStandIn.startAsNewUser();
        Application app = RuntimeEnvironment.getApplication();
        // notif_id "77" is the key under which the server records received and clicked, as the
        // kept-list assertions show.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("message", "Storm expected tonight").putExtra("notif_id", "77")
                .putExtra("type", "alert").putExtra("item_id", "1001");
        // Flags 0, start id 1: a single plain start delivering this intent.
        Robolectric.buildService(MessagingService.class, push).create().startCommand(0, 1);
        ApiStandIn.land();

        // Read back under notification id 0.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("Storm expected tonight", shadowOf(notification).getContentText());
        // The server keeps an ordered list per token; after delivery it ends with the receipt for
        // 77.
        assertEquals(Arrays.asList("null,null", "77:received"), ApiServer.kept(Global.tokenGet(app)));

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("alert", tap.getStringExtra("type"));
        assertEquals("1001", tap.getStringExtra("item_id"));
        // Only creating SplashActivity with the tapped intent adds "77:clicked" as the third
        // entry.
        Robolectric.buildActivity(SplashActivity.class, tap).create();
        ApiStandIn.land();
        assertEquals(Arrays.asList("null,null", "77:received", "77:clicked"), ApiServer.kept(Global.tokenGet(app)));
    }

    @Test
    public void theShownNotificationTapsThroughToTheLatestMessage() throws Exception {
        ApiStandIn.startAsNewUser();
        // Both messages are read back under notification id 0. The assertion below expects item_id
        // 2001, so the second post replaced the first.
        for (String id : new String[]{"1001", "2001"}) {
            Robolectric.buildService(MessagingService.class, new Intent("com.google.firebase.MESSAGING_EVENT")
                    .putExtra("message", "Rain").putExtra("notif_id", id).putExtra("item_id", id)).create().startCommand(0, 1);
        }
        Notification shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("2001", shadowOf(shown.contentIntent).getSavedIntent().getStringExtra("item_id"));
    }
}
