/*
 * Robolectric tests that start SplashActivity, follow the intent it fires into MainActivity, and
 * gather the visible text of the resulting views. launch() is shared by both tests: it checks that
 * the splash targets MainActivity and is finishing, then builds MainActivity from that same
 * intent. The drawer test calls ContentScreensTest.open() before launching. Then, for each drawer
 * row in order, it hands ContentScreensTest.await a check that the opened screen's text contains
 * the expected string.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.appx.core.activity.MainActivity;
import com.appx.core.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The program's start: the launcher hands on to the home screen, which welcomes the user. Run alone, it prints the screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    static MainActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The intent the splash fired during setup; if it fired none this is null and the next
        // line fails with a NullPointerException.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Building MainActivity from the captured intent, not a blank one, gives it whatever
        // extras the splash attached.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    @Test
    public void launcherOpensTheHomeScreenWithItsWelcome() {
        Activity main = launch();
        StringBuilder screen = new StringBuilder();
        collectText(main.getWindow().getDecorView(), screen);
        System.out.println("The screen shows:\n" + screen);
        // The whole collected text is the failure message, so a failing run shows what the screen
        // actually held.
        assertTrue(screen.toString(), screen.toString().contains("Welcome to " + main.getString(R.string.app_name)));
    }

    /** From the launcher, each drawer entry opens its screen, which shows what the backend stand-in answers. */
    @Test
    public void drawerEntriesOpenTheirScreens() throws Exception {
        ContentScreensTest.open();
        MainActivity main = launch();
        String course = "Quantitative Aptitude - \u20b9499";
        // One expected string per drawer row, in row order. An empty entry always passes, because
        // contains("") is true, so those rows only have to open without error.
        String[] shows = {"Quantitative Aptitude\n\u20b9499", "Quantitative Aptitude\n\u20b9499", "Quantitative Aptitude\n\u20b9499", "November in review", "Budget session opens in Parliament", "November in review", "Economy special",
                "Algebra basics", "Repo rate unchanged", "Bank exams combo - \u20b9999", "New mock test added", course, "", "Asha Rao", "", course,
                "welcome back", "", "Log in with another device"};
        ListView drawer = main.findViewById(R.id.drawer_list);
        // A drawer with more or fewer rows than expected strings fails here, before any clicks.
        assertEquals(shows.length, drawer.getCount());
        for (int i = 0; i < shows.length; i++) {
            // The drawer is reopened on every pass because an item click hides it, as the next
            // check after the click requires.
            main.findViewById(R.id.menu_button).performClick();
            shadowOf(drawer).performItemClick(i);
            assertEquals(View.GONE, drawer.getVisibility());
            Intent opened = shadowOf(main).getNextStartedActivity();
            // A null intent means the row swapped in a fragment tagged "screen" inside
            // MainActivity; otherwise the started activity is built from its intent and its window
            // is read.
            View screen = opened == null ? main.getSupportFragmentManager().findFragmentByTag("screen").getView()
                    : Robolectric.buildActivity((Class<Activity>) Class.forName(opened.getComponent().getClassName()), opened).setup().get().getWindow().getDecorView();
            // Copied into an effectively final local so the lambda below can capture it.
            String expected = shows[i];
            // The condition rebuilds the text on each call, so it sees views that change after the
            // screen opened.
            ContentScreensTest.await(() -> {
                StringBuilder text = new StringBuilder();
                collectText(screen, text);
                return text.toString().contains(expected);
            });
            // Popping the fragment returns MainActivity to its home state before the next row;
            // activities built separately leave MainActivity untouched.
            if (opened == null) main.onBackPressed();
        }
    }

    private static void collectText(View view, StringBuilder out) {
        // Views that are INVISIBLE or GONE are skipped along with all their children, so hidden
        // text never counts.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text views add nothing, which keeps blank lines out of the output.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
