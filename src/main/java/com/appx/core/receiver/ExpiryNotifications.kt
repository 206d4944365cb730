/*
 * Posts local notifications for two alarm-driven broadcasts: course-expiry reminders and marketing
 * notices. Each receiver pulls a Serializable model out of the intent extras and makes sure a
 * channel exists. It then calls postNotification, which wraps a tap intent to SplashActivity in an
 * immutable PendingIntent and posts under the given id. The marketing path also writes the model's
 * count, flag and next time back through NotificationHelper and asks it to schedule again.
 */
package com.appx.core.receiver

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.notification.marketing.NotificationHelper
import com.appx.core.R
import com.appx.core.activity.SplashActivity
import com.appx.core.model.BraleTraNotificationModel
import com.appx.core.model.MarketingNotification
import com.appx.core.model.RandomNotificationModel
import notifycompat.NotificationBuilder

/** Posts a notification that opens the app on the item with the given id. */
private fun postNotification(context: Context, channelId: String, notifyId: Int, itemId: String?, title: String?, text: String) {
    // NEW_TASK is needed because a receiver's context is not an activity. CLEAR_TASK drops any
    // open screens, so the app restarts from SplashActivity with the item id and the
    // is_notification marker.
    val open = Intent(context, SplashActivity::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        .putExtra("id", itemId)
        .putExtra("is_notification", true)
    val builder = NotificationBuilder(context, channelId)
    builder.notification.icon = R.drawable.app_small_icon
    builder.contentTitle = NotificationBuilder.limitText(title ?: "")
    builder.contentText = NotificationBuilder.limitText(text)
    // Using notifyId as the request code keeps one PendingIntent per notification. With a shared
    // code, intents to the same activity would match and the first one's extras would be reused.
    builder.contentIntent = PendingIntent.getActivity(context, notifyId, open, PendingIntent.FLAG_IMMUTABLE)
    builder.setFlag(Notification.FLAG_AUTO_CANCEL, true)
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // Posting again with the same id replaces the earlier notification.
    manager.notify(notifyId, builder.build())
}

/** Fired by the course-expiry alarms that BraleTraScheduler sets: reminds of the expiry of the "course" extra. */
class BraleTraNotificationReceiver : BroadcastReceiver() {
    @Suppress("DEPRECATION")
    override fun onReceive(context: Context, intent: Intent) {
        val model = intent.extras?.get("course") as? BraleTraNotificationModel ?: return
        val course = model.courseModel
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "course_expiry_channel", NotificationManager.IMPORTANCE_HIGH))
        }
        // Hashing the course id gives a stable notification id, so a repeated alarm for the same
        // course replaces its notice instead of adding one.
        postNotification(context, CHANNEL_ID, course.id.hashCode(), course.id, course.courseName,
            "Your course expires on ${course.expiryDate}. Renew it to keep your access.")
    }

    companion object {
        private const val CHANNEL_ID = "course_expiry_channel_id"
    }
}

/**
 * Fired by the alarms of NotificationHelper. A marketing notice is shown, counted and scheduled
 * again after the configured delay; a random free-course notice is shown once.
 */
class MarketingNotificationReceiver : BroadcastReceiver() {
    @Suppress("DEPRECATION")
    override fun onReceive(context: Context, intent: Intent) {
        val extras = intent.extras ?: return
        // Both extras are read, but the marketing model wins when both are present; with neither,
        // nothing is posted.
        val marketing = extras.get("notification") as? MarketingNotification
        val random = extras.get("random_notification") as? RandomNotificationModel
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(com.google.firebase.messaging.a_2.x())
        val channelId = com.google.firebase.messaging.a_2.MARKETING_CHANNEL_ID
        if (marketing != null) {
            postNotification(context, channelId, marketing.id.hashCode(), marketing.id, marketing.title,
                "Now at ₹${marketing.price} (MRP ₹${marketing.mrp})")
            val helper = NotificationHelper(context)
            // The count goes up by one, the flag is cleared and the next time is taken from
            // nextNotifyTime(0). The record is saved before rescheduling is requested.
            marketing.noOfNotifications = marketing.noOfNotifications + 1
            marketing.isNotified = false
            marketing.notifyWhen = NotificationHelper.nextNotifyTime(0)
            helper.saveMarketingNotification(marketing)
            helper.scheduleMarketingNotifications()
        } else if (random != null) {
            postNotification(context, channelId, random.notifyWhen.toInt(), null, random.title, "Start learning for free today")
        }
    }
}
