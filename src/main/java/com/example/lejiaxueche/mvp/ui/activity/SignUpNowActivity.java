/*
 * Runs the sign-up form as a chain of presenter requests whose answers come back through the
 * onGet* callbacks. initData reads the school, its name and an introducer from the intent, then
 * asks for the online schools and, when a school id came in, calls initSchool, which resets the
 * form and sends six school requests. Answers fill the tab, class, place, introducer and coupon
 * lists and chain further: the class list picks its first tab and first class, and handleClick
 * asks for coupons or a promotion. showTotal then recomputes the price. All of these steps share
 * the selection indices, classInfoBean and one reused parameter map. Dialogs and child screens
 * report back as events in onEvent, and toPay checks the form in a fixed order before
 * PaySureActivity opens.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.data.bean.CollectionPointBean;
import com.example.lejiaxueche.app.data.bean.OnlineSignUpSchoolsBean;
import com.example.lejiaxueche.app.data.event.CommonStringEvent;
import com.example.lejiaxueche.app.data.event.PayEvent;
import com.example.lejiaxueche.app.data.event.PointEvent;
import com.example.lejiaxueche.app.data.event.RefreshEvent;
import com.example.lejiaxueche.app.data.event.SelectedCouponEvent;
import com.example.lejiaxueche.app.data.event.ShareSuccessEvent;
import com.example.lejiaxueche.app.data.event.SignContractEvent;
import com.example.lejiaxueche.app.data.event.SignUpSchoolEvent;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.BigDecimalUtils;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.HideDataUtil;
import com.example.lejiaxueche.app.utils.PayUtil;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerSignUpNowComponent;
import com.example.lejiaxueche.mvp.contract.SignUpNowContract;
import com.example.lejiaxueche.mvp.model.bean.signup.ClassTypeBean;
import com.example.lejiaxueche.mvp.model.bean.signup.CouponListBean;
import com.example.lejiaxueche.mvp.model.bean.signup.ProfessionBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SignUpStudentBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SponsorBean;
import com.example.lejiaxueche.mvp.presenter.SignUpNowPresenter;
import com.example.lejiaxueche.mvp.ui.WebActivity;
import com.example.lejiaxueche.mvp.ui.adapter.ChooseClassTypeAdapter;
import com.example.lejiaxueche.mvp.ui.adapter.SignUpClassTypeAdapter;
import com.example.lejiaxueche.mvp.ui.adapter.StudentIconAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.RecommendDialog;
import com.example.lejiaxueche.mvp.ui.dialog.SchoolChangeDialog;
import com.example.lejiaxueche.mvp.ui.dialog.ShareSuccessDialog;
import com.example.lejiaxueche.mvp.ui.dialog.SignUpPlaceDialog;
import com.example.lejiaxueche.mvp.ui.dialog.SponsorDialog;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.example.lejiaxueche.mvp.ui.widget.SwitchView;
import com.example.lejiaxueche.mvp.ui.widget.answer.menu.Tab2Menu;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

/**
 * 立即报名: the online sign-up form. The student picks a school, a licence type and a class of it
 * (or, under "从业网约车", a professional qualification and its business type), fills in who signs
 * up and where, may take an introducer and a coupon, signs the school's training contract when it
 * has one, and goes on to PaySureActivity to pay.
 */
public class SignUpNowActivity extends BaseActivity<SignUpNowPresenter> implements SignUpNowContract.View {

    /**
     * The licence-type tab that switches the form to the professional qualifications.
     */
    static final String ONLINE_CAR = "从业网约车";

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_reverse_time)
    TextView tvReverseTime;
    @BindView(R.id.tab2menu)
    Tab2Menu tab2menu;
    @BindView(R.id.process1)
    ImageView process1;
    @BindView(R.id.tv_process1)
    TextView tvProcess1;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.process2)
    ImageView process2;
    @BindView(R.id.tv_process2)
    TextView tvProcess2;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.process4)
    ImageView process4;
    @BindView(R.id.tv_process4)
    TextView tvProcess4;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.process5)
    ImageView process5;
    @BindView(R.id.tv_process5)
    TextView tvProcess5;
    @BindView(R.id.rv_signUp_icon)
    RecyclerView rvSignUpIcon;
    @BindView(R.id.tv_signUp_num)
    TextView tvSignUpNum;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.rv_choose_classType)
    RecyclerView rvChooseClassType;
    @BindView(R.id.rv_classType)
    RecyclerView rvClassType;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.tv_ocr)
    TextView tvOcr;
    @BindView(R.id.et_user_id)
    EditText etUserId;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.et_user_phone)
    EditText etUserPhone;
    @BindView(R.id.ll_person_info)
    LinearLayout llPersonInfo;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_signUp_place)
    TextView tvSignUpPlace;
    @BindView(R.id.tv_choice_place)
    TextView tvChoicePlace;
    @BindView(R.id.tv_introducer)
    TextView tvIntroducer;
    @BindView(R.id.tv_choice_introducer)
    TextView tvChoiceIntroducer;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.tv_price_classType)
    TextView tvPriceClassType;
    @BindView(R.id.rb_coupon)
    CheckBox rbCoupon;
    @BindView(R.id.tv_choose_coupon)
    TextView tvChooseCoupon;
    @BindView(R.id.tv_exam_fee)
    TextView tvExamFee;
    @BindView(R.id.sb_exam_fee)
    SwitchView sbExamFee;
    @BindView(R.id.ll_exam_fee)
    LinearLayout llExamFee;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.tv_training_fee)
    TextView tvTrainingFee;
    @BindView(R.id.tv_all_exam_fee)
    TextView tvAllExamFee;
    @BindView(R.id.ll_enrollFee)
    LinearLayout llEnrollFee;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_coupon_type)
    TextView tvCouponType;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.v_line_coupon)
    View vLineCoupon;
    @BindView(R.id.tv_total_fee)
    TextView tvTotalFee;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_choose_field)
    TextView tvChooseField;
    @BindView(R.id.tv_choose_coach)
    TextView tvChooseCoach;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_need_price)
    TextView tvNeedPrice;
    @BindView(R.id.tv_coupon_fee)
    TextView tvCouponFee;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.cb_sign)
    CheckBox cbSign;
    @BindView(R.id.tv_contract_desc)
    TextView tvContractDesc;
    @BindView(R.id.tv_change_school)
    TextView tvChangeSchool;
    @BindView(R.id.ll_sign_contract)
    LinearLayout llSignContract;
    @BindView(R.id.ll_employment)
    LinearLayout llEmployment;
    @BindView(R.id.rv_choose_special_classType)
    RecyclerView rvChooseSpecialClassType;
    @BindView(R.id.v_special_type)
    View vSpecialType;
    @BindView(R.id.tv_special_type)
    TextView tvSpecialType;
    @BindView(R.id.ll_special_type)
    LinearLayout llSpecialType;

    /**
     * The licence types of the school (C1, C2, ...), and "从业网约车" last when the school has
     * professional classes.
     */
    ChooseClassTypeAdapter<String> chooseClassTypeAdapter;
    /**
     * The classes of the chosen licence type or professional qualification.
     */
    SignUpClassTypeAdapter signUpClassTypeAdapter;
    /**
     * The names of the professional qualifications; listSpecialType holds their type codes in the
     * same order.
     */
    ChooseClassTypeAdapter<String> chooseSpecialClassTypeAdapter;
    /**
     * Type codes in first-seen order, parallel to listSpecialName; specialPos indexes both.
     */
    List<String> listSpecialType = new ArrayList<>();
    /**
     * Shown by chooseSpecialClassTypeAdapter; it holds one name per distinct type code.
     */
    private List<String> listSpecialName = new ArrayList<>();
    /**
     * Backs chooseClassTypeAdapter. It is rebuilt in place by showDriverTypes, so the adapter
     * keeps the same list object.
     */
    private List<String> listDriverType = new ArrayList<>();

    /**
     * The chosen licence-type tab, the chosen class row and the chosen qualification.
     */
    int position;
    /**
     * Index of the chosen row in signUpClassTypeAdapter. It is reset to 0 whenever a list is
     * shown, and the coupon checkbox checks it against the list's bounds.
     */
    int pos;
    /**
     * Index into listSpecialType of the chosen qualification; generateSpecialData reads it.
     */
    int specialPos;
    /**
     * True while the professional qualifications are shown instead of the licence classes.
     */
    boolean isOnlineCar;
    /**
     * True when the school has a training contract to sign before paying.
     */
    boolean ifContract;
    /**
     * Amount of the chosen coupon; 0 means none. handleClick resets it whenever the class changes,
     * and only a SelectedCouponEvent with a positive price sets it.
     */
    double couponPrice;
    /**
     * The promotion a professional-qualification student was registered for.
     */
    double promoteMoney;

    /**
     * Every licence class of the school as returned; generateData filters it by the chosen tab.
     */
    private List<ClassTypeBean> classTypeBeans = new ArrayList<>();
    /**
     * Every professional class of the school; generateSpecialData filters it by the chosen
     * qualification type.
     */
    private List<ClassTypeBean> specialClassTypeBeans = new ArrayList<>();
    /**
     * Set only by the flag-false answer of the professional-class request; while true,
     * showDriverTypes appends ONLINE_CAR as the last tab.
     */
    private boolean hasSpecial;
    /**
     * The class being priced. It is null until handleClick runs and again after reSetUI; showTotal
     * does nothing while it is null, and toPay refuses to go on.
     */
    private ClassTypeBean.ClassInfoBean classInfoBean;
    private List<ProfessionBean> listSpecial = new ArrayList<>();
    /**
     * The chosen business type. toPay requires it in professional mode, and every new
     * qualification or reset clears it.
     */
    private ProfessionBean professionBean;
    /**
     * -1 means no business type is chosen; otherwise it is the index into listSpecial and is given
     * to the dialog as its preselected row.
     */
    private int busiPos = -1;

    private String schoolId;
    private String schoolName;
    private List<OnlineSignUpSchoolsBean> onlineSignUpSchoolsBeans = new ArrayList<>();
    /**
     * Index of the current school in onlineSignUpSchoolsBeans, preselected in the school-change
     * dialog.
     */
    private int schoolPos;

    private List<CollectionPointBean> collectionPointBeans = new ArrayList<>();
    /**
     * Index of the chosen place in the sorted collectionPointBeans, preselected in
     * SignUpPlaceDialog.
     */
    private int placePos;
    /**
     * Id of the chosen sign-up place; toPay refuses to go on while it is empty.
     */
    private String signUpId;
    private String signUpPlace;

    private List<SponsorBean> sponsorBeanList = new ArrayList<>();
    /**
     * Display strings in the same order as sponsorBeanList, so an index chosen in SponsorDialog
     * maps straight back to its bean.
     */
    private List<String> sponsorList = new ArrayList<>();
    private String introduceId;
    private String introduceName;

    private List<CouponListBean> couponListBeans = new ArrayList<>();
    /**
     * Set only from a SelectedCouponEvent, and handed to PaySureActivity only for licence classes.
     */
    private String couponId;
    /**
     * Set by SignContractEvent; a non-empty value counts as a signed contract.
     */
    private String contractPic;
    /**
     * Result of showTotal, never below 0; it is sent on as a two-decimal string.
     */
    private double totalPrice;

    /**
     * Reused by most requests and cleared before each one; getSponsor and getStudentInfo build
     * their own maps instead.
     */
    private Map<String, Object> map = new HashMap<>();
    private LoadingDialog loadingDialog;
    private String enterTime;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSignUpNowComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_sign_up_now;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Created first, because showLoading and hideLoading use it as soon as requests start.
        loadingDialog = new LoadingDialog(this);
        tvPageTitle.setVisibility(View.VISIBLE);
        // The school id may be absent; onGetOnlineSignUpSchool then picks a school.
        schoolId = getIntent().getStringExtra("school_id");
        schoolName = getIntent().getStringExtra("school_name");
        introduceId = getIntent().getStringExtra("introduceId");
        // Prefills the phone field with the stored login phone, or leaves it empty.
        etUserPhone.setText(MmkvHelper.getInstance().getMmkv().decodeString("login_phone_no", ""));
        initAdapters();
        initListeners();

        // Always sent, because the school-change dialog needs this list and a form opened without
        // a school takes its first entry.
        getOnlineSignUpSchools();
        // Without a school id, initSchool waits for the online-school answer.
        if (!TextUtils.isEmpty(schoolId)) {
            initSchool();
        }
        // Runs whether or not a school is known yet, since introducers are looked up by link id or
        // by phone.
        initIntroducer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        enterTime = TimeUtil.dateToStrMore(new Date());
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalysisReportManager.getInstance().report(this, "A010700", enterTime);
    }

    private void initAdapters() {
        chooseClassTypeAdapter = new ChooseClassTypeAdapter<>(this, R.layout.item_choose_classtype, listDriverType);
        // Four licence-type tabs per row.
        rvChooseClassType.setLayoutManager(new GridLayoutManager(this, 4));
        // Turning off the list's own nested scrolling lets it move with the page instead of
        // scrolling on its own.
        rvChooseClassType.setNestedScrollingEnabled(false);
        rvChooseClassType.setAdapter(chooseClassTypeAdapter);
        chooseClassTypeAdapter.setOnItemClickListener(new SignUpNowActivity$2(this));

        signUpClassTypeAdapter = new SignUpClassTypeAdapter(this, new ArrayList<>());
        rvClassType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvClassType.setNestedScrollingEnabled(false);
        rvClassType.setAdapter(signUpClassTypeAdapter);
        signUpClassTypeAdapter.setOnItemClickListener(new SignUpNowActivity$3(this));
        signUpClassTypeAdapter.setOnItemChildClickListener(new SignUpNowActivity$4(this));

        chooseSpecialClassTypeAdapter = new ChooseClassTypeAdapter<>(this, R.layout.item_choose_classtype, listSpecialName);
        // Three qualification tabs per row.
        rvChooseSpecialClassType.setLayoutManager(new GridLayoutManager(this, 3));
        rvChooseSpecialClassType.setNestedScrollingEnabled(false);
        rvChooseSpecialClassType.setAdapter(chooseSpecialClassTypeAdapter);
        chooseSpecialClassTypeAdapter.setOnItemClickListener(new SignUpNowActivity$13(this));

        // This list gets its adapter only when onGetStudentInfo answers.
        rvSignUpIcon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvSignUpIcon.setNestedScrollingEnabled(false);
    }

    private void initListeners() {
        // The coupon box follows the chosen class: checked, the class's coupons are looked up;
        // unchecked, the price is shown without one.
        rbCoupon.setOnClickListener(v -> {
            // The bounds check covers an empty class list, for example after reSetUI or a type
            // with no classes, where get(pos) would throw.
            if (pos >= 0 && pos < signUpClassTypeAdapter.getData().size()) {
                handleClick(signUpClassTypeAdapter.getData().get(pos), rbCoupon.isChecked());
            }
        });
        // The switch has already changed when the click arrives.
        sbExamFee.setOnClickListener(v -> showTotal());
        llSignContract.setOnClickListener(v -> toSignContract());
        // A professional qualification's promotion is registered against the student's ID number
        etUserId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Waits for the full 18-character resident ID number; getStuOnlinePromote then
                // checks it again and gives up quietly if the number is not valid.
                if (isOnlineCar && s.length() == 18) {
                    getStuOnlinePromote();
                }
            }
        });
    }

    /**
     * Loads what the form shows of the chosen school.
     */
    private void initSchool() {
        // Every piece of state tied to the previous school is reset before the new requests go
        // out, so the answers land on a clean form.
        tvSchoolName.setText(schoolName);
        hasSpecial = false;
        // isOnlineCar must be false before reSetUI runs, so the coupon text becomes "请选择优惠券"
        // rather than "0张可用".
        isOnlineCar = false;
        position = 0;
        pos = 0;
        // The old school's tabs are dropped at once instead of staying until the class-type answer
        // arrives.
        listDriverType.clear();
        chooseClassTypeAdapter.notifyDataSetChanged();
        signUpId = null;
        signUpPlace = null;
        tvSignUpPlace.setText(null);
        // A contract signed for another school no longer counts; the checkbox, description and
        // step-4 icon go back to unsigned.
        contractPic = null;
        cbSign.setChecked(false);
        tvContractDesc.setText("请阅读并签署培训合同");
        process4.setImageResource(R.drawable.point_normal);
        reSetUI();
        llEmployment.setVisibility(View.GONE);
        vSpecialType.setVisibility(View.GONE);
        llSpecialType.setVisibility(View.GONE);

        // The next six calls fetch classes, the professional-class check, the contract, places,
        // introducers and the enrolled students. onGetSignUpClassType and
        // onGetSpecialSignUpClassType(false) both rebuild the tabs, so ONLINE_CAR ends up last
        // whichever answer comes second.
        getSignUpClassType();
        getSpecialSignUpClassType(false);
        getArchiveContract();
        getSignUpPlace();
        getSponsor();
        getStudentInfo();
    }

    /**
     * An introducer from a shared link is looked up and kept for the student; without one, the
     * introducer the student's phone number was kept with before is taken.
     */
    private void initIntroducer() {
        // Only one of the two lookups is sent; with no link id and no stored phone, nothing is
        // asked.
        map.clear();
        if (!TextUtils.isEmpty(introduceId)) {
            map.put("introducerId", introduceId);
            mPresenter.queryIntroducerInfo(CommonUtil.toRequestBody(true, map));
        } else {
            String phone = MmkvHelper.getInstance().getMmkv().decodeString("login_phone_no", "");
            if (!TextUtils.isEmpty(phone)) {
                map.put("phoneNo", phone);
                mPresenter.queryIntroduceByPhoneNo(CommonUtil.toRequestBody(true, map));
            }
        }
    }

    /**
     * Answered by onGetOnlineSignUpSchool.
     */
    private void getOnlineSignUpSchools() {
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        mPresenter.getOnlineSignUpSchools(CommonUtil.toRequestBody(true, map));
    }

    private void getSignUpClassType() {
        map.clear();
        map.put("schoolId", schoolId);
        mPresenter.getSignUpClassType(CommonUtil.toRequestBody(true, map));
    }

    /**
     * flag false only asks whether the school has professional classes; true shows them.
     */
    final void getSpecialSignUpClassType(boolean flag) {
        map.clear();
        map.put("schoolId", schoolId);
        mPresenter.getSignUpSpecialClassType(CommonUtil.toRequestBody(true, map), flag);
    }

    final void getProfessionBusiType(String professionType) {
        // The current business type is dropped before asking, so toPay refuses to go on until one
        // for the new qualification is picked.
        professionBean = null;
        busiPos = -1;
        listSpecial.clear();
        map.clear();
        map.put("schoolId", schoolId);
        map.put("professionType", professionType);
        mPresenter.getProfessionBusiType(CommonUtil.toRequestBody(true, map));
    }

    private void getArchiveContract() {
        map.clear();
        map.put("schoolId", schoolId);
        mPresenter.getArchiveContract(CommonUtil.toRequestBody(true, map));
    }

    private void getSignUpPlace() {
        map.clear();
        map.put("schoolId", schoolId);
        // Empty strings are sent when no location is stored.
        map.put("longitude", MmkvHelper.getInstance().getMmkv().decodeString("lon", ""));
        map.put("latitude", MmkvHelper.getInstance().getMmkv().decodeString("lat", ""));
        mPresenter.getSignUpPlace(CommonUtil.toRequestBody(true, map));
    }

    private void getSponsor() {
        // These requests take a plain map, not a request body, so they do not touch the shared
        // map.
        Map<String, Object> params = new HashMap<>();
        params.put("schoolId", schoolId);
        mPresenter.getSponsor(params);
    }

    private void getStudentInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("schoolId", schoolId);
        mPresenter.getStudentInfo(params);
    }

    private void getCoupons(ClassTypeBean.ClassInfoBean bean) {
        map.clear();
        map.put("holderOpenid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("couponStatus", "1");
        map.put("categoryId", "CCID001");
        map.put("schoolId", schoolId);
        // The coupon query carries the class's display fee along with the school and holder.
        map.put("fee", bean.getDisplayFee());
        mPresenter.getCoupons(CommonUtil.toRequestBody(false, map));
    }

    private void getStuOnlinePromote() {
        String idCard = etUserId.getText().toString().trim();
        // Any text from the validator other than its success message means the ID number is not
        // sent.
        if (!TextUtils.equals(CommonUtil.IDCardValidate(idCard), "身份证号码无误")) {
            return;
        }
        map.clear();
        map.put("schoolId", schoolId);
        map.put("stuIdCard", idCard);
        map.put("stuName", etUserName.getText().toString().trim());
        // The answer arrives in onGetStuOnlinePromote, which recomputes the total.
        mPresenter.getStuOnlinePromote(CommonUtil.toRequestBody(true, map));
    }

    /**
     * Clears the class list and what is to be paid, while the professional classes load.
     */
    final void reSetUI() {
        // The adapter's own list is emptied in place before the redraw.
        signUpClassTypeAdapter.getData().clear();
        signUpClassTypeAdapter.notifyDataSetChanged();
        classInfoBean = null;
        pos = 0;
        llPrice.setVisibility(View.GONE);
        rbCoupon.setChecked(false);
        // Reads isOnlineCar, so callers have to set the mode before calling this.
        tvChooseCoupon.setText(isOnlineCar ? "0张可用" : "请选择优惠券");
        couponListBeans.clear();
        couponId = null;
        couponPrice = 0;
        // Both kinds of discount are cleared, so showTotal cannot carry a coupon or promotion over
        // into the other mode.
        promoteMoney = 0;
        professionBean = null;
        busiPos = -1;
        listSpecial.clear();
        tvSpecialType.setText(null);
        // The pay bar shows ¥0 until a class is priced again.
        totalPrice = 0;
        tvNeedPrice.setText("¥0");
        tvCouponFee.setText(null);
    }

    /**
     * Shows the classes of the chosen licence type, the first one chosen.
     */
    final void generateData() {
        // A tab index past the end gives a null type, which only classes with a null driver type
        // match.
        String driverType = position < listDriverType.size() ? listDriverType.get(position) : null;
        List<ClassTypeBean.ClassInfoBean> list = new ArrayList<>();
        for (ClassTypeBean bean : classTypeBeans) {
            ClassTypeBean.ClassInfoBean info = bean.getClassInfo();
            if (info != null && TextUtils.equals(driverType, info.getDriver_type())) {
                // Class beans are reused across tab switches, so old selection marks are cleared
                // and showClasses then marks only the first.
                info.setSelected(false);
                list.add(info);
            }
        }
        showClasses(list);
    }

    /**
     * Shows the classes of the chosen professional qualification, the first one chosen; they take
     * no coupon.
     */
    final void generateSpecialData() {
        // Same guard as in generateData, on the qualification index.
        String type = specialPos < listSpecialType.size() ? listSpecialType.get(specialPos) : null;
        List<ClassTypeBean.ClassInfoBean> list = new ArrayList<>();
        for (ClassTypeBean bean : specialClassTypeBeans) {
            ClassTypeBean.ClassInfoBean info = bean.getClassInfo();
            if (info != null && TextUtils.equals(type, info.getProfesstionType())) {
                info.setSelected(false);
                list.add(info);
            }
        }
        showClasses(list);
        if (!list.isEmpty()) {
            // A professional class is priced at once: the box is ticked and flag true is passed.
            // handleClick then asks for the promotion instead of coupons, because isOnlineCar is
            // set in this mode.
            rbCoupon.setChecked(true);
            tvChooseCoupon.setText("0张可用");
            handleClick(list.get(0), true);
        }
    }

    private void showClasses(List<ClassTypeBean.ClassInfoBean> list) {
        // Every list shown starts on its first row, so pos always matches the row marked selected.
        pos = 0;
        if (!list.isEmpty()) {
            list.get(0).setSelected(true);
        } else {
            llPrice.setVisibility(View.GONE);
            // An empty list hides the price block and tells the student there is nothing to sign
            // up for.
            showMessage("暂无可报名的班型");
        }
        signUpClassTypeAdapter.setNewInstance(list);
        // Keeps the adapter's own selected index in step with pos = 0.
        signUpClassTypeAdapter.setPosition(0);
    }

    /**
     * Shows what the class costs. With flag set, a licence class's coupons are looked up; a
     * professional class takes the student's promotion instead.
     */
    final void handleClick(ClassTypeBean.ClassInfoBean bean, boolean flag) {
        // Becomes the class that showTotal and toPay use.
        classInfoBean = bean;
        llPrice.setVisibility(View.VISIBLE);
        tvPriceClassType.setText("¥" + money(bean.getDisplayFee()));
        // The exam-fee switch appears only for a class with an exam fee. Otherwise it is forced
        // off, so showTotal adds nothing for it.
        if (bean.getEnrollFee() > 0) {
            llExamFee.setVisibility(View.VISIBLE);
            tvExamFee.setText("¥" + money(bean.getEnrollFee()));
        } else {
            llExamFee.setVisibility(View.GONE);
            sbExamFee.setOpened(false);
        }
        // A coupon chosen for another class no longer applies, so it is dropped before the new
        // lookup.
        couponPrice = 0;
        couponId = null;
        couponListBeans.clear();
        if (isOnlineCar) {
            getStuOnlinePromote();
        } else if (flag) {
            getCoupons(bean);
        } else {
            tvChooseCoupon.setText("请选择优惠券");
        }
        // Computed at once with the discount cleared; a later coupon or promotion answer calls
        // showTotal again.
        showTotal();
    }

    /**
     * The amount to pay: the class, the exam fee when it is paid along, less the coupon or the
     * promotion.
     */
    private void showTotal() {
        if (classInfoBean == null) {
            return;
        }
        // Example: fee 3000, exam fee 500 with the switch on, coupon 200, gives 3000 + 500 - 200 =
        // 3300.
        double examFee = sbExamFee.isOpened() ? classInfoBean.getEnrollFee() : 0;
        double discount = isOnlineCar ? promoteMoney : couponPrice;
        // BigDecimal keeps fractional prices exact during the sum and subtraction, before the
        // result is turned back into a double.
        BigDecimal total = BigDecimal.valueOf(classInfoBean.getDisplayFee()).add(BigDecimal.valueOf(examFee))
                .subtract(BigDecimal.valueOf(discount));
        // A discount larger than the price gives 0, never a negative amount.
        totalPrice = Math.max(0, total.doubleValue());
        tvTrainingFee.setText("¥" + money(classInfoBean.getDisplayFee()));
        tvAllExamFee.setText("¥" + money(examFee));
        // The exam-fee row and the coupon row, each with its divider, are shown only when their
        // amount is above 0.
        llEnrollFee.setVisibility(examFee > 0 ? View.VISIBLE : View.GONE);
        vLine.setVisibility(examFee > 0 ? View.VISIBLE : View.GONE);
        llCoupon.setVisibility(discount > 0 ? View.VISIBLE : View.GONE);
        vLineCoupon.setVisibility(discount > 0 ? View.VISIBLE : View.GONE);
        tvCouponType.setText(isOnlineCar ? "推广优惠" : "优惠券");
        tvCoupon.setText("-¥" + money(discount));
        tvTotalFee.setText("¥" + money(totalPrice));
        tvNeedPrice.setText("¥" + money(totalPrice));
        tvCouponFee.setText(discount > 0 ? "已优惠¥" + money(discount) : null);
    }

    private static String money(double value) {
        // Money shown or sent is the value at scale 2 from BigDecimalUtils.roundByScale.
        return BigDecimalUtils.roundByScale(value, 2);
    }

    @Override
    public void onGetOnlineSignUpSchool(List<OnlineSignUpSchoolsBean> data) {
        // A null answer counts as no schools, so the dialog check sees an empty list.
        onlineSignUpSchoolsBeans = data == null ? new ArrayList<>() : data;
        schoolPos = 0;
        // The loop does not break, so the last matching school wins; with no match the index stays
        // 0.
        for (int i = 0; i < onlineSignUpSchoolsBeans.size(); i++) {
            if (TextUtils.equals(onlineSignUpSchoolsBeans.get(i).getSchoolId(), schoolId)) {
                schoolPos = i;
            }
        }
        // Come without a school (from a shared link), the first school that signs up online is
        // taken.
        if (TextUtils.isEmpty(schoolId) && !onlineSignUpSchoolsBeans.isEmpty()) {
            schoolId = onlineSignUpSchoolsBeans.get(0).getSchoolId();
            schoolName = onlineSignUpSchoolsBeans.get(0).getSchoolName();
            initSchool();
        }
    }

    @Override
    public void onGetSignUpClassType(List<ClassTypeBean> data) {
        // A null answer counts as no classes.
        classTypeBeans = data == null ? new ArrayList<>() : data;
        showDriverTypes();
        // ONLINE_CAR is only ever appended last, so if it comes first the school has no licence
        // classes. The current selection is then left as it is.
        if (listDriverType.isEmpty() || ONLINE_CAR.equals(listDriverType.get(0))) {
            showMessage("该驾校暂无可报名的班型");
            return;
        }
        // The first licence type, as a tap on its tab does.
        position = 0;
        isOnlineCar = false;
        chooseClassTypeAdapter.setPosition(0);
        // The contract row follows the last contract answer, because licence mode needs a contract
        // signed when the school has one.
        llSignContract.setVisibility(ifContract ? View.VISIBLE : View.GONE);
        llExamFee.setVisibility(View.GONE);
        llDefault.setVisibility(View.VISIBLE);
        rbCoupon.setChecked(false);
        tvChooseCoupon.setText("请选择优惠券");
        couponPrice = 0;
        generateData();
        // performClick turns the still-unchecked box on and runs its listener, which calls
        // handleClick with flag true for the first class and so fetches its coupons.
        rbCoupon.performClick();
    }

    @Override
    public void onGetSpecialSignUpClassType(boolean flag, List<ClassTypeBean> data) {
        specialClassTypeBeans = data == null ? new ArrayList<>() : data;
        listSpecialType.clear();
        listSpecialName.clear();
        // Type codes are kept unique, and each name is taken from the first class of its type, so
        // both lists stay the same length.
        for (ClassTypeBean bean : specialClassTypeBeans) {
            ClassTypeBean.ClassInfoBean info = bean.getClassInfo();
            if (info != null && !listSpecialType.contains(info.getProfesstionType())) {
                listSpecialType.add(info.getProfesstionType());
                listSpecialName.add(info.getProfessionName());
            }
        }
        if (!flag) {
            // With flag false, only hasSpecial is set and the tabs are rebuilt; nothing is shown
            // yet.
            hasSpecial = !listSpecialType.isEmpty();
            showDriverTypes();
            return;
        }
        specialPos = 0;
        // Every showing starts on the first qualification.
        chooseSpecialClassTypeAdapter.setPosition(0);
        if (listSpecialType.isEmpty()) {
            showMessage("该驾校暂无从业资格证班型");
            return;
        }
        generateSpecialData();
        // The business-type field is emptied and its list fetched again for the first
        // qualification, as getProfessionBusiType also clears professionBean.
        tvSpecialType.setText(null);
        tvSpecialType.setHint("请选择业务类型");
        getProfessionBusiType(listSpecialType.get(0));
    }

    private void showDriverTypes() {
        listDriverType.clear();
        for (ClassTypeBean bean : classTypeBeans) {
            ClassTypeBean.ClassInfoBean info = bean.getClassInfo();
            // Classes with no driver type are left out, and each type is added once, in the order
            // it first appears.
            if (info != null && !TextUtils.isEmpty(info.getDriver_type()) && !listDriverType.contains(info.getDriver_type())) {
                listDriverType.add(info.getDriver_type());
            }
        }
        if (hasSpecial) {
            listDriverType.add(ONLINE_CAR);
        }
        // The adapter holds listDriverType itself, so a notify is enough to redraw.
        chooseClassTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetProfessionBusiType(List<ProfessionBean> data) {
        // The choices the tv_special_type dialog offers; a null answer leaves it empty, and the
        // tap then only shows a message.
        listSpecial = data == null ? new ArrayList<>() : data;
    }

    @Override
    public void onGetArchiveContract(boolean flag) {
        ifContract = flag;
        // The contract row is hidden in professional mode, and toPay asks for a contract only
        // outside that mode.
        llSignContract.setVisibility(ifContract && !isOnlineCar ? View.VISIBLE : View.GONE);
        // Step 4 of the progress bar exists only when the school has a contract.
        int step = ifContract ? View.VISIBLE : View.GONE;
        process4.setVisibility(step);
        tvProcess4.setVisibility(step);
        view4.setVisibility(step);
    }

    @Override
    public void onGetSignUpPlace(List<CollectionPointBean> data) {
        collectionPointBeans = data == null ? new ArrayList<>() : data;
        // Uses CollectionPointBean's own ordering.
        Collections.sort(collectionPointBeans);
        // The nearest place is taken until another is chosen
        if (!collectionPointBeans.isEmpty()) {
            // choosePlace also records the index, so the place dialog opens on that entry.
            choosePlace(0, collectionPointBeans.get(0));
        }
    }

    private void choosePlace(int position, CollectionPointBean point) {
        placePos = position;
        signUpId = point.getSignupId();
        signUpPlace = point.getRegisterName();
        tvSignUpPlace.setText(signUpPlace);
    }

    @Override
    public void onGetSponsor(List<SponsorBean> data) {
        sponsorBeanList = data == null ? new ArrayList<>() : data;
        sponsorList.clear();
        for (SponsorBean bean : sponsorBeanList) {
            // Each entry reads as the introducer's name with the masked contact number in
            // brackets.
            sponsorList.add(bean.getIntroducer() + "(" + HideDataUtil.hidePhoneNo(bean.getContactMsisdn()) + ")");
        }
    }

    @Override
    public void onGetIntroduceInfo(SponsorBean data) {
        // Without a match, no introducer is chosen and nothing is saved.
        if (data == null) {
            return;
        }
        chooseIntroducer(data);
        // The student is kept with the introducer of the link
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("phoneNo", MmkvHelper.getInstance().getMmkv().decodeString("login_phone_no", ""));
        map.put("introducerId", data.getIntroducerId());
        // Uses the shared map; the stored openid and login phone go with the introducer id.
        mPresenter.saveIntroducerInfo(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetIntroduceListByPhoneNo(List<SponsorBean> data) {
        // Only the first introducer kept for the phone is taken, and only when none is chosen yet,
        // so an introducer from the link is not overwritten.
        if (data != null && !data.isEmpty() && TextUtils.isEmpty(introduceName)) {
            chooseIntroducer(data.get(0));
        }
    }

    private void chooseIntroducer(SponsorBean bean) {
        introduceId = bean.getIntroducerId();
        introduceName = bean.getIntroducer();
        tvIntroducer.setText(introduceName);
    }

    @Override
    public void onGetStudentInfo(SignUpStudentBean data) {
        List<SignUpStudentBean.ResultBean> result = data == null || data.getResult() == null
                ? new ArrayList<>() : data.getResult();
        // At most five student icons are shown, while the count below uses the full list; for
        // example 8 results give 5 icons and "已有8人报名".
        rvSignUpIcon.setAdapter(new StudentIconAdapter<>(this, result.size() > 5 ? result.subList(0, 5) : result));
        tvSignUpNum.setText("已有" + result.size() + "人报名");
    }

    @Override
    public void onGetCoupons(List<CouponListBean> data) {
        couponListBeans = data == null ? new ArrayList<>() : data;
        // The count is shown only while the box is ticked; an answer that comes after unticking
        // leaves the text as it is.
        if (rbCoupon.isChecked()) {
            tvChooseCoupon.setText(couponListBeans.size() + "张可用");
        }
    }

    @Override
    public void onGetStuOnlinePromote(double data) {
        // Used by showTotal as the discount only in professional mode.
        promoteMoney = data;
        showTotal();
    }

    @Override
    public void addUserPoint(int data) {
        // No dialog is shown for zero points.
        if (data != 0) {
            new ShareSuccessDialog(this, data).show();
        }
    }

    @SingleClick
    @OnClick({R.id.tv_page_title, R.id.tv_ocr, R.id.tv_phone, R.id.tv_choice_place, R.id.tv_choice_introducer,
            R.id.tv_choose_coupon, R.id.cb_agree, R.id.tv_agreement, R.id.ll_share, R.id.btn_pay,
            R.id.tv_change_school, R.id.tv_special_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.tv_ocr:
                // ID numbers are not read by camera here; the student is asked to type them.
                showMessage("请手动填写身份证信息");
                break;
            case R.id.tv_phone:
                // Puts the stored login phone back into the phone field.
                etUserPhone.setText(MmkvHelper.getInstance().getMmkv().decodeString("login_phone_no", ""));
                break;
            case R.id.tv_choice_place:
                if (collectionPointBeans.isEmpty()) {
                    showMessage("该驾校暂无报名点");
                } else {
                    new XPopup.Builder(this).enableDrag(false).isDestroyOnDismiss(true)
                            .asCustom(new SignUpPlaceDialog(this, placePos, collectionPointBeans)).show();
                }
                break;
            case R.id.tv_choice_introducer:
                if (sponsorList.isEmpty()) {
                    showMessage("暂无介绍人");
                } else {
                    new XPopup.Builder(this).enableDrag(false).isDestroyOnDismiss(true)
                            .asCustom(new SponsorDialog(this, sponsorList)).show();
                }
                break;
            case R.id.tv_choose_coupon:
                // The checks run in order: the box must be ticked, professional classes never open
                // the list, and an empty coupon list only shows a message.
                if (!rbCoupon.isChecked()) {
                    showMessage("请先确认使用优惠券");
                } else if (isOnlineCar || couponListBeans.isEmpty()) {
                    showMessage("暂无可用优惠券");
                } else {
                    Intent intent = new Intent(this, CouponListActivity.class);
                    // The list goes as a Serializable extra; the chosen coupon comes back as a
                    // SelectedCouponEvent.
                    intent.putExtra("couponList", (Serializable) couponListBeans);
                    intent.putExtra("type", "1");
                    launchActivity(intent);
                }
                break;
            case R.id.cb_agree:
                // The agreement checkbox keeps its own state; toPay reads it.
                break;
            case R.id.tv_agreement:
                Intent agreement = new Intent(this, WebActivity.class);
                agreement.putExtra("webUrl", "https://www.drivingapp.example/signUpAgreement.html");
                agreement.putExtra("is_url", true);
                agreement.putExtra("title", "报名协议");
                launchActivity(agreement);
                break;
            case R.id.ll_share:
                // Sharing is offered only when WeChat is installed, with the school name and the
                // current introducer id.
                if (PayUtil.isWeixinAvilible(this)) {
                    new XPopup.Builder(this).enableDrag(false).isDestroyOnDismiss(true)
                            .asCustom(new RecommendDialog(this, "1", schoolName, introduceId)).show();
                } else {
                    showMessage("请检查是否安装微信");
                }
                break;
            case R.id.btn_pay:
                toPay();
                break;
            case R.id.tv_change_school:
                if (onlineSignUpSchoolsBeans.isEmpty()) {
                    showMessage("暂无可线上报名的驾校");
                } else {
                    new XPopup.Builder(this).enableDrag(false).isDestroyOnDismiss(true)
                            .asCustom(new SchoolChangeDialog(this, schoolPos, onlineSignUpSchoolsBeans)).show();
                }
                break;
            case R.id.tv_special_type:
                if (listSpecial.isEmpty()) {
                    showMessage("暂无业务类型");
                } else {
                    // The school-change dialog is reused for business types; onEvent treats a
                    // SignUpSchoolEvent that carries a professionBean as a business-type choice.
                    new XPopup.Builder(this).enableDrag(false).isDestroyOnDismiss(true)
                            .asCustom(new SchoolChangeDialog(this, listSpecial, busiPos)).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The training contract is filled in with the student's name and ID number.
     */
    private void toSignContract() {
        String userName = etUserName.getText().toString().trim();
        String idCard = etUserId.getText().toString().trim();
        // Needs the same name and ID checks as toPay, since the contract is filled in with both. A
        // failed ID check shows the validator's own text as the message.
        if (TextUtils.isEmpty(userName)) {
            showMessage("请输入姓名");
        } else if (!TextUtils.equals(CommonUtil.IDCardValidate(idCard), "身份证号码无误")) {
            showMessage(CommonUtil.IDCardValidate(idCard));
        } else {
            Intent intent = new Intent(this, ContractActivity.class);
            intent.putExtra("userName", userName);
            intent.putExtra("idCard", idCard);
            intent.putExtra("schoolId", schoolId);
            launchActivity(intent);
        }
    }

    private boolean hasSelectedClass() {
        // True only if some row is marked selected.
        for (ClassTypeBean.ClassInfoBean bean : signUpClassTypeAdapter.getData()) {
            if (bean.isSelected()) {
                return true;
            }
        }
        return false;
    }

    private void toPay() {
        String userName = etUserName.getText().toString().trim();
        String idCard = etUserId.getText().toString().trim();
        String phone = etUserPhone.getText().toString().trim();
        // Checks run from top to bottom and only the first failure is shown. The contract is
        // needed only for licence classes of a school that has one.
        if (classInfoBean == null || !hasSelectedClass()) {
            showMessage("请选择班型");
        } else if (isOnlineCar && professionBean == null) {
            showMessage("请选择业务类型");
        } else if (TextUtils.isEmpty(userName)) {
            showMessage("请输入姓名");
        } else if (!TextUtils.equals(CommonUtil.IDCardValidate(idCard), "身份证号码无误")) {
            showMessage(CommonUtil.IDCardValidate(idCard));
        } else if (!CommonUtil.isMobile(phone)) {
            showMessage("请输入正确的手机号");
        } else if (TextUtils.isEmpty(signUpId)) {
            showMessage("请选择报名点");
        } else if (ifContract && !isOnlineCar && TextUtils.isEmpty(contractPic)) {
            showMessage("请先签署培训合同");
        } else if (!cbAgree.isChecked()) {
            showMessage("请阅读并同意报名协议");
        } else {
            Intent intent = new Intent(this, PaySureActivity.class);
            intent.putExtra("selectedBean", classInfoBean);
            // Professional classes send the business type and the class's rankId and no coupon;
            // licence classes send a coupon only when one was chosen.
            if (isOnlineCar) {
                intent.putExtra("professionBean", professionBean);
                intent.putExtra("rankId", classInfoBean.getRankId());
            } else if (!TextUtils.isEmpty(couponId)) {
                intent.putExtra("couponId", couponId);
                intent.putExtra("couponPrice", money(couponPrice));
            }
            intent.putExtra("signUpId", signUpId);
            intent.putExtra("signUp_place", signUpPlace);
            // PaySureActivity is told whether the exam fee is paid along, which matches the total
            // sent as totalPrice.
            intent.putExtra("isContainExamFee", sbExamFee.isOpened());
            intent.putExtra("schoolId", schoolId);
            intent.putExtra("userName", userName);
            intent.putExtra("userIdCard", idCard);
            intent.putExtra("userPhoneNo", phone);
            intent.putExtra("introduce", introduceId);
            intent.putExtra("introduceName", introduceName);
            intent.putExtra("remarks", etRemarks.getText().toString().trim());
            // The total goes as a two-decimal string, not as a double.
            intent.putExtra("totalPrice", money(totalPrice));
            intent.putExtra("contractPic", contractPic);
            intent.putExtra("showBasic", true);
            launchActivity(intent);
        }
    }

    /**
     * The events of the dialogs and screens this form opens, and of the payment.
     */
    @Subscriber
    public void onEvent(Object event) {
        if (event instanceof SignUpSchoolEvent) {
            SignUpSchoolEvent e = (SignUpSchoolEvent) event;
            // A professionBean means a business-type choice; otherwise a school bean means a
            // school change.
            if (e.professionBean != null) {
                busiPos = e.position;
                professionBean = e.professionBean;
                tvSpecialType.setText(professionBean.getBusiTypeName());
            } else if (e.signUpSchoolsBean != null) {
                schoolPos = e.position;
                schoolId = e.signUpSchoolsBean.getSchoolId();
                schoolName = e.signUpSchoolsBean.getSchoolName();
                // A new school resets the whole form and sends every school request again.
                initSchool();
            }
        } else if (event instanceof PointEvent) {
            choosePlace(((PointEvent) event).position, ((PointEvent) event).point);
        } else if (event instanceof CommonStringEvent) {
            CommonStringEvent e = (CommonStringEvent) event;
            // Only type-0 events are treated as an introducer choice, and indexes outside
            // sponsorBeanList are ignored.
            if (e.type == 0 && e.position >= 0 && e.position < sponsorBeanList.size()) {
                chooseIntroducer(sponsorBeanList.get(e.position));
            }
        } else if (event instanceof SelectedCouponEvent) {
            SelectedCouponEvent e = (SelectedCouponEvent) event;
            // A coupon price of 0 leaves the previous coupon in place.
            if (e.couponPrice > 0) {
                couponPrice = e.couponPrice;
                couponId = e.couponId;
                tvChooseCoupon.setText("优惠" + money(couponPrice) + "元");
                showTotal();
            }
        } else if (event instanceof SignContractEvent) {
            contractPic = ((SignContractEvent) event).pic;
            // An empty picture counts as unsigned, and the checkbox, text and step-4 icon go back.
            boolean signed = !TextUtils.isEmpty(contractPic);
            cbSign.setChecked(signed);
            tvContractDesc.setText(signed ? "培训合同已签署" : "请阅读并签署培训合同");
            process4.setImageResource(signed ? R.drawable.point_selected : R.drawable.point_normal);
        } else if (event instanceof ShareSuccessEvent) {
            // Only key 1 earns share points; the answer comes back through addUserPoint.
            if (((ShareSuccessEvent) event).key == 1) {
                map.clear();
                map.put("businessId", "BP00004");
                map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
                mPresenter.addUserPointShare(CommonUtil.toRequestBody(false, map));
            }
        } else if (event instanceof RefreshEvent) {
            // Paid: PaySureActivity has gone on to the home page
            if (((RefreshEvent) event).type == 3) {
                killMyself();
            }
        } else if (event instanceof PayEvent) {
            // A PayEvent of type 1 also closes the form.
            if (((PayEvent) event).type == 1) {
                killMyself();
            }
        }
    }

    @Override
    public void showLoading() {
        // The dialog exists from initData on.
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before any toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtil.normal(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
