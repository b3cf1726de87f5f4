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
            Db db = new Db(JsonParser.parseReader(reader).getAsJsonObject());
            db.fillBanks();
            return db;
        }
    }

    /** Plain questions by type (judgement, single and multiple choice): text, options A to D, answer. */
    private static final String[][] PLAIN = {
            {"驾驶机动车应当遵守交通信号。", "正确", "错误", "", "", "A"},
            {"驾驶机动车应当按什么通行？", "交通信号", "个人习惯", "他人建议", "随意行驶", "A"},
            {"驾驶机动车时下列哪些做法正确？", "遵守交通信号", "礼让行人", "酒后驾驶", "疲劳驾驶", "AB"}};

    /**
     * Part of the seed: fills each bank up to what its exam rule asks of each question type with
     * plain questions, so that a paper holds distinct ones. Their ids go on from 100 in the bank's
     * own series (10100 small cars' subject 1, 40100 its subject 4, 20100 and 50100 motorcycles'),
     * they are in no chapter and worth the rule's 100 points shared out.
     */
    private void fillBanks() {
        for (JsonObject rule : rows("examRules")) {
            String rankType = str(rule, "rank_type");
            String subject = str(rule, "subject");
            int id = ("1".equals(subject) ? 10100 : 40100) + ("4".equals(rankType) ? 10000 : 0);
            int score = 100 / (num(rule, "judge", 0) + num(rule, "single", 0) + num(rule, "multi", 0));
            for (int t = 0; t < ExamApi.PARTS.length; t++) {
                String type = ExamApi.PARTS[t][0];
                String[] text = PLAIN[t];
                int have = where("questions", q -> rankType.equals(str(q, "rank_type")) && subject.equals(str(q, "subject"))
                        && type.equals(str(q, "type"))).size();
                for (int n = have; n < num(rule, ExamApi.PARTS[t][1], 0); n++, id++) {
                    JsonObject q = new JsonObject();
                    q.addProperty("exerciseid", String.valueOf(id));
                    q.addProperty("topicId", String.valueOf(id));
                    q.addProperty("rank_type", Integer.parseInt(rankType));
                    q.addProperty("subject", Integer.parseInt(subject));
                    q.addProperty("chapterid", "");
                    q.addProperty("type", type);
                    q.addProperty("content", "练习题" + id + "：" + text[0]);
                    q.addProperty("picture_path", "");
                    for (int o = 0; o < 4; o++) {
                        q.addProperty("select_" + (char) ('a' + o), text[1 + o]);
                    }
                    q.addProperty("answer", text[5]);
                    q.addProperty("answer_explain", "答案为" + text[5] + "。");
                    q.addProperty("pointName", "综合练习");
                    q.addProperty("difficulty", "1");
                    q.addProperty("score", String.valueOf(score));
                    q.add("tags", new JsonArray());
                    q.add("skills", new JsonArray());
                    q.addProperty("vip", false);
                    insert("questions", q);
                }
            }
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
