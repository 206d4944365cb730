/*
 * Keeps a JSON list of marketing notifications in the app's shared preferences and turns its
 * entries into exact alarms that deliver them to MarketingNotificationReceiver. Callers add or
 * replace entries with saveMarketingNotification, refresh them against a new course list with
 * updateQuizNotifications, then call scheduleMarketingNotifications, which schedules pending
 * entries and writes their flags back. Each list method reloads the list from preferences and
 * writes it back whole, so the stored JSON is the only state they share. A random free-course
 * reminder goes to the same receiver, a welcome notification is posted at once on signup, and
 * companion helpers compute notify times and interval counts.
 */
package app.notification.marketing

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.text.format.DateFormat
import androidx.datastore.preferences.protobuf.Y
import com.appx.core.R
import com.appx.core.model.CourseModel
import com.appx.core.model.MarketingNotification
import com.appx.core.model.PurchaseType
import com.appx.core.model.RandomNotificationModel
import com.appx.core.receiver.MarketingNotificationReceiver
import com.appx.core.utils.AppUtils
import com.appx.core.utils.UserSession
import com.google.gson.Gson
import notifycompat.NotificationBuilder
import app.prinovex.AppConfig
import config.MarketingNotificationListType
import logging.AppLogger
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.Random
import java.util.concurrent.TimeUnit

class NotificationHelper(
    private val context: Context,
) {

    /**
     * All persistence goes through these preferences, under the two keys held in the companion
     * object.
     */
    private val sharedPreference: SharedPreferences = AppUtils.getAppPreferences(context)

    /**
     * Removes every stored entry whose id equals itemId; nothing is written when the stored list
     * is null or empty.
     */
    fun removeMarketingNotification(itemId: String) {
        val marketingNotifications = loadMarketingNotifications()
        if (AppUtils.isEmptyList(marketingNotifications)) return
        marketingNotifications!!.removeIf { marketingNotification: MarketingNotification -> marketingNotification.id == itemId }

        // A list left empty goes to Y.t with the key instead of being stored as an empty JSON
        // array; otherwise the remaining entries are serialised back.
        if (AppUtils.isEmptyList(marketingNotifications)) {
            Y.t(sharedPreference, MARKETING_NOTIFICATIONS)
        } else {
            sharedPreference.edit().putString(MARKETING_NOTIFICATIONS, Gson().toJson(marketingNotifications)).apply()
        }
    }

    /**
     * Rebuilds the stored list against newCourses. Course entries match only non-folder courses
     * (folderWiseCourse null or "0"), and FolderCourse entries match only folderWiseCourse "1". A
     * match copies mrp, price, thumbnail and name into the entry. Entries with no match, or of
     * other types, are kept unchanged.
     */
    fun updateQuizNotifications(newCourses: MutableList<CourseModel>) {
        val marketingNotifications = loadMarketingNotifications()
        val prepareNotifications = ArrayList<MarketingNotification>()
        val notificationsToRemove = ArrayList<MarketingNotification>()
        if (!AppUtils.isEmptyList(marketingNotifications)) {
            marketingNotifications!!.forEach {
                if (it.type == PurchaseType.Course) {
                    var courseModel: CourseModel? = null
                    for (course in newCourses) {
                        // The first matching course wins, so later duplicates in newCourses are
                        // ignored.
                        if (course.id == it.id && (course.folderWiseCourse == null || course.folderWiseCourse == "0")) {
                            courseModel = course
                            break
                        }
                    }

                    // Paid-out ("-1") and free ("0") courses are dropped
                    if (courseModel?.price.equals("-1", false) || (
                            if ((courseModel != null)) courseModel.price else null
                        ).equals("0", false)
                    ) {
                        // When no course matched, both price checks compare null against a
                        // non-null string and fail, so unmatched entries are never removed here.
                        notificationsToRemove.add(it)
                    }

                    if (courseModel != null) {
                        it.mrp = courseModel.mrp
                        it.price = courseModel.price
                        it.image = courseModel.courseThumbnail
                        it.title = courseModel.courseName
                    }
                } else if (it.type == PurchaseType.FolderCourse) {
                    var courseModel: CourseModel? = null
                    for (course in newCourses) {
                        if (course.id == it.id && course.folderWiseCourse == "1") {
                            courseModel = course
                            break
                        }
                    }

                    if (courseModel?.price.equals("-1", false) || (
                            if ((courseModel != null)) courseModel.price else null
                        ).equals("0", false)
                    ) {
                        notificationsToRemove.add(it)
                    }

                    if (courseModel != null) {
                        it.mrp = courseModel.mrp
                        it.price = courseModel.price
                        it.image = courseModel.courseThumbnail
                        it.title = courseModel.courseName
                    }
                }
                // Every entry is added, including the ones marked for removal; those are taken out
                // together after the loop.
                prepareNotifications.add(it)
            }

            if (!AppUtils.isEmptyList(notificationsToRemove)) {
                prepareNotifications.removeAll(notificationsToRemove)
            }
        }
        // This write always happens: with nothing stored, the key is overwritten with an empty
        // JSON array.
        sharedPreference.edit().putString(MARKETING_NOTIFICATIONS, Gson().toJson(prepareNotifications)).apply()
    }

    /**
     * Works only on Android O and above. It also needs a stored list and a config whose marketing
     * flag is exactly "1"; with no config the feature stays off.
     */
    fun scheduleMarketingNotifications() {
        val marketingNotifications = loadMarketingNotifications()
        if (AppUtils.isEmptyList(marketingNotifications)) return
        val enabled =
            if (AppConfig.isConfigAvailable()) when (AppConfig.getConfig().basic.getMARKETING_NOTIFICATIONS()) {
                "1" -> true
                else -> false
            } else false

        if (!enabled) return

        // Schedule Notifications
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created before any alarm is set, so the receiver has a channel to
            // post on when an alarm fires.
            com.google.firebase.messaging.a_2.n()
            val channel: NotificationChannel = com.google.firebase.messaging.a_2.x()
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)

            marketingNotifications!!.size.toString()
            AppLogger.info()

            marketingNotifications.forEach { notification ->
                if (!notification.isNotified) {
                    // The frequency limit comes from the config and defaults to 30. An entry whose
                    // noOfNotifications equals it is not scheduled again, and the second loop
                    // below removes it.
                    if (notification.noOfNotifications != (if (AppConfig.isConfigAvailable()) {
                            AppConfig.getConfig().basic.getMARKETING_NOTIFICATIONS_FREQUENCY().toString()
                                .toInt()
                        } else 30)
                    ) {
                        val intent = Intent(context, MarketingNotificationReceiver::class.java).apply {
                            putExtra("notification", notification)
                        }

                        // The request code comes from the entry's id, so each entry gets its own
                        // PendingIntent even when several are scheduled in one millisecond.
                        // FLAG_UPDATE_CURRENT replaces the extras when the same entry is scheduled
                        // again, and FLAG_IMMUTABLE is required on S and above.
                        val pendingIntent = PendingIntent.getBroadcast(context, notification.id.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

                        val mAlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                if (mAlarmManager.canScheduleExactAlarms()) {
                                    // RTC_WAKEUP with setExactAndAllowWhileIdle fires at the
                                    // wall-clock time notifyWhen, in milliseconds, even in Doze.
                                    mAlarmManager.setExactAndAllowWhileIdle(
                                        AlarmManager.RTC_WAKEUP,
                                        notification.notifyWhen,
                                        pendingIntent
                                    )
                                } else return@forEach
                            } else {
                                mAlarmManager.setExactAndAllowWhileIdle(
                                    AlarmManager.RTC_WAKEUP,
                                    notification.notifyWhen,
                                    pendingIntent
                                )
                            }
                            // When exact alarms are not permitted on S and above, the entry stays
                            // unnotified, so a later run schedules it.
                            notification.isNotified = true

                            notification.noOfNotifications.toString()
                            notification.title
                            DateFormat.format("dd/MM/yyyy hh:mm:ss", notification.notifyWhen).toString()
                            AppLogger.debug()
                        } catch (_: Exception) {
                        }
                    }
                }
            }

            // The whole list, with the updated isNotified flags, is saved before the removal pass.
            // removeMarketingNotification reloads from preferences, and apply() updates the
            // in-memory preferences at once, so that reload sees these flags.
            sharedPreference.edit().putString(MARKETING_NOTIFICATIONS, Gson().toJson(marketingNotifications)).apply()

            // Notifications that reached the configured frequency are removed
            marketingNotifications.forEach { notification ->
                if (!notification.isNotified) {
                    if (notification.noOfNotifications == (if (AppConfig.isConfigAvailable()) {
                            AppConfig.getConfig().basic.getMARKETING_NOTIFICATIONS_FREQUENCY().toString()
                                .toInt()
                        } else 30)
                    ) {
                        // Each call reloads and rewrites the stored list, so removals do not touch
                        // the list this loop is iterating.
                        removeMarketingNotification(notification.id)
                    }
                }
            }
        }
    }

    /**
     * The model is stored before the version check, so it is saved even on releases below O, where
     * no alarm is set.
     */
    fun scheduleRandomNotification(randomNotificationModel: RandomNotificationModel) {
        sharedPreference.edit().putString(RANDOM_NOTIFICATION, Gson().toJson(randomNotificationModel)).apply()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            com.google.firebase.messaging.a_2.n()
            val channel: NotificationChannel = com.google.firebase.messaging.a_2.x()
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)

            val intent = Intent(context, MarketingNotificationReceiver::class.java).apply {
                putExtra("random_notification", randomNotificationModel)
            }

            // The request code is the current time truncated to Int, so calls made in different
            // milliseconds get separate PendingIntents and do not replace an earlier pending
            // reminder.
            val pendingIntent = PendingIntent.getBroadcast(context, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

            val mAlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            try {
                // On S and above without exact-alarm permission, nothing is scheduled and no error
                // is raised; the saved model stays in preferences.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (mAlarmManager.canScheduleExactAlarms()) {
                        mAlarmManager.setExactAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP,
                            randomNotificationModel.notifyWhen,
                            pendingIntent
                        )
                    }
                } else {
                    mAlarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        randomNotificationModel.notifyWhen,
                        pendingIntent
                    )
                }

                randomNotificationModel.title
                DateFormat.format("dd/MM/yyyy hh:mm:ss", randomNotificationModel.notifyWhen).toString()
                AppLogger.debug()
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Unlike the marketing flag, a missing config enables this notification. Below O it is never
     * shown.
     */
    fun showSignupNotification() {
        val enabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (AppConfig.isConfigAvailable()) {
                when (AppConfig.getConfig().basic.getSIGNUP_NOTIFICATIONS()) {
                    "1" -> true
                    else -> false
                }
            } else true
        } else false

        if (enabled) {
            com.google.firebase.messaging.a_2.n()
            val channel: NotificationChannel = com.google.firebase.messaging.a_2.C()
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)

            // The builder uses channel id "2", the channel created just above.
            val builder = NotificationBuilder(context, "2")
            builder.notification.icon = R.drawable.app_small_icon
            // The title combines a formatted welcome string with the session user's name.
            builder.contentTitle = NotificationBuilder.limitText(AppUtils.formatString(R.string.welcome_user, UserSession.instance.getName()))
            builder.contentText = NotificationBuilder.limitText(AppUtils.formatString(R.string.welcome_to_app, "Northfield Academy"))
            val notification = builder.build()

            // The id comes from the current time, so each call posts a new notification rather
            // than replacing an earlier one.
            notificationManager.notify(System.currentTimeMillis().toInt(), notification)
        }
    }

    /**
     * Returns null when the key has never been written, because Gson returns null for null input.
     * The element type comes from MarketingNotificationListType.
     */
    fun loadMarketingNotifications(): MutableList<MarketingNotification>? {
        val type = MarketingNotificationListType().type

        return Gson().fromJson<MutableList<MarketingNotification>>(
            sharedPreference.getString(MARKETING_NOTIFICATIONS, null),
            type
        )
    }

    /**
     * Upserts by id: any stored entry with the same id is dropped and the new one is appended, so
     * a replaced entry moves to the end of the list.
     */
    fun saveMarketingNotification(notification: MarketingNotification) {
        var marketingNotifications = loadMarketingNotifications()
        if (AppUtils.isEmptyList(marketingNotifications)) {
            marketingNotifications = mutableListOf()
        } else {
            marketingNotifications = marketingNotifications!!.filter { it.id != notification.id }.toMutableList()
        }

        marketingNotifications.add(notification)
        sharedPreference.edit().putString(MARKETING_NOTIFICATIONS, Gson().toJson(marketingNotifications)).apply()
    }

    companion object {
        /**
         * Preference key for the serialised marketing list, shared by every list method.
         */
        private const val MARKETING_NOTIFICATIONS = "MARKETING_NOTIFICATIONS"
        /**
         * Preference key under which scheduleRandomNotification stores the last random model.
         */
        private const val RANDOM_NOTIFICATION = "RANDOM_NOTIFICATION"

        // notificationTime is "HHmm"; an empty value falls back to 18:00 of today
        @JvmStatic
        fun parseNotifyTime(notificationTime: String): Long {
            // Formats today's date and parses it back with the requested clock time, so the result
            // is always a time on the current day, even if that time has already passed.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)

            val instance = Calendar.getInstance()
            instance.timeInMillis = System.currentTimeMillis()

            val split = simpleDateFormat.format(instance.time).split(" ")[0]
            return if (!AppUtils.isEmpty(notificationTime)) {
                // Needs at least two characters. For example, "0930" splits into "09" and "30" and
                // gives today at 09:30; "930" would give "93" and "0".
                val substring = notificationTime.substring(0, 2)
                val substring2 = notificationTime.substring(2)
                simpleDateFormat.parse("$split $substring:$substring2").time
            } else {
                simpleDateFormat.parse("$split 18:00").time
            }
        }

        @JvmStatic
        fun nextNotifyTime(baseTime: Long): Long {
            // Adds the configured delay in minutes, or 300 minutes by default, to baseTime. For
            // example, with no config and a baseTime of 1,000,000 ms, 18,000,000 ms is added,
            // giving 19,000,000.
            return TimeUnit.MINUTES.toMillis(
                if (AppConfig.isConfigAvailable()) AppConfig.getConfig().basic.getMARKETING_NOTIFICATIONS_DELAY_IN_MINS().toLong() else 300
            ) + (if (baseTime == 0L) System.currentTimeMillis() else baseTime)
        }

        @JvmStatic
        fun pickRandomFreeCourse(courses: MutableList<CourseModel>): RandomNotificationModel? {
            val courseModels: MutableList<CourseModel> = ArrayList()
            courses
                .forEach { courseModel ->
                    if (courseModel.isPaid == "0") courseModels.add(
                        courseModel
                    )
                }
            if (AppUtils.isEmptyList(courseModels)) return null
            val randomObject = courseModels[Random().nextInt(courseModels.size)]
            return RandomNotificationModel(
                randomObject.courseName,
                randomObject.id,
                randomObject.courseThumbnail,
                if (randomObject.folderWiseCourse == "1") PurchaseType.FolderCourse else PurchaseType.Course,
                nextNotifyTime(0)
            )
        }

        @JvmStatic
        fun countIntervals(numberOfRecords: Int, recordsPerInterval: Int): Int {
            var repeatCount = 0
            var currentCount = 0

            for (i in 0..<numberOfRecords) {
                currentCount++
                if (currentCount == recordsPerInterval) {
                    repeatCount++
                    currentCount = 0
                } else if (currentCount > recordsPerInterval) {
                    repeatCount++
                    currentCount = 1
                }
            }

            // For recordsPerInterval of 1 or more, the count left after the loop is below
            // recordsPerInterval, so adding one never exceeds it and this check adds nothing. It
            // adds one only when recordsPerInterval is zero or negative.
            currentCount++
            if (currentCount > recordsPerInterval) {
                repeatCount++
            }

            return repeatCount
        }
    }
}
