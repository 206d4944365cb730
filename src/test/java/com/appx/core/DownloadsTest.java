/*
 * Tests the downloads screen of VideoDownloadActivity against a local HTTP server and the app's
 * download engine. setUp starts a server that sends a 40000-byte body, the first 100 bytes at once
 * and the rest straight away, except that /hold.bin waits on the hold latch and /missing.bin
 * answers 404 to its first request only. Each test enqueues requests through the screen's
 * FetchController and uses await, which idles the main looper, until row text, record status,
 * notifications, reports or listener events match. tearDown opens the latch so a response waiting
 * on it can finish before the server stops.
 */
package com.appx.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.download.DownloadService;
import app.fetch.FetchController;
import app.fetch.FetchHandler;
import com.appx.core.fragment.DownloadListenerFragment;
import com.sun.net.httpserver.HttpServer;
import database.DownloadDatabase;
import downloads.DownloadItem;
import downloads.DownloadQuery;
import downloads.DownloadRequest;
import fetchcore.TaskHandler;
import navigation.FragmentNavigator;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/** The downloads screen runs the app's download engine against files served on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    /**
     * Response body shared by every request and compared byte for byte with the downloaded file;
     * setUp fills it with 7.
     */
    static final byte[] BODY = new byte[40000];
    /**
     * Keeps a /hold.bin response between its first 100 bytes and the rest until the test or
     * tearDown counts down.
     */
    final CountDownLatch hold = new CountDownLatch(1);
    /**
     * Counts /missing.bin requests so only the first one fails and a requeue succeeds.
     */
    int missingCalls;
    HttpServer server;
    String base;
    FragmentActivity activity;
    DownloadListenerFragment screen;
    /**
     * Events heard by the group listener, as text that tests compare with expected lists.
     */
    final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Arrays.fill(BODY, (byte) 7);
        // Port 0 lets the system pick a free port; base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            // The post-increment makes only the first request see 0; the -1 length sends 404 with
            // no body.
            if (path.equals("/missing.bin") && missingCalls++ == 0) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            // The full length is declared but only 100 bytes are flushed first, so the download is
            // already running before the rest arrives.
            ex.sendResponseHeaders(200, BODY.length);
            ex.getResponseBody().write(BODY, 0, 100);
            ex.getResponseBody().flush();
            try {
                if (path.equals("/hold.bin")) hold.await(10, TimeUnit.SECONDS);
                ex.getResponseBody().write(BODY, 100, BODY.length - 100);
            } catch (Exception ignored) {
            }
            ex.close();
        });
        // A cached pool keeps a held /hold.bin response from blocking other requests.
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        activity = Robolectric.buildActivity(com.appx.core.activity.VideoDownloadActivity.class).setup().get();
        screen = (DownloadListenerFragment) activity.getSupportFragmentManager().findFragmentByTag("downloads");
    }

    @After
    public void tearDown() {
        // Releases any response still waiting on the latch before the server stops.
        hold.countDown();
        server.stop(0);
    }

    /**
     * Polls the condition for up to 15 seconds, idling the main looper on each round so posted UI
     * work and callbacks run; also used by DispatcherRolesTest.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Returns -1 when no record exists, so waiting on a status never throws on a missing item.
     */
    static int status(DownloadDatabase records, int id) {
        DownloadItem item = records.get(id);
        return item == null ? -1 : item.status;
    }

    /**
     * The file goes under the activity's files directory with the same name as the URL path.
     */
    DownloadRequest request(String name, int group) {
        DownloadRequest request = new DownloadRequest(base + name, new File(activity.getFilesDir(), name).getPath());
        request.group = group;
        return request;
    }

    /**
     * Listener that writes each event as text; queued events carry the status at queueing time.
     */
    DownloadListenerFragment groupListener() {
        return new DownloadListenerFragment() {
            @Override public void onQueued(DownloadItem d, boolean w) { heard.add("queued " + d.status); }
            @Override public void onPaused(DownloadItem d) { heard.add("paused"); }
            @Override public void onResumed(DownloadItem d) { heard.add("resumed"); }
            @Override public void onCompleted(DownloadItem d) { heard.add("completed"); }
            @Override public void onRemoved(DownloadItem d) { heard.add("removed"); }
        };
    }

    @Test
    public void enqueueDownloadsTheFileShowsItOnTheScreenAndInANotification() throws Exception {
        FetchController controller = screen.fetchController;
        DownloadRequest request = request("a.bin", 0);
        Object[] queued = new Object[1];
        // The success callback keeps the item so its id can be compared with the request's.
        controller.enqueue(request, item -> queued[0] = item, error -> fail(String.valueOf(error)));
        await(() -> row("a.bin").endsWith("done"));
        assertEquals(request.id, ((DownloadItem) queued[0]).id);
        assertArrayEquals(BODY, Files.readAllBytes(new File(request.file).toPath()));
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        await(() -> shadowOf(notifications).getAllNotifications().stream().anyMatch(n ->
                "Download complete".equals(String.valueOf(n.extras.getCharSequence("android.text")))));

        // The screen leaves: its listeners are unregistered, so a later download no longer reaches it.
        activity.getSupportFragmentManager().beginTransaction().remove(screen).commit();
        DownloadRequest second = request("b.bin", 0);
        controller.enqueue(second, null, null);
        // Waits on the database record instead of the screen, since the removed screen no longer
        // shows rows.
        await(() -> status(((FetchHandler) controller.fetchHandler).database, second.id) == DownloadItem.COMPLETED);
        // The pause and idle give any late UI post time to land before checking that no row
        // appeared.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", row("b.bin"));
        // A screen opened again lists the group's records.
        FragmentNavigator.open(activity, 0, screen = new DownloadListenerFragment(), "again");
        await(() -> row("a.bin").endsWith("done") && row("b.bin").endsWith("done"));
    }

    List rows() {
        return ((com.appx.core.fragment.ItemListAdapter) screen.binding.recyclerView.getAdapter()).items;
    }

    /**
     * Returns the text of the first row whose text starts with name, or "" when none does, so
     * endsWith checks stay false until the row appears.
     */
    String row(String name) {
        for (Object row : rows()) if (row.toString().startsWith(name)) return row.toString();
        return "";
    }

    void tap(String name) {
        // Clicks the child at the row's adapter index, which matches only while every row is laid
        // out as a child.
        screen.binding.recyclerView.getChildAt(rows().indexOf(row(name))).performClick();
    }

    @Test
    public void tappingRowsPausesResumesRequeuesAndDeletesAndReachesTheGroupListeners() throws Exception {
        FetchController controller = screen.fetchController;
        // The controller's ioHandler is the object that takes group listeners.
        FetchController notificationManager = (FetchController) controller.ioHandler;
        DownloadDatabase records = ((FetchHandler) controller.fetchHandler).database;
        DownloadListenerFragment listener = groupListener();
        notificationManager.addGroupListener(9, listener);
        DownloadRequest held = request("hold.bin", 9);
        DownloadRequest missing = request("missing.bin", 9);
        controller.enqueue(held, null, null);
        controller.enqueue(missing, null, null);
        // hold.bin is stuck waiting on the latch while missing.bin has failed on its 404.
        await(() -> status(records, held.id) == DownloadItem.DOWNLOADING && row("missing.bin").endsWith("failed"));

        // Tapping a running row pauses it.
        tap("hold.bin");
        await(() -> row("hold.bin").endsWith("paused") && heard.contains("paused"));
        assertEquals(DownloadItem.PAUSED, status(records, held.id));
        hold.countDown();
        heard.clear();
        // After the latch opens, tapping resumes hold.bin and requeues missing.bin, whose second
        // request now gets the full body.
        tap("hold.bin");
        tap("missing.bin");
        await(() -> row("hold.bin").endsWith("done") && row("missing.bin").endsWith("done"));
        // The requeue is heard as queued with status 1, the paused item as resumed, and both as
        // completed.
        await(() -> heard.containsAll(Arrays.asList("queued 1", "resumed")) && Collections.frequency(heard, "completed") == 2);

        // removeDownload drops the matching records and rows and keeps the files.
        heard.clear();
        controller.removeDownload(new DownloadQuery(9, DownloadItem.COMPLETED));
        // Both completed records of group 9 are removed, the listener hears two removals, and the
        // list empties.
        await(() -> records.getByGroup(9).isEmpty() && heard.size() == 2 && heard.get(0).equals("removed") && rows().isEmpty());
        assertTrue(new File(held.file).exists());

        // The tapped one of two finished rows of one file name deletes its file too; a listener taken off its group hears nothing more.
        notificationManager.removeFetchListener(9, listener);
        // fourth uses the same URL and file name as third but is saved under the cache directory.
        DownloadRequest third = request("c.bin", 9), fourth = new DownloadRequest(base + "c.bin", new File(activity.getCacheDir(), "c.bin").getPath());
        controller.enqueue(third, null, null);
        await(() -> row("c.bin").endsWith("done"));
        controller.enqueue(fourth, null, null);
        await(() -> rows().size() == 2 && rows().get(1).toString().endsWith("done"));
        heard.clear();
        // Tapping the second finished row deletes only fourth's record and file; third's file
        // stays.
        screen.binding.recyclerView.getChildAt(1).performClick();
        await(() -> records.get(fourth.id) == null && !new File(fourth.file).exists() && rows().size() == 1);
        assertTrue(new File(third.file).exists());
        assertEquals(new ArrayList<>(), heard);
    }

    @Test
    public void aFinishedArchiveUnzipsFromItsRowAndTheScreenHearsTheResult() throws Exception {
        DownloadRequest archive = request("notes.zip", 0);
        screen.fetchController.enqueue(archive, null, null);
        await(() -> row("notes.zip").endsWith("done"));
        // Gives the unzip target directory filesystem stats before the row is tapped.
        ShadowStatFs.registerStats(new File(activity.getFilesDir(), "notes"), 1000000, 1000000, 1000000);
        tap("notes.zip");
        // Tapping a finished archive starts DownloadService with the zip path as an extra.
        Intent unzip = shadowOf(activity).getNextStartedService();
        assertEquals(archive.file, unzip.getStringExtra("zip_path"));
        // Runs the service by hand with the recorded intent, since Robolectric does not start it
        // on its own.
        Robolectric.buildService(DownloadService.class, unzip).create().startCommand(0, 1);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Unzipped", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedGroupOperationIsLoggedAndReportedAndPostsNoResult() throws Exception {
        screen.fetchController.enqueue(request("d.bin", 5), null, null);
        await(() -> row("d.bin").endsWith("done"));
        ((FetchHandler) screen.fetchController.fetchHandler).database.getWritableDatabase().execSQL("DROP TABLE downloads");
        File reports = instrument.InstrumentFiles.getReportDirectory();
        // Counts reports first so the wait detects a new one written by the failure.
        int before = reports.list().length;
        tap("d.bin");
        await(() -> reports.list().length > before);
        String all = "";
        for (File report : reports.listFiles()) all += new String(Files.readAllBytes(report.toPath()));
        assertTrue(all.contains("no such table"));
        // The error is logged under the "Fetch-downloads" tag, and nothing is logged under
        // "Fetch".
        assertTrue(ShadowLog.getLogsForTag("Fetch-downloads").stream().anyMatch(l -> l.msg.contains("DownloadList error")));
        assertEquals(new ArrayList<>(), ShadowLog.getLogsForTag("Fetch"));
    }

    @Test
    public void aQueuedDownloadWithoutAWorkerStartsAtTheFiveMinuteCheck() throws Exception {
        FetchController controller = screen.fetchController;
        DownloadDatabase records = ((FetchHandler) controller.fetchHandler).database;
        TaskHandler tasks = (TaskHandler) controller.store;
        boolean[] initialised = new boolean[1];
        // Waits until the group fetch has returned once before saving records.
        controller.fetchGroupDownloads(4, result -> initialised[0] = true);
        await(() -> initialised[0]);
        // The first check is set by the controller's creation, the next by scheduleDelayed.
        for (String name : new String[] {"late.bin", "later.bin"}) {
            DownloadItem item = new DownloadItem();
            DownloadRequest request = request(name, 4);
            item.id = request.id;
            item.url = request.url;
            item.file = request.file;
            // The record is saved directly, not enqueued, so nothing starts it yet.
            records.save(item);
            Thread.sleep(300);
            // After 300 ms it is still queued.
            assertEquals(DownloadItem.QUEUED, status(records, item.id));
            // Advancing the task looper five minutes reaches the periodic check, which starts the
            // download; the second pass shows that the check is set again.
            shadowOf(tasks.handler.getLooper()).idleFor(Duration.ofMinutes(5));
            await(() -> status(records, item.id) == DownloadItem.COMPLETED);
        }
    }

    @Test
    public void downloadLayoutsBindTheirViews() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The inflate helpers expose the bound views through fields: store holds the row's image
        // and listeners the page's list.
        FetchController row = FetchController.inflateFetchView(inflater);
        assertTrue(row.store instanceof ImageView);
        FetchController page = FetchController.inflateListView(inflater);
        assertTrue(page.listeners instanceof RecyclerView);
    }
}
