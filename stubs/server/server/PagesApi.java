// Stand-in for the app's own server: the reads of pages opened from the mine and driving-exam tabs:
// the student's learning trajectory, the caller's evaluations of schools and of coaches, and the
// pictures of one icon-skill category.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class PagesApi {

    private PagesApi() {
    }

    static void register(LejServer s) {
        s.route("POST", "/getTravel", c -> travel(s, c));
        s.route("POST", "/getMySchoolEvaluate", c -> evaluations(s, "schoolEvaluates", c.need("openid"), true));
        s.route("POST", "/getMyTeacherEvaluate", c -> evaluations(s, "teacherEvaluates", c.need("openid"), false));
        s.route("POST", "/queryIconExrInfo", c -> icons(s, c.str("name", "")));
    }

    /** The steps of the caller's student record (by stuId, else by openid), newest first. */
    private static List<JsonObject> travel(LejServer s, Call c) {
        JsonObject stu = s.db.find("students", "stuId", c.str("stuId"));
        if (stu == null) {
            stu = s.db.find("students", "openid", c.str("openid"));
        }
        if (stu == null) {
            return new ArrayList<>();
        }
        String stuId = Db.str(stu, "stuId");
        List<JsonObject> out = s.db.where("travels", t -> stuId.equals(Db.str(t, "stuId")));
        out.sort(Comparator.comparing((JsonObject t) -> String.valueOf(Db.str(t, "opTime"))).reversed());
        return out;
    }

    /**
     * The caller's evaluations, newest first, each with the school's name, the caller's name and
     * avatar, its likes and whether the caller liked it. A school evaluation without an append may
     * be written again (flag).
     */
    private static List<JsonObject> evaluations(LejServer s, String table, String openid, boolean mayWriteAgain) {
        JsonObject user = s.db.find("users", "openId", openid);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : s.db.where(table, e -> openid.equals(Db.str(e, "openid")))) {
            JsonObject o = e.deepCopy();
            JsonObject school = s.db.find("schools", "schoolId", Db.str(e, "schoolId"));
            o.addProperty("schoolName", school == null ? "" : Db.str(school, "schoolName"));
            o.addProperty("nickname", user == null ? "" : Db.str(user, "userName"));
            o.addProperty("avatarUrl", user == null ? "" : Db.str(user, "avatarUrl"));
            String evaluateId = Db.str(e, "evaluateId");
            List<JsonObject> likes = s.db.where("likes", l -> String.valueOf(evaluateId).equals(Db.str(l, "evaluateId")));
            o.addProperty("likeNum", likes.size());
            o.addProperty("isLiked", likes.stream().anyMatch(l -> openid.equals(Db.str(l, "openid"))) ? "1" : "0");
            if (!o.has("evaluateContent") || o.get("evaluateContent").isJsonNull()) {
                o.addProperty("evaluateContent", "");
            }
            if (!o.has("picturePath") || !o.get("picturePath").isJsonArray()) {
                o.add("picturePath", new JsonArray());
            }
            o.addProperty("flag", mayWriteAgain && Db.str(e, "appendTime") == null);
            out.add(o);
        }
        out.sort(Comparator.comparing((JsonObject o) -> String.valueOf(Db.str(o, "evaluateTimeStr"))).reversed());
        return out;
    }

    /** The icons of the category or sub-category called name, in their order. */
    private static List<JsonObject> icons(LejServer s, String name) {
        List<JsonObject> out = s.db.where("icons", i -> name.equals(Db.str(i, "type1")) || name.equals(Db.str(i, "type2")));
        out.sort(Comparator.comparingInt(i -> Db.num(i, "sort", 0)));
        return out;
    }
}
