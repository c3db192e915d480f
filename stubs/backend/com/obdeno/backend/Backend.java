// Stand-in for the app's backend (outside code that can't be had): a small HTTP server that
// answers every path the app calls, over data kept in memory and seeded from seed.json.
package com.obdeno.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Backend {

    /** One endpoint: answers a request with a JSON value, or with bytes for a picture. */
    public interface Api {
        Object handle(Request request);
    }

    /** A request's parameters (query and form body) and, for JSON posts, its body. */
    public static class Request {
        public final String path;
        public final Map<String, String> params = new HashMap<String, String>();
        public String body = "";

        Request(String path) {
            this.path = path;
        }

        public String get(String name) {
            return params.get(name);
        }

        public long getLong(String name) {
            String value = params.get(name);
            return value == null || value.length() == 0 ? 0 : Long.parseLong(value);
        }

        public int getInt(String name, int defaultValue) {
            String value = params.get(name);
            return value == null || value.length() == 0 ? defaultValue : Integer.parseInt(value);
        }

        public JSONObject json() {
            return JSON.parseObject(body);
        }
    }

    /** The data every endpoint works on, a fresh copy of seed.json per server. */
    public final JSONObject data;
    private final Map<String, Api> apis = new HashMap<String, Api>();
    private HttpServer server;
    private int open;
    private long lastAnswer;

    public Backend() {
        data = new JSONObject();
        reset();
    }

    /** Puts the data back as seed.json has it, and every path back to its own endpoint. */
    public synchronized void reset() {
        data.clear();
        data.putAll(JSON.parseObject(read(Backend.class.getResourceAsStream("seed.json"))));
        apis.clear();
        StartApi.register(this);
        AccountApi.register(this);
        ClubApi.register(this);
        OrderApi.register(this);
        TicketApi.register(this);
        CardApi.register(this);
        HealthApi.register(this);
    }

    public void on(String path, Api api) {
        apis.put(path, api);
    }

    /** The endpoint registered at path, or null. */
    public Api api(String path) {
        return apis.get(path);
    }

    /** Starts on 127.0.0.1 at the given port, or a free one for 0. */
    public Backend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            synchronized (this) {
                open++;
            }
            try {
                serve(exchange);
            } finally {
                synchronized (this) {
                    open--;
                    lastAnswer = System.currentTimeMillis();
                }
            }
        });
        server.start();
        return this;
    }

    /** Whether no request is open and none was answered in the last millis: no answer is on its way. */
    public synchronized boolean quietFor(long millis) {
        return open == 0 && System.currentTimeMillis() - lastAnswer >= millis;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base address the app's backend setting takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    // Answers in the shapes the app's resp classes read.
    public static JSONObject ok(Object data) {
        JSONObject answer = new JSONObject();
        answer.put("errorCode", "0");
        answer.put("errorMsg", "");
        answer.put("data", data);
        return answer;
    }

    public static JSONObject error(String code, String msg) {
        JSONObject answer = new JSONObject();
        answer.put("errorCode", code);
        answer.put("errorMsg", msg);
        return answer;
    }

    /** Page number page (from 1) of size items; past the end, none. */
    public static JSONArray page(List<?> items, int page, int size) {
        int from = Math.min(items.size(), Math.max(0, (page - 1) * size));
        return new JSONArray(new ArrayList<Object>(items.subList(from, Math.min(items.size(), from + size))));
    }

    public JSONArray list(String name) {
        return data.getJSONArray(name);
    }

    /** The first object of the named list whose field equals value (compared as text). */
    public JSONObject find(String name, String field, Object value) {
        for (Object item : list(name)) {
            JSONObject object = (JSONObject) item;
            if (String.valueOf(object.get(field)).equals(String.valueOf(value))) {
                return object;
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange.getRequestURI().getPath());
        parse(exchange.getRequestURI().getRawQuery(), request.params);
        request.body = read(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(request.body, request.params);
        }
        Api api = apis.get(request.path);
        for (Map.Entry<String, Api> entry : apis.entrySet()) {
            // A path ending in "/" answers for everything under it.
            if (api == null && entry.getKey().endsWith("/") && request.path.startsWith(entry.getKey())) {
                api = entry.getValue();
            }
        }
        byte[] bytes;
        int status = 200;
        String contentType = "application/json;charset=UTF-8";
        if (api == null) {
            status = 404;
            bytes = error("404", "no such path: " + request.path).toJSONString().getBytes(StandardCharsets.UTF_8);
        } else {
            Object answer;
            synchronized (this) {
                answer = api.handle(request);
            }
            if (answer instanceof byte[]) {
                bytes = (byte[]) answer;
                contentType = "image/png";
            } else {
                // Written out in full: data that several records share (a club's setting) is no "$ref".
                bytes = JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static void parse(String query, Map<String, String> params) {
        if (query == null || query.length() == 0) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static String read(InputStream in) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the stand-in alone: java ... com.obdeno.backend.Backend [port] */
    public static void main(String[] args) throws IOException {
        Backend backend = new Backend().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in at " + backend.url());
    }
}
