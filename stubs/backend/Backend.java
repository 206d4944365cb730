/*
 * Each request is recorded before it is answered, keyed by its path without the leading slash or
 * the query. A path set through answer() gets that status, paths that only SampleData fills get
 * 200, and all others get 404 with a fixed JSON body. start() keeps one server but rewrites the
 * base URL on every call.
 */
package backend;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the app's backend: an HTTP server on 127.0.0.1 (ephemeral port) answering each
 * path with the JSON it holds (404 otherwise) and recording every request. start() points the
 * app's clients at it through com.bumptech.glide.c_2.a.
 */
public final class Backend {
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final Headers headers;
        public final String body;

        Request(HttpExchange exchange, String body) {
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath().substring(1);
            this.query = exchange.getRequestURI().getRawQuery();
            this.headers = exchange.getRequestHeaders();
            this.body = body;
        }
    }

    private static Backend running;
    private final HttpServer server;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Map<String, Integer> statuses = new ConcurrentHashMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();

    private Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        SampleData.fill(answers);
        server.start();
    }

    public static synchronized Backend start() throws IOException {
        if (running == null) {
            running = new Backend();
        }
        com.bumptech.glide.c_2.a = "http://127.0.0.1:" + running.server.getAddress().getPort() + "/";
        return running;
    }

    /** Sets the status and JSON answered for a path such as "get/profile". */
    public void answer(String path, int status, String json) {
        answers.put(path, json);
        statuses.put(path, status);
    }

    public List<Request> requests(String path) {
        List<Request> matching = new ArrayList<>();
        for (Request request : requests) {
            if (request.path.equals(path)) {
                matching.add(request);
            }
        }
        return matching;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        requests.add(request);
        String json = answers.getOrDefault(request.path, "{\"status\":404,\"message\":\"Not found\"}");
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answers.containsKey(request.path) ? statuses.getOrDefault(request.path, 200) : 404, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
