/*
 * Declares the Retrofit endpoints the main module calls. They cover sign-up, study and exam
 * progress, question banks, coaches, community content, home notices and ads, balances and lottery
 * results. Each method sends its HTTP request when the returned Observable is subscribed. POST
 * methods send the map as the request body, GET methods spread it into query parameters, and each
 * reply is unwrapped into an SlcEntity around the typed payload. MainServiceRepository gets an
 * implementation through SlcNu and adds paging, caching and time parsing on top. Paths begin with
 * a slash, which Retrofit resolves from the host root of the base URL.
 */
package com.example.lejiaxueche.slc.app.module.main.data.repository.remote;

import com.example.lejiaxueche.app.data.bean.DrivingExamProcessBean;
import com.example.lejiaxueche.app.data.bean.GetIntegralBean;
import com.example.lejiaxueche.app.data.bean.MyPrizeBean;
import com.example.lejiaxueche.app.data.bean.TrainingScoreBean;
import com.example.lejiaxueche.mvp.model.bean.exam.CoachDetailInfoBean;
import com.example.lejiaxueche.mvp.model.bean.exam.ExamDataAnalysisBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretBean;
import com.example.lejiaxueche.mvp.model.bean.exam.StuProgressBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TeachVideoBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TeacherBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicItemDetail;
import com.example.lejiaxueche.mvp.model.bean.exam.VipExerciseBean;
import com.example.lejiaxueche.mvp.model.bean.signup.AnnounceBean;
import com.example.lejiaxueche.mvp.model.bean.signup.CouponListBean;
import com.example.lejiaxueche.mvp.model.bean.signup.DrivingSchoolBean;
import com.example.lejiaxueche.mvp.model.bean.signup.NoticeBean;
import com.example.lejiaxueche.slc.app.appbase.data.api.slc.callback.po.SlcEntity;
import com.example.lejiaxueche.slc.app.module.main.data.entity.ActivityBean;
import com.example.lejiaxueche.slc.app.module.main.data.entity.BannerBean;
import com.example.lejiaxueche.slc.app.module.main.data.entity.RegisteredInformation;
import com.example.lejiaxueche.slc.app.module.main.data.entity.StudentInformation;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface MainService {
    /*获取活动信息*/
    @POST("/activity/listActivityInfos")
    Observable<SlcEntity<List<ActivityBean>>> getActivityList(@Body Map<String, Object> map);

    /*查询驾校列表*/
    @POST("/querySchoolList2")
    Observable<SlcEntity<List<DrivingSchoolBean>>> getDrivingList(@Body Map<String, Object> map);

    /**
     * Returns the student's sign-up record as a StudentInformation; the request keys are whatever
     * the caller puts in the map.
     */
    @POST("/QuerySignUpInfoNew")
    Observable<SlcEntity<StudentInformation>> querySignUpInfoNew(@Body Map<String, Object> map);

    @POST("/listStuPro")
        //查询学习进度
    Observable<SlcEntity<StuProgressBean>> getStuProcess(@Body Map<String, Object> map);

    @POST("/queryIfVipExerciseUser")
        //查询是否为VIP刷题用户
    Observable<SlcEntity<Boolean>> queryIfVipExerciseUser(@Body Map<String, Object> map);

    /**
     * Because this is a GET, the map entries go into the query string rather than a body.
     */
    @GET("/queryExamVersion")
        //查询题库版本
    Observable<SlcEntity<String>> queryExamVersion(@QueryMap Map<String, Object> map);

    @POST("/getNewStuSubjectAndExamCount")
        //查询考试进度
    Observable<SlcEntity<List<DrivingExamProcessBean>>> getExamProcess(@Body Map<String, Object> map);

    /**
     * The payload is an untyped map, so callers read its fields by key and cast them; the same
     * holds for the other Map-returning methods below.
     */
    @POST("/QueryLoginDays")
        //查询登录天数
    Observable<SlcEntity<Map<String, Object>>> getLoginDays(@Body Map<String, Object> map);

    @POST("/findSignUpedCount")
        //查询注册人数
    Observable<SlcEntity<RegisteredInformation>> findSignUp(@Body Map<String, Object> map);

    /**
     * The question list for any rankType other than 1; MainServiceRepository.getQuestionBank calls
     * this and caches the reply in LitePal.
     */
    @POST("/queryExamInfo")
    Observable<SlcEntity<List<TopicItemDetail>>> getCommonExercises(@Body Map<String, Object> map);

    /**
     * The question list used when rankType is 1. It has the same TopicItemDetail payload as
     * getCommonExercises, so both feed the same local table.
     */
    @POST("/listExercise")
    Observable<SlcEntity<List<TopicItemDetail>>> getCertainExercises(@Body Map<String, Object> map);

    @POST("/getTeacherInfoStu")
        // 获取教练信息
    Observable<SlcEntity<TeacherBean>> getTeacherInfoStu(@Body Map<String, Object> map);

    @POST("/community/listCommunityContentByDifLabelCode")
        //秘籍分享
    Observable<SlcEntity<List<SecretBean>>> getSubjectCheats(@Body Map<String, Object> map);

    /**
     * Same path as getSubjectCheats but read as TeachVideoBean. The request map decides which
     * content comes back, and the caller must choose the method whose type matches.
     */
    @POST("/community/listCommunityContentByDifLabelCode")
        //教学视频
    Observable<SlcEntity<List<TeachVideoBean>>> getTeachVideo(@Body Map<String, Object> map);

    /**
     * Returns sign-up notices as NoticeBean items for the home screen.
     */
    @POST("/operation/listSchoolSignup")
    Observable<SlcEntity<List<NoticeBean>>> getHomeNotices(@Body Map<String, Object> map);

    /**
     * Returns AnnounceBean items; any paging keys travel in the map body.
     */
    @POST("/operation/listSchoolAnnouncementInfoByPage")
    Observable<SlcEntity<List<AnnounceBean>>> getHomeAnnounces(@Body Map<String, Object> map);

    @POST("/queryUserCouponList")
    // query user coupon list
    Observable<SlcEntity<List<CouponListBean>>> queryUserCouponList(@Body Map<String, Object> map);

    /**
     * A GET under the /jxop/api prefix, so the map becomes query parameters; the reply is a list
     * of BannerBean ads.
     */
    @GET("/jxop/api/listAllAdverEffect")
    Observable<SlcEntity<List<BannerBean>>> getHomeTopAds(@QueryMap Map<String, Object> map);

    @POST("/listVipExam")
        // VIP专享
    Observable<SlcEntity<List<VipExerciseBean>>> listVipExam(@Body Map<String, Object> map);

    /**
     * Takes no parameters. MainServiceRepository parses the payload string with the pattern
     * yyyyMMddHHmmss.
     */
    @GET("/quPractice/getLatestReservableTime")
        // 获取最新可预约时间
    Observable<SlcEntity<String>> getLatestReservableTime();

    @POST("/quPractice/getNoCommentOrderIdLatest")
        // 获取未评论的最新订单ID
    Observable<SlcEntity<String>> getOrderIdLatest(@Body Map<String, Object> map);

    @POST("/examDataAnalysis")
        // 考试数据分析
    Observable<SlcEntity<ExamDataAnalysisBean>> getExamDataAnalysis(@Body Map<String, Object> map);

    @POST("/queryMemory")
        //查询刷题进度
    Observable<SlcEntity<Map<String, Object>>> queryDoTheProblemSchedule(@Body Map<String, Object> map);

    @POST("/income/queryAllBalance")
        // 获取个人可用余额
    Observable<SlcEntity<Map<String, Object>>> getAvailableBalance(@Body Map<String, Object> map);

    @POST("/course/getCourseTecherDetail")
        // 查询教练详细信息
    Observable<SlcEntity<CoachDetailInfoBean>> getTeacherDetailInfo(@Body Map<String, Object> map);

    @POST("/queryStuAllSubjectScore")
        // 获取所有科目的分数
    Observable<SlcEntity<List<TrainingScoreBean>>> getTrainingScore(@Body Map<String, Object> map);

    @POST("/community/queryCreditBalance")
        // 获取用户积分
    Observable<SlcEntity<GetIntegralBean>> getUserIntegral(@Body Map<String, Object> map);


    /**
     * Returns the winning records as MyPrizeBean items.
     */
    @POST("/lottery/winningRecord")
        // 活动中奖名单
    Observable<SlcEntity<List<MyPrizeBean>>> getWinner(@Body Map<String, Object> map);

}
