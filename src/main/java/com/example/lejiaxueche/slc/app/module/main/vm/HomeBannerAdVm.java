/*
 * Loads the home-page top banner list from the remote API and turns a tap on a banner into
 * navigation. initVmBox fetches the banners for a parentCode. On a non-empty result it refills the
 * list held in homeTopAdListOf in place and calls notifyChange so bound views redraw; an empty or
 * failed response keeps the previous list. showHomeAdOfActivity reads that same list by index, so
 * it relies on initVmBox having filled it. The sign-up route reads student information from the
 * shared mainVmBox; when no school is bound, showBindDrivingSchoolLd fires a one-shot event for
 * the view instead.
 */
package com.example.lejiaxueche.slc.app.module.main.vm;

import android.app.Application;
import android.slc.code.domain.BundleBuilder;
import android.slc.code.vm.SingleLiveEvent;
import android.slc.or.SlcCallbackConfig;
import android.slc.or.SlcNu;
import android.slc.or.SlcParam;
import android.slc.rx.SlcRxJavaUtils;
import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.ui.H5InteractActivity;
import com.example.lejiaxueche.mvp.ui.ViewImageActivity;
import com.example.lejiaxueche.mvp.ui.activity.MyIntegralActivity;
import com.example.lejiaxueche.mvp.ui.activity.SignUpNowActivity;
import com.example.lejiaxueche.mvp.ui.activity.WatchExamRoomActivity;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.example.lejiaxueche.slc.app.appbase.data.api.ApiConfig;
import com.example.lejiaxueche.slc.app.appbase.data.api.slc.callback.SlcObserver;
import com.example.lejiaxueche.slc.app.appbase.data.api.slc.callback.po.SlcEntity;
import com.example.lejiaxueche.slc.app.appbase.vm.AppBaseViewModel;
import com.example.lejiaxueche.slc.app.appbase.vm.GlobalDataVm;
import com.example.lejiaxueche.slc.app.module.main.data.config.ConstantsMain;
import com.example.lejiaxueche.slc.app.module.main.data.entity.BannerBean;
import com.example.lejiaxueche.slc.app.module.main.data.entity.StudentInformation;
import com.example.lejiaxueche.slc.app.module.main.data.repository.remote.MainService;
import com.example.lejiaxueche.slc.app.module.main.domain.MainVmBox;
import com.example.lejiaxueche.slc.app.module.user.domain.UserVmBox;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerAdVm extends AppBaseViewModel {

    /*--数据--*/
    protected final UserVmBox userVmBox = GlobalDataVm.getInstance().userVmBox;
    public final MainVmBox mainVmBox = GlobalDataVm.getInstance().mainVmBox;
    /**
     * The service is created for the API configuration registered under ApiConfig.KEY_API.
     */
    protected final MainService mainServiceByApi = SlcNu.getInstance().create(ApiConfig.KEY_API, MainService.class);

    /**
     * Starts as an empty list whose reference is never replaced; updates clear and refill this
     * same list and then call notifyChange, because ObservableField.set with the same reference
     * would not notify observers.
     */
    protected final ObservableField<List<BannerBean>> homeTopAdListOf = new ObservableField<>(new ArrayList<>());
    /**
     * One-shot event with no payload, fired with null when a sign-up banner is tapped but the
     * student has no school bound.
     */
    protected final SingleLiveEvent<Void> showBindDrivingSchoolLd = new SingleLiveEvent<>();

    /*--生命周期--*/
    public HomeBannerAdVm(Application application) {
        super(application);
    }

    /*--VmBox--*/
    public void initVmBox(String parentCode) {
        // The scheduler transformer is applied before bindToLifecycle, and showToast(false) keeps
        // a failed request from showing a toast.
        mainServiceByApi.getHomeTopAds(SlcParam.newBuilder().put("parentCode", parentCode).build())
            .compose(SlcRxJavaUtils.applyOoAndroidSchedulers())
            .compose(bindToLifecycle())
            .subscribe(new SlcObserver<List<BannerBean>>(SlcCallbackConfig.newBuilder().showToast(false).build()) {
                @Override
                protected void onSucceed(SlcEntity<List<BannerBean>> data) {
                    // A null or empty result leaves the banners already shown in place instead of
                    // clearing them.
                    if (CollectionUtils.isNotEmpty(data.getData())) {
                        getHomeTopAdList().clear();
                        getHomeTopAdList().addAll(data.getData());
                        homeTopAdListOf.notifyChange();
                    }
                }

                // Failures are ignored, so the list keeps its previous contents.
                @Override
                protected void onFailed(long errorCode, String errorMessage) {

                }
            });
    }

    /*--响应方法--*/
    /**
     * 点击了首页顶部广告条目
     */
    public void showHomeAdOfActivity(int index) {
        //埋点
        AnalysisReportManager.getInstance().report(Utils.getApp(), "A010106", null);

        // The index refers to the same list the banner view is bound to; the analytics report
        // above is sent before any check, even when the tap ends up doing nothing.
        BannerBean bannerBean = homeTopAdListOf.get().get(index);
        // Two fixed banner ids are checked first and take precedence over whatever appPageKeywords
        // holds; the first opens the exam-room video with subject 2.
        if (StringUtils.equals(bannerBean.getId(), "010023083f89176-4aa1-4db9-8222-d1c9ca05dbc1")) {
            startActivity(WatchExamRoomActivity.class, BundleBuilder.create()
                .putSerializable("subject", String.valueOf(2))
                .build());
        } else if (StringUtils.equals(bannerBean.getId(), "0100410559436b8-98ff-457f-ab10-d945d2b4a7b")) {
            // The user's openid is appended to this address as is, with no URL encoding.
            String webUrl = "https://www.app-host.example/h5Activities/wyc/#/training/index?subSys=android&originOpenid=";
            String openid = userVmBox.getUser().getOpenId();
            startActivity(H5InteractActivity.class, BundleBuilder.create()
                .putSerializable("webUrl", webUrl + openid)
                .putSerializable("is_url", true)
                .build());
        } else {
            // Every other banner is routed by its appPageKeywords; an empty value means the tap
            // does nothing.
            if (TextUtils.isEmpty(bannerBean.getAppPageKeywords())) {
                return;
            }
            String webUrl = bannerBean.getAppPageKeywords();
            // A keyword starting with http is treated as a link: one ending in .png, .jpg or .jpeg
            // opens the image viewer with the operation name as title, anything else opens the H5
            // page.
            if (ConstantsMain.strStartWith(webUrl, "http")) {//超链接
                if (ConstantsMain.strEndWith(webUrl, ".png", ".jpg", ".jpeg")) {
                    startActivity(ViewImageActivity.class, BundleBuilder.create()
                        .putSerializable("title", bannerBean.getOperationName())
                        .putSerializable("webUrl", bannerBean.getAppPageKeywords())
                        .build());
                } else {
                    // The suffix starts with "&" when the keyword already has a query, else with "?".
                    String separator = bannerBean.getAppPageKeywords().contains("?") ? "&" : "?";
                    // For a keyword of page?id=7 the web URL becomes
                    // page?id=7&subSys=android&originOpenid= followed by the user's openid.
                    startActivity(H5InteractActivity.class, BundleBuilder.create()
                        .putSerializable("title", bannerBean.getOperationName())
                        .putSerializable("webUrl", bannerBean.getAppPageKeywords() + separator + "subSys=android&originOpenid=" + userVmBox.userOf.get().getOpenId())
                        .putSerializable("is_url", true)
                        .build());
                }
            } else if (StringUtils.getString(R.string.main_label_section_3_watch_the_video_of_the_examination_room).equals(bannerBean.getAppPageKeywords())) {
                startActivity(WatchExamRoomActivity.class, BundleBuilder.create()
                    .putSerializable("subject", String.valueOf(3))
                    .build());
            } else if (StringUtils.getString(R.string.main_label_section_2_watch_the_video_of_the_examination_room).equals(bannerBean.getAppPageKeywords())) {
                startActivity(WatchExamRoomActivity.class, BundleBuilder.create()
                    .putSerializable("subject", String.valueOf(2))
                    .build());
            } else if (StringUtils.getString(R.string.main_label_online_registration).equals(bannerBean.getAppPageKeywords())) {
                // Sign-up goes ahead only when the shared student information exists and has a
                // non-empty school id, which is what showSignUpNowActivity reads; otherwise the
                // view is asked to offer binding a driving school.
                StudentInformation studentInformation = mainVmBox.studentInformationOf.get();
                if (studentInformation != null && !StringUtils.isEmpty(studentInformation.getSchoolId())) {
                    showSignUpNowActivity();
                } else {
                    showBindDrivingSchoolLd.setValue(null);
                }
            } else if (StringUtils.getString(R.string.main_label_points_mall_half_price_redemption).equals(bannerBean.getAppPageKeywords())) {
                startActivity(MyIntegralActivity.class);
            }
        }
    }

    /*--GET SET--*/

    public Observable getHomeTopAdListOf() {
        return homeTopAdListOf;
    }

    /**
     * Returns the observed list itself, so changes made through it reach bound views only after
     * notifyChange.
     */
    public List<BannerBean> getHomeTopAdList() {
        return homeTopAdListOf.get();
    }

    public LiveData<Void> getShowBindDrivingSchoolLd() {
        return showBindDrivingSchoolLd;
    }

    /**
     * 立即报名
     */
    public void showSignUpNowActivity() {
        // Assumes the shared student information is already set; its school id and name are passed
        // to the sign-up page.
        StudentInformation studentInformation = mainVmBox.studentInformationOf.get();

        startActivity(SignUpNowActivity.class, BundleBuilder.create()
            .putSerializable("school_id", studentInformation.getSchoolId())
            .putSerializable("school_name", studentInformation.getSchoolName())
            .build());
    }
}
