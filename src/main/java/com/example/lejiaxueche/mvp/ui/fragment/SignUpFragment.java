/*
 * Runs the driving-school sign-up home screen: it requests banners, notices, announcements,
 * activity banners, a sign-up count, the student's sign-up state and a paged list of schools
 * through the presenter, and each presenter callback fills one part of the layout. initData sends
 * the first round of requests. onQuerySignUpInfoNew is the pivot: once it sees the user signed up,
 * it stores schoolId, switches the menu and bottom panels to their bound form, stops the polling
 * runnable and loads announcements. The request builders share one map field, and the list paging
 * shares page, query_type and schoolId with the refresh callbacks.
 */
package com.example.lejiaxueche.mvp.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.data.Constants;
import com.example.lejiaxueche.app.data.bean.ActivityBean;
import com.example.lejiaxueche.app.data.event.RefreshEvent;
import com.example.lejiaxueche.app.data.specialBean.NormalMenuBean;
import com.example.lejiaxueche.app.data.specialBean.XBannerBean;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerSignUpComponent;
import com.example.lejiaxueche.mvp.contract.SignUpContract;
import com.example.lejiaxueche.mvp.model.bean.signup.AnnounceBean;
import com.example.lejiaxueche.mvp.model.bean.signup.BannerBean;
import com.example.lejiaxueche.mvp.model.bean.signup.DrivingSchoolBean;
import com.example.lejiaxueche.mvp.model.bean.signup.NoticeBean;
import com.example.lejiaxueche.mvp.presenter.SignUpPresenter;
import com.example.lejiaxueche.mvp.ui.H5InteractActivity;
import com.example.lejiaxueche.mvp.ui.ViewImageActivity;
import com.example.lejiaxueche.mvp.ui.WebActivity;
import com.example.lejiaxueche.mvp.ui.activity.BindDrivingSchoolActivity;
import com.example.lejiaxueche.mvp.ui.activity.CoachActivity;
import com.example.lejiaxueche.mvp.ui.activity.DrivingSchoolIntroActivity;
import com.example.lejiaxueche.mvp.ui.activity.EvaluatePracticalActivity;
import com.example.lejiaxueche.mvp.ui.activity.MyIntegralActivity;
import com.example.lejiaxueche.mvp.ui.activity.NewbieGuideActivity;
import com.example.lejiaxueche.mvp.ui.activity.PracticalCombatActivity;
import com.example.lejiaxueche.mvp.ui.activity.SignUpNowActivity;
import com.example.lejiaxueche.mvp.ui.activity.WatchExamRoomActivity;
import com.example.lejiaxueche.mvp.ui.adapter.DrivingSchoolAdapter;
import com.example.lejiaxueche.mvp.ui.adapter.NormalMenuAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.CommonDialog;
import com.example.lejiaxueche.mvp.ui.dialog.PromptDialog;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.example.lejiaxueche.mvp.ui.widget.GridItemDecoration;
import com.example.lejiaxueche.mvp.ui.widget.MarqueeTextView;
import com.example.lejiaxueche.mvp.ui.widget.NoticeView;
import com.example.lejiaxueche.slc.app.appbase.utils.GlideUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

/**
 * Also serves as the refresh and load-more listener of smrRefresh; initData registers it, and both
 * callbacks go through getSchoolList.
 */
public class SignUpFragment extends BaseFragment<SignUpPresenter> implements SignUpContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.smr_refresh)
    SmartRefreshLayout smrRefresh;
    @BindView(R.id.xb_top)
    XBanner xbTop;
    @BindView(R.id.tv_notice)
    MarqueeTextView tvNotice;
    @BindView(R.id.rv_fast_option)
    RecyclerView rvFastOption;

    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_notice)
    ImageView ivNotice;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_personal)
    TextView tvPersonal;
    @BindView(R.id.xb_activity)
    XBanner xbActivity;
    @BindView(R.id.ll_activity)
    LinearLayout llActivity;
    @BindView(R.id.xb_bottom_hot)
    XBanner xbBottomHot;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;

    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_pass_rate)
    TextView tvPassRate;
    @BindView(R.id.rv_driving_school)
    RecyclerView rvDrivingSchool;

    @BindView(R.id.btn_ask)
    Button btnAsk;

    @BindView(R.id.layout_bottom_bind)
    LinearLayout layoutBottomBind;

    @BindView(R.id.smv_announce)
    NoticeView smvAnnounce;
    @BindView(R.id.ll_announce)
    LinearLayout llAnnounce;
    @BindView(R.id.iv_announce_detail)
    ImageView ivAnnounceDetail;
    @BindView(R.id.iv_notice_more)
    ImageView ivNoticeMore;


    private String activityPageUrl;
    /**
     * Holds the single fixed image shown by xbBottomHot; initBottomAdapterAndBanner fills it and
     * its image loader indexes into it.
     */
    private List<XBannerBean> xBannerBeans = new ArrayList<>();
    /**
     * One request map shared by every request builder, so each builder clears it before adding
     * keys; without the clear, keys from an earlier request would go out with the next one.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Rebuilt from scratch by refreshNotices on each call; the marquee text itself comes from
     * noticeStr.
     */
    private final List<String> noticeList = new ArrayList<>();
    private final List<String> announceList = new ArrayList<>();
    /**
     * Marquee text that refreshNotices appends to and never clears, so text from earlier calls
     * stays in front of new entries.
     */
    private final StringBuffer noticeStr = new StringBuffer();
    private SpannableString mSpannableString;


    private List<NormalMenuBean> normalMenuBeans;
    private NormalMenuAdapter normalMenuAdapter;
    private DrivingSchoolAdapter drivingSchoolAdapter;
    private List<DrivingSchoolBean> drivingSchoolBeans;
    /**
     * Shared across clicks, so keys stay between uses: a "total" put by a school-list click is
     * still present when menu item 1 later reuses the bundle and overwrites only school_id and
     * school_name.
     */
    private final Bundle bundle = new Bundle();
    /**
     * Sort key sent as query_type; one of "default", "distance", "price" or "pass_rate", set
     * through loadSchoolListByQueryType.
     */
    private String query_type = "default";
    private final List<String> phoneArray = new ArrayList<>();
    /**
     * One-based page number sent as offsize with a limit of 6; onGetSchoolList treats page 1 as a
     * replace and any later page as an append.
     */
    private int page = 1;
    private LoadingDialog loadingDialog;

    /**
     * Empty until onQuerySignUpInfoNew sees a signed-up user; while empty the school list is
     * requested and the sign-up page asks the user to bind a school first.
     */
    private String schoolId;
    private String school_name;

    public static SignUpFragment newInstance() {
        return new SignUpFragment();
    }


    /**
     * Builds the Dagger component with this fragment as the view and fills its injected fields,
     * among them the presenter that every request method here calls.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSignUpComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_sign_up, container, false);
    }
    @SingleClick
    @OnClick({R.id.tv_recommend, R.id.tv_distance, R.id.tv_price, R.id.tv_pass_rate, R.id.btn_ask})
    public void onViewClicked(View view) {
        // The four sort tabs each report an event, reload page 1 with their sort key and then
        // highlight themselves; btn_ask opens the online service page in WebActivity.
        switch (view.getId()) {
            case R.id.btn_ask:
                AnalysisReportManager.getInstance().report(mContext,"A010101",null);

                Intent intentWeb = new Intent(mContext, WebActivity.class);
                intentWeb.putExtra("webUrl", "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN");
                intentWeb.putExtra("is_url", true);
                intentWeb.putExtra("title", "在线客服");
                launchActivity(intentWeb);
                break;
            case R.id.tv_recommend:
                AnalysisReportManager.getInstance().report(mContext,"A010102",null);

                // The highlight must come after this call, because loadSchoolListByQueryType first
                // turns all four tabs gray through reSetConditionUI; in the reverse order the
                // clicked tab would end up gray.
                loadSchoolListByQueryType("default");
                tvRecommend.setTextColor(ArmsUtils.getColor(mContext, R.color.colorPrimary));
                break;
            case R.id.tv_distance:
                AnalysisReportManager.getInstance().report(mContext,"A010103",null);

                loadSchoolListByQueryType("distance");
                tvDistance.setTextColor(ArmsUtils.getColor(mContext, R.color.colorPrimary));
                break;
            case R.id.tv_price:
                AnalysisReportManager.getInstance().report(mContext,"A010104",null);

                loadSchoolListByQueryType("price");
                tvPrice.setTextColor(ArmsUtils.getColor(mContext, R.color.colorPrimary));
                break;
            case R.id.tv_pass_rate:
                AnalysisReportManager.getInstance().report(mContext,"A010105",null);

                loadSchoolListByQueryType("pass_rate");
                tvPassRate.setTextColor(ArmsUtils.getColor(mContext, R.color.colorPrimary));
                break;
        }
    }

    /**
     * Restarts paging at page 1 with the given sort key, resets the tab colors and requests the
     * list; callers highlight the chosen tab afterwards.
     */
    private void loadSchoolListByQueryType(String query_type) {
        page = 1;
        this.query_type = query_type;
        reSetConditionUI();
        getSchoolList();

    }

    private void getActivityPage() {
        mPresenter.queryCertainActivity();
    }

    /**
     * Runs the first round of requests. The list request goes out before the sign-up state is
     * known, so schoolId is still empty and the unbound list is fetched; the refresh listeners are
     * attached last.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        // Must exist before any presenter callback, since showLoading and hideLoading use it and
        // onQuerySignUpInfoNew always ends in hideLoading.
        loadingDialog = new LoadingDialog(mContext);

        tvTitle.setText("趣驾考");
        toolbar.setBackground(getResources().getDrawable(R.drawable.app_bg_color_primary_gradient_a270));
        tvPageTitle.setVisibility(View.GONE);
        // substring(0, 2) keeps the first two characters of the stored city and needs a stored
        // value at least two characters long; a shorter string would throw here.
        tvLocation.setText(MmkvHelper.getInstance().getMmkv().decodeString("city", "合肥").substring(0, 2));

        initBottomAdapterAndBanner();
        // Uses the field's starting value, "default", which is why the recommend tab is the one
        // highlighted next.
        loadSchoolListByQueryType(query_type);

        tvRecommend.setTextColor(ArmsUtils.getColor(mContext, R.color.colorPrimary));
        getPracticeOrderId();

        getActivityList();

        getSignUpNewInfo();
        getSignUpTotoal();

        getHomeNotices();
        smrRefresh.setOnRefreshListener(this);
        smrRefresh.setOnLoadMoreListener(this);
    }

    /**
     * Asks for the latest practice order id; onGetOrderIdLatest receives it. The request body is
     * built with false, unlike most requests here.
     */
    private void getPracticeOrderId() {
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        mPresenter.onGetOrderIdLatest(CommonUtil.toRequestBody(false, map));
    }

    @Override
    public void onGetOrderIdLatest(String orderId) {
        // The last seen id is stored, so the evaluation prompt shows once per new order id. With
        // nothing stored the default is "", and the first non-empty id shows the prompt.
        if (!TextUtils.equals(MmkvHelper.getInstance().getMmkv().decodeString(Constants.PRACTICEORDERIDLATEST, ""), orderId)) {
            MmkvHelper.getInstance().getMmkv().encode(Constants.PRACTICEORDERIDLATEST, orderId);
            // Confirming the prompt opens the evaluation screen for that order with type "0".
            PromptDialog promptDialog = new PromptDialog(mContext, "0", new PromptDialog.OnBookClick() {
                @Override
                public void onClick(Dialog dialog) {
                    dialog.dismiss();
                    Intent intent = new Intent(mContext, EvaluatePracticalActivity.class);
                    intent.putExtra("orderId",orderId);
                    intent.putExtra("type","0");
                    launchActivity(intent);
                }
            });
            promptDialog.show();
        }
    }

    /**
     * Requests the number of sign-ups; onGetSignUpTotalSuccess shows it and then goes on to the
     * home ads, so the top banner loads only after this call succeeds.
     */
    private void getSignUpTotoal() {
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("moduleid", "12314");
        mPresenter.findSignUp(CommonUtil.toRequestBody(true, map));
    }
    /**
     * Sends an empty body; onGetHomeNoticesSuccess feeds the result to refreshNotices.
     */
    private void getHomeNotices() {
        map.clear();
        mPresenter.getHomeNotices(CommonUtil.toRequestBody(true, map));
    }

    /**
     * Called only from the signed-up branch of onQuerySignUpInfoNew, after schoolId and stu_id
     * have been stored, so both keys carry the bound values.
     */
    private void getHomeAnnounces() {
        map.clear();
        map.put("schoolId",schoolId);
        map.put("stuId",MmkvHelper.getInstance().getMmkv().decodeString("stu_id",""));
        mPresenter.getHomeAnnounces(CommonUtil.toRequestBody(true, map));
    }

    /**
     * Unlike the other builders, this passes the map itself rather than a request body built from
     * it.
     */
    private void getHomeAds() {
        map.clear();
        map.put("parentCode", "001002");
        mPresenter.getHomeAds(map);
    }

    /**
     * Builds the paged list request from the current query_type, page and the stored coordinates;
     * an empty "lon" or "lat" is sent as an empty string.
     */
    private void getSchoolList() {
        map.clear();
        map.put("city", "0551");
        map.put("moduleid", "X0110");
        map.put("query_type", query_type);
        map.put("longitude", MmkvHelper.getInstance().getMmkv().decodeString("lon", ""));
        map.put("latitude", MmkvHelper.getInstance().getMmkv().decodeString("lat", ""));
        map.put("offsize", page);
        map.put("limit", 6);
        // The list is requested only while no school is bound. Once onQuerySignUpInfoNew has set
        // schoolId, this method still builds the map but sends nothing, and only ends any refresh
        // or load-more in progress.
        if (TextUtils.isEmpty(schoolId)) {
            mPresenter.getDrivingList(CommonUtil.toRequestBody(true, map));
        } else {
            smrRefresh.finishRefresh();
            smrRefresh.finishLoadMore();
        }
    }

    /**
     * Requests the student's sign-up state; onQuerySignUpInfoNew handles the reply. The polling
     * runnable and onHiddenChanged also call this, so it can run many times.
     */
    private void getSignUpNewInfo() {
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("moduleid", "12314");
        mPresenter.querySignUpInfoNew(CommonUtil.toRequestBody(true, map));
    }

    /**
     * Chains the ads request after the count, so the top banner depends on this callback arriving.
     */
    @Override
    public void onGetSignUpTotalSuccess(int num) {
        setEditText(num);
        getHomeAds();
    }

    /**
     * Binds the banner list to xbTop; image loading and clicks both index into bannerBeans, so
     * those positions must match the data given to setBannerData.
     */
    private void initXBanner(List<BannerBean> bannerBeans) {
        xbTop.setBannerData(bannerBeans);
        xbTop.loadImage((XBanner.XBannerAdapter) (banner, model, view, position) ->
                Glide.with(mContext).load(bannerBeans.get(position).getXBannerUrl()).transform(GlideUtils.getRoundedCornersTransformation8()).into((ImageView) view));
        xbTop.setOnItemClickListener((banner, model, view, position) -> {
            AnalysisReportManager.getInstance().report(mContext,"A010106",null);
            handleBannerJump(bannerBeans.get(position));
        });
        xbTop.startAutoPlay();
    }

    private void handleBannerJump(BannerBean bannerBean) {
        Intent intent;
        // One banner, matched by its id, goes straight to the exam-room videos with subject "2"
        // and skips all keyword routing below.
        if (TextUtils.equals(bannerBean.getId(),"010023083f89176-4aa1-4db9-8222-d1c9ca05dbc1")){
            intent = new Intent(getActivity(), WatchExamRoomActivity.class);
            intent.putExtra("subject", "2");
            launchActivity(intent);
            return;
        }
        // Any other banner needs a keyword; with none, the click does nothing.
        if (TextUtils.isEmpty(bannerBean.getAppPageKeywords()))
            return;
        // Keywords that start with http are links. Image links open in the image viewer. Other
        // links open in H5InteractActivity with subSys and the open id appended, using "&" when
        // the link already has a query and "?" otherwise. For example, "page?a=1" becomes
        // "page?a=1&subSys=android&originOpenid=<open id>".
        if (CommonUtil.startWithPrefix(bannerBean.getAppPageKeywords(), "http") || CommonUtil.startWithPrefix(bannerBean.getAppPageKeywords(), "https")) {
            if (CommonUtil.endWithSuffix(bannerBean.getAppPageKeywords(), ".png") || CommonUtil.endWithSuffix(bannerBean.getAppPageKeywords(), ".jpg")|| CommonUtil.endWithSuffix(bannerBean.getAppPageKeywords(), ".jpeg")) {
                intent = new Intent(mContext, ViewImageActivity.class);
                intent.putExtra("title", bannerBean.getOperationName());
                intent.putExtra("webUrl", bannerBean.getAppPageKeywords());
                launchActivity(intent);
            } else {
                intent = new Intent(mContext, H5InteractActivity.class);
                intent.putExtra("title", bannerBean.getOperationName());
                intent.putExtra("webUrl", bannerBean.getAppPageKeywords() + (bannerBean.getAppPageKeywords().contains("?") ? "&" : "?") + "subSys=android&originOpenid=" + MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
                intent.putExtra("is_url", true);
                launchActivity(intent);
            }
        }else {
            // A keyword that is not a link must match one of these three names exactly; any other
            // text does nothing.
            switch (bannerBean.getAppPageKeywords()){
                case "科三看考场视频":
                    intent = new Intent(getActivity(), WatchExamRoomActivity.class);
                    launchActivity(intent);
                    break;
                case "线上报名":
                    toSignUpNowPage();
                    break;
                case "积分商城半价兑":
                    intent = new Intent(mContext, MyIntegralActivity.class);
                    launchActivity(intent);
                    break;
            }
        }
    }

    /**
     * Without a bound school, the user gets a dialog that can open BindDrivingSchoolActivity with
     * type "0"; with one, the sign-up page opens for that school.
     */
    private void toSignUpNowPage() {
        if (TextUtils.isEmpty(schoolId)){
            new CommonDialog(getActivity(), "提示", "检测到您暂时还未绑定驾校，需要现在去绑定吗？", "取消", "绑定", new CommonDialog.OnCancelClick() {
                @Override
                public void onClick(Dialog dialog) {
                    dialog.dismiss();
                }
            }, new CommonDialog.OnOKClick() {
                @Override
                public void onClick(Dialog dialog) {
                    dialog.dismiss();
                    Intent intent;
                    intent = new Intent(getActivity(), BindDrivingSchoolActivity.class);
                    intent.putExtra("type","0");
                    launchActivity(intent);
                }
            }).show();
        }else {
            Intent intent = new Intent(mContext, SignUpNowActivity.class);
            intent.putExtra("school_id", schoolId);
            intent.putExtra("school_name", school_name);
            launchActivity(intent);
        }
    }

    /**
     * Each notice becomes "<time>,学员<name>报名成功！". noticeList gets the bare entry, and noticeStr
     * gets the entry followed by a run of spaces that keeps entries apart on the marquee.
     */
    private void refreshNotices(List<NoticeBean> noticeBeans) {
        noticeList.clear();
        for (int i = 0; i < noticeBeans.size(); i++) {
            noticeList.add(noticeBeans.get(i).getFomateTime() + ",学员" + noticeBeans.get(i).getStuNameFomate() + "报名成功！");
            noticeStr.append(noticeBeans.get(i).getFomateTime() + ",学员" + noticeBeans.get(i).getStuNameFomate() + "报名成功！" + "           ");
        }
        tvNotice.setText(noticeStr.toString());
        tvNotice.setTextSpeed(3);
        tvNotice.setTextSize(mContext, 12);
    }


    /**
     * Rebuilds the five-item quick menu on every sign-up state reply. Only item 1 differs: "找教练"
     * when unbound and "我的驾校" when bound. A new adapter and click listener replace the old ones
     * each time.
     */
    private void initCenterMenu(boolean isBind) {
        if (normalMenuBeans == null)
            normalMenuBeans = new ArrayList<>();
        else
            normalMenuBeans.clear();
        GridLayoutManager gridLayoutManager;
        if (isBind) {
            normalMenuBeans.add(new NormalMenuBean(R.drawable.main_ic_fe_0, "新手指南"));
            normalMenuBeans.add(new NormalMenuBean(R.drawable.main_ic_fe_1, "我的驾校"));
            normalMenuBeans.add(new NormalMenuBean(R.drawable.main_ic_fe_3, "看考场"));
            normalMenuBeans.add(new NormalMenuBean(R.drawable.main_ic_fe_6, "趣实战"));
            normalMenuBeans.add(new NormalMenuBean(R.drawable.main_ic_fe_7, "趣生活", true));
            gridLayoutManager = new GridLayoutManager(mContext, 5);
        } else {
            normalMenuBeans.add(new NormalMenuBean(R.drawable.main_ic_fe_0, "新手指南"));
            normalMenuBeans.add(new NormalMenuBean(R.drawable.main_ic_fe_2, "找教练"));
            normalMenuBeans.add(new NormalMenuBean(R.drawable.main_ic_fe_3, "看考场"));
            normalMenuBeans.add(new NormalMenuBean(R.drawable.main_ic_fe_6, "趣实战"));
            normalMenuBeans.add(new NormalMenuBean(R.drawable.main_ic_fe_7, "趣生活", true));
            gridLayoutManager = new GridLayoutManager(mContext, 5);

        }
        normalMenuAdapter = new NormalMenuAdapter<NormalMenuBean>(getActivity(), R.layout.layout_normal_menu, normalMenuBeans);
        rvFastOption.setLayoutManager(gridLayoutManager);
        rvFastOption.setAdapter(normalMenuAdapter);
        // Clicks are routed by position, so reordering the items above also changes what each one
        // opens; isBind is captured from this call.
        normalMenuAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (position) {
                case 0: {
                    Intent intent = new Intent(getActivity(), NewbieGuideActivity.class);
                    launchActivity(intent);
                }
                break;
                case 1: {
                    if (!isBind){
                        Intent intent = new Intent(getActivity(), CoachActivity.class);
                        launchActivity(intent);
                    }else {
                        // Goes through the shared bundle and calls startActivity directly, passing
                        // the bundle both as extras and as the start options, instead of using
                        // launchActivity.
                        bundle.putString("school_id",schoolId);
                        bundle.putString("school_name",school_name);
                        Intent intent = new Intent(getActivity(), DrivingSchoolIntroActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent, bundle);
                    }
                }
                break;
                case 2: {
                    AnalysisReportManager.getInstance().report(mContext,"A011000",null);

                    Intent intent = new Intent(getActivity(), WatchExamRoomActivity.class);
                    launchActivity(intent);
                    break;
                }
                case 3: {
                    Intent intent = new Intent(getActivity(), PracticalCombatActivity.class);
                    launchActivity(intent);
                    break;
                }
                case 4: {
                    // Opens a web page for the logged-in phone number with type=2, again through
                    // startActivity instead of launchActivity.
                    Intent intent = new Intent(mContext, H5InteractActivity.class);
                    if ("https://api.backend.example/".contains("api")) {
                        intent.putExtra("webUrl","https://2c.app.example/?phone=" + MmkvHelper.getInstance().getMmkv().decodeString("login_phone_no", "") + "&type=2");
                    }else {
                        intent.putExtra("webUrl","https://2ctest.app.example/?phone=" + MmkvHelper.getInstance().getMmkv().decodeString("login_phone_no", "") + "&type=2");
                    }
                    intent.putExtra("is_url",true);
                    startActivity(intent);
                    break;
                }
            }
        });
    }

    /**
     * The label is "已有" + num + "人报名成功". The span runs from index 2 to length minus 5, which is
     * exactly the digits: for num 128 the text "已有128人报名成功" has length 10, so the span covers
     * 2..5, "128", shown at double size and bold.
     */
    private void setEditText(int num) {
        String centerTitle = "已有" + num + "人报名成功";
        mSpannableString = new SpannableString(centerTitle);
        mSpannableString.setSpan(new RelativeSizeSpan(2f), 2, centerTitle.length() - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableString.setSpan(new StyleSpan(Typeface.BOLD), 2, centerTitle.length() - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPersonal.setText(mSpannableString);
    }


    /**
     * Sets up the school list with an empty adapter, which onGetSchoolList fills later, and sets
     * up the fixed bottom banner.
     */
    private void initBottomAdapterAndBanner() {
        drivingSchoolAdapter = new DrivingSchoolAdapter(mContext, null);
        rvDrivingSchool.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        GridItemDecoration decoration = new GridItemDecoration(mContext, 1);
        decoration.setDrawable(ArmsUtils.getDrawablebyResource(mContext, R.drawable.custom_divider));
        rvDrivingSchool.addItemDecoration(decoration);
        rvDrivingSchool.setAdapter(drivingSchoolAdapter);
        drivingSchoolAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads the clicked school from the adapter's current data, so the position must match
            // the list last given to setNewInstance.
            bundle.putString("school_id", drivingSchoolAdapter.getData().get(position).getSchoolId());
            bundle.putString("school_name", drivingSchoolAdapter.getData().get(position).getSchoolName());
            bundle.putDouble("total", drivingSchoolAdapter.getData().get(position).getTotal());
            Intent intent = new Intent(getActivity(), DrivingSchoolIntroActivity.class);
            intent.putExtras(bundle);
            startActivity(intent, bundle);
        });

        xBannerBeans.add(new XBannerBean("https://api.backend.example/miniapp/stu/signup/activity/act1.png"));
        xbBottomHot.setBannerData(xBannerBeans);
        xbBottomHot.loadImage((XBanner.XBannerAdapter) (banner, model, view, position) -> {
            Glide.with(mContext).load(xBannerBeans.get(position).getXBannerUrl()).into(((ImageView) view));
        });
        // Opens the sign-up page with the current schoolId and school_name, both of which may
        // still be null when no school is bound.
        xbBottomHot.setOnItemClickListener((banner, model, view, position) -> {
            //跳转线上报名页面
            Intent intent = new Intent(mContext, SignUpNowActivity.class);
            intent.putExtra("school_id", schoolId);
            intent.putExtra("school_name", school_name);
            launchActivity(intent);
        });

        xbBottomHot.startAutoPlay();

    }

    /**
     * Asks for two fixed activity ids; onGetActivityList shows the result or hides the section.
     */
    private void getActivityList() {
        List<String> array = new ArrayList<>();
        array.add("HD20201218");
        array.add("HD20210130");

        map.clear();
        map.put("activityIdList",array);
        mPresenter.onGetActivityList(CommonUtil.toRequestBody(false, map));
    }

    /**
     * Shows the activity banners only when the list is non-empty; a null or empty list hides the
     * whole section.
     */
    @Override
    public void onGetActivityList(final List<ActivityBean> activityBeans) {
        if(activityBeans!=null&&activityBeans.size()>0){
            llActivity.setVisibility(View.VISIBLE);
            xbActivity.setBannerData(activityBeans);
            xbActivity.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    Glide.with(mContext).load(activityBeans.get(position).getXBannerUrl()).into(((ImageView) view));
                }
            });
            xbActivity.setOnItemClickListener(new XBanner.OnItemClickListener(){
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    // Same routing as handleBannerJump for links, but with no title extra and an
                    // added time parameter; a non-link keyword does nothing here.
                    if (TextUtils.isEmpty(activityBeans.get(position).getAppPageKeywords()))
                        return;
                    if(CommonUtil.startWithPrefix(activityBeans.get(position).getAppPageKeywords(), "http")||CommonUtil.startWithPrefix(activityBeans.get(position).getAppPageKeywords(), "https")){
                        Intent intent;
                        if (CommonUtil.endWithSuffix(activityBeans.get(position).getAppPageKeywords(), ".png")||CommonUtil.endWithSuffix(activityBeans.get(position).getAppPageKeywords(), ".jpg")||CommonUtil.endWithSuffix(activityBeans.get(position).getAppPageKeywords(), ".jpeg")) {
                            intent = new Intent(mContext, ViewImageActivity.class);
                            intent.putExtra("webUrl", activityBeans.get(position).getAppPageKeywords());
                        } else {
                            intent = new Intent(mContext, H5InteractActivity.class);
                            // The time value is the current epoch in milliseconds, so each click
                            // builds a different URL.
                            intent.putExtra("webUrl",activityBeans.get(position).getAppPageKeywords()+(activityBeans.get(position).getAppPageKeywords().contains("?") ? "&" : "?")+"subSys=android&originOpenid=" + MmkvHelper.getInstance().getMmkv().decodeString("open_id", "") + "&time=" + System.currentTimeMillis());
                            intent.putExtra("is_url",true);
                        }

                        launchActivity(intent);
                    }
                }
            });
            xbActivity.startAutoPlay();
        }else {
            llActivity.setVisibility(View.GONE);
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Uses the dialog built in initData; a presenter call that arrives before initData would find
     * loadingDialog null.
     */
    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.show(mContext, message);
    }

    /**
     * Only some navigation goes through here; menu items 1 and 4 and the school-list click call
     * startActivity directly and skip this null check.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    /**
     * Turns all four sort tabs gray; callers then highlight the active one.
     */
    private void reSetConditionUI() {
        tvRecommend.setTextColor(ArmsUtils.getColor(mContext, R.color.gray));
        tvDistance.setTextColor(ArmsUtils.getColor(mContext, R.color.gray));
        tvPrice.setTextColor(ArmsUtils.getColor(mContext, R.color.gray));
        tvPassRate.setTextColor(ArmsUtils.getColor(mContext, R.color.gray));

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Stops both auto-playing banners and the announcement flipper, as onPause does; xbActivity is
     * not stopped here.
     */
    @Override
    public void onStop() {
        super.onStop();
        xbTop.stopAutoPlay();
        xbBottomHot.stopAutoPlay();
        smvAnnounce.stopFlipping();
    }

    /**
     * Each time the fragment is shown again, it refetches the sign-up state and count, so the menu
     * and bottom panels follow changes made on other screens, and it reports a page view.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getSignUpNewInfo();
            getSignUpTotoal();
            AnalysisReportManager.getInstance().report(mContext,"A010100",null);
        }
    }

    @Override
    public void onGetHomeNoticesSuccess(List<NoticeBean> noticeBeans) {
        refreshNotices(noticeBeans);
    }

    /**
     * Round-trips data through JSON to read it as a JSONObject. A non-empty coverUrl shows the
     * activity section and keeps pageUrl; otherwise the section is hidden.
     */
    @Override
    public void onGetActivityPageUrl(Object data) {
        JSONObject activityPage = JSONObject.parseObject(JSON.toJSONString(data));
        if (!TextUtils.isEmpty(activityPage.getString("coverUrl"))) {
            llActivity.setVisibility(View.VISIBLE);
            activityPageUrl=activityPage.getString("pageUrl");

        } else {
            llActivity.setVisibility(View.GONE);

        }
    }

    /**
     * Prefixes each title with "· " and starts the flipper. An empty or null list leaves
     * llAnnounce as it was, without hiding it.
     */
    @Override
    public void onGetHomeAnnouncesSuccess(final List<AnnounceBean> bannerBeans) {
        announceList.clear();
        if(bannerBeans!=null&&bannerBeans.size()>0){
            for (int i = 0; i < bannerBeans.size(); i++) {
                announceList.add("· "+bannerBeans.get(i).getAnnouncementTitle());
            }
            smvAnnounce.addNotice(announceList, 13, false);
            smvAnnounce.setOnNoticeClickListener(new NoticeView.OnNoticeClickListener() {
                @Override
                public void onNoticeClick(int position, String notice) {
                    Intent intent = new Intent(mContext, WebActivity.class);
                    // The flipper position indexes the same list, so it maps to the announcement
                    // whose HTML is shown, with is_url false.
                    intent.putExtra("data_html", bannerBeans.get(position).getAnnouncementContent());
                    intent.putExtra("is_url", false);
                    intent.putExtra("title", "驾考助手");
                    launchActivity(intent);
                }
            });
            smvAnnounce.startFlipping();
            llAnnounce.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restarts the banners and flipper, and resumes polling if a type 3 event created the handler;
     * onPause removed the callback.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e("Tag","SignUpFragment--onResume");
        xbTop.startAutoPlay();
        xbBottomHot.startAutoPlay();
        smvAnnounce.startFlipping();
        if (handler != null)
            handler.post(getSignUpRunnable);
    }

    /**
     * Exists only while polling is wanted: a type 3 event creates it, and the signed-up branch of
     * onQuerySignUpInfoNew sets it back to null.
     */
    private Handler handler = null;

    @Subscriber
    public void onEvent(Object data){
        if(data instanceof RefreshEvent){
            RefreshEvent refreshEvent=(RefreshEvent)data;
            // Type 3 starts polling: the runnable runs at once (or at onResume when the event
            // comes while paused), then every 3000 ms while the fragment is resumed, until
            // onQuerySignUpInfoNew sees signUp true.
            if(refreshEvent.type==3){//跟新报名状态
               if (handler == null)
                   handler = new Handler();
                // Removing first keeps a repeated event from starting a second polling chain
                // beside the first.
                handler.removeCallbacks(getSignUpRunnable);
                if (isResumed())
                    handler.post(getSignUpRunnable);

            }

        }
    }

    /**
     * Stops the banners, the flipper and polling; onResume posts the runnable again while handler
     * is still set.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.e("Tag","SignUpFragment--onPause");
        xbTop.stopAutoPlay();
        xbBottomHot.stopAutoPlay();
        smvAnnounce.stopFlipping();
        if (handler != null)
            handler.removeCallbacks(getSignUpRunnable);
    }

    // Polls the sign-up state every 3 seconds until the user is signed up
    private final Runnable getSignUpRunnable = new Runnable() {
        @Override
        public void run() {
            getSignUpNewInfo();
            // Reschedules itself through the handler field; the chain ends only when
            // removeCallbacks runs, in onPause, onEvent or onQuerySignUpInfoNew.
            handler.postDelayed(this, 3000);
        }
    };

    /**
     * Stores the first school's distance only for the default sort. Page 1 replaces the held list;
     * later pages append to it.
     */
    @Override
    public void onGetSchoolList(List<DrivingSchoolBean> drivingSchoolBeans) {
        if (drivingSchoolBeans.size() > 0 && TextUtils.equals(query_type, "default"))
            MmkvHelper.getInstance().getMmkv().encode("distance", String.valueOf(drivingSchoolBeans.get(0).getDistance()));
        if (page == 1) {
            // The old list is cleared before the field moves to the new response list; later pages
            // append into that same object, which the adapter also receives through
            // setNewInstance.
            if (this.drivingSchoolBeans != null)
                this.drivingSchoolBeans.clear();
            this.drivingSchoolBeans = drivingSchoolBeans;
            if (smrRefresh!=null)
                smrRefresh.finishRefresh();
        } else {
            // An empty later page marks the end with setNoMoreData and returns before
            // finishLoadMore and before any adapter update.
            if (drivingSchoolBeans == null || drivingSchoolBeans.size() == 0) {
                smrRefresh.setNoMoreData(true);
                return;
            }
            this.drivingSchoolBeans.addAll(drivingSchoolBeans);
            smrRefresh.finishLoadMore();
        }

        // With no rows, the adapter is only notified, so it keeps whatever data it already held.
        if (this.drivingSchoolBeans == null || this.drivingSchoolBeans.size() <= 0) {
            drivingSchoolAdapter.notifyDataSetChanged();
            return;
        }
        drivingSchoolAdapter.setNewInstance(this.drivingSchoolBeans);
        drivingSchoolAdapter.notifyDataSetChanged();

    }


    @Override
    public void onGetHomeAds(List<BannerBean> bannerBeans) {
        initXBanner(bannerBeans);

    }

    /**
     * A null reply, a missing "signUp" key or a false value all count as not signed up. In that
     * case stu_id is cleared and the unbound menu and panel are shown.
     */
    @Override
    public void onQuerySignUpInfoNew(JSONObject jsonObject) {
        if (jsonObject == null
                || !jsonObject.containsKey("signUp")
                || !jsonObject.getBoolean("signUp")) {
            //未绑定驾校
            initCenterMenu(false);
            MmkvHelper.getInstance().getMmkv().encode("stu_id","");
            layoutBottom.setVisibility(View.VISIBLE);
            layoutBottomBind.setVisibility(View.GONE);
        } else {
            //已报名
            if (handler != null){
                handler.removeCallbacks(getSignUpRunnable);
                handler = null;
            }
            schoolId = jsonObject.getString("schoolId");
            school_name = jsonObject.getString("schoolName");
            // schoolId is already set at this point, so this call only finishes any running
            // refresh or load-more and sends no list request.
            getSchoolList();
            MmkvHelper.getInstance().getMmkv().encode("stu_id",jsonObject.getString("stuId"));
            MmkvHelper.getInstance().getMmkv().encode("stu_idCard",jsonObject.getString("credentNo"));
            MmkvHelper.getInstance().getMmkv().encode("nick_name",jsonObject.getString("name"));
            initCenterMenu(true);
            layoutBottom.setVisibility(View.GONE);
            layoutBottomBind.setVisibility(View.VISIBLE);
            getHomeAnnounces();
        }
        // Runs on both branches, so the loading dialog closes whatever the reply was.
        hideLoading();
    }
    /**
     * Pull-to-refresh restarts at page 1; the result replaces the list in onGetSchoolList.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getSchoolList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances to the next page before requesting it; once schoolId is set, nothing is
        // requested and the load-more just finishes.
        page++;
        getSchoolList();
    }
}
