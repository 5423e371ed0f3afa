// Stand-in for the public food-product server (not reachable here): answers GET /api/v0/product/{barcode}.json on a
// loopback port from a JSON data file (an array of product objects in that server's schema, each with its "code").
package productserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves product lookups from a JSON array that is read once when the server is built, keyed by
 * each entry's "code". It answers plain HTTP on the loopback address only, unlike the public
 * food-product server, which answers over the internet from its own live product database.
 */
public class ProductServer {
    private static final Pattern PRODUCT_PATH = Pattern.compile("/api/v0/product/([^/]+)\\.json");

    private final Map<String, JsonObject> products = new HashMap<>();
    private final AtomicInteger requestCount = new AtomicInteger();
    private final HttpServer server;

    public ProductServer(File dataFile, int port) throws IOException {
        String json = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            JsonObject product = element.getAsJsonObject();
            products.put(product.get("code").getAsString(), product);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public int getRequestCount() {
        return requestCount.get();
    }

    private void handle(HttpExchange exchange) throws IOException {
        requestCount.incrementAndGet();
        Matcher matcher = PRODUCT_PATH.matcher(exchange.getRequestURI().getPath());
        JsonObject body = new JsonObject();
        int httpStatus = 200;
        if (!"GET".equals(exchange.getRequestMethod()) || !matcher.matches()) {
            httpStatus = 404;
            body.addProperty("status", 0);
            body.addProperty("status_verbose", "no such path");
        } else {
            String code = matcher.group(1);
            JsonObject product = products.get(code);
            body.addProperty("code", code);
            body.addProperty("status", product == null ? 0 : 1);
            body.addProperty("status_verbose", product == null ? "product not found" : "product found");
            if (product != null) {
                body.add("product", product);
            }
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(httpStatus, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: ProductServer DATA_FILE [PORT]  (port 8080 if not given, 0 for any free port)");
            System.exit(2);
        }
        ProductServer server = new ProductServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        server.start();
        System.out.println("Product server on http://127.0.0.1:" + server.getPort() + "/ (" + server.products.size() + " products)");
    }
}
