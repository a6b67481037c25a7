// Stand-in for the maker's cross-promotion ad service, which can't be had: a small HTTP server that
// serves the ads listed in ads.tsv beside it, their icons from icons/, and records the reports it
// receives. Run it with `java stubs/server/adservice/AdService.java` from the project's root; the
// app reaches it as adservice.example through the hosts file stubs/hosts.
package adservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdService {
    static final String BASE = "/prank_adservice/";
    static final int TOP_ADS = 12;

    /** Each report that updatedownloadcount.php received, as its form fields. */
    public static final List<Map<String, String>> reports = Collections.synchronizedList(new ArrayList<>());

    private static HttpServer server;

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? args[0] : "stubs/server/adservice");
        System.out.println("ad service listening on 127.0.0.1:80");
    }

    /** Starts the server on 127.0.0.1 port 80 unless it runs already; dataDir holds ads.tsv and icons/. */
    public static synchronized void start(String dataDir) throws IOException {
        if (server != null) {
            return;
        }
        Path data = Paths.get(dataDir);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext(BASE + "get12adsnew.php", exchange -> answerAds(exchange, data, TOP_ADS));
        server.createContext(BASE + "getalladsnew.php", exchange -> answerAds(exchange, data, Integer.MAX_VALUE));
        server.createContext(BASE + "updatedownloadcount.php", exchange -> {
            reports.add(readForm(exchange));
            send(exchange, 200, "application/json", "{\"success\":1}".getBytes(StandardCharsets.UTF_8));
        });
        server.createContext(BASE + "icons/", exchange -> {
            Path icon = data.resolve("icons").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName());
            if (Files.isRegularFile(icon)) {
                send(exchange, 200, "image/png", Files.readAllBytes(icon));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        });
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    // The listed ads but the asking app's own, at most limit of them.
    private static void answerAds(HttpExchange exchange, Path data, int limit) throws IOException {
        String asking = readForm(exchange).get("packagename");
        StringBuilder json = new StringBuilder("{\"success\":1,\"data\":[");
        int count = 0;
        for (String line : Files.readAllLines(data.resolve("ads.tsv"), StandardCharsets.UTF_8)) {
            String[] ad = line.split("\t");
            if (line.startsWith("#") || ad.length < 4 || ad[2].equals(asking) || count == limit) {
                continue;
            }
            json.append(count++ > 0 ? "," : "")
                    .append("{\"app_name\":").append(quote(ad[0]))
                    .append(",\"app_desc\":").append(quote(ad[1]))
                    .append(",\"package_name\":").append(quote(ad[2]))
                    .append(",\"app_icon\":").append(quote(ad[3])).append('}');
        }
        json.append("]}");
        send(exchange, 200, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
