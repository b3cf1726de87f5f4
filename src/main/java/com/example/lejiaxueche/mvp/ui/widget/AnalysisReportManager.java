/*
 * Keeps a single shared object that posts page-visit records to a server. getInstance returns the
 * one instance, which a nested holder class creates on first use. report builds a request for one
 * module id with an entry time and an exit time. It adds the user's openid read from MMKV storage,
 * then hands the body to OkHttpUtil for an HTTP POST. A class-name-to-module-id map is kept
 * alongside and can be read or replaced through its getter and setter.
 */
package com.example.lejiaxueche.mvp.ui.widget;

import android.content.Context;
import android.text.TextUtils;

import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.OkHttpUtil;
import com.example.lejiaxueche.app.utils.TimeUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class AnalysisReportManager {

    /**
     * Keys are activity simple class names and values are module id strings, typed as Object.
     * Until init or setMap runs, the map is null.
     */
    private Map<String, Object> map;

    public Map<String, Object> getMap() {
        return map;
    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }

    /**
     * The private constructor leaves getInstance as the only way to get an instance.
     */
    private AnalysisReportManager() {}

    // Maps activity class names to their report module ids.
    private void init() {
        // The null guard means init fills the table only once. A map passed to setMap beforehand
        // is left as it is and not rebuilt.
        if (map == null) {
            map = new HashMap<>();
            map.put("AboutAppActivity", "A041800");
            map.put("AIEvaluateActivity", "");
            map.put("AnswerSkillActivity","");
            map.put("AppointCoachActivity","");
            map.put("AppointScheduleListActivity","");
            map.put("AppointSimulatorActivity","");
            map.put("BindDrivingSchoolActivity","A040300");
            map.put("BookRecordActivity","");
            map.put("ChangeTopicStorageActivity","A020409");
            map.put("CoachActivity","A010300");
            map.put("CoachDetailActivity","A010240");
            map.put("CoachIntroActivity","");
            map.put("CommodityActivity","A050004");
            map.put("ConfirmOrderActivity","A050005");
            map.put("ContractActivity","A041400");
            map.put("CouponListActivity","A040600");
            map.put("DrivingSchoolIntroActivity","A010200");
            map.put("EarnIntegralActivity","A040800");
            map.put("ErrorTopicCollectActivity","");
            map.put("EvaluatePracticalActivity","");
            map.put("ExamDataAnalysisActivity","");
            map.put("ExamObjectiveActivity","");
            map.put("ExamRouteActivity","");
            map.put("ExamScoreActivity","");
            map.put("ExchangeRecordActivity","");
            map.put("ExerciseActivity","");
            map.put("FailPointActivity","");
            map.put("FeedbackActivity","A041700");
            map.put("FailPointContentActivity","");
            map.put("H5AgentActivity","");
            map.put("ImageSkillActivity","");
            map.put("ImageSkillChildFirstActivity","");
            map.put("ImageSkillChildSecondActivity","");
            map.put("ImageSkillChildThirdActivity","");
            map.put("ImproveInformationActivity","");
            map.put("LoginActivity","A040200");
            map.put("MapActivity","");
            map.put("MyCommentActivity","A041200");
            map.put("MyIntegralActivity","A050000");
            map.put("MyOrderActivity","A041000");
            map.put("MyPostActivity","A041100");
            map.put("MyPostDetailActivity","");
            map.put("MyScoreActivity","A041500");
            map.put("MyTravelActivity","A040700");
            map.put("MyWalletActivity","A040500");
            map.put("NewbieGuideActivity","A010800");
            map.put("NormalOrderDetailsActivity","");
            map.put("OrderDetailsActivity","A010920");
            map.put("PaySureActivity","");
            map.put("PracticalCombatActivity","A010900");
            map.put("PracticalDetailsActivity","");
            map.put("PracticalOrderDetailsActivity","");
            map.put("PracticalPaySureActivity","");
            map.put("PreExamActivity","");
            map.put("ReviewActivity","");
            map.put("SchoolFieldDetailActivity","");
            map.put("SecretActivity","");
            map.put("SelectedTopicActivity","A020301");
            map.put("SettingActivity","");
            map.put("SignatureActivity","");
            map.put("SignUpNowActivity","A010700");
            map.put("SimulatorDetailActivity","");
            map.put("SendHeartActivity","");
            map.put("SpecialTrainActivity","");
            map.put("TeachingContentActivity","");
            map.put("TeachingProgramActivity","");
            map.put("TrainByChapterActivity","");
            map.put("TrainingPreviousMoreActivity","A010930");
            map.put("TrainingReviewActivity","A010931");
            map.put("TrainingSignUpActivity","A010910");
            map.put("VideoPlayerActivity","");
            map.put("WatchExamRoomActivity","");
            map.put("WriteSchoolEvaluateActivity","");
        }
    }

    /**
     * The module is the id sent as given. The inTime is a ready-formatted time string, and null or
     * empty means "now". For example, report(ctx, "A040200", null) sends both inTime and outTime
     * as the current time, read from two separate Date objects.
     */
    public void report(Context context, String module, String inTime) {
        Map<String, Object> requestParams = new HashMap<>();
        // The openid comes from the MMKV key "open_id"; when nothing is stored, the fixed default
        // string is sent instead.
        requestParams.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id",
                "123456"));
        requestParams.put("module", module);
        // TextUtils.isEmpty treats null and "" alike, so both fall through to the current time.
        if (TextUtils.isEmpty(inTime)) {
            requestParams.put("inTime", TimeUtil.dateToStrMore(new Date()));
        } else {
            requestParams.put("inTime", inTime);
        }
        // The outTime is always taken at the moment of this call. The recorded span therefore runs
        // from inTime up to when report is called.
        requestParams.put("outTime", TimeUtil.dateToStrMore(new Date()));
        // The otherParam field is always sent as an empty JSON array.
        requestParams.put("otherParam", new JSONArray());
        // Reports only when the base address is an API host.
        if ("https://api.drivingschool.example/".contains("api"))
        {
            // The POST result is not checked here, so report returns without knowing whether the
            // server got the record.
            OkHttpUtil.getInstance().httpPost(CommonUtil.toRequestBody(false, requestParams));
        }
    }

    public static AnalysisReportManager getInstance() {
        return AnalysisReportManagerHolder.INSTANCE;
    }

    /**
     * The JVM loads this holder class only on the first getInstance call. Class initialisation
     * then creates INSTANCE lazily, and exactly once even across threads.
     */
    private static class AnalysisReportManagerHolder {

        public static final AnalysisReportManager INSTANCE = new AnalysisReportManager();

    }
}
