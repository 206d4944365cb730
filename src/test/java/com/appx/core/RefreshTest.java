package com.appx.core;

import static com.appx.core.ContentScreensTest.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.appx.core.activity.FolderNewCourseDetailActivity;
import com.appx.core.fragment.*;

import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Issue 6: pulling a list down, or pressing load-more, asks the backend again and shows the answer. */
@RunWith(RobolectricTestRunner.class)
public class RefreshTest {
    @Before
    public void setUp() throws Exception {
        open();
    }

    @After
    public void tearDown() {
        restore();
    }

    /**
     * Arguments come in key/value pairs stored as strings, so an odd count throws. The fragment is
     * shown with them and returned, which lets calls be chained.
     */
    static <T extends JsonListFragment> T shown(T f, String... args) {
        Bundle b = new Bundle();
        for (int i = 0; i < args.length; i += 2) {
            b.putString(args[i], args[i + 1]);
        }
        f.setArguments(b);
        show(f);
        return f;
    }

    /** Pulls the list down with a new answer on the path and checks the new request and what the list shows. */
    static void pullShowsNewAnswer(JsonListFragment f, String path, String query) throws Exception {
        // Waiting for the first load to finish keeps that load out of the before/after request
        // count.
        await(() -> f.adapter.getItemCount() > 0);
        List<backend.Backend.Request> before = backend.requests(path);
        // The path gets a fresh single-item answer, such as "Fresh get/feed", and the list must
        // then show exactly that one line, which proves the old items were replaced.
        expect(f.binding.swipeRefreshLayout, path, 200, "{\"status\":200,\"data\":[{\"title\":\"Fresh " + path + "\"}]}",
                () -> text(f.binding.recyclerView).equals("Fresh " + path + "\n"));
        List<backend.Backend.Request> after = backend.requests(path);
        // Exactly one new request, whose query must match: null when no arguments were given, or
        // "teacher_id=T9" for the teacher list. The spinner must also be off again.
        assertEquals(before.size() + 1, after.size());
        assertEquals(query, after.get(after.size() - 1).query);
        assertFalse(f.binding.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void combosFeedTeacherCoursesAndFolderContentReloadOnPull() throws Exception {
        pullShowsNewAnswer(shown(new ComboFragment()), "get/combos", null);
        pullShowsNewAnswer(shown(new FeedFragment()), "get/feed", null);
        pullShowsNewAnswer(shown(new TeacherCoursesFragment(), "teacher_id", "T9"), "get/teacher_courses", "teacher_id=T9");
        // The folder and parent_id arguments appear in the query in that order.
        pullShowsNewAnswer(shown(new ContentFragment(), "folder", "F1", "parent_id", "5"), "get/folder_courses", "folder=F1&parent_id=5");
    }

    @Test
    public void courseDetailFetchesTheStackedCoursesOfItsCourseAgain() throws Exception {
        FolderNewCourseDetailActivity detail = Robolectric.buildActivity(FolderNewCourseDetailActivity.class, new Intent().putExtra("id", "11")).setup().get();
        // The detail screen holds its course list as the fragment tagged "courses". With id 11 it
        // asks with an empty folder and parent_id 11.
        pullShowsNewAnswer((JsonListFragment) detail.getSupportFragmentManager().findFragmentByTag("courses"), "get/folder_courses", "folder=&parent_id=11");
    }

    @Test
    public void freeVideoLoadMoreAddsThePageAfterTheItemsShown() throws Exception {
        FreeVideoFragment f = shown(new FreeVideoFragment());
        // Load-more only becomes visible once the first page has loaded, so the click comes after
        // that.
        await(() -> f.loadMoreView.getVisibility() == View.VISIBLE);
        String path = "get/current_affair_bytes";
        int asked = backend.requests(path).size();
        String first = text(f.binding.recyclerView);
        backend.answer(path, 200, "{\"status\":200,\"data\":[{\"title\":\"Next page\"}]}");
        f.loadMoreView.performClick();
        // The button hides as soon as it is pressed, before the answer arrives.
        assertEquals(View.GONE, f.loadMoreView.getVisibility());
        await(() -> text(f.binding.recyclerView).equals(first + "Next page\n"));
        assertEquals(asked + 1, backend.requests(path).size());
        // The new request asks from start=1, and the page it returns is appended after the items
        // already shown.
        assertEquals("start=1", backend.requests(path).get(asked).query);
    }
}
