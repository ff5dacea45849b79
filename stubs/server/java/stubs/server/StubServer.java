// Stand-in for the app's REST backend (https://www.catalog.example/ and the upload host https://www.storefront.example/), for local runs and tests.
package stubs.server;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small in-memory backend on 127.0.0.1 speaking the app's wire format: every route of LoginApi, MainApi, ProfileApi,
 * PanelApi and the video upload, plus GET /media/... for the files it stores. Start it with {@link #start(int)}.
 */
public final class StubServer {
    static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Routes routes;

    private StubServer(HttpServer http, ExecutorService pool, Store store) {
        this.http = http;
        this.pool = pool;
        this.store = store;
        this.routes = new Routes(store);
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port) with the seed from {@code stub.dir} (default stubs/server). */
    public static StubServer start(int port) {
        try {
            Store store = Store.load(Store.locateDir());
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            StubServer server = new StubServer(http, pool, store);
            http.createContext("/", server::handle);
            http.setExecutor(pool);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Like {@code http://127.0.0.1:PORT/}. */
    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to a mobile ("98-9121234567", "09121234567" or "9121234567"), or null. */
    public String lastCode(String mobile) {
        synchronized (store) { return store.lastCode(mobile); }
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub backend listening on " + server.baseUrl() + " (seed: " + server.store.dir + ")");
        System.out.flush();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        new CountDownLatch(1).await();
    }

    // ------------------------------------------------------------------------------------------------------------

    /** One parsed request: form, JSON, multipart text parts and query parameters all land in {@link #params}. */
    static final class Req {
        String method, path, contentType = "", base;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, List<Part>> files = new LinkedHashMap<>();
        Object json;
        HttpExchange ex;

        String header(String name) { return ex.getRequestHeaders().getFirst(name); }
        Part file(String name) {
            List<Part> l = files.get(name);
            return l == null || l.isEmpty() ? null : l.get(0);
        }
    }

    record Part(String name, String filename, String contentType, byte[] bytes) {}

    /** What a route answers: HTTP status, the {@code data} payload and the {@code message} fields. */
    record Result(int status, Object data, String text, String type, String msgStatus) {}

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/media/")) {
                serveMedia(ex, URLDecoder.decode(path.substring(7), StandardCharsets.UTF_8));
                return;
            }
            Result r;
            try {
                Req req = parse(ex);
                synchronized (store) { r = routes.dispatch(req); }
            } catch (IllegalArgumentException bad) {
                r = new Result(400, Map.of(), "درخواست نامعتبر است: " + bad.getMessage(), "Dialog", "Error");
            } catch (RuntimeException bug) {
                bug.printStackTrace();
                r = new Result(500, Map.of(), "خطای داخلی سرور", "Dialog", "Error");
            }
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("text", r.text());
            message.put("type", r.type());
            message.put("showType", r.type());
            message.put("status", r.msgStatus());
            message.put("offline", false);
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("data", r.data() == null ? Map.of() : r.data());
            body.put("message", message);
            if (Boolean.getBoolean("stub.verbose")) System.out.println(ex.getRequestMethod() + " " + path + " -> " + r.status());
            send(ex, r.status(), "application/json; charset=utf-8", JSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private void serveMedia(HttpExchange ex, String name) throws IOException {
        Store.Media m;
        synchronized (store) { m = store.media(name); }
        if (m == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", m.type());
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", Integer.toString(m.bytes().length));
            ex.sendResponseHeaders(200, -1);
        } else {
            ex.sendResponseHeaders(200, m.bytes().length);
            try (OutputStream os = ex.getResponseBody()) { os.write(m.bytes()); }
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.ex = ex;
        req.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = ex.getRequestURI().getRawPath();
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        req.path = path;
        String host = ex.getRequestHeaders().getFirst("Host");
        req.base = host == null || host.isBlank() ? baseUrl() : "http://" + host + "/";
        if (ex.getRequestURI().getRawQuery() != null) parseForm(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        req.contentType = ct == null ? "" : ct;
        String lower = req.contentType.toLowerCase(Locale.ROOT);
        if (body.length == 0) return req;
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        } else if (lower.startsWith("multipart/")) {
            parseMultipart(body, boundary(req.contentType), req);
        } else if (lower.contains("json") || body[0] == '{' || body[0] == '[') {
            try {
                req.json = JSON.fromJson(new String(body, StandardCharsets.UTF_8));
            } catch (Exception e) {
                throw new IllegalArgumentException("JSON");
            }
        }
        return req;
    }

    private static void parseForm(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static String boundary(String contentType) {
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                String b = p.substring(9);
                return b.startsWith("\"") && b.endsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        throw new IllegalArgumentException("multipart without boundary");
    }

    /** RFC 7578 multipart/form-data: parts with a filename (or an image/video/audio type) are files, the rest UTF-8 text. */
    private static void parseMultipart(byte[] body, String boundary, Req req) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        if (pos < 0) throw new IllegalArgumentException("multipart boundary not found");
        pos += delim.length;
        while (pos + 1 < body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
            int headersStart = pos + 2;                                   // skip CRLF after the delimiter
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd < 0) throw new IllegalArgumentException("multipart part without headers");
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            int contentStart = headersEnd + 4;
            int contentEnd = indexOf(body, next, contentStart);
            if (contentEnd < 0) throw new IllegalArgumentException("multipart part not terminated");
            byte[] content = Arrays.copyOfRange(body, contentStart, contentEnd);
            String name = null, filename = null, type = null;
            for (String line : headers.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String h = line.substring(0, colon).trim().toLowerCase(Locale.ROOT), v = line.substring(colon + 1).trim();
                if (h.equals("content-type")) type = v;
                if (h.equals("content-disposition")) { name = dispositionParam(v, "name"); filename = dispositionParam(v, "filename"); }
            }
            if (name != null) {
                String t = type == null ? "" : type.toLowerCase(Locale.ROOT);
                boolean isFile = filename != null || t.startsWith("image/") || t.startsWith("video/") || t.startsWith("audio/");
                if (isFile) req.files.computeIfAbsent(name, k -> new ArrayList<>()).add(new Part(name, filename, type, content));
                else req.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = contentEnd + next.length;
        }
    }

    private static String dispositionParam(String header, String param) {
        for (String p : header.split(";")) {
            p = p.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(param)) {
                String v = p.substring(eq + 1).trim();
                return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
