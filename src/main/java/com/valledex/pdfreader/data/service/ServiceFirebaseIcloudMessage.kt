/*
 * Turns each incoming Firebase message that has a notification payload into a system notification;
 * messages without one are ignored. On Android O and later it first creates the channel. It then
 * builds a tap intent that opens MainActivity. The long-text style is replaced by a big picture
 * when the message's image URL loads. Every notification uses the same id, so a new message
 * replaces the one shown before.
 */
package com.valledex.pdfreader.data.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.valledex.pdfreader.ui.component.main.MainActivity
import com.zenlavo.pdfviewer.freepdfreader.R
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class ServiceFirebaseIcloudMessage : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val notification = remoteMessage.notification
        if (notification != null) {
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channelId: String = "channel_id"
            val builder: NotificationCompat.Builder
            // Notification channels exist only from Android O. Creating one again with the same id
            // does not add a duplicate.
            if (Build.VERSION.SDK_INT
                >= Build.VERSION_CODES.O
            ) {
                val channel = NotificationChannel(
                    channelId,
                    getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager.createNotificationChannel(channel)
            }
            builder = NotificationCompat.Builder(applicationContext, channelId)
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // FLAG_UPDATE_CURRENT reuses the pending intent with request code 0 and updates it.
            // FLAG_IMMUTABLE is added from Android M.
            val pendingIntent = PendingIntent.getActivity(
                this, ZERO, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            PendingIntent.FLAG_IMMUTABLE
                        else 0
            )

            builder.setSmallIcon(R.drawable.ic_shortcut_pinned_file)
                .setContentTitle(notification.title)
                .setContentText(notification.body)
                .setStyle(NotificationCompat.BigTextStyle().bigText(notification.body))
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setAutoCancel(true)

            val imageUri = notification.imageUrl
            imageUri?.let {
                // `submit().get()` blocks until the image loads. This is allowed because
                // `onMessageReceived` runs off the main thread, where Glide would otherwise refuse
                // a blocking get.
                val bitmap = try { Glide.with(this)
                    .asBitmap()
                    .load(imageUri)
                    .submit()
                    .get() } catch (e: Exception) { return@let } // An image that fails to load leaves the text style.

                val bigPicture = NotificationCompat.BigPictureStyle()
                    .bigPicture(bitmap)
                builder.setStyle(bigPicture)
            }
            // The fixed id means each message overwrites the previous notification instead of
            // stacking.
            notificationManager.notify(MESSAGE_ID, builder.build())
        }
    }

    override fun onNewToken(token: String) {
        // the new token is not used
    }

    companion object {
        private const val MESSAGE_ID = 1
        private const val ZERO = 0
    }
}
