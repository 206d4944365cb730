/*
 * Hosts content fragments in the home screen, sets the backend's answer for each fetch path,
 * starts a pull-to-refresh with raw touches and waits for the view state each answer should give.
 * Static fields hold the backend, the host activity and a saved copy of the backend's default
 * answers. setUp opens them before each test and tearDown puts the default answers back, so a
 * scripted answer doesn't leak into the next test. open must run before show, expect or loggedOut,
 * since they use the static fields it sets.
 */
package com.appx.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import backend.Backend;
import navigation.FragmentNavigator;

import com.appx.core.activity.MainActivity;
import com.appx.core.activity.SplashActivity;
import com.appx.core.fragment.*;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Issue 4: the current-affairs and study-material screens show what the backend answers. */
@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {
    /**
     * CA is the fetch path of the current-affairs screens; NONE is a success body with an empty
     * data array.
     */
    static final String CA = "get/current_affairs", NONE = "{\"status\":200,\"data\":[]}";
    static Backend backend;
    static MainActivity activity;
    /**
     * Map from path to JSON body, filled from backend.SampleData and used by restore to put back
     * the default answers.
     */
    static Map<String, String> saved;

    @Before
    public void setUp() throws Exception {
        open();
    }

    @After
    public void tearDown() {
        restore();
    }

    /** Starts the backend stand-in with its own data and opens the home screen to host a fragment (also used by ProfileScreensTest and RefreshTest). */
    static void open() throws Exception {
        backend = Backend.start();
        saved = new HashMap<>();
        // fill is found and called by reflection, with setAccessible so its access level doesn't
        // block the call. It is static, hence the null target, and it fills saved in place.
        java.lang.reflect.Method fill = Class.forName("backend.SampleData").getDeclaredMethod("fill", Map.class);
        fill.setAccessible(true);
        fill.invoke(null, saved);
        // The default answers are set before the activity starts, so the home screen's first
        // fetches get them.
        restore();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Gives back the stand-in's own data. */
    static void restore() {
        // Each saved path is answered again with status 200 and its saved body, replacing any
        // answer a test scripted for that path.
        saved.forEach((path, json) -> backend.answer(path, 200, json));
    }

    static <T extends Fragment> T show(T fragment) {
        FragmentNavigator.open(activity, R.id.frame_layout, fragment, "screen");
        return fragment;
    }

    static void await(BooleanSupplier shown) throws InterruptedException {
        // Up to 400 passes of a 25 ms sleep and then a main-looper idle so posted callbacks run;
        // that is about ten seconds before the assertion fails.
        for (int i = 0; i < 400 && !shown.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("the screen never showed the answer", shown.getAsBoolean());
    }

    /** Answers the path so, pulls the screen down and waits until it shows what it should. */
    static void expect(View screen, String path, int status, String json, BooleanSupplier shown) throws InterruptedException {
        backend.answer(path, status, json);
        long t = SystemClock.uptimeMillis();
        // Actions 0, 2 and 1 are ACTION_DOWN, ACTION_MOVE and ACTION_UP: down at y 5, a drag to y
        // 400, and release there, all at x 50 with one timestamp. The 395 px drag down is meant to
        // count as a pull that starts a refresh.
        for (int[] e : new int[][]{{0, 5}, {2, 400}, {1, 400}}) {
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 50, e[1], 0));
        }
        await(shown);
    }

    static BooleanSupplier says(TextView text, int id) {
        // The view must be visible and show the resource string, so a hidden view that still holds
        // the text doesn't count.
        return () -> text.getVisibility() == View.VISIBLE && activity.getString(id).contentEquals(text.getText());
    }

    static boolean loggedOut() {
        // Logged out means the activity is finishing and its next started activity is the splash
        // screen; peek leaves that intent in the queue.
        return activity.isFinishing() && shadowOf(activity).peekNextStartedActivity().getComponent().getClassName().equals(SplashActivity.class.getName());
    }

    static String text(View view) {
        // Collects text depth first: a TextView gives its text plus a newline, a ViewGroup gives
        // its children's text in order, and any other view gives an empty string.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    @Test
    public void currentAffairsShowEmptyErrorAndFailureTextsAndLogOutOn401() throws Exception {
        CaFragment ca = show(new CaFragment());
        SwipeRefreshLayout list = ca.binding.swipeRefreshLayout;
        // The first load must end before the first pull.
        await(() -> !list.isRefreshing());
        // The three ids are string resources read through getString. An empty list, a 500 answer
        // and a body that doesn't parse must each show a different text in noDataText.
        expect(list, CA, 200, NONE, says(ca.binding.noDataText, 2132018175));
        expect(list, CA, 500, "{}", says(ca.binding.noDataText, 2132018203));
        expect(list, CA, 200, "not json", says(ca.binding.noDataText, 2132018566));
        assertEquals(View.GONE, ca.binding.recyclerView.getVisibility());
        assertFalse(list.isRefreshing());
        // A 401 must log out and also toast a text of its own.
        expect(list, CA, 401, "{}", ContentScreensTest::loggedOut);
        assertEquals(activity.getString(2132018568), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void studyMaterialTellsEmptyFromMissingAndLogsOutOn401() throws Exception {
        MaterialFragment m = show(new MaterialFragment());
        // A non-null adapter is taken as the sign that the first load is done.
        await(() -> m.adapter != null);
        String path = "get/study_material";
        // An empty data array shows emptyView and keeps noDataText hidden. A body with no data
        // field instead shows the same no-data string as an empty current-affairs list.
        expect(m.swipeRefreshLayout, path, 200, NONE, () -> m.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, m.noDataText.getVisibility());
        expect(m.swipeRefreshLayout, path, 200, "{\"status\":200}", says(m.noDataText, 2132018175));
        expect(m.swipeRefreshLayout, path, 500, "{}", says(m.noDataText, 2132018203));
        expect(m.swipeRefreshLayout, path, 200, "not json", says(m.noDataText, 2132018566));
        expect(m.swipeRefreshLayout, path, 401, "{}", ContentScreensTest::loggedOut);
    }

    @Test
    public void specialEditionsFillTheSharedListAndAdapter() throws Exception {
        EpSpecialFragment ep = show(new EpSpecialFragment());
        await(() -> ep.binding.progressBar.getVisibility() == View.GONE);
        // total and the static allItems come from the default answer, which holds one special
        // edition. allItems is static, so all instances of the fragment share it.
        assertEquals(1, ep.total);
        assertEquals(1, EpSpecialFragment.allItems.size());
        assertTrue(text(ep.binding.recyclerView).contains("Economy special"));
        assertFalse(ep.adapter.loading);
        assertEquals(View.GONE, ep.binding.noDataLayout.getVisibility());
    }

    @Test
    public void specialEditionsToastOtherStatusesAndFailuresAndLogOutOn401() throws Exception {
        EpSpecialFragment ep = show(new EpSpecialFragment());
        SwipeRefreshLayout list = ep.binding.swipeRefreshLayout;
        await(() -> ep.binding.progressBar.getVisibility() == View.GONE);
        String path = "get/ep_special";
        // Here total comes as the string "0" together with an empty list, and that must show the
        // no-data layout.
        expect(list, path, 200, "{\"status\":200,\"total\":\"0\",\"data\":[]}", () -> ep.binding.noDataLayout.getVisibility() == View.VISIBLE);
        // An HTTP 200 answer whose body status is 403 toasts the body's message.
        expect(list, path, 200, "{\"status\":403,\"message\":\"Not in your plan\"}", () -> "Not in your plan".equals(ShadowToast.getTextOfLatestToast()));
        // A body that doesn't parse toasts a string resource here, and the progress bar must still
        // end up hidden.
        expect(list, path, 200, "not json", () -> activity.getString(2132018606).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, ep.binding.progressBar.getVisibility());
        expect(list, path, 401, "{}", ContentScreensTest::loggedOut);
    }

    @Test
    public void dailyAndMonthlyKeepOnlyTheirOwnType() throws Exception {
        DailyCaFragment daily = show(new DailyCaFragment());
        MonthlyCaFragment monthly = show(new MonthlyCaFragment());
        await(() -> daily.adapter != null && monthly.adapter != null);
        String d = text(daily.recyclerView), m = text(monthly.recyclerView);
        assertTrue(d, d.contains("Budget session") && !d.contains("November"));
        assertTrue(m, m.contains("November") && !m.contains("Budget session"));
        assertEquals(View.VISIBLE, monthly.recyclerView.getVisibility());
    }

    @Test
    public void dailyAndMonthlyShowNoDataErrorAndFailureAndLogOutOn401() throws Exception {
        // Each body holds one item of the other screen's type, 2 for the daily screen and 1 for
        // the monthly one, so after filtering the list is empty and the no-data text shows.
        String onlyOther = "{\"status\":200,\"data\":[{\"id\":\"9\",\"title\":\"x\",\"type\":\"%s\"}]}";
        for (CaListFragment f : new CaListFragment[]{new DailyCaFragment(), new MonthlyCaFragment()}) {
            // open runs again on each pass to get a fresh backend and activity, because the last
            // pass ended logged out with its activity finishing.
            open();
            show(f);
            await(() -> f.adapter != null);
            expect(f.swipeRefreshLayout, CA, 200, String.format(onlyOther, f instanceof DailyCaFragment ? 2 : 1), says(f.noDataText, 2132018175));
            expect(f.swipeRefreshLayout, CA, 500, "{}", says(f.noDataText, 2132018203));
            expect(f.swipeRefreshLayout, CA, 200, "not json", says(f.noDataText, 2132018566));
            expect(f.swipeRefreshLayout, CA, 401, "{}", ContentScreensTest::loggedOut);
            restore();
        }
    }
}
