/*
 * Tests the file-handling paths against a local HttpServer. The server answers each path with the
 * bytes stored in files, or 404 when there are none, and logs every path with its Referer header
 * in asked. The tests cover PDF download, decryption and display in WebViewPlayerActivityNew,
 * PdfViewerActivity's failure handling, archive download and unzip in DownloadService,
 * FileCopier's retry dialog, and DispatchTask downloading a chosen video quality. A new server
 * starts before each test and stops after it, while the files map is filled per test.
 */
package com.appx.core;

import static com.appx.core.DownloadsTest.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.auth.ui.DispatchTask;
import app.download.DownloadService;
import callbacks.CopyCallback;
import com.appx.core.activity.*;
import com.appx.core.fragment.DownloadListenerFragment;
import com.appx.core.model.VideoDownloadQuality;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import common.FileCopier;
import tasks.CopyRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.*;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/** PDFs downloaded and shown by the web player, archives unzipped by the download service, copies retried. */
@RunWith(RobolectricTestRunner.class)
public class PdfAndFilesTest {
    /**
     * The plaintext the encrypted fixtures must decrypt back to.
     */
    static final byte[] PLAIN = "%PDF-1.4 lecture notes".getBytes(StandardCharsets.UTF_8);
    final Map<String, byte[]> files = new HashMap<>();
    /**
     * Synchronized because server handler threads append to it while the test thread reads it.
     */
    final List<String> asked = Collections.synchronizedList(new ArrayList<>());
    HttpServer server;
    String base;

    @Before
    public void setUp() throws Exception {
        // Port 0 picks a free port; base is built from whichever port was bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            asked.add(ex.getRequestURI().getPath() + " " + ex.getRequestHeaders().getFirst("Referer"));
            byte[] body = files.get(ex.getRequestURI().getPath());
            // A length of -1 sends a 404 with no body.
            ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Starts the player on the given path, with the password and decrypt extras it reads at
     * startup.
     */
    WebViewPlayerActivityNew player(String path, String password, boolean decrypt) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewPlayerActivityNew.class)
                .putExtra("url", base + path).putExtra("password", password).putExtra("decrypt", decrypt);
        return Robolectric.buildActivity(WebViewPlayerActivityNew.class, intent).setup().get();
    }

    /**
     * Output is the IV followed by the ciphertext. The IV is sixteen bytes of 3, so the player
     * must read it from the front of the file.
     */
    static byte[] encrypt(String mode, byte[] key, byte[] plain) throws Exception {
        byte[] iv = new byte[16];
        Arrays.fill(iv, (byte) 3);
        Cipher cipher = Cipher.getInstance(mode);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(iv);
        out.write(cipher.doFinal(plain));
        return out.toByteArray();
    }

    @Test
    public void webPlayerDownloadsThePdfWithProgressAndShowsIt() throws Exception {
        // 400 KiB, large enough that the progress text is updated during the download.
        byte[] big = new byte[400 * 1024];
        files.put("/docs/notes.pdf", big);
        WebViewPlayerActivityNew activity = player("/docs/notes.pdf?token=1", null, false);
        // The saved name drops the directory, the extension and the query string:
        // "/docs/notes.pdf?token=1" becomes "notes".
        File file = new File(activity.getFilesDir(), "notes");
        View download = (View) activity.binding.downloadLayout.root;
        await(() -> download.getVisibility() == View.GONE);
        assertEquals(file, activity.downloadedFile);
        assertArrayEquals(big, Files.readAllBytes(file.toPath()));
        // Exactly one request, sent with the app's referer; the query string is not part of the
        // logged path.
        assertEquals(Arrays.asList("/docs/notes.pdf " + app.prinovex.AppConfig.getReferer()), asked);
        assertTrue(((TextView) activity.binding.downloadLayout.progressText).getText().toString().matches("\\d+ %"));

        // A file already there counts as done; a failed download is reported.
        WebViewPlayerActivityNew again = player("/docs/notes.pdf", null, false);
        // A player opened on the same path finds the existing file and reports it as downloaded
        // without sending another request.
        await(() -> again.downloadedFile != null);
        assertEquals(1, asked.size());
        WebViewPlayerActivityNew failed = player("/gone.pdf", null, false);
        // The player toasts its failure string resource when the server answers 404.
        await(() -> failed.getString(2132017617).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // No partial file is left behind for the failed download.
        assertFalse(new File(failed.getFilesDir(), "gone").exists());
    }

    @Test
    public void protectedPdfsAreDecryptedBeforeTheyAreShown() throws Exception {
        // The key is the SHA-256 of the password. CTR uses all 32 bytes and CBC the first 16, so
        // both key lengths are covered.
        byte[] sha = MessageDigest.getInstance("SHA-256").digest("s3cret".getBytes(StandardCharsets.UTF_8));
        files.put("/ctr.pdf", encrypt("AES/CTR/NoPadding", sha, PLAIN));
        files.put("/cbc.pdf", encrypt("AES/CBC/PKCS5Padding", Arrays.copyOf(sha, 16), PLAIN));
        // With the decrypt flag set, the plaintext goes to a separate "ctr.dec" file.
        WebViewPlayerActivityNew flagged = player("/ctr.pdf", "s3cret", true);
        File copy = new File(flagged.getFilesDir(), "ctr.dec");
        await(() -> copy.exists() && ((View) flagged.binding.downloadLayout.root).getVisibility() == View.GONE);
        assertArrayEquals(PLAIN, Files.readAllBytes(copy.toPath()));

        // Without the flag but with a password, the downloaded file itself ends up holding the
        // plaintext and isDecrypted is set.
        WebViewPlayerActivityNew inPlace = player("/cbc.pdf", "s3cret", false);
        await(() -> inPlace.isDecrypted);
        assertArrayEquals(PLAIN, Files.readAllBytes(inPlace.downloadedFile.toPath()));
    }

    @Test
    public void aPdfThatFailsToOpenIsReportedAndTheViewerCloses() {
        Uri uri = Uri.fromFile(new File("/nowhere/missing.pdf"));
        PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class,
                new Intent(Intent.ACTION_VIEW, uri)).setup().get();
        // The toast names the URI, and the viewer closes instead of staying empty.
        assertEquals("Could not open " + uri, ShadowToast.getTextOfLatestToast());
        assertTrue(viewer.isFinishing());
    }

    /**
     * Arguments alternate entry name and text content.
     */
    static byte[] zip(String... namesAndTexts) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                zip.putNextEntry(new ZipEntry(namesAndTexts[i]));
                zip.write(namesAndTexts[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        }
        return bytes.toByteArray();
    }

    /**
     * Returns the "success" extra of the first broadcast sent after the call. It returns null when
     * the service showed a dialog instead of broadcasting.
     */
    Boolean unzipWithTheService(String name, File target) throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, DownloadService.class).putExtra("url", base + "/" + name)
                .putExtra("zip_path", new File(app.getCacheDir(), name).getPath()).putExtra("target_dir", target.getPath());
        // Counts existing broadcasts so only ones sent by this run are considered.
        int before = shadowOf((android.app.Application) app).getBroadcastIntents().size();
        Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
        await(() -> shadowOf((android.app.Application) app).getBroadcastIntents().size() > before
                || ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        List<Intent> sent = shadowOf((android.app.Application) app).getBroadcastIntents();
        return sent.size() > before ? sent.get(before).getBooleanExtra("success", false) : null;
    }

    @Test
    public void downloadedArchivesAreUnzippedOnceSpaceAllows() throws Exception {
        File target = new File(RuntimeEnvironment.getApplication().getFilesDir(), "course");
        target.mkdirs();
        Files.write(new File(target, "old.txt").toPath(), "kept".getBytes());
        Files.write(new File(target, "list.m3u8").toPath(), "stale".getBytes());
        files.put("/course.zip", zip("old.txt", "new", "list.m3u8", "fresh", "video/part.ts", "ts"));
        // Registers 10 blocks with none free, so the service must stop and ask before extracting.
        ShadowStatFs.registerStats(target, 10, 0, 0);
        assertNull(unzipWithTheService("course.zip", target));
        // Gives the target plenty of space before the dialog's positive button retries.
        ShadowStatFs.registerStats(target, 1000000, 1000000, 1000000);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<Intent> sent = shadowOf((android.app.Application) RuntimeEnvironment.getApplication()).getBroadcastIntents();
        int before = sent.size();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> shadowOf((android.app.Application) RuntimeEnvironment.getApplication()).getBroadcastIntents().size() > before);
        assertTrue(new File(target, "video/part.ts").exists());
        // An existing ordinary file is kept even though the archive carries "new" for it, while
        // the stale playlist is replaced.
        assertEquals("kept", new String(Files.readAllBytes(new File(target, "old.txt").toPath())));
        assertEquals("fresh", new String(Files.readAllBytes(new File(target, "list.m3u8").toPath())));

        // An entry whose name climbs out of the target directory makes the unzip report failure,
        // and nothing is written beside the target.
        files.put("/evil.zip", zip("../evil.txt", "x"));
        assertEquals(Boolean.FALSE, unzipWithTheService("evil.zip", target));
        assertFalse(new File(target.getParentFile(), "evil.txt").exists());
    }

    @Test
    public void anArchiveStartedTwiceIsExtractedOnce() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        File target = new File(app.getFilesDir(), "twice");
        ShadowStatFs.registerStats(target, 1000000, 1000000, 1000000);
        // An 8 MiB entry, so extraction is slow enough for a second start to overlap it.
        files.put("/big.zip", zip("big.bin", new String(new char[8 << 20])));
        Intent intent = new Intent(app, DownloadService.class).putExtra("url", base + "/big.zip")
                .putExtra("zip_path", new File(app.getCacheDir(), "big.zip").getPath()).putExtra("target_dir", target.getPath());
        DownloadService service = Robolectric.buildService(DownloadService.class, intent).create().get();
        // Called directly: the controller's startCommand idles the main looper, which could start one extraction early.
        service.onStartCommand(intent, 0, 1);
        service.onStartCommand(intent, 0, 2);
        // Both download threads end before the main thread starts either extraction.
        while (asked.size() < 2 || Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("DownloadService"))) Thread.sleep(20);
        int before = shadowOf(app).getBroadcastIntents().size();
        await(() -> shadowOf(app).getBroadcastIntents().size() > before);
        // Gives a second extraction time to finish, then idles the main looper so any extra
        // broadcast would be counted. Exactly one must arrive.
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(before + 1, shadowOf(app).getBroadcastIntents().size());
        // Each NUL char encodes as one UTF-8 byte, so the file must be exactly 8 MiB.
        assertEquals(8 << 20, new File(target, "big.bin").length());
    }

    @Test
    public void copyRetryCopiesOnlyWhenThereIsRoomNow() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        File source = new File(app.getFilesDir(), "notes.pdf");
        Files.write(source.toPath(), PLAIN);
        File[] copied = new File[1];
        CopyCallback callback = new CopyCallback() {
            public void onCopied(File target) { copied[0] = target; }
            public void onCopyFailed(Exception error) { fail(error.toString()); }
        };
        // The parent directory does not exist yet, so the copy cannot go ahead and the retry
        // dialog appears.
        File target = new File(app.getCacheDir(), "later/notes.pdf");
        new FileCopier().copyFiles(source, target, callback, new CopyRequest("notes", false), app);
        // The same retry button is clicked twice, so the dialog stays open after a failed retry.
        android.widget.Button retry = ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE);
        retry.performClick();
        // A retry while the directory is still missing only shows the "not enough space" toast.
        await(() -> "Still not enough space. Please free up more space.".equals(ShadowToast.getTextOfLatestToast()));
        target.getParentFile().mkdirs();
        // With the directory created, the retry copies the file and calls onCopied.
        retry.performClick();
        await(() -> copied[0] != null);
        assertArrayEquals(PLAIN, Files.readAllBytes(target.toPath()));
    }

    @Test
    public void theQualityPickedInAPlayerIsDownloaded() throws Exception {
        files.put("/v/720.mp4", PLAIN);
        // Gson's lenient parsing accepts the unquoted keys and single quotes.
        VideoDownloadQuality quality = new Gson().fromJson("{quality:'720p',url:'" + base + "/v/720.mp4'}", VideoDownloadQuality.class);
        // Clears the shared download list so the downloads screen shows only this test's entries.
        CustomAppCompatActivity.videoDownloads = null;
        // Kinds 4, 6, 8 and 9 file the video under its tag; 7, 10 and 11 take the path they are given.
        Object[][] players = {{4, CoreYoutubePlayer2Activity.class}, {6, NewStreamingActivity.class}, {7, PlayerRecordYoutube2Activity.class},
                {8, StreamingActivity.class}, {9, VideoDownloadActivity.class}, {10, WebViewPlayerActivity.class}, {11, WebViewPlayerActivityNew.class}};
        DownloadListenerFragment[] downloads = new DownloadListenerFragment[1];
        for (Object[] player : players) {
            int kind = (Integer) player[0];
            Object activity = Robolectric.buildActivity((Class<android.app.Activity>) player[1]).setup().get();
            // Kinds 4, 6, 8 and 9 count as tagged.
            boolean tagged = kind != 7 && kind < 10;
            // Tagged files are named "<tag>_<quality>.mp4", for example "lesson4_720p.mp4"; the
            // others use the path passed in, such as "7.mp4".
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), tagged ? "lesson" + kind + "_720p.mp4" : kind + ".mp4");
            // The first two arguments swap roles: tagged kinds take (activity, tag), the others
            // take (path, activity).
            new DispatchTask(tagged ? activity : file.getPath(), tagged ? "lesson" + kind : activity, quality, kind).run();
            await(() -> file.length() == PLAIN.length && "Downloading 720p".equals(ShadowToast.getTextOfLatestToast()));
            // Clears toasts so the next iteration's wait only sees its own "Downloading" toast.
            ShadowToast.reset();
            // The downloads screen lists what the players queue.
            if (kind == 9) downloads[0] = (DownloadListenerFragment) ((VideoDownloadActivity) activity).getSupportFragmentManager().findFragmentByTag("downloads");
        }
        // The last queued file shows up as done in the downloads list.
        await(() -> ContentScreensTest.text(downloads[0].binding.recyclerView).contains("11.mp4 - done"));
        // Seven players each made exactly one request, all with the app's referer.
        assertEquals(Collections.nCopies(7, "/v/720.mp4 " + app.prinovex.AppConfig.getReferer()), asked);
    }
}
