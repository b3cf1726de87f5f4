// Stand-in for the app's own server: its data, held in memory. data.json (on the class path, beside
// this package in stubs/server) seeds it: each top-level array is a table of rows, each top-level
// object a setting. Rows are JSON objects in the field names of the app's beans.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

final class Db {

    private final JsonObject root;
    private long nextId = 1000;

    private Db(JsonObject root) {
        this.root = root;
    }

    static Db load() throws IOException {
        InputStream in = Db.class.getResourceAsStream("/data.json");
        if (in == null) {
            throw new IOException("data.json is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Db(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    /** The rows of a table (live: changing a row changes the data); an unknown table is empty. */
    List<JsonObject> rows(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows(table)) {
            if (test.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    /** The first row whose field equals the value, or null. */
    JsonObject find(String table, String field, String value) {
        for (JsonObject row : rows(table)) {
            if (value != null && value.equals(str(row, field))) {
                return row;
            }
        }
        return null;
    }

    /** The row whose field holds the value; a request for one that isn't there is refused with the message. */
    JsonObject need(String table, String field, String value, String message) {
        JsonObject row = find(table, field, value);
        if (row == null) {
            throw new LejServer.ApiError(message);
        }
        return row;
    }

    JsonObject insert(String table, JsonObject row) {
        table(table).add(row);
        return row;
    }

    /** Removes the rows that pass the test; returns how many. */
    int delete(String table, Predicate<JsonObject> test) {
        JsonArray rows = table(table);
        int removed = 0;
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (test.test(rows.get(i).getAsJsonObject())) {
                rows.remove(i);
                removed++;
            }
        }
        return removed;
    }

    /** A setting (a top-level object), or an empty object. */
    JsonObject setting(String name) {
        JsonElement e = root.get(name);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            root.add(name, e);
        }
        return e.getAsJsonObject();
    }

    /** A new id: the prefix and a number not used before. */
    String newId(String prefix) {
        return prefix + (nextId++);
    }

    private JsonArray table(String name) {
        JsonElement e = root.get(name);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            root.add(name, e);
        }
        return e.getAsJsonArray();
    }

    static String str(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject row, String field, int def) {
        JsonElement e = row.get(field);
        return e == null || !e.isJsonPrimitive() ? def : (int) e.getAsDouble();
    }
}
