// Stand-in for the app's remote servers (wallpaper host, apps feed, search service and its image hosts)
// for the Robolectric tests and the README example; the JVM maps their names to 127.0.0.1 through
// -Djdk.net.hosts.file=stubs/hosts. Host H, path P is served from <root>/H/P (a directory by its file
// "index"); search.example/search filters <root>/search.example/catalogue ("id farm server secret tags"),
// and answers 404 without one.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Requests are served on a pool of eight threads until stop shuts both the server and the pool.
 * The Host header, lowercased and without any port, picks the top folder. A search returns a JSON
 * array of farm, server, id and secret for each catalogue line of at least five fields that has
 * any wanted tag, ignoring case. Each line appears at most once, and no tags gives an empty array.
 */
public class StubServer {

    private final Path root;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(8);

    public StubServer(Path root, int port) throws IOException {
        this.root = root.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new RequestHandler());
        server.setExecutor(executor);
        server.start();
    }

    public static StubServer start(Path root) throws IOException {
        return new StubServer(root, 80);
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    class RequestHandler implements HttpHandler {

        public void handle(HttpExchange exchange) throws IOException {
            try {
                String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host"))
                        .replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
                String path = exchange.getRequestURI().getPath();
                if (host.equals("search.example") && path.equals("/search")
                        && Files.exists(root.resolve(host).resolve("catalogue"))) {
                    send(exchange, 200, "application/json", search(exchange.getRequestURI().getRawQuery()));
                    return;
                }
                Path file = root;
                for (String segment : (host + "/" + path).split("/")) {
                    if (!segment.isEmpty()) {
                        file = file.resolve(segment);
                    }
                }
                if (Files.isDirectory(file)) {
                    file = file.resolve("index");
                }
                if (Files.isRegularFile(file)) {
                    send(exchange, 200, contentType(file), Files.readAllBytes(file));
                } else {
                    send(exchange, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
                }
            } finally {
                exchange.close();
            }
        }
    }

    private byte[] search(String query) throws IOException {
        List<String> wanted = new ArrayList<>();
        for (String param : query == null ? new String[0] : query.split("&")) {
            if (param.startsWith("tag=")) {
                for (String tag : URLDecoder.decode(param.substring(4), StandardCharsets.UTF_8).split(",")) {
                    wanted.add(tag.trim().toLowerCase(Locale.ROOT));
                }
            }
        }
        wanted.remove("");
        StringBuilder json = new StringBuilder("[");
        for (String line : Files.readAllLines(root.resolve("search.example").resolve("catalogue"))) {
            String[] photo = line.trim().split("\\s+");
            if (photo.length < 5) {
                continue;
            }
            for (String tag : photo[4].toLowerCase(Locale.ROOT).split(",")) {
                if (wanted.contains(tag.trim())) {
                    json.append(json.length() > 1 ? "," : "").append("{\"farm\":").append(photo[1])
                            .append(",\"server\":\"").append(photo[2]).append("\",\"id\":\"").append(photo[0])
                            .append("\",\"secret\":\"").append(photo[3]).append("\"}");
                    break;
                }
            }
        }
        return json.append("]").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String contentType(Path file) {
        String name = file.getFileName().toString().toLowerCase(Locale.ROOT).replaceFirst("~.*$", "");
        String extension = name.substring(name.lastIndexOf('.') + 1);
        if (extension.equals("jpg") || extension.equals("jpeg")) {
            return "image/jpeg";
        }
        if (extension.equals("png")) {
            return "image/png";
        }
        return extension.equals("json") ? "application/json" : "text/plain";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
