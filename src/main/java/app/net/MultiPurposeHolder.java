/*
 * Multiplexes many unrelated roles in one class: the constructor picks a kind and stores that
 * role's state in the two Object fields source and target. Each method casts those fields to the
 * types its own role expects, so it fits only holders built by the matching constructor. Roles
 * shown here include gradient colour and stop arrays, a semaphore-guarded pool of region decoders,
 * a keyed value store kept in a linked order, zip extraction on a thread pool, an id-to-task
 * registry, fragment lifecycle fan-out, contact-upload callbacks that open a course or series,
 * billing parameter checks, and building an HTTP service. Only triggerUpload, skipUpload and
 * toString branch on kind; the other methods rely on the caller having built the right holder.
 */
package app.net;

import app.unzip.RetryUnzipListener;

import B5.z_2;

import E1.i;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.BitmapRegionDecoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.E_2;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.K_2;
import androidx.fragment.app.P_2;
import androidx.fragment.app.w_2;
import androidx.recyclerview.widget.H0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d0_2;

import com.appx.core.R;
import com.appx.core.activity.DialogButtonListener;
import com.appx.core.adapter.CourseAdapter;
import com.appx.core.adapter.CourseItemAdapter;
import com.appx.core.adapter.OfflineCenterCourseAdapter;
import com.appx.core.adapter.StudyAdapter;
import com.appx.core.adapter.StudyItemHolder;
import com.appx.core.adapter.TestSeriesAdapter;
import com.appx.core.fragment.ContactUploadFragment;
import com.appx.core.fragment.FragmentClickListener;
import com.appx.core.fragment.TestAnalysisFragment;
import com.appx.core.model.CourseModel;
import com.appx.core.model.OfflineCenterCourseModel;
import com.appx.core.model.StudyModel;
import com.appx.core.model.TestAnalysisModel;
import com.appx.core.model.TestSeriesModel;
import com.appx.core.utils.ContactUploadCallback;
import com.appx.core.utils.TlsSocketFactory;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jjoe64.graphview.m_2;

import app.fetch.UnzipResultTask;

import app.braletra.RankLayoutBinding;
import j1.U3_2;
import j1.b4_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.net.ssl.X509TrustManager;

import kotlin.jvm.internal.Intrinsics;

import app.prinovex.DialogClickListener;
import app.prinovex.PrinoVexCallback;

import app.contacts.ContactUploadHandler;

import app.download.DownloadService;
import app.download.UnzipTask;
import app.callback.FileDownloadListener;
import app.tasks.TrackedTask;
import logging.AppLogger;

import x6.Q_2;

/**
 * Its meaning depends entirely on the constructor used: no method checks that the stored objects
 * match the role it assumes.
 */
public final class MultiPurposeHolder implements ContactUploadCallback, com.kevalpatel2106.rulerpicker.f_2, x6.f_2 {
    public static MultiPurposeHolder instance;
    /**
     * Read only by triggerUpload, skipUpload and toString; the other methods ignore it and trust
     * the field types instead.
     */
    public final int kind;
    /**
     * Role-specific state, cast on each use; its type is set by whichever constructor built the
     * holder.
     */
    public Object source;
    /**
     * Second role-specific slot, paired with source; which of the two holds the model and which
     * the adapter differs between constructors.
     */
    public Object target;

    /**
     * Leaves source and target null, so any caller must fill them before using a method that casts
     * them.
     */
    public MultiPurposeHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Copies two lists into parallel arrays indexed alike; stops must have at least as many items
     * as colors, or get throws. For example colors [c1, c2] and stops [0.0, 1.0] give int[]{c1,
     * c2} and float[]{0.0, 1.0}.
     */
    public MultiPurposeHolder(ArrayList<Integer> colors, ArrayList<Float> stops) {
        this.kind = 3;
        int size = colors.size();
        this.source = new int[size];
        this.target = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.source)[i] = colors.get(i).intValue();
            ((float[]) this.target)[i] = stops.get(i).floatValue();
        }
    }

    /**
     * Two colours spread over the whole range: the first at 0 and the second at 1.
     */
    public MultiPurposeHolder(int centerColor, int edgeColor) {
        this.kind = 3;
        this.source = new int[]{centerColor, edgeColor};
        this.target = new float[]{0.0f, 1.0f};
    }

    /**
     * Three evenly spaced stops, with the middle colour at the halfway point 0.5.
     */
    public MultiPurposeHolder(int startColor, int middleColor, int endColor) {
        this.kind = 3;
        this.source = new int[]{startColor, middleColor, endColor};
        this.target = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * parentView is not stored; content goes to source and container to target.
     */
    public MultiPurposeHolder(ViewGroup parentView, Object content, Object container, int kind) {
        this.kind = kind;
        this.source = content;
        this.target = container;
    }

    /**
     * Used by showBottomSheet, which reads source as a Context; the Kotlin intrinsic throws a
     * NullPointerException if context is null.
     */
    public MultiPurposeHolder(Context context, PrinoVexCallback activity) {
        this.kind = 25;
        Intrinsics.checkNotNullParameter(context, "context");
        this.source = context;
        this.target = activity;
    }

    /**
     * Stores the built service in source; createService also leaves the socket factory in target
     * as a side effect, so target is set once this returns.
     */
    public MultiPurposeHolder(Context context) {
        this.kind = 0;
        context.getApplicationContext();
        this.source = createService("https://backend.learning.example/");
    }

    public MultiPurposeHolder(int kind) {
        this.kind = kind;
        // Each case prepares the state one group of methods expects; any kind not listed falls to
        // the default head node and map used by poll, put, evictEldest and toString.
        switch (kind) {
            case 5:
                // Kind 5 serves cacheResult, which locks and writes the object in target.
                this.source = new AtomicReference();
                this.target = new u.e_2(0);
                break;
            case 15:
                // Kind 15 serves formatValue: slot 0 caches the format for one axis and slot 1 for
                // the other, both filled lazily.
                this.source = new NumberFormat[2];
                break;
            case 16:
                // Kind 16 serves the task registry; this plain object is the lock all task methods
                // synchronize on, while the map keeps tasks in insertion order.
                this.source = new Object();
                this.target = new LinkedHashMap();
                break;
            case 24:
                // Kind 24 serves startUnzip: the pool runs extractions and the map records running
                // ones by archive path.
                this.source = Executors.newCachedThreadPool();
                this.target = new ConcurrentHashMap();
                break;
            case 27:
                // Kind 27 serves the decoder pool; zero starting permits means acquire blocks
                // until release adds one, and the fair flag serves waiters in arrival order.
                this.source = new Semaphore(0, true);
                this.target = new ConcurrentHashMap();
                break;
            default:
                this.source = new E1.c_2(null);
                this.target = new HashMap();
                break;
        }
    }

    /**
     * Kind 6 serves the dispatch methods; a copy-on-write list lets them iterate while listeners
     * are added or removed.
     */
    public MultiPurposeHolder(P_2 fragmentManager) {
        this.kind = 6;
        this.source = new CopyOnWriteArrayList<>();
        this.target = fragmentManager;
    }

    /**
     * Kind 7 serves isPartiallyVisible and findViewBetween, which reuse this one flags object on
     * every call instead of allocating.
     */
    public MultiPurposeHolder(d0_2 boundsCallback) {
        this.kind = 7;
        this.source = boundsCallback;
        H0_2 boundFlags = new H0_2();
        boundFlags.a = 0;
        this.target = boundFlags;
    }

    /**
     * Note the order: holder goes to target and listener to source, the reverse of the
     * four-argument form; triggerUpload and skipUpload depend on this per kind.
     */
    public MultiPurposeHolder(int kind, Object holder, Object listener) {
        this.kind = kind;
        this.target = holder;
        this.source = listener;
    }

    /**
     * scrollableTabs is not stored; holder goes to source and viewPool to target.
     */
    public MultiPurposeHolder(int kind, Object holder, Object viewPool, boolean scrollableTabs) {
        this.kind = kind;
        this.source = holder;
        this.target = viewPool;
    }

    /**
     * Locks the map itself so concurrent writers do not corrupt it; the key is built from all
     * three classes, so the same three in the same order replace an earlier list.
     */
    public void cacheResult(Class firstClass, Class secondClass, Class thirdClass, List list) {
        synchronized ((u.e_2) this.target) {
            ((u.e_2) this.target).put(new X1.m_2(firstClass, secondClass, thirdClass), list);
        }
    }

    /**
     * Posts to the main looper so the listener runs on the UI thread even when extraction finished
     * on a worker.
     */
    public static void postResult(DownloadService downloadService, boolean success, FileDownloadListener onFileDownloaded) {
        new Handler(Looper.getMainLooper()).post(new UnzipResultTask(downloadService, success, onFileDownloaded));
    }

    /**
     * The stack trace is printed on the calling thread; the user-facing report is posted to the
     * main thread because unzip runs off it.
     */
    public static void showError(Context context, IOException error) {
        error.printStackTrace();
        new Handler(Looper.getMainLooper()).post(new com.google.firebase.database.android.d_2(26, context, error));
    }

    /**
     * Extracts each entry under targetDir, refusing paths that escape it, skipping files already
     * extracted and reporting per-entry failures through showError without stopping the loop.
     */
    public static void unzip(File zipFile, File targetDir, Context context) throws IOException {
        if (!targetDir.exists() && !targetDir.mkdirs()) {
            throw new IOException("Failed to create target directory");
        }
        long length = zipFile.length();
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        long availableMemory = memoryInfo.availMem;
        long maxMemory = Runtime.getRuntime().maxMemory();
        // Buffer size depends on heap limit, archive size and free memory
        int bufferSize = 65536;
        // Worked thresholds in bytes: a heap limit under 128 MiB forces 16 KiB. Otherwise an
        // archive of at most 100 MiB gets 32 KiB when free memory is under 50 MiB, 48 KiB under
        // 200 MiB, else 64 KiB; a larger archive keeps 64 KiB.
        if (maxMemory < 134217728) {
            bufferSize = 16384;
        } else if (length <= 104857600) {
            if (availableMemory < 52428800) {
                bufferSize = 32768;
            } else if (availableMemory < 209715200) {
                bufferSize = 49152;
            }
        }
        byte[] buffer = new byte[bufferSize];
        // Canonical paths resolve ".." segments and symbolic links, so the containment check below
        // compares real locations.
        String targetPath = targetDir.getCanonicalPath();
        try (FileInputStream fileInputStream = new FileInputStream(zipFile);
             ZipInputStream zipInputStream = new ZipInputStream(fileInputStream)) {
            ZipEntry nextEntry;
            while ((nextEntry = zipInputStream.getNextEntry()) != null) {
                File outFile = new File(targetDir, nextEntry.getName());
                String outPath = outFile.getCanonicalPath();
                // With target /data/out, entry "../x" resolves to /data/x and is rejected; adding
                // the separator stops a sibling such as /data/outx from passing the prefix test.
                if (!outPath.equals(targetPath) && !outPath.startsWith(targetPath + File.separator)) {
                    throw new IOException("Entry is outside of the target directory: " + nextEntry.getName());
                }
                // Already extracted entries are skipped, playlists are always rewritten
                if (outFile.exists() && outFile.length() > 0 && !nextEntry.getName().contains("m3u8")) {
                    // Skips the rest of this entry's data so the next getNextEntry starts at the
                    // following entry.
                    zipInputStream.closeEntry();
                    continue;
                }
                if (nextEntry.isDirectory()) {
                    if (!outFile.mkdirs()) {
                        showError(context, new IOException("Failed to create directory: " + outFile.getAbsolutePath()));
                        continue;
                    }
                } else {
                    File parentFile = outFile.getParentFile();
                    if (parentFile != null && !parentFile.exists() && !parentFile.mkdirs()) {
                        showError(context, new IOException("Failed to create directory: " + parentFile.getAbsolutePath()));
                        continue;
                    }
                    StatFs statFs = new StatFs(targetDir.getPath());
                    // Checked per entry against the space left now; ZipEntry.getSize returns -1
                    // when the size is unknown, in which case the check passes.
                    if (statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong() < nextEntry.getSize()) {
                        showError(context, new IOException("Not enough space to extract: " + nextEntry.getName()));
                        continue;
                    }
                    try (FileOutputStream fileOutputStream = new FileOutputStream(outFile)) {
                        while (true) {
                            // Reading stops at the end of the current entry, where read returns
                            // -1; the reused buffer is shared across all entries.
                            int read = zipInputStream.read(buffer);
                            if (read <= 0) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, read);
                        }
                    }
                }
                zipInputStream.closeEntry();
            }
        }
    }

    @Override
    public void a(int value) {
        // target must hold the fragment and source the analysis model; the value is turned into a
        // predicted rank and shown in the rank text.
        TestAnalysisFragment fragment = (TestAnalysisFragment) this.target;
        ((RankLayoutBinding) fragment.binding.rankLayout).rankText.setText("Rank  " + String.valueOf(fragment.predictRank(value, ((TestAnalysisModel) this.source).getRankPredictor())));
    }

    /**
     * Each pass takes a permit and a free decoder through acquire, recycles it and drops it from
     * the map. The loop ends only when the map is empty, so it waits for decoders in use to be
     * released; it holds no monitor while it waits, as release needs the holder's.
     */
    public static void recycleAll(MultiPurposeHolder holder) {
        while (!((ConcurrentHashMap) holder.target).isEmpty()) {
            BitmapRegionDecoder decoder = holder.acquire();
            decoder.recycle();
            ((ConcurrentHashMap) holder.target).remove(decoder);
        }
    }

    /**
     * Marks the given decoder free under the holder's lock, then returns one permit outside it. It
     * returns early with no permit when the decoder is unknown or already free, so permits only
     * follow real busy-to-free changes.
     */
    public static void release(MultiPurposeHolder holder, BitmapRegionDecoder bitmapRegionDecoder) {
        synchronized (holder) {
            Iterator it = ((ConcurrentHashMap) holder.target).entrySet().iterator();
            while (true) {
                if (!it.hasNext()) {
                    return;
                }
                Map.Entry entry = (Map.Entry) it.next();
                if (bitmapRegionDecoder == entry.getKey()) {
                    if (!((Boolean) entry.getValue()).booleanValue()) {
                        return;
                    }
                    entry.setValue(Boolean.FALSE);
                    break;
                }
            }
        }
        ((Semaphore) holder.source).release();
    }

    /**
     * Loads the parent and child bounds into the shared flags object and evaluates it with a fixed
     * mask; the result depends on that mask and on the callback's bound values.
     */
    public boolean isPartiallyVisible(View child) {
        d0_2 boundsCallback = (d0_2) this.source;
        int parentStart = boundsCallback.d();
        int parentEnd = boundsCallback.c();
        int childStart = boundsCallback.b(child);
        int childEnd = boundsCallback.a(child);
        H0_2 boundFlags = (H0_2) this.target;
        boundFlags.b = parentStart;
        boundFlags.c = parentEnd;
        boundFlags.d = childStart;
        boundFlags.e = childEnd;
        boundFlags.a = 24579;
        return boundFlags.a();
    }

    /**
     * Builds a kind-17 holder with the root layout in source and the list in target. missingId
     * tracks which lookup failed so the exception names that view.
     */
    public static MultiPurposeHolder inflate(LayoutInflater layoutInflater) {
        View viewInflate = layoutInflater.inflate(R.layout.activity_part_of_our_sponsored_ads, null, false);
        int missingId = R.id.adsLayout;
        FrameLayout frameLayout = (FrameLayout) k6.d_2.f(R.id.adsLayout, viewInflate);
        if (frameLayout != null) {
            missingId = R.id.sponsorsRv;
            RecyclerView recyclerView = (RecyclerView) k6.d_2.f(R.id.sponsorsRv, viewInflate);
            if (recyclerView != null) {
                return new MultiPurposeHolder(17, (LinearLayout) viewInflate, recyclerView, false);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    /**
     * Creates targetDir if needed and returns false when that fails. It requires free space
     * strictly above twice the archive size: a 50 MB archive needs more than 100 MB free.
     */
    public static boolean hasEnoughSpace(File file, File targetDir) {
        if (!targetDir.exists() && !targetDir.mkdirs()) {
            return false;
        }
        StatFs statFs = new StatFs(targetDir.getPath());
        return statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong() > file.length() * 2;
    }

    /**
     * Reads under the holder's lock so the answer does not interleave with release or acquire,
     * which use the same monitor.
     */
    public static boolean isEmpty(MultiPurposeHolder holder) {
        boolean empty;
        synchronized (holder) {
            empty = ((ConcurrentHashMap) holder.target).isEmpty();
        }
        return empty;
    }

    /**
     * Visits indices from fromIndex toward toIndex, excluding toIndex; 0 to 3 visits 0, 1 and 2,
     * and 3 to 0 visits 3, 2 and 1. The first child matching splineFlags is returned at once;
     * otherwise the last child matching boundsFlags is returned, or null. A flag value of 0
     * disables that test.
     */
    public View findViewBetween(int fromIndex, int toIndex, int splineFlags, int boundsFlags) {
        d0_2 boundsCallback = (d0_2) this.source;
        int parentStart = boundsCallback.d();
        int parentEnd = boundsCallback.c();
        int step = toIndex > fromIndex ? 1 : -1;
        View acceptableView = null;
        while (fromIndex != toIndex) {
            View child;
            switch (boundsCallback.a) {
                case 0:
                    child = boundsCallback.b.v(fromIndex);
                    break;
                default:
                    child = boundsCallback.b.v(fromIndex);
                    break;
            }
            int childStart = boundsCallback.b(child);
            int childEnd = boundsCallback.a(child);
            H0_2 boundFlags = (H0_2) this.target;
            boundFlags.b = parentStart;
            boundFlags.c = parentEnd;
            boundFlags.d = childStart;
            boundFlags.e = childEnd;
            if (splineFlags != 0) {
                boundFlags.a = splineFlags;
                if (boundFlags.a()) {
                    return child;
                }
            }
            if (boundsFlags != 0) {
                boundFlags.a = boundsFlags;
                if (boundFlags.a()) {
                    acceptableView = child;
                }
            }
            fromIndex += step;
        }
        return acceptableView;
    }

    /**
     * The format for each axis is created once on first use, and its digit count comes from the
     * range at that moment; later range changes do not alter it.
     */
    public String formatValue(double value, boolean isValueX) {
        NumberFormat[] formats = (NumberFormat[]) this.source;
        if (formats[isValueX ? 1 : 0] == null) {
            formats[isValueX ? 1 : 0] = NumberFormat.getNumberInstance();
            m_2 viewport = (m_2) this.target;
            double max = isValueX ? viewport.a(false) : viewport.e.c;
            double range = max - (isValueX ? viewport.b(false) : viewport.e.d);
            // Narrower ranges keep more decimals: range 0.05 gives 6 digits, 0.5 gives 4, 5 gives
            // 3, 50 gives 1, and 500 or more gives 0.
            if (range < 0.1d) {
                formats[isValueX ? 1 : 0].setMaximumFractionDigits(6);
            } else if (range < 1.0d) {
                formats[isValueX ? 1 : 0].setMaximumFractionDigits(4);
            } else if (range < 20.0d) {
                formats[isValueX ? 1 : 0].setMaximumFractionDigits(3);
            } else if (range < 100.0d) {
                formats[isValueX ? 1 : 0].setMaximumFractionDigits(1);
            } else {
                formats[isValueX ? 1 : 0].setMaximumFractionDigits(0);
            }
        }
        return formats[isValueX ? 1 : 0].format(value);
    }

    /**
     * Finds or creates the entry for key, relinks it right after the head on the c side, then pops
     * the last stored value. Returns null when the entry has no values, including a newly created
     * one.
     */
    public Object poll(i key) {
        HashMap hashMap = (HashMap) this.target;
        E1.c_2 entry = (E1.c_2) hashMap.get(key);
        E1.c_2 head = (E1.c_2) this.source;
        if (entry == null) {
            entry = new E1.c_2(key);
            hashMap.put(key, entry);
        } else {
            key.a();
        }
        // Unlinks the entry from its current neighbours first; relinking without this would leave
        // them pointing at it.
        E1.c_2 previous = entry.d;
        previous.c = entry.c;
        entry.c.d = previous;
        // Splices the entry in between head and head's former c neighbour, fixing both neighbours'
        // back links.
        entry.d = head;
        entry.c = head.c;
        entry.c.d = entry;
        entry.d.c = entry;
        ArrayList arrayList = entry.b;
        int size = arrayList != null ? arrayList.size() : 0;
        if (size > 0) {
            return arrayList.remove(size - 1);
        }
        return null;
    }

    /**
     * New keys are inserted next to the head on the d side, the side evictEldest walks first.
     * Values for one key stack in a list, so poll returns the most recently put value for that
     * key.
     */
    public void put(i key, Object value) {
        HashMap hashMap = (HashMap) this.target;
        E1.c_2 entry = (E1.c_2) hashMap.get(key);
        E1.c_2 head = (E1.c_2) this.source;
        if (entry == null) {
            entry = new E1.c_2(key);
            entry.d = entry;
            entry.d = head.d;
            entry.c = head;
            head.d = entry;
            entry.d.c = entry;
            hashMap.put(key, entry);
        } else {
            key.a();
        }
        // The list is created lazily, so an entry can exist with a null list, which poll,
        // evictEldest and toString treat as size 0.
        if (entry.b == null) {
            entry.b = new ArrayList();
        }
        entry.b.add(value);
    }

    /**
     * Walks from head along d links and returns the last value of the first entry that has one.
     * Each empty entry passed on the way is unlinked, removed from the map and its key passed to
     * a(); returns null when no entry has a value.
     */
    public Object evictEldest() {
        E1.c_2 head = (E1.c_2) this.source;
        for (E1.c_2 current = head.d; !current.equals(head); current = current.d) {
            ArrayList arrayList = current.b;
            int size = arrayList != null ? arrayList.size() : 0;
            Object removed = size > 0 ? current.b.remove(size - 1) : null;
            if (removed != null) {
                return removed;
            }
            E1.c_2 previous = current.d;
            previous.c = current.c;
            current.c.d = previous;
            ((HashMap) this.target).remove(current.a);
            current.a.a();
        }
        return null;
    }

    /**
     * Takes a permit first, blocking without responding to interrupts, then claims the first
     * decoder marked free by setting it to TRUE. Returns null if the permit was granted but no
     * free decoder was found.
     */
    public BitmapRegionDecoder acquire() {
        ((Semaphore) this.source).acquireUninterruptibly();
        synchronized (this) {
            Iterator it = ((ConcurrentHashMap) this.target).entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                if (!((Boolean) entry.getValue()).booleanValue()) {
                    entry.setValue(Boolean.TRUE);
                    return (BitmapRegionDecoder) entry.getKey();
                }
            }
            return null;
        }
    }

    /**
     * Needs a kind-25 holder, as source must be the Context. Both views are looked up before any
     * listener is attached; if either is missing, a NullPointerException names the missing id.
     */
    public void showBottomSheet() {
        Context context = (Context) this.source;
        BottomSheetDialog dialog = new BottomSheetDialog(context, 2132083197);
        View view = LayoutInflater.from(context).inflate(2131558659, null, false);
        int missingId = 2131362054;
        MaterialButton button = (MaterialButton) k6.d_2.f(2131362054, view);
        if (button != null) {
            missingId = 2131362056;
            MaterialCardView card = (MaterialCardView) k6.d_2.f(2131362056, view);
            if (card != null) {
                CoordinatorLayout layout = (CoordinatorLayout) view;
                Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
                // The card's listener receives this holder and the dialog; the button's listener
                // receives only the dialog.
                card.setOnClickListener(new FragmentClickListener(21, this, dialog));
                button.setOnClickListener(new DialogClickListener(dialog, 0));
                dialog.setContentView(layout);
                dialog.show();
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * On low space it shows a toast and a dialog whose Retry listener receives the same arguments,
     * and starts nothing. Otherwise one task per archive path is submitted and its Future
     * recorded.
     */
    public void startUnzip(File zipFile, File targetDir, DownloadService downloadService, FileDownloadListener onFileDownloaded, Context context) {
        if (!hasEnoughSpace(zipFile, targetDir)) {
            Toast.makeText(context, "No Enough space for downloading", Toast.LENGTH_SHORT).show();
            new AlertDialog.Builder(context).setTitle("Not Enough Space").setMessage("You do not have enough space to unzip the file. Please free up some space and try again.").setPositiveButton("Retry", new RetryUnzipListener(this, zipFile, targetDir, downloadService, onFileDownloaded, context)).setNegativeButton("Cancel", new DialogButtonListener(12)).show();
            return;
        }
        String absolutePath = zipFile.getAbsolutePath();
        ConcurrentHashMap runningTasks = (ConcurrentHashMap) this.target;
        // Only one extraction per archive at a time
        if ((Future) runningTasks.get(absolutePath) != null) {
            return;
        }
        // The key is the absolute path, so the same archive reached through different relative
        // paths maps to the same entry.
        runningTasks.put(absolutePath, ((ExecutorService) this.source).submit(new UnzipTask(this, zipFile, targetDir, context, absolutePath, downloadService, onFileDownloaded)));
    }

    /**
     * Uses the lock object in source, as do the other task methods; putting an existing id
     * replaces its task while keeping its original position in the insertion order.
     */
    public void putTask(int id, TrackedTask task) {
        synchronized (this.source) {
            ((LinkedHashMap) this.target).put(id, task);
        }
    }

    @Override
    public void triggerUpload() {
        // Each kind opens its item and then asks the adapter's upload host to start the contact
        // upload; kind 10 reads the model from target and the adapter from source, unlike kinds 9
        // and 11. Any other kind takes the test-series path.
        switch (this.kind) {
            case 9: {
                CourseModel courseModel = (CourseModel) this.source;
                String id = courseModel.getId();
                String courseName = courseModel.getCourseName();
                String courseThumbnail = courseModel.getCourseThumbnail();
                CourseAdapter courseAdapter = (CourseAdapter) this.target;
                courseAdapter.openCourse(id, courseName, courseThumbnail);
                ((ContactUploadFragment) courseAdapter.uploadHost).triggerContactUpload();
                break;
            }
            case 10: {
                CourseModel courseModel = (CourseModel) this.target;
                String id = courseModel.getId();
                // The Kotlin intrinsic throws a NullPointerException if the model returns null
                // here, before anything is opened.
                Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
                String courseName = courseModel.getCourseName();
                Intrinsics.checkNotNullExpressionValue(courseName, "getCourseName(...)");
                String courseThumbnail = courseModel.getCourseThumbnail();
                Intrinsics.checkNotNullExpressionValue(courseThumbnail, "getCourseThumbnail(...)");
                CourseItemAdapter courseItemAdapter = (CourseItemAdapter) this.source;
                courseItemAdapter.openCourse(id, courseName, courseThumbnail);
                courseItemAdapter.uploadHost.triggerContactUpload();
                break;
            }
            case 11: {
                OfflineCenterCourseModel offlineCenterCourseModel = (OfflineCenterCourseModel) this.source;
                String id = offlineCenterCourseModel.getId();
                String courseName = offlineCenterCourseModel.getCourseName();
                String courseThumbnail = offlineCenterCourseModel.getCourseThumbnail();
                OfflineCenterCourseAdapter offlineAdapter = (OfflineCenterCourseAdapter) this.target;
                offlineAdapter.openCourse(id, courseName, courseThumbnail);
                offlineAdapter.uploadHost.triggerContactUpload();
                break;
            }
            case 12: {
                StudyItemHolder studyItemHolder = (StudyItemHolder) this.target;
                StudyAdapter studyAdapter = studyItemHolder.adapter;
                StudyModel studyModel = (StudyModel) this.source;
                // A null image is replaced with an empty string before the study is opened.
                StudyAdapter.openStudy(studyAdapter, studyModel.getId(), studyModel.getTitle(), studyModel.getImage() != null ? studyModel.getImage() : "");
                studyItemHolder.adapter.uploadHost.triggerContactUpload();
                break;
            }
            default: {
                TestSeriesModel testSeriesModel = (TestSeriesModel) this.source;
                String id = testSeriesModel.getId();
                String title = testSeriesModel.getTitle();
                String logo = testSeriesModel.getLogo();
                TestSeriesAdapter testSeriesAdapter = (TestSeriesAdapter) this.target;
                testSeriesAdapter.openTestSeries(id, title, logo);
                ((ContactUploadHandler) testSeriesAdapter.uploadHost).triggerContactUpload();
                break;
            }
        }
    }

    /**
     * The int is boxed to Integer so it matches keys stored by putTask.
     */
    public void removeTask(int id) {
        synchronized (this.source) {
            ((LinkedHashMap) this.target).remove(Integer.valueOf(id));
        }
    }

    public void clearTasks() {
        synchronized (this.source) {
            ((LinkedHashMap) this.target).clear();
        }
    }

    /**
     * variantId is boxed on the call, so it is compared with the Integer keys stored by putTask.
     */
    public boolean containsTask(int variantId) {
        boolean containsKey;
        synchronized (this.source) {
            containsKey = ((LinkedHashMap) this.target).containsKey(variantId);
        }
        return containsKey;
    }

    @Override
    public void skipUpload() {
        // Same dispatch by kind as triggerUpload, with the same field order per kind, but each
        // branch logs and opens the item without starting any upload.
        switch (this.kind) {
            case 9: {
                AppLogger.log();
                CourseModel courseModel = (CourseModel) this.source;
                String id = courseModel.getId();
                String courseName = courseModel.getCourseName();
                String courseThumbnail = courseModel.getCourseThumbnail();
                ((CourseAdapter) this.target).openCourse(id, courseName, courseThumbnail);
                break;
            }
            case 10: {
                AppLogger.log();
                CourseModel courseModel = (CourseModel) this.target;
                String id = courseModel.getId();
                Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
                String courseName = courseModel.getCourseName();
                Intrinsics.checkNotNullExpressionValue(courseName, "getCourseName(...)");
                String courseThumbnail = courseModel.getCourseThumbnail();
                Intrinsics.checkNotNullExpressionValue(courseThumbnail, "getCourseThumbnail(...)");
                ((CourseItemAdapter) this.source).openCourse(id, courseName, courseThumbnail);
                break;
            }
            case 11: {
                AppLogger.log();
                OfflineCenterCourseModel offlineCenterCourseModel = (OfflineCenterCourseModel) this.source;
                String id = offlineCenterCourseModel.getId();
                String courseName = offlineCenterCourseModel.getCourseName();
                String courseThumbnail = offlineCenterCourseModel.getCourseThumbnail();
                ((OfflineCenterCourseAdapter) this.target).openCourse(id, courseName, courseThumbnail);
                break;
            }
            case 12: {
                AppLogger.log();
                StudyAdapter studyAdapter = ((StudyItemHolder) this.target).adapter;
                StudyModel studyModel = (StudyModel) this.source;
                StudyAdapter.openStudy(studyAdapter, studyModel.getId(), studyModel.getTitle(), studyModel.getImage() != null ? studyModel.getImage() : "");
                break;
            }
            default: {
                AppLogger.log();
                TestSeriesModel testSeriesModel = (TestSeriesModel) this.source;
                String id = testSeriesModel.getId();
                String title = testSeriesModel.getTitle();
                String logo = testSeriesModel.getLogo();
                ((TestSeriesAdapter) this.target).openTestSeries(id, title, logo);
                break;
            }
        }
    }

    /**
     * target holds the product type and source the product id. The "first_party" type is rejected
     * before the null checks, so it fails even with an id present.
     */
    public com.android.billingclient.api.i build() {
        String productType = (String) this.target;
        if ("first_party".equals(productType)) {
            throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
        }
        if (((String) this.source) == null) {
            throw new IllegalArgumentException("Product id must be provided.");
        }
        if (productType == null) {
            throw new IllegalArgumentException("Product type must be provided.");
        }
        return new com.android.billingclient.api.i(this);
    }

    @Override
    public void onResponse(x6.c_2 call, Q_2 response) {
        ((x6.n_2) this.target).a.execute(new x6.m_2(this, (x6.f_2) this.source, response, 0));
    }

    @Override
    public void onFailure(x6.c_2 call, Throwable error) {
        ((x6.n_2) this.target).a.execute(new x6.m_2(this, (x6.f_2) this.source, error, 1));
    }

    /**
     * The socket factory is built once and kept in target. If building it throws, the exception is
     * only printed and target stays null. The auth interceptor is added before the logging one.
     * All three timeouts are 10 units. Lenient Gson accepts JSON that
     * strict parsing rejects.
     */
    public U3_2 createService(String baseUrl) {
        O5.b_2 loggingInterceptor = new O5.b_2(0);
        try {
            if (this.target == null) {
                this.target = new TlsSocketFactory();
            }
        } catch (KeyStoreException | KeyManagementException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        B5.y_2 clientBuilder = new B5.y_2();
        TlsSocketFactory socketFactory = (TlsSocketFactory) this.target;
        clientBuilder.c(socketFactory, (X509TrustManager) socketFactory.trustManagers[0]);
        ArrayList interceptors = clientBuilder.c;
        interceptors.add(new AuthInterceptor(this, 0));
        clientBuilder.a(10L);
        clientBuilder.d(10L);
        clientBuilder.b(10L);
        interceptors.add(loggingInterceptor);
        z_2 client = new z_2(clientBuilder);
        Gson gson = new GsonBuilder().setLenient().create();
        // Sets the base URL, adds a converter built from the lenient Gson and attaches the client
        // before building.
        b4_2 retrofitBuilder = new b4_2();
        retrofitBuilder.a(baseUrl);
        retrofitBuilder.e.add(y6.a_2.c(gson));
        retrofitBuilder.c = client;
        return retrofitBuilder.b();
    }

    /**
     * Forwards the event first to the parent fragment's manager with true, then walks this
     * manager's listeners. When onlyRecursive is true, only listeners whose b flag is set are
     * visited.
     */
    public void dispatchOnPreCreate(boolean onlyRecursive) {
        w_2 parent = ((P_2) this.target).x;
        if (parent != null) {
            parent.W().n.dispatchOnPreCreate(true);
        }
        for (E_2 holder : (CopyOnWriteArrayList<E_2>) this.source) {
            if (onlyRecursive && !holder.b) {
                continue;
            }
            K_2 callback = holder.a;
        }
    }

    public void dispatchOnCreate(boolean onlyRecursive) {
        w_2 parent = ((P_2) this.target).x;
        if (parent != null) {
            parent.W().n.dispatchOnCreate(true);
        }
        for (E_2 holder : (CopyOnWriteArrayList<E_2>) this.source) {
            if (onlyRecursive && !holder.b) {
                continue;
            }
            K_2 callback = holder.a;
        }
    }

    public void dispatchOnPostCreate(boolean onlyRecursive) {
        w_2 parent = ((P_2) this.target).x;
        if (parent != null) {
            parent.W().n.dispatchOnPostCreate(true);
        }
        for (E_2 holder : (CopyOnWriteArrayList<E_2>) this.source) {
            if (onlyRecursive && !holder.b) {
                continue;
            }
            K_2 callback = holder.a;
        }
    }

    public void dispatchOnStart(boolean onlyRecursive) {
        P_2 fragmentManager = (P_2) this.target;
        FragmentActivity activity = fragmentManager.v.c;
        w_2 parent = fragmentManager.x;
        if (parent != null) {
            parent.W().n.dispatchOnStart(true);
        }
        for (E_2 holder : (CopyOnWriteArrayList<E_2>) this.source) {
            if (onlyRecursive && !holder.b) {
                continue;
            }
            K_2 callback = holder.a;
        }
    }

    public void dispatchOnResume(boolean onlyRecursive) {
        w_2 parent = ((P_2) this.target).x;
        if (parent != null) {
            parent.W().n.dispatchOnResume(true);
        }
        for (E_2 holder : (CopyOnWriteArrayList<E_2>) this.source) {
            if (onlyRecursive && !holder.b) {
                continue;
            }
            K_2 callback = holder.a;
        }
    }

    public void dispatchOnPause(boolean onlyRecursive) {
        w_2 parent = ((P_2) this.target).x;
        if (parent != null) {
            parent.W().n.dispatchOnPause(true);
        }
        for (E_2 holder : (CopyOnWriteArrayList<E_2>) this.source) {
            if (onlyRecursive && !holder.b) {
                continue;
            }
            K_2 callback = holder.a;
        }
    }

    public void dispatchOnStop(boolean onlyRecursive) {
        w_2 parent = ((P_2) this.target).x;
        if (parent != null) {
            parent.W().n.dispatchOnStop(true);
        }
        for (E_2 holder : (CopyOnWriteArrayList<E_2>) this.source) {
            if (onlyRecursive && !holder.b) {
                continue;
            }
            K_2 callback = holder.a;
        }
    }

    public void dispatchOnDestroyView(boolean onlyRecursive) {
        w_2 parent = ((P_2) this.target).x;
        if (parent != null) {
            parent.W().n.dispatchOnDestroyView(true);
        }
        for (E_2 holder : (CopyOnWriteArrayList<E_2>) this.source) {
            if (onlyRecursive && !holder.b) {
                continue;
            }
            K_2 callback = holder.a;
        }
    }

    public void dispatchOnDestroy(boolean onlyRecursive) {
        P_2 fragmentManager = (P_2) this.target;
        FragmentActivity activity = fragmentManager.v.c;
        w_2 parent = fragmentManager.x;
        if (parent != null) {
            parent.W().n.dispatchOnDestroy(true);
        }
        for (E_2 holder : (CopyOnWriteArrayList<E_2>) this.source) {
            if (onlyRecursive && !holder.b) {
                continue;
            }
            K_2 callback = holder.a;
        }
    }

    public void dispatchOnDetach(boolean onlyRecursive) {
        w_2 parent = ((P_2) this.target).x;
        if (parent != null) {
            parent.W().n.dispatchOnDetach(true);
        }
        for (E_2 holder : (CopyOnWriteArrayList<E_2>) this.source) {
            if (onlyRecursive && !holder.b) {
                continue;
            }
            K_2 callback = holder.a;
        }
    }

    public void dispatchOnActivityCreated(boolean onlyRecursive) {
        w_2 parent = ((P_2) this.target).x;
        if (parent != null) {
            parent.W().n.dispatchOnActivityCreated(true);
        }
        for (E_2 holder : (CopyOnWriteArrayList<E_2>) this.source) {
            if (onlyRecursive && !holder.b) {
                continue;
            }
            K_2 callback = holder.a;
        }
    }

    /**
     * Unlike the lifecycle methods above, this one and the next two pass the fragment to each
     * visited listener's callback.
     */
    public void dispatchOnFragmentPreAttached(w_2 fragment, boolean onlyRecursive) {
        w_2 parent = ((P_2) this.target).x;
        if (parent != null) {
            parent.W().n.dispatchOnFragmentPreAttached(fragment, true);
        }
        for (E_2 holder : (CopyOnWriteArrayList<E_2>) this.source) {
            if (onlyRecursive && !holder.b) {
                continue;
            }
            holder.a.a(fragment);
        }
    }

    public void dispatchOnFragmentAttached(w_2 fragment, boolean onlyRecursive) {
        w_2 parent = ((P_2) this.target).x;
        if (parent != null) {
            parent.W().n.dispatchOnFragmentAttached(fragment, true);
        }
        for (E_2 holder : (CopyOnWriteArrayList<E_2>) this.source) {
            if (onlyRecursive && !holder.b) {
                continue;
            }
            holder.a.b(fragment);
        }
    }

    /**
     * The view is passed to the callback along with the manager from target; the bundle only
     * reaches the parent forward.
     */
    public void dispatchOnFragmentViewCreated(w_2 fragment, View view, Bundle bundle, boolean onlyRecursive) {
        P_2 fragmentManager = (P_2) this.target;
        w_2 parent = fragmentManager.x;
        if (parent != null) {
            parent.W().n.dispatchOnFragmentViewCreated(fragment, view, bundle, true);
        }
        for (E_2 holder : (CopyOnWriteArrayList<E_2>) this.source) {
            if (onlyRecursive && !holder.b) {
                continue;
            }
            holder.a.c(fragmentManager, fragment, view);
        }
    }

    @Override
    public String toString() {
        // Kind 2 lists each entry as key:count, walking c links from the head, and trims the final
        // ", ". Two entries give "GroupedLinkedMap( {k1:2}, {k2:0} )"; an empty store gives
        // "GroupedLinkedMap(  )".
        switch (this.kind) {
            case 2:
                StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                E1.c_2 head = (E1.c_2) this.source;
                E1.c_2 current = head.c;
                boolean hasEntries = false;
                while (!current.equals(head)) {
                    sb.append('{');
                    sb.append(current.a);
                    sb.append(':');
                    ArrayList arrayList = current.b;
                    sb.append(arrayList != null ? arrayList.size() : 0);
                    sb.append("}, ");
                    current = current.c;
                    hasEntries = true;
                }
                if (hasEntries) {
                    sb.delete(sb.length() - 2, sb.length());
                }
                sb.append(" )");
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
