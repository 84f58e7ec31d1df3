package apistub;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the app's servers. The JVM's http.proxyHost/http.proxyPort point at it, so it gets
 * proxy-style requests (absolute URI, Host = the fixed host) and answers them itself:
 * api.shop.example (the API, see Shop), the update files on www.appserver.example and
 * www.appvendor.example, and the APK on www.appstore.example. Anything else is 404.
 */
public final class ApiStubServer {
    private static final String SEED = "stubs/server/seed.json";
    private static ApiStubServer instance;

    private final HttpServer http;
    private final Shop shop = new Shop();

    private ApiStubServer() throws IOException {
        shop.load(Paths.get(SEED));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "api-stub");
            t.setDaemon(true);
            return t;
        }));
        // The dispatcher thread takes the daemon flag of the thread that starts it, so it
        // never keeps the JVM alive.
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Starts the server once (later calls return the same one) and points the JVM's HTTP proxy at it. */
    public static synchronized ApiStubServer start() {
        if (instance == null) {
            try {
                instance = new ApiStubServer();
            } catch (IOException e) {
                throw new IllegalStateException("api stub server failed to start", e);
            }
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(instance.port()));
        return instance;
    }

    /** Reloads the seed (and drops all tokens), so a test starts from it. */
    public void reset() {
        shop.load(Paths.get(SEED));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost();
            if (host == null) host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            String path = uri.getPath() == null ? "" : uri.getPath();
            Map<String, String> params = new LinkedHashMap<>();
            form(uri.getRawQuery(), params);
            form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);

            if ("api.shop.example".equalsIgnoreCase(host)) {
                String json = shop.call(path, params);
                if (json != null) send(ex, 200, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
                else send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (("www.appserver.example".equalsIgnoreCase(host) || "www.appvendor.example".equalsIgnoreCase(host))
                    && path.equals("/down/m/app.txt")) {
                JSONObject u = shop.update(), info = new JSONObject(true);
                info.put("version", u.getIntValue("version"));
                info.put("name", u.getString("name"));
                send(ex, 200, "text/plain;charset=utf-8", info.toJSONString().getBytes(StandardCharsets.UTF_8));
            } else if ("www.appstore.example".equalsIgnoreCase(host) && path.equals("/down/m/App.apk")) {
                send(ex, 200, "application/vnd.android.package-archive", apk());
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Adds the pairs of a query string or an x-www-form-urlencoded body. */
    private static void form(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException bad) {
                into.put(k, v);
            }
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A small zip standing in for the update package (there is no real APK to serve). */
    private byte[] apk() throws IOException {
        JSONObject u = shop.update();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write("Manifest-Version: 1.0\r\nCreated-By: apistub\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("assets/update.txt"));
            zip.write(("com.norlanex.qiangmi " + u.getString("name") + " versionCode " + u.getIntValue("version") + "\n")
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
