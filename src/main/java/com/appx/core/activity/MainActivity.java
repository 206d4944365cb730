/*
 * Sets up the home screen. It binds the drawer, shows a welcome built from the session's user name
 * and the app name, and maps drawer rows straight to SCREENS by position, so the rows must keep
 * the array's order. A config request runs on each creation: its response becomes
 * AppConfig.current, and then marketing notifications are scheduled. open closes the drawer and
 * either starts an activity or shows a fragment through FragmentNavigator.
 */
package com.appx.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.notification.marketing.NotificationHelper;
import app.prinovex.AppConfig;

import com.appx.core.R;
import com.appx.core.fragment.*;
import com.appx.core.model.CourseModel;
import com.appx.core.model.CourseSubscriptionModel;
import com.appx.core.utils.AppUtils;
import com.appx.core.utils.UserSession;

import navigation.FragmentNavigator;

/** The home screen: welcomes the user, sets the marketing notifications going and opens the drawer's screens. */
public class MainActivity extends DrawerHostActivity {
    /** The drawer's screens, in the order of R.array.drawer_screens. */
    static final Class<?>[] SCREENS = {CourseActivity.class, CategorizedCourseActivity.class, ExampurStyleCourseActivity.class, CaFragment.class,
            DailyCaFragment.class, MonthlyCaFragment.class, EpSpecialFragment.class, MaterialFragment.class, FreeVideoFragment.class, ComboFragment.class,
            FeedFragment.class, ContentFragment.class, YoutubeVideosFragment.class, ProfileFragment.class, ProfileStatusFragment.class,
            MyPurchasesFragment.class, AccountFragment.class, VideoDownloadActivity.class, ChangePasswordFragment.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // bindDrawer needs the layout just set, because it looks up drawer_layout and menu_button.
        bindDrawer();
        ((TextView) findViewById(R.id.welcome_text)).setText(
                getString(R.string.welcome_user, new UserSession(this).getName()) + "\n" + getString(R.string.welcome_to_app, getString(R.string.app_name)));
        ((ListView) findViewById(R.id.drawer_list)).setOnItemClickListener((list, row, position, id) -> open(SCREENS[position]));
        // The configuration is fetched once at the start; the marketing notifications follow it.
        AppUtils.getApi().getConfig().enqueue(new x6.f_2<AppConfig>() {
            @Override
            public void onResponse(x6.c_2<AppConfig> call, x6.Q_2<AppConfig> response) {
                // Scheduling happens only after a response arrives; on failure nothing is stored
                // and nothing is scheduled.
                AppConfig.current = response.b;
                new NotificationHelper(MainActivity.this).scheduleMarketingNotifications();
            }

            @Override
            public void onFailure(x6.c_2<AppConfig> call, Throwable error) {
            }
        });
    }

    /** Closes the drawer and opens a screen: an activity by its intent, a fragment over the content area (Back returns). */
    void open(Class<?> screen) {
        // The drawer closes first, for both kinds of screen.
        drawerLayout.closeDrawer(Gravity.START);
        // Anything that is not a Fragment subclass is started as an activity, because SCREENS
        // mixes both kinds.
        if (!Fragment.class.isAssignableFrom(screen)) {
            startActivity(new Intent(this, screen));
            return;
        }
        try {
            // The fragment is made through its no-argument constructor, so every fragment in
            // SCREENS needs one; a reflection failure is rethrown as IllegalStateException.
            FragmentNavigator.open(this, R.id.frame_layout, (Fragment) screen.getDeclaredConstructor().newInstance(), "screen");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Forwards a picked course and plan to selectPlan.
     */
    public static void onPlanSelected(MainActivity activity, CourseModel course, CourseSubscriptionModel plan) {
        activity.selectPlan(course, plan);
    }
}
