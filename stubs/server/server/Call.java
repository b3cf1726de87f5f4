// Stand-in for the app's own server: one request, its parameters merged from the query string and
// the body (JSON object, JSON text inside a JSON string, form fields or multipart fields).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Call {

    /** An uploaded file of a multipart body. */
    static final class Part {
        final String filename;
        final byte[] bytes;

        Part(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    final String method;
    final String path;
    final JsonObject params = new JsonObject();
    final Map<String, Part> files = new HashMap<>();

    Call(HttpExchange exchange) throws IOException {
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath();
        addForm(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            addMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (text.startsWith("{") || text.startsWith("\"")) {
            JsonElement json = JsonParser.parseString(text);
            // a body sent again as JSON text inside a JSON string
            if (json.isJsonPrimitive()) {
                json = JsonParser.parseString(json.getAsString());
            }
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                params.add(e.getKey(), e.getValue());
            }
        } else if (!text.isEmpty()) {
            addForm(text);
        }
    }

    /** The parameter as text, or null when absent or null. */
    String str(String key) {
        JsonElement e = params.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    String str(String key, String def) {
        String s = str(key);
        return s == null || s.isEmpty() ? def : s;
    }

    /** The parameter, required: a missing one is a failure envelope. */
    String need(String key) {
        String s = str(key);
        if (s == null || s.isEmpty()) {
            throw new LejServer.ApiError("缺少参数" + key);
        }
        return s;
    }

    int num(String key, int def) {
        String s = str(key);
        try {
            return s == null || s.isEmpty() ? def : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * One page of the rows: the page number (from 1) is "offsize", "page" or "pageNum", as the
     * app's screens send it, and the size is "limit".
     */
    <T> List<T> page(List<T> rows, int defaultLimit) {
        int page = Math.max(1, num("offsize", num("page", num("pageNum", 1))));
        int limit = Math.max(1, num("limit", defaultLimit));
        long from = (long) (page - 1) * limit;
        if (from >= rows.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(rows.subList((int) from, (int) Math.min(rows.size(), from + limit)));
    }

    private void addForm(String form) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.addProperty(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private void addMultipart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String section : all.split("--" + boundary)) {
            int headEnd = section.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = section.substring(0, headEnd);
            String value = section.substring(headEnd + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            String name = attribute(head, "name");
            String filename = attribute(head, "filename");
            if (name == null) {
                continue;
            }
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            if (filename != null) {
                files.put(name, new Part(filename, bytes));
            } else {
                params.addProperty(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String name) {
        int i = head.indexOf(" " + name + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + name + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int start = i + name.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
