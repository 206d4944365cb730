/*
 * Drives the messaging service with intents that carry push data under Robolectric, then checks
 * what the notification manager holds: title, text, style, flags, actions, and the intent that
 * each tap or action would fire. Every test goes through push(), which starts the service, drains
 * the main looper and reads the notification back by id, so the checks see any work the service
 * posted to the main thread. Setup drops the cached user session and writes a signed-in session
 * first, because routing and the text substitution read it.
 */
package com.appx.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.notification.NotificationHandler;
import backend.Backend;
import com.appx.core.activity.*;
import com.appx.core.firebase.MyFirebaseMessagingService;
import com.appx.core.utils.AppUtils;
import com.appx.core.utils.UserSession;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 7: a push handed to the messaging service is shown, routed, saved and dismissed. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    /**
     * The application under test, fetched again before each test; the session and prefs below come
     * from it.
     */
    private Application app;
    private NotificationManager manager;
    /**
     * The app preferences that the service writes saved lists and routing flags into.
     */
    private SharedPreferences prefs;

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        // Clearing the static session before writing the preferences keeps a session cached by an
        // earlier test from answering in place of these values.
        UserSession.instance = null;
        session().edit().putString("token", "t").putString("userid", "7").putString("name", "Asha").commit();
        manager = app.getSystemService(NotificationManager.class);
        prefs = AppUtils.getAppPreferences(app);
    }

    private SharedPreferences session() {
        return app.getSharedPreferences("user_session", 0);
    }

    /**
     * Extras come in key/value pairs, so data must have an even length; an odd count throws at
     * data[i + 1]. For example, push(5, "type", "11") sends id 5 with type "11" and returns
     * whatever was posted under 5, or null if nothing was.
     */
    private Notification push(int id, String... data) {
        Intent message = new Intent(app, MyFirebaseMessagingService.class).putExtra("id", id);
        for (int i = 0; i < data.length; i += 2) message.putExtra(data[i], data[i + 1]);
        // The intent is delivered as one start command, and idling the main looper then runs
        // anything the service handed back to it.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(manager).getNotification(id);
    }

    /**
     * Reads the Intent that a PendingIntent wraps, so a tap or action can be checked without
     * firing it.
     */
    private static Intent saved(android.app.PendingIntent intent) {
        return shadowOf(intent).getSavedIntent();
    }

    /**
     * The badge count kept in the default preferences, which reads as 0 when it has never been
     * written.
     */
    private int unread() {
        return PreferenceManager.getDefaultSharedPreferences(app).getInt("unreadNotification", 0);
    }

    @Test
    public void pushIsPostedWithItsContentActionsAndBadge() {
        Notification n = push(5, "type", "11", "itemId", "9", "description", "Sale", "text", "<b>Half</b> price",
                "phone", "555", "ongoing", "true", "showButton", "true", "timestamp", "1000");
        // The title comes from description, while text is rendered from HTML, so "<b>Half</b>
        // price" reads as "Half price".
        assertEquals("Sale", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Half price", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(Notification.BigTextStyle.class.getName(), n.extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals(1000, n.when);
        assertEquals(Notification.PRIORITY_HIGH, n.priority);
        // Masking with 0x12 keeps just the two flags being compared, so other flag bits the
        // builder sets do not affect the check.
        assertEquals(Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT, n.flags & 0x12);
        assertNotNull(n.sound);
        // The first counted push of the test gives a badge number of 1.
        assertEquals(1, n.number);
        assertTrue(manager.getNotificationChannel(n.getChannelId()).canShowBadge());
        // The titles are joined so that the order of the three actions is checked as well:
        // dismiss, open, then call.
        assertEquals("Dismiss Open Call", n.actions[0].title + " " + n.actions[1].title + " " + n.actions[2].title);
        assertEquals("tel:555", saved(n.actions[2].actionIntent).getDataString());
        assertEquals("9", saved(n.contentIntent).getStringExtra("id"));
        // A second push under the same id 5 replaces the first, and its tap must carry the new
        // item id 8 rather than the first one's 9.
        assertEquals("8", saved(push(5, "type", "11", "itemId", "8", "description", "d", "text", "t").contentIntent).getStringExtra("id"));
        // Firebase finds the service by its action.
        assertEquals(1, app.getPackageManager().queryIntentServices(new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0).size());
    }

    @Test
    public void idZeroAndEmptyTextKeepTheCountAndEmptyTextPostsNothing() {
        // Traced: id 0 is posted but the count stays 0, a push with no text posts nothing yet
        // brings the count to 1, and an empty description leaves it at 1.
        assertNotNull(push(0, "description", "d", "text", "t"));
        assertEquals(0, unread());
        assertNull(push(6, "description", "d"));
        assertEquals(1, unread());
        push(7, "description", "", "text", "t");
        assertEquals(1, unread());
    }

    @Test
    public void imagePushIsPostedWithTheLoadedImage() throws Exception {
        Backend.start().answer("push.png", 200, "image");
        Notification n = push(8, "description", "d", "text", "t", "imageUrl", com.bumptech.glide.c_2.a + "push.png");
        // The image loads asynchronously, so the test polls up to 100 times 50 ms apart, about
        // five seconds, and idles the looper each round until notification 8 shows up.
        for (int i = 0; n == null && i < 100; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            n = shadowOf(manager).getNotification(8);
        }
        assertNotNull(n.extras.getParcelable(Notification.EXTRA_PICTURE));
    }

    @Test
    public void tapOpensTheScreenItsTypeNamesForASignedInUser() {
        // Each row maps a push type to the activity its tap is expected to open, and type 99 is
        // expected to open the splash screen.
        Object[][] routes = {{"0", MainActivity.class}, {"1", SliderCourseActivity.class}, {"2", SliderTestSeriesActivity.class},
                {"3", YoutubePlayer2Activity.class}, {"4", WebViewActivity.class}, {"7", FolderNewCourseDetailActivity.class},
                {"8", FeedActivity.class}, {"10", TimeTableVideoActivity.class}, {"11", StoreActivity.class},
                {"12", PDFNotesDynamicActivity.class}, {"13", DoubtActivity.class}, {"15", AdminUserChatActivity.class},
                {"16", FolderCourseChatActivity.class}, {"17", TestSubjectiveActivity.class}, {"18", FeedActivity.class},
                {"25", TestPassActivity.class}, {"26", EBookActivity.class}, {"27", VideoRedirectActivity.class},
                {"28", VideoRedirectActivity.class}, {"29", LiveTestTileActivity.class}, {"30", DoubtCommentActivity.class},
                {"99", SplashActivity.class}};
        for (int i = 0; i < routes.length; i++) {
            // Ids 100 + i keep the notifications apart, so no row replaces another. Every row
            // carries the same extras, so only the type decides the screen.
            Intent tap = saved(push(100 + i, "type", (String) routes[i][0], "itemId", "0", "tileType", "feed",
                    "courseId", "c1", "isFolder", "1", "description", "d", "text", "t").contentIntent);
            assertEquals((String) routes[i][0], ((Class<?>) routes[i][1]).getName(), tap.getComponent().getClassName());
            // Index 10 is type 13, the doubt screen, whose tap must turn the string "1" of
            // isFolder into a boolean true and pass the course id on.
            if (i == 10) assertTrue(tap.getBooleanExtra("isFolder", false) && "c1".equals(tap.getStringExtra("courseId")));
        }
        // These preference values are left behind by building the taps inside the loop, so they
        // are checked only after all rows have run.
        assertTrue(prefs.getBoolean("TEST_PASS_FLOW_ON", false));
        assertTrue(prefs.getString("SELECTED_DOUBT", "").contains("c1"));

        // Clearing the session signs the user out, and the same type 11 that opened the store now
        // sends the tap to the splash screen.
        session().edit().clear().commit();
        Intent signedOut = saved(push(200, "type", "11", "description", "d", "text", "t").contentIntent);
        assertEquals(SplashActivity.class.getName(), signedOut.getComponent().getClassName());
    }

    @Test
    public void pushesAreSavedEveryTimeBroadcastsOnceAndNamedForTheUser() {
        for (int i = 0; i < 2; i++) {
            // The same broadcast push is sent twice with the same id, and {name} in the text is
            // filled from the session each time.
            assertEquals("Hi Asha", push(10, "target", "BROADCAST", "description", "d", "text", "Hi {name}").extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        }
        // The general list grows on every push, while the broadcast list keeps only one copy of
        // the repeated push.
        assertEquals(2, JsonParser.parseString(prefs.getString("NOTIFICATION_LIST", "")).getAsJsonArray().size());
        assertEquals(1, JsonParser.parseString(prefs.getString("BROADCAST_NOTIFICATION_LIST", "")).getAsJsonArray().size());
        session().edit().remove("name").commit();
        // The cached session is dropped so that the removed name takes effect, after which {name}
        // becomes empty and leaves "Hi ".
        UserSession.instance = null;
        assertEquals("Hi ", push(11, "description", "d", "text", "Hi {name}").extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        NotificationHandler handler = new NotificationHandler();
        // Repeated calls to getHelper must return the same instance.
        assertSame(handler.getHelper(), handler.getHelper());
    }

    @Test
    public void pushedFeedAndVideoOpenTheFeedAndAPlayer() throws Exception {
        Backend.start();
        FeedActivity feed = Robolectric.buildActivity(FeedActivity.class, saved(push(12, "type", "18", "itemId", "41", "description", "d", "text", "t").contentIntent)).setup().get();
        ContentScreensTest.await(() -> ContentScreensTest.text(feed.findViewById(android.R.id.content)).contains("New mock test added"));
        // ytFlag "1" uses id 14 and "0" uses id 13. The first must reach the YouTube player and
        // the second the ExoPlayer screen, both with the item id as the url extra.
        for (String youtube : new String[] {"1", "0"}) {
            Intent tap = saved(push(13 + Integer.parseInt(youtube), "type", "27", "itemId", "abc123", "ytFlag", youtube, "description", "d", "text", "t").contentIntent);
            Intent player = shadowOf(Robolectric.buildActivity(VideoRedirectActivity.class, tap).setup().get()).getNextStartedActivity();
            assertEquals((youtube.equals("1") ? YoutubePlayer2Activity.class : CustomExoPlayerActivity.class).getName(), player.getComponent().getClassName());
            assertEquals("abc123", player.getStringExtra("url"));
        }
    }

    @Test
    public void dismissActionCancelsTheNotification() throws Exception {
        // The first action is Dismiss, so sending its intent and idling must remove notification
        // 9, even though it was posted as ongoing.
        push(9, "description", "d", "text", "t", "ongoing", "true").actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(manager).getNotification(9));
    }
}
