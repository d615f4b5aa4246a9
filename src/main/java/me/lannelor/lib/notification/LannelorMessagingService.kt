/*
 * Posts a system notification for each incoming push message that carries a notification payload;
 * tapping it opens MainActivity with the message's "link" data value as an extra.
 * onMessageReceived builds the activity intent and wraps it in a one-shot PendingIntent keyed by
 * an id from the injected NotificationIdProvider. It then builds the notification and posts it
 * under that same id. On Android O and later it first registers the "DEFAULT" channel and attaches
 * it to the builder.
 */
package me.lannelor.lib.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationManagerCompat

import app.notification.MessagingBaseService
import app.notification.NotificationIdProvider

import com.google.firebase.messaging.RemoteMessage

import javax.inject.Inject

import me.lannelor.MainActivity
import me.lannelor.R

class LannelorMessagingService : MessagingBaseService() {
    /**
     * Lateinit, so injection must happen before the first message arrives, or getNextId throws.
     */
    @Inject
    lateinit var notificationId: NotificationIdProvider

    companion object {
        private val TAG = LannelorMessagingService::class.simpleName
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Only messages with a notification payload are shown.
        val notification = remoteMessage.notification
        notification?.let {
            // NEW_TASK is required to start an activity from a service context, and CLEAR_TASK
            // drops any existing task so MainActivity starts fresh.
            var intent = Intent(this, MainActivity::class.java)
                .apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            val remoteMessageData = remoteMessage.data
            // If the data map has no "link" key, the extra is stored as null.
            intent.putExtra("link", remoteMessageData["link"])
            // A fresh id per message keeps each notification separate instead of replacing the
            // previous one; as the request code it gives each one its own PendingIntent and link,
            // and FLAG_ONE_SHOT lets it fire only once.
            val id = notificationId.getNextId()
            val pendingIntent = PendingIntent.getActivity(
                this, id, intent,
                PendingIntent.FLAG_ONE_SHOT
            )

            val builder = Notification.Builder(this)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(notification.title)
                .setContentText(notification.body)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
            // Channels exist only from O on; recreating an existing channel id only refreshes its
            // name and description, so doing this per message is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name = getString(R.string.channel_name)
                val descriptionText = getString(R.string.channel_description)
                val channelId = "DEFAULT"
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val channel = NotificationChannel(channelId, name, importance).apply {
                    description = descriptionText
                }
                // Register the channel with the system
                val notificationManager: NotificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(channel)
                builder.setChannelId(channelId)
            }

            with(NotificationManagerCompat.from(this)) {
                notify(id, builder.build())
            }
        }
    }

    /**
     * Token refreshes are ignored here.
     */
    override fun onNewToken(token: String) {
    }
}
