/*
 * Turns incoming push payloads into system notifications and keeps a local record of them. The
 * three untyped fields must be set before use, because the methods cast them on each access:
 * service, session and prefs. saveNotification appends a payload to a list the caller holds and
 * writes it to prefs as JSON, with a separate deduplicated list for broadcast payloads.
 * showNotification raises an unread counter, picks the screen to open from the payload's numeric
 * type, and builds the notification with its sound, actions and channel. It then posts the
 * notification directly, or hands it to an image loader when the payload has an image.
 */
package app.notification

import notifycompat.AudioAttributesHelper
import notifycompat.NotificationAction
import notifycompat.NotificationBuilder
import notifycompat.NotificationStyle

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.preference.PreferenceManager
import android.text.Html

import contextcompat.ContextColors

import com.appx.core.activity.AdminUserChatActivity
import com.appx.core.activity.DoubtActivity
import com.appx.core.activity.DoubtCommentActivity
import com.appx.core.activity.EBookActivity
import com.appx.core.activity.FeedActivity
import com.appx.core.activity.FolderCourseChatActivity
import com.appx.core.activity.FolderCourseExploreActivity
import com.appx.core.activity.FolderNewCourseDetailActivity
import com.appx.core.activity.LiveTestTileActivity
import com.appx.core.activity.MainActivity
import com.appx.core.activity.NewTestSubjectiveActivity
import com.appx.core.activity.PDFNotesDynamicActivity
import com.appx.core.activity.SliderCourseActivity
import com.appx.core.activity.SliderTestSeriesActivity
import com.appx.core.activity.SplashActivity
import com.appx.core.activity.StoreActivity
import com.appx.core.activity.TestPassActivity
import com.appx.core.activity.TestSeriesActivity
import com.appx.core.activity.TestSubjectiveActivity
import com.appx.core.activity.TimeTableVideoActivity
import com.appx.core.activity.VideoRedirectActivity
import com.appx.core.activity.WebViewActivity
import com.appx.core.activity.YoutubePlayer2Activity
import com.appx.core.activity.NotificationChannelFactory
import com.appx.core.firebase.MyFirebaseMessagingService
import com.appx.core.model.DoubtListDataModel
import com.appx.core.model.TileType
import com.appx.core.receiver.DismissNotificationReceiver
import com.appx.core.utils.UserSession
import com.appx.core.utils.AppUtils
import com.google.gson.Gson

import app.prinovex.AppConfig

import logging.AppLogger
import cache.DataCache
import model.NotificationData
import notificationutils.NotificationIconTarget
import notificationutils.NotificationListTypeToken

import java.util.ArrayList

class NotificationHandler {
    /**
     * showNotification casts this to MyFirebaseMessagingService and uses it as the Context for
     * every intent and system service. getHelper reads the same field as a DataCache and stores a
     * new DataCache in it when it is null.
     */
    @JvmField
    var service: Any? = null

    /**
     * Cast to UserSession in showNotification and fillNameTemplate; it supplies the login state,
     * the context for default preferences, the user id and the user name.
     */
    @JvmField
    var session: Any? = null

    /**
     * Cast to SharedPreferences; it holds the notification lists, TEST_PASS_FLOW_ON and
     * SELECTED_DOUBT, while the unread counter lives in the default preferences instead.
     */
    @JvmField
    var prefs: Any? = null

    fun saveNotification(notificationData: NotificationData, notificationDataList:
        MutableList<NotificationData>) {
        // The caller's list is changed in place and then written whole, so NOTIFICATION_LIST
        // mirrors that list after this call; passing an empty list stores a history of just this
        // one entry.
        notificationDataList.add(notificationData)
        val prefs = this.prefs as SharedPreferences
        prefs.edit().putString("NOTIFICATION_LIST", Gson().toJson(notificationDataList)).apply()
        // Only payloads whose target is exactly BROADCAST are also copied into the separate
        // broadcast list.
        if (!AppUtils.isEmpty(notificationData.target) && notificationData.target == "BROADCAST") {
            var targetList:
            MutableList<NotificationData>? = Gson().fromJson(prefs.getString(
                "BROADCAST_NOTIFICATION_LIST", null), NotificationListTypeToken().type
            )
            // A missing key makes Gson return null, so a null or empty result is replaced with a
            // fresh list before the non-null assertion below.
            if (AppUtils.isEmptyList(targetList)) {
                targetList = ArrayList<NotificationData>()
            }
            // contains relies on NotificationData equality, so an equal payload is not stored
            // twice here, while the main list above takes duplicates.
            if (!targetList!!.contains(notificationData)) {
                targetList.add(notificationData)
            }
            prefs.edit().putString("BROADCAST_NOTIFICATION_LIST", Gson().toJson(targetList)).apply()
        }
    }

    fun showNotification(notificationData: NotificationData?) {
        notificationData.toString()
        AppLogger.log()
        val session = this.session as UserSession
        // Payloads with id 0 never touch the counter. Any other id with a non-empty description
        // adds one, so a stored 4 becomes 5.
        if (notificationData!!.id != 0) {
            if (!AppUtils.isEmpty(notificationData.description)) {
                val unreadCount = (PreferenceManager
                    .getDefaultSharedPreferences(session.context)
                    .getInt("unreadNotification", 0) + 1)
                PreferenceManager.getDefaultSharedPreferences(session.context)
                    .edit().putInt("unreadNotification", unreadCount).apply()
            }
        }
        val serv = (service as MyFirebaseMessagingService)
        val notificationManager = serv.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        AppLogger.log()
        var intent = Intent(serv, SplashActivity::class.java)
        // NEW_TASK is needed to start an activity from a service context. These flags sit only on
        // this splash intent, and the intents chosen below are built without them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // The tap target is chosen by type for a signed-in user. Otherwise the splash intent built
        // above is used unchanged, and so is any type not listed below.
        if (session.isLoggedIn()) {
            AppLogger.log()
            // type is text, so toInt throws NumberFormatException on non-numeric values and no
            // notification is posted. Numeric values with no branch, such as 5 or 9, keep the
            // splash intent.
            if (!AppUtils.isEmpty(notificationData.type)) {
                val prefs = this.prefs as SharedPreferences?
                // Pick the screen that opens when the notification is tapped, by item type
                when (notificationData.type.toInt()) {
                    0 -> {
                        // For type 0 only itemId 0 opens MainActivity; any other itemId keeps the
                        // splash intent.
                        if (notificationData.itemId.toInt() == 0) {
                            intent = Intent(serv, MainActivity::class.java)
                            intent.putExtra("type", notificationData.type)
                            intent.putExtra("id", notificationData.itemId)
                            intent.putExtra("is_notification", true)
                        }
                    }
                    1 -> {
                        intent = Intent(serv, SliderCourseActivity::class.java)
                        intent.putExtra("type", notificationData.type)
                        intent.putExtra("id", notificationData.itemId)
                        intent.putExtra("url", notificationData.url)
                        intent.putExtra("is_notification", true)
                    }
                    2 -> {
                        intent = Intent(serv, SliderTestSeriesActivity::class.java)
                        intent.putExtra("type", notificationData.type)
                        intent.putExtra("id", notificationData.itemId)
                        intent.putExtra("is_notification", true)
                    }
                    3 -> {
                        intent = Intent(serv, YoutubePlayer2Activity::class.java)
                        intent.putExtra("title", notificationData.title)
                        intent.putExtra("url", notificationData.url)
                        intent.putExtra("is_notification", true)
                        intent.putExtra("is_slider", true)
                    }
                    4 -> {
                        var appInstalled = false
                        // The deep link opens through ACTION_VIEW only when the url counts as an
                        // external app url and the package named by the string resource has a
                        // launch intent. Otherwise the fallback below decides.
                        if (AppUtils.isExternalAppUrl(notificationData.url)) {
                            val appIntent = serv.getPackageManager().getLaunchIntentForPackage(AppUtils.getStringResource(2132018878))
                            if (appIntent != null) {
                                intent = Intent(Intent.ACTION_VIEW, Uri.parse(notificationData.url))
                                appInstalled = true
                            }
                        }
                        if (!appInstalled) {
                            // With external links on but an empty url, the splash intent stays in
                            // place.
                            if (AppConfig.openLinksExternally()) {
                                if (!AppUtils.isEmpty(notificationData.url)) {
                                    intent = Intent(Intent.ACTION_VIEW, Uri.parse(notificationData.url))
                                }
                            } else {
                                intent = Intent(serv, WebViewActivity::class.java)
                                intent.putExtra("url", notificationData.url)
                                intent.putExtra("is_notification", true)
                            }
                        }
                    }
                    7 -> {
                        intent = if (AppConfig.isFolderCourseExplore()) Intent(serv, FolderCourseExploreActivity::class.java)
                        else Intent(serv, FolderNewCourseDetailActivity::class.java)
                        intent.putExtra("type", notificationData.type)
                        intent.putExtra("id", notificationData.itemId)
                        intent.putExtra("is_notification", true)
                    }
                    // TileType.getTileActivity supplies the whole intent from the tile type, so no
                    // is_notification extra is added for this type.
                    8 -> intent = TileType.getTileActivity(serv, notificationData.tileType)
                    10 -> {
                        intent = Intent(serv, TimeTableVideoActivity::class.java)
                        intent.putExtra("is_notification", true)
                    }
                    11 -> {
                        intent = Intent(serv, StoreActivity::class.java)
                        intent.putExtra("is_notification", true)
                        intent.putExtra("id", notificationData.itemId)
                    }
                    12 -> {
                        intent = Intent(serv, PDFNotesDynamicActivity::class.java)
                        intent.putExtra("is_notification", true)
                    }
                    13 -> {
                        intent = Intent(serv, DoubtActivity::class.java)
                        intent.putExtra("is_notification", true)
                        intent.putExtra("courseId", notificationData.courseId)
                        // isFolder arrives as text and only an exact "1" becomes true. Types 27
                        // and 28 instead pass the raw string under isFolderwise.
                        intent.putExtra("isFolder", notificationData.isFolder == "1")
                    }
                    15 -> {
                        intent = Intent(serv, AdminUserChatActivity::class.java)
                        intent.putExtra("is_notification", true)
                    }
                    16 -> {
                        intent = Intent(serv, FolderCourseChatActivity::class.java)
                        intent.putExtra("roomId", notificationData.roomId)
                        intent.putExtra("courseId", notificationData.courseId)
                        intent.putExtra("isFolder", notificationData.isFolder == "1")
                    }
                    17 -> {
                        intent = if (AppConfig.isNewSubjectiveTest()) {
                            Intent(serv, NewTestSubjectiveActivity::class.java)
                                .putExtra("key", "marks")
                                .putExtra("resultGenerated", true)
                        } else {
                            Intent(serv, TestSubjectiveActivity::class.java)
                        }
                        intent.putExtra("is_notification", true)
                        intent.putExtra("id", notificationData.itemId)
                    }
                    18 -> {
                        intent = Intent(serv, FeedActivity::class.java)
                        intent.putExtra("is_notification", true)
                        intent.putExtra("id", notificationData.itemId)
                    }
                    25 -> {
                        // The flag is written before the screen is picked, so it is set whichever
                        // of the two activities opens.
                        prefs!!.edit().putBoolean("TEST_PASS_FLOW_ON", true).apply()
                        if (AppUtils.isTestSeriesEnabled()) intent = Intent(serv, TestSeriesActivity::class.java)
                        else {
                            intent = Intent(serv, TestPassActivity::class.java)
                            intent.putExtra("title", "TestPass")
                        }
                    }
                    26 -> {
                        intent = Intent(serv, EBookActivity::class.java)
                        intent.putExtra("title", "EBook")
                    }
                    27, 28 -> {
                        intent = Intent(serv, VideoRedirectActivity::class.java)
                        intent.putExtra("is_notification", true)
                        intent.putExtra("itemId", notificationData.itemId)
                        intent.putExtra("courseId", notificationData.courseId)
                        intent.putExtra("isFolderwise", notificationData.isFolder)
                        intent.putExtra("ytFlag", notificationData.ytFlag)
                    }
                    29 -> intent = Intent(serv, LiveTestTileActivity::class.java)
                    30 -> {
                        intent = Intent(serv, DoubtCommentActivity::class.java)
                        intent.putExtra("is_notification", true)
                        // None of the doubt fields go on the intent. They are packed into a
                        // DoubtListDataModel, with datetime used for both time slots and the
                        // current user's id and name, and saved as JSON under SELECTED_DOUBT.
                        val doubtListDataModel = DoubtListDataModel(
                            notificationData.courseId, notificationData.datetime, notificationData.doubt,
                            notificationData.examId, notificationData.doubtStatus.toString(),
                            notificationData.imageUrl, "", "", "", notificationData.datetime,
                            session.userId(), session.userName(),
                            ""
                        )
                        prefs!!.edit().putString(
                            "SELECTED_DOUBT",
                            Gson().toJson(doubtListDataModel)
                        ).apply()
                    }
                }
            }
        }
        val notificationBuilder = NotificationBuilder(serv, "example_academy_channel")
        notificationBuilder.notification.icon = 2131231712
        notificationBuilder.color = ContextColors.getColor(serv, 2131099694)
        // When text is empty the method returns here, after the unread counter may already have
        // been raised, so the count grows but nothing is posted.
        val content = if (!AppUtils.isEmpty(notificationData.text)) {
            Html.fromHtml(notificationData.text)
        } else {
            return
        }
        val title = Html.fromHtml(notificationData.description)
        // limitText is applied to both title and body before they are set on the builder.
        notificationBuilder.contentTitle = NotificationBuilder.limitText(title)
        notificationBuilder.contentText = NotificationBuilder.limitText(content)
        notificationBuilder.priority = Notification.PRIORITY_HIGH
        notificationBuilder.setStyle(NotificationStyle())
        val defaultRingtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationObject = notificationBuilder.notification
        notificationObject.sound = defaultRingtoneUri
        notificationObject.audioStreamType = Notification.STREAM_DEFAULT
        notificationObject.audioAttributes =
            AudioAttributesHelper.build(
                AudioAttributesHelper.setUsage(
                    AudioAttributesHelper.setContentType(
                        AudioAttributesHelper.createBuilder(),
                        AudioAttributes.CONTENT_TYPE_SONIFICATION
                    ), AudioAttributes.USAGE_NOTIFICATION
                )
            )
        // Auto-cancel removes the notice on tap. An ongoing payload also sets the ongoing flag,
        // which stops the user from swiping it away.
        notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true)
        notificationBuilder.setFlag(Notification.FLAG_ONGOING_EVENT, notificationData.ongoing)
        // A timestamp of 0 means none was sent, so the builder keeps its own time.
        if (notificationData.timestamp != 0L) {
            notificationBuilder.whenTime = notificationData.timestamp
        }
        // If this notification is ongoing then add a dismiss button to
        // dismiss it manually
        if (notificationData.ongoing) {
            val dismissIntent = Intent(serv, DismissNotificationReceiver::class.java)
            dismissIntent.putExtra("id", notificationData.id)

            // The notification id is the request code, which gives each notice its own dismiss
            // PendingIntent, and UPDATE_CURRENT refreshes its id extra.
            val dismissPendingIntent = PendingIntent.getBroadcast(serv, notificationData.id,
                dismissIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            notificationBuilder.actions.add(NotificationAction(0, "Dismiss",
                dismissPendingIntent))
        }

        // The same PendingIntent drives both the tap and the optional button, so both open the
        // same screen. FLAG_UPDATE_CURRENT gives a later notice with the same id its own extras.
        val pendingIntent = PendingIntent.getActivity(serv, notificationData.id, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        if (notificationData.showButton) {
            notificationBuilder.actions.add(
                NotificationAction(
                    2131230985, AppConfig.buttonLabel(),
                    pendingIntent
                )
            )
        }
        notificationBuilder.contentIntent = (pendingIntent)
        if (!AppUtils.isEmpty(notificationData.phone)) {
            val callIntent = Intent(Intent.ACTION_DIAL)
            callIntent.setData(Uri.parse("tel:" + notificationData.phone))
            // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
            val phonePendingIntent = PendingIntent.getActivity(serv, notificationData.id,
                callIntent,
                PendingIntent.FLAG_IMMUTABLE)
            notificationBuilder.actions.add(
                NotificationAction(2131231764, "Call", phonePendingIntent)
            )
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            com.google.firebase.messaging.a_2.n()
            val notificationChannel = NotificationChannelFactory.create()
            com.google.firebase.messaging.a_2.q(notificationChannel)
            // The badge number is read back after the increment above, so it includes this notice
            // whenever that increment ran.
            notificationBuilder.number = PreferenceManager.getDefaultSharedPreferences(session.context)
                .getInt("unreadNotification", 0)
            // Creating a channel whose id already exists leaves the existing channel's user
            // settings as they are, so repeating this on every notice is harmless.
            notificationManager.createNotificationChannel(notificationChannel)
            notificationBuilder.channelId = "example_academy_channel"
        }
        if (!AppUtils.isEmpty(notificationData.imageUrl)) {
            // In this branch the method never calls notify itself. The builder, this handler, the
            // payload and the manager go to NotificationIconTarget, which receives the bitmap once
            // Glide has loaded it.
            val notificationTarget = NotificationIconTarget(notificationBuilder, this, notificationData, notificationManager)
            com.bumptech.glide.b_2.d(serv).f(serv).asBitmap().load(notificationData.imageUrl).into(notificationTarget)
        } else {
            // Posting under the payload id replaces any earlier notice that has the same id.
            notificationManager.notify(notificationData.id, notificationBuilder.build())
        }
    }

    /**
     * Creates a DataCache in the shared service field on first use and returns the same instance
     * after that, as long as the field stays non-null.
     */
    fun getHelper(): DataCache {
        if ((service as DataCache?) == null) {
            service = DataCache()
        }
        return service as DataCache
    }

    /**
     * Every "{name}" in the text is replaced with the session's name, or with nothing when the
     * name is empty. For example, "Hi {name}!" becomes "Hi Asha!", or "Hi !" when the name is
     * blank. Null or empty input is returned unchanged.
     */
    fun fillNameTemplate(content: String?): String? {
        var text: String? = content
        if (AppUtils.isEmpty(text)) return text
        if (text!!.contains("{name}")) {
            if (!AppUtils.isEmpty((session as UserSession).getName())) {
                text = text.replace("{name}", (session as UserSession).getName())
            } else {
                text = text.replace("{name}", "")
            }
        }
        return text
    }
}
