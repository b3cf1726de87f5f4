/*
 * Backs the "mine" tab: it loads the user's login days, balance, coupons, prizes, points, training
 * hours and exam progress, and turns UI clicks into activity launches. initVm starts every
 * request. Each request writes its result into one observable field, which the bound layout reads.
 * The handlers read the shared mainVmBox and userVmBox to build request parameters and to choose
 * between opening a page and asking for a driving school to be bound. Most handlers start the
 * activity directly. Binding requests go through single-shot LiveData that the view observes and
 * acts on.
 */
package com.example.lejiaxueche.slc.app.module.main.vm

import android.app.Application
import android.slc.code.domain.BundleBuilder
import android.slc.code.domain.StartActivityComponent
import android.slc.code.vm.SingleLiveEvent
import android.slc.or.SlcCallbackConfig
import android.slc.or.SlcNu
import android.slc.or.SlcParam
import android.slc.rx.SimpleSingleObserver
import android.slc.rx.SlcRxJavaUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.example.lejiaxueche.R
import com.example.lejiaxueche.app.data.bean.DrivingExamProcessBean
import com.example.lejiaxueche.app.data.bean.GetIntegralBean
import com.example.lejiaxueche.app.data.bean.MyPrizeBean
import com.example.lejiaxueche.app.data.bean.TrainingScoreBean
import com.example.lejiaxueche.mvp.model.bean.signup.CouponListBean
import com.example.lejiaxueche.mvp.ui.ChangeRoleActivity
import com.example.lejiaxueche.mvp.ui.WebActivity
import com.example.lejiaxueche.mvp.ui.activity.BindDrivingSchoolActivity
import com.example.lejiaxueche.mvp.ui.activity.ContractActivity
import com.example.lejiaxueche.mvp.ui.activity.CouponListActivity
import com.example.lejiaxueche.mvp.ui.activity.EditBasicInfoActivity
import com.example.lejiaxueche.mvp.ui.activity.MyCommentActivity
import com.example.lejiaxueche.mvp.ui.activity.MyIntegralActivity
import com.example.lejiaxueche.mvp.ui.activity.MyOrderActivity
import com.example.lejiaxueche.mvp.ui.activity.MyPostActivity
import com.example.lejiaxueche.mvp.ui.activity.MyPrizeActivity
import com.example.lejiaxueche.mvp.ui.activity.MyScoreActivity
import com.example.lejiaxueche.mvp.ui.activity.MyTravelActivity
import com.example.lejiaxueche.mvp.ui.activity.MyWalletActivity
import com.example.lejiaxueche.mvp.ui.activity.OfficialAccountActivity
import com.example.lejiaxueche.mvp.ui.activity.SettingActivity
import com.example.lejiaxueche.mvp.ui.activity.SignInActivity
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager
import com.example.lejiaxueche.slc.app.appbase.data.api.slc.callback.SlcObserver
import com.example.lejiaxueche.slc.app.appbase.data.api.slc.callback.po.SlcEntity
import com.example.lejiaxueche.slc.app.appbase.data.entity.wb.WbItem
import com.example.lejiaxueche.slc.app.appbase.vm.AppBaseViewModel
import com.example.lejiaxueche.slc.app.appbase.vm.GlobalDataVm
import com.example.lejiaxueche.slc.app.module.main.data.entity.StudentInformation
import com.example.lejiaxueche.slc.app.module.main.data.repository.local.MainLocalService
import com.example.lejiaxueche.slc.app.module.main.data.repository.local.MainSp
import com.example.lejiaxueche.slc.app.module.main.data.repository.remote.MainService
import com.example.lejiaxueche.slc.app.module.main.domain.MainVmBox
import com.example.lejiaxueche.slc.app.module.user.domain.UserVmBox
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer
import io.reactivex.functions.Function

/**
 * initVm must be called before the loaded fields hold real values; until then they keep the
 * defaults set below (0 days, "0" balance, empty lists, null points).
 */
class MainMineVm(application: Application) : AppBaseViewModel(application) {
    /**
     * Remote API proxy built by the SlcNu factory; every request in initVm goes through it.
     */
    private val mainService: MainService = SlcNu.getInstance().create(MainService::class.java)
    /**
     * The starting value comes from persisted storage and defaults to true, so the banner shows
     * until closeThePublicView stores false.
     */
    val showAttentionThePublic: ObservableBoolean = ObservableBoolean(
        MainSp.getInstance().getBoolean("showAttentionThePublic", true)
    )
    /**
     * Global holders shared across screens; the student information in mainVmBox supplies stuId
     * and schoolId, and userVmBox supplies openId, msisdn and userName.
     */
    val mainVmBox: MainVmBox = GlobalDataVm.getInstance().mainVmBox
    val userVmBox: UserVmBox = GlobalDataVm.getInstance().userVmBox
    /**
     * Single-shot event carrying the bind-school screen to open, so one request is delivered to
     * the observer once instead of being replayed.
     */
    private val showBingSchoolLd: SingleLiveEvent<StartActivityComponent> =
        SingleLiveEvent<StartActivityComponent>()
    private val showBingSchoolHandsomeLd: SingleLiveEvent<StartActivityComponent> =
        SingleLiveEvent<StartActivityComponent>()
    /**
     * Private mutable holder; outside code sees only the protected read type returned by
     * getFastEntryLd, so only this view model can post entries.
     */
    private val fastEntryLiveData = UnPeekLiveData<List<WbItem>>()

    /**
     * 学车天数
     */
    val loginDaysOf: ObservableInt = ObservableInt()

    /**
     * 用户余额
     */
    val userBalanceOf: ObservableField<String> = ObservableField<String>("0")

    /**
     * 优惠券
     */
    val couponListOf: ObservableField<List<CouponListBean>> =
        ObservableField<List<CouponListBean>>(ArrayList<CouponListBean>())

    /**
     * 我的积分
     */
    val getIntegralBeanOf: ObservableField<GetIntegralBean> =
        ObservableField<GetIntegralBean>()

    /**
     * 我的奖品
     */
    val myPrizeListOf: ObservableField<List<MyPrizeBean>> =
        ObservableField<List<MyPrizeBean>>(ArrayList<MyPrizeBean>())

    /**
     * 驾考历程
     */
    val drivingExamProcessListOf: ObservableField<List<DrivingExamProcessBean>> =
        ObservableField<List<DrivingExamProcessBean>>(ArrayList<DrivingExamProcessBean>())

    /**
     * 我的学时
     */
    val trainingScoreListOf: ObservableField<List<TrainingScoreBean>> =
        ObservableField<List<TrainingScoreBean>>(ArrayList<TrainingScoreBean>())

    /**
     * Sets the day count to 0 explicitly before any request result arrives.
     */
    init {
        loginDaysOf.set(0)
    }

    /**
     * 快速入口
     */
    fun getFastEntryLd(): ProtectedUnPeekLiveData<List<WbItem>> {
        // Returned as the protected type so observers can read the entries but cannot change them.
        return fastEntryLiveData
    }

    /**
     * Exposed as plain LiveData so the view can observe bind requests but cannot post them.
     */
    fun getShowBingSchoolLd(): LiveData<StartActivityComponent> {
        return showBingSchoolLd
    }

    fun getShowBingSchoolHandsomeLd(): LiveData<StartActivityComponent> {
        return showBingSchoolHandsomeLd
    }

    /**
     * Fires seven independent requests. Each result lands in its own field, and every failure
     * callback is empty, so a failed request leaves the previous value in place. Calling this
     * again reloads everything. The lists are refilled in place, so earlier contents are replaced
     * rather than appended to.
     */
    fun initVm() {
        //快速入口
        MainLocalService.getMainMineFastEntrance()
            .compose(SlcRxJavaUtils.applyOsAndroidSchedulers())
            .compose((bindToLifecycle<Any?>() as SingleTransformer<Any?, List<WbItem>>?)!!)
            .subscribe(object : SimpleSingleObserver<List<WbItem>>() {
                // Fast-entry items come from a local Single that uses the Single scheduler helper,
                // while the remote calls below use the Observable variant.
                override fun onSuccess(data: List<WbItem>) {
                    super.onSuccess(data)
                    // A fresh ArrayList is posted, so the LiveData does not share its list
                    // instance with the source.
                    fastEntryLiveData.setValue(ArrayList<WbItem>(data))
                }
            })

        //学车天数
        mainService.getLoginDays(
            SlcParam.newBuilder()
                .put("openid", userVmBox.getUser().openId).put("moduleid", "12314").build()
        )
            .compose(SlcRxJavaUtils.applyOoAndroidSchedulers())
            .compose((bindToLifecycle<Any?>() as ObservableTransformer<Any?, SlcEntity<Any?>>?)!!)
            .subscribe(object : SlcObserver<Any?>(
                SlcCallbackConfig.newBuilder().showDialog(false).build()
            ) {
                // The payload is treated as an untyped map rather than a bean, so fields are read
                // by key.
                override fun onSucceed(data: SlcEntity<Any?>) {
                    val entry: Map<Any, Any> = data.data as Map<Any, Any>
                    // The value is parsed through Float and then truncated, so a number sent as
                    // "12.0" or "12.7" becomes 12. A missing key gives the string "null", which
                    // toFloat rejects with NumberFormatException.
                    loginDaysOf.set((entry["loginDays"].toString()).toFloat().toInt())
                }

                override fun onFailed(errorCode: Long, errorMessage: String) {
                }
            })

        // stuId comes from the shared student information; if it has not been loaded yet, the
        // parameter is null.
        mainService.getAvailableBalance(
            SlcParam.newBuilder()
                .put("openid", userVmBox.getUser().openId)
                .put("stuId", mainVmBox.studentInformationOf.get()?.stuId).build()
        )
            .compose(SlcRxJavaUtils.applyOoAndroidSchedulers())
            .compose((bindToLifecycle<Any?>() as ObservableTransformer<Any?, SlcEntity<Any?>>?)!!)
            .subscribe(object : SlcObserver<Any?>(
                SlcCallbackConfig.newBuilder().showDialog(false).build()
            ) {
                override fun onSucceed(data: SlcEntity<Any?>) {
                    val entry: Map<Any, Any> = data.data as Map<Any, Any>
                    // A missing "cashOutMoney" key falls back to "0". The string is kept as-is and
                    // later passed unchanged to the wallet page.
                    userBalanceOf.set(entry["cashOutMoney"]?.toString() ?: "0")
                }

                override fun onFailed(errorCode: Long, errorMessage: String) {
                }
            })

        // Requests coupons filtered by the holder's openId and phone number, with the status flags
        // fixed at 1.
        mainService.queryUserCouponList(
            SlcParam.newBuilder()
                .put("holderOpenid", userVmBox.getUser().openId)
                .put("couponStatus", 1)
                .put("holderTel", userVmBox.getUser().msisdn)
                .put("queryStatus", "1").build()
        )
            .compose(SlcRxJavaUtils.applyOoAndroidSchedulers())
            .compose((bindToLifecycle<Any?>() as ObservableTransformer<Any?, SlcEntity<Any?>>?)!!)
            .subscribe(object : SlcObserver<Any?>(
                SlcCallbackConfig.newBuilder().showDialog(false).build()
            ) {
                // The list instance inside couponListOf is never replaced. It is cleared and
                // refilled, which works because the field starts as an ArrayList.
                override fun onSucceed(data: SlcEntity<Any?>) {
                    val couponList: MutableList<CouponListBean> =
                        data.data as MutableList<CouponListBean>
                    (couponListOf.get() as MutableList<CouponListBean>?)?.clear()
                    (couponListOf.get() as MutableList<CouponListBean>?)?.addAll(couponList)
                    // Changing the list's contents does not notify the ObservableField, so
                    // notifyChange is what makes bound views refresh.
                    couponListOf.notifyChange()
                }

                override fun onFailed(errorCode: Long, errorMessage: String) {
                }
            })

        // activityId is sent empty and giftType is fixed to "1".
        mainService.getWinner(
            SlcParam.newBuilder()
                .put("activityId", "")
                .put("openId", userVmBox.getUser().openId)
                .put("giftType", "1").build()
        )
            .compose(SlcRxJavaUtils.applyOoAndroidSchedulers())
            .compose((bindToLifecycle<Any?>() as ObservableTransformer<Any?, SlcEntity<Any?>>?)!!)
            .subscribe(object : SlcObserver<Any?>(
                SlcCallbackConfig.newBuilder().showDialog(false).build()
            ) {
                // Same clear-addAll-notify pattern as the coupons: the list instance is kept, and
                // notifyChange triggers the UI.
                override fun onSucceed(data: SlcEntity<Any?>) {
                    val myPrizeBeanList: MutableList<MyPrizeBean> =
                        data.data as MutableList<MyPrizeBean>
                    (myPrizeListOf.get() as MutableList<MyPrizeBean>?)?.clear()
                    (myPrizeListOf.get() as MutableList<MyPrizeBean>?)?.addAll(myPrizeBeanList)
                    myPrizeListOf.notifyChange()
                }

                override fun onFailed(errorCode: Long, errorMessage: String) {
                }
            })

        // This call is typed to GetIntegralBean, so the payload needs no manual casting.
        mainService.getUserIntegral(
            SlcParam.newBuilder()
                .put("openid", userVmBox.getUser().openId).build()
        )
            .compose(SlcRxJavaUtils.applyOoAndroidSchedulers())
            .compose((bindToLifecycle<Any?>() as ObservableTransformer<Any?, SlcEntity<GetIntegralBean>>?)!!)
            .subscribe(object : SlcObserver<GetIntegralBean>(
                SlcCallbackConfig.newBuilder().showDialog(false).build()
            ) {
                // Replaces the whole bean with set, which notifies on its own. showIntegral stays
                // a no-op until this has stored a non-null bean.
                override fun onSucceed(data: SlcEntity<GetIntegralBean>) {
                    getIntegralBeanOf.set(data.data)
                }

                override fun onFailed(errorCode: Long, errorMessage: String) {
                }
            })

        // Training hours and exam progress are chained: the exam-progress request is only made
        // after the training-score response passes through map.
        mainService.getTrainingScore(
            SlcParam.newBuilder()
                .put("stuId", mainVmBox.studentInformationOf.get()?.stuId).build()
        )
            .compose(SlcRxJavaUtils.applyOoAndroidSchedulers())
            .compose((bindToLifecycle<Any?>() as ObservableTransformer<Any?, SlcEntity<List<TrainingScoreBean>>>?)!!)
            .map<SlcEntity<List<TrainingScoreBean>>>(object :
                Function<SlcEntity<List<TrainingScoreBean>>, SlcEntity<List<TrainingScoreBean>>> {
                // Runs as a side effect inside the stream. It fills trainingScoreListOf in place
                // and passes the entity on unchanged so flatMap can continue.
                override fun apply(data: SlcEntity<List<TrainingScoreBean>>): SlcEntity<List<TrainingScoreBean>> {
                    val trainingScoreBeanList = data.data
                    (trainingScoreListOf.get() as MutableList<TrainingScoreBean>?)?.clear()
                    (trainingScoreListOf.get() as MutableList<TrainingScoreBean>?)?.addAll(trainingScoreBeanList)
                    trainingScoreListOf.notifyChange()
                    return data
                }
            })
            .flatMap<SlcEntity<List<DrivingExamProcessBean>>>(object :
                Function<SlcEntity<List<TrainingScoreBean>>, ObservableSource<out SlcEntity<List<DrivingExamProcessBean>>>> {
                // The input entity is not used; it only triggers the second request, which reuses
                // the same stuId lookup.
                override fun apply(trainingScoreEntity: SlcEntity<List<TrainingScoreBean>>): ObservableSource<out SlcEntity<List<DrivingExamProcessBean>>> {
                    return mainService.getExamProcess(
                        SlcParam.newBuilder()
                            .put("stuId", mainVmBox.studentInformationOf.get()?.stuId).build()
                    )
                        .compose(SlcRxJavaUtils.applyOoAndroidSchedulers())
                        .compose((bindToLifecycle<Any?>() as ObservableTransformer<Any?, SlcEntity<List<DrivingExamProcessBean>>>?)!!)
                }
            })
            .subscribe(object : SlcObserver<List<DrivingExamProcessBean>>(
                SlcCallbackConfig.newBuilder().showToast(false).build()
            ) {
                // Receives only the second response. An error from either request reaches this
                // observer's empty onFailed. Its config turns off toasts, while the other calls
                // turn off the dialog.
                override fun onSucceed(data: SlcEntity<List<DrivingExamProcessBean>>) {
                    val drivingExamProcessBeanList = data.data
                    (drivingExamProcessListOf.get() as MutableList<DrivingExamProcessBean>?)?.clear()
                    (drivingExamProcessListOf.get() as MutableList<DrivingExamProcessBean>?)?.addAll(drivingExamProcessBeanList)
                    drivingExamProcessListOf.notifyChange()
                }

                override fun onFailed(errorCode: Long, errorMessage: String) {
                }
            })
    }

    /**
     * 浏览用户信息
     */
    fun browseUserInformation() {
        // Only the user name is passed; the edit page gets the rest elsewhere.
        val builder = BundleBuilder.create()
        builder.putSerializable("name", userVmBox.getUser().userName)
        startActivity(EditBasicInfoActivity::class.java, builder.build())
    }

    /**
     * 绑定驾校
     */
    fun boundDrivingSchool() {
        // Always asks the view to open the bind page with type "0", whatever the current student
        // state is.
        val component = StartActivityComponent()
        component.setStartActivityClass(BindDrivingSchoolActivity::class.java)
        component.setBundle(BundleBuilder.create().putSerializable("type", "0").build())
        // Sent through the event instead of startActivity, so the view decides how to launch it.
        showBingSchoolLd.setValue(component)
    }

    /**
     * 签到
     */
    fun signIn() {
        //报表 - 点击签到
        AnalysisReportManager.getInstance().report(Utils.getApp(), "A040400", null)

        // The report call runs before navigation, so the click is recorded even if the launch does
        // nothing.
        startActivity(SignInActivity::class.java)
    }

    /**
     * A custom getter that builds a new component on each access, so every posted event carries
     * its own instance.
     */
    private val bindDrivingSchoolComponent: StartActivityComponent
        get() {
            val component = StartActivityComponent()
            component.setStartActivityClass(BindDrivingSchoolActivity::class.java)
            component.setBundle(BundleBuilder.create().putSerializable("type", "0").build())
            return component
        }

    /**
     * 学车轨迹
     */
    fun learnToDriveTrajectory() {
        // Returns without doing anything while the student information is null.
        val studentInformation: StudentInformation? = mainVmBox.studentInformationOf.get()
        if (studentInformation != null) {
            // This check uses schoolId. The contract and grades handlers check stuId instead, so a
            // student can pass one check and fail another.
            if (StringUtils.isEmpty(studentInformation.schoolId)) {
                showBingSchoolLd.setValue(bindDrivingSchoolComponent)
            } else {
                startActivity(MyTravelActivity::class.java)
            }
        }
    }

    /**
     * 浏览钱包
     */
    fun showWallet() {
        // Passes whatever balance string is current, which is "0" if the balance request has not
        // succeeded.
        val builder: BundleBuilder = BundleBuilder.create()
        builder.putSerializable("availableBalance", userBalanceOf.get())
        startActivity(MyWalletActivity::class.java, builder.build())
    }

    /**
     * 浏览优惠券
     */
    fun showCoupon() {
        // CollectionUtils.isNotEmpty is false for both null and empty lists, so either case shows
        // the "no coupons" toast.
        if(CollectionUtils.isNotEmpty(couponListOf.get())) {
            val builder = BundleBuilder.create()
            // Copied into an ArrayList because the bundle takes a Serializable value and the field
            // is typed only as List.
            builder.putSerializable("couponList", ArrayList<CouponListBean>(couponListOf.get()))
            startActivity(CouponListActivity::class.java, builder.build())
        }else{
            ToastUtils.showShort(R.string.main_label_no_coupons)
        }
    }

    /**
     * 奖励
     */
    fun showReward() {
        startActivity(MyPrizeActivity::class.java)
    }

    /**
     * 浏览积分
     */
    fun showIntegral() {
        val builder = BundleBuilder.create()
        val getIntegralBean: GetIntegralBean? = getIntegralBeanOf.get()
        // With no points loaded, the tap is ignored without any message.
        if (getIntegralBean != null) {
            builder.putSerializable("integral", getIntegralBean.creditBalance)
            startActivity(MyIntegralActivity::class.java, builder.build())
        }
    }


    /**
     * 浏览价值，暂未开放
     */
    fun shouLejiaValue() {
        ToastUtils.showShort(R.string.main_label_stay_tuned)
    }

    /**
     * 关闭公众号view
     */
    fun closeThePublicView() {
        // The flag is written to storage before the observable is updated, so the choice survives
        // the next construction, which reads it in the field initializer.
        MainSp.getInstance().put("showAttentionThePublic", false)
        showAttentionThePublic.set(false)
    }

    /**
     * 关注公众号
     */
    fun followThePublicAccount() {
        startActivity(OfficialAccountActivity::class.java)
    }

    /**
     * 浏览学车合同
     */
    fun browseTrainingContract() {
        // With no student information, nothing happens. An empty stuId redirects to binding
        // instead of opening the contract.
        val studentInformation: StudentInformation? = mainVmBox.studentInformationOf.get()
        if (studentInformation != null) {
            if (StringUtils.isEmpty(studentInformation.stuId)) {
                showBingSchoolLd.setValue(bindDrivingSchoolComponent)
            } else {
                val builder = BundleBuilder.create()
                builder.putSerializable(
                    "userName",
                    userVmBox.getUser().userName
                )
                builder.putSerializable(
                    "schoolId",
                    studentInformation.schoolId
                )
                builder.putSerializable(
                    "idCard",
                    studentInformation.signupId
                )
                // The contract page receives type "1", unlike the "0" used by the bind-school
                // components.
                builder.putSerializable("type", "1")

                startActivity(ContractActivity::class.java, builder.build())
            }
        }
    }

    /**
     * 浏览我的成绩
     */
    fun browseMyGrades() {
        // Uses the same gate as the contract: a null student does nothing, and an empty stuId asks
        // for binding.
        val studentInformation: StudentInformation? = mainVmBox.studentInformationOf.get()
        if (studentInformation != null) {
            if (StringUtils.isEmpty(studentInformation.stuId)) {
                showBingSchoolLd.setValue(bindDrivingSchoolComponent)
            } else {
                startActivity(MyScoreActivity::class.java)
            }
        }
    }

    /**
     * 浏览客服
     */
    fun browseCustomerService() {
        //报表 - 点在线客服
        AnalysisReportManager.getInstance().report(Utils.getApp(), "A041600", null)

        val webUrl =
            "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_YZF_SIGN"
        // The builder calls chain, and the title is added in the startActivity call below. The
        // same three keys are used by privacyPolicy.
        val builder: BundleBuilder = BundleBuilder.create()
            .putSerializable("webUrl", webUrl)
            .putSerializable("is_url", true)
        startActivity(
            WebActivity::class.java,
            builder.putSerializable(
                "title",
                StringUtils.getString(R.string.main_label_online_service)
            ).build()
        )
    }

    /**
     * 设置
     */
    fun browseSetting() {
        startActivity(SettingActivity::class.java)
    }

    /**
     * 隐私政策
     */
    fun privacyPolicy() {
        // Opens the page in the shared WebActivity with the same bundle keys as the
        // customer-service handler.
        val webUrl = "http://www.drivingschool.example/privacy.html"
        val builder: BundleBuilder = BundleBuilder.create()
            .putSerializable("webUrl", webUrl)
            .putSerializable("is_url", true)
        startActivity(
            WebActivity::class.java,
            builder.putSerializable(
                "title",
                StringUtils.getString(R.string.main_label_privacy_policy)
            ).build()
        )
    }

    /**
     * 设置item点击
     */
    fun settingItemClick(weItem: WbItem) {
        // The match is on exact itemCode strings. An unknown code matches no branch, because there
        // is no else, so the click is ignored.
        when (weItem.itemCode) {

            //切换角色
            "fast_entry" -> startActivity(ChangeRoleActivity::class.java)

            // 我的评论
            "my_comment" -> startActivity(MyCommentActivity::class.java)
            // 我的订单
            "my_order" -> startActivity(MyOrderActivity::class.java)
            // 我的帖子
            "my_posts" -> startActivity(MyPostActivity::class.java)
        }
    }


}
