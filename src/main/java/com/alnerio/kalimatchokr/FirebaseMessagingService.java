/*
 * Turns each incoming push message that carries a notification part into a system notification.
 * onMessageReceived fills in defaults and reads the optional "url" data key. sendNotification
 * makes sure the channel exists and posts, createNotification builds the notification, and
 * createPendingIntent decides what a tap opens. All messages post under the same id, so the newest
 * replaces the one shown.
 */
package com.alnerio.kalimatchokr;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.RemoteMessage;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Data-only messages have no notification part and post nothing.
        if (remoteMessage.getNotification() != null) {
            Log.i("title = " , "" + remoteMessage.getNotification().getTitle());
            Log.i("url = " , "" + remoteMessage.getData().get("url"));
            
            // A missing title falls back to the app name and a missing body to an empty string;
            // url stays null unless the data payload has a "url" entry.
            sendNotification(
                remoteMessage.getNotification().getTitle() != null ? remoteMessage.getNotification().getTitle() : getString(R.string.app_name),
                remoteMessage.getNotification().getBody() != null ? remoteMessage.getNotification().getBody() : "",
                remoteMessage.getNotification().getSound(),
                (remoteMessage.getData() != null && remoteMessage.getData().get("url") != null) ? remoteMessage.getData().get("url") : null
            );
        }
    }

    private void sendNotification(String title, String message, String sound, String url) {
        String channelId = getString(R.string.fcm_default_notification_channel_id);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Channels exist only from API 26; creating one with an id that already exists leaves
            // it unchanged, so repeating this for every message does no harm.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelTitle = getString(R.string.fcm_default_notification_channel_title);
                notificationManager.createNotificationChannel(new NotificationChannel(channelId, channelTitle, NotificationManager.IMPORTANCE_DEFAULT));
            }

            // Because the id is always 0, a second message replaces the first while it is still
            // shown.
            notificationManager.notify(0, createNotification(title, message, sound, url, channelId));
        }
    }

    private Notification createNotification(String title, String message, String sound, String url, String channelId) {
        int color = ContextCompat.getColor(FirebaseMessagingService.this,R.color.global_color_accent);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(FirebaseMessagingService.this, channelId)
                .setSmallIcon(R.mipmap.logo)
                .setContentTitle(title)
                .setContentText(message)
                .setColor(color)
                .setAutoCancel(true)
                .setContentIntent(createPendingIntent(url));

        // Any non-null sound value, whatever its content, plays the default notification tone; the
        // value itself is not used.
        if (sound != null) {
            notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        }

        return notificationBuilder.build();
    }

    /**
     * A null url opens MainActivity with no url; otherwise newIntent passes the url to it.
     */
    private PendingIntent createPendingIntent(String url) {
        // Request code 0 is shared by every notification. FLAG_UPDATE_CURRENT gives a pending
        // intent not yet fired the latest url; FLAG_ONE_SHOT lets the intent fire only once.
        return PendingIntent.getActivity(FirebaseMessagingService.this, 0, url == null ? MainActivity.newIntent(this) : MainActivity.newIntent(this, url), PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
