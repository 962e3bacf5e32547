/*
 * Robolectric tests of push handling. receive builds a RemoteMessage from a bundle and hands it to
 * the app's FirebaseMessagingService. Each test then checks the posted notification's channel,
 * color, icon and texts, and launches its content intent as MainActivity to see which url, if any,
 * it opens. A data-only message must post nothing.
 */
package com.alnerio.kalimatchokr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * JUnit makes a new instance for each test, so these fields are bound to that test's
     * application and notification manager.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = context.getSystemService(NotificationManager.class);
    private final ShadowNotificationManager notifications = shadowOf(manager);

    @Test
    public void notificationOpensMainActivityWhichOpensTheUrl() {
        receive(true, "Title", "Body", "https://example.com/page");

        Notification notification = notifications.getNotification(0);
        String channelId = context.getString(R.string.fcm_default_notification_channel_id);
        assertEquals(channelId, notification.getChannelId());
        assertEquals(context.getString(R.string.fcm_default_notification_channel_title),
                manager.getNotificationChannel(channelId).getName());
        assertEquals(context.getColor(R.color.global_color_accent), notification.color);
        assertEquals(R.mipmap.logo, notification.getSmallIcon().getResId());
        assertEquals("Title", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Body", notification.extras.getString(Notification.EXTRA_TEXT));

        MainActivity main = tap(notification);
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.com/page"), view.getData());
    }

    @Test
    public void aLaterMessageBeforeTheFirstIsTappedOpensItsOwnUrl() {
        receive(true, "First", "Body", "https://example.com/first");
        receive(true, "Second", "Body", "https://example.com/second");

        // Tapping notification 0 after both posts must open the second url, so the first message's
        // url must not survive in that notification's intent.
        Intent view = shadowOf(tap(notifications.getNotification(0))).getNextStartedActivity();
        assertEquals(Uri.parse("https://example.com/second"), view.getData());
    }

    @Test
    public void notificationWithoutTitleBodyOrUrlFallsBackAndOpensTheMainScreen() {
        receive(true, null, null, null);

        Notification notification = notifications.getNotification(0);
        // With no title the app name stands in, and with no body the text is empty. With no url,
        // MainActivity starts nothing more.
        assertEquals(context.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("", notification.extras.getString(Notification.EXTRA_TEXT));
        assertNull(shadowOf(tap(notification)).getNextStartedActivity());
    }

    @Test
    public void dataOnlyMessagePostsNothing() {
        // Without gcm.n.e the message has no notification payload, so only the url data arrives
        // and the service must stay silent.
        receive(false, null, null, "https://example.com/page");
        assertTrue(notifications.getAllNotifications().isEmpty());
    }

    /**
     * Hands the service a message as Firebase builds it from what it receives.
     */
    private static void receive(boolean withNotification, String title, String body, String url) {
        Bundle bundle = new Bundle();
        if (withNotification) {
            // A gcm.n.e value of "1" marks the bundle as a notification message, so
            // RemoteMessage.getNotification() returns non-null, reading its title and body from
            // gcm.n.title and gcm.n.body.
            bundle.putString("gcm.n.e", "1");
            bundle.putString("gcm.n.title", title);
            bundle.putString("gcm.n.body", body);
        }
        // The url is a plain data entry, so it reaches the service in data-only messages too.
        bundle.putString("url", url);
        Robolectric.buildService(FirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(bundle));
    }

    private static MainActivity tap(Notification notification) {
        // getSavedIntent exposes the intent the PendingIntent wraps, so the tap is simulated by
        // launching that intent directly.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }
}
