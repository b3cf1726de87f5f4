package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** What the server holds, for tests that check what a screen's job left there. */
public final class ServerData {

    private ServerData() {
    }

    /** The rows of the table whose field equals the value (live rows). */
    public static List<JsonObject> rows(LejServer server, String table, String field, String value) {
        return server.db.where(table, row -> value.equals(Db.str(row, field)));
    }

    public static JsonObject row(LejServer server, String table, String field, String value) {
        return server.db.find(table, field, value);
    }

    /** One of the data's settings (the latest app version, the red-packet rounds...), live. */
    public static JsonObject setting(LejServer server, String name) {
        return server.db.setting(name);
    }

    /** The day's one red-packet round: starting this minute (running now), or in half an hour (none runs now). */
    public static void redPackageRound(LejServer server, boolean now) {
        Calendar start = Calendar.getInstance();
        start.add(Calendar.MINUTE, now ? 0 : 30);
        JsonArray times = new JsonArray();
        times.add(new SimpleDateFormat("HH:mm", Locale.US).format(start.getTime()));
        server.db.setting("redPackageRounds").add("times", times);
    }
}
