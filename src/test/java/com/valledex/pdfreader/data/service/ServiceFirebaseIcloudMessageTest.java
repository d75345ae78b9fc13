/*
 * Checks how ServiceFirebaseIcloudMessage turns a message intent into a system notification,
 * calling handleIntent directly with the gcm.n.* extras for title, body and image. Results are
 * read back through Robolectric's ShadowNotificationManager: one notification under id 1 for a
 * normal message, one even when the image cannot be loaded, and none for a data-only intent.
 */
package com.valledex.pdfreader.data.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class ServiceFirebaseIcloudMessageTest {
    @Test
    public void aMessagePostsItsNotification() {
        // setupService creates the service and runs onCreate before any intent is handled.
        ServiceFirebaseIcloudMessage service = Robolectric.setupService(ServiceFirebaseIcloudMessage.class);
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("gcm.n.title", "New tools")
                .putExtra("gcm.n.body", "Sign your PDF files in a few taps.");

        service.handleIntent(message);

        NotificationManager manager = (NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager shadow = shadowOf(manager);
        assertEquals(1, shadow.getAllNotifications().size());
        // Looked up by id, so the service must post under id 1.
        Notification notification = shadow.getNotification(1);
        assertNotNull(notification);
        assertEquals("New tools", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Sign your PDF files in a few taps.", notification.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(notification.contentIntent);
        // The channel must be registered on the manager, not only named by the notification.
        assertNotNull(manager.getNotificationChannel("channel_id"));
        // With auto-cancel set, tapping the notification also dismisses it.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
    }

    @Test
    public void aMessageWhoseImageFailsToLoadStillPostsItsNotification() throws Exception {
        ServiceFirebaseIcloudMessage service = Robolectric.setupService(ServiceFirebaseIcloudMessage.class);
        // Same message plus an image URL the loader cannot fetch; the notification must still
        // appear under id 1 with its title.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("gcm.n.title", "New tools")
                .putExtra("gcm.n.body", "Sign your PDF files in a few taps.")
                .putExtra("gcm.n.image", "file:///nowhere/banner.png");

        // Messages arrive on a background thread, where the image load may block.
        Thread delivery = new Thread(() -> service.handleIntent(message));
        delivery.start();
        // Waits at most 30 seconds; if delivery is still running then, the null check below fails.
        delivery.join(30_000);

        NotificationManager manager = (NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1);
        assertNotNull(notification);
        assertEquals("New tools", notification.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void aMessageWithoutNotificationPostsNothing() {
        ServiceFirebaseIcloudMessage service = Robolectric.setupService(ServiceFirebaseIcloudMessage.class);
        // No gcm.n.* extras at all, only an arbitrary key, so nothing counts as a notification.
        service.handleIntent(new Intent().putExtra("only", "data"));
        NotificationManager manager = (NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }
}
