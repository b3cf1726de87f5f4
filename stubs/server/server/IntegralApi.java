// Stand-in for the app's own server: points (the earning tasks, the daily sign-in, the bill), the
// points mall (commodities, collection points, exchanges), won prizes' collection, the survey and
// the red-packet rain (rule, rounds, participants, grabbing, awards). Points live on the user row
// (pointNum) with one pointRecords row per change; red-packet money goes to the wallet balance.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class IntegralApi {

    private static final String SIGN_IN = "BP00002";
    private static final String SURVEY = "BP00010";
    private static final String EXCHANGE = "EXCHANGE";

    private IntegralApi() {
    }

    static void register(LejServer s) {
        s.route("POST", "/getIntegral", c -> tasks(s, c.need("openid")));
        s.route("POST", "/getSignIn", c -> signIn(s, c.need("openid")));
        s.route("POST", "/getSignInToday", c -> signInToday(s, c.need("openid")));
        s.route("POST", "/getIntegralBill", c -> c.page(bill(s, body(c).need("openid")), 10));
        s.route("POST", "/getCommodity", c -> commodities(s, c.str("id")));
        s.route("POST", "/getCommodityInfo", c -> info(commodity(s, c.need("id"))));
        s.route("POST", "/getCommodityDetail", c -> commodity(s, c.need("id")).get("details"));
        s.route("POST", "/getCollectionPoint", c -> c.page(collectionPoints(s, c), 150));
        s.route("POST", "/getExchangeByPoint", c -> exchange(s, c));
        s.route("POST", "/getExchangeRecord", c -> exchanges(s, c.need("openid")));
        s.route("POST", "/inputAward", c -> inputAward(s, c));
        s.route("POST", "/querySurveyList", c -> surveys(s, c.need("openId")));
        s.route("POST", "/commitSurvey", c -> commitSurvey(s, c));
        s.route("POST", "/redPackageRule", c -> s.db.setting("redPackageRule"));
        s.route("POST", "/queryRedPackageRainFallTime", c -> fallTime(s, c.need("openid")));
        s.route("POST", "/participants", c -> participants(s));
        s.route("POST", "/redPackageNotice", c -> notices(s));
        s.route("GET", "/queryRedPackageRainAwards", c -> awards(s, c.need("openid")));
        s.route("POST", "/crazyRedPackage", c -> grab(s, c.need("openid"), c.num("times", 0)));
    }

    /** A request whose parameters come wrapped in "body". */
    private static Call body(Call c) {
        JsonElement body = c.params.get("body");
        if (body != null && body.isJsonObject()) {
            for (String key : body.getAsJsonObject().keySet()) {
                c.params.add(key, body.getAsJsonObject().get(key));
            }
        }
        return c;
    }

    private static String today() {
        return StartApi.now().substring(0, 10);
    }

    private static List<JsonObject> records(LejServer s, String openid, String businessId) {
        return s.db.where("pointRecords", r -> openid.equals(Db.str(r, "openid")) && businessId.equals(Db.str(r, "businessId")));
    }

    /** Adds (or, negative, takes) points and keeps the change for the bill. */
    private static void changePoints(LejServer s, JsonObject user, String businessId, int point, String remarks) {
        user.addProperty("pointNum", Db.num(user, "pointNum", 0) + point);
        JsonObject r = new JsonObject();
        r.addProperty("openid", Db.str(user, "openId"));
        r.addProperty("businessId", businessId);
        r.addProperty("point", point);
        r.addProperty("remarks", remarks);
        r.addProperty("time", StartApi.now());
        s.db.insert("pointRecords", r);
    }

    /** The earning tasks with the times left today and in all for the caller (9999: no limit). */
    private static List<JsonObject> tasks(LejServer s, String openid) {
        List<JsonObject> out = new ArrayList<>();
        String today = today();
        for (JsonObject t : s.db.rows("integralTasks")) {
            List<JsonObject> done = records(s, openid, Db.str(t, "id"));
            long doneToday = done.stream().filter(r -> String.valueOf(Db.str(r, "time")).startsWith(today)).count();
            int day = Db.num(t, "dayTimes", 0);
            int total = Db.num(t, "totalTimes", 0);
            JsonObject o = new JsonObject();
            for (String f : new String[]{"id", "name", "iconPath", "pointValue", "remarks"}) {
                o.add(f, t.get(f));
            }
            o.addProperty("dayLeftTimes", day == 0 ? 9999 : Math.max(0, day - doneToday));
            o.addProperty("totalLeftTimes", total == 0 ? 9999 : Math.max(0, total - done.size()));
            out.add(o);
        }
        return out;
    }

    /** The task's points once more if its limits allow, else 0. */
    static int addTaskPoint(LejServer s, String openid, String businessId) {
        JsonObject user = HomeApi.user(s, openid);
        JsonObject task = s.db.need("integralTasks", "id", businessId, "积分业务不存在");
        for (JsonObject t : tasks(s, openid)) {
            if (businessId.equals(Db.str(t, "id")) && (Db.num(t, "dayLeftTimes", 0) < 1 || Db.num(t, "totalLeftTimes", 0) < 1)) {
                return 0;
            }
        }
        int point = Db.num(task, "pointValue", 0);
        changePoints(s, user, businessId, point, Db.str(task, "name"));
        return point;
    }

    /** The days signed in a row, ending today (or yesterday when today is not signed yet). */
    private static int streak(LejServer s, String openid) {
        List<String> days = new ArrayList<>();
        records(s, openid, SIGN_IN).forEach(r -> days.add(Db.str(r, "time").substring(0, 10)));
        Calendar day = Calendar.getInstance();
        if (!days.contains(format(day.getTime()))) {
            day.add(Calendar.DATE, -1);
        }
        int n = 0;
        while (days.contains(format(day.getTime()))) {
            n++;
            day.add(Calendar.DATE, -1);
        }
        return n;
    }

    private static String format(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(d);
    }

    /** Today's state, the run of days and the 7 dates (MM.dd) of the current week of the run. */
    private static JsonObject signIn(LejServer s, String openid) {
        HomeApi.user(s, openid);
        boolean signedToday = records(s, openid, SIGN_IN).stream().anyMatch(r -> Db.str(r, "time").startsWith(today()));
        int run = streak(s, openid);
        int inWeek = run % 7;
        // The run ends today when signed, else yesterday; a full week just signed is still shown,
        // and with no run (or a full week ending yesterday) a new week starts today.
        Calendar first = Calendar.getInstance();
        if (inWeek > 0) {
            first.add(Calendar.DATE, (signedToday ? 0 : -1) - (inWeek - 1));
        } else if (run > 0 && signedToday) {
            first.add(Calendar.DATE, -6);
        }
        JsonArray dates = new JsonArray();
        for (int i = 0; i < 7; i++) {
            dates.add(new SimpleDateFormat("MM.dd", Locale.US).format(first.getTime()));
            first.add(Calendar.DATE, 1);
        }
        JsonObject check = new JsonObject();
        check.addProperty("continueDays", run);
        JsonObject o = new JsonObject();
        o.addProperty("todayCheck", signedToday ? "1" : "0");
        o.add("dateList", dates);
        o.add("checkData", check);
        return o;
    }

    /** Signs today once: the task's points, and 50 per week of the run on each 7th day. */
    private static int signInToday(LejServer s, String openid) {
        JsonObject user = HomeApi.user(s, openid);
        if (records(s, openid, SIGN_IN).stream().anyMatch(r -> Db.str(r, "time").startsWith(today()))) {
            throw new LejServer.ApiError("今天已签到");
        }
        JsonObject task = s.db.find("integralTasks", "id", SIGN_IN);
        int run = streak(s, openid) + 1;
        int point = Db.num(task, "pointValue", 0) + (run % 7 == 0 ? run / 7 * 50 : 0);
        changePoints(s, user, SIGN_IN, point, run % 7 == 0 ? "连续签到" + run + "天" : "每日签到");
        return point;
    }

    /** The caller's point changes, newest first. */
    private static List<JsonObject> bill(LejServer s, String openid) {
        List<JsonObject> rows = s.db.where("pointRecords", r -> openid.equals(Db.str(r, "openid")));
        rows.sort(Comparator.comparing((JsonObject r) -> String.valueOf(Db.str(r, "time"))).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            String remarks = Db.str(r, "remarks");
            if (remarks == null) {
                JsonObject business = s.db.find("pointBusiness", "businessId", Db.str(r, "businessId"));
                remarks = business == null ? "积分变动" : Db.str(business, "businessName");
            }
            JsonObject o = new JsonObject();
            o.addProperty("remarks", remarks);
            o.addProperty("pointValue", Db.num(r, "point", 0));
            o.add("createTime", r.get("time"));
            out.add(o);
        }
        return out;
    }

    private static JsonObject commodity(LejServer s, String id) {
        return s.db.need("commodities", "id", id, "商品不存在");
    }

    private static JsonObject info(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.remove("details");
        return o;
    }

    /** The mall's commodities in their order; with an id, the others (guess you like). */
    private static List<JsonObject> commodities(LejServer s, String exceptId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : s.db.rows("commodities")) {
            if (!Db.str(c, "id").equals(exceptId)) {
                out.add(info(c));
            }
        }
        out.sort(Comparator.comparingInt(c -> Db.num(c, "sort", 0)));
        return out;
    }

    /** The sign-up places of every school, nearest first when the caller sends its position. */
    private static List<JsonObject> collectionPoints(LejServer s, Call c) {
        double lon = HomeApi.parse(c.str("longitude"));
        double lat = HomeApi.parse(c.str("latitude"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.db.rows("signUpPlaces")) {
            JsonObject o = new JsonObject();
            for (String f : new String[]{"signupId", "registerName", "address"}) {
                o.add(f, p.get(f));
            }
            double d = Double.isNaN(lon) || Double.isNaN(lat) ? 0
                    : HomeApi.distanceKm(lat, lon, p.get("latitude").getAsDouble(), p.get("longitude").getAsDouble());
            o.addProperty("distance", Math.round(d * 10) / 10.0);
            out.add(o);
        }
        out.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
        return out;
    }

    /** Exchanges a commodity for points, to be collected at the sign-up place chosen. */
    private static Object exchange(LejServer s, Call c) {
        JsonObject user = HomeApi.user(s, c.need("openid"));
        JsonObject commodity = commodity(s, c.need("salesId"));
        String placeId = c.need("receiveRegisterId");
        if (s.db.find("signUpPlaces", "signupId", placeId) == null) {
            throw new LejServer.ApiError("领取点不存在");
        }
        int point = Db.num(commodity, "point", 0);
        if (Db.num(commodity, "stock", 0) < 1) {
            throw new LejServer.ApiError("商品库存不足");
        }
        if (Db.num(user, "pointNum", 0) < point) {
            throw new LejServer.ApiError("积分不足，快去赚积分吧");
        }
        commodity.addProperty("stock", Db.num(commodity, "stock", 0) - 1);
        changePoints(s, user, EXCHANGE, -point, "兑换" + Db.str(commodity, "title"));
        JsonObject r = new JsonObject();
        r.addProperty("openid", Db.str(user, "openId"));
        r.addProperty("salesId", Db.str(commodity, "id"));
        r.add("title", commodity.get("title"));
        r.add("mainPic", commodity.get("mainPic"));
        r.addProperty("point", point);
        r.addProperty("receiveRegisterId", placeId);
        r.addProperty("name", c.str("name", Db.str(user, "userName")));
        r.addProperty("phone", c.str("phone", Db.str(user, "msisdn")));
        r.addProperty("exchangeType", "0");
        r.addProperty("createTime", StartApi.now());
        s.db.insert("exchanges", r);
        return null;
    }

    private static List<JsonObject> exchanges(LejServer s, String openid) {
        List<JsonObject> out = s.db.where("exchanges", r -> openid.equals(Db.str(r, "openid")));
        out.sort(Comparator.comparing((JsonObject r) -> String.valueOf(Db.str(r, "createTime"))).reversed());
        return out;
    }

    /** Sets where and by which phone a won prize is collected, once. */
    private static Object inputAward(LejServer s, Call c) {
        JsonObject prize = s.db.need("prizes", "id", c.need("id"), "奖品不存在");
        String address = Db.str(prize, "address");
        if (address != null && !address.isEmpty()) {
            throw new LejServer.ApiError("该奖品已登记领取信息");
        }
        prize.addProperty("address", c.need("address"));
        prize.addProperty("msisdn", c.need("msisdn"));
        return null;
    }

    private static List<JsonObject> surveyReplies(LejServer s, String openid) {
        return s.db.where("surveyReplies", r -> openid.equals(Db.str(r, "openid")));
    }

    /** The open survey's questions not answered yet; all answered is a failure with its reason. */
    private static List<JsonObject> surveys(LejServer s, String openid) {
        List<JsonObject> replies = surveyReplies(s, openid);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : s.db.rows("surveys")) {
            if (Db.str(q, "expTime").compareTo(StartApi.now()) > 0
                    && replies.stream().noneMatch(r -> Db.str(q, "surveyId").equals(Db.str(r, "surveyId")))) {
                out.add(q);
            }
        }
        if (out.isEmpty()) {
            throw new LejServer.ApiError("您已完成问卷调查，感谢参与");
        }
        return out;
    }

    /** Keeps one answer; the last answer of the survey earns the survey task's points. */
    private static int commitSurvey(LejServer s, Call c) {
        String openid = c.need("openid");
        JsonObject user = HomeApi.user(s, openid);
        String surveyId = c.need("surveyId");
        if (s.db.find("surveys", "surveyId", surveyId) == null) {
            throw new LejServer.ApiError("问卷不存在");
        }
        if (surveyReplies(s, openid).stream().anyMatch(r -> surveyId.equals(Db.str(r, "surveyId")))) {
            throw new LejServer.ApiError("该问题已回答");
        }
        JsonObject r = new JsonObject();
        r.addProperty("openid", openid);
        r.addProperty("surveyId", surveyId);
        r.addProperty("selectOne", c.str("selectOne"));
        r.add("reply", c.params.get("surveyReplyEntities"));
        r.addProperty("time", StartApi.now());
        s.db.insert("surveyReplies", r);
        if (surveyReplies(s, openid).size() < s.db.rows("surveys").size()) {
            return 0;
        }
        return addTaskPoint(s, openid, SURVEY);
    }

    /** Today's round running now (its start time), or null. */
    static String roundNow(LejServer s) {
        JsonObject rounds = s.db.setting("redPackageRounds");
        long now = System.currentTimeMillis();
        for (JsonElement t : rounds.getAsJsonArray("times")) {
            long start = at(today() + " " + t.getAsString() + ":00");
            if (now >= start && now < start + Db.num(rounds, "minutes", 10) * 60000L) {
                return today() + " " + t.getAsString() + ":00";
            }
        }
        return null;
    }

    private static long at(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether a round runs now, whether the caller has grabbed in it, when the next one starts. */
    private static JsonObject fallTime(LejServer s, String openid) {
        String round = roundNow(s);
        String next = null;
        for (JsonElement t : s.db.setting("redPackageRounds").getAsJsonArray("times")) {
            String start = today() + " " + t.getAsString() + ":00";
            if (next == null && at(start) > System.currentTimeMillis()) {
                next = start;
            }
        }
        if (next == null) {
            Calendar tomorrow = Calendar.getInstance();
            tomorrow.add(Calendar.DATE, 1);
            next = format(tomorrow.getTime()) + " " + s.db.setting("redPackageRounds").getAsJsonArray("times").get(0).getAsString() + ":00";
        }
        JsonObject o = new JsonObject();
        o.addProperty("isInActivityTime", round != null);
        o.addProperty("isJoin", round != null && !s.db.where("redPackageAwards",
                a -> openid.equals(Db.str(a, "openid")) && round.equals(Db.str(a, "round"))).isEmpty());
        o.addProperty("nextTime", next);
        return o;
    }

    /** Everyone who has grabbed, latest first, once each. */
    private static JsonObject participants(LejServer s) {
        List<JsonObject> awards = s.db.rows("redPackageAwards");
        awards.sort(Comparator.comparing((JsonObject a) -> String.valueOf(Db.str(a, "awardTime"))).reversed());
        List<String> seen = new ArrayList<>();
        JsonArray result = new JsonArray();
        for (JsonObject a : awards) {
            String openid = Db.str(a, "openid");
            if (!seen.contains(openid)) {
                seen.add(openid);
                JsonObject user = s.db.find("users", "openId", openid);
                JsonObject o = new JsonObject();
                o.addProperty("avatarUrl", user == null ? "" : Db.str(user, "avatarUrl"));
                result.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("sum", seen.size());
        o.add("result", result);
        return o;
    }

    /** The latest awards with the winner's name. */
    private static JsonObject notices(LejServer s) {
        List<JsonObject> awards = s.db.where("redPackageAwards", a -> Double.parseDouble(Db.str(a, "className")) > 0);
        awards.sort(Comparator.comparing((JsonObject a) -> String.valueOf(Db.str(a, "awardTime"))).reversed());
        JsonArray result = new JsonArray();
        for (JsonObject a : awards.subList(0, Math.min(10, awards.size()))) {
            JsonObject user = s.db.find("users", "openId", Db.str(a, "openid"));
            JsonObject o = new JsonObject();
            o.addProperty("name", user == null ? "学员" : Db.str(user, "userName"));
            o.add("packageName", a.get("packageName"));
            o.add("className", a.get("className"));
            result.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("result", result);
        return o;
    }

    private static List<JsonObject> awards(LejServer s, String openid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : s.db.where("redPackageAwards", a -> openid.equals(Db.str(a, "openid")))) {
            JsonObject o = new JsonObject();
            o.add("packageName", a.get("packageName"));
            o.add("className", a.get("className"));
            o.addProperty("awardTime", OrderApi.compact(Db.str(a, "awardTime")));
            out.add(o);
        }
        out.sort(Comparator.comparing((JsonObject a) -> String.valueOf(Db.str(a, "awardTime"))).reversed());
        return out;
    }

    /**
     * One grab per round: 5 fen a packet caught, at most 2 yuan, into the wallet (an income); no
     * packet caught wins nothing.
     */
    private static JsonObject grab(LejServer s, String openid, int times) {
        JsonObject user = HomeApi.user(s, openid);
        String round = roundNow(s);
        if (round == null) {
            throw new LejServer.ApiError("本轮红包雨已结束");
        }
        if (!s.db.where("redPackageAwards", a -> openid.equals(Db.str(a, "openid")) && round.equals(Db.str(a, "round"))).isEmpty()) {
            throw new LejServer.ApiError("您已参与过本轮红包雨");
        }
        double money = Math.min(times, 40) * 0.05;
        String amount = String.format(Locale.US, "%.2f", money);
        JsonObject a = new JsonObject();
        a.addProperty("openid", openid);
        a.addProperty("round", round);
        a.addProperty("packageName", "redPackage");
        a.addProperty("className", amount);
        a.addProperty("awardTime", StartApi.now());
        s.db.insert("redPackageAwards", a);
        if (money > 0) {
            user.addProperty("balance", Math.round((user.get("balance").getAsDouble() + money) * 100) / 100.0);
            JsonObject income = new JsonObject();
            income.addProperty("incomeId", s.db.newId("IN"));
            income.addProperty("openid", openid);
            income.addProperty("createTime", StartApi.now());
            income.addProperty("createTimeStr", StartApi.now());
            income.addProperty("incomeMoney", Double.parseDouble(amount));
            income.addProperty("remarks", "红包雨红包");
            s.db.insert("incomes", income);
        }
        JsonObject o = new JsonObject();
        o.addProperty("packetMoney", amount);
        o.add("listCoupon", new JsonArray());
        return o;
    }
}
