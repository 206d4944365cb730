/*
 * Schedules exact alarms that send course expiry reminders to BraleTraNotificationReceiver: one at
 * a set time on the expiry day and one at that time on each of the two days before. Two JSON lists
 * in SharedPreferences track this state: the request-code strings used for the alarms, and the
 * notification models already scheduled. scheduleCourseExpiries filters the courses and schedules
 * new ids or changed folders through scheduleExpiryAlarm. For courses whose expiry date changed
 * within the same folder, it cancels the alarms by their stored codes, drops their entries and
 * schedules them again. Scheduling reads fields set only by the Application constructor, and the
 * dialog reads fields set only by the Context constructor.
 */
package app.braletra

import android.app.AlarmManager
import android.app.Application
import android.app.Dialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import logging.AppLogger
import app.notification.marketing.LeaderboardBinding
import com.appx.core.model.BraleTraNotificationModel
import com.appx.core.model.CourseModel
import com.appx.core.model.InterestedPaymentModel
import com.appx.core.receiver.BraleTraNotificationReceiver
import com.appx.core.utils.AppUtils
import com.appx.core.utils.UserSession
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

@Suppress("unused", "UNUSED_PARAMETER")
class BraleTraScheduler {

    /**
     * Set only by the Application constructor. Reading a lateinit property before it is set
     * throws, so an instance built from a Context cannot schedule or cancel alarms.
     */
    private lateinit var application: Application
    /**
     * Set only by the Context constructor. Only showInterestedPaymentDialog uses it, so that
     * method needs an instance built this way.
     */
    private lateinit var context: Context
    private lateinit var preferences: SharedPreferences
    private lateinit var userSession: UserSession
    /**
     * Time of day joined to each expiry date to get the reminder instant. Only the Application
     * constructor sets it.
     */
    private lateinit var notifyTimeHHMMSS: String
    private var api: Any? = null

    constructor(application: Application) {
        this.application = application
        // The two constructors take preferences from different sources, so their instances share
        // the stored lists only if both resolve to the same file.
        preferences = application.getSharedPreferences("example_institute", Context.MODE_PRIVATE)
        notifyTimeHHMMSS = "12:00:00"
    }

    constructor(context: android.content.Context) {
        this.context = context
        userSession = UserSession(context)
        preferences = AppUtils.getAppPreferences(context)
        api = AppUtils.getApi()
    }

    /**
     * Does nothing below API 26: no channel, no stored code and no alarm. On newer devices,
     * creating a channel whose id already exists does not add a second channel, so repeating this
     * on every call is harmless.
     */
    fun scheduleExpiryAlarm(notificationData: BraleTraNotificationModel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = "course_expiry_channel"
            val channelId = "course_expiry_channel_id"
            val channel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_HIGH
            )

            val notificationManager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)

            // The receiver gets the whole model under the "course" extra. Extras do not take part
            // in Intent matching, so the request code alone keeps one reminder's PendingIntent
            // apart from another's.
            val expiryIntent = Intent(application, BraleTraNotificationReceiver::class.java).apply {
                putExtra("course", notificationData)
            }

            // Generate a new unique requestCode and save it; adding the count of stored codes keeps
            // codes made in the same millisecond apart.
            val requestCodes = loadRequestCodes()
            // Format is id_folder_number. Long.toInt keeps only the low 32 bits of the clock, so
            // the number can be negative. Example: with 3 codes already stored and low bits equal
            // to 1000, the result is "42_A_1003". Splitting on "_" later finds the number at index
            // 2 only if the id and folder contain no underscore.
            val requestCodeString = "${notificationData.courseModel.id}_${notificationData.courseModel.folderWiseCourse}_${System.currentTimeMillis().toInt() + requestCodes.size}"
            requestCodes.add(requestCodeString)
            // The request code is stored before the alarm is set, so rescheduling can cancel it by id
            // and folder.
            preferences.edit().putString(REQUEST_CODES_KEY, Gson().toJson(requestCodes)).apply()

            val parts = requestCodeString.split("_")
            // Reads back the same integer that was just embedded in the string, so the stored
            // string and the PendingIntent request code always match.
            val requestCode = parts[2].toInt()

            // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent. If
            // two alarms ended up with the same number, the later model would overwrite the
            // earlier one's extras.
            val pendingIntent = PendingIntent.getBroadcast(
                application,
                requestCode,
                expiryIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val alarmManager = application.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            try {
                // The alarm fires at the exact time even in idle mode. Any exception, such as a
                // SecurityException when exact alarms are not permitted, is swallowed, and the
                // code saved above stays in the list.
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    notificationData.notifyWhen,
                    pendingIntent
                )

                AppLogger.log()
            } catch (_: Exception) {
            }
        }
    }

    /**
     * A missing key falls back to "[]", which gives an empty mutable list rather than null.
     */
    fun loadRequestCodes(): MutableList<String> {
        val type = object : TypeToken<MutableList<String>>() {}.type
        val json = preferences.getString(REQUEST_CODES_KEY, "[]")
        return Gson().fromJson(json, type)
    }

    /**
     * Stores the full course models, so a later comparison sees the folder and expiry date each
     * course had when it was scheduled.
     */
    fun loadScheduledExpiries(): MutableList<BraleTraNotificationModel> {
        val json = preferences.getString(SCHEDULED_EXPIRIES_KEY, "[]")
        val type = object : TypeToken<MutableList<BraleTraNotificationModel>>() {}.type
        return Gson().fromJson(json, type)
    }

    /**
     * The work happens in two passes. The first schedules ids not seen before or ids whose folder
     * changed. The second, reading the freshly saved list, reschedules same-folder courses whose
     * expiry date changed.
     */
    fun scheduleCourseExpiries(myCourses: List<CourseModel>) {

        if (AppUtils.isListEmpty(myCourses)) return

        AppLogger.log()

        // Filter valid expiry courses
        val validCourses = myCourses
            .filter {
                // Drops courses with a blank expiry, the all-zero date, or a price of "-1", "0" or
                // "-3". These checks are plain string comparisons.
                !AppUtils.isTextEmpty(it.expiryDate)
                    && it.expiryDate != "0000-00-00"
                    && it.price != "-1"
                    && it.price != "0"
                    && it.price != "-3"
            }

        // Load existing scheduled data
        val scheduledList = loadScheduledExpiries()

        // Each id maps to the folder of its last stored entry. Entries are saved three per course,
        // one per reminder.
        val existingMap = ArrayMap<String, String>()
        if (!AppUtils.isListEmpty(scheduledList)) {
            for (item in scheduledList) {
                existingMap[item.courseModel.id] =
                    item.courseModel.folderWiseCourse
            }
        }

        // Decide which courses need scheduling
        val coursesToSchedule = ArrayList<CourseModel>()

        for (course in validCourses) {
            // Only new ids or a changed folder are scheduled here. A changed expiry date in the
            // same folder is rescheduled below.
            if (!existingMap.containsKey(course.id)) {
                // New course always schedule
                coursesToSchedule.add(course)
            } else {
                // Existing course check folder change
                val oldFolder = existingMap[course.id]
                val newFolder = course.folderWiseCourse

                // Example: an id stored under folder "A" that now arrives under "B" is scheduled
                // again here. This branch does not touch the alarms stored under "A".
                if (oldFolder != newFolder) {
                    coursesToSchedule.add(course)
                }

                // If same folder → skip (no duplicate)
            }
        }

        AppLogger.log()

        // Schedule only filtered courses
        if (!AppUtils.isListEmpty(coursesToSchedule)) {

            val list = ArrayList<BraleTraNotificationModel>()

            for (course in coursesToSchedule) {

                // The fixed +05:30 offset pins the instant no matter what time zone the device
                // uses. The result is the expiry date at notifyTimeHHMMSS.
                val dateTime = AppUtils.parseDateToMillis(
                    course.expiryDate + " $notifyTimeHHMMSS +05:30",
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss z")
                )

                // The last second of the expiry day in the same offset. It is stored with every
                // reminder for the course.
                val expiryDayEnd = AppUtils.parseDateToMillis(
                    course.expiryDate + " 23:59:59 +05:30",
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss z")
                )

                list.add(
                    BraleTraNotificationModel(
                        course,
                        dateTime,
                        expiryDayEnd
                    )
                )

                // Adds reminders one and two days before, at the same clock time, so each course
                // yields three models.
                for (time in previousDayTimestamps(dateTime)) {
                    list.add(
                        BraleTraNotificationModel(
                            course,
                            time,
                            expiryDayEnd
                        )
                    )
                }
            }

            if (!AppUtils.isListEmpty(list)) {

                for (item in list) {
                    scheduleExpiryAlarm(item)
                }

                // Reloads before appending because scheduleExpiryAlarm writes only the request
                // codes. apply() updates the in-memory preferences at once, so every later load in
                // this method sees this write.
                val finalList = loadScheduledExpiries()
                finalList.addAll(list)

                preferences.edit()
                    .putString(
                        SCHEDULED_EXPIRIES_KEY,
                        Gson().toJson(finalList)
                    )
                    .apply()
            }
        }

        // Reschedule courses whose expiry date changed in the same folder

        val scheduledExpiries = loadScheduledExpiries()

        // This list now includes the entries just added, which carry the current expiry date.
        if (!AppUtils.isListEmpty(scheduledExpiries)) {

            AppLogger.log()

            // Built after the scheduling above as "folder,expiry" per id. The split below assumes
            // folderWiseCourse holds no comma.
            val existingScheduledCourseMap = ArrayMap<String, String>()
            for (sc in scheduledExpiries) {
                val courseId = sc.courseModel.id
                val folderWiseCourse = sc.courseModel.folderWiseCourse
                val expiryDay = sc.courseModel.expiryDate
                // Last entry wins per id. Example: folder "A" with expiry "X" is stored as "A,X".
                existingScheduledCourseMap[courseId] = "$folderWiseCourse,$expiryDay"
            }

            for (myCourse in validCourses) {
                val course = existingScheduledCourseMap[myCourse.id]

                if (course != null) {

                    val parts = course.split(",")

                    // Courses scheduled above already carry their current expiry, so they are
                    // skipped here.
                    if (parts[0] == myCourse.folderWiseCourse
                        && parts[1] != myCourse.expiryDate
                    ) {

                        val courseName = myCourse.courseName
                        val oldExpiry = parts[1]
                        val newExpiry = myCourse.expiryDate

                        AppLogger.log()

                        val courseId = myCourse.id
                        val folderWiseCourse = myCourse.folderWiseCourse

                        val app = application
                        // Has no extras, yet it still matches the Intents used in
                        // scheduleExpiryAlarm, because matching ignores extras and compares only
                        // the component plus the request code.
                        val broadcastIntent = Intent(
                            app,
                            BraleTraNotificationReceiver::class.java
                        )

                        val alarmManager = app
                            .getSystemService(Context.ALARM_SERVICE) as AlarmManager

                        val requestCodes = loadRequestCodes()

                        if (!AppUtils.isListEmpty(requestCodes)) {

                            val matchedRequestCodes: MutableList<Int?> =
                                ArrayList()

                            // Collects the numeric part of every stored code whose id and folder
                            // both equal this course's. Strings without "_" are skipped.
                            for (code in requestCodes) {
                                if (code.contains("_")) {
                                    val id = code.split("_")

                                    val cId = id[0]
                                    val cFolder = id[1]
                                    val reqCode = id[2].toInt()

                                    if (cId == courseId
                                        && cFolder == folderWiseCourse
                                    ) {

                                        matchedRequestCodes.add(reqCode)
                                    }
                                }
                            }

                            AppLogger.log()

                            for (code in matchedRequestCodes) {
                                val intMyCode = code!!

                                AppLogger.log()

                                val identifier = courseId +
                                        "_" + folderWiseCourse + "_" + intMyCode
                                // Rebuilds the exact string stored in scheduleExpiryAlarm, so the
                                // remove finds it.
                                requestCodes.remove(identifier)

                                // getBroadcast returns an equivalent PendingIntent, or makes a new
                                // one if none exists. Cancelling it clears any alarm set with that
                                // request code.
                                alarmManager.cancel(
                                    PendingIntent.getBroadcast(
                                        app,
                                        intMyCode,
                                        broadcastIntent,
                                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                    )
                                )
                            }

                            // Saves the list with every matched code removed, before new codes are
                            // added by the rescheduling below.
                            preferences.edit()
                                .putString(
                                    REQUEST_CODES_KEY,
                                    Gson().toJson(requestCodes)
                                )
                                .apply()

                            val scheduledExpiries2 =
                                loadScheduledExpiries()
                            // Removes all three stored reminders for this id and folder, so the
                            // three rebuilt below take their place. This step is skipped when no
                            // request codes are stored.
                            scheduledExpiries2.removeIf {
                                it.courseModel.id == courseId
                                    && it.courseModel.folderWiseCourse == folderWiseCourse
                            }

                            AppLogger.log()

                            preferences.edit()
                                .putString(
                                    SCHEDULED_EXPIRIES_KEY,
                                    Gson().toJson(scheduledExpiries2)
                                )
                                .apply()
                        }

                        // Rebuilds the same three entries as the scheduling above, using the new
                        // expiry date.
                        val scheduledList: MutableList<BraleTraNotificationModel> =
                            ArrayList()

                        // Same instants as the first pass, now computed from the new expiry date.
                        val expiryDateTime = AppUtils.parseDateToMillis(
                            myCourse.expiryDate + " $notifyTimeHHMMSS +05:30",
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss z")
                        )

                        val expiryDayEnd = AppUtils.parseDateToMillis(
                            myCourse.expiryDate + " 23:59:59 +05:30",
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss z")
                        )

                        scheduledList.add(
                            BraleTraNotificationModel(
                                myCourse,
                                expiryDateTime,
                                expiryDayEnd
                            )
                        )

                        for (time in previousDayTimestamps(
                            expiryDateTime
                        )) {
                            scheduledList.add(
                                BraleTraNotificationModel(
                                    myCourse,
                                    time,
                                    expiryDayEnd
                                )
                            )
                        }

                        if (!AppUtils.isListEmpty(scheduledList)) {

                            for (expiry in scheduledList) {
                                // Each call stores a fresh request code, and those codes are later
                                // found by id and folder if the date changes again.
                                scheduleExpiryAlarm(expiry)
                            }

                            val scheduledExpiries2 =
                                loadScheduledExpiries()

                            scheduledExpiries2.addAll(scheduledList)

                            preferences.edit()
                                .putString(
                                    SCHEDULED_EXPIRIES_KEY,
                                    Gson().toJson(scheduledExpiries2)
                                )
                                .apply()
                        }
                    }
                }
            }
        }
    }

    fun showInterestedPaymentDialog(purchaseItem: InterestedPaymentModel) {
        // Needs an instance built with the Context constructor, since context and userSession are
        // set only there.
        val dialog = Dialog(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = LeaderboardBinding.inflate(inflater)
        dialog.setContentView(binding.root)
        dialog.window!!.setBackgroundDrawableResource(2131100993)

        // The phone comes from the session, and the field is disabled so it cannot be edited.
        binding.whatsapp.setText(userSession.getPhone())
        binding.whatsapp.isEnabled = false

        binding.cancel.setOnClickListener { v: View? -> dialog.dismiss() }
        // Shows an error when the phone text is empty. Otherwise it only dismisses the dialog.
        binding.share.setOnClickListener { v: View? ->
            if (AppUtils.isTextEmpty(binding.whatsapp.getText().toString())) {
                binding.whatsapp.requestFocus()
                binding.whatsapp.error = "Please enter valid phone number"
            } else {
                dialog.dismiss()
            }
        }
        binding.cross.setOnClickListener { v: View? -> dialog.dismiss() }
        dialog.show()
    }

    companion object {
        /**
         * Holds the JSON list of id_folder_number strings that makes cancellation possible.
         */
        private const val REQUEST_CODES_KEY = "COURSE_EXPIRY_REQUEST_CODES"
        /**
         * Holds the JSON list of scheduled notification models compared on each run.
         */
        private const val SCHEDULED_EXPIRIES_KEY = "SCHEDULED_COURSE_EXPIRIES"

        @JvmStatic
        fun previousDayTimestamps(expiryTimestamp: Long): ArrayList<Long> {
            val timestamps = ArrayList<Long>()
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = expiryTimestamp

            for (i in 1..2) {
                calendar.add(Calendar.DATE, -1)
                timestamps.add(calendar.timeInMillis)
            }
            return timestamps
        }
    }

}
