/*
 * Runs the app's API clients under Robolectric against a local Backend and checks what reaches it.
 * The tests cover the session's credential headers and how a success, an HTTP error and a refused
 * connection come back on the main looper. They also cover when AppComponent hands out a new
 * instance, which base URL is used, how interceptors treat the authorize marker, and how
 * LeaderboardBinding wraps a pending call. Each test starts signed in as user 7 with token "tok"
 * and no cached AppComponent; tearDown clears the session, the component and the base-URL
 * property.
 */
package com.appx.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import B5.*;
import android.os.Looper;
import app.net.*;
import app.notification.marketing.LeaderboardBinding;
import backend.Backend;
import com.appx.core.utils.*;
import j1.U3_2;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.*;
import java.util.concurrent.Executor;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import x6.Q_2;

/** Issue 3: the app's API clients reach the backend stand-in with the session's credential headers. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private Backend backend;
    private String url;

    /**
     * Records the value and thread of whichever callback fires, so deliver can check it ran on the
     * main looper thread; value stays null until then.
     */
    static final class Got implements x6.f_2 {
        Object value;
        Thread thread;

        void got(Object v) { value = v; thread = Thread.currentThread(); }

        public void onResponse(x6.c_2 c, Q_2 r) { got(r); }

        public void onFailure(x6.c_2 c, Throwable t) { got(t); }
    }

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        url = com.bumptech.glide.c_2.a;
        // Dropping the cached component makes the first getInstance in each test build from the
        // session signed in just below.
        AppComponent.instance = null;
        signIn("7", "tok");
    }

    @After
    public void tearDown() throws Exception {
        UserSession.instance = null;
        AppComponent.instance = null;
        System.clearProperty("app.base_url");
        Backend.start();
    }

    private static void signIn(String id, String token) {
        UserSession.getInstance().editor.putString("userid", id).putString("token", token).commit();
    }

    /** Enqueues the call and runs the main looper until its callback has run there. */
    private static Object deliver(x6.c_2 call) throws InterruptedException {
        Got got = new Got();
        call.enqueue(got);
        // Up to 500 rounds of 10 ms, about five seconds, idling the main looper each round so
        // callbacks posted there can run.
        for (int i = 0; i < 500 && got.value == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertSame(Looper.getMainLooper().getThread(), got.thread);
        return got.value;
    }

    private Backend.Request last(String path) {
        List<Backend.Request> all = backend.requests(path);
        // The newest request to that path; this throws if the path was never requested.
        return all.get(all.size() - 1);
    }

    private static void assertCredentials(Backend.Request r, String id, String token) {
        // Each header must match exactly, and the authorize marker must never reach the server.
        String[][] expected = {{"Client-Service", "Acme"}, {"Auth-Key", "YOUR_AUTH_KEY"}, {"User-ID", id}, {"Authorization", token},
                {"language", "en"}, {"x-tenant-app-version", "281"}, {"Device-Type", "ANDROID"}};
        for (String[] header : expected) {
            assertEquals(header[0], header[1], r.headers.getFirst(header[0]));
        }
        assertNull(r.headers.getFirst("authorize"));
    }

    /** Sends a GET of get/feed through the interceptor alone, with an optional authorize marker. */
    private Backend.Request send(u_2 interceptor, String marker) {
        y_2 builder = new y_2();
        builder.c.add(interceptor);
        okhttp3.Headers headers = marker == null ? okhttp3.Headers.of() : okhttp3.Headers.of("authorize", marker);
        new z_2(builder).execute(new B_2("GET", new t_2(url + "get/feed"), new r_2(headers), null));
        return last("get/feed");
    }

    @Test
    public void appClientSendsSessionHeadersAndReportsSuccessErrorAndFailure() throws Exception {
        ApiService api = AppComponent.getInstance().getService();
        Q_2 ok = (Q_2) deliver(api.getProfile("7"));
        assertTrue(ok.b instanceof com.appx.core.model.GeneralResponse);
        assertEquals("userid=7", last("get/profile").query);
        assertCredentials(last("get/profile"), "7", "tok");

        // The finally block restores a success reply, so later tests see the normal quota answer.
        backend.answer("post/youtube_quota", 500, "{\"error\":\"quota\"}");
        try {
            Q_2 error = (Q_2) deliver(api.postYoutubeQuota("k", "3"));
            // A 500 still arrives through onResponse, as the Q_2 cast shows, not through
            // onFailure.
            assertEquals(500, error.a.d);
            assertNull(error.b);
            assertEquals("{\"error\":\"quota\"}", error.c);
            assertEquals("key=k&quota=3", last("post/youtube_quota").body);
        } finally {
            backend.answer("post/youtube_quota", 200, "{\"status\":200,\"message\":\"Success\",\"data\":[]}");
        }

        // Binding and then closing a socket leaves a port with nothing listening, so the next call
        // fails to connect and reaches onFailure as an IOException.
        try (ServerSocket closed = new ServerSocket(0)) {
            com.bumptech.glide.c_2.a = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        // The empty token makes getInstance build a new client, which picks up the unreachable
        // URL.
        signIn("7", "");
        assertTrue(deliver(AppComponent.getInstance().getService().getFeed()) instanceof IOException);
    }

    @Test
    public void clientIsKeptWithASessionAndRebuiltWithoutTokenOrForUserMinusTwo() {
        // With id 7 and a token the same instance comes back; an empty token or user id -2 gives a
        // new one on each call.
        assertSame(AppComponent.getInstance(), AppComponent.getInstance());
        signIn("7", "");
        assertNotSame(AppComponent.getInstance(), AppComponent.getInstance());
        signIn("-2", "tok");
        assertNotSame(AppComponent.getInstance(), AppComponent.getInstance());
    }

    @Test
    public void overrideWinsOverConfiguredBaseUrlWhichIsUsedWithoutOverride() throws Exception {
        // Port 1 is unreachable, so a Q_2 reply shows the override URL was used instead of this
        // property.
        System.setProperty("app.base_url", "http://127.0.0.1:1/");
        assertTrue(deliver(AppComponent.getInstance().getService().getFeed()) instanceof Q_2);

        // With the override cleared and the cached client dropped, the property alone must lead to
        // the backend.
        com.bumptech.glide.c_2.a = null;
        System.setProperty("app.base_url", url);
        AppComponent.instance = null;
        assertTrue(deliver(AppComponent.getInstance().getService().getCombos()) instanceof Q_2);
    }

    @Test
    public void secondClientReadsTheGlobalSessionOnEachRequest() throws Exception {
        MultiPurposeHolder holder = new MultiPurposeHolder(RuntimeEnvironment.getApplication());
        assertTrue(holder.source instanceof U3_2);
        assertTrue(holder.target instanceof TlsSocketFactory);
        // The session changes after the service is built, so matching headers show they are read
        // at request time.
        ApiService api = (ApiService) holder.createService(url).b(ApiService.class);
        signIn("8", "tok8");
        assertEquals(200, ((Q_2) deliver(api.getFeed())).a.d);
        assertCredentials(last("get/feed"), "8", "tok8");
    }

    @Test
    public void markerFalseSkipsCredentialsAndTheMarkerIsNeverSent() {
        // Each of these must drop credentials for marker "false" and add them for "true".
        u_2[] adding = {new AuthInterceptor(new MultiPurposeHolder(RuntimeEnvironment.getApplication()), 0),
                new AuthInterceptor(AppComponent.getInstance(), 1), new HeaderInterceptor(0), new HeaderInterceptor(2), new HeaderInterceptor(9)};
        for (u_2 interceptor : adding) {
            Map<String, List<String>> skipped = send(interceptor, "false").headers;
            assertFalse(skipped.containsKey("User-id") || skipped.containsKey("Authorize"));
            assertCredentials(send(interceptor, "true"), "7", "tok");
        }
        // HeaderInterceptor(1) adds no Client-service header when no marker is given.
        assertFalse(send(new HeaderInterceptor(1), null).headers.containsKey("Client-service"));
    }

    @Test
    public void headerInterceptorFailsBeforeSendingWithoutUserId() {
        UserSession.instance = new UserSession(RuntimeEnvironment.getApplication()) {
            @Override
            public String getUserId() { return null; }
        };
        int before = backend.requests("get/feed").size();
        // A null user id throws before anything is sent, as the unchanged request count confirms.
        assertThrows(NullPointerException.class, () -> send(new HeaderInterceptor(0), null));
        assertEquals(before, backend.requests("get/feed").size());
    }

    @Test
    public void wrappedCallDeliversThroughItsExecutorAndIsLeftAsIsWithoutOne() {
        List<Runnable> queued = new ArrayList<>();
        calls.PendingCall failing = callback -> callback.onFailure(null, new IOException("down"));
        // The executor only queues tasks, so the failure is held back until the queued task is run
        // by hand.
        x6.c_2 wrapped = (x6.c_2) new LeaderboardBinding(1, null, (Executor) queued::add).wrapCallback(failing);
        Got got = new Got();
        wrapped.enqueue(got);
        assertNull(got.value);
        queued.get(0).run();
        assertEquals("down", ((IOException) got.value).getMessage());
        // With a null executor, wrapCallback returns the same call object unchanged.
        assertSame(failing, new LeaderboardBinding(1, null, null).wrapCallback(failing));
    }
}
