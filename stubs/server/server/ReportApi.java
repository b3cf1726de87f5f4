// Stand-in for the app's own server: the page-visit reports (AnalysisReportManager), kept in order
// of arrival with the caller, the page's id and its in and out times.
package server;

import com.google.gson.JsonObject;

final class ReportApi {

    private ReportApi() {
    }

    static void register(LejServer s) {
        s.route("POST", "/pageVisit/report", c -> report(s, c));
    }

    private static Object report(LejServer s, Call c) {
        JsonObject r = new JsonObject();
        r.addProperty("openid", c.need("openid"));
        r.addProperty("module", c.str("module", ""));
        r.addProperty("inTime", c.need("inTime"));
        r.addProperty("outTime", c.need("outTime"));
        r.addProperty("receivedTime", StartApi.now());
        s.db.insert("pageVisits", r);
        return null;
    }
}
