/*
 * Turns each incoming Firebase data message into a system notification that opens SplashActivity
 * when tapped. onMessageReceived reads the "message" and "notif_id" entries and passes them,
 * together with the whole data map, to sendNotification. sendNotification builds the tap intent,
 * records the id as "received" through Global, creates the channel on Android O and later, and
 * posts the notification. Every notification is posted under the same id, so a new message
 * replaces the one still on screen.
 */
package com.teldetro.weatheralarms.Services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.teldetro.weatheralarms.Activities.SplashActivity;
import com.teldetro.weatheralarms.Helpers.Global;
import com.teldetro.weatheralarms.R;

import java.util.Map;

public class MessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.i("ascdascsac", String.valueOf(remoteMessage.getData()));
        if(remoteMessage.getData() != null) {
            // A missing "notif_id" entry becomes the string "null" through String.valueOf, not a
            // null reference, so later code always receives a non-null id.
            sendNotification(remoteMessage.getData().get("message") , String.valueOf(remoteMessage.getData().get("notif_id")), remoteMessage.getData());
        }
    }

    private void sendNotification(String messageBody, String notifId, Map<String, String> data) {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra("type", data.get("type"));
        intent.putExtra("item_id", data.get("item_id"));
        intent.putExtra("notificationId", notifId);
        // If a SplashActivity is already in the task, CLEAR_TOP removes the activities above it so
        // the extras reach that screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this tap intent be sent only once; FLAG_UPDATE_CURRENT gives a tap
        // intent still pending (the shown notification's) this message's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The builder and the channel created further down must use this same id; on Android O and
        // later a notification is shown only on a channel that exists.
        String channelId = "fcm_default_channel";

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                .setContentTitle("")
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        // The tinted small icon and accent colour are set only from Lollipop on; older devices get
        // the plain mipmap icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_beyaz);
            notificationBuilder.setColor(getResources().getColor(R.color.white1));
        } else {
            notificationBuilder.setSmallIcon(R.mipmap.icon);
        }


        // The state is recorded before posting, so it is marked "received" even if notify throws
        // below.
        Global.notificationStateUpdate(this, notifId , "received");
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        try {
            // The fixed id 0 makes each message overwrite the previous notification instead of
            // stacking.
            notificationManager.notify(0, notificationBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
