/*
 * Loads the driving-school home screen data and turns taps on it into navigation. initData starts
 * five independent requests whose results land in separate observable fields in whatever order
 * they finish; failures are silent and leave earlier values. The sign-up status request is the
 * only one that chains further: a non-null student record is stored in the shared mainVmBox and
 * passed to loadDataByStudentInformation. That method fills the bottom banner and announcements
 * for signed-up students, and the fast-entrance items for everyone. The tap handlers read back
 * from these fields and from mainVmBox, so they depend on the relevant request having completed.
 */
package com.example.lejiaxueche.slc.app.module.main.vm;

import android.app.Application;
import android.slc.code.domain.BundleBuilder;
import android.slc.or.SlcCallbackConfig;
import android.slc.or.SlcNu;
import android.slc.or.SlcParam;
import android.slc.rx.SimpleSingleObserver;
import android.slc.rx.SlcRxJavaUtils;
import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.model.bean.signup.AnnounceBean;
import com.example.lejiaxueche.mvp.model.bean.signup.NoticeBean;
import com.example.lejiaxueche.mvp.ui.H5InteractActivity;
import com.example.lejiaxueche.mvp.ui.ViewImageActivity;
import com.example.lejiaxueche.mvp.ui.WebActivity;
import com.example.lejiaxueche.mvp.ui.activity.CoachActivity;
import com.example.lejiaxueche.mvp.ui.activity.DrivingSchoolIntroActivity;
import com.example.lejiaxueche.mvp.ui.activity.NewbieGuideActivity;
import com.example.lejiaxueche.mvp.ui.activity.PracticalCombatActivity;
import com.example.lejiaxueche.mvp.ui.activity.SignUpNowActivity;
import com.example.lejiaxueche.mvp.ui.activity.WatchExamRoomActivity;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.example.lejiaxueche.slc.app.appbase.data.api.slc.callback.SlcObserver;
import com.example.lejiaxueche.slc.app.appbase.data.api.slc.callback.po.SlcEntity;
import com.example.lejiaxueche.slc.app.appbase.data.entity.wb.WbItem;
import com.example.lejiaxueche.slc.app.appbase.vm.AppBaseViewModel;
import com.example.lejiaxueche.slc.app.appbase.vm.GlobalDataVm;
import com.example.lejiaxueche.slc.app.module.main.data.config.ConstantsMain;
import com.example.lejiaxueche.slc.app.module.main.data.entity.ActivityBean;
import com.example.lejiaxueche.slc.app.module.main.data.entity.RegisteredInformation;
import com.example.lejiaxueche.slc.app.module.main.data.entity.StudentInformation;
import com.example.lejiaxueche.slc.app.module.main.data.repository.local.MainLocalService;
import com.example.lejiaxueche.slc.app.module.main.data.repository.local.MainSp;
import com.example.lejiaxueche.slc.app.module.main.data.repository.remote.MainService;
import com.example.lejiaxueche.slc.app.module.main.domain.MainVmBox;
import com.example.lejiaxueche.slc.app.module.user.data.repository.local.UserSp;
import com.example.lejiaxueche.slc.app.module.user.domain.UserVmBox;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 首页数据
 * <pre>
 * 1.活动列表
 * 2.最近一次真人练车实操的订单id
 * 3.获取用户当前是否报名
 * 4.学员详情
 * 5.首页公告
 * 6.首页快速入口
 * 7.底部热门装修
 * </pre>
 */
public class MainApplyVm extends AppBaseViewModel {

    /*--数据--*/

    //活动列表
    private final ObservableField<List<ActivityBean>> activityListOf = new ObservableField<>(new ArrayList<>());

    //最近一次真人练车实操的订单id
    private final ObservableField<String> interestingActualOrderIdOf =
            new ObservableField<>(MainSp.getInstance().getString(ConstantsMain.Value.VALUE_PRACTICE_ORDER_ID_LATEST, "123456"));

    //学员报名信息
    private final ObservableField<RegisteredInformation> registeredInformationOf = new ObservableField<>();

    //首页公告
    private final ObservableField<List<NoticeBean>> noticeBeanListOf = new ObservableField<>(new ArrayList<>());

    //首页轮播
    private final ObservableField<List<AnnounceBean>> announceBeanListOf = new ObservableField<>(new ArrayList<>());

    //首页快速入口
    private final ObservableField<List<WbItem>> fastEntranceListOf = new ObservableField<>(new ArrayList<>());

    //底部热门装修
    private final ObservableField<List<String>> bottomHotListOf = new ObservableField<>(new ArrayList<>());
    /**
     * Created with SlcNu's default configuration, since no API key is passed.
     */
    private final MainService mainService = SlcNu.getInstance().create(MainService.class);

    /**
     * Both boxes are shared through the GlobalDataVm singleton; mainVmBox receives the student
     * record written by initData and read by the tap handlers here.
     */
    private final UserVmBox userVmBox = GlobalDataVm.getInstance().userVmBox;
    public final MainVmBox mainVmBox = GlobalDataVm.getInstance().mainVmBox;

    /*--生命周期--*/
    public MainApplyVm(Application application) {
        super(application);
    }

    /*--响应方法--*/

    /**
     * 一進頁面請求數據
     */
    public void initData() {
        // 活动列表
        mainService.getActivityList(SlcParam.newBuilder()
            .put("activityIdList", Arrays.asList("HD20201218", "HD20210130"))
            .build())
            .compose(SlcRxJavaUtils.applyOoAndroidSchedulers())
            .compose(bindToLifecycle())
            .subscribe(new SlcObserver<List<ActivityBean>>(SlcCallbackConfig.newBuilder().showToast(false).build()) {
                @Override
                protected void onSucceed(SlcEntity<List<ActivityBean>> data) {
                    // A null or empty list keeps the activities already shown; otherwise the same
                    // list object is refilled, and notifyChange is needed because the field
                    // reference never changes.
                    if (CollectionUtils.isNotEmpty(data.getData())) {
                        getActivityList().clear();
                        getActivityList().addAll(data.getData());
                        activityListOf.notifyChange();
                    }
                }

                // Errors are swallowed for this and every other request in initData, each
                // configured with showToast(false).
                @Override
                protected void onFailed(long errorCode, String errorMessage) {

                }
            });

        // 最近一次真人练车实操的订单id
        mainService.getOrderIdLatest(SlcParam.newBuilder()
            .put("openid", userVmBox.getUser().getOpenId())
            .build())
            .map(slcEntity -> {
                // The raw payload is JSON text; on success it is replaced by its data field, so a
                // payload of {"data":"A17"} becomes A17, while a failed entity passes through
                // unchanged.
                if (slcEntity.isSuccess()) {
                    slcEntity.setData(JsonUtils.getString(slcEntity.getData(), "data"));
                }
                return slcEntity;
            })
            .compose(SlcRxJavaUtils.applyOoAndroidSchedulers())
            .compose(bindToLifecycle())
            .subscribe(new SlcObserver<String>(SlcCallbackConfig.newBuilder().showToast(false).build()) {
                @Override
                protected void onSucceed(SlcEntity<String> data) {
                    // The field starts from the id cached in MainSp, or the default given there
                    // when none is cached; only a different id is written, first to MainSp so the
                    // next launch starts from it, then to the field, which notifies observers.
                    if (!StringUtils.equals(data.getData(), interestingActualOrderIdOf.get())) {
                        //将数据缓存到SP中
                        MainSp.getInstance().put(ConstantsMain.Value.VALUE_PRACTICE_ORDER_ID_LATEST, data.getData());
                        interestingActualOrderIdOf.set(data.getData());
                    }
                }

                @Override
                protected void onFailed(long errorCode, String errorMessage) {

                }
            });

        // 获取用户当前是否报名(学员信息)
        mainService.querySignUpInfoNew(SlcParam.newBuilder()
            .put("openid", userVmBox.getUser().getOpenId())
            .put("moduleid", "12314")
            .build())
            .compose(SlcRxJavaUtils.applyOoAndroidSchedulers())
            .compose(bindToLifecycle())
            .subscribe(new SlcObserver<StudentInformation>(SlcCallbackConfig.newBuilder().showDialog(true).showToast(false).build()) {
                // This is the only request in initData configured with showDialog(true).
                @Override
                protected void onSucceed(SlcEntity<StudentInformation> data) {
                    // A null record stops here, so neither the announcements nor the fast-entrance
                    // items are loaded and their lists stay as they were.
                    if (data.getData() != null) {
                        // Stored in the shared box before the follow-up loads, so onFastEntrance
                        // and showSignUpNowActivity, which read it from mainVmBox, see the same
                        // record.
                        mainVmBox.studentInformationOf.set(data.getData());
                        loadDataByStudentInformation(data.getData());
                    }
                }

                @Override
                protected void onFailed(long errorCode, String errorMessage) {

                }
            });

        //学员详情
        mainService.findSignUp(SlcParam.newBuilder()
            .put("openid", userVmBox.getUser().getOpenId())
            .put("moduleid", "12314")
            .build())
            .compose(SlcRxJavaUtils.applyOoAndroidSchedulers())
            .compose(bindToLifecycle())
            .subscribe(new SlcObserver<RegisteredInformation>(SlcCallbackConfig.newBuilder().showToast(false).build()) {
                @Override
                protected void onSucceed(SlcEntity<RegisteredInformation> data) {
                    // Set unconditionally, so a successful response with null data clears the
                    // previous registration info.
                    registeredInformationOf.set(data.getData());
                }

                @Override
                protected void onFailed(long errorCode, String errorMessage) {

                }
            });

        //首页公告列表
        mainService.getHomeNotices(SlcParam.newBuilder().build())
            .compose(SlcRxJavaUtils.applyOoAndroidSchedulers())
            .compose(bindToLifecycle())
            .subscribe(new SlcObserver<List<NoticeBean>>(SlcCallbackConfig.newBuilder().showToast(false).build()) {
                @Override
                protected void onSucceed(SlcEntity<List<NoticeBean>> data) {
                    // Unlike the other lists, notices are cleared before the null check, so a
                    // successful empty or null response empties the list; notifyChange fires
                    // either way.
                    getNoticeBeanList().clear();
                    if (data.getData() != null) {
                        getNoticeBeanList().addAll(data.getData());
                    }
                    noticeBeanListOf.notifyChange();
                }

                @Override
                protected void onFailed(long errorCode, String errorMessage) {

                }
            });
    }

    /**
     * 点击首页活动
     *
     * @param index
     */
    public void showActivityOfActivity(int index) {
        // Reads the current activity list by the tapped index; an empty keyword ends the tap
        // silently.
        ActivityBean activityBean = getActivityList().get(index);
        if (TextUtils.isEmpty(activityBean.getAppPageKeywords())) {
            return;
        }
        String webUrl = activityBean.getAppPageKeywords();
        // Keywords not starting with http are ignored here, and image links open the viewer
        // without a title.
        if (ConstantsMain.strStartWith(webUrl, "http")) {//超链接
            if (ConstantsMain.strEndWith(webUrl, ".png", ".jpg", ".jpeg")) {
                startActivity(ViewImageActivity.class, BundleBuilder.create()
                    .putSerializable("webUrl", activityBean.getAppPageKeywords())
                    .build());
            } else {
                // The web URL gets ? or & depending on whether the keyword already has a query,
                // then subSys, the openid and the current time in milliseconds, so a later tap
                // builds a different URL.
                startActivity(H5InteractActivity.class, BundleBuilder.create()
                    .putSerializable("is_url", true)
                    .putSerializable("webUrl", activityBean.getAppPageKeywords() + (webUrl.contains("?") ? "&" : "?") + "subSys=android&originOpenid=" + userVmBox.userOf.get().getOpenId() + "&time=" + System.currentTimeMillis())
                    .build());
            }
        }
    }

    /**
     * 根据学员信息展示数据
     */
    private void loadDataByStudentInformation(StudentInformation studentInformation) {
        // Only a signed-up student gets the bottom banner and the announcement request; otherwise
        // those lists keep their earlier values.
        if (studentInformation.isSignUp()) {//已经报名
            //底部热门装修
            getBottomHotList().clear();
            // The bottom list is replaced by a single entry taken from MainLocalService.
            getBottomHotList().add(MainLocalService.getMainHomeBottomBanner());
            bottomHotListOf.notifyChange();
            //首页公告
            mainService.getHomeAnnounces(SlcParam.newBuilder()
                .put("schoolId", studentInformation.getSchoolId())
                .put("stuId", studentInformation.getStuId())
                .build())
                .compose(SlcRxJavaUtils.applyOoAndroidSchedulers())
                .compose(bindToLifecycle())
                .subscribe(new SlcObserver<List<AnnounceBean>>(SlcCallbackConfig.newBuilder().showToast(false).build()) {
                    @Override
                    protected void onSucceed(SlcEntity<List<AnnounceBean>> data) {
                        // An empty result keeps the announcements already shown.
                        if (CollectionUtils.isNotEmpty(data.getData())) {
                            getAnnounceBeanList().clear();
                            getAnnounceBeanList().addAll(data.getData());
                            announceBeanListOf.notifyChange();
                        }
                    }

                    @Override
                    protected void onFailed(long errorCode, String errorMessage) {

                    }
                });
        }
        //首页快速入口
        MainLocalService.getApplyFastEntrance(studentInformation.isSignUp())
            .compose(bindToLifecycle())
            .subscribe(new SimpleSingleObserver<List<WbItem>>() {
                // Fast-entrance items load for every student; the sign-up flag passed to
                // MainLocalService decides which set is returned, and the whole list is replaced
                // each time.
                @Override
                public void onSuccess(List<WbItem> wbItems) {
                    super.onSuccess(wbItems);
                    getFastEntranceList().clear();
                    getFastEntranceList().addAll(wbItems);
                    fastEntranceListOf.notifyChange();
                }
            });
    }

    /*--响应方法--*/

    /**
     * 点击了在线客服
     */
    public void showAdvisory() {
        //埋点
        AnalysisReportManager.getInstance().report(getApplication(), "A010101", null);
        // The chat address is fixed and opens in WebActivity with the localized online-service
        // title, after the analytics report above.
        String webUrl = "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN";
        startActivity(WebActivity.class, BundleBuilder.create()
            .putSerializable("webUrl", webUrl)
            .putSerializable("is_url", true)
            .putSerializable("title", StringUtils.getString(R.string.main_label_online_service))
            .build());
    }

    /**
     * 首页快速入口
     */
    public void onFastEntrance(int position, WbItem item) {
        // Item codes not listed below fall through the switch and do nothing; position is not
        // used.
        switch (item.getItemCode()) {
            case "beginner_s_guide"://新手指南
                startActivity(NewbieGuideActivity.class);
                break;
            case "my_driving_school"://我的驾校
                // Requires the shared student record from initData; its school id and name are
                // read from mainVmBox at tap time.
                startActivity(DrivingSchoolIntroActivity.class, BundleBuilder.create()
                    .putSerializable("school_id", mainVmBox.studentInformationOf.get().getSchoolId())
                    .putSerializable("school_name", mainVmBox.studentInformationOf.get().getSchoolName())
                    .build());
                break;
            case "find_a_coach"://找个教练
                startActivity(CoachActivity.class);
                break;
            case "see_examination_room"://看考场
                //A011000 考场页面
                AnalysisReportManager.getInstance().report(getApplication(), "A011000", null);
                // Opened with no subject extra, unlike the banner routes that pass one.
                startActivity(WatchExamRoomActivity.class);
                break;
            case "fun_actual_combat"://实操
                startActivity(PracticalCombatActivity.class);
                break;
            case "fun_life"://生活
                // The login phone from UserSp is appended as is, and unlike the other
                // H5InteractActivity launches in this class no is_url flag is passed.
                startActivity(H5InteractActivity.class, BundleBuilder.create()
                    .putSerializable("webUrl", "https://2c.app-host.example/?phone=" + UserSp.getInstance().getLoginPhone() + "&type=2")
                    .build());
                break;
        }
    }

    /**
     * 立即报名
     */
    public void showSignUpNowActivity() {
        // Expects mainVmBox to hold the student record; its school id and name are passed to the
        // sign-up page.
        StudentInformation studentInformation = mainVmBox.studentInformationOf.get();
        startActivity(SignUpNowActivity.class, BundleBuilder.create()
            .putSerializable("school_id", studentInformation.getSchoolId())
            .putSerializable("school_name", studentInformation.getSchoolName())
            .build());
    }

    /*--GET SET--*/

    public Observable getActivityListOf() {
        return activityListOf;
    }

    /**
     * The getters without the Of suffix return what the field holds; for lists that is the live
     * object the loaders clear and refill.
     */
    public List<ActivityBean> getActivityList() {
        return activityListOf.get();
    }

    public Observable getInterestingActualOrderIdOf() {
        return interestingActualOrderIdOf;
    }

    /**
     * Holds the latest practice order id, starting from the MainSp cache and updated by initData.
     */
    public String getInterestingActualOrderId() {
        return interestingActualOrderIdOf.get();
    }

    public Observable getRegisteredInformationOf() {
        return registeredInformationOf;
    }

    public RegisteredInformation getRegisteredInformation() {
        return registeredInformationOf.get();
    }

    public Observable getNoticeBeanListOf() {
        return noticeBeanListOf;
    }

    public List<NoticeBean> getNoticeBeanList() {
        return noticeBeanListOf.get();
    }

    public Observable getAnnounceBeanListOf() {
        return announceBeanListOf;
    }

    public List<AnnounceBean> getAnnounceBeanList() {
        return announceBeanListOf.get();
    }

    public Observable getFastEntranceListOf() {
        return fastEntranceListOf;
    }

    public List<WbItem> getFastEntranceList() {
        return fastEntranceListOf.get();
    }

    public Observable getBottomHotListOf() {
        return bottomHotListOf;
    }

    public List<String> getBottomHotList() {
        return bottomHotListOf.get();
    }
}
