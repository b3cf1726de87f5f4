// Stand-in for the app's own server: the reads the four home tabs make first (sign-up: activities,
// ads, schools, sign-up state and count, notices, announcements; driving exam: ads, VIP check;
// community: topics and posts; mine: balance, points, login days, exam progress, scores, prizes,
// coupons), for the MVP LejServices and the slc MainService alike.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

final class HomeApi {

    private HomeApi() {
    }

    static void register(LejServer s) {
        s.route("POST", "/activity/listActivityInfos", c -> activities(s, c));
        s.route("GET", "/queryCertainActivity", c -> s.db.setting("certainActivity"));
        // LejServices.getHomeAds, MainService.getHomeTopAds
        s.route("GET", "/jxop/api/listAllAdverEffect", c -> banners(s, c.str("parentCode")));
        s.route("POST", "/querySchoolList2", c -> schools(s, c));
        s.route("POST", "/QuerySignUpInfoNew", c -> signUpInfo(s, c.str("openid")));
        s.route("POST", "/findSignUpedCount", c -> signUpCount(s));
        s.route("POST", "/operation/listSchoolSignup", c -> signUpNotices(s));
        s.route("POST", "/operation/listSchoolAnnouncementInfoByPage", c -> announcements(s, c));
        s.route("POST", "/quPractice/getNoCommentOrderIdLatest", c -> orderIdLatest(s, c.str("openid")));
        // VIP and purchase checks answer "not bought"
        s.route("POST", "/queryIfVipExerciseUser", c -> false);
        s.route("POST", "/getTopicList", c -> topics(s, c));
        s.route("POST", "/listPostData", c -> posts(s, c));
        s.route("POST", "/QueryLoginDays", c -> loginDays(s, c.need("openid")));
        s.route("POST", "/income/queryAllBalance", c -> balance(s, c.need("openid")));
        s.route("POST", "/community/queryCreditBalance", c -> credit(s, c.need("openid")));
        s.route("POST", "/getNewStuSubjectAndExamCount", c -> student(s, c, "examProcess"));
        s.route("POST", "/queryStuAllSubjectScore", c -> student(s, c, "scores"));
        s.route("POST", "/lottery/winningRecord", c -> prizes(s, c));
        s.route("POST", "/queryUserCouponList", c -> coupons(s, c));
    }

    private static List<JsonObject> activities(LejServer s, Call c) {
        JsonElement ids = c.params.get("activityIdList");
        return s.db.where("activities", a -> ids == null || !ids.isJsonArray()
                || ids.getAsJsonArray().contains(a.get("activityId")));
    }

    private static List<JsonObject> banners(LejServer s, String parentCode) {
        List<JsonObject> out = s.db.where("banners", b -> parentCode == null || parentCode.equals(Db.str(b, "parentCode")));
        out.sort(Comparator.comparingInt(b -> Db.num(b, "sort", 0)));
        return out;
    }

    /** Schools of the city, with their distance from the caller when it sends its location. */
    private static List<JsonObject> schools(LejServer s, Call c) {
        String city = c.str("city");
        double lon = parse(c.str("longitude"));
        double lat = parse(c.str("latitude"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject school : s.db.where("schools", x -> city == null || city.equals(Db.str(x, "city")))) {
            JsonObject o = school.deepCopy();
            o.remove("classTypes");
            if (!Double.isNaN(lon) && !Double.isNaN(lat)) {
                double d = distanceKm(lat, lon, o.get("latitude").getAsDouble(), o.get("longitude").getAsDouble());
                o.addProperty("distance", Math.round(d * 10) / 10.0);
            }
            out.add(o);
        }
        switch (c.str("query_type", "default")) {
            case "distance":
                // schools without a distance (the caller sent no position) come last
                out.sort(Comparator.comparingDouble(o -> o.has("distance") ? o.get("distance").getAsDouble() : Double.MAX_VALUE));
                break;
            case "price":
                out.sort(Comparator.comparingDouble(o -> o.get("price").getAsDouble()));
                break;
            case "pass_rate":
                out.sort(Comparator.comparingDouble((JsonObject o) -> o.get("passRate").getAsDouble()).reversed());
                break;
            default:
                out.sort(Comparator.comparingDouble((JsonObject o) -> o.get("recommendValue").getAsDouble()).reversed());
                break;
        }
        return c.page(out, 15);
    }

    static double parse(String s) {
        try {
            return s == null || s.isEmpty() ? Double.NaN : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The caller's sign-up (student record), or signUp false. */
    private static JsonObject signUpInfo(LejServer s, String openid) {
        JsonObject stu = s.db.find("students", "openid", openid);
        JsonObject o = new JsonObject();
        o.addProperty("signUp", stu != null);
        if (stu != null) {
            for (String f : new String[]{"stuId", "schoolId", "schoolName", "signupId", "credentNo", "name"}) {
                o.add(f, stu.get(f));
            }
        }
        return o;
    }

    private static JsonObject signUpCount(LejServer s) {
        JsonObject o = new JsonObject();
        o.addProperty("signUpedCount", s.db.rows("students").size());
        return o;
    }

    /** The latest sign-ups, newest first: how long ago and the masked name. */
    private static List<JsonObject> signUpNotices(LejServer s) {
        List<JsonObject> students = s.db.rows("students");
        students.sort(Comparator.comparing((JsonObject o) -> String.valueOf(Db.str(o, "signUpTime"))).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject stu : students.subList(0, Math.min(10, students.size()))) {
            String name = String.valueOf(Db.str(stu, "name"));
            JsonObject o = new JsonObject();
            o.addProperty("stuNameFomate", name.charAt(0) + "**");
            o.addProperty("fomateTime", ago(Db.str(stu, "signUpTime")));
            out.add(o);
        }
        return out;
    }

    private static String ago(String time) {
        try {
            long ms = System.currentTimeMillis()
                    - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
            long minutes = Math.max(1, TimeUnit.MILLISECONDS.toMinutes(ms));
            if (minutes < 60) {
                return minutes + "分钟前";
            }
            return minutes < 24 * 60 ? minutes / 60 + "小时前" : minutes / (24 * 60) + "天前";
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    private static List<JsonObject> announcements(LejServer s, Call c) {
        String schoolId = c.str("schoolId");
        List<JsonObject> out = s.db.where("announcements", a -> schoolId == null || schoolId.equals(Db.str(a, "schoolId")));
        out.sort(Comparator.comparing((JsonObject o) -> String.valueOf(Db.str(o, "publishTime"))).reversed());
        return c.page(out, 10);
    }

    /**
     * The id of the caller's latest finished practice order not yet evaluated, as JSON text
     * {"data": id} (empty when none): the callers read "data" out of that text.
     */
    private static String orderIdLatest(LejServer s, String openid) {
        String id = "";
        String latest = "";
        for (JsonObject o : s.db.where("practiceOrders", o -> String.valueOf(openid).equals(Db.str(o, "openid"))
                && "0".equals(Db.str(o, "status")) && "N".equals(Db.str(o, "ifEvaluated")))) {
            if (String.valueOf(Db.str(o, "finishTime")).compareTo(latest) > 0) {
                latest = Db.str(o, "finishTime");
                id = Db.str(o, "orderId");
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("data", id);
        return o.toString();
    }

    /** Hot topics (topicSortType 1: most posts first) or topics whose name holds topicName. */
    private static List<JsonObject> topics(LejServer s, Call c) {
        String name = c.str("topicName", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : s.db.where("topics", t -> String.valueOf(Db.str(t, "topicName")).contains(name))) {
            JsonObject o = t.deepCopy();
            o.addProperty("postNum", s.db.where("posts", p -> Db.str(t, "topicId").equals(Db.str(p, "topicId"))).size());
            out.add(o);
        }
        if (c.num("topicSortType", 1) == 1) {
            out.sort(Comparator.comparingInt((JsonObject o) -> Db.num(o, "postNum", 0)).reversed());
        }
        return c.page(out, 8);
    }

    /**
     * The community's posts (users' posts and the secret posts, the two kinds its list shows), of a
     * topic when topicId or topicName is sent, newest first for sortType 3 and hottest first
     * otherwise, each with its like count and the caller's like id.
     */
    static List<JsonObject> posts(LejServer s, Call c) {
        String topicId = c.str("topicId");
        String topicName = c.str("topicName", "");
        return posts(s, c, p -> ("001".equals(Db.str(p, "parentCode")) || "PT003".equals(Db.str(p, "parentCode")))
                && (topicId == null || topicId.equals(Db.str(p, "topicId")))
                && (topicName.isEmpty() || topicName.equals(topicName(s, p))));
    }

    /** The posts that pass the test, sorted and paged as the caller asks (see posts). */
    static List<JsonObject> posts(LejServer s, Call c, Predicate<JsonObject> which) {
        String openid = c.str("openid");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.db.where("posts", which)) {
            out.add(post(s, p, openid));
        }
        if ("3".equals(c.str("sortType"))) {
            out.sort(Comparator.comparing((JsonObject o) -> String.valueOf(Db.str(o, "createTimeStr"))).reversed());
        } else {
            out.sort(Comparator.comparingInt((JsonObject o) -> Db.num(o, "likeNum", 0) + Db.num(o, "replyNum", 0)
                    + Db.num(o, "viewNum", 0)).reversed());
        }
        return c.page(out, 6);
    }

    /** A post with its like and reply counts, the caller's like id, its topic's name and its author. */
    static JsonObject post(LejServer s, JsonObject p, String openid) {
        JsonObject o = p.deepCopy();
        String postId = Db.str(p, "postId");
        List<JsonObject> likes = s.db.where("likes", l -> postId.equals(Db.str(l, "evaluateId")));
        o.addProperty("likeNum", likes.size());
        o.addProperty("replyNum", s.db.where("replies", r -> postId.equals(Db.str(r, "postId"))).size());
        String likeId = "";
        for (JsonObject l : likes) {
            if (openid != null && openid.equals(Db.str(l, "openid"))) {
                likeId = Db.str(l, "likeId");
            }
        }
        o.addProperty("likeId", likeId);
        o.addProperty("topicName", topicName(s, p));
        JsonObject author = s.db.find("users", "openId", Db.str(p, "openid"));
        o.addProperty("userName", author == null ? "" : Db.str(author, "userName"));
        o.addProperty("avatarUrl", author == null ? "" : Db.str(author, "avatarUrl"));
        // a video (and a site video's preview, otherDesc) held as a path on this server
        for (String field : new String[]{"videoUrl", "otherDesc"}) {
            if (String.valueOf(Db.str(p, field)).startsWith("video/")) {
                o.addProperty(field, s.baseUrl() + Db.str(p, field));
            }
        }
        return o;
    }

    private static String topicName(LejServer s, JsonObject post) {
        JsonObject topic = s.db.find("topics", "topicId", Db.str(post, "topicId"));
        return topic == null ? "" : Db.str(topic, "topicName");
    }

    static JsonObject user(LejServer s, String openid) {
        return s.db.need("users", "openId", openid, "用户不存在");
    }

    /** The day of the user's time with the app, counting the day of registration as the first. */
    private static JsonObject loginDays(LejServer s, String openid) {
        String first = String.valueOf(Db.str(user(s, openid), "firstRegstTime"));
        long days;
        try {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            days = TimeUnit.MILLISECONDS.toDays(day.parse(day.format(new Date())).getTime()
                    - day.parse(first.substring(0, 10)).getTime()) + 1;
        } catch (ParseException | StringIndexOutOfBoundsException e) {
            days = 1;
        }
        JsonObject o = new JsonObject();
        o.addProperty("loginDays", days);
        return o;
    }

    private static JsonObject balance(LejServer s, String openid) {
        JsonObject o = new JsonObject();
        o.addProperty("cashOutMoney", String.format(Locale.US, "%.2f", user(s, openid).get("balance").getAsDouble()));
        return o;
    }

    private static JsonObject credit(LejServer s, String openid) {
        JsonObject o = new JsonObject();
        o.addProperty("creditBalance", Db.num(user(s, openid), "pointNum", 0));
        return o;
    }

    /** A list kept on the student record (exam progress, scores); empty for no student. */
    private static JsonArray student(LejServer s, Call c, String field) {
        JsonObject stu = s.db.find("students", "stuId", c.str("stuId"));
        return stu == null || !stu.has(field) ? new JsonArray() : stu.getAsJsonArray(field);
    }

    private static List<JsonObject> prizes(LejServer s, Call c) {
        String openId = c.str("openId", "");
        String activityId = c.str("activityId", "");
        String giftType = c.str("giftType", "");
        return s.db.where("prizes", p -> openId.equals(Db.str(p, "openId"))
                && (activityId.isEmpty() || activityId.equals(Db.str(p, "activityId")))
                && (giftType.isEmpty() || giftType.equals(Db.str(p, "giftType"))));
    }

    private static List<JsonObject> coupons(LejServer s, Call c) {
        String holder = c.str("holderOpenid", "");
        String status = c.str("couponStatus", "");
        String info = c.str("couponInfoId", "");
        return s.db.where("coupons", x -> holder.equals(Db.str(x, "holderOpenid"))
                && (status.isEmpty() || status.equals(Db.str(x, "couponStatus")))
                && (info.isEmpty() || info.equals(Db.str(x, "couponInfoId"))));
    }
}
