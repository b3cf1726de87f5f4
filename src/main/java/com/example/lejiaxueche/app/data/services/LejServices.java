/*
 * Declares the app's HTTP calls as Retrofit methods returning RxJava Observables; Retrofit builds
 * the implementation, and a request goes out only when an Observable is subscribed, once per
 * subscription. POST methods send a caller-built RequestBody unchanged, GET methods turn a map
 * into query parameters, and five multipart methods upload one file part each. Paths beginning
 * with a slash resolve from the host root; the four without one (sendSms, login/app,
 * login/chooseAccount, getUserInfoByMobile) resolve against the base URL's own path. getHomeAds
 * alone targets the api host, and getSecret and getTeachVideo share one path but parse different
 * element types.
 */
package com.example.lejiaxueche.app.data.services;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.ActivityBean;
import com.example.lejiaxueche.app.data.bean.AdvertisementBean;
import com.example.lejiaxueche.app.data.bean.AppUpdateBean;
import com.example.lejiaxueche.app.data.bean.ClassHoursBean;
import com.example.lejiaxueche.app.data.bean.ClassHoursVideoPsignBean;
import com.example.lejiaxueche.app.data.bean.CoachIntroBean;
import com.example.lejiaxueche.app.data.bean.CollectionPointBean;
import com.example.lejiaxueche.app.data.bean.CommodityBean;
import com.example.lejiaxueche.app.data.bean.CommodityDetailsBean;
import com.example.lejiaxueche.app.data.bean.DrivingExamProcessBean;
import com.example.lejiaxueche.app.data.bean.EvaluateStateBean;
import com.example.lejiaxueche.app.data.bean.ExamScoreBean;
import com.example.lejiaxueche.app.data.bean.ExchangeRecordBean;
import com.example.lejiaxueche.app.data.bean.FailPointBean;
import com.example.lejiaxueche.app.data.bean.FailPointContentBean;
import com.example.lejiaxueche.app.data.bean.GetIntegralBean;
import com.example.lejiaxueche.app.data.bean.InsuranceOrderBean;
import com.example.lejiaxueche.app.data.bean.IntegralBean;
import com.example.lejiaxueche.app.data.bean.IntegralBillBean;
import com.example.lejiaxueche.app.data.bean.LongDistanceTrainingBean;
import com.example.lejiaxueche.app.data.bean.MyIncomeBean;
import com.example.lejiaxueche.app.data.bean.MyOrderBean;
import com.example.lejiaxueche.app.data.bean.MyPrizeBean;
import com.example.lejiaxueche.app.data.bean.MySchoolEvaluateBean;
import com.example.lejiaxueche.app.data.bean.NormalOrderBean;
import com.example.lejiaxueche.app.data.bean.OnlineSignUpSchoolsBean;
import com.example.lejiaxueche.app.data.bean.PracticeItemBean;
import com.example.lejiaxueche.app.data.bean.PracticeOrderDetailBean;
import com.example.lejiaxueche.app.data.bean.PreviousReviewBean;
import com.example.lejiaxueche.app.data.bean.ProductOrderBean;
import com.example.lejiaxueche.app.data.bean.ProductVideoBean;
import com.example.lejiaxueche.app.data.bean.RedPackageJoinBean;
import com.example.lejiaxueche.app.data.bean.ScoreListBean;
import com.example.lejiaxueche.app.data.bean.SmsKeyValue;
import com.example.lejiaxueche.app.data.bean.SurveyBean;
import com.example.lejiaxueche.app.data.bean.TrainingScoreBean;
import com.example.lejiaxueche.app.data.bean.TrainingSignUpBean;
import com.example.lejiaxueche.app.data.bean.TravelBean;
import com.example.lejiaxueche.app.data.bean.UserOrderBean;
import com.example.lejiaxueche.app.data.bean.UserPointBean;
import com.example.lejiaxueche.app.data.bean.VIPDetailsBean;
import com.example.lejiaxueche.mvp.model.bean.community.TopicBean;
import com.example.lejiaxueche.mvp.model.bean.exam.AITimePeriodBean;
import com.example.lejiaxueche.mvp.model.bean.exam.AnswerSkillBean;
import com.example.lejiaxueche.mvp.model.bean.exam.AppointScheduleBean;
import com.example.lejiaxueche.mvp.model.bean.exam.CoachDetailInfoBean;
import com.example.lejiaxueche.mvp.model.bean.exam.CoachGiftBean;
import com.example.lejiaxueche.mvp.model.bean.exam.CoachScheduleBean;
import com.example.lejiaxueche.mvp.model.bean.exam.CollectTopicBean;
import com.example.lejiaxueche.mvp.model.bean.exam.CommentBean;
import com.example.lejiaxueche.mvp.model.bean.exam.CourseBean;
import com.example.lejiaxueche.mvp.model.bean.exam.ExamDataAnalysisBean;
import com.example.lejiaxueche.mvp.model.bean.exam.ExamRuleBean;
import com.example.lejiaxueche.mvp.model.bean.exam.ExamTopic100Bean;
import com.example.lejiaxueche.mvp.model.bean.exam.IconListBean;
import com.example.lejiaxueche.mvp.model.bean.exam.IconListExtraBean;
import com.example.lejiaxueche.mvp.model.bean.exam.ProductBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretExamTopic100Bean;
import com.example.lejiaxueche.mvp.model.bean.exam.SignUpOfAIBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SimulatorBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SimulatorRecordBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SpecialItemBean;
import com.example.lejiaxueche.mvp.model.bean.exam.StuProgressBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TeachVideoBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TeacherBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicChapterBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicChapterErrorBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicItemDetail;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicStorageBean;
import com.example.lejiaxueche.mvp.model.bean.exam.VideoDetailBean;
import com.example.lejiaxueche.mvp.model.bean.exam.VipExerciseBean;
import com.example.lejiaxueche.mvp.model.bean.mine.PostListBean;
import com.example.lejiaxueche.mvp.model.bean.mine.WithDrawRecordBean;
import com.example.lejiaxueche.mvp.model.bean.signup.AheadOrderInfo;
import com.example.lejiaxueche.mvp.model.bean.signup.AheadSpecialInfo;
import com.example.lejiaxueche.mvp.model.bean.signup.AnnounceBean;
import com.example.lejiaxueche.mvp.model.bean.signup.BannerBean;
import com.example.lejiaxueche.mvp.model.bean.signup.ClassTypeBean;
import com.example.lejiaxueche.mvp.model.bean.signup.CoachBean;
import com.example.lejiaxueche.mvp.model.bean.signup.CommitBindSchoolBean;
import com.example.lejiaxueche.mvp.model.bean.signup.CouponListBean;
import com.example.lejiaxueche.mvp.model.bean.signup.DrivingSchoolBean;
import com.example.lejiaxueche.mvp.model.bean.signup.EvaluateTopCountBean;
import com.example.lejiaxueche.mvp.model.bean.signup.LiveBean;
import com.example.lejiaxueche.mvp.model.bean.signup.NoticeBean;
import com.example.lejiaxueche.mvp.model.bean.signup.ProfessionBean;
import com.example.lejiaxueche.mvp.model.bean.signup.RedPackageAwardListBean;
import com.example.lejiaxueche.mvp.model.bean.signup.RedPackageNoticeBean;
import com.example.lejiaxueche.mvp.model.bean.signup.RedPackageRewardBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SchoolCoachBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SchoolEvaluateBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SchoolIntroBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SignInBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SignUpStudentBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SpecialCouponBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SponsorBean;
import com.example.lejiaxueche.mvp.model.bean.signup.StuVisitSiteBean;
import com.example.lejiaxueche.mvp.model.bean.signup.TrainFieldBean;
import com.example.lejiaxueche.slc.app.module.user.data.entity.UserInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

/**
 * Retrofit endpoints of the MVP models. Every response is wrapped in BaseResponse. The
 * Domain-Name header picks the host that the models register with RetrofitUrlManager: "domain"
 * for the app server, "api" for the school server. Paths follow the same-named MainService and
 * UserService methods; the others are named after the method.
 */
public interface LejServices {

    /**
     * The body goes out as given, with the content type it carries. A null body makes Retrofit
     * throw IllegalArgumentException instead of sending, and the Object data stays untyped, so
     * callers must inspect the raw structure.
     */
    @POST("/addClickNumber")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> addClickNumber(@Body RequestBody body);

    /**
     * Object data, so the reply is not checked against any bean when it is parsed.
     */
    @POST("/addErrorRecords")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> addErrorRecords(@Body RequestBody body);

    /**
     * Declares Object data, as queryMemory does, so neither call binds its reply to a bean.
     */
    @POST("/addMemory")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> addMemory(@Body RequestBody body);

    /**
     * The reply is untyped; listPostData and getPostList are the calls that return PostListBean
     * lists.
     */
    @POST("/addPostData")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> addPostData(@Body RequestBody body);

    /**
     * Untyped Object reply; every field the server needs has to be serialized into the body by the
     * caller.
     */
    @POST("/addSimulationRecond")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> addSimulationRecond(@Body RequestBody body);

    /**
     * Untyped reply, while getStudentJoinVisitSiteInfo returns a typed StuVisitSiteBean.
     */
    @POST("/addStudentJoinVisitSiteInfo")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> addStudentJoinVisitSiteInfo(@Body RequestBody body);

    /**
     * Data is parsed as an Integer rather than Object; addUserPointShare and queryVipUserCount
     * declare the same type.
     */
    @POST("/addUserPoint")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Integer>> addUserPoint(@Body RequestBody body);

    /**
     * Same Integer reply as addUserPoint; only the path differs between the two declarations.
     */
    @POST("/addUserPointShare")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Integer>> addUserPointShare(@Body RequestBody body);

    /**
     * Untyped Object reply; getWithDrawData is the call that returns WithDrawRecordBean items.
     */
    @POST("/applyCashOut")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> applyCashOut(@Body RequestBody body);

    /**
     * Untyped reply; cancelAI posts to its own path with the same body and reply types.
     */
    @POST("/appointAI")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> appointAI(@Body RequestBody body);

    /**
     * Untyped Object reply; getCourseList and getCoursesBySchedule are the calls that return typed
     * course lists.
     */
    @POST("/appointCourse")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> appointCourse(@Body RequestBody body);

    /**
     * Untyped Object reply; all visit details travel in the body.
     */
    @POST("/appointVisitSite")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> appointVisitSite(@Body RequestBody body);

    /*绑定设备*/
    @POST("/bindDevice")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> bindDevice(@Body RequestBody body);

    /**
     * Untyped reply; getTrainingSignUp reads sign-up data with a GET query map instead of a body.
     */
    @POST("/bookTraining")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> bookTraining(@Body RequestBody body);

    /**
     * Same shape as appointAI: RequestBody in, untyped Object out.
     */
    @POST("/cancelAI")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> cancelAI(@Body RequestBody body);

    /**
     * Untyped reply; insertLikeDataByType and deleteLikeDataByType are separate paths with the
     * same shape.
     */
    @POST("/changeLikeNum")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> changeLikeNum(@Body RequestBody body);

    /**
     * Data binds to a single InsuranceOrderBean rather than a list.
     */
    @POST("/checkInsurance")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<InsuranceOrderBean>> checkInsurance(@Body RequestBody body);

    /**
     * Untyped Object reply; getCheckSms and getSendSms are distinct paths with the same shape.
     */
    @POST("/checkMsg")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> checkMsg(@Body RequestBody body);

    /*选择账号*/
    @POST("login/chooseAccount")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> chooseAccount(@Body RequestBody body);

    /**
     * Untyped Object reply; the body must already hold every field the server reads.
     */
    @POST("/collectFeedBack")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> collectFeedBack(@Body RequestBody body);

    /**
     * Untyped reply; queryCollectExercises and queryCollExerciseList2ByCondition return the typed
     * collection lists.
     */
    @POST("/collectTopic")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> collectTopic(@Body RequestBody body);

    /**
     * The path starts with a capital C and is sent exactly as written; the reply data is untyped.
     */
    @POST("/CommitEvaluate")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> CommitEvaluate(@Body RequestBody body);

    /**
     * Untyped Object reply; getReviewReply and getReviewContent are the typed readers on the
     * review paths.
     */
    @POST("/commitReview")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> commitReview(@Body RequestBody body);

    /**
     * Untyped Object reply; querySurveyList is the call that returns typed SurveyBean items.
     */
    @POST("/commitSurvey")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> commitSurvey(@Body RequestBody body);

    /**
     * Returns the same List of CoachGiftBean type as listTeacherGift, parsed from a different
     * path.
     */
    @POST("/countTeacherGiftAmount")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<CoachGiftBean>>> countTeacherGiftAmount(@Body RequestBody body);

    /**
     * Data binds to one RedPackageRewardBean per call.
     */
    @POST("/crazyRedPackage")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<RedPackageRewardBean>> crazyRedPackage(@Body RequestBody body);

    /**
     * Untyped Object reply; no parameter besides the body is declared, so everything the server
     * needs travels there.
     */
    @POST("/deleteAllErrRecond")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> deleteAllErrRecond(@Body RequestBody body);

    /**
     * Same shape as insertLikeDataByType: body in, untyped Object out.
     */
    @POST("/deleteLikeDataByType")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> deleteLikeDataByType(@Body RequestBody body);

    /**
     * Untyped Object reply; the order must be identified inside the body.
     */
    @POST("/deleteOrder")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> deleteOrder(@Body RequestBody body);

    /**
     * Untyped reply; no path parameter is declared, so the post id has to travel inside the body.
     */
    @POST("/deletePostDataByPostId")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> deletePostDataByPostId(@Body RequestBody body);

    /**
     * Data is declared as a String, as in saveIntroducerInfo and upLoadDriverLicence.
     */
    @POST("/doTaskByWatchVideo")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<String>> doTaskByWatchVideo(@Body RequestBody body);

    /**
     * Untyped reply; insertTeacherCourseEvaluateInfo is a separate path with the same shape.
     */
    @POST("/evaluateTeacher")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> evaluateTeacher(@Body RequestBody body);

    /**
     * The method name differs from its path, so search for findSignUpedCount when tracing this
     * call; the data is untyped.
     */
    @POST("/findSignUpedCount")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> findSignUp(@Body RequestBody body);

    /**
     * Untyped Object reply; payFreeOrder is a different path with the same shape.
     */
    @POST("/freePay")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> freePay(@Body RequestBody body);

    /**
     * Untyped Object reply; any order fields in it must be read from the raw data.
     */
    @POST("/generateTourOrder")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> generateTourOrder(@Body RequestBody body);

    /**
     * The path sits under /activity and differs from the method name; data parses as a list of
     * ActivityBean.
     */
    @POST("/activity/listActivityInfos")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<ActivityBean>>> getActivityList(@Body RequestBody body);

    /**
     * GET: each map entry becomes a query parameter, and a null key or value makes Retrofit throw
     * IllegalArgumentException. An empty map sends the bare path with no query.
     */
    @GET("/getAdvertisement")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<AdvertisementBean>>> getAdvertisement(@QueryMap Map<String, Object> map);

    /**
     * Items bind to SimulatorRecordBean, the same bean type used for simulator records.
     */
    @POST("/getAICourseList")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<SimulatorRecordBean>>> getAICourseList(@Body RequestBody body);

    /**
     * List of AITimePeriodBean for whatever the body asks about.
     */
    @POST("/getAITimePeriod")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<AITimePeriodBean>>> getAITimePeriod(@Body RequestBody body);

    /**
     * GET with a query map; data is a plain list of strings, so no bean binding is involved.
     */
    @GET("/getAllSite")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<String>>> getAllSite(@QueryMap Map<String, Object> map);

    /**
     * List of AppointScheduleBean, while getCourseScheduleInfo returns CoachScheduleBean items.
     */
    @POST("/getAppointScheduleList")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<AppointScheduleBean>>> getAppointScheduleList(@Body RequestBody body);

    /**
     * Untyped Object reply; upLoadContract and pictureUploadContract are the multipart calls for
     * contract files.
     */
    @POST("/getArchiveContract")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> getArchiveContract(@Body RequestBody body);

    /**
     * The path /income/queryAllBalance differs from the method name; data is untyped.
     */
    @POST("/income/queryAllBalance")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> getAvailableBalance(@Body RequestBody body);

    /**
     * Same List of DrivingSchoolBean type as getDrivingList, from another path.
     */
    @POST("/getBindSchool")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<DrivingSchoolBean>>> getBindSchool(@Body RequestBody body);

    /**
     * The path /listExercise differs from the name; items bind to TopicItemDetail, as in
     * getCommonExercises.
     */
    @POST("/listExercise")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<TopicItemDetail>>> getCertainExercises(@Body RequestBody body);

    /**
     * Untyped Object reply.
     */
    @POST("/getCheckSms")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> getCheckSms(@Body RequestBody body);

    /**
     * Untyped reply; getCourseList is the call whose items bind to ClassHoursBean.
     */
    @POST("/getClassHours")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> getClassHours(@Body RequestBody body);

    /**
     * Single ClassHoursVideoPsignBean object, not a list.
     */
    @POST("/getClassHoursVideo")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<ClassHoursVideoPsignBean>> getClassHoursVideo(@Body RequestBody body);

    /**
     * ClassTypeBean list, the same element type as getSignUpClassType and
     * getSignUpSpecialClassType.
     */
    @POST("/getClassTypeList")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<ClassTypeBean>>> getClassTypeList(@Body RequestBody body);

    /**
     * Single CoachIntroBean.
     */
    @POST("/getCoachIntro")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<CoachIntroBean>> getCoachIntro(@Body RequestBody body);

    /**
     * CoachBean list, while getSchoolCoachList returns SchoolCoachBean items.
     */
    @POST("/getCoachList")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<CoachBean>>> getCoachList(@Body RequestBody body);

    /**
     * CollectionPointBean list, the same type getSignUpPlace returns and the type PointEvent
     * carries one of.
     */
    @POST("/getCollectionPoint")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<CollectionPointBean>>> getCollectionPoint(@Body RequestBody body);

    /**
     * Single CommitBindSchoolBean.
     */
    @POST("/getCommitBindSchool")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<CommitBindSchoolBean>> getCommitBindSchool(@Body RequestBody body);

    /**
     * List of CommodityBean; getCommodityInfo returns a single CommodityBean.
     */
    @POST("/getCommodity")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<CommodityBean>>> getCommodity(@Body RequestBody body);

    /**
     * Returns a list of CommodityDetailsBean, not a single object.
     */
    @POST("/getCommodityDetail")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<CommodityDetailsBean>>> getCommodityDetail(@Body RequestBody body);

    /**
     * Single CommodityBean, the element type of getCommodity's list.
     */
    @POST("/getCommodityInfo")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<CommodityBean>> getCommodityInfo(@Body RequestBody body);

    /**
     * The path /queryExamInfo differs from the name; items bind to TopicItemDetail like
     * getCertainExercises.
     */
    @POST("/queryExamInfo")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<TopicItemDetail>>> getCommonExercises(@Body RequestBody body);

    /**
     * Single VideoDetailBean; the id travels in the body, since no path parameter is declared.
     */
    @POST("/getContentDetailById")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<VideoDetailBean>> getContentDetailById(@Body RequestBody body);

    /**
     * CouponListBean list, the same element type as getPracticeCoupon, getTrainingCoupons and
     * queryUserCouponList.
     */
    @POST("/getCoupons")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<CouponListBean>>> getCoupons(@Body RequestBody body);

    /**
     * Items bind to ClassHoursBean rather than CourseBean, which getCoursesBySchedule uses.
     */
    @POST("/getCourseList")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<ClassHoursBean>>> getCourseList(@Body RequestBody body);

    /**
     * CourseBean list; the schedule it filters by is named in the body.
     */
    @POST("/getCoursesBySchedule")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<CourseBean>>> getCoursesBySchedule(@Body RequestBody body);

    /**
     * CoachScheduleBean list.
     */
    @POST("/getCourseScheduleInfo")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<CoachScheduleBean>>> getCourseScheduleInfo(@Body RequestBody body);

    /**
     * GET with a query map; null map entries make Retrofit throw, and the data is untyped.
     */
    @GET("/getCredit")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> getCredit(@QueryMap Map<String, Object> map);

    /**
     * The path /querySchoolList2 differs from the name; DrivingSchoolBean list like getBindSchool.
     */
    @POST("/querySchoolList2")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<DrivingSchoolBean>>> getDrivingList(@Body RequestBody body);

    /**
     * Single EvaluateStateBean.
     */
    @POST("/getEvaluateState")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<EvaluateStateBean>> getEvaluateState(@Body RequestBody body);

    /**
     * The path lacks the get prefix of the method name; data is a single ExamDataAnalysisBean.
     */
    @POST("/examDataAnalysis")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<ExamDataAnalysisBean>> getExamDataAnalysis(@Body RequestBody body);

    /**
     * The path /getNewStuSubjectAndExamCount differs from the name; data is a
     * DrivingExamProcessBean list.
     */
    @POST("/getNewStuSubjectAndExamCount")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<DrivingExamProcessBean>>> getExamProcess(@Body RequestBody body);

    /**
     * Single ExamRuleBean, while queryPaperInfoByExamRule returns an ExamTopic100Bean.
     */
    @POST("/getExamRule")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<ExamRuleBean>> getExamRule(@Body RequestBody body);

    /**
     * ExamTopic100Bean, shared with getExamTopic100Other and queryPaperInfoByExamRule.
     */
    @POST("/getExamTopic100")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<ExamTopic100Bean>> getExamTopic100(@Body RequestBody body);

    /**
     * Same ExamTopic100Bean type as getExamTopic100, from its own path.
     */
    @POST("/getExamTopic100Other")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<ExamTopic100Bean>> getExamTopic100Other(@Body RequestBody body);

    /**
     * Untyped reply; getExchangeRecord returns the typed ExchangeRecordBean items.
     */
    @POST("/getExchangeByPoint")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> getExchangeByPoint(@Body RequestBody body);

    /**
     * ExchangeRecordBean list.
     */
    @POST("/getExchangeRecord")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<ExchangeRecordBean>>> getExchangeRecord(@Body RequestBody body);

    /**
     * Items bind to FailPointContentBean, while getFailPointList uses FailPointBean.
     */
    @POST("/getFailPoint")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<FailPointContentBean>>> getFailPoint(@Body RequestBody body);

    /**
     * FailPointBean list.
     */
    @POST("/getFailPointList")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<FailPointBean>>> getFailPointList(@Body RequestBody body);

    /*广告位*/
    @GET("/jxop/api/listAllAdverEffect")
    @Headers({"Domain-Name: api"})
    Observable<BaseResponse<List<BannerBean>>> getHomeAds(@QueryMap Map<String, Object> map);

    /**
     * The path under /operation differs from the name; data is an AnnounceBean list.
     */
    @POST("/operation/listSchoolAnnouncementInfoByPage")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<AnnounceBean>>> getHomeAnnounces(@Body RequestBody body);

    /**
     * The path /operation/listSchoolSignup differs from the name; data is a NoticeBean list.
     */
    @POST("/operation/listSchoolSignup")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<NoticeBean>>> getHomeNotices(@Body RequestBody body);

    /**
     * MyIncomeBean list.
     */
    @POST("/getIncomeData")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<MyIncomeBean>>> getIncomeData(@Body RequestBody body);

    /**
     * IntegralBean list, while getUserIntegral returns a single GetIntegralBean.
     */
    @POST("/getIntegral")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<IntegralBean>>> getIntegral(@Body RequestBody body);

    /**
     * IntegralBillBean list.
     */
    @POST("/getIntegralBill")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<IntegralBillBean>>> getIntegralBill(@Body RequestBody body);

    /**
     * GET with no parameters, so the URL and query are identical on every call.
     */
    @GET("/getLiveList")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<LiveBean>>> getLiveList();

    /**
     * The path /QueryLoginDays starts with a capital Q and differs from the name; data is untyped.
     */
    @POST("/QueryLoginDays")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> getLoginDays(@Body RequestBody body);

    /**
     * SimulatorBean list.
     */
    @POST("/getMachineList")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<SimulatorBean>>> getMachineList(@Body RequestBody body);

    /**
     * MyOrderBean list, while getUserOrder returns a single UserOrderBean.
     */
    @POST("/getMyOrder")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<MyOrderBean>>> getMyOrder(@Body RequestBody body);

    /**
     * MySchoolEvaluateBean list, the same type getMyTeacherEvaluate uses.
     */
    @POST("/getMySchoolEvaluate")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<MySchoolEvaluateBean>>> getMySchoolEvaluate(@Body RequestBody body);

    /**
     * Reuses MySchoolEvaluateBean; only the path differs from getMySchoolEvaluate.
     */
    @POST("/getMyTeacherEvaluate")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<MySchoolEvaluateBean>>> getMyTeacherEvaluate(@Body RequestBody body);

    /**
     * Single NormalOrderBean, the same type getQuOrderDetails returns.
     */
    @POST("/getNormalOrderDetails")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<NormalOrderBean>> getNormalOrderDetails(@Body RequestBody body);

    /**
     * Single AheadOrderInfo.
     */
    @POST("/getOnlineSignUpOrder")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<AheadOrderInfo>> getOnlineSignUpOrder(@Body RequestBody body);

    /**
     * OnlineSignUpSchoolsBean list.
     */
    @POST("/getOnlineSignUpSchools")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<OnlineSignUpSchoolsBean>>> getOnlineSignUpSchools(@Body RequestBody body);

    /**
     * The path /quPractice/getNoCommentOrderIdLatest differs from the name; data is untyped.
     */
    @POST("/quPractice/getNoCommentOrderIdLatest")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> getOrderIdLatest(@Body RequestBody body);

    /**
     * Untyped reply; its structure has to be read dynamically before any value in it can be used.
     */
    @POST("/getPayParams")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> getPayParams(@Body RequestBody body);

    /**
     * Untyped Object reply, like getPayParams.
     */
    @POST("/getPayProductInfoParams")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> getPayProductInfoParams(@Body RequestBody body);

    /**
     * PostListBean list, the same type listPostData returns.
     */
    @POST("/getPostList")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<PostListBean>>> getPostList(@Body RequestBody body);

    /**
     * CouponListBean list like getCoupons.
     */
    @POST("/getPracticeCoupon")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<CouponListBean>>> getPracticeCoupon(@Body RequestBody body);

    /**
     * PracticeItemBean list, shared with queryPracticalList.
     */
    @POST("/getPracticeItem")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<PracticeItemBean>>> getPracticeItem(@Body RequestBody body);

    /**
     * Returns a list of PracticeOrderDetailBean rather than one object.
     */
    @POST("/getPracticeOrderDetail")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<PracticeOrderDetailBean>>> getPracticeOrderDetail(@Body RequestBody body);

    /**
     * Items bind to SchoolEvaluateBean, the same type querySchoolEvaluateList uses.
     */
    @POST("/getPracticeReply")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<SchoolEvaluateBean>>> getPracticeReply(@Body RequestBody body);

    /**
     * GET with a query map; data is a PreviousReviewBean list.
     */
    @GET("/getPreviousReview")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<PreviousReviewBean>>> getPreviousReview(@QueryMap Map<String, Object> map);

    /**
     * Single ProductOrderBean, whose fields have getters only.
     */
    @POST("/getProductOrderDetails")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<ProductOrderBean>> getProductOrderDetails(@Body RequestBody body);

    /**
     * Single ProductVideoBean with its nested video list.
     */
    @POST("/getProductVideo")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<ProductVideoBean>> getProductVideo(@Body RequestBody body);

    /**
     * ProfessionBean list.
     */
    @POST("/getProfessionBusiType")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<ProfessionBean>>> getProfessionBusiType(@Body RequestBody body);

    /**
     * Untyped reply, while getStuProcess returns a typed StuProgressBean.
     */
    @POST("/getProgress")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> getProgress(@Body RequestBody body);

    /**
     * Untyped Object reply; any amount in it is not bound to a numeric field.
     */
    @POST("/getQPShouldPayFee")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> getQPShouldPayFee(@Body RequestBody body);

    /**
     * NormalOrderBean, the same type as getNormalOrderDetails.
     */
    @POST("/getQuOrderDetails")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<NormalOrderBean>> getQuOrderDetails(@Body RequestBody body);

    /**
     * SecretExamTopic100Bean, shared with getSecretPaper100.
     */
    @POST("/getRealExam100")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<SecretExamTopic100Bean>> getRealExam100(@Body RequestBody body);

    /**
     * GET with a query map; data is untyped.
     */
    @GET("/getRecentUser")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> getRecentUser(@QueryMap Map<String, Object> map);

    /**
     * CommentBean list, the same type getReviewReply returns.
     */
    @POST("/getReply")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<CommentBean>>> getReply(@Body RequestBody body);

    /**
     * LongDistanceTrainingBean, shared with getTrainingContent.
     */
    @POST("/getReviewContent")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<LongDistanceTrainingBean>> getReviewContent(@Body RequestBody body);

    /**
     * CommentBean list like getReply.
     */
    @POST("/getReviewReply")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<CommentBean>>> getReviewReply(@Body RequestBody body);

    /*发送短信验证码*/
    @POST("sendSms")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> getSafetyCode(@Body RequestBody body);

    /**
     * Items bind to TrainFieldBean.
     */
    @POST("/getSchoolBaseList")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<TrainFieldBean>>> getSchoolBaseList(@Body RequestBody body);

    /**
     * SchoolCoachBean list.
     */
    @POST("/getSchoolCoachList")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<SchoolCoachBean>>> getSchoolCoachList(@Body RequestBody body);

    /**
     * Single SchoolIntroBean.
     */
    @POST("/getSchoolDetail")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<SchoolIntroBean>> getSchoolDetail(@Body RequestBody body);

    /**
     * Untyped Object reply.
     */
    @POST("/getSchoolPicture")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> getSchoolPicture(@Body RequestBody body);

    /**
     * GET with a query map; ExamScoreBean list, while getScoreList returns ScoreListBean items.
     */
    @GET("/getScore")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<ExamScoreBean>>> getScore(@QueryMap Map<String, Object> map);

    /**
     * GET with a query map; each ScoreListBean keeps its score and counts as strings.
     */
    @GET("/getScoreList")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<ScoreListBean>>> getScoreList(@QueryMap Map<String, Object> map);

    /*秘籍分享*/
    @POST("/community/listCommunityContentByDifLabelCode")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<SecretBean>>> getSecret(@Body RequestBody body);

    /**
     * SecretExamTopic100Bean like getRealExam100.
     */
    @POST("/getSecretPaper100")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<SecretExamTopic100Bean>> getSecretPaper100(@Body RequestBody body);

    /**
     * Untyped Object reply.
     */
    @POST("/getSendSms")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> getSendSms(@Body RequestBody body);

    /**
     * Single SignInBean, while getSignInToday returns untyped data.
     */
    @POST("/getSignIn")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<SignInBean>> getSignIn(@Body RequestBody body);

    /**
     * Untyped Object reply.
     */
    @POST("/getSignInToday")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> getSignInToday(@Body RequestBody body);

    /**
     * ClassTypeBean list like getClassTypeList.
     */
    @POST("/getSignUpClassType")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<ClassTypeBean>>> getSignUpClassType(@Body RequestBody body);

    /**
     * CollectionPointBean list like getCollectionPoint.
     */
    @POST("/getSignUpPlace")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<CollectionPointBean>>> getSignUpPlace(@Body RequestBody body);

    /**
     * ClassTypeBean list, the third call with this element type.
     */
    @POST("/getSignUpSpecialClassType")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<ClassTypeBean>>> getSignUpSpecialClassType(@Body RequestBody body);

    /*短信密钥*/
    @GET("/getSmsKeyValue")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<SmsKeyValue>> getSmsKeyValue();

    /**
     * A list of Object: each element is untyped, unlike the SpecialItemBean items of
     * getSpecialExercise.
     */
    @POST("/getSpecialCertainExercises")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<Object>>> getSpecialCertainExercises(@Body RequestBody body);

    /**
     * SpecialItemBean list.
     */
    @POST("/getSpecialCommonExercise")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<SpecialItemBean>>> getSpecialCommonExercise(@Body RequestBody body);

    /**
     * SpecialItemBean list like getSpecialCommonExercise.
     */
    @POST("/getSpecialExercise")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<SpecialItemBean>>> getSpecialExercise(@Body RequestBody body);

    /**
     * GET with a query map; SponsorBean list like queryIntroduceByPhoneNo.
     */
    @GET("/getSponsor")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<SponsorBean>>> getSponsor(@QueryMap Map<String, Object> map);

    /**
     * GET with a query map; data is a single SignUpStudentBean.
     */
    @GET("/getStudentInfo")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<SignUpStudentBean>> getStudentInfo(@QueryMap Map<String, Object> map);

    /**
     * Single StuVisitSiteBean.
     */
    @POST("/getStudentJoinVisitSiteInfo")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<StuVisitSiteBean>> getStudentJoinVisitSiteInfo(@Body RequestBody body);

    /**
     * Single SpecialCouponBean.
     */
    @POST("/getStuOnlinePromote")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<SpecialCouponBean>> getStuOnlinePromote(@Body RequestBody body);

    /**
     * The path /listStuPro differs from the name; data is a single StuProgressBean.
     */
    @POST("/listStuPro")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<StuProgressBean>> getStuProcess(@Body RequestBody body);

    /**
     * The path /course/getCourseTecherDetail differs from the name; data is a single
     * CoachDetailInfoBean.
     */
    @POST("/course/getCourseTecherDetail")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<CoachDetailInfoBean>> getTeacherDetailInfo(@Body RequestBody body);

    /*获取教练信息*/
    @POST("/getTeacherInfoStu")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<TeacherBean>> getTeacherInfoStu(@Body RequestBody body);

    /*教学视频*/
    @POST("/community/listCommunityContentByDifLabelCode")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<TeachVideoBean>>> getTeachVideo(@Body RequestBody body);

    /**
     * Untyped Object reply; resolveToken posts to its own path.
     */
    @POST("/getToken")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> getToken(@Body RequestBody body);

    /**
     * TopicBean list from the community bean package.
     */
    @POST("/getTopicList")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<TopicBean>>> getTopicList(@Body RequestBody body);

    /**
     * LongDistanceTrainingBean, shared with getReviewContent.
     */
    @POST("/getTrainingContent")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<LongDistanceTrainingBean>> getTrainingContent(@Body RequestBody body);

    /**
     * CouponListBean list.
     */
    @POST("/getTrainingCoupons")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<CouponListBean>>> getTrainingCoupons(@Body RequestBody body);

    /**
     * The path /queryStuAllSubjectScore differs from the name; data is a TrainingScoreBean list of
     * string pairs.
     */
    @POST("/queryStuAllSubjectScore")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<TrainingScoreBean>>> getTrainingScore(@Body RequestBody body);

    /**
     * GET with a query map; data is a single TrainingSignUpBean.
     */
    @GET("/getTrainingSignUp")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<TrainingSignUpBean>> getTrainingSignUp(@QueryMap Map<String, Object> map);

    /**
     * TravelBean list of status and time strings.
     */
    @POST("/getTravel")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<TravelBean>>> getTravel(@Body RequestBody body);

    /*根据手机号查询用户信息*/
    @POST("getUserInfoByMobile")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> getUserInfoByMobile(@Body RequestBody body);

    /**
     * The path /community/queryCreditBalance differs from the name; data is a single
     * GetIntegralBean.
     */
    @POST("/community/queryCreditBalance")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<GetIntegralBean>> getUserIntegral(@Body RequestBody body);

    /**
     * Single UserOrderBean.
     */
    @POST("/getUserOrder")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<UserOrderBean>> getUserOrder(@Body RequestBody body);

    /**
     * UserPointBean declares no fields, so only the size of the list carries information.
     */
    @POST("/getUserPoint")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<UserPointBean>>> getUserPoint(@Body RequestBody body);

    /**
     * Single VIPDetailsBean.
     */
    @POST("/getVIPProductInfo")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<VIPDetailsBean>> getVIPProductInfo(@Body RequestBody body);

    /**
     * The path /lottery/winningRecord differs from the name; data is a MyPrizeBean list.
     */
    @POST("/lottery/winningRecord")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<MyPrizeBean>>> getWinner(@Body RequestBody body);

    /**
     * WithDrawRecordBean list.
     */
    @POST("/getWithDrawData")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<WithDrawRecordBean>>> getWithDrawData(@Body RequestBody body);

    /**
     * Untyped Object reply.
     */
    @POST("/improveInformation")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> improveInformation(@Body RequestBody body);

    /**
     * Untyped Object reply.
     */
    @POST("/inputAward")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> inputAward(@Body RequestBody body);

    /**
     * Untyped Object reply, like deleteLikeDataByType.
     */
    @POST("/insertLikeDataByType")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> insertLikeDataByType(@Body RequestBody body);

    /**
     * Untyped Object reply.
     */
    @POST("/insertTeacherCourseEvaluateInfo")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> insertTeacherCourseEvaluateInfo(@Body RequestBody body);

    /**
     * PostListBean list like getPostList.
     */
    @POST("/listPostData")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<PostListBean>>> listPostData(@Body RequestBody body);

    /**
     * CoachGiftBean list like countTeacherGiftAmount.
     */
    @POST("/listTeacherGift")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<CoachGiftBean>>> listTeacherGift(@Body RequestBody body);

    /**
     * VipExerciseBean list.
     */
    @POST("/listVipExam")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<VipExerciseBean>>> listVipExam(@Body RequestBody body);

    /*登录*/
    @POST("login/app")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<UserInfo>>> login(@Body RequestBody body);

    /**
     * Single RedPackageJoinBean: a sum plus avatar entries.
     */
    @POST("/participants")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<RedPackageJoinBean>> participants(@Body RequestBody body);

    /**
     * Untyped Object reply.
     */
    @POST("/payFreeOrder")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> payFreeOrder(@Body RequestBody body);

    /**
     * Untyped reply; any payment parameters have to be read from the raw data.
     */
    @POST("/payOrder")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> payOrder(@Body RequestBody body);

    /**
     * Untyped Object reply.
     */
    @POST("/payPracticeOrder")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> payPracticeOrder(@Body RequestBody body);

    /**
     * Untyped Object reply.
     */
    @POST("/payProfesstionOnlineSignUpFee")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> payProfesstionOnlineSignUpFee(@Body RequestBody body);

    /**
     * Untyped Object reply.
     */
    @POST("/paySiteVideo")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> paySiteVideo(@Body RequestBody body);

    /**
     * Untyped Object reply.
     */
    @POST("/payTeacherGiftFee")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> payTeacherGiftFee(@Body RequestBody body);

    /**
     * Multipart: each map entry becomes a part named by its key, and a null map, key or value
     * makes Retrofit throw. The file is added as a prebuilt part with its own name, and a null
     * file is left out rather than rejected.
     */
    @Multipart
    @POST("/pictureUploadContract")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> pictureUploadContract(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);

    /**
     * Untyped Object reply.
     */
    @POST("/placeOrderPay")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> placeOrderPay(@Body RequestBody body);

    /**
     * Untyped Object reply.
     */
    @POST("/postDuration")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> postDuration(@Body RequestBody body);

    /**
     * Single AheadSpecialInfo.
     */
    @POST("/professionOnlineSignUp")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<AheadSpecialInfo>> professionOnlineSignUp(@Body RequestBody body);

    /**
     * Untyped Object reply.
     */
    @POST("/queryActivityChance")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> queryActivityChance(@Body RequestBody body);

    /*查询最新版本*/
    @POST("/queryAppVersion")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<AppUpdateBean>> queryAppVersion(@Body RequestBody body);

    /**
     * GET with no parameters; data is untyped.
     */
    @GET("/queryCertainActivity")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> queryCertainActivity();

    /**
     * CollectTopicBean list, the same type queryErrexerciseList2 returns.
     */
    @POST("/queryCollectExercises")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<CollectTopicBean>>> queryCollectExercises(@Body RequestBody body);

    /**
     * TopicChapterErrorBean list like queryErrQuestionByCondition.
     */
    @POST("/queryCollExerciseList2ByCondition")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<TopicChapterErrorBean>>> queryCollExerciseList2ByCondition(@Body RequestBody body);

    /**
     * EvaluateTopCountBean list.
     */
    @POST("/queryCountOfSchoolLabel")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<EvaluateTopCountBean>>> queryCountOfSchoolLabel(@Body RequestBody body);

    /**
     * CollectTopicBean list like queryCollectExercises.
     */
    @POST("/queryErrexerciseList2")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<CollectTopicBean>>> queryErrexerciseList2(@Body RequestBody body);

    /**
     * TopicChapterErrorBean list.
     */
    @POST("/queryErrQuestionByCondition")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<TopicChapterErrorBean>>> queryErrQuestionByCondition(@Body RequestBody body);

    /**
     * GET with no parameters; data is untyped.
     */
    @GET("/queryExamFreeActivityDeadline")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> queryExamFreeActivityDeadline();

    /**
     * Untyped data, while getCommonExercises on /queryExamInfo binds TopicItemDetail items.
     */
    @POST("/queryExamInfoByCondition")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> queryExamInfoByCondition(@Body RequestBody body);

    /**
     * Untyped Object reply, while queryRankInfo returns TopicStorageBean items.
     */
    @POST("/queryExamSimulRank")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> queryExamSimulRank(@Body RequestBody body);

    /**
     * Untyped reply; setExamType posts to its own path.
     */
    @POST("/queryExamType")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> queryExamType(@Body RequestBody body);

    /**
     * GET with a query map; data is untyped.
     */
    @GET("/queryExamVersion")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> queryExamVersion(@QueryMap Map<String, Object> map);

    /**
     * TopicChapterBean list; the chapter ids travel in the body.
     */
    @POST("/queryExercisesByChapterIds")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<TopicChapterBean>>> queryExercisesByChapterIds(@Body RequestBody body);

    /**
     * AnswerSkillBean list.
     */
    @POST("/queryFreeSkillByTitle")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<AnswerSkillBean>>> queryFreeSkillByTitle(@Body RequestBody body);

    /**
     * IconListExtraBean list, while queryIconListInfo returns IconListBean items.
     */
    @POST("/queryIconExrInfo")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<IconListExtraBean>>> queryIconExrInfo(@Body RequestBody body);

    /**
     * IconListBean list.
     */
    @POST("/queryIconListInfo")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<IconListBean>>> queryIconListInfo(@Body RequestBody body);

    /**
     * Untyped Object reply.
     */
    @POST("/queryIfVipExerciseUser")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> queryIfVipExerciseUser(@Body RequestBody body);

    /**
     * SponsorBean list, while queryIntroducerInfo returns one SponsorBean.
     */
    @POST("/queryIntroduceByPhoneNo")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<SponsorBean>>> queryIntroduceByPhoneNo(@Body RequestBody body);

    /**
     * Single SponsorBean; saveIntroducerInfo replies with a String instead.
     */
    @POST("/queryIntroducerInfo")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<SponsorBean>> queryIntroducerInfo(@Body RequestBody body);

    /**
     * Untyped Object reply.
     */
    @POST("/queryIsBuyMockExam")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> queryIsBuyMockExam(@Body RequestBody body);

    /**
     * Untyped, as the reply of addMemory is.
     */
    @POST("/queryMemory")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> queryMemory(@Body RequestBody body);

    /**
     * ExamTopic100Bean like getExamTopic100.
     */
    @POST("/queryPaperInfoByExamRule")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<ExamTopic100Bean>> queryPaperInfoByExamRule(@Body RequestBody body);

    /**
     * PracticeItemBean list like getPracticeItem.
     */
    @POST("/queryPracticalList")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<PracticeItemBean>>> queryPracticalList(@Body RequestBody body);

    /**
     * ProductBean list from the exam bean package.
     */
    @POST("/queryProductListNew")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<ProductBean>>> queryProductListNew(@Body RequestBody body);

    /**
     * Items bind to TopicStorageBean.
     */
    @POST("/queryRankInfo")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<TopicStorageBean>>> queryRankInfo(@Body RequestBody body);

    /**
     * GET with a query map; data is a RedPackageAwardListBean list.
     */
    @GET("/queryRedPackageRainAwards")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<RedPackageAwardListBean>>> queryRedPackageRainAwards(@QueryMap Map<String, Object> map);

    /**
     * Untyped Object reply.
     */
    @POST("/queryRedPackageRainFallTime")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> queryRedPackageRainFallTime(@Body RequestBody body);

    /*红包雨显示时间*/
    @POST("/queryRedPackageRainShowTime")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> queryRedPackageRainShowTime(@Body RequestBody body);

    /**
     * SchoolEvaluateBean list like getPracticeReply.
     */
    @POST("/querySchoolEvaluateList")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<SchoolEvaluateBean>>> querySchoolEvaluateList(@Body RequestBody body);

    /**
     * The path starts with a capital Q and is sent exactly as written; data is untyped.
     */
    @POST("/QuerySignUpInfoNew")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> querySignUpInfoNew(@Body RequestBody body);

    /**
     * SignUpOfAIBean list.
     */
    @POST("/querySignUpOfAI")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<SignUpOfAIBean>>> querySignUpOfAI(@Body RequestBody body);

    /**
     * SurveyBean list.
     */
    @POST("/querySurveyList")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<SurveyBean>>> querySurveyList(@Body RequestBody body);

    /**
     * CouponListBean list.
     */
    @POST("/queryUserCouponList")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<CouponListBean>>> queryUserCouponList(@Body RequestBody body);

    /**
     * Integer data like addUserPoint.
     */
    @POST("/queryVipUserCount")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Integer>> queryVipUserCount(@Body RequestBody body);

    /**
     * Single RedPackageNoticeBean.
     */
    @POST("/redPackageNotice")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<RedPackageNoticeBean>> redPackageNotice(@Body RequestBody body);

    /**
     * Untyped Object reply.
     */
    @POST("/redPackageRule")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> redPackageRule(@Body RequestBody body);

    /**
     * Untyped Object reply.
     */
    @POST("/refundPayFee")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> refundPayFee(@Body RequestBody body);

    /**
     * Untyped Object reply.
     */
    @POST("/replaceUserInfo")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> replaceUserInfo(@Body RequestBody body);

    /**
     * Untyped reply; getReply is the call that reads CommentBean lists.
     */
    @POST("/reply")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> reply(@Body RequestBody body);

    /*解析口令*/
    @POST("/resolveToken")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> resolveToken(@Body RequestBody body);

    /**
     * Data is declared as a String.
     */
    @POST("/saveIntroducerInfo")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<String>> saveIntroducerInfo(@Body RequestBody body);

    /**
     * Untyped Object reply.
     */
    @POST("/saveUserFormId")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> saveUserFormId(@Body RequestBody body);

    /**
     * Untyped Object reply; queryExamType reads from its own path.
     */
    @POST("/setExamType")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> setExamType(@Body RequestBody body);

    /**
     * Untyped Object reply.
     */
    @POST("/updateStuExamRecord")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> updateStuExamRecord(@Body RequestBody body);

    /**
     * Same multipart shape as pictureUploadContract: keyed parts from the map plus one prebuilt
     * file part.
     */
    @Multipart
    @POST("/upLoadContract")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> upLoadContract(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);

    /**
     * One raw part and no map. A null file is skipped, which leaves a multipart body with no
     * parts, and OkHttp refuses to build one; data is a String.
     */
    @Multipart
    @POST("/upLoadDriverLicence")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<String>> upLoadDriverLicence(@Part MultipartBody.Part file);

    /**
     * Data is a list of strings; the same null-file rule applies, since the file is the only part.
     */
    @Multipart
    @POST("/uploadOnlyImage")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<String>>> uploadOnlyImage(@Part MultipartBody.Part file);

    /**
     * Same shape as uploadOnlyImage on a separate path.
     */
    @Multipart
    @POST("/uploadOnlyImageCommunity")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<List<String>>> uploadOnlyImageCommunity(@Part MultipartBody.Part file);

    /**
     * Untyped Object reply.
     */
    @POST("/useCoupon")
    @Headers({"Domain-Name: domain"})
    Observable<BaseResponse<Object>> useCoupon(@Body RequestBody body);
}
