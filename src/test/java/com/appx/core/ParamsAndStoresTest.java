/*
 * Robolectric tests for several helpers. They cover ParamMap and SyncParamMap storage, and
 * LeaderboardBinding built through its different constructors: suffix maps, run tokens, a position
 * array, work tags read from a database, glyph and span handling, font results and stream errors.
 * They also cover the change-password screen against a Backend and the SupportUtils check and
 * format helpers. The change-password test changes global state: the UserSession singleton,
 * AppComponent.instance, the Backend's canned answer and the base URL in c_2.a. It resets these
 * before it ends so later tests start from a known state.
 */
package com.appx.core;

import static java.util.Arrays.asList;
import static lookup.DomainKind.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.content.res.*;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.*;
import android.view.KeyEvent;
import android.widget.*;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.D0_2;
import app.notification.marketing.*;
import app.params.*;
import app.util.SupportUtils;
import backend.Backend;
import com.appx.core.activity.MainActivity;
import com.appx.core.fragment.ChangePasswordFragment;
import com.appx.core.utils.*;
import emoji.*;
import items.*;
import java.net.*;
import java.util.*;
import java.util.concurrent.Executors;
import kotlin.Unit;
import navigation.FragmentNavigator;
import kotlin.coroutines.*;
import kotlin.jvm.functions.Function3;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import streams.*;
import tokens.RunToken;

/** Issue 18: parameter maps, LeaderboardBinding's stores and SupportUtils' helpers. */
@RunWith(RobolectricTestRunner.class)
public class ParamsAndStoresTest {
    /**
     * Short alias so every SupportUtils call below reads as U.method(...).
     */
    private static final SupportUtils.Companion U = SupportUtils.Companion;
    /**
     * The Robolectric application, used for preferences, string resources and the WorkManager
     * database file.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void paramMapsStoreReadCloneAndPrint() throws Exception {
        // The same assertions run against both map types, so the synchronized variant must behave
        // exactly like the plain one. put takes the value first and the key second, and returns
        // the map so calls chain.
        for (ParamMap map : new ParamMap[]{new ParamMap(), new SyncParamMap()}) {
            // A null value for key "c" removes the earlier "gone" entry. The put under a null key
            // leaves nothing in the printed map, as toString below shows.
            assertSame(map, map.put(1, "a").put(true, "b").put("x", null).put("gone", "c").put(null, "c"));
            assertNull(map.get("c"));
            // getInt takes the default first and the key second: "a" holds 1 so the default 5 is
            // ignored, while the missing "z" returns 5.
            assertEquals(1, map.getInt(5, "a"));
            assertEquals(5, map.getInt(5, "z"));
            assertTrue(map.getBoolean("b", false) && map.getBoolean("z", true));
            // A stored Boolean is not converted when read as an int; the cast fails instead.
            assertThrows(ClassCastException.class, () -> map.getInt(0, "b"));
            // The clone is independent: overwriting "a" and removing "b" in the copy leaves the
            // original printing both entries.
            ParamMap copy = (ParamMap) map.clone();
            copy.put(2, "a").put(null, "b");
            assertEquals("[parameters={a=1, b=true}]", map.toString());
            assertEquals("[parameters={a=2}]", copy.toString());
        }
    }

    @Test
    public void suffixRulesAndExceptionsAreKeptPerDomainKind() {
        // A plain list of strings maps every suffix to ICANN and records no exceptions.
        LeaderboardBinding plain = new LeaderboardBinding(asList("com", "co.uk"));
        assertEquals(Map.of("com", ICANN, "co.uk", ICANN), plain.primary);
        assertEquals(Map.of(), plain.secondary);
        // Each SuffixList carries a kind, rules and exceptions. A later list overrides an earlier
        // one, so "uk" ends up PRIVATE. A null exception list is accepted.
        LeaderboardBinding lists = new LeaderboardBinding(new ArrayList<>(asList(
                new lookup.SuffixList(ICANN, asList("com", "uk"), asList("city.uk")), new lookup.SuffixList(PRIVATE, asList("io", "uk"), null))));
        assertEquals(Map.of("com", ICANN, "uk", PRIVATE, "io", PRIVATE), lists.primary);
        assertEquals(Map.of("city.uk", ICANN), lists.secondary);
    }

    @Test
    public void runTokensArePerWorkIdAndRemovedBySpecInInsertionOrder() {
        // The int constructor gives a RunToken store keyed by WorkId.
        LeaderboardBinding tokens = new LeaderboardBinding(5);
        RunToken a0 = tokens.getOrCreate(new WorkId("a", 0));
        // Equal WorkIds return the same token, not a new one.
        assertSame(a0, tokens.getOrCreate(new WorkId("a", 0)));
        tokens.getOrCreate(new WorkId("b", 0));
        RunToken a1 = tokens.getOrCreate(new WorkId("a", 1));
        // Removing by spec name returns the tokens for "a" in the order they were created and
        // leaves "b" in place.
        assertEquals(asList(a0, a1), tokens.removeByWorkSpec("a"));
        assertFalse(tokens.containsKey(new WorkId("a", 0)));
        assertNotNull(tokens.remove(new WorkId("b", 0)));
        assertFalse(tokens.containsKey(new WorkId("b", 0)));
    }

    @Test
    public void positionArrayGrowsShiftsAndResets() {
        // The (int, boolean) constructor gives an int position array in primary, with the tracked
        // items in secondary.
        LeaderboardBinding positions = new LeaderboardBinding(0, false);
        positions.ensureCapacity(3);
        int[] slots = (int[]) positions.primary;
        // Asking for 3 slots allocates 11. Asking for 30 later grows the array to 44 and keeps the
        // existing values.
        assertEquals(11, slots.length);
        for (int i = 0; i < 11; i++) slots[i] = i;
        D0_2 before = new D0_2(1), moved = new D0_2(2);
        ArrayList<D0_2> items = new ArrayList<>(asList(before, moved));
        positions.secondary = items;
        // insertGap(2, 3) shifts entries from index 2 right by 3 and fills the gap with -1. Values
        // pushed past the end (8, 9, 10) are dropped. Items at position 2 or later move by 3, so
        // moved goes 2→5 while before stays at 1.
        positions.insertGap(2, 3);
        assertArrayEquals(new int[]{0, 1, -1, -1, -1, 2, 3, 4, 5, 6, 7}, (int[]) positions.primary);
        assertEquals(5, moved.a);
        // The new item sits at position 3, inside the range about to be removed.
        items.add(new D0_2(3));
        // removeRange(2, 3) shifts the tail left and pads the end with -1. It drops the item
        // inside the range from the list and moves moved back from 5 to 2.
        positions.removeRange(2, 3);
        assertArrayEquals(new int[]{0, 1, 2, 3, 4, 5, 6, 7, -1, -1, -1}, (int[]) positions.primary);
        assertEquals(asList(before, moved), items);
        assertEquals(1, before.a);
        assertEquals(2, moved.a);
        positions.ensureCapacity(30);
        assertEquals(44, ((int[]) positions.primary).length);
        assertEquals(7, ((int[]) positions.primary)[7]);
        // reset fills every slot with -1 and detaches the item list.
        positions.reset();
        assertEquals(-1, Arrays.stream((int[]) positions.primary).max().getAsInt());
        assertNull(positions.secondary);
    }

    @Test
    public void workTagsAreReadOffTheMainThreadWithTheIdAsParameter() throws Exception {
        // Creates WorkManager's database file and WorkTag table directly, so the binding reads
        // rows the test controls. Tag t1 is inserted twice for "w".
        android.database.sqlite.SQLiteDatabase db = context.openOrCreateDatabase("androidx.work.workdb", 0, null);
        db.execSQL("CREATE TABLE WorkTag (tag TEXT, work_spec_id TEXT)");
        db.execSQL("INSERT INTO WorkTag VALUES ('t1','w'),('t1','w'),('t2','w'),('t3','v')");
        LeaderboardBinding tags = new LeaderboardBinding(new androidx.work.impl.WorkDatabase_Impl(context));
        // On the calling thread, which Robolectric runs as the main thread, the query is refused.
        // It only succeeds on a background executor.
        assertThrows(IllegalStateException.class, () -> tags.tags("w"));
        List<String> found = Executors.newSingleThreadExecutor().submit(() -> tags.tags("w")).get();
        // Sorted because row order is not part of the contract. The duplicate t1 comes back once,
        // and the row for "v" is excluded.
        found.sort(null);
        assertEquals(asList("t1", "t2"), found);
        // An id containing quotes matches nothing, since it is bound as a query parameter rather
        // than spliced into the SQL.
        assertEquals(List.of(), Executors.newSingleThreadExecutor().submit(() -> tags.tags("w' OR '1'='1")).get());
    }

    @Test
    public void emojiGlyphsSpansAndFontResults() {
        java.nio.ByteBuffer buffer = java.nio.ByteBuffer.allocate(8).putShort(0, (short) 4).putInt(4, 4);
        // Builds the GlyphTable and GlyphMetadata handed to the checker.
        GlyphMetadata glyph = new GlyphMetadata(new GlyphTable(buffer, 4));
        LeaderboardBinding checker = new LeaderboardBinding(null, null, new GlyphChecker());
        // The range 1..3 covers the surrogate pair. The first check answers false and records
        // state 1 on the metadata.
        assertFalse(checker.hasGlyph("a\uDB80\uDC00", 1, 3, glyph));
        assertEquals(1, glyph.glyphState);
        // Forcing state 2 makes the next call report true, which shows the stored state is
        // consulted before the checker runs again.
        glyph.glyphState = 2;
        assertTrue(checker.hasGlyph("a\uDB80\uDC00", 1, 3, glyph));

        KeyEvent del = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        // Each row is {cursor, flag, deleted?} against a span over "XY" at 2..4. Backward delete
        // removes the span from its end (4) or from inside it (3). With the flag set, delete
        // removes it from its start (2) but not from its end (4). Backward delete from 1 never
        // touches it.
        for (int[] c : new int[][]{{4, 0, 1}, {2, 1, 1}, {3, 0, 1}, {4, 1, 0}, {1, 0, 0}}) {
            SpannableStringBuilder text = new SpannableStringBuilder("abXYcd");
            text.setSpan(new GlyphSpan(glyph), 2, 4, 0);
            Selection.setSelection(text, c[0]);
            assertEquals(c[2] == 1, LeaderboardBinding.deleteSpan(text, del, c[1] == 1));
            assertEquals(c[2] == 1 ? "abcd" : "abXYcd", text.toString());
        }

        Object[] heard = new Object[2];
        // Results reach the callback through a MainThreadExecutor, so nothing arrives until the
        // main looper runs.
        LeaderboardBinding fonts = new LeaderboardBinding(0, new FontCallback() {
            public void onTypefaceRetrieved(Typeface typeface) { heard[0] = typeface; }

            public void onTypefaceRequestFailed(int reason) { heard[1] = reason; }
        }, new threads.MainThreadExecutor());
        // Result code 0 with a typeface is a success; -3 is a failure code passed on unchanged.
        fonts.dispatch(new fonts.FontLoadResult(0, Typeface.MONOSPACE));
        fonts.dispatch(new fonts.FontLoadResult(-3, null));
        assertNull(heard[0]);
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the typeface went to onTypefaceRetrieved and -3 to
        // onTypefaceRequestFailed.
        assertArrayEquals(new Object[]{Typeface.MONOSPACE, -3}, heard);
    }

    private static void signIn() {
        // Stores the credentials the update request reads; userid 7 shows up in the request body.
        UserSession.getInstance().editor.putString("userid", "7").putString("token", "tok").commit();
        // Clears the cached AppComponent so it is created again after the session or base URL
        // changes.
        app.net.AppComponent.instance = null;
    }

    /** Saves a new password on the change-password screen and waits for the answer's toast. */
    private FragmentActivity changePassword() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChangePasswordFragment screen = new ChangePasswordFragment();
        FragmentNavigator.open(host, R.id.frame_layout, screen, "screen");
        // Relies on the screen's layout: the password field is child 0 and the save button is
        // child 1.
        LinearLayout root = (LinearLayout) screen.getView();
        ((EditText) root.getChildAt(0)).setText("s3cret");
        int toasts = ShadowToast.shownToastCount();
        root.getChildAt(1).performClick();
        // Polls for up to about 5 s (500 × 10 ms) for a new toast. It idles the main looper each
        // time so the response callback posted there can run.
        for (int i = 0; i < 500 && ShadowToast.shownToastCount() == toasts; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // By the time the answer's toast shows, the progress dialog has been dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return host;
    }

    @Test
    public void changePasswordAnswersCloseLogOutOrTellTheError() throws Exception {
        Backend backend = Backend.start();
        signIn();
        SharedPreferences prefs = AppUtils.getAppPreferences(context);
        // Set to true so the test can see a successful change clear it.
        prefs.edit().putBoolean("SHOW_CHANGE_PASSWORD", true).commit();
        // Success finishes the host activity, shows the server's message and clears the flag.
        assertTrue(changePassword().isFinishing());
        assertEquals("Password updated", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getBoolean("SHOW_CHANGE_PASSWORD", true));
        List<Backend.Request> sent = backend.requests("post/update_password");
        // The request is form-encoded with the session's userid and the typed password.
        assertEquals("userid=7&password=s3cret", sent.get(sent.size() - 1).body);
        // The finally block restores the default 200 answer, so later calls and tests get success
        // even if an assertion here fails.
        try {
            backend.answer("post/update_password", 500, "{\"message\":\"weak\"}");
            changePassword();
            // A 500 answer shows the failure string followed by the raw response body.
            assertEquals(context.getString(R.string.change_password_failed) + " {\"message\":\"weak\"}", ShadowToast.getTextOfLatestToast());
            // A 401 answer empties the stored token and sends the user to SplashActivity.
            backend.answer("post/update_password", 401, "{}");
            FragmentActivity expired = changePassword();
            assertEquals(context.getString(R.string.session_expired), ShadowToast.getTextOfLatestToast());
            assertEquals("", UserSession.getInstance().getToken());
            assertEquals("com.appx.core.activity.SplashActivity", shadowOf(expired).getNextStartedActivity().getComponent().getClassName());
        } finally {
            backend.answer("post/update_password", 200, "{\"status\":200,\"message\":\"Password updated\",\"data\":{\"id\":\"101\"}}");
        }
        // Signs in again because the 401 case cleared the token.
        signIn();
        // The socket is closed right away, so the port it reserved has no listener and the request
        // fails to connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            com.bumptech.glide.c_2.a = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        changePassword();
        // A connection failure is still reported, with a message naming the host.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
        // Starts the backend again and drops the session singleton so later tests begin fresh.
        Backend.start();
        UserSession.instance = null;
    }

    @Test
    public void upstreamFailureGoesToTheStoredErrorAction() {
        // A no-op continuation is enough because handleResult completes without suspending here.
        Continuation<Unit> k = new Continuation<Unit>() {
            public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }

            public void resumeWith(Object result) { }
        };
        Throwable[] seen = new Throwable[1];
        Function3<StreamCollector, Throwable, Continuation<? super Unit>, Object> action = (c, e, cont) -> { seen[0] = e; return Unit.INSTANCE; };
        StreamCollector collector = (value, cont) -> Unit.INSTANCE;
        // An upstream that throws makes the stored error action run with that throwable.
        new LeaderboardBinding(0, (Stream) (c, cont) -> { throw new IllegalStateException("up"); }, action).handleResult(collector, k);
        assertEquals("up", seen[0].getMessage());
        seen[0] = null;
        // When the upstream completes normally, no throwable reaches the action.
        new LeaderboardBinding(0, (Stream) (c, cont) -> Unit.INSTANCE, action).handleResult(collector, k);
        assertNull(seen[0]);
    }

    @Test
    public void supportUtilsChecksAndFormats() {
        // Each check must throw IllegalArgumentException: a false condition, -1, null, 0 for a
        // positive check, and radixes 37 and 1, which lie outside 2..36.
        for (org.junit.function.ThrowingRunnable check : new org.junit.function.ThrowingRunnable[]{() -> U.checkArgument("m", false),
                () -> U.checkNotNegative(-1, "n"), () -> U.checkNotNull(null, "o"), () -> U.checkPositive(0, "p"), () -> U.checkRadix(37), () -> U.checkRadix(1)}) {
            assertThrows(IllegalArgumentException.class, check);
        }
        // A toIndex beyond the size throws IndexOutOfBoundsException instead.
        assertThrows(IndexOutOfBoundsException.class, () -> U.checkToIndex(4, 3));
        // The limits themselves pass: radix 36, and toIndex equal to the size.
        U.checkRadix(36);
        U.checkToIndex(3, 3);
        // The third argument turns case folding on; without it 'a' and 'A' differ.
        assertTrue(U.charsEqualIgnoreCase('a', 'A', true) && !U.charsEqualIgnoreCase('a', 'A', false));
        String sizes = "";
        // Expected outputs: 0 gives "0K", 500 stays in bytes, 1500 gives "1 KB", and each shifted
        // power of 1024 gives a whole MB, GB or TB.
        for (long bytes : new long[]{0, 500, 1500, 5L << 20, 3L << 30, 2L << 40}) sizes += U.formatByteSize(bytes) + ",";
        assertEquals("0K,500 Byte,1 KB,5 MB,3 GB,2 TB,", sizes);
        // The message alone is not enough; only an AssertionError that also has a cause counts.
        assertTrue(U.isGetsocknameFailure(new AssertionError("getsockname failed", new Exception())));
        assertFalse(U.isGetsocknameFailure(new AssertionError("getsockname failed")));
        // The non-breaking space counts alongside ordinary whitespace.
        assertTrue(U.isWhitespaceOrSpace('\u00A0') && U.isWhitespaceOrSpace('\t') && !U.isWhitespaceOrSpace('a'));
        // The prefix is prepended only when the value starts with '#'. A null prefix returns the
        // value unchanged.
        assertEquals("p#x x #x", U.concatIfHashPrefix("p", "#x") + " " + U.concatIfHashPrefix("p", "x") + " " + U.concatIfHashPrefix(null, "#x"));
        // The first item is not a NamedListItem and the second has a null name; the search must
        // skip both.
        List<ListItem> items = asList(() -> false, named(null), named("xab"), named("abc"));
        // Index 3 ("abc") is the first name starting with "ab"; "xab" only contains it.
        assertEquals(3, U.indexOfPrefixedItem(0, "ab", items));
        // Starting at the end of the list finds nothing.
        assertEquals(-1, U.indexOfPrefixedItem(4, "ab", items));
    }

    private static NamedListItem named(String name) {
        return new NamedListItem() {
            public boolean isSimpleValue() { return true; }

            public String getName() { return name; }
        };
    }

    @Test
    public void tintThemedCacheAndSocketStreams() throws Exception {
        ColorStateList[] tint = new ColorStateList[1];
        // The overridden setTintList captures the list the helper builds from the colour.
        U.setDrawableTint(0xFFFF0000, new ColorDrawable() {
            public void setTintList(ColorStateList t) { tint[0] = t; }
        });
        assertEquals(0xFFFF0000, tint[0].getDefaultColor());

        ConfigurationBoundResourceCache cache = new ConfigurationBoundResourceCache();
        Object entry = new Object();
        // Stores an entry under key 1 with a null theme, then checks it can be read back before
        // clearing.
        cache.put(1L, null, entry, 0, false);
        assertSame(entry, cache.get(1L, null));
        U.clearThemedCache(cache);
        assertNull(cache.get(1L, null));

        // A loopback socket pair, so writer and reader each wrap a real socket end.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
             Socket out = new Socket(server.getInetAddress(), server.getLocalPort()); Socket in = server.accept()) {
            // The okio sink writes both bytes, and the source on the other end reads exactly 2
            // even though it is asked for up to 10.
            U.createSocketWriter(out).write(new okio.Buffer().writeUtf8("hi"), 2);
            okio.Buffer got = new okio.Buffer();
            assertEquals(2, U.createSocketReader(in).read(got, 10));
            assertEquals("hi", got.readUtf8());
        }
    }
}
