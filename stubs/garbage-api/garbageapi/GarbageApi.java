/*
 * Stand-in for the garbage-classification web API that HomeFragment calls through GarbageServiec,
 * which can't be reached from here. It answers POST /thirdparty/laji with the entries of
 * stubs/garbage-api/items.tsv (name, type, tip) whose name contains the form field name, and with
 * a code other than 200 when none does or no name is sent. Run from the project's folder:
 *   java stubs/garbage-api/garbageapi/GarbageApi.java PORT
 */
package garbageapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static java.nio.charset.StandardCharsets.UTF_8;

public class GarbageApi implements HttpHandler {
    private final List<String[]> items = new ArrayList<>();
    private final HttpServer server;
    /** The names sent to the API, in order. */
    public final List<String> received = new CopyOnWriteArrayList<>();

    /** Starts serving on the loopback address; port 0 takes a free one. */
    public GarbageApi(int port) throws IOException {
        for (String line : Files.readAllLines(Paths.get("stubs/garbage-api/items.tsv"), UTF_8)) {
            if (!line.isEmpty()) {
                items.add(line.split("\t"));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/thirdparty/laji", this);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            exchange.sendResponseHeaders(405, -1);
            exchange.close();
            return;
        }
        String name = "";
        for (String field : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
            if (field.startsWith("name=")) {
                name = URLDecoder.decode(field.substring(5), UTF_8);
                received.add(name);
            }
        }
        StringBuilder found = new StringBuilder();
        for (String[] item : items) {
            if (!name.isEmpty() && item[0].contains(name)) {
                found.append(found.length() == 0 ? "" : ",").append("{\"name\":").append(quote(item[0]))
                        .append(",\"type\":").append(item[1]).append(",\"tip\":").append(quote(item[2])).append('}');
            }
        }
        String json = found.length() == 0 ? "{\"code\":250,\"msg\":\"not found\"}"
                : "{\"code\":200,\"msg\":\"success\",\"newslist\":[" + found + "]}";
        byte[] body = json.getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    public static void main(String[] args) throws IOException {
        new GarbageApi(Integer.parseInt(args[0]));
        System.out.println("garbage API stand-in on 127.0.0.1:" + args[0]);
    }
}
