// Stand-in for the app's own server: the simulated exam. Its rules and papers (built from the
// question bank by the rule), the secret papers, the mock-exam purchase check (never bought here),
// the payment parameters of a product order (the order stays unpaid: no payment is confirmed
// here), the mock exam records, today's rank of a score and the caller's scores.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

final class ExamApi {

    /** The points task that a kept mock exam earns. */
    private static final String EXAM_POINTS = "BP00007";
    /** The question types of a paper in the order it asks them: judgement, single and multiple choice. */
    static final String[][] PARTS = {{"0", "judge"}, {"1", "single"}, {"2", "multi"}};

    private ExamApi() {
    }

    static void register(LejServer s) {
        s.route("POST", "/getExamRule", c -> rule(s, c));
        // the paper by the exam rule (small cars and motorcycles) and for the other licence types
        s.route("POST", "/queryPaperInfoByExamRule", c -> paper(s, c));
        s.route("POST", "/getExamTopic100Other", c -> paper(s, c));
        s.route("POST", "/getSecretPaper100", c -> secretPaper(s, c));
        // purchase check: the mock exam is never bought here
        s.route("POST", "/queryIsBuyMockExam", c -> false);
        s.route("POST", "/getPayProductInfoParams", c -> payParams(s, c));
        s.route("POST", "/addSimulationRecond", c -> addRecord(s, c));
        s.route("POST", "/queryExamSimulRank", c -> rank(s, c.need("score")));
        s.route("GET", "/getScore", c -> summary(s, c));
        s.route("GET", "/getScoreList", c -> scores(s, c));
    }

    private static boolean same(JsonObject row, String field, String value) {
        return value != null && value.equals(Db.str(row, field));
    }

    private static String rankType(Call c) {
        return c.str("rankType", c.str("rank_type", "1"));
    }

    private static JsonObject findRule(LejServer s, String rankType, String subject) {
        for (JsonObject r : s.db.rows("examRules")) {
            if (same(r, "rank_type", rankType) && same(r, "subject", subject)) {
                return r;
            }
        }
        return null;
    }

    private static JsonObject rule(LejServer s, Call c) {
        JsonObject rule = findRule(s, rankType(c), c.need("subject"));
        if (rule == null) {
            throw new LejServer.ApiError("暂无该科目的考试规则");
        }
        return rule;
    }

    /**
     * A new paper as the rule of the licence type and subject sets it: its judgement questions,
     * then its single and its multiple choice ones, each part drawn at random from the bank
     * (range 1: the national questions, exercise ids above 89999; 2: the local ones). A part the
     * bank holds fewer questions for than the rule asks (the seed holds enough) repeats them; no bank gives no ids.
     */
    private static JsonObject paper(LejServer s, Call c) {
        String subject = c.need("subject");
        String rankType = rankType(c);
        JsonObject rule = findRule(s, rankType, subject);
        if (rule == null) {
            throw new LejServer.ApiError("暂无该科目的考试规则");
        }
        String range = c.str("range", "");
        List<String> ids = new ArrayList<>();
        for (String[] part : PARTS) {
            List<String> bank = new ArrayList<>();
            for (JsonObject q : s.db.rows("questions")) {
                long id = Long.parseLong(Db.str(q, "exerciseid"));
                if (same(q, "subject", subject) && same(q, "rank_type", rankType) && same(q, "type", part[0])
                        && (!"1".equals(range) || id > 89999) && (!"2".equals(range) || id <= 89999)) {
                    bank.add(Db.str(q, "exerciseid"));
                }
            }
            Collections.shuffle(bank);
            for (int i = 0; i < Db.num(rule, part[1], 0) && !bank.isEmpty(); i++) {
                ids.add(bank.get(i % bank.size()));
            }
        }
        JsonObject o = new JsonObject();
        o.add("ids", LejServer.GSON.toJsonTree(ids));
        return o;
    }

    /** A secret paper of the subject, its exercise ids comma-separated. */
    private static JsonObject secretPaper(LejServer s, Call c) {
        String paperId = c.need("paperId");
        String subject = c.need("subject");
        for (JsonObject p : s.db.rows("secretPapers")) {
            if (same(p, "paperId", paperId) && same(p, "subject", subject)) {
                return p;
            }
        }
        throw new LejServer.ApiError("试卷不存在");
    }

    /**
     * Places an unpaid order for the product and answers what the payment SDK of the way chosen
     * takes: an order string for Alipay, the prepay parameters for WeChat Pay.
     */
    static JsonObject payParams(LejServer s, Call c) {
        String payWay = c.need("payWay");
        if (!"wxpay_app".equals(payWay) && !"alipay_app".equals(payWay)) {
            throw new LejServer.ApiError("不支持的支付方式");
        }
        JsonElement data = c.params.get("data");
        JsonObject product = data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
        JsonObject order = new JsonObject();
        order.addProperty("orderId", s.db.newId("PO"));
        order.addProperty("openid", c.need("openid"));
        order.addProperty("orderAmount", c.need("orderAmount"));
        order.addProperty("orderName", c.str("orderName", ""));
        order.addProperty("payEntrance", c.str("payEntrance", ""));
        order.addProperty("payWay", payWay);
        order.add("product", product);
        order.addProperty("status", "0");
        order.addProperty("createTime", StartApi.now());
        s.db.insert("payOrders", order);

        JsonObject o = new JsonObject();
        String orderId = Db.str(order, "orderId");
        if ("alipay_app".equals(payWay)) {
            o.addProperty("orderStr", "out_trade_no=" + orderId + "&total_amount=" + Db.str(order, "orderAmount")
                    + "&subject=" + Db.str(order, "orderName"));
        } else {
            o.addProperty("mchId", "1000000001");
            o.addProperty("prepayId", "wx" + orderId);
            o.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            o.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            o.addProperty("paySign", Integer.toHexString((orderId + Db.str(order, "orderAmount")).hashCode()));
        }
        return o;
    }

    /** Keeps a mock exam: its result and the answer of each question, and gives its task's points; answers its id. */
    private static String addRecord(LejServer s, Call c) {
        JsonElement e = c.params.get("simulationRecond");
        if (e == null || !e.isJsonObject()) {
            throw new LejServer.ApiError("缺少参数simulationRecond");
        }
        JsonObject record = e.getAsJsonObject().deepCopy();
        if (Db.str(record, "openid") == null || Db.str(record, "openid").isEmpty()) {
            throw new LejServer.ApiError("缺少参数openid");
        }
        String id = s.db.newId("SIM");
        record.addProperty("simul_id", id);
        record.addProperty("createTime", StartApi.now());
        JsonElement details = c.params.get("simulationDetailReconds");
        if (details != null && details.isJsonArray()) {
            record.add("details", details);
        }
        s.db.insert("simulationReconds", record);
        IntegralApi.addTaskPoint(s, Db.str(record, "openid"), EXAM_POINTS);
        return id;
    }

    /** The place of the score among today's mock exams: one more than the number scoring higher. */
    private static int rank(LejServer s, String score) {
        int value = (int) Double.parseDouble(score);
        String today = StartApi.now().substring(0, 10);
        return 1 + s.db.where("simulationReconds", r -> String.valueOf(Db.str(r, "createTime")).startsWith(today)
                && Db.num(r, "final_score", 0) > value).size();
    }

    /** The caller's mock exams of the subject and licence type, oldest first. */
    private static List<JsonObject> records(LejServer s, String openid, Call c) {
        String subject = c.str("subject");
        String rankType = rankType(c);
        List<JsonObject> out = s.db.where("simulationReconds", r -> same(r, "openid", openid)
                && same(r, "subject", subject) && same(r, "rank_type", rankType));
        out.sort(Comparator.comparing(r -> String.valueOf(Db.str(r, "createTime"))));
        return out;
    }

    /** The caller's (stuKeywords) mock exams in sum: their count, average, first and last day; none without one. */
    private static List<JsonObject> summary(LejServer s, Call c) {
        List<JsonObject> exams = records(s, c.need("stuKeywords"), c);
        List<JsonObject> out = new ArrayList<>();
        if (exams.isEmpty()) {
            return out;
        }
        double sum = 0;
        for (JsonObject r : exams) {
            sum += Db.num(r, "final_score", 0);
        }
        double average = Math.round(sum / exams.size() * 10) / 10.0;
        JsonObject o = new JsonObject();
        o.addProperty("imitateCount", String.valueOf(exams.size()));
        o.addProperty("avaregeScore", average == Math.rint(average) ? String.valueOf((long) average) : String.valueOf(average));
        o.addProperty("startDate", Db.str(exams.get(0), "createTime").substring(0, 10));
        o.addProperty("lastDate", Db.str(exams.get(exams.size() - 1), "createTime").substring(0, 10));
        out.add(o);
        return c.page(out, 1);
    }

    /** The caller's mock exams of the subject, best score first (the later of equal scores first). */
    private static List<JsonObject> scores(LejServer s, Call c) {
        List<JsonObject> exams = records(s, c.need("openid"), c);
        Collections.reverse(exams);
        exams.sort(Comparator.comparingInt((JsonObject r) -> Db.num(r, "final_score", 0)).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : exams) {
            JsonObject o = new JsonObject();
            o.addProperty("examTime", Db.str(r, "createTime").substring(0, 16));
            o.addProperty("score", String.valueOf(Db.num(r, "final_score", 0)));
            o.addProperty("rightCount", String.valueOf(Db.num(r, "right_count", 0)));
            o.addProperty("errorCount", String.valueOf(Db.num(r, "error_count", 0)));
            out.add(o);
        }
        return c.page(out, 150);
    }
}
