// Stand-in for the app's own server: driving schools and coaches as the sign-up pages show them
// (a school's details and pictures, its coaches, its training grounds with their visits and visit
// bookings, its evaluations by stars with likes, and writing one), the coach list and a coach's
// introduction, and binding the caller's account to its student record at a school after an SMS
// check.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

final class SchoolApi {

    /** How long a checked SMS code may be used to bind, in ms. */
    private static final long CHECKED_CODE_TTL = 10 * 60 * 1000L;

    private SchoolApi() {
    }

    static void register(LejServer s) {
        s.route("POST", "/getSchoolDetail", c -> detail(s, school(s, c.need("school_id"))));
        s.route("POST", "/getSchoolPicture", c -> pictures(school(s, c.need("school_id"))));
        s.route("POST", "/getSchoolCoachList", c -> schoolCoaches(s, c));
        s.route("POST", "/getCoachList", c -> coaches(s, c));
        s.route("POST", "/getCoachIntro", c -> coachIntro(s, c.need("teacher_id")));
        s.route("POST", "/getSchoolBaseList", c -> grounds(s, c));
        s.route("POST", "/getStudentJoinVisitSiteInfo", c -> visitors(s, c));
        s.route("POST", "/addStudentJoinVisitSiteInfo", c -> visit(s, c));
        s.route("POST", "/appointVisitSite", c -> appointVisit(s, c));
        s.route("POST", "/getEvaluateState", c -> evaluateState(s, c.need("openid"), c.need("schoolId")));
        s.route("POST", "/queryCountOfSchoolLabel", c -> scoreCounts(s, c.need("schoolId")));
        s.route("POST", "/querySchoolEvaluateList", c -> evaluations(s, c));
        s.route("POST", "/CommitEvaluate", c -> commitEvaluate(s, c));
        // likes of evaluations of any kind (evaluateType: SE school, TE training)
        s.route("POST", "/insertLikeDataByType", c -> like(s, c));
        s.route("POST", "/deleteLikeDataByType", c -> unlike(s, c));
        s.route("POST", "/getBindSchool", c -> bindSchools(s, c));
        s.route("POST", "/queryVipUserCount", c -> s.db.where("users", u -> Db.num(u, "vip", 0) == 1).size());
        s.route("POST", "/getSendSms", c -> {
            StartApi.checkSmsValue(s, c.str("value"));
            return StartApi.sendSms(s, c.need("msisdn"));
        });
        s.route("POST", "/getCheckSms", c -> checkSms(s, c.need("msisdn"), c.need("sms_code")));
        s.route("POST", "/getCommitBindSchool", c -> bind(s, c));
    }

    static JsonObject school(LejServer s, String schoolId) {
        return s.db.need("schools", "schoolId", schoolId, "驾校不存在");
    }

    private static List<JsonObject> ofSchool(LejServer s, String table, String schoolId) {
        return s.db.where(table, x -> schoolId.equals(Db.str(x, "schoolId")));
    }

    /** SchoolIntroBean: the school's own text and figures, and how many grounds and coaches it has. */
    private static JsonObject detail(LejServer s, JsonObject school) {
        String schoolId = Db.str(school, "schoolId");
        JsonObject o = new JsonObject();
        for (String f : new String[]{"description", "established", "qualification", "schoolArea", "schoolCarNum",
                "onlineSignupFlag", "total"}) {
            o.add(f, school.get(f));
        }
        o.addProperty("schoolTrainGroundNum", ofSchool(s, "trainGrounds", schoolId).size());
        o.addProperty("schoolCoachNum", ofSchool(s, "coaches", schoolId).size());
        JsonArray honors = new JsonArray();
        for (JsonElement url : array(school, "honorPics")) {
            JsonObject h = new JsonObject();
            h.add("picture_path", url);
            honors.add(h);
        }
        o.add("honorPicList", honors);
        return o;
    }

    private static JsonObject pictures(JsonObject school) {
        JsonObject o = new JsonObject();
        o.add("picture_url", array(school, "pictures"));
        return o;
    }

    private static JsonArray array(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The caller's distance in km (one decimal) to a point, or 0 when the caller sent no position. */
    private static double distance(Call c, double lat, double lon) {
        double callerLon = HomeApi.parse(c.str("longitude"));
        double callerLat = HomeApi.parse(c.str("latitude"));
        if (Double.isNaN(callerLon) || Double.isNaN(callerLat)) {
            return 0;
        }
        return Math.round(HomeApi.distanceKm(callerLat, callerLon, lat, lon) * 10) / 10.0;
    }

    /** A school's coaches, longest in the job first, as SchoolCoachBean (coachInfo). */
    private static List<JsonObject> schoolCoaches(LejServer s, Call c) {
        JsonObject school = school(s, c.need("school_id"));
        List<JsonObject> coaches = ofSchool(s, "coaches", Db.str(school, "schoolId"));
        coaches.sort(Comparator.comparingInt((JsonObject t) -> Db.num(t, "training_year", 0)).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : c.page(coaches, 30)) {
            JsonObject info = new JsonObject();
            info.add("teacher_id", t.get("teacher_id"));
            info.add("name", t.get("name"));
            info.add("school_name", school.get("schoolName"));
            info.add("training_year", t.get("training_year"));
            JsonObject o = new JsonObject();
            o.add("coachInfo", info);
            out.add(o);
        }
        return out;
    }

    /**
     * Every coach as CoachBean, with the distance to the coach's school: best rated first
     * (queryType default), or nearest first (distance) when the caller sent its position.
     */
    private static List<JsonObject> coaches(LejServer s, Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : s.db.rows("coaches")) {
            JsonObject school = school(s, Db.str(t, "schoolId"));
            JsonObject o = new JsonObject();
            for (String f : new String[]{"teacher_id", "name", "picture", "training_year", "training_num", "price", "total"}) {
                o.add(f, t.get(f));
            }
            o.add("school_name", school.get("schoolName"));
            o.addProperty("distance", distance(c, school.get("latitude").getAsDouble(), school.get("longitude").getAsDouble()));
            out.add(o);
        }
        Comparator<JsonObject> best = Comparator.comparingDouble((JsonObject o) -> o.get("total").getAsDouble())
                .thenComparingInt(o -> Db.num(o, "training_num", 0)).reversed();
        boolean located = !Double.isNaN(HomeApi.parse(c.str("longitude"))) && !Double.isNaN(HomeApi.parse(c.str("latitude")));
        out.sort("distance".equals(c.str("queryType")) && located
                ? Comparator.comparingDouble((JsonObject o) -> o.get("distance").getAsDouble()).thenComparing(best)
                : best);
        return c.page(out, 60);
    }

    private static JsonObject coachIntro(LejServer s, String teacherId) {
        JsonObject t = s.db.need("coaches", "teacher_id", teacherId, "教练不存在");
        JsonObject o = new JsonObject();
        for (String f : new String[]{"concept", "features", "qualification", "remarks"}) {
            o.add(f, t.get(f));
        }
        return o;
    }

    /** A school's training grounds as TrainFieldBean (trainGroundInfo), nearest first. */
    private static List<JsonObject> grounds(LejServer s, Call c) {
        JsonObject school = school(s, c.need("school_id"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : ofSchool(s, "trainGrounds", Db.str(school, "schoolId"))) {
            JsonObject info = g.deepCopy();
            info.remove("schoolId");
            info.addProperty("distance", distance(c, g.get("latitude").getAsDouble(), g.get("longitude").getAsDouble()));
            JsonObject o = new JsonObject();
            o.add("trainGroundInfo", info);
            out.add(o);
        }
        out.sort(Comparator.comparingDouble(o -> o.getAsJsonObject("trainGroundInfo").get("distance").getAsDouble()));
        return c.page(out, 150);
    }

    private static JsonObject ground(LejServer s, String groundId) {
        return s.db.need("trainGrounds", "train_ground_id", groundId, "训练场不存在");
    }

    /** StuVisitSiteBean: how many have visited the ground (param) and the latest visitors' avatars. */
    private static JsonObject visitors(LejServer s, Call c) {
        String groundId = Db.str(ground(s, c.need("param")), "train_ground_id");
        List<JsonObject> visits = s.db.where("groundVisits", v -> groundId.equals(Db.str(v, "trainGroundId")));
        visits.sort(Comparator.comparing((JsonObject v) -> String.valueOf(Db.str(v, "visitTime"))).reversed());
        JsonArray result = new JsonArray();
        for (JsonObject v : c.page(visits, 6)) {
            JsonObject user = s.db.find("users", "openId", Db.str(v, "openid"));
            JsonObject o = new JsonObject();
            o.addProperty("avatarUrl", user == null ? "" : Db.str(user, "avatarUrl"));
            result.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("sum", visits.size());
        o.add("result", result);
        return o;
    }

    /** The caller's check-in at a ground: counted once per caller. */
    private static Object visit(LejServer s, Call c) {
        String groundId = Db.str(ground(s, c.need("trainGroundId")), "train_ground_id");
        String openid = c.need("openid");
        if (s.db.where("groundVisits", v -> groundId.equals(Db.str(v, "trainGroundId"))
                && openid.equals(Db.str(v, "openid"))).isEmpty()) {
            JsonObject v = new JsonObject();
            v.addProperty("trainGroundId", groundId);
            v.addProperty("openid", openid);
            v.addProperty("visitTime", StartApi.now());
            s.db.insert("groundVisits", v);
        }
        return null;
    }

    /** Books a visit of a ground for the school to call back; one open booking per caller and ground. */
    private static Object appointVisit(LejServer s, Call c) {
        JsonObject ground = ground(s, c.need("trainGroundId"));
        String schoolId = c.need("schoolId");
        if (!schoolId.equals(Db.str(ground, "schoolId"))) {
            throw new LejServer.ApiError("训练场不属于该驾校");
        }
        String groundId = Db.str(ground, "train_ground_id");
        String openid = c.need("openid");
        if (!s.db.where("visitAppointments", a -> groundId.equals(Db.str(a, "trainGroundId"))
                && openid.equals(Db.str(a, "openid")) && "0".equals(Db.str(a, "status"))).isEmpty()) {
            throw new LejServer.ApiError("您已预约过该训练场，请等待驾校联系");
        }
        JsonObject a = new JsonObject();
        a.addProperty("appointId", s.db.newId("VA"));
        a.addProperty("schoolId", schoolId);
        a.addProperty("trainGroundId", groundId);
        a.addProperty("openid", openid);
        a.addProperty("msisdn", c.str("msisdn", ""));
        a.addProperty("consumerHotline", c.str("consumerHotline", ""));
        a.addProperty("appointTime", StartApi.now());
        a.addProperty("status", "0");
        s.db.insert("visitAppointments", a);
        return null;
    }

    private static JsonObject findEvaluation(LejServer s, String openid, String schoolId) {
        List<JsonObject> mine = s.db.where("schoolEvaluates", e -> openid.equals(Db.str(e, "openid"))
                && schoolId.equals(Db.str(e, "schoolId")));
        return mine.isEmpty() ? null : mine.get(0);
    }

    /** EvaluateStateBean: whether the caller has evaluated the school already. */
    private static JsonObject evaluateState(LejServer s, String openid, String schoolId) {
        JsonObject o = new JsonObject();
        o.addProperty("schoolEvaluateStage", findEvaluation(s, openid, schoolId) != null);
        return o;
    }

    /** The count of a school's evaluations in all ("all") and per star ("5" to "1"). */
    private static List<JsonObject> scoreCounts(LejServer s, String schoolId) {
        List<JsonObject> evaluations = ofSchool(s, "schoolEvaluates", schoolId);
        List<JsonObject> out = new ArrayList<>();
        out.add(count("all", evaluations.size()));
        for (int star = 5; star >= 1; star--) {
            int score = star;
            out.add(count(String.valueOf(star), (int) evaluations.stream().filter(e -> Db.num(e, "score", 0) == score).count()));
        }
        return out;
    }

    private static JsonObject count(String label, int count) {
        JsonObject o = new JsonObject();
        o.addProperty("labelName", label);
        o.addProperty("count", count);
        return o;
    }

    /**
     * A school's evaluations, newest first, with the stars in score ("4,5", "3", "1,2"; none for
     * all), as SchoolEvaluateBean: the writer's name and avatar (hidden when anonymous), the
     * likes and whether the caller (openid) liked it.
     */
    private static List<JsonObject> evaluations(LejServer s, Call c) {
        String schoolId = c.need("schoolId");
        String openid = c.str("openid", "");
        List<String> stars = Arrays.asList(c.str("score", "").split(","));
        List<JsonObject> rows = s.db.where("schoolEvaluates", e -> schoolId.equals(Db.str(e, "schoolId"))
                && (c.str("score", "").isEmpty() || stars.contains(String.valueOf(Db.num(e, "score", 0)))));
        rows.sort(Comparator.comparing((JsonObject e) -> String.valueOf(Db.str(e, "evaluateTimeStr"))).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : c.page(rows, 10)) {
            JsonObject o = evaluation(s, e, openid);
            o.add("picturePath", array(e, "picturePath"));
            out.add(o);
        }
        return out;
    }

    /** An evaluation as the lists show it: its time, its writer (or anonymous) and its likes. */
    static JsonObject evaluation(LejServer s, JsonObject e, String openid) {
        JsonObject o = e.deepCopy();
        o.addProperty("evaluateTime", String.valueOf(Db.str(e, "evaluateTimeStr")).replaceAll("\\D", ""));
        boolean anonymous = "1".equals(Db.str(e, "isAnonymous"));
        JsonObject user = s.db.find("users", "openId", Db.str(e, "openid"));
        String name = Db.str(e, "nickname");
        if (name == null || name.isEmpty()) {
            name = user == null ? "" : Db.str(user, "userName");
        }
        o.addProperty("nickname", anonymous ? "匿名用户" : name);
        o.addProperty("avatarUrl", anonymous || user == null ? "" : Db.str(user, "avatarUrl"));
        String evaluateId = Db.str(e, "evaluateId");
        List<JsonObject> likes = s.db.where("likes", l -> String.valueOf(evaluateId).equals(Db.str(l, "evaluateId")));
        o.addProperty("likeNum", likes.size());
        o.addProperty("isLiked", likes.stream().anyMatch(l -> openid.equals(Db.str(l, "openid"))) ? "1" : "0");
        return o;
    }

    /** Files the caller's one evaluation of a school and updates the school's score. */
    private static Object commitEvaluate(LejServer s, Call c) {
        String openid = c.need("openid");
        JsonObject school = school(s, c.need("schoolId"));
        String schoolId = Db.str(school, "schoolId");
        int score = Math.round((float) HomeApi.parse(c.str("score", "0")));
        if (score < 1 || score > 5) {
            throw new LejServer.ApiError("请给驾校评分");
        }
        if (findEvaluation(s, openid, schoolId) != null) {
            throw new LejServer.ApiError("您已评论过该驾校！");
        }
        JsonObject e = new JsonObject();
        e.addProperty("evaluateId", s.db.newId("SE"));
        e.addProperty("openid", openid);
        e.addProperty("schoolId", schoolId);
        e.addProperty("score", score);
        for (String f : new String[]{"teachService", "environment", "learnSpeed"}) {
            e.addProperty(f, String.valueOf(c.num(f, 0)));
        }
        e.addProperty("labelCodes", c.str("labelCodes", ""));
        e.addProperty("isAnonymous", c.str("isAnonymous", "0"));
        e.addProperty("evaluateContent", c.need("evaluateContent"));
        e.addProperty("nickname", c.str("nickname", ""));
        e.addProperty("evaluateTimeStr", StartApi.now());
        JsonElement pictures = c.params.get("picturePath");
        e.add("picturePath", pictures != null && pictures.isJsonArray() ? pictures : new JsonArray());
        s.db.insert("schoolEvaluates", e);
        double sum = 0;
        List<JsonObject> all = ofSchool(s, "schoolEvaluates", schoolId);
        for (JsonObject x : all) {
            sum += Db.num(x, "score", 0);
        }
        school.addProperty("total", Math.round(sum / all.size() * 10) / 10.0);
        return null;
    }

    private static List<JsonObject> likesOf(LejServer s, String openid, String evaluateId) {
        return s.db.where("likes", l -> evaluateId.equals(Db.str(l, "evaluateId")) && openid.equals(Db.str(l, "openid")));
    }

    /** Likes an evaluation once per caller; the reply is the points it earned (none). */
    private static Object like(LejServer s, Call c) {
        String openid = c.need("openid");
        String evaluateId = c.need("evaluateId");
        if (!likesOf(s, openid, evaluateId).isEmpty()) {
            throw new LejServer.ApiError("您已经点过赞了");
        }
        JsonObject l = new JsonObject();
        l.addProperty("likeId", s.db.newId("LK"));
        l.addProperty("evaluateId", evaluateId);
        l.addProperty("likeType", c.str("evaluateType", ""));
        l.addProperty("openid", openid);
        s.db.insert("likes", l);
        return 0;
    }

    private static Object unlike(LejServer s, Call c) {
        String openid = c.need("openid");
        String evaluateId = c.need("evaluateId");
        if (s.db.delete("likes", l -> evaluateId.equals(Db.str(l, "evaluateId")) && openid.equals(Db.str(l, "openid"))) == 0) {
            throw new LejServer.ApiError("您还没有点赞");
        }
        return 0;
    }

    /** Every school one may bind to, best rated first (queryType reputation). */
    private static List<JsonObject> bindSchools(LejServer s, Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject school : s.db.rows("schools")) {
            JsonObject o = school.deepCopy();
            o.remove("classTypes");
            o.addProperty("distance", distance(c, school.get("latitude").getAsDouble(), school.get("longitude").getAsDouble()));
            out.add(o);
        }
        out.sort(Comparator.comparingDouble((JsonObject o) -> o.get("total").getAsDouble()).reversed());
        return c.page(out, 150);
    }

    /** Takes the SMS code sent to the phone and keeps it as checked for the binding that follows. */
    private static Object checkSms(LejServer s, String msisdn, String code) {
        if (!s.useSmsCode(msisdn, code)) {
            throw new LejServer.ApiError("验证码错误或已失效");
        }
        s.db.delete("checkedSms", x -> msisdn.equals(Db.str(x, "msisdn")));
        JsonObject x = new JsonObject();
        x.addProperty("msisdn", msisdn);
        x.addProperty("code", code.trim());
        x.addProperty("checkedAt", System.currentTimeMillis());
        s.db.insert("checkedSms", x);
        return null;
    }

    /**
     * Binds the caller's account to its student record at the school, found by name and
     * certificate number, once the phone's code has been checked; CommitBindSchoolBean (stuId).
     */
    private static JsonObject bind(LejServer s, Call c) {
        String openid = c.need("openid");
        String msisdn = c.need("msisdn");
        String code = c.need("checkNum").trim();
        List<JsonObject> checked = s.db.where("checkedSms", x -> msisdn.equals(Db.str(x, "msisdn"))
                && code.equals(Db.str(x, "code"))
                && System.currentTimeMillis() - x.get("checkedAt").getAsLong() < CHECKED_CODE_TTL);
        if (checked.isEmpty()) {
            throw new LejServer.ApiError("请先完成短信验证");
        }
        String schoolId = Db.str(school(s, c.need("schoolId")), "schoolId");
        if (s.db.find("students", "openid", openid) != null) {
            throw new LejServer.ApiError("您已绑定驾校，无需重复绑定");
        }
        String name = c.need("name").trim();
        String credentNo = c.need("credentNo").trim();
        List<JsonObject> found = s.db.where("students", x -> schoolId.equals(Db.str(x, "schoolId"))
                && name.equals(Db.str(x, "name")) && credentNo.equalsIgnoreCase(String.valueOf(Db.str(x, "credentNo"))));
        if (found.isEmpty()) {
            throw new LejServer.ApiError("未查询到您在该驾校的报名信息，请核对姓名和证件号");
        }
        JsonObject stu = found.get(0);
        String boundTo = Db.str(stu, "openid");
        if (boundTo != null && !boundTo.isEmpty()) {
            throw new LejServer.ApiError("该学员已绑定其他账号");
        }
        s.db.delete("checkedSms", x -> msisdn.equals(Db.str(x, "msisdn")));
        stu.addProperty("openid", openid);
        stu.addProperty("msisdn", msisdn);
        stu.addProperty("bindTime", StartApi.now());
        JsonObject o = new JsonObject();
        o.add("stuId", stu.get("stuId"));
        return o;
    }
}
