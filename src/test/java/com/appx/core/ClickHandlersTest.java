/*
 * Checks that row bindings and holders pass their clicks on to an inner view, that course lists
 * open a course detail screen after a dialog, and that widgets such as the drawer, highlight, cast
 * button, rank bar, guide and link dialog react to clicks or time. A single FragmentActivity field
 * hosts the views that tests build directly, while screen tests build their own activities.
 * Assertions follow an idle of the main looper, since dialogs, fragment transactions and
 * animations finish on it.
 */
package com.appx.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.*;
import android.os.*;
import android.view.*;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.*;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.braletra.RankLayoutBinding;
import app.notification.marketing.MarketingBinding;
import bindings.*;
import cards.CardBinding;
import common.LinkDialog;
import panels.PanelBinding;
import rows.RelativeRowBinding;
import sections.SectionBinding;

import com.appx.core.activity.*;
import com.appx.core.adapter.*;
import com.appx.core.fragment.*;
import com.appx.core.model.QuizQuestionsModel;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.skydoves.progressview.HighlightView;

import java.time.Duration;
import java.util.*;

import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import progress.ProgressClickAdapter;
import smartdevelop.ir.eram.showcaseviewlib.GuideView;

/** Issue 16: click, dialog and animation handlers act on their views. */
@RunWith(RobolectricTestRunner.class)
public class ClickHandlersTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets a fresh host activity
     * for inflating rows and hosting fragments and dialogs.
     */
    private final FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private View row() {
        // Inflated with a null parent, so the root's XML layout params are dropped; the holders
        // only need the row's views.
        return LayoutInflater.from(a).inflate(R.layout.row_item, null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void forwards(View row, View to) {
        // A one-element array lets the lambda count clicks, since a lambda can only capture
        // effectively final locals. Exactly one count shows the outer click reached the target
        // once, not zero or two times.
        int[] clicks = {0};
        to.setOnClickListener(v -> clicks[0]++);
        row.performClick();
        assertEquals(1, clicks[0]);
    }

    @Test
    public void rowsForwardTheirClicks() {
        RowHolder h = new EntryItemHolder(row());
        // EntryItemHolder must pass a click on its itemView to its button.
        forwards(h.itemView, h.button);
        FrameLayout f = new FrameLayout(a);
        LinearLayout l = new LinearLayout(a);
        RelativeLayout r = new RelativeLayout(a);
        CardView c = new CardView(a, null);
        Button b = new Button(a);
        RadioButton rb = new RadioButton(a);
        RoundedImageView ri = new RoundedImageView(a, null);
        MaterialCardView mc = new MaterialCardView(a, null);
        // Each binding pairs an outer container with the view that should get the click. The f and
        // l roots are reused, and each forwards call clicks right after its binding is built,
        // before the next binding takes the same root.
        forwards(new RelativeRowBinding(f, r).root, r);
        forwards(new CardItemHolder(new ItemCardBinding(f, c)).itemView, c);
        OptionItemHolder option = new OptionItemHolder(OptionRowBinding.inflate(LayoutInflater.from(a), null, false));
        forwards(option.itemView, option.binding.optionButton);
        // The option's text view must also pass its click to the option button, not only the
        // itemView.
        forwards(option.binding.optionText, option.binding.optionButton);
        forwards(new ActionRowBinding(l, b).root, b);
        forwards(new ChoiceItemHolder(new ChoiceRowBinding(l, rb)).itemView, rb);
        forwards(new AvatarItemHolder(new AvatarRowBinding(l, ri)).itemView, ri);
        forwards(new CardBinding(f, c).root, c);
        forwards(new ClickRowBinding(l, b).root, b);
        forwards(new LinearRowBinding(f, l).root, l);
        forwards(new PanelBinding(f, c).root, c);
        forwards(new SectionBinding(f, l).root, l);
        forwards(new MarketingBinding(f, l).root, l);
        forwards(new MaterialItemHolder(new MaterialRowBinding(f, mc)).itemView, mc);
    }

    @Test
    public void courseScreensRowsAskThenOpenTheirCourse() throws Exception {
        // Started so that the course screens have list data to load.
        backend.Backend.start();
        List<Class<?>> adapters = List.of(CourseItemAdapter.class, CourseGridAdapter.class, FeaturedCourseAdapter.class);
        List<Class<? extends FragmentActivity>> screens = List.of(CourseActivity.class, CategorizedCourseActivity.class, ExampurStyleCourseActivity.class);
        // The i-th screen is expected to use the i-th adapter in the list.
        for (int i = 0; i < 3; i++) {
            FragmentActivity s = Robolectric.buildActivity(screens.get(i)).setup().get();
            RecyclerView list = s.findViewById(R.id.recycler_view);
            // await polls for up to about ten seconds until the list has its first row.
            ContentScreensTest.await(() -> list.getChildCount() > 0);
            assertEquals(adapters.get(i), list.getAdapter().getClass());
            list.getChildAt(0).performClick();
            // Button -2 is DialogInterface.BUTTON_NEGATIVE, and pressing it is what is expected to
            // go on to the course detail screen.
            ShadowAlertDialog.getLatestAlertDialog().getButton(-2).performClick();
            idle();
            Intent course = shadowOf(s).getNextStartedActivity();
            assertEquals(FolderNewCourseDetailActivity.class.getName(), course.getComponent().getClassName());
            // The first row of every screen is expected to carry course id "11".
            assertEquals("11", course.getStringExtra("id"));
        }
    }

    @Test
    public void questionPopupSettingsAndPlaceholderClicks() {
        RecyclerView list = new RecyclerView(a);
        // Two questions: an empty model at position 0 and a parsed one at 1. Gson's fromJson reads
        // leniently, so the unquoted keys and single quotes parse.
        list.setAdapter(new QuestionAdapter(a, new ArrayList<>(List.of(new QuizQuestionsModel(), new Gson().fromJson("{question:'2+2?',correct_option:'4',solution:'Add'}", QuizQuestionsModel.class)))));
        list.getChildAt(1).performClick();
        idle();
        // text() adds a newline after each TextView, so the expected string lists the solution
        // fragment's text views in layout order.
        assertEquals("2+2?\n\n4\n\nAdd\n", ContentScreensTest.text(a.getSupportFragmentManager().findFragmentByTag("FullSolutionFragment").getView()));

        // A 9x9 popup is shown on the decor view so that isShowing starts true; clicking the
        // holder's row must dismiss it.
        PopupWindow popup = new PopupWindow(new View(a), 9, 9);
        popup.showAtLocation(a.getWindow().getDecorView(), 0, 0, 0);
        new PopupItemHolder(row(), popup).itemView.performClick();
        assertFalse(popup.isShowing());

        new SettingsBinding(new LinearLayout(a), new Button(a)).settingsButton.performClick();
        assertEquals(PreferenceCategoryActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        InsertAdapter insert = new InsertAdapter(a, List.of());
        // Each of the three rows must toast coming_soon, and ShadowToast.reset clears the last
        // toast so a stale one can't pass the check.
        for (View v : new View[]{new NoticeItemHolder(row(), a).itemView, new PlaceholderItemHolder(row(), insert).itemView, new InsertViewHolder(row(), insert).itemView}) {
            ShadowToast.reset();
            v.performClick();
            assertEquals(a.getString(R.string.coming_soon), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void drawerMovesAsItsLockAllows() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerLayout layout = m.drawerLayout;
        // Child 1 of the layout is the view the test checks as the drawer.
        View drawer = layout.getChildAt(1);
        // The values are DrawerLayout lock modes: 0 unlocked, 1 locked closed, 2 locked open.
        // Steps 0 to 4 click the menu button, which toggles, giving open, held open, closed, held
        // closed, open. Steps 5 and 6 send the dismiss action, which is refused while locked open
        // and accepted once unlocked.
        int[] lock = {0, 2, 0, 1, 0, 2, 0};
        for (int i = 0; i < 7; i++) {
            layout.setDrawerLockMode(lock[i], Gravity.START);
            if (i < 5) {
                m.findViewById(R.id.menu_button).performClick();
            } else {
                assertEquals(i > 5, drawer.performAccessibilityAction(AccessibilityNodeInfo.ACTION_DISMISS, null));
            }
            assertEquals(i < 2 || i == 4 || i == 5, layout.isDrawerOpen(drawer));
        }
    }

    @Test
    public void highlightTogglesAndTellsItsNewState() {
        HighlightView highlight = new HighlightView(a, null);
        // The first click, with no listener set, must still turn highlighting on.
        highlight.performClick();
        assertTrue(highlight.getHighlighting());
        List<Boolean> told = new ArrayList<>();
        // ArrayList.add always returns true, so the lambda always yields Unit. The second click
        // turns highlighting off and reports false.
        highlight.setOnProgressClickListener(new ProgressClickAdapter(h -> told.add(h) ? Unit.INSTANCE : null));
        highlight.performClick();
        assertEquals(List.of(false), told);
    }

    @Test
    public void castOpensWirelessDisplayElseCastSettingsElseToasts() {
        CustomExoPlayerActivity exo = Robolectric.buildActivity(CustomExoPlayerActivity.class, new Intent().putExtra("url", "v")).setup().get();
        // With checkActivities on, Robolectric throws when no activity matches an intent, so only
        // the registered settings intents can start.
        shadowOf(exo.getApplication()).checkActivities(true);
        // The first pass registers nothing, so nothing starts. The second adds cast settings. The
        // third also adds wireless display settings, which is then expected to win over cast
        // settings.
        for (String action : new String[]{null, "android.settings.CAST_SETTINGS", "android.settings.WIFI_DISPLAY_SETTINGS"}) {
            if (action != null) {
                ResolveInfo info = new ResolveInfo();
                info.activityInfo = new ActivityInfo();
                info.activityInfo.packageName = info.activityInfo.name = action;
                shadowOf(exo.getPackageManager()).addResolveInfoForIntent(new Intent(action), info);
            }
            exo.findViewById(R.id.cast_button).performClick();
            // Button -1 is DialogInterface.BUTTON_POSITIVE.
            ShadowAlertDialog.getLatestAlertDialog().getButton(-1).performClick();
            idle();
            Intent started = shadowOf(exo).getNextStartedActivity();
            assertEquals(action, started == null ? null : started.getAction());
        }
        // The last toast is expected to be the one from the first pass, where neither settings
        // intent resolved.
        assertEquals("TV not supported", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void marksShowTheRankTheirBandPredicts() {
        TestAnalysisFragment analysis = new TestAnalysisFragment();
        Bundle args = new Bundle();
        // Bands are [marks, rank] pairs, highest marks first. Traced: 90 is at least 80, so rank
        // 1; 60 falls in the 50 band, so rank 12; 10 is below every band and still shows 12, the
        // lowest band's rank.
        args.putString("analysis", "{rankPredictor:[[80,1],[50,12]]}");
        analysis.setArguments(args);
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, analysis, "a").commit();
        idle();
        for (int[] m : new int[][]{{90, 1}, {60, 12}, {10, 12}}) {
            analysis.binding.marksBar.setProgress(m[0]);
            // The two spaces after "Rank" are part of the expected text.
            assertEquals("Rank  " + m[1], ((RankLayoutBinding) analysis.binding.rankLayout).rankText.getText().toString());
        }
    }

    @Test
    public void guideAnimatesItsLineAndCircle() {
        GuideView guide = new GuideView(a);
        guide.show(40f, 8f);
        // A second of looper time lets both animations end; a zero delta means the exact end
        // values, 40 for the line height and 8 for the circle radius, must be reached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(40f, guide.indicatorHeight, 0f);
        assertEquals(8f, guide.circleRadius, 0f);
    }

    @Test
    public void linkDialogShowsTheLinkAndOnlyThenCancels() {
        LinkDialog dialog = new LinkDialog(a);
        // The dialog can't be cancelled while it loads. After showLink it shows the link, hides
        // its progress layout and becomes cancelable.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.showLink("x.io");
        idle();
        assertEquals("x.io\n", ContentScreensTest.text(dialog.binding.root));
        assertEquals(View.GONE, dialog.binding.progressLayout.getVisibility());
        assertTrue(shadowOf(dialog).isCancelable());
    }
}
