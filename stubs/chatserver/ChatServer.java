// Stand-in for the app's chat server (not reachable here): on a loopback port, answers POST /api/chat in the
// server's BaseResponse shape {code, msg, data}, with the request body it received as data, and counts the
// requests it received.
package chatserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

public class ChatServer {
    private final AtomicInteger requestCount = new AtomicInteger();
    private final HttpServer server;

    public ChatServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public int getRequestCount() {
        return requestCount.get();
    }

    private void handle(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream in = new ByteArrayOutputStream();
        try (InputStream stream = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                in.write(buffer, 0, n);
            }
        }
        String text = new String(in.toByteArray(), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        requestCount.incrementAndGet();

        JsonObject body = new JsonObject();
        int status = 200;
        if ("POST".equals(exchange.getRequestMethod()) && "/api/chat".equals(path)) {
            body.addProperty("code", 0);
            body.addProperty("msg", "ok");
            body.addProperty("data", text);
        } else {
            status = 404;
            body.addProperty("code", 404);
            body.addProperty("msg", "no such path");
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        ChatServer server = new ChatServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println("Chat server on " + server.getBaseUrl() + " (set -Dapp.base.url to this)");
    }
}
