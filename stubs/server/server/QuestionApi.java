// Stand-in for the app's own server: the question bank of subjects 1 and 4 (versions, the bank by
// licence type, chapters, special groups, answer skills, icon groups), the caller's practice records
// (last position, questions done, wrong and collected questions, exam data analysis), the secret
// posts, the VIP product, and the comments on a question with their likes.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;

final class QuestionApi {

    /** The icon-skill categories in the order the icon-skill page lists them ("name" is the index). */
    private static final List<String> ICON_CATEGORIES = Arrays.asList("交通标志大全", "汽车仪表盘指示灯", "车内功能按键", "交通事故图解");

    private QuestionApi() {
    }

    static void register(LejServer s) {
        s.route("GET", "/queryExamVersion", c -> version(s, c.str("rankType")));
        // the bank of a licence type: "listExercise" for small cars, "queryExamInfo" for the others
        s.route("POST", "/listExercise", c -> bank(s, c));
        s.route("POST", "/queryExamInfo", c -> bank(s, c));
        s.route("POST", "/getSpecialExercise", c -> specialGroups(s, c));
        s.route("POST", "/getSpecialCommonExercise", c -> specialGroups(s, c));
        s.route("POST", "/getSpecialCertainExercises", c -> ids(s, c, q -> tagged(q, c.str("query_type"))));
        s.route("POST", "/queryExamInfoByCondition", c -> ids(s, c, q -> "difficulty".equals(c.str("condition"))
                ? Db.num(q, "difficulty", 0) >= 4 : tagged(q, c.str("condition"))));
        s.route("POST", "/queryExercisesByChapterIds", c -> chapters(s, c));
        s.route("POST", "/queryFreeSkillByTitle", c -> exerciseIds(bankOf(s, c, q -> has(q, "skills", c.str("skillTitle")))));
        s.route("POST", "/listVipExam", c -> vipExercises(s, c));
        s.route("POST", "/queryRankInfo", c -> rankInfo(s, c.str("rank_type")));
        s.route("POST", "/setExamType", c -> setExamType(s, c));
        s.route("POST", "/queryMemory", c -> memory(s, c));
        s.route("POST", "/addMemory", c -> addMemory(s, c));
        s.route("POST", "/updateStuExamRecord", c -> exerciseDone(s, c));
        s.route("POST", "/addErrorRecords", c -> addErrors(s, c));
        s.route("POST", "/collectTopic", c -> collect(s, c));
        s.route("POST", "/queryErrexerciseList2", c -> exerciseIds(mine(s, "errorRecords", c, c.str("time"))));
        s.route("POST", "/queryCollectExercises", c -> exerciseIds(mine(s, "collects", c, c.str("time"))));
        s.route("POST", "/queryErrQuestionByCondition", c -> "count".equals(c.str("query_type"))
                ? byErrorCount(mine(s, "errorRecords", c, null)) : byChapter(s, mine(s, "errorRecords", c, null)));
        s.route("POST", "/queryCollExerciseList2ByCondition", c -> byChapter(s, mine(s, "collects", c, null)));
        s.route("POST", "/deleteAllErrRecond", c -> s.db.delete("errorRecords", owned(c.need("openid"), c)));
        s.route("POST", "/examDataAnalysis", c -> analysis(s, c));
        s.route("POST", "/community/listCommunityContentByDifLabelCode", c -> contents(s, c));
        s.route("POST", "/queryProductListNew", c -> products(s, c));
        s.route("POST", "/getVIPProductInfo", c -> product(s, c.need("productId")));
        s.route("POST", "/queryIconListInfo", c -> iconGroups(s, c.str("name", "0")));
        s.route("POST", "/getReply", c -> replies(s, c));
    }

    /** A day as yyyy-MM-dd, daysAgo days before today. */
    private static String day(int daysAgo) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(cal.getTime());
    }

    private static boolean same(JsonObject row, String field, String value) {
        return value != null && value.equals(Db.str(row, field));
    }

    /** True when the row's list field holds the value. */
    private static boolean has(JsonObject row, String field, String value) {
        JsonElement e = row.get(field);
        return value != null && e != null && e.isJsonArray() && e.getAsJsonArray().contains(new JsonPrimitive(value));
    }

    private static boolean tagged(JsonObject q, String tag) {
        return has(q, "tags", tag);
    }

    /** The rank type the caller sends, as "rankType" or "rank_type". */
    private static String rankType(Call c) {
        return c.str("rankType", c.str("rank_type", "1"));
    }

    private static JsonObject bankSetting(LejServer s, String rankType) {
        return s.db.find("questionBanks", "rank_type", rankType);
    }

    /** The version of the licence type's bank; empty when there is no bank for it. */
    private static String version(LejServer s, String rankType) {
        JsonObject bank = bankSetting(s, rankType);
        return bank == null ? "" : Db.str(bank, "examVersion");
    }

    /** The questions of the subject and licence type that pass the test, by exercise id. */
    private static List<JsonObject> bankOf(LejServer s, Call c, Predicate<JsonObject> test) {
        String subject = c.str("subject");
        String rankType = rankType(c);
        List<JsonObject> out = s.db.where("questions", q -> same(q, "subject", subject) && same(q, "rank_type", rankType) && test.test(q));
        out.sort(Comparator.comparingLong(q -> Long.parseLong(Db.str(q, "exerciseid"))));
        return out;
    }

    /** A question as the app's question bean holds it: without the server's tags, skills and VIP mark. */
    private static JsonObject question(JsonObject q) {
        JsonObject o = q.deepCopy();
        o.remove("tags");
        o.remove("skills");
        o.remove("vip");
        return o;
    }

    private static List<JsonObject> bank(LejServer s, Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : bankOf(s, c, q -> true)) {
            out.add(question(q));
        }
        return out;
    }

    /** The special groups: the questions by knowledge point, the largest group first. */
    private static List<JsonObject> specialGroups(LejServer s, Call c) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject q : bankOf(s, c, q -> true)) {
            groups.computeIfAbsent(Db.str(q, "pointName"), k -> new JsonArray()).add(Db.str(q, "exerciseid"));
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("rankType", Integer.parseInt(rankType(c)));
            o.addProperty("subject", c.num("subject", 1));
            o.addProperty("pointName", g.getKey());
            o.addProperty("topicName", g.getKey());
            o.addProperty("count", g.getValue().size());
            o.add("ids", g.getValue());
            out.add(o);
        }
        out.sort(Comparator.comparingInt((JsonObject o) -> Db.num(o, "count", 0)).reversed());
        return out;
    }

    private static List<String> ids(LejServer s, Call c, Predicate<JsonObject> test) {
        List<String> out = new ArrayList<>();
        for (JsonObject q : bankOf(s, c, test)) {
            out.add(Db.str(q, "exerciseid"));
        }
        return out;
    }

    /** Rows as {exerciseid}, as the wrong, collected and skill lists answer. */
    private static List<JsonObject> exerciseIds(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("exerciseid", Db.str(r, "exerciseid"));
            out.add(o);
        }
        return out;
    }

    private static List<JsonObject> chapters(LejServer s, Call c) {
        String subject = c.str("subject");
        String rankType = rankType(c);
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> rows = s.db.where("chapters", ch -> same(ch, "subject", subject) && same(ch, "rank_type", rankType));
        rows.sort(Comparator.comparingInt(ch -> Db.num(ch, "sort", 0)));
        for (JsonObject ch : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("chapterId", Db.str(ch, "chapterId"));
            o.addProperty("chapterName", Db.str(ch, "chapterName"));
            o.addProperty("count", bankOf(s, c, q -> same(q, "chapterid", Db.str(ch, "chapterId"))).size());
            out.add(o);
        }
        return out;
    }

    private static List<JsonObject> vipExercises(LejServer s, Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : bankOf(s, c, q -> q.has("vip") && q.get("vip").getAsBoolean())) {
            JsonObject o = new JsonObject();
            o.addProperty("id", "V" + Db.str(q, "exerciseid"));
            o.addProperty("exerciseid", Db.str(q, "exerciseid"));
            out.add(o);
        }
        return out;
    }

    /** The size of the subject 1 and subject 4 banks of the licence type and its update day (month/day). */
    private static List<JsonObject> rankInfo(LejServer s, String rankType) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject bank = bankSetting(s, rankType);
        if (bank == null) {
            return out;
        }
        for (String subject : new String[]{"1", "4"}) {
            JsonObject o = new JsonObject();
            o.addProperty("count", s.db.where("questions", q -> same(q, "subject", subject) && same(q, "rank_type", rankType)).size());
            o.addProperty("update_time", Db.str(bank, "updateTime"));
            out.add(o);
        }
        return out;
    }

    private static Object setExamType(LejServer s, Call c) {
        JsonObject user = s.db.need("users", "openId", c.need("openid"), "用户不存在");
        user.addProperty("examType", rankType(c));
        return null;
    }

    /** Rows of the caller's subject and licence type. */
    private static Predicate<JsonObject> owned(String openid, Call c) {
        String subject = c.str("subject");
        String rankType = rankType(c);
        return r -> same(r, "openid", openid) && same(r, "subject", subject) && same(r, "rankType", rankType);
    }

    /** The caller's rows of a record table, those of the day (yyyy-MM-dd) only when one is sent, oldest first. */
    private static List<JsonObject> mine(LejServer s, String table, Call c, String time) {
        Predicate<JsonObject> owned = owned(c.str("openid"), c);
        List<JsonObject> out = s.db.where(table, r -> owned.test(r)
                && (time == null || time.isEmpty() || String.valueOf(Db.str(r, "time")).startsWith(time)));
        out.sort(Comparator.comparing(r -> String.valueOf(Db.str(r, "time"))));
        return out;
    }

    /** The caller's record of the question, created (with the caller's keys) when missing. */
    private static JsonObject record(LejServer s, String table, String openid, String subject, String rankType, String exerciseid) {
        for (JsonObject r : s.db.rows(table)) {
            if (same(r, "openid", openid) && same(r, "subject", subject) && same(r, "rankType", rankType)
                    && same(r, "exerciseid", exerciseid)) {
                return r;
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("openid", openid);
        r.addProperty("subject", Integer.parseInt(subject));
        r.addProperty("rankType", Integer.parseInt(rankType));
        r.addProperty("exerciseid", exerciseid);
        return s.db.insert(table, r);
    }

    /** The last position of the caller's practice, {lastIndex}; none when it never stopped past the first question. */
    private static JsonObject memory(LejServer s, Call c) {
        Predicate<JsonObject> owned = owned(c.need("openid"), c);
        String topicTypes = c.str("topicTypes", "sx");
        for (JsonObject m : s.db.where("questionMemories", m -> owned.test(m) && same(m, "topicTypes", topicTypes))) {
            JsonObject o = new JsonObject();
            o.addProperty("lastIndex", Db.num(m, "lastIndex", 0));
            return o;
        }
        return null;
    }

    private static Object addMemory(LejServer s, Call c) {
        String openid = c.need("openid");
        Predicate<JsonObject> owned = owned(openid, c);
        String topicTypes = c.str("topicTypes", "sx");
        List<JsonObject> rows = s.db.where("questionMemories", m -> owned.test(m) && same(m, "topicTypes", topicTypes));
        JsonObject m;
        if (rows.isEmpty()) {
            m = new JsonObject();
            m.addProperty("openid", openid);
            m.addProperty("subject", c.num("subject", 1));
            m.addProperty("rankType", Integer.parseInt(rankType(c)));
            m.addProperty("topicTypes", topicTypes);
            s.db.insert("questionMemories", m);
        } else {
            m = rows.get(0);
        }
        m.addProperty("lastIndex", c.num("lastIndex", 0));
        m.addProperty("updateTime", StartApi.now());
        return null;
    }

    /** A question answered: kept once per question, with the time it was last answered. */
    private static Object exerciseDone(LejServer s, Call c) {
        JsonObject r = record(s, "exerciseRecords", c.need("openid"), c.need("subject"), rankType(c), c.need("exerciseid"));
        r.addProperty("time", StartApi.now());
        return null;
    }

    /** Each question of the list answered wrong once more. */
    private static Object addErrors(LejServer s, Call c) {
        String openid = c.need("openid");
        JsonElement list = c.params.get("list");
        if (list == null || !list.isJsonArray()) {
            return 0;
        }
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            JsonObject r = record(s, "errorRecords", openid, Db.str(item, "subject"),
                    String.valueOf(Db.str(item, "rank_type")), Db.str(item, "exerciseid"));
            r.addProperty("errCount", Db.num(r, "errCount", 0) + 1);
            r.addProperty("time", StartApi.now());
        }
        return list.getAsJsonArray().size();
    }

    /** collectType 1 collects the question, 2 takes it back. */
    private static Object collect(LejServer s, Call c) {
        String openid = c.need("openid");
        String exerciseid = c.need("exerciseid");
        if (c.num("collectType", 1) == 2) {
            Predicate<JsonObject> owned = owned(openid, c);
            s.db.delete("collects", r -> owned.test(r) && same(r, "exerciseid", exerciseid));
        } else {
            JsonObject r = record(s, "collects", openid, c.need("subject"), rankType(c), exerciseid);
            r.addProperty("time", StartApi.now());
        }
        return null;
    }

    /** Wrong questions by how often each was answered wrong: {errCount, ids "a,b"}, fewest first. */
    private static List<JsonObject> byErrorCount(List<JsonObject> errors) {
        Map<Integer, List<String>> groups = new TreeMap<>();
        for (JsonObject r : errors) {
            groups.computeIfAbsent(Db.num(r, "errCount", 1), k -> new ArrayList<>()).add(Db.str(r, "exerciseid"));
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<Integer, List<String>> g : groups.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("errCount", g.getKey());
            o.addProperty("ids", String.join(",", g.getValue()));
            o.addProperty("chapterName", "");
            out.add(o);
        }
        return out;
    }

    /** Recorded questions by the chapter they are in: {chapterName, errCount (how many), ids "a,b"}. */
    private static List<JsonObject> byChapter(LejServer s, List<JsonObject> records) {
        Map<String, List<String>> groups = new LinkedHashMap<>();
        for (JsonObject ch : s.db.rows("chapters")) {
            for (JsonObject r : records) {
                JsonObject q = question(s, r);
                if (q != null && same(q, "chapterid", Db.str(ch, "chapterId"))) {
                    groups.computeIfAbsent(Db.str(ch, "chapterName"), k -> new ArrayList<>()).add(Db.str(r, "exerciseid"));
                }
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, List<String>> g : groups.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("chapterName", g.getKey());
            o.addProperty("errCount", g.getValue().size());
            o.addProperty("ids", String.join(",", g.getValue()));
            out.add(o);
        }
        return out;
    }

    /** The question a record is of. */
    private static JsonObject question(LejServer s, JsonObject record) {
        for (JsonObject q : s.db.rows("questions")) {
            if (same(q, "exerciseid", Db.str(record, "exerciseid")) && same(q, "rank_type", Db.str(record, "rankType"))) {
                return q;
            }
        }
        return null;
    }

    private static String average(List<JsonObject> exams) {
        if (exams.isEmpty()) {
            return "";
        }
        double sum = 0;
        for (JsonObject e : exams) {
            sum += Db.num(e, "final_score", 0);
        }
        double avg = Math.round(sum / exams.size() * 10) / 10.0;
        return avg == Math.rint(avg) ? String.valueOf((long) avg) : String.valueOf(avg);
    }

    private static List<JsonObject> onDay(List<JsonObject> rows, String field, String day) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            if (String.valueOf(Db.str(r, field)).startsWith(day)) {
                out.add(r);
            }
        }
        return out;
    }

    /** The caller's mock exams, wrong questions and questions done in the subject, overall, today and yesterday. */
    private static JsonObject analysis(LejServer s, Call c) {
        String openid = c.need("openid");
        String subject = c.need("subject");
        String rankType = rankType(c);
        String today = day(0);
        String yesterday = day(1);

        List<JsonObject> exams = s.db.where("simulationReconds", r -> same(r, "openid", openid) && same(r, "subject", subject)
                && same(r, "rank_type", rankType));
        JsonObject simul = new JsonObject();
        simul.addProperty("avgScore", average(exams));
        simul.addProperty("scoreCount", exams.size());
        simul.addProperty("todayAvgScore", average(onDay(exams, "createTime", today)));
        simul.addProperty("yesterDayAvgScore", average(onDay(exams, "createTime", yesterday)));

        List<JsonObject> errors = mine(s, "errorRecords", c, null);
        Map<String, Integer> points = new LinkedHashMap<>();
        for (JsonObject r : errors) {
            JsonObject q = question(s, r);
            if (q != null) {
                points.merge(Db.str(q, "pointName"), 1, Integer::sum);
            }
        }
        String point = "";
        int pointCount = 0;
        for (Map.Entry<String, Integer> p : points.entrySet()) {
            if (p.getValue() > pointCount) {
                point = p.getKey();
                pointCount = p.getValue();
            }
        }
        JsonObject err = new JsonObject();
        err.addProperty("errCount", errors.size());
        err.addProperty("pointCount", pointCount);
        err.addProperty("pointName", point);
        err.addProperty("todayErrCount", onDay(errors, "time", today).size());
        err.addProperty("yesterErrCount", onDay(errors, "time", yesterday).size());

        List<JsonObject> done = mine(s, "exerciseRecords", c, null);
        JsonObject exercise = new JsonObject();
        exercise.addProperty("exerciseCount", String.valueOf(done.size()));
        exercise.addProperty("todayExerciseCount", String.valueOf(onDay(done, "time", today).size()));
        exercise.addProperty("totalCount", String.valueOf(bankOf(s, c, q -> true).size()));
        exercise.addProperty("yesterExerciseCount", String.valueOf(onDay(done, "time", yesterday).size()));

        JsonObject o = new JsonObject();
        o.add("exam2SimulDto", simul);
        o.add("exam2StuErrDto", err);
        o.add("examStuExerciseDto", exercise);
        return o;
    }

    /**
     * The posts of one content section (parentCode) and label, articles (postType 1) or videos (2),
     * whose title holds the keywords, with their like and reply counts: newest first for sortType
     * 3, most viewed first otherwise.
     */
    private static List<JsonObject> contents(LejServer s, Call c) {
        String parentCode = c.str("parentCode", "");
        String labelCode = c.str("labelCode", "");
        String postType = c.str("postType", "");
        String keywords = c.str("keywords", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.db.where("posts", p -> same(p, "parentCode", parentCode) && same(p, "labelCode", labelCode)
                && (postType.isEmpty() || same(p, "postType", postType)) && String.valueOf(Db.str(p, "title")).contains(keywords))) {
            JsonObject o = p.deepCopy();
            String postId = Db.str(p, "postId");
            o.addProperty("likeNum", s.db.where("likes", l -> same(l, "evaluateId", postId)).size());
            o.addProperty("replyNum", s.db.where("replies", r -> same(r, "postId", postId)).size());
            out.add(o);
        }
        if ("3".equals(c.str("sortType"))) {
            out.sort(Comparator.comparing((JsonObject o) -> String.valueOf(Db.str(o, "createTimeStr"))).reversed());
        } else {
            out.sort(Comparator.comparingInt((JsonObject o) -> Db.num(o, "viewNum", 0)).reversed());
        }
        return c.page(out, 10);
    }

    /** The products on sale (status) of the product types sent, comma-separated. */
    private static List<JsonObject> products(LejServer s, Call c) {
        String status = c.str("status");
        Set<String> types = new LinkedHashSet<>(Arrays.asList(c.str("productType", "").split(",")));
        return s.db.where("products", p -> (status == null || same(p, "status", status))
                && (types.contains("") || types.contains(Db.str(p, "productType"))));
    }

    private static JsonObject product(LejServer s, String productId) {
        return s.db.need("products", "productId", productId, "商品不存在");
    }

    /**
     * The sub-categories of an icon-skill category (name: its index on the icon-skill page, or its
     * name), each with its icon count and its first four pictures.
     */
    private static List<JsonObject> iconGroups(LejServer s, String name) {
        String category = name.matches("\\d+") && Integer.parseInt(name) < ICON_CATEGORIES.size()
                ? ICON_CATEGORIES.get(Integer.parseInt(name)) : name;
        List<JsonObject> icons = s.db.where("icons", i -> same(i, "type1", category) && Db.str(i, "type2") != null);
        icons.sort(Comparator.comparingInt(i -> Db.num(i, "sort", 0)));
        Map<String, List<String>> groups = new LinkedHashMap<>();
        for (JsonObject i : icons) {
            groups.computeIfAbsent(Db.str(i, "type2"), k -> new ArrayList<>()).add(String.valueOf(Db.str(i, "pic")));
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, List<String>> g : groups.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("type2", g.getKey());
            o.addProperty("count", g.getValue().size());
            for (int i = 0; i < 4; i++) {
                o.addProperty("pic" + (i + 1), i < g.getValue().size() ? g.getValue().get(i) : "");
            }
            out.add(o);
        }
        return out;
    }

    /** The comments of a post or question (postId), newest first, each with its likes and the caller's like id. */
    private static List<JsonObject> replies(LejServer s, Call c) {
        String postId = c.need("postId");
        String openid = c.str("openid");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : s.db.where("replies", r -> same(r, "postId", postId))) {
            String replyId = Db.str(r, "replyId");
            JsonObject author = s.db.find("users", "openId", Db.str(r, "openid"));
            boolean anonymous = "1".equals(Db.str(r, "anonymousFlag"));
            List<JsonObject> likes = s.db.where("likes", l -> same(l, "evaluateId", replyId));
            String likeId = "";
            for (JsonObject l : likes) {
                if (same(l, "openid", openid)) {
                    likeId = Db.str(l, "likeId");
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("replyId", replyId);
            o.addProperty("replyOpenid", Db.str(r, "openid"));
            o.addProperty("userName", anonymous ? "匿名用户" : author == null ? "" : Db.str(author, "userName"));
            o.addProperty("avatarUrl", anonymous || author == null ? "" : Db.str(author, "avatarUrl"));
            o.addProperty("replyContent", Db.str(r, "content"));
            o.addProperty("createTimeStr", Db.str(r, "createTime"));
            o.addProperty("likeId", likeId);
            o.addProperty("likeNum", likes.size());
            out.add(o);
        }
        out.sort(Comparator.comparing((JsonObject o) -> String.valueOf(Db.str(o, "createTimeStr"))).reversed());
        return c.page(out, 20);
    }
}
