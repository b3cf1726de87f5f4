// Stand-in for the app's own server: videos. Live sessions; the exam-room video products (one per
// exam site, its videos being posts) with the caller's purchase and their orders; points and a draw
// chance for watching; the theory class hours (courses by subject, a player token, a play signature
// and the watch time reported); the clip that the seeded videos play.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class VideoApi {

    /** The points business of watching a video. */
    private static final String WATCH_POINTS = "BP00006";
    /** The subjects of the theory class hours, by the names the class-hour screens read. */
    private static final String[][] CLASS_SUBJECTS = {{"1", "科目一"}, {"4", "科目四"}};

    private VideoApi() {
    }

    static void register(LejServer s) {
        s.route("GET", "/getLiveList", c -> lives(s));
        s.route("GET", "/getAllSite", c -> sites(s, c.str("productType", "7")));
        s.route("POST", "/getProductVideo", c -> productVideo(s, c));
        s.route("GET", "/getRecentUser", c -> recentBuyer(s, c.need("productId")));
        s.route("POST", "/paySiteVideo", c -> ExamApi.payParams(s, c));
        s.route("POST", "/addUserPoint", c -> watchPoints(s, c));
        s.route("POST", "/doTaskByWatchVideo", c -> drawChance(s, c.need("openid")));
        s.route("POST", "/getCourseList", c -> courses(s, c.need("openid")));
        s.route("POST", "/getClassHours", c -> classHours(s, c.need("openid")));
        s.route("POST", "/getToken", c -> token(s, c.need("openid")));
        s.route("POST", "/getClassHoursVideo", c -> playSign(s, c));
        s.route("POST", "/postDuration", c -> duration(s, c));
        // the clip every seeded video plays (its "v" names the video), an MP4 beside data.json
        s.route("GET", "/video/clip.mp4", c -> {
            try (InputStream in = VideoApi.class.getResourceAsStream("/clip.mp4")) {
                return in.readAllBytes();
            }
        });
    }

    private static List<JsonObject> lives(LejServer s) {
        List<JsonObject> out = s.db.rows("lives");
        out.sort(Comparator.comparing((JsonObject l) -> String.valueOf(Db.str(l, "startTimeStr"))).reversed());
        return out;
    }

    /** The exam sites that have video products of the type, by subject. */
    private static List<String> sites(LejServer s, String productType) {
        List<JsonObject> products = s.db.where("siteVideos", p -> productType.equals(Db.str(p, "productType")));
        products.sort(Comparator.comparing((JsonObject p) -> String.valueOf(Db.str(p, "subject"))));
        Set<String> names = new LinkedHashSet<>();
        for (JsonObject p : products) {
            names.add(Db.str(p, "siteName"));
        }
        return new ArrayList<>(names);
    }

    /** True when the caller has a paid order of the product. */
    private static boolean bought(LejServer s, String openid, String productId) {
        return !s.db.where("payOrders", o -> String.valueOf(openid).equals(Db.str(o, "openid"))
                && "1".equals(Db.str(o, "status")) && productId.equals(productOf(o))).isEmpty();
    }

    private static String productOf(JsonObject order) {
        JsonElement p = order.get("product");
        return p != null && p.isJsonObject() ? Db.str(p.getAsJsonObject(), "productId") : null;
    }

    /** The video product of a site (of the type and status sent), with whether the caller bought it. */
    private static JsonObject productVideo(LejServer s, Call c) {
        String siteName = c.need("siteName");
        String type = c.str("productType", "7");
        String status = c.str("status", "1");
        for (JsonObject p : s.db.rows("siteVideos")) {
            if (siteName.equals(Db.str(p, "siteName")) && type.equals(Db.str(p, "productType"))
                    && status.equals(Db.str(p, "status"))) {
                JsonObject o = p.deepCopy();
                o.addProperty("isBuy", bought(s, c.str("openid"), Db.str(p, "productId")) ? "1" : "0");
                return o;
            }
        }
        throw new LejServer.ApiError("该考场暂无视频");
    }

    /** The last buyer of the product ({"name": ...}), or nothing when no one bought it yet. */
    private static JsonObject recentBuyer(LejServer s, String productId) {
        JsonObject last = null;
        for (JsonObject o : s.db.where("payOrders", o -> "1".equals(Db.str(o, "status")) && productId.equals(productOf(o)))) {
            if (last == null || String.valueOf(Db.str(o, "createTime")).compareTo(String.valueOf(Db.str(last, "createTime"))) > 0) {
                last = o;
            }
        }
        JsonObject out = new JsonObject();
        if (last != null) {
            JsonObject user = s.db.find("users", "openId", Db.str(last, "openid"));
            JsonObject stu = s.db.find("students", "openid", Db.str(last, "openid"));
            out.addProperty("name", user != null ? Db.str(user, "userName") : stu != null ? Db.str(stu, "name") : "学员");
        }
        return out;
    }

    /** Points for watching a video (businessItemId) for a while: once a day. */
    private static int watchPoints(LejServer s, Call c) {
        String item = c.need("businessItemId");
        if (s.db.find("posts", "postId", item) == null) {
            throw new LejServer.ApiError("视频不存在");
        }
        return SignUpApi.addPoint(s, c.need("openid"), WATCH_POINTS);
    }

    /** A draw chance of the campaign for watching a video, once a day; the reply is the day's chances. */
    private static String drawChance(LejServer s, String openid) {
        String today = StartApi.now().substring(0, 10);
        List<JsonObject> mine = s.db.where("drawChances", d -> openid.equals(Db.str(d, "openid"))
                && "watchVideo".equals(Db.str(d, "source")) && String.valueOf(Db.str(d, "time")).startsWith(today));
        if (mine.isEmpty()) {
            JsonObject d = new JsonObject();
            d.addProperty("openid", openid);
            d.addProperty("source", "watchVideo");
            d.addProperty("time", StartApi.now());
            s.db.insert("drawChances", d);
        }
        return "1";
    }

    // ---- theory class hours ----

    private static List<JsonObject> records(LejServer s, String openid) {
        return s.db.where("classRecords", r -> openid.equals(Db.str(r, "openid")));
    }

    private static boolean finished(List<JsonObject> records, String fileId) {
        for (JsonObject r : records) {
            if (fileId.equals(Db.str(r, "fileid")) && "1".equals(Db.str(r, "finishFlag"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The courses of subjects 1 and 4 as chapters of sections, each course marked finished ("1"),
     * open ("0": the first unfinished one of its subject) or locked (""); a subject's period is the
     * minutes of its finished courses.
     */
    private static List<JsonObject> courses(LejServer s, String openid) {
        List<JsonObject> records = records(s, openid);
        List<JsonObject> out = new ArrayList<>();
        for (String[] subject : CLASS_SUBJECTS) {
            List<JsonObject> rows = s.db.where("courses", x -> subject[0].equals(Db.str(x, "subject")));
            rows.sort(Comparator.comparingInt(x -> Db.num(x, "course_id", 0)));
            Map<String, Map<String, JsonArray>> chapters = new LinkedHashMap<>();
            boolean open = true;
            int seconds = 0;
            for (JsonObject x : rows) {
                JsonObject course = new JsonObject();
                for (String f : new String[]{"course_id", "course_name", "duration", "file_id", "period"}) {
                    course.add(f, x.get(f));
                }
                String fileId = Db.str(x, "file_id");
                String finish = "";
                if (finished(records, fileId)) {
                    finish = "1";
                    seconds += Db.num(x, "period", 0);
                } else if (open) {
                    finish = "0";
                    open = false;
                }
                course.addProperty("finish", finish);
                chapters.computeIfAbsent(Db.str(x, "chapter"), k -> new LinkedHashMap<>())
                        .computeIfAbsent(Db.str(x, "section"), k -> new JsonArray()).add(course);
            }
            JsonArray courseList = new JsonArray();
            for (Map.Entry<String, Map<String, JsonArray>> chapter : chapters.entrySet()) {
                JsonArray sections = new JsonArray();
                for (Map.Entry<String, JsonArray> section : chapter.getValue().entrySet()) {
                    JsonObject sec = new JsonObject();
                    sec.addProperty("course_name", section.getKey());
                    sec.add("children", section.getValue());
                    sections.add(sec);
                }
                JsonObject ch = new JsonObject();
                ch.addProperty("name", chapter.getKey());
                ch.add("children", sections);
                courseList.add(ch);
            }
            JsonObject o = new JsonObject();
            o.addProperty("subject_name", subject[1]);
            o.addProperty("period", seconds / 60);
            o.add("course_list", courseList);
            out.add(o);
        }
        return out;
    }

    /** The minutes of study the caller reported. */
    private static JsonObject classHours(LejServer s, String openid) {
        int seconds = 0;
        for (JsonObject r : records(s, openid)) {
            seconds += Db.num(r, "duration", 0);
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalTimeNum", seconds / 60);
        return o;
    }

    /** A player token for the caller, kept until it is replaced by the next one. */
    private static JsonObject token(LejServer s, String openid) {
        if (s.db.find("users", "openId", openid) == null) {
            throw new LejServer.ApiError("用户不存在");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        s.db.delete("classTokens", t -> openid.equals(Db.str(t, "openid")));
        JsonObject t = new JsonObject();
        t.addProperty("openid", openid);
        t.addProperty("usertoken", token);
        s.db.insert("classTokens", t);
        JsonObject o = new JsonObject();
        o.addProperty("usertoken", token);
        return o;
    }

    /** The caller (openid) of a token issued by getToken; an unknown token is refused. */
    private static String tokenOwner(LejServer s, String token) {
        JsonObject t = s.db.need("classTokens", "usertoken", token, "登录已失效，请重新进入");
        return Db.str(t, "openid");
    }

    private static JsonObject course(LejServer s, String fileId) {
        return s.db.need("courses", "file_id", fileId, "课程不存在");
    }

    /** A play signature for one course's video: the file, the caller and an expiry two hours on. */
    private static JsonObject playSign(LejServer s, Call c) {
        String owner = tokenOwner(s, c.need("usertoken"));
        JsonObject course = course(s, c.need("fileid"));
        long expires = System.currentTimeMillis() / 1000 + 2 * 3600;
        String claims = "{\"fileId\":\"" + Db.str(course, "file_id") + "\",\"openid\":\"" + owner + "\",\"exp\":" + expires + "}";
        JsonObject o = new JsonObject();
        o.addProperty("filesize", Db.num(course, "filesize", 0));
        o.addProperty("psign", Base64.getUrlEncoder().withoutPadding().encodeToString(claims.getBytes(StandardCharsets.UTF_8)));
        return o;
    }

    /** Keeps the study time of one watched course; with finishFlag 1 the course is finished. */
    private static Object duration(LejServer s, Call c) {
        String owner = tokenOwner(s, c.need("usertoken"));
        if (!owner.equals(c.need("openid"))) {
            throw new LejServer.ApiError("登录已失效，请重新进入");
        }
        JsonObject course = course(s, c.need("fileid"));
        JsonObject r = new JsonObject();
        r.addProperty("openid", owner);
        r.addProperty("fileid", Db.str(course, "file_id"));
        r.addProperty("subject", c.str("subject", Db.str(course, "subject")));
        r.addProperty("starttime", c.str("starttime", ""));
        r.addProperty("endtime", c.str("endtime", ""));
        r.addProperty("duration", Math.min(c.num("duration", 0), Db.num(course, "period", 0)));
        r.addProperty("finishFlag", c.str("finishFlag", "0"));
        r.addProperty("time", StartApi.now());
        s.db.insert("classRecords", r);
        return null;
    }
}
