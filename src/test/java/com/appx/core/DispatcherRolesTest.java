/*
 * Robolectric tests that build each of four multi-role classes (AppComponent, MultiPurposeHolder,
 * CallbackDispatcher, DispatchTask) through different constructors or selector numbers and drive
 * it the way its library would. Each test creates instances, calls them in the order a caller
 * would, and asserts the visible effects on views, collections, loopers, executors or stored
 * values. The tests share the application context ctx, encoded images from image(), the Pooled and
 * Key helper types, and DownloadsTest.await for work that finishes on other threads or on the main
 * looper.
 */
package com.appx.core;

import static com.bumptech.glide.load.ImageHeaderParser$ImageType.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import R.CallbackDispatcher;
import android.app.Activity;
import android.graphics.*;
import android.graphics.drawable.*;
import android.os.*;
import android.net.Uri;
import android.view.*;
import android.widget.*;
import androidx.appcompat.view.menu.*;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.*;
import androidx.recyclerview.widget.*;
import androidx.window.layout.*;
import app.auth.ui.*;
import app.net.*;
import com.google.firebase.perf.session.*;
import com.google.firebase.perf.v1.*;
import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** Issue 19: roles of the dispatcher classes, called as their libraries call them. */
@RunWith(RobolectricTestRunner.class)
public class DispatcherRolesTest {
    /**
     * Application context from Robolectric; every view, inflater and loader in the tests is built
     * on it.
     */
    private final android.content.Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Encodes a 3-by-2 image with javax.imageio in the named format and returns the bytes, so
     * header sniffing and decoding see real file headers; the width 3 is what the PNG case checks
     * after decoding.
     */
    static byte[] image(String format) throws IOException {
        var out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(3, 2, 1), format, out);
        return out.toByteArray();
    }

    /**
     * Pool element: e() returns the same flag object on every call, so the test can see its field
     * a set on release and cleared when the element is handed out again.
     */
    static class Pooled extends ArrayList<Object> implements Y1.b_2 {
        final Y1.d_2 flag = new Y1.d_2();
        public Y1.d_2 e() { return flag; }
    }

    @Test
    public void appComponentRoles() throws Exception {
        // The toolbar starts with a known icon and description, so the test can check they are
        // replaced and then restored.
        Toolbar bar = new Toolbar(ctx);
        Drawable up = new ColorDrawable();
        bar.setNavigationIcon(up);
        bar.setNavigationContentDescription("Back");
        var toggle = new AppComponent(bar);
        // Expects the toolbar to show a j.g_2 icon and the text of android.R.string.ok ("OK")
        // afterwards.
        toggle.n(new j.g_2(ctx), android.R.string.ok);
        assertTrue(bar.getNavigationIcon() instanceof j.g_2 && "OK".contentEquals(bar.getNavigationContentDescription()));
        // After m(0) the test expects l() to be the original icon and the description to be "Back"
        // again.
        toggle.m(0);
        assertTrue(toggle.l() == up && "Back".contentEquals(bar.getNavigationContentDescription()));
        assertTrue(AppComponent.inflateBinding(LayoutInflater.from(ctx)).secondary instanceof EditText
                && AppComponent.bindToolbar(View.inflate(ctx, R.layout.layout_toolbar_image, null)).tertiary instanceof ImageView);
        // An Intent-based instance is expected to print its URI and action in the
        // NavDeepLinkRequest format.
        assertEquals("NavDeepLinkRequest{ uri=a: action=go }", new AppComponent(new android.content.Intent("go", Uri.parse("a:"))).toString());
        var recode = new AppComponent(new P1.c_2(), new F5.m_2(), null);
        var gif = new O1.b_2(image("gif"));
        // Three cases: a GIF drawable gives back its own byte array gif.a, a ColorDrawable gives
        // null, and a BitmapDrawable gives bytes whose second byte is 'P'.
        assertTrue(recode.o(() -> gif, null).get() == gif.a && recode.o(() -> up, null) == null
                && ((byte[]) recode.o(() -> new BitmapDrawable(null, Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888)), null).get())[1] == 'P');
        Activity a = new Activity();
        var backend = new v_2();
        List<Object> got = new ArrayList<>();
        // Two callbacks are registered, only one of them for Activity a, and both add to got.
        backend.b.addAll(asList(new u_2(a, got::add), new u_2(new Activity(), got::add)));
        var tracker = new AppComponent(new t_2(backend));
        var flat = new B_2(asList());
        // Four updates go in; the expected list has three, so the second empty layout, equal to
        // the one before it, is not passed on, and the callback of the other Activity gets
        // nothing.
        for (B_2 info : asList(flat, new B_2(asList()), new B_2(asList("fold")), flat)) tracker.updateWindowLayout(a, info);
        assertEquals(asList(flat, new B_2(asList("fold")), flat), got);
        var parsers = new ArrayList<>(asList(""));
        // Each case pairs input bytes with the image type expected; the four-byte array is the
        // case the test pairs with JPEG and the all-zero array the one it pairs with UNKNOWN.
        for (Object[] c : new Object[][]{{image("png"), PNG}, {new byte[]{-1, -40, -1, 0}, JPEG}, {image("gif"), GIF}, {new byte[4], UNKNOWN}}) {
            var source = new AppComponent(new E1.f_2(), new ByteArrayInputStream((byte[]) c[0]), parsers);
            // p() is called twice to check that a second call gives the same type as the first;
            // d() is expected to be -1 for every case.
            assertTrue(source.p() == c[1] && source.p() == c[1] && source.d() == -1);
            source.k();
            // Only the PNG case is decoded, and its width must be the 3 set by image().
            if (c[1] == PNG) assertEquals(3, source.i(null).getWidth());
        }
        var pool = new AppComponent(new P.e_2(1), Pooled::new, new V3.a_2(0));
        var p = (Pooled) pool.h();
        p.add(1);
        // Expects release of p to succeed, empty it and set its flag; a second release to fail
        // while p is held; and the next h() to return p with the flag cleared.
        assertTrue(pool.b(p) && p.isEmpty() && p.flag.a && !pool.b(new Pooled()) && pool.h() == p && !p.flag.a);
        var executor = new AppComponent(Executors.newSingleThreadExecutor());
        Thread[] ran = new Thread[2];
        executor.execute(() -> ran[0] = Thread.currentThread());
        ((Executor) executor.tertiary).execute(() -> ran[1] = Thread.currentThread());
        // Polls until both tasks ran, idling the main looper in between.
        DownloadsTest.await(() -> ran[0] != null && ran[1] != null);
        assertTrue(ran[0] != Thread.currentThread() && ran[1] == Thread.currentThread());
    }

    /**
     * Map key whose a() calls are counted in back; toString supplies the name printed in the map's
     * text form.
     */
    static class Key implements E1.i {
        final String name;
        int back;
        Key(String name) { this.name = name; }
        public void a() { back++; }
        public String toString() { return name; }
    }

    @Test
    public void multiPurposeHolderRoles() throws Exception {
        Key a = new Key("a"), b = new Key("b");
        // A capacity of 2 selects the grouped linked map role.
        var map = new MultiPurposeHolder(2);
        assertEquals("GroupedLinkedMap(  )", map.toString());
        map.put(a, "1");
        map.put(a, "2");
        map.put(b, "3");
        // The group put last (b) gives its value first.
        assertEquals("3", map.evictEldest());
        // Group b stays listed with zero values after its only value is taken.
        assertEquals("GroupedLinkedMap( {a:2}, {b:0} )", map.toString());
        // The next eviction removes the now empty group b, calling b.a() once, and returns a's
        // most recent value "2"; polling a gives its older "1", and polling an unknown key gives
        // null.
        assertTrue("2".equals(map.evictEldest()) && b.back == 1 && "1".equals(map.poll(a)) && map.poll(new Key("c")) == null);
        // Polling key c added an empty group for it at the front.
        assertEquals("GroupedLinkedMap( {c:0}, {a:0} )", map.toString());
        // Selector 27 picks the region-decoder pool: target maps each decoder to an in-use flag
        // and source is the semaphore of free permits.
        var decoders = new MultiPurposeHolder(27);
        var decoder = BitmapRegionDecoder.newInstance(new ByteArrayInputStream(image("png")), false);
        ((Map<Object, Boolean>) decoders.target).put(decoder, false);
        ((Semaphore) decoders.source).release();
        assertSame(decoder, decoders.acquire());
        MultiPurposeHolder.release(decoders, decoder);
        MultiPurposeHolder.release(decoders, decoder);
        // The second release of the same decoder leaves one permit, not two.
        assertEquals(1, ((Semaphore) decoders.source).availablePermits());
        MultiPurposeHolder.recycleAll(decoders);
        assertTrue(MultiPurposeHolder.isEmpty(decoders) && decoder.isRecycled());
        var held = BitmapRegionDecoder.newInstance(new ByteArrayInputStream(image("png")), false);
        ((Map<Object, Boolean>) decoders.target).put(held, true);
        // recycleAll runs while held is still marked in use; the sleep lets it start waiting
        // before release arrives on another thread, after which held must be recycled.
        new Thread(() -> MultiPurposeHolder.recycleAll(decoders)).start();
        Thread.sleep(200);
        new Thread(() -> MultiPurposeHolder.release(decoders, held)).start();
        DownloadsTest.await(held::isRecycled);
        var list = new RecyclerView(ctx);
        list.setLayoutManager(new LinearLayoutManager(ctx));
        View top = new View(ctx), cut = new View(ctx);
        // Two children 60 pixels high in a list 100 pixels high, so cut reaches past the bottom
        // edge.
        list.addView(top, 0, 60);
        list.addView(cut, 0, 60);
        list.measure(0, 0);
        list.layout(0, 0, 100, 100);
        var bounds = new MultiPurposeHolder(new d0_2(list.getLayoutManager(), 1));
        // Expects findViewBetween to give top for the first call and cut for the second, and cut
        // not to count as partly visible.
        assertEquals(asList(top, cut, false), asList(bounds.findViewBetween(1, -1, 24579, 320), bounds.findViewBetween(1, 0, 24579, 320), bounds.isPartiallyVisible(cut)));
        var tasks = new MultiPurposeHolder(16);
        // Selector 16 picks the task map: entries are added, removed one by one and cleared.
        tasks.putTask(1, null);
        tasks.putTask(2, null);
        tasks.removeTask(1);
        assertTrue(tasks.containsTask(2) && !tasks.containsTask(1));
        tasks.clearTasks();
        assertFalse(tasks.containsTask(2));
        assertTrue(MultiPurposeHolder.inflate(LayoutInflater.from(ctx)).target instanceof RecyclerView);
        var viewport = new com.jjoe64.graphview.m_2();
        viewport.e.b = 50;
        viewport.e.c = 0.5;
        var labels = new MultiPurposeHolder(15);
        labels.target = viewport;
        // With these viewport fields, 12.345 is expected to print as "12.3" and 0.123456 as
        // "0.1235".
        assertEquals(asList("12.3", "0.1235"), asList(labels.formatValue(12.345, true), labels.formatValue(0.123456, false)));
        var parent = new w_2();
        // outer is the manager of parent, and inner has parent as its parent, so dispatches from
        // inner can reach outer.
        P_2 outer = parent.manager = new P_2(null, null), inner = new P_2(null, parent);
        List<String> seen = new ArrayList<>();
        for (Object[] r : new Object[][]{{outer, "outer", true}, {outer, "own", false}, {inner, "inner", false}})
            ((List) ((P_2) r[0]).n.source).add(new E_2(new K_2() {
                public void b(w_2 f) { seen.add((String) r[1]); }
            }, (Boolean) r[2]));
        inner.n.dispatchOnFragmentAttached(new w_2(), false);
        // Only the outer callback registered with true hears the attach from inner, and it hears
        // it before inner's own.
        assertEquals(asList("outer", "inner"), seen);
        var loaders = new MultiPurposeHolder(5);
        loaders.cacheResult(Map.class, Map.class, null, seen);
        // The cached value is expected under an X1.m_2 key made from the same two classes and
        // null.
        assertSame(seen, ((Map) loaders.target).get(new X1.m_2(Map.class, Map.class, null)));
        var g = new MultiPurposeHolder(new ArrayList<>(asList(5, 6)), new ArrayList<>(asList(.2f, .7f, .9f)));
        var g3 = new MultiPurposeHolder(1, 2, 3);
        // Lists become arrays, with only as many floats kept as there are ints; two ints give
        // positions 0 and 1, and three give 0, 0.5 and 1.
        assertEquals("[5, 6][0.2, 0.7][0.0, 1.0][1, 2, 3][0.0, 0.5, 1.0]", Arrays.toString((int[]) g.source) + Arrays.toString((float[]) g.target)
                + Arrays.toString((float[]) new MultiPurposeHolder(1, 2).target) + Arrays.toString((int[]) g3.source) + Arrays.toString((float[]) g3.target));
    }

    @Test
    public void callbackDispatcherRoles() {
        var popup = new androidx.appcompat.view.menu.i();
        o_2 menu = new o_2(), submenu = new o_2();
        popup.i.addAll(asList(new h_2(menu), new h_2(submenu)));
        var hover = new CallbackDispatcher(popup, 0);
        // Run twice: entering a menu item posts a delayed action, and leaving the item before the
        // 250 ms pass is expected to cancel it, so submenu.b becomes true only when the pointer
        // stays.
        for (boolean leave : new boolean[]{true, false}) {
            hover.onItemHoverEnter(menu, new org.robolectric.fakes.RoboMenuItem());
            if (leave) hover.onItemHoverExit(menu, null);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
            assertEquals(!leave, submenu.b);
        }
        var message = Message.obtain((Handler) new CallbackDispatcher(3).target);
        message.sendToTarget();
        // Selector 3 yields a handler on the test's own looper whose messages are asynchronous.
        assertTrue(message.getTarget().getLooper().isCurrentThread() && message.isAsynchronous());
        var store = new CallbackDispatcher(new X.C_2(1), 5);
        store.collectUpdates((v, c) -> (int) v + 1, null);
        // collectUpdates applies the function to the stored 1 and is expected to store 2.
        assertEquals(2, store.getData().getValue());
        var fragment = new w_2();
        fragment.F_3 = new FragmentActivity();
        // apply is expected to return the result registry of the fragment's activity.
        assertSame(fragment.F_3.getActivityResultRegistry(), new CallbackDispatcher(fragment, 0).apply(null));
        var animator = android.animation.ValueAnimator.ofInt(0, 9);
        new app.auth.ui.CallbackDispatcher(0, animator, null).onCancel();
        // onCancel is expected to move the animator to its end value, 9.
        assertEquals(9, animator.getAnimatedValue());
        var uploader = new com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader();
        uploader.c.pending.addAll(asList("e1", "e2"));
        // Selector 20 removes the listed event ids from pending, leaving "e2".
        new app.auth.ui.CallbackDispatcher(20, uploader, asList("e1")).j();
        // Selector 0 records the map's counts as dropped events, keyed by name plus a reason
        // suffix and stored as long values.
        new app.auth.ui.CallbackDispatcher(0, uploader, new HashMap<>(Map.of("ads", 3))).j();
        assertEquals(asList("e2"), uploader.c.pending);
        assertEquals(Map.of("ads/INVALID_PAYLOD", 3L), uploader.i.dropped);
    }

    @Test
    public void dispatchTaskRoles() {
        var fragment = new w_2();
        fragment.T = new View(ctx);
        var operation = new j0_2(View.GONE, fragment);
        var detached = new ArrayList<>(asList(operation));
        // Selector 2 is expected to take the operation off the list and apply its GONE state to
        // the fragment view.
        new DispatchTask(detached, operation, null, 2).run();
        assertTrue(detached.isEmpty() && fragment.T.getVisibility() == View.GONE);
        List<Object> seen = new ArrayList<>();
        var container = new FrameLayout(ctx);
        container.addView(fragment.T);
        container.startViewTransition(fragment.T);
        container.removeView(fragment.T);
        // The view is removed during a view transition; selector 3 is expected to end that
        // transition so the view leaves its parent, then run the signal that adds 3.
        new DispatchTask(new androidx.fragment.app.i(container), fragment.T, new e_2(() -> seen.add(3)), 3).run();
        var contacts = new com.appx.core.viewmodel.ContactViewModel();
        // Selector 16 is expected to put "n" first in the selectedPdf value.
        new DispatchTask(contacts, "n", "p", 16).run();
        new DispatchTask(new com.google.androidbrowserhelper.trusted.TwaLauncher(ctx), new browser.TwaLaunchRequest(Uri.parse("x:")),
                (TwaLaunchCallback) () -> seen.add(21), 21).run();
        var sessions = new SessionManager();
        new DispatchTask(sessions, ctx, new PerfSession(), 22).run();
        var transport = new com.google.firebase.perf.transport.TransportManager();
        Object[] metrics = {new GaugeMetric("g"), new TraceMetric("t"), new NetworkRequestMetric("n")};
        // Selectors 23, 24 and 25 wrap a gauge, trace and network metric in turn; the sent array
        // is checked later in the same order.
        for (int k = 0; k < 3; k++) new DispatchTask(transport, metrics[k], ApplicationProcessState.FOREGROUND, 23 + k).run();
        var sent = transport.sent.toArray(new PerfMetric[0]);
        new DispatchTask((com.google.android.gms.common.util.BiConsumer<String, Object>) (k, c) -> seen.add(k), "k",
                new com.google.firebase.remoteconfig.internal.ConfigContainer(null), 26).run();
        // Each callback ran in selector order: 3, then 21, then "k".
        assertEquals(asList(3, 21, "k"), seen);
        assertTrue(fragment.T.getParent() == null && "n".equals(contacts.selectedPdf.getValue()[0]) && sessions.appContext == ctx
                && sent[0].gaugeMetric == metrics[0] && sent[1].traceMetric == metrics[1] && sent[2].networkRequestMetric == metrics[2]);
        var fontThreads = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
        Throwable[] failed = {null};
        new DispatchTask(new emoji.EmojiFontLoader(ctx), new loader.MetadataCallback() {
            public void onLoaded(Typeface typeface) { }
            public void onFailed(Throwable error) { failed[0] = error; }
        }, fontThreads, 28).run();
        assertTrue(fontThreads.isShutdown() && failed[0] instanceof RuntimeException);
    }
}
