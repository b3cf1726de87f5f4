// Stand-in for the app's own server: an HTTP server on this machine's loopback that answers the
// app's backend calls (LejServices, MainService, UserService, VersionService) over in-memory data
// seeded from data.json. It routes by method and path alone, whatever host the request names.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public final class LejServer {

    /** Envelope codes: BaseResponse and SlcEntity take 0 as success and any other code as failure. */
    static final int OK = 0;
    static final int FAIL = 500;

    /** An endpoint: returns the envelope's data, or throws ApiError for a failure envelope. */
    interface Handler {
        Object handle(Call call) throws IOException;
    }

    /** A failure the endpoint reports in the envelope (code and message). */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(String msg) {
            this(FAIL, msg);
        }

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final Db db;
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    /** Codes sent: phone -> [code, time sent, used ("1") or not ("0")]. */
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private LejServer(int port) throws IOException {
        db = Db.load();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // No executor: requests are served one at a time, so the data needs no locking.
        http.createContext("/", this::serve);
        StartApi.register(this);
        HomeApi.register(this);
        PagesApi.register(this);
        SignUpApi.register(this);
        PracticeApi.register(this);
        QuestionApi.register(this);
        ExamApi.register(this);
        BookingApi.register(this);
        SchoolApi.register(this);
        CommunityApi.register(this);
        MineApi.register(this);
        VideoApi.register(this);
        OrderApi.register(this);
        IntegralApi.register(this);
        ReportApi.register(this);
    }

    public static LejServer start(int port) {
        try {
            LejServer server = new LejServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("server can't start on port " + port, e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code "sent" to the phone number, or null. */
    public synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    /** The rows of a table as JSON text, for a test to read what a job left on the server. */
    public synchronized String rows(String table) {
        return GSON.toJson(db.rows(table));
    }

    /** Usage: LejServer [port]; 0 or none takes a free port. */
    public static void main(String[] args) {
        LejServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("LejServer listening on " + server.baseUrl());
    }

    /**
     * Adds an endpoint. Paths are kept as the services write them, leading slash or not; a second
     * endpoint on the same method and path is a clash and stops the start.
     */
    void route(String method, String path, Handler handler) {
        String key = method + " " + normalize(path);
        if (routes.put(key, handler) != null) {
            throw new IllegalStateException("two endpoints on " + key);
        }
    }

    /** Issues a 6-digit code for the phone, keeps it and prints it as the SMS. */
    synchronized String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis()), "0"});
        lastSms.put(phone, code);
        System.out.println("[sms] " + phone + " " + code);
        return code;
    }

    /** True once for the code last sent to the phone, within five minutes of sending. */
    synchronized boolean useSmsCode(String phone, String code) {
        String[] sent = smsCodes.get(phone);
        if (sent == null || code == null || !sent[0].equals(code.trim()) || "1".equals(sent[2])
                || System.currentTimeMillis() - Long.parseLong(sent[1]) > 5 * 60 * 1000L) {
            return false;
        }
        sent[2] = "1";
        return true;
    }

    private static String normalize(String path) {
        String p = ("/" + path).replaceAll("/{2,}", "/");
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject envelope;
        try {
            Handler handler = routes.get(exchange.getRequestMethod() + " " + normalize(exchange.getRequestURI().getPath()));
            if (handler == null) {
                status = 404;
                envelope = envelope(404, "接口不存在", null);
            } else {
                Object data = handler.handle(new Call(exchange));
                if (data instanceof byte[]) {
                    // a file, sent as it is (a picture or a video)
                    exchange.getResponseHeaders().set("Content-Type", exchange.getRequestURI().getPath().endsWith(".mp4") ? "video/mp4" : "image/png");
                    exchange.sendResponseHeaders(200, ((byte[]) data).length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write((byte[]) data);
                    }
                    return;
                }
                envelope = envelope(OK, "成功", data);
            }
        } catch (ApiError e) {
            envelope = envelope(e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            status = 500;
            envelope = envelope(FAIL, "服务器错误: " + e, null);
        }
        byte[] bytes = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The envelope that BaseResponse (code, msg, data) and SlcEntity (and status) read. */
    static JsonObject envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("status", code);
        o.addProperty("msg", msg);
        o.add("data", GSON.toJsonTree(data));
        return o;
    }
}
