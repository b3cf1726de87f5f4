// Stand-in for the app's own server: subjects 2 and 3 (the student's coach, practice progress, tips
// and teaching videos, fail points), booking a coach's course, booking a simulator (AI) period, the
// student's bookings with cancel and evaluation, and gifts to a coach (orders stay unpaid).
// Course days and simulator periods are made from the templates in data.json for the next 7 days;
// a booking's state follows the clock unless it was cancelled ("3") or checked in ("4").
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BookingApi {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter ID_DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /** Days that can be booked: today and the next six. */
    private static final int DAYS = 7;
    private static final String COACH = "0";
    private static final String AI = "1";

    private BookingApi() {
    }

    static void register(LejServer s) {
        placeSeedBookings(s.db);
        s.route("POST", "/getTeacherInfoStu", c -> teacherOfStudent(s, c.str("stuId"), c.str("subject")));
        s.route("POST", "/course/getCourseTecherDetail", c -> teacherDetail(s, c.need("teacherId")));
        s.route("POST", "/listStuPro", c -> progress(s, c.need("stuId"), c.str("subject", "2")));
        s.route("POST", "/getCourseScheduleInfo", c -> scheduleDays(s, c.need("teacherId")));
        s.route("POST", "/getCoursesBySchedule", c -> coursesOfDay(s, c.need("scheduleId"), c.str("subject")));
        s.route("POST", "/appointCourse", c -> appointCourse(s, c));
        s.route("POST", "/getAppointScheduleList", c -> bookingsOfSubject(s, c));
        s.route("POST", "/cancelAI", c -> cancel(s, c.need("reserveId"), c.str("cancelReason", "")));
        s.route("POST", "/querySignUpOfAI", c -> placesWithSimulators(s, c.need("schoolId")));
        s.route("POST", "/getMachineList", c -> machines(s, c));
        s.route("POST", "/getAITimePeriod", c -> periodsOfMachine(s, c.need("machineId"), c.need("scheduleDateStr")));
        s.route("POST", "/appointAI", c -> appointAI(s, c.need("courseId"), c.need("stuId")));
        s.route("POST", "/getAICourseList", c -> simulatorBookings(s, c.need("stuId")));
        s.route("POST", "/insertTeacherCourseEvaluateInfo", c -> evaluate(s, c));
        s.route("POST", "/listTeacherGift", c -> s.db.rows("gifts"));
        s.route("POST", "/countTeacherGiftAmount", c -> giftsReceived(s, c.need("teacherId")));
        s.route("POST", "/payTeacherGiftFee", c -> giftOrder(s, c));
        s.route("POST", "/getFailPointList", c -> failPoints(s, c));
        s.route("POST", "/getFailPoint", c -> failPoint(s, c.need("deductId")));
    }

    // ---- the student's coach, progress, contents, fail points

    /** The coach bound to the student for the subject: {teacherId}, or no data when none. */
    private static JsonObject teacherOfStudent(LejServer s, String stuId, String subject) {
        for (JsonObject row : s.db.rows("stuTeachers")) {
            if (String.valueOf(stuId).equals(Db.str(row, "stuId")) && String.valueOf(subject).equals(Db.str(row, "subject"))) {
                JsonObject o = new JsonObject();
                o.addProperty("teacherId", Db.str(row, "teacherId"));
                return o;
            }
        }
        return null;
    }

    private static JsonObject teacher(LejServer s, String teacherId) {
        return s.db.need("teachers", "teacherId", teacherId, "教练不存在");
    }

    /** The coach with the school's name and how many bookings the coach has had. */
    private static JsonObject teacherDetail(LejServer s, String teacherId) {
        JsonObject o = teacher(s, teacherId).deepCopy();
        JsonObject school = s.db.find("schools", "schoolId", Db.str(o, "schoolId"));
        o.addProperty("schoolName", school == null ? "" : Db.str(school, "schoolName"));
        o.addProperty("reverseCount", s.db.where("reservations", r -> teacherId.equals(Db.str(r, "teacherId"))
                && COACH.equals(Db.str(r, "courseType")) && !"3".equals(Db.str(r, "flag"))).size());
        o.remove("restWeekdays");
        return o;
    }

    /**
     * The student's finished coach courses of the subject counted by course, most first, and a line
     * on the subject's exam: its score when there is one.
     */
    private static JsonObject progress(LejServer s, String stuId, String subject) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        int total = 0;
        for (JsonObject r : s.db.where("reservations", r -> stuId.equals(Db.str(r, "stuId")) && COACH.equals(Db.str(r, "courseType"))
                && subject.equals(Db.str(r, "subject")))) {
            String flag = flag(r);
            if ("4".equals(flag) || "5".equals(flag)) {
                counts.merge(Db.str(r, "courseName"), 1, Integer::sum);
                total++;
            }
        }
        JsonArray list = new JsonArray();
        counts.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> {
            JsonObject item = new JsonObject();
            item.addProperty("trainItem", e.getKey());
            item.addProperty("count", e.getValue());
            list.add(item);
        });
        String score = null;
        JsonObject stu = s.db.find("students", "stuId", stuId);
        if (stu != null && stu.has("scores")) {
            for (JsonElement e : stu.getAsJsonArray("scores")) {
                if (subject.equals(Db.str(e.getAsJsonObject(), "subject"))) {
                    score = Db.str(e.getAsJsonObject(), "score");
                }
            }
        }
        JsonObject dto = new JsonObject();
        dto.addProperty("scoreDesc", score != null ? "考试成绩：" + score + "分"
                : "已完成" + total + "次练车，尚未参加考试");
        JsonObject o = new JsonObject();
        o.add("dto", dto);
        o.add("listPro", list);
        return o;
    }

    private static List<JsonObject> failPoints(LejServer s, Call c) {
        String subject = c.str("subject", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : s.db.where("failPoints", f -> subject.isEmpty() || subject.equals(Db.str(f, "subject")))) {
            JsonObject o = f.deepCopy();
            o.remove("contents");
            out.add(o);
        }
        return c.page(out, 20);
    }

    private static JsonArray failPoint(LejServer s, String deductId) {
        JsonObject f = s.db.need("failPoints", "deductId", deductId, "考点不存在");
        return f.getAsJsonArray("contents");
    }

    // ---- coach courses

    private static boolean rests(JsonObject row, LocalDate day) {
        JsonElement days = row.get("restWeekdays");
        return days != null && days.isJsonArray() && days.getAsJsonArray().contains(new JsonPrimitive(day.getDayOfWeek().getValue()));
    }

    /** The days of the next week the coach works, as {scheduleId, scheduleDateStrD, scheduleDateStrW}. */
    private static List<JsonObject> scheduleDays(LejServer s, String teacherId) {
        JsonObject t = teacher(s, teacherId);
        List<JsonObject> out = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (int i = 0; i < DAYS; i++) {
            LocalDate day = today.plusDays(i);
            if (rests(t, day)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("scheduleId", teacherId + "-" + day.format(ID_DAY));
            o.addProperty("scheduleDateStrD", day.format(DateTimeFormatter.ofPattern("MM-dd")));
            o.addProperty("scheduleDateStrW", week(day));
            out.add(o);
        }
        return out;
    }

    private static String week(LocalDate day) {
        return WEEK[day.getDayOfWeek().getValue() - 1];
    }

    /** The yyyyMMdd day of an id, or null. */
    private static LocalDate idDay(String text) {
        try {
            return LocalDate.parse(text, ID_DAY);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The coach's courses of one schedule day (of the subject when sent), with their bookings counted. */
    private static List<JsonObject> coursesOfDay(LejServer s, String scheduleId, String subject) {
        // "teacher-yyyyMMdd"
        LocalDate day = idDay(scheduleId.substring(scheduleId.lastIndexOf('-') + 1));
        if (day == null) {
            throw new LejServer.ApiError("排班不存在");
        }
        String teacherId = scheduleId.substring(0, Math.max(0, scheduleId.lastIndexOf('-')));
        if (rests(teacher(s, teacherId), day)) {
            return new ArrayList<>();
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject slot : s.db.where("courseSlots", x -> teacherId.equals(Db.str(x, "teacherId"))
                && (subject == null || subject.equals(Db.str(x, "subject"))))) {
            out.add(course(s, slot, day));
        }
        out.sort(Comparator.comparing((JsonObject o) -> Db.str(o, "beginDate")));
        return out;
    }

    private static JsonObject course(LejServer s, JsonObject slot, LocalDate day) {
        String courseId = Db.str(slot, "teacherId") + "-" + day.format(ID_DAY) + "-" + Db.num(slot, "slot", 0);
        JsonObject o = new JsonObject();
        o.addProperty("courseId", courseId);
        o.addProperty("courseName", Db.str(slot, "courseName"));
        o.addProperty("contentDescs", Db.str(slot, "contentDescs"));
        o.addProperty("subject", Db.str(slot, "subject"));
        o.addProperty("scheduleDateStr", day.format(DAY));
        o.addProperty("duration", Db.str(slot, "begin") + "-" + Db.str(slot, "end"));
        o.addProperty("beginDate", day.format(DAY) + " " + Db.str(slot, "begin") + ":00");
        o.addProperty("endDate", day.format(DAY) + " " + Db.str(slot, "end") + ":00");
        o.addProperty("coursePersons", Db.num(slot, "coursePersons", 0));
        o.add("reservedList", reservedBy(s, courseId));
        o.addProperty("reserved", o.getAsJsonArray("reservedList").size());
        return o;
    }

    /** The students holding a live booking of the course, as [{stuId}]. */
    private static JsonArray reservedBy(LejServer s, String courseId) {
        JsonArray list = new JsonArray();
        for (JsonObject r : s.db.where("reservations", r -> courseId.equals(Db.str(r, "courseId")) && !"3".equals(Db.str(r, "flag")))) {
            JsonObject o = new JsonObject();
            o.addProperty("stuId", Db.str(r, "stuId"));
            list.add(o);
        }
        return list;
    }

    /** The coach course of a "teacher-yyyyMMdd-slot" course id, or null. */
    private static JsonObject findCourse(LejServer s, String courseId) {
        String[] parts = courseId.split("-");
        if (parts.length != 3) {
            return null;
        }
        JsonObject t = s.db.find("teachers", "teacherId", parts[0]);
        LocalDate day = idDay(parts[1]);
        if (t == null || day == null || rests(t, day)) {
            return null;
        }
        for (JsonObject slot : s.db.where("courseSlots", x -> parts[0].equals(Db.str(x, "teacherId")) && parts[2].equals(Db.str(x, "slot")))) {
            return course(s, slot, day);
        }
        return null;
    }

    private static JsonObject student(LejServer s, String stuId) {
        return s.db.need("students", "stuId", stuId, "请先绑定驾校");
    }

    /** Books a coach's course for the student, refusing a course begun, full or already booked. */
    private static JsonObject appointCourse(LejServer s, Call c) {
        student(s, c.str("stuId"));
        String stuId = c.str("stuId");
        JsonObject course = findCourse(s, c.need("courseId"));
        if (course == null || Db.str(course, "courseName").isEmpty()) {
            throw new LejServer.ApiError("课程不存在");
        }
        checkBookable(course, stuId);
        JsonObject r = booking(s, stuId, COACH, course);
        r.addProperty("subject", Db.str(course, "subject"));
        r.addProperty("teacherId", Db.str(course, "courseId").split("-")[0]);
        r.addProperty("courseName", Db.str(course, "courseName"));
        return s.db.insert("reservations", r);
    }

    private static void checkBookable(JsonObject course, String stuId) {
        if (!LocalDateTime.parse(Db.str(course, "beginDate"), TIME).isAfter(LocalDateTime.now())) {
            throw new LejServer.ApiError("该时段已开始，不能预约");
        }
        for (JsonElement e : course.getAsJsonArray("reservedList")) {
            if (stuId.equals(Db.str(e.getAsJsonObject(), "stuId"))) {
                throw new LejServer.ApiError("您已预约该时段");
            }
        }
        if (Db.num(course, "reserved", 0) >= Db.num(course, "coursePersons", 0)) {
            throw new LejServer.ApiError("该时段已约满");
        }
    }

    private static JsonObject booking(LejServer s, String stuId, String courseType, JsonObject course) {
        JsonObject r = new JsonObject();
        r.addProperty("reserveId", s.db.newId("RS"));
        r.addProperty("stuId", stuId);
        r.addProperty("courseType", courseType);
        r.addProperty("courseId", Db.str(course, "courseId"));
        r.addProperty("beginDate", Db.str(course, "beginDate"));
        r.addProperty("endDate", Db.str(course, "endDate"));
        r.addProperty("reserveTime", LocalDateTime.now().format(TIME));
        r.addProperty("flag", "");
        r.addProperty("cancelReason", "");
        r.addProperty("evaluateFlag", 0);
        return r;
    }

    // ---- bookings

    /**
     * The state of a booking: cancelled ("3") and checked in ("4") as kept; else not begun ("0"),
     * going on ("1") or over ("5") by the clock.
     */
    private static String flag(JsonObject r) {
        String kept = Db.str(r, "flag");
        if ("3".equals(kept) || "4".equals(kept)) {
            return kept;
        }
        LocalDateTime now = LocalDateTime.now();
        if (now.isBefore(LocalDateTime.parse(Db.str(r, "beginDate"), TIME))) {
            return "0";
        }
        return now.isBefore(LocalDateTime.parse(Db.str(r, "endDate"), TIME)) ? "1" : "5";
    }

    /**
     * A booking as the lists show it, with its coach, its place (the simulator's sign-up place or
     * the coach's training ground) and its state.
     */
    private static JsonObject shown(LejServer s, JsonObject r) {
        JsonObject o = r.deepCopy();
        JsonObject t = s.db.find("teachers", "teacherId", Db.str(r, "teacherId"));
        o.addProperty("teacherName", t == null ? "" : Db.str(t, "teacherName"));
        o.addProperty("teacherMsisdn", t == null ? "" : Db.str(t, "teacherTel"));
        String place = t == null ? "" : Db.str(t, "trainGroudName");
        if (AI.equals(Db.str(r, "courseType"))) {
            JsonObject m = s.db.find("simulators", "machineId", Db.str(r, "machineId"));
            JsonObject p = m == null ? null : s.db.find("signupPlaces", "signupId", Db.str(m, "signupId"));
            o.addProperty("name", m == null ? "" : Db.str(m, "name"));
            place = p == null ? "" : Db.str(p, "registerName");
        }
        o.addProperty("signupName", place);
        o.addProperty("reserveFlag", flag(r));
        o.remove("flag");
        return o;
    }

    /**
     * The student's bookings of the subject, coach and simulator alike: type 0 those to come or
     * going on (soonest first), type 1 those over or cancelled (latest first).
     */
    private static List<JsonObject> bookingsOfSubject(LejServer s, Call c) {
        JsonElement b = c.params.get("body");
        JsonObject body = b != null && b.isJsonObject() ? b.getAsJsonObject() : c.params;
        String stuId = String.valueOf(Db.str(body, "stuId"));
        String subject = Db.str(body, "subject");
        boolean done = Db.num(body, "type", 0) == 1;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : s.db.where("reservations", r -> stuId.equals(Db.str(r, "stuId"))
                && (subject == null || subject.equals(Db.str(r, "subject"))))) {
            String flag = flag(r);
            if (done == !("0".equals(flag) || "1".equals(flag))) {
                out.add(shown(s, r));
            }
        }
        Comparator<JsonObject> byBegin = Comparator.comparing(o -> Db.str(o, "beginDate"));
        out.sort(done ? byBegin.reversed() : byBegin);
        return c.page(out, 10);
    }

    /** Cancels a booking not begun yet, keeping the reason given. */
    private static Object cancel(LejServer s, String reserveId, String reason) {
        JsonObject r = s.db.need("reservations", "reserveId", reserveId, "预约不存在");
        if (reason.trim().isEmpty()) {
            throw new LejServer.ApiError("请填写取消原因");
        }
        String flag = flag(r);
        if ("3".equals(flag)) {
            throw new LejServer.ApiError("该预约已取消");
        }
        if (!"0".equals(flag)) {
            throw new LejServer.ApiError("课程已开始，不能取消");
        }
        r.addProperty("flag", "3");
        r.addProperty("cancelReason", reason.trim());
        return null;
    }

    /** Rates a booking that is over, once; the booking is then marked evaluated. */
    private static Object evaluate(LejServer s, Call c) {
        JsonObject r = s.db.need("reservations", "reserveId", c.need("reserveId"), "预约不存在");
        String flag = flag(r);
        if (!"4".equals(flag) && !"5".equals(flag)) {
            throw new LejServer.ApiError("课程结束后才能评价");
        }
        if (Db.num(r, "evaluateFlag", 0) != 0) {
            throw new LejServer.ApiError("该课程已评价");
        }
        double practicality = stars(c.str("practicality"));
        double experiential = stars(c.str("experiential"));
        JsonObject e = new JsonObject();
        e.addProperty("evaluateId", s.db.newId("CE"));
        e.addProperty("reserveId", Db.str(r, "reserveId"));
        e.addProperty("openid", c.str("openid"));
        e.addProperty("teacherId", c.str("teacherId"));
        e.addProperty("nickname", c.str("nickname", ""));
        e.addProperty("isAnonymous", c.str("isAnonymous", "0"));
        e.addProperty("evaluateContent", c.str("evaluateContent", ""));
        e.addProperty("practicality", practicality);
        e.addProperty("experiential", experiential);
        e.addProperty("evaluateTimeStr", LocalDateTime.now().format(TIME));
        s.db.insert("courseEvaluates", e);
        r.addProperty("evaluateFlag", 1);
        return null;
    }

    /** A rating of more than 0 and at most 5 stars. */
    private static double stars(String text) {
        double v;
        try {
            v = Double.parseDouble(String.valueOf(text));
        } catch (NumberFormatException e) {
            v = 0;
        }
        if (v <= 0 || v > 5) {
            throw new LejServer.ApiError("请为课程评分");
        }
        return v;
    }

    // ---- simulators

    /** The school's sign-up places that have a simulator, as {signupId, name}. */
    private static List<JsonObject> placesWithSimulators(LejServer s, String schoolId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.db.where("signupPlaces", p -> schoolId.equals(Db.str(p, "schoolId")))) {
            String signupId = Db.str(p, "signupId");
            if (!s.db.where("simulators", m -> signupId.equals(Db.str(m, "signupId"))).isEmpty()) {
                JsonObject o = new JsonObject();
                o.addProperty("signupId", signupId);
                o.addProperty("name", Db.str(p, "registerName"));
                out.add(o);
            }
        }
        return out;
    }

    private static LocalDate bookableDay(String date) {
        LocalDate day;
        try {
            day = LocalDate.parse(date, DAY);
        } catch (RuntimeException e) {
            throw new LejServer.ApiError("日期格式错误");
        }
        LocalDate today = LocalDate.now();
        if (day.isBefore(today) || !day.isBefore(today.plusDays(DAYS))) {
            throw new LejServer.ApiError("只能预约7天内的时段");
        }
        return day;
    }

    /**
     * The simulators of the school (at the sign-up place when sent) on the day: resting, all
     * periods over, how many have booked and how many places are left.
     */
    private static List<JsonObject> machines(LejServer s, Call c) {
        String schoolId = c.need("schoolId");
        String signupId = c.str("signupId", "");
        LocalDate day = bookableDay(c.need("scheduleDateStr"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : s.db.where("simulators", m -> schoolId.equals(Db.str(m, "schoolId"))
                && (signupId.isEmpty() || signupId.equals(Db.str(m, "signupId"))))) {
            List<JsonObject> periods = periods(s, m, day);
            int booked = 0;
            int free = 0;
            boolean open = false;
            for (JsonObject p : periods) {
                booked += Db.num(p, "reserved", 0);
                if (!"1".equals(Db.str(p, "restFlag")) && !"1".equals(Db.str(p, "restFlagNew")) && !over(p)) {
                    open = true;
                    free += Math.max(0, Db.num(p, "coursePersons", 0) - Db.num(p, "reserved", 0));
                }
            }
            JsonObject place = s.db.find("signupPlaces", "signupId", Db.str(m, "signupId"));
            JsonObject o = new JsonObject();
            o.addProperty("machineId", Db.str(m, "machineId"));
            o.addProperty("name", Db.str(m, "name"));
            o.addProperty("signupName", place == null ? "" : Db.str(place, "registerName"));
            o.addProperty("pictureUrl", Db.str(m, "pictureUrl"));
            o.addProperty("restFlag", rests(m, day) ? "1" : "0");
            o.addProperty("finishFlag", open || rests(m, day) ? "0" : "1");
            o.addProperty("alreadyReserved", booked);
            o.addProperty("canReserved", free);
            out.add(o);
        }
        return out;
    }

    private static boolean over(JsonObject period) {
        return !LocalDateTime.parse(Db.str(period, "endDateStr"), TIME).isAfter(LocalDateTime.now());
    }

    /** The periods of a simulator on a day, from the aiSchedule template. */
    private static List<JsonObject> periods(LejServer s, JsonObject m, LocalDate day) {
        JsonObject plan = s.db.setting("aiSchedule");
        List<JsonObject> out = new ArrayList<>();
        int i = 0;
        for (JsonElement e : plan.getAsJsonArray("periods")) {
            JsonObject p = e.getAsJsonObject();
            String courseId = Db.str(m, "machineId") + "-" + day.format(ID_DAY) + "-" + ++i;
            JsonObject o = new JsonObject();
            o.addProperty("courseId", courseId);
            o.addProperty("teacherId", Db.str(m, "teacherId"));
            o.addProperty("machineId", Db.str(m, "machineId"));
            o.addProperty("duration", Db.str(p, "begin") + "-" + Db.str(p, "end"));
            o.addProperty("beginDate", day.format(DAY) + " " + Db.str(p, "begin") + ":00");
            o.addProperty("endDate", day.format(DAY) + " " + Db.str(p, "end") + ":00");
            o.addProperty("endDateStr", Db.str(o, "endDate"));
            o.addProperty("restFlag", rests(m, day) ? "1" : "0");
            o.addProperty("restFlagNew", p.has("rest") && p.get("rest").getAsBoolean() ? "1" : "0");
            o.addProperty("coursePersons", Db.num(plan, "coursePersons", 1));
            o.add("reservedList", reservedBy(s, courseId));
            o.addProperty("reserved", o.getAsJsonArray("reservedList").size());
            out.add(o);
        }
        return out;
    }

    private static List<JsonObject> periodsOfMachine(LejServer s, String machineId, String date) {
        JsonObject m = s.db.need("simulators", "machineId", machineId, "模拟器不存在");
        return periods(s, m, bookableDay(date));
    }

    /** Books a simulator period of a "machine-yyyyMMdd-n" course id for the student. */
    private static JsonObject appointAI(LejServer s, String courseId, String stuId) {
        student(s, stuId);
        String[] parts = courseId.split("-");
        JsonObject m = parts.length == 3 ? s.db.find("simulators", "machineId", parts[0]) : null;
        LocalDate day = m == null ? null : idDay(parts[1]);
        JsonObject period = null;
        if (day != null) {
            for (JsonObject p : periods(s, m, bookableDay(day.format(DAY)))) {
                if (courseId.equals(Db.str(p, "courseId"))) {
                    period = p;
                }
            }
        }
        if (period == null) {
            throw new LejServer.ApiError("时段不存在");
        }
        if ("1".equals(Db.str(period, "restFlag")) || "1".equals(Db.str(period, "restFlagNew"))) {
            throw new LejServer.ApiError("该时段休息，不能预约");
        }
        checkBookable(period, stuId);
        JsonObject r = booking(s, stuId, AI, period);
        r.addProperty("subject", "2");
        r.addProperty("teacherId", Db.str(m, "teacherId"));
        r.addProperty("machineId", Db.str(m, "machineId"));
        r.addProperty("courseName", Db.str(m, "name"));
        return s.db.insert("reservations", r);
    }

    /** The student's simulator bookings, latest first. */
    private static List<JsonObject> simulatorBookings(LejServer s, String stuId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : s.db.where("reservations", r -> stuId.equals(Db.str(r, "stuId")) && AI.equals(Db.str(r, "courseType")))) {
            out.add(shown(s, r));
        }
        out.sort(Comparator.comparing((JsonObject o) -> Db.str(o, "beginDate")).reversed());
        return out;
    }

    // ---- gifts

    /** The gifts the coach received (paid orders), counted by gift. */
    private static List<JsonObject> giftsReceived(LejServer s, String teacherId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : s.db.rows("gifts")) {
            int count = s.db.where("giftOrders", o -> teacherId.equals(Db.str(o, "teacherId"))
                    && Db.str(g, "giftId").equals(Db.str(o, "giftId")) && "1".equals(Db.str(o, "status"))).size();
            if (count > 0) {
                JsonObject o = g.deepCopy();
                o.addProperty("giftAmount", String.valueOf(count));
                out.add(o);
            }
        }
        return out;
    }

    /**
     * Opens an unpaid order for a gift at its price and answers the pay parameters of the way
     * chosen: an Alipay order text, or WeChat's prepay fields. Nothing here pays it.
     */
    private static JsonObject giftOrder(LejServer s, Call c) {
        JsonElement d = c.params.get("data");
        JsonObject data = d != null && d.isJsonObject() ? d.getAsJsonObject() : new JsonObject();
        JsonObject gift = s.db.need("gifts", "giftId", Db.str(data, "giftId"), "礼物不存在");
        teacher(s, String.valueOf(Db.str(data, "teacherId")));
        String fee = c.need("orderAmount");
        try {
            if (Double.parseDouble(fee) != Double.parseDouble(Db.str(gift, "valueFee"))) {
                throw new NumberFormatException(fee);
            }
        } catch (NumberFormatException e) {
            throw new LejServer.ApiError("订单金额有误");
        }
        String payWay = c.need("payWay");
        JsonObject order = new JsonObject();
        order.addProperty("orderId", s.db.newId("GO"));
        order.addProperty("openid", c.need("openid"));
        order.addProperty("teacherId", Db.str(data, "teacherId"));
        order.addProperty("giftId", Db.str(gift, "giftId"));
        order.addProperty("giftFee", fee);
        order.addProperty("payWay", payWay);
        order.addProperty("status", "0");
        order.addProperty("createTime", LocalDateTime.now().format(TIME));
        s.db.insert("giftOrders", order);
        JsonObject o = new JsonObject();
        String orderId = Db.str(order, "orderId");
        if ("alipay_app".equals(payWay)) {
            o.addProperty("orderStr", "out_trade_no=" + orderId + "&subject=" + c.str("orderName", "")
                    + "&total_amount=" + fee);
        } else {
            o.addProperty("mchId", "0000000000");
            o.addProperty("prepayId", "wx" + orderId);
            o.addProperty("nonceStr", Long.toHexString(System.nanoTime()));
            o.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            o.addProperty("paySign", "");
        }
        return o;
    }

    // ---- seed

    /**
     * Seed bookings given as dayOffset and slot (days from today, a template slot) get their
     * course id and times here, moved on past the days their coach or simulator rests; they were
     * made yesterday at their reserveTime.
     */
    private static void placeSeedBookings(Db db) {
        for (JsonObject r : db.rows("reservations")) {
            if (!r.has("dayOffset")) {
                continue;
            }
            boolean ai = AI.equals(Db.str(r, "courseType"));
            JsonObject owner = ai ? db.find("simulators", "machineId", Db.str(r, "machineId"))
                    : db.find("teachers", "teacherId", Db.str(r, "teacherId"));
            LocalDate day = LocalDate.now().plusDays(Db.num(r, "dayOffset", 1));
            while (rests(owner, day)) {
                day = day.plusDays(1);
            }
            int slot = Db.num(r, "slot", 1);
            String begin;
            String end;
            if (ai) {
                JsonObject p = db.setting("aiSchedule").getAsJsonArray("periods").get(slot - 1).getAsJsonObject();
                begin = Db.str(p, "begin");
                end = Db.str(p, "end");
            } else {
                JsonObject x = db.where("courseSlots", c -> Db.str(owner, "teacherId").equals(Db.str(c, "teacherId"))
                        && slot == Db.num(c, "slot", 0)).get(0);
                begin = Db.str(x, "begin");
                end = Db.str(x, "end");
            }
            r.addProperty("courseId", Db.str(owner, ai ? "machineId" : "teacherId") + "-" + day.format(ID_DAY) + "-" + slot);
            r.addProperty("beginDate", day.format(DAY) + " " + begin + ":00");
            r.addProperty("endDate", day.format(DAY) + " " + end + ":00");
            r.addProperty("reserveTime", LocalDate.now().minusDays(1).format(DAY) + " " + Db.str(r, "reserveTime"));
            r.remove("dayOffset");
            r.remove("slot");
        }
    }
}
