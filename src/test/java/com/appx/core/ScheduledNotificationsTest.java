package com.appx.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;


import app.braletra.BraleTraScheduler;
import app.notification.marketing.NotificationHelper;
import app.prinovex.AppConfig;
import backend.Backend;
import com.appx.core.activity.CourseActivity;
import com.appx.core.activity.MainActivity;
import com.appx.core.fragment.CourseFragment;
import com.appx.core.model.CourseModel;
import com.appx.core.model.InterestedPaymentModel;
import com.appx.core.model.MarketingNotification;
import com.appx.core.utils.UserSession;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/** Issue 8: marketing, welcome and course-expiry notifications are scheduled, and their alarms post them. */
@RunWith(RobolectricTestRunner.class)
public class ScheduledNotificationsTest {
    /**
     * One day in milliseconds, used to space the three expiry alarms.
     */
    private static final long DAY = 86_400_000L;
    private Application app;
    private NotificationHelper helper;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Exact alarms are allowed by default, and one test turns them off to show that nothing
        // gets scheduled then.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        UserSession.instance = null;
        // The session name is what the welcome title greets.
        new UserSession(app).editor.putString("name", "Asha").commit();
        helper = new NotificationHelper(app);
    }

    @After
    public void dropConfig() {
        // AppConfig.current is global, so it is cleared here to keep config() from leaking into
        // later tests.
        AppConfig.current = null;
    }

    /**
     * Turns marketing on, with the frequency and signup flags given as strings, such as "30" and
     * "0".
     */
    private static void config(String frequency, String signup) {
        AppConfig.current = new AppConfig();
        AppConfig.current.basic.MARKETING_NOTIFICATIONS = "1";
        AppConfig.current.basic.MARKETING_NOTIFICATIONS_FREQUENCY = frequency;
        AppConfig.current.basic.SIGNUP_NOTIFICATIONS = signup;
    }

    /**
     * Gson reads this single-quoted JSON leniently. Price 99 and MRP 199 are what the posted offer
     * text shows later.
     */
    private static MarketingNotification entry(String id, String type, int count, boolean notified) {
        return new Gson().fromJson("{id:'" + id + "',type:'" + type + "',title:'T" + id + "',price:'99',mrp:'199',noOfNotifications:"
                + count + ",isNotified:" + notified + ",notifyWhen:5000}", MarketingNotification.class);
    }

    /**
     * Every course field is a string, including price, the paid flag and a date in year-month-day
     * form.
     */
    private static CourseModel course(String id, String folder, String expiry, String price, String paid) {
        return new Gson().fromJson("{id:'" + id + "',course_name:'Course " + id + "',folder_wise_course:'" + folder
                + "',expiry_date:'" + expiry + "',price:'" + price + "',is_paid:'" + paid + "'}", CourseModel.class);
    }

    /** The course screen, shown with the courses the backend stand-in serves (course 11, expiring 2027-01-31). */
    private CourseFragment courseScreen() throws Exception {
        Backend.start();
        // The course list is the fragment tagged "courses" on the course screen.
        CourseFragment screen = (CourseFragment) Robolectric.buildActivity(CourseActivity.class).setup().get().getSupportFragmentManager().findFragmentByTag("courses");
        // The test polls up to 100 times 50 ms apart while the progress bar is visible, idling the
        // looper so the loaded courses are handed over.
        for (int i = 0; i < 100 && screen.binding.progressBar.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }

    private static List<JsonObject> items(CourseModel... courses) {
        List<JsonObject> items = new ArrayList<>();
        // onItems takes JSON objects, so the models are turned back into JSON trees.
        for (CourseModel course : courses) items.add(new Gson().toJsonTree(course).getAsJsonObject());
        return items;
    }

    private List<ScheduledAlarm> alarms() {
        return shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    /** The alarm times after the random course's, which comes first. */
    private List<Long> expiries() {
        Set<Long> times = new TreeSet<>();
        for (ScheduledAlarm alarm : alarms()) times.add(alarm.triggerAtTime);
        // A TreeSet sorts the times and merges equal ones, and subList(1, size) drops the
        // smallest. At least one alarm must exist, or subList throws.
        return new ArrayList<>(times).subList(1, times.size());
    }

    private String storedIds() {
        StringBuilder ids = new StringBuilder();
        // Each entry becomes its id followed by "+" if notified and "-" if not, giving for example
        // "c+d+a+".
        for (MarketingNotification m : helper.loadMarketingNotifications()) ids.append(m.getId()).append(m.isNotified() ? "+" : "-");
        return ids.toString();
    }

    @Test
    public void homeScreenFetchesTheConfigAndSchedulesPendingMarketingEntriesAndDropsFinishedOnes() throws Exception {
        Backend.start();
        // Entry a is saved twice, with counts 0 and then 2.
        helper.saveMarketingNotification(entry("a", "Course", 0, false));
        helper.saveMarketingNotification(entry("b", "Course", 3, false));
        helper.saveMarketingNotification(entry("c", "Course", 1, true));
        helper.saveMarketingNotification(entry("d", "Course", 1, false));
        helper.saveMarketingNotification(entry("a", "Course", 2, false));
        Robolectric.buildActivity(MainActivity.class).setup();
        ContentScreensTest.await(() -> alarms().size() == 2);
        // Traced: after launch the stored order is c, d, a, all marked notified, with b gone and a
        // placed last after its second save. Two alarms are set.
        assertEquals("c+d+a+", storedIds());
        helper.removeMarketingNotification("c");
        assertEquals("d+a+", storedIds());
    }

    @Test
    public void loadedCoursesRefreshMarketingEntriesAndDropPaidOutAndFreeOnes() throws Exception {
        // Entries 1, 3 and 4 are of type Course and entry 2 is FolderCourse.
        for (String id : new String[] {"1", "3", "4"}) helper.saveMarketingNotification(entry(id, "Course", 0, false));
        helper.saveMarketingNotification(entry("2", "FolderCourse", 0, false));
        // Course entry 1 takes the non-folder course 1 at 150, not the folder one at 5, and
        // FolderCourse 2 takes folder course 2 at 80. Course 3, unpaid at price 0, and course 4,
        // at price -1, lose their entries.
        courseScreen().onItems(items(course("1", "1", "", "5", "1"), course("1", "0", "", "150", "1"),
                course("2", "1", "", "80", "1"), course("3", "0", "", "0", "0"), course("4", "0", "", "-1", "1")));
        List<MarketingNotification> kept = helper.loadMarketingNotifications();
        assertEquals(2, kept.size());
        assertEquals("Course 1 150 Course 2 80", kept.get(0).getTitle() + " " + kept.get(0).getPrice() + " " + kept.get(1).getTitle() + " " + kept.get(1).getPrice());
    }

    @Test
    public void loadedCoursesScheduleARandomUnpaidOneAndSignupWelcomesTheUser() throws Exception {
        // A list whose only course has is_paid "1" yields no pick.
        assertNull(NotificationHelper.pickRandomFreeCourse(new ArrayList<>(Arrays.asList(course("6", "0", "", "9", "1")))));
        long start = System.currentTimeMillis();
        courseScreen();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The random unpaid course is announced after the default delay of 300 minutes.
        ScheduledAlarm random = alarms().stream().min(Comparator.comparingLong(a -> a.triggerAtTime)).get();
        // The default delay of 300 minutes is 18,000,000 ms, so the earliest alarm must fall
        // between the start time and now, each plus that delay.
        assertTrue(random.triggerAtTime >= start + 18_000_000L && random.triggerAtTime <= System.currentTimeMillis() + 18_000_000L);
        shadowOf(app.getSystemService(AlarmManager.class)).fireAlarm(random);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Quantitative Aptitude", shadowOf(manager).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        manager.cancelAll();

        helper.showSignupNotification();
        Notification welcome = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Welcome, Asha!", welcome.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The welcome is posted on the channel with id "2".
        assertEquals("2", welcome.getChannelId());
        manager.cancelAll();
        // With the signup flag set to "0", the welcome is not posted.
        config("30", "0");
        helper.showSignupNotification();
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void notifyTimesAndIntervals() {
        Calendar at = Calendar.getInstance();
        // "0930" gives 9:30 on the current day, while an empty string falls back to 18:00.
        at.setTimeInMillis(NotificationHelper.parseNotifyTime("0930"));
        assertEquals(Calendar.getInstance().get(Calendar.DATE), at.get(Calendar.DATE));
        assertEquals(9 * 60 + 30, at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE));
        at.setTimeInMillis(NotificationHelper.parseNotifyTime(""));
        assertEquals(18, at.get(Calendar.HOUR_OF_DAY));
        // Without a config, 1,000,000 becomes 19,000,000, which is 18,000,000 ms (300 minutes)
        // later.
        assertEquals(19_000_000L, NotificationHelper.nextNotifyTime(1_000_000));
        config("30", "1");
        AppConfig.current.basic.MARKETING_NOTIFICATIONS_DELAY_IN_MINS = "10";
        // A configured 10-minute delay counts 600,000 ms from now, not from the value passed in.
        assertEquals(System.currentTimeMillis() + 600_000, NotificationHelper.nextNotifyTime(0));
        // Traced: countIntervals(7, 3) is 2, and countIntervals(0, 3) is 0.
        assertEquals(2, NotificationHelper.countIntervals(7, 3));
        assertEquals(0, NotificationHelper.countIntervals(0, 3));
    }

    @Test
    public void loadedPaidCoursesGetThreeExpiryAlarmsMovedWhenTheDateChanges() throws Exception {
        BraleTraScheduler scheduler = new BraleTraScheduler(app);
        // A fresh scheduler has no stored request codes and no stored expiries.
        assertTrue(scheduler.loadRequestCodes().isEmpty() && scheduler.loadScheduledExpiries().isEmpty());
        CourseFragment screen = courseScreen();
        long day = Instant.parse("2027-01-31T06:30:00Z").toEpochMilli();
        // The served course gets reminders two days before, one day before, and on its expiry day
        // at 06:30 UTC.
        assertEquals(Arrays.asList(day - 2 * DAY, day - DAY, day), expiries());
        screen.onItems(items(course("11", "0", "2027-01-31", "499", "1"), course("2", "0", "2030-01-10", "0", "1"),
                course("3", "0", "0000-00-00", "100", "1"), course("4", "0", "", "100", "1")));
        // The other three courses add no alarms: one has price 0, one an all-zero date and one no
        // date. That leaves the random-course alarm plus three.
        assertEquals(4, alarms().size());

        screen.onItems(items(course("11", "0", "2027-02-10", "499", "1")));
        // Moving the expiry date ten days later shifts all three reminders by ten days and
        // replaces the old alarms instead of adding more, so three codes and three expiries stay
        // stored.
        assertEquals(Arrays.asList(day + 8 * DAY, day + 9 * DAY, day + 10 * DAY), expiries());
        assertEquals(4, alarms().size());
        assertEquals(3, scheduler.loadRequestCodes().size());
        assertEquals(3, scheduler.loadScheduledExpiries().size());
    }

    @Test
    public void paymentDialogShowsTheSessionPhoneAndSharesOnlyWithOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new BraleTraScheduler(activity).showInterestedPaymentDialog(new InterestedPaymentModel());
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText phone = dialog.findViewById(R.id.interested_whatsapp);
        // With no phone in the session, the field is disabled, and sharing shows an error while
        // keeping the dialog open.
        assertFalse(phone.isEnabled());
        dialog.findViewById(R.id.interested_share).performClick();
        assertEquals("Please enter valid phone number", phone.getError().toString());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.interested_cancel).performClick();
        assertFalse(dialog.isShowing());

        // Once the session has a phone, the dialog fills it in, and sharing then closes the
        // dialog.
        new UserSession(app).editor.putString("phone", "98765").commit();
        new BraleTraScheduler(activity).showInterestedPaymentDialog(new InterestedPaymentModel());
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("98765", ((EditText) dialog.findViewById(R.id.interested_whatsapp)).getText().toString());
        dialog.findViewById(R.id.interested_share).performClick();
        assertFalse(dialog.isShowing());
        new BraleTraScheduler(activity).showInterestedPaymentDialog(new InterestedPaymentModel());
        // The cross button closes the dialog too.
        ShadowDialog.getLatestDialog().findViewById(R.id.interested_cross).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void firedAlarmsPostTheirNotificationsAndMarketingComesAgain() {
        config("3", "1");
        helper.saveMarketingNotification(entry("a", "Course", 0, false));
        // With exact alarms refused, scheduling leaves the entry stored but unnotified, as "a-".
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        helper.scheduleMarketingNotifications();
        assertEquals("a-", storedIds());
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        helper.scheduleMarketingNotifications();
        // Both courses expire on the same day, so each must still keep its own reminder.
        new BraleTraScheduler(app).scheduleCourseExpiries(Arrays.asList(course("1", "0", "2030-01-10", "100", "1"), course("2", "0", "2030-01-10", "100", "1")));
        AlarmManager alarmManager = app.getSystemService(AlarmManager.class);
        // The alarm list is copied before firing, so the test does not iterate over the live list
        // while alarms fire.
        for (ScheduledAlarm alarm : new ArrayList<>(alarms())) shadowOf(alarmManager).fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Marketing and reminder notifications use the hash code of their entry or course id as
        // the notification id.
        Notification offer = shadowOf(manager).getNotification("a".hashCode());
        assertEquals("Now at ₹99 (MRP ₹199)", offer.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Courses that expire on the same day keep a reminder each, whose tap opens that course.
        for (String id : new String[] {"1", "2"}) {
            Notification reminder = shadowOf(manager).getNotification(id.hashCode());
            assertEquals("Course " + id, reminder.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals(id, shadowOf(reminder.contentIntent).getSavedIntent().getStringExtra("id"));
        }
        // After its alarm fires, the entry's notification count is 1, and one alarm is left in
        // place for its next showing.
        assertEquals(1, helper.loadMarketingNotifications().get(0).getNoOfNotifications());
        assertEquals(1, alarms().size());
    }
}
