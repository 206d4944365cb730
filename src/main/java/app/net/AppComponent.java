/*
 * Packs several unrelated roles into one class: each constructor sets kind and fills primary,
 * secondary and tertiary, and every interface method just casts those slots, so calling a method
 * meant for another kind throws ClassCastException. Kind 0 builds an HTTP client with a TLS socket
 * factory, an AuthInterceptor reading the stored UserSession and a lenient Gson converter, and
 * getInstance caches it for getService. Other kinds hold a Toolbar's navigation state,
 * per-activity window layout info under a lock, an executor, an image stream with header parsers,
 * an object pool, a drawable converter, a deep-link request or view-binding views.
 */
package app.net;

import B1.i;

import B5.y_2;

import D1.C_2;
import D1.r_2;

import F5.m_2;

import K1.x_2;
import K1.z_2;

import a1.o_2;

import android.app.Activity;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.window.layout.B_2;
import androidx.window.layout.t_2;
import androidx.window.layout.u_2;
import androidx.window.layout.v_2;

import app.auth.ui.DispatchTask;
import app.prinovex.AppConfig;

import com.appx.core.utils.AppUtils;
import com.appx.core.utils.TlsSocketFactory;
import com.appx.core.utils.UserSession;
import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.bumptech.glide.load.data.h_2;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import j1.U3_2;
import j1.b4_2;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

import javax.net.ssl.X509TrustManager;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.CharRange;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import s2.G;

public final class AppComponent implements x_2, P1.a_2, S.g_2, P.c_2, androidx.appcompat.app.d_2 {
    /**
     * Supplies the index of every character picked for the kind 2 code verifier.
     */
    private static final SecureRandom SECURE_RANDOM = new SecureRandom();

    /**
     * Cached kind 0 client; within this class only getInstance assigns it, under the class lock.
     */
    public static AppComponent instance;

    // Selects the role this instance plays; the three slots below hold that role's state.
    public final int kind;

    /**
     * For kind 0 this is the built client that getService casts to U3_2; for kind 5 the stream
     * wrapper; for kinds 10 and 27 the Toolbar; for kind 29 the Uri that c() and toString return.
     */
    public Object primary;

    public Object secondary;

    public Object tertiary;

    // Kinds that download (see DispatchTask) report to this callback.
    public Object listener;

    public AppComponent(int kind) {
        this.kind = kind;
    }

    /**
     * Builds a kind 27 holder whose primary and secondary are both the Toolbar root and whose
     * tertiary is the ImageView that k6.d_2.f returns for that id; a null result throws a
     * NullPointerException naming the resource.
     */
    public static AppComponent bindToolbar(View view) {
        Toolbar toolbar = (Toolbar) view;
        ImageView imageView = (ImageView) k6.d_2.f(2131364640, view);
        if (imageView == null) {
            String resourceName = view.getResources().getResourceName(2131364640);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new AppComponent(toolbar, toolbar, imageView, 27);
    }

    // A new client is built while there is no token or the user id is "-2".
    public static synchronized AppComponent getInstance() {
        // Once a token is stored and the user id is not "-2", later calls return the same client,
        // whose interceptor keeps reading the UserSession object captured in its constructor;
        // synchronized stops two threads from each building a client at once.
        if (instance == null || AppUtils.isNullOrEmpty(UserSession.getInstance().getToken()) || "-2".equals(UserSession.getInstance().getUserId())) {
            instance = new AppComponent();
        }
        return instance;
    }

    /**
     * Checks the four children in order, and id always names the one being checked, so the
     * exception reports the first that is missing; e.g. a missing EditText leaves id at 2131363582
     * and the later children are not checked. Only the RelativeLayout root, EditText and Button
     * are kept, in a kind 26 holder.
     */
    public static AppComponent inflateBinding(LayoutInflater inflater) {
        View view = inflater.inflate(2131559380, null, false);
        int id = 2131362872;
        if ((FrameLayout) k6.d_2.f(2131362872, view) != null) {
            id = 2131363582;
            EditText editText = (EditText) k6.d_2.f(2131363582, view);
            if (editText != null) {
                id = 2131364243;
                Button button = (Button) k6.d_2.f(2131364243, view);
                if (button != null) {
                    id = 2131364534;
                    if ((TextView) k6.d_2.f(2131364534, view) != null) {
                        return new AppComponent((RelativeLayout) view, editText, button, 26);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public AppComponent() {
        this.kind = 0;
        // Kind 0: this is the session whose user id and token the AuthInterceptor added below puts
        // on every request not marked authorize=false.
        this.tertiary = UserSession.getInstance();
        O5.b_2 loggingInterceptor = new O5.b_2(0);
        try {
            // If creating this factory fails, the exception is only printed, secondary stays null,
            // and reading its trust managers below throws NullPointerException.
            this.secondary = new TlsSocketFactory();
        } catch (KeyStoreException | KeyManagementException | NoSuchAlgorithmException exception) {
            exception.printStackTrace();
        }
        y_2 clientBuilder = new y_2();
        G dns = new G(6);
        if (!dns.equals(clientBuilder.k)) {
            clientBuilder.z = null;
        }
        clientBuilder.k = dns;
        TlsSocketFactory socketFactory = (TlsSocketFactory) this.secondary;
        // The factory's first trust manager must be an X509TrustManager, or this cast throws.
        clientBuilder.c(socketFactory, (X509TrustManager) socketFactory.trustManagers[0]);
        // Kind 1 makes AuthInterceptor take its default branch, which reads this instance's
        // tertiary session.
        clientBuilder.c.add(new AuthInterceptor(this, 1));
        clientBuilder.a(60L);
        clientBuilder.d(60L);
        clientBuilder.b(60L);
        clientBuilder.c.add(loggingInterceptor);
        B5.z_2 client = new B5.z_2(clientBuilder);
        Gson gson = new GsonBuilder().setLenient().create();
        String baseUrl = com.bumptech.glide.c_2.a;
        // Base URL order: a non-empty com.bumptech.glide.c_2.a wins; otherwise
        // AppConfig.getBaseUrl() is used unless it is empty or contains "tempapi", in which case
        // the fixed fallback is used. Example: an empty c_2.a and a configured URL containing
        // tempapi give the fallback.
        if (TextUtils.isEmpty(baseUrl)) {
            if (AppUtils.isNullOrEmpty(AppConfig.getBaseUrl()) || AppConfig.getBaseUrl().contains("tempapi")) {
                baseUrl = "https://backend.example/";
            } else {
                baseUrl = AppConfig.getBaseUrl();
            }
        }
        b4_2 retrofitBuilder = new b4_2();
        retrofitBuilder.a(baseUrl);
        retrofitBuilder.e.add(y6.a_2.c(gson));
        retrofitBuilder.c = client;
        this.primary = retrofitBuilder.b();
    }

    /**
     * Kind 10 saves the toolbar's original navigation icon and description, which l() returns and
     * m(0) restores.
     */
    public AppComponent(Toolbar toolbar) {
        this.kind = 10;
        this.primary = toolbar;
        this.secondary = toolbar.getNavigationIcon();
        this.tertiary = toolbar.getNavigationContentDescription();
    }

    /**
     * Kind 11: the lock guards the WeakHashMap from activity to its last layout info in
     * updateWindowLayout; weak keys let entries for activities no longer referenced elsewhere be
     * dropped.
     */
    public AppComponent(t_2 tracker) {
        this.kind = 11;
        this.primary = tracker;
        this.secondary = new ReentrantLock();
        this.tertiary = new WeakHashMap();
    }

    /**
     * Kind 12: execute hands runnables to the o_2 built around the executor; secondary holds a
     * Handler bound to the main looper.
     */
    public AppComponent(ExecutorService executorService) {
        this.kind = 12;
        this.secondary = new Handler(Looper.getMainLooper());
        this.tertiary = new M.e_2(this, 3);
        this.primary = new o_2(executorService);
    }

    /**
     * Kind 2: the state is a random UUID and the code verifier has 43 to 128 characters (IntRange
     * is inclusive) from a-z, A-Z, 0-9 and - . _ ~, 66 in all. Example: a drawn length of 50 gives
     * 50 picks, each list index from SECURE_RANDOM.nextInt(66).
     */
    public AppComponent(Collection collection) {
        this.kind = 2;
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
        IntRange lengthRange = new IntRange(43, 128);
        Random random = Random.Default;
        int length;
        try {
            length = RangesKt.random(lengthRange, random);
        } catch (IllegalArgumentException exception) {
            // The fixed 43..128 range is never empty, so this rethrow of IllegalArgumentException
            // as NoSuchElementException is not reached with it.
            throw new NoSuchElementException(exception.getMessage());
        }
        CharRange lowercase = new CharRange('a', 'z');
        CharRange uppercase = new CharRange('A', 'Z');
        List list;
        // Both branches give lowercase letters followed by uppercase, which fixes which index maps
        // to which character.
        if ((Object) lowercase instanceof Collection) {
            list = CollectionsKt.plus((Collection) (Object) lowercase, uppercase);
        } else {
            list = new ArrayList();
            CollectionsKt.addAll(list, lowercase);
            CollectionsKt.addAll(list, uppercase);
        }
        List withDigits = CollectionsKt.plus(list, new CharRange('0', '9'));
        List withDash = CollectionsKt.plus(withDigits, '-');
        List withDot = CollectionsKt.plus(withDash, '.');
        List withUnderscore = CollectionsKt.plus(withDot, '_');
        List allowedChars = CollectionsKt.plus(withUnderscore, '~');
        ArrayList chars = new ArrayList(length);
        for (int i = 0; i < length; i++) {
            Random loopRandom = Random.Default;
            if (allowedChars.isEmpty()) {
                throw new NoSuchElementException("Collection is empty.");
            }
            int size = allowedChars.size();
            loopRandom.getClass();
            // Each character comes from SecureRandom; the Kotlin random source is fetched but not
            // used.
            Character ch = (Character) allowedChars.get(SECURE_RANDOM.nextInt(size));
            ch.getClass();
            chars.add(ch);
        }
        // No separator and limit -1, so every picked character is kept.
        String codeVerifier = CollectionsKt.joinToString(chars, "", "", "", -1, "...", null);
        Intrinsics.checkNotNullParameter(codeVerifier, "codeVerifier");
        // The state must be non-empty and free of spaces.
        boolean validState = false;
        if (uuid.length() != 0 && StringsKt.indexOf(uuid, ' ', 0, false) < 0) {
            validState = true;
        }
        // IllegalArgumentException when the state check fails or b_2.s returns false for the
        // verifier.
        if (!validState || !android.support.v4.media.session.b_2.s(codeVerifier)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Copies the requested permissions and always adds "openid"; a null collection yields just
        // {"openid"} and duplicates collapse into one entry.
        HashSet hashSet = collection != null ? new HashSet(collection) : new HashSet();
        hashSet.add("openid");
        Set<? extends String> unmodifiableSet = Collections.unmodifiableSet(hashSet);
        Intrinsics.checkNotNullExpressionValue(unmodifiableSet, "unmodifiableSet(permissions)");
        this.primary = unmodifiableSet;
        this.secondary = uuid;
        this.tertiary = codeVerifier;
    }

    /**
     * Kind 5: d, p and i each reset the stream held in primary before reading, so a header parse
     * or bitmap decode starts from the reset point rather than where an earlier read stopped.
     */
    public AppComponent(E1.f_2 arrayPool, InputStream inputStream, ArrayList parsers) {
        this.kind = 5;
        X1.h_2.c(arrayPool, "Argument must not be null");
        this.secondary = arrayPool;
        X1.h_2.c(parsers, "Argument must not be null");
        this.tertiary = parsers;
        this.primary = new h_2(inputStream, arrayPool);
    }

    /**
     * Kind 29: any of data, action and type may be null; toString leaves null ones out.
     */
    public AppComponent(Intent intent) {
        this.kind = 29;
        this.primary = intent.getData();
        this.secondary = intent.getAction();
        this.tertiary = intent.getType();
    }

    public AppComponent(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.primary = first;
        this.secondary = second;
        this.tertiary = third;
    }

    public AppComponent(ViewGroup group, Object first, Object second, View view, int kind) {
        this.kind = kind;
        this.primary = first;
        this.secondary = second;
        this.tertiary = view;
    }

    /**
     * Kind 9 pools objects: h() takes from the P.e_2 in tertiary and b() returns objects to it.
     */
    public AppComponent(P.e_2 pool, Y1.a_2 factory, V3.a_2 resetter) {
        this.kind = 9;
        this.tertiary = pool;
        this.primary = factory;
        this.secondary = resetter;
    }

    public AppComponent(r_2 drawableTranscoder, T1.i bitmapTranscoder, D1.v_2 bitmapPool) {
        this.kind = 4;
        this.tertiary = drawableTranscoder;
        this.secondary = bitmapTranscoder;
        this.primary = bitmapPool;
    }

    @Override
    public Uri c() {
        return (Uri) this.primary;
    }

    @Override
    public int d() throws IOException {
        z_2 stream = (z_2) ((h_2) this.primary).b;
        stream.reset();
        return com.bumptech.glide.d_2.q((E1.f_2) this.secondary, stream, (ArrayList) this.tertiary);
    }

    @Override
    public Uri f() {
        return (Uri) this.tertiary;
    }

    @Override
    public Bitmap i(BitmapFactory.Options options) {
        z_2 stream = (z_2) ((h_2) this.primary).b;
        stream.reset();
        return BitmapFactory.decodeStream(stream, null, options);
    }

    @Override
    public ImageHeaderParser$ImageType p() throws IOException {
        z_2 stream = (z_2) ((h_2) this.primary).b;
        stream.reset();
        return com.bumptech.glide.d_2.u((E1.f_2) this.secondary, stream, (ArrayList) this.tertiary);
    }

    @Override
    public void k() {
        z_2 stream = (z_2) ((h_2) this.primary).b;
        synchronized (stream) {
            stream.c = stream.a.length;
        }
    }

    @Override
    public ClipDescription getDescription() {
        return (ClipDescription) this.secondary;
    }

    @Override
    public boolean a() {
        return true;
    }

    /**
     * Only valid on a kind 0 instance, such as the one getInstance returns.
     */
    public ApiService getService() {
        return (ApiService) ((U3_2) this.primary).b(ApiService.class);
    }

    /**
     * Release for kind 9: a Y1.b_2 gets e().a set to true, which h() sets back to false on reuse;
     * unless the resetter's a is 8 the object is cleared as a List, so any non-List object then
     * throws ClassCastException. Returns what the pool's b reports.
     */
    @Override
    public boolean b(Object obj) {
        if (obj instanceof Y1.b_2) {
            ((Y1.b_2) obj).e().a = true;
        }
        switch (((V3.a_2) this.secondary).a) {
            case 8:
                break;
            default:
                ((List) obj).clear();
                break;
        }
        return ((P.e_2) this.tertiary).b(obj);
    }

    @Override
    public Drawable l() {
        return (Drawable) this.secondary;
    }

    /**
     * resId 0 restores the description saved by the kind 10 constructor; any other value sets it
     * from that resource.
     */
    @Override
    public void m(int resId) {
        Toolbar toolbar = (Toolbar) this.primary;
        if (resId == 0) {
            toolbar.setNavigationContentDescription((CharSequence) this.tertiary);
        } else {
            toolbar.setNavigationContentDescription(resId);
        }
    }

    @Override
    public void n(j.g_2 drawable, int resId) {
        ((Toolbar) this.primary).setNavigationIcon(drawable);
        m(resId);
    }

    /**
     * Acquire for kind 9: a null from the pool makes the factory create a new object; a Y1.b_2 has
     * e().a set to false before it is returned.
     */
    @Override
    public Object h() {
        Object obj = ((P.e_2) this.tertiary).h();
        if (obj == null) {
            obj = ((Y1.a_2) this.primary).create();
            if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                obj.getClass().toString();
            }
        }
        if (!(obj instanceof Y1.b_2)) {
            return obj;
        }
        ((Y1.b_2) obj).e().a = false;
        return obj;
    }

    /**
     * Kind 4: a BitmapDrawable's bitmap is wrapped by K1.c_2.e with primary and passed to
     * secondary's o; an O1.b_2 goes unchanged to tertiary's o; any other drawable yields null.
     */
    @Override
    public C_2 o(C_2 resource, i options) {
        Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            K1.c_2 bitmapResource = K1.c_2.e((E1.a_2) this.primary, bitmap);
            return ((m_2) this.secondary).o(bitmapResource, options);
        }
        if (drawable instanceof O1.b_2) {
            return ((P1.c_2) this.tertiary).o(resource, options);
        }
        return null;
    }

    @Override
    public Object j() {
        return null;
    }

    @Override
    public void e() {
    }

    @Override
    public Context g() {
        return ((Toolbar) this.primary).getContext();
    }

    /**
     * Derives a name by dropping the query, keeping what follows the last slash and stripping a
     * trailing .pdf in any case: "docs/Notes.PDF?v=2" gives "Notes". With no slash, or after a
     * caught exception, the name stays empty. DispatchTask kind 14 then runs on a new thread with
     * this instance, the name and the full URL, so the method returns at once.
     */
    public void openPdf(String pdfUrl) {
        Intrinsics.checkNotNullParameter(pdfUrl, "url");
        String str = "";
        try {
            String path = StringsKt.split(pdfUrl, new String[]{"?"}, false, 0).get(0);
            int slashIndex = StringsKt.lastIndexOf(path, '/', StringsKt.getLastIndex(path), false);
            if (slashIndex != -1) {
                String substring = path.substring(slashIndex + 1);
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                Pattern compile = Pattern.compile("(?i)\\.pdf$");
                Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                String replaceAll = compile.matcher(substring).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
                str = replaceAll;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        new Thread(new DispatchTask(this, str, pdfUrl, 14)).start();
    }

    public void execute(Runnable runnable) {
        ((o_2) this.primary).execute(runnable);
    }

    @Override
    public String toString() {
        // Only kind 29 builds its own text, e.g. uri null, action "VIEW", type null gives
        // "NavDeepLinkRequest{ action=VIEW }"; other kinds use Object.toString.
        switch (this.kind) {
            case 29: {
                StringBuilder builder = new StringBuilder("NavDeepLinkRequest{");
                Uri uri = (Uri) this.primary;
                if (uri != null) {
                    builder.append(" uri=");
                    builder.append(String.valueOf(uri));
                }
                String action = (String) this.secondary;
                if (action != null) {
                    builder.append(" action=");
                    builder.append(action);
                }
                String mimeType = (String) this.tertiary;
                if (mimeType != null) {
                    builder.append(" mimetype=");
                    builder.append(mimeType);
                }
                String result = builder.append(" }").toString();
                Intrinsics.checkNotNullExpressionValue(result, "sb.toString()");
                return result;
            }
            default:
                return super.toString();
        }
    }

    /**
     * Kind 11: comparing and storing happen under the lock, which is released before any listener
     * runs; info equal to what is stored for the activity returns early and notifies nobody.
     */
    public void updateWindowLayout(Activity activity, B_2 newLayoutInfo) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ReentrantLock reentrantLock = (ReentrantLock) this.secondary;
        reentrantLock.lock();
        WeakHashMap weakHashMap = (WeakHashMap) this.tertiary;
        try {
            if (newLayoutInfo.equals(weakHashMap.get(activity))) {
                return;
            }
            weakHashMap.put(activity, newLayoutInfo);
        } finally {
            reentrantLock.unlock();
        }
        // Every registered u_2 whose a equals the activity gets c set to the new info and then its
        // b called with it.
        for (u_2 listener : ((v_2) ((t_2) this.primary).b).b) {
            if (listener.a.equals(activity)) {
                listener.c = newLayoutInfo;
                listener.b.accept(newLayoutInfo);
            }
        }
    }
}
