/*
 * Shows one practical-training product and a paged list of its reviews. Intent extras give the
 * product type, an optional product id and the car type. The type drives a product request whose
 * reply fills the price, title, banner, service rows and HTML training content, and the chosen
 * product is kept for the pay button. Reviews load page by page through pull-to-refresh and
 * load-more. Each like toggle goes to the presenter, whose callback then updates the tapped row.
 * One shared map is cleared and refilled for every request, and a share-success event starts a
 * points request whose reply may show a reward dialog.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.PracticeItemBean;
import com.example.lejiaxueche.app.data.event.ShareSuccessEvent;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.BigDecimalUtils;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.PayUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerPracticalDetailsComponent;
import com.example.lejiaxueche.mvp.contract.PracticalDetailsContract;
import com.example.lejiaxueche.mvp.model.bean.signup.SchoolEvaluateBean;
import com.example.lejiaxueche.mvp.presenter.PracticalDetailsPresenter;
import com.example.lejiaxueche.mvp.ui.WebActivity;
import com.example.lejiaxueche.mvp.ui.adapter.EvaluateAdapter;
import com.example.lejiaxueche.mvp.ui.adapter.LabelAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.PracticalDetailsDialog;
import com.example.lejiaxueche.mvp.ui.dialog.RecommendDialog;
import com.example.lejiaxueche.mvp.ui.dialog.ShareSuccessDialog;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.example.lejiaxueche.mvp.ui.widget.GridItemDecoration;
import com.example.lejiaxueche.mvp.ui.widget.nesteddetail.RichWebView;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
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

public class PracticalDetailsActivity extends BaseActivity<PracticalDetailsPresenter> implements PracticalDetailsContract.View, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.rv_service)
    RecyclerView rvService;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.ll_training_contact)
    LinearLayout llTrainingContact;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.xb_top)
    XBanner xbTop;
    @BindView(R.id.web_view)
    RichWebView webView;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_practical_title)
    TextView tvPracticalTitle;
    /**
     * Product chosen in onGetPracticeItem; it stays null until that reply arrives, and the pay
     * button does nothing while it is null.
     */
    private PracticeItemBean practiceItemBean;
    /**
     * Car type from the intent, passed on as driverType when paying; it stays null if the extra is
     * absent.
     */
    private String carType;
    private String practiceType;
    /**
     * Replaced by the chosen product's attribute list; it feeds the service rows and the dialog
     * opened from each row.
     */
    private List<PracticeItemBean.OtherAttrListBean> otherAttrListBeans = new ArrayList<>();
    @BindView(R.id.tv_customer_service)
    TextView tvCustomerService;

    /**
     * Body for every presenter request; each request builder clears it first, so keys from an
     * earlier request, such as pageNum or evaluateId, do not carry into the next.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Review page to request, starting at 1; refresh resets it to 1 and load-more increments it
     * before requesting.
     */
    private int pageNum = 1;
    private PracticalDetailsDialog practicalDetailsDialog;

    /**
     * Picture paths of the chosen product, shown in the top banner.
     */
    private List<String> list = new ArrayList<>();
    private LabelAdapter labelAdapter;

    /**
     * Reviews shown so far; a page-1 reply replaces it and later pages are appended to it.
     */
    private List<SchoolEvaluateBean> schoolEvaluateBeans;
    private EvaluateAdapter evaluateAdapter;
    @BindView(R.id.smr_refresh)
    SmartRefreshLayout smrRefresh;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The component gets the app component and this view before build; inject then sets the
        // presenter that every mPresenter call below uses.
        DaggerPracticalDetailsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorPrimary).statusBarDarkFont(true).init();

        return R.layout.activity_practical_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("详情");

        if (getIntent().getStringExtra("carType") != null) {
            carType = getIntent().getStringExtra("carType");
        }

        // Without a practiceType no product request is sent, so price, title and banner stay empty
        // and the pay button does nothing.
        if (getIntent().getStringExtra("practiceType") != null) {
            practiceType = getIntent().getStringExtra("practiceType");
            initPracticeItem(practiceType);
        }
        // The review adapter is set up before the first review request, so the reply has an
        // adapter to fill.
        initCityTraining();
        initPracticeReply();

        // The first page is requested directly above; these listeners only serve later pulls and
        // scrolls.
        smrRefresh.setOnRefreshListener(this);
        smrRefresh.setOnLoadMoreListener(this);

    }

    private void initPracticeItem(String practiceType) {
        map.clear();
        map.put("practiceType",practiceType);
        mPresenter.getPracticeItem(CommonUtil.toRequestBody(false, map));
    }

    /**
     * The type's products: the one with the productId the screen was opened for is shown. Opened
     * without one, every item overwrites the same views and fields, so the last item in the list
     * wins. An empty list changes nothing.
     */
    @Override
    public void onGetPracticeItem(List<PracticeItemBean> practiceItemBeans) {
        // A null productId disables the filter below, so no item is skipped.
        String productId = getIntent().getStringExtra("productId");
        for (int i = 0; i < practiceItemBeans.size(); i++) {
            if (productId != null && !productId.equals(practiceItemBeans.get(i).getProductId())) {
                continue;
            }
            // Decimal places follow the fee: above 10 it is rounded to scale 0, below 1 to scale
            // 2, and otherwise to scale 1, so fees of exactly 10 or exactly 1 get one place.
            if (practiceItemBeans.get(i).getFee() > 10){
                tvPrice.setText(BigDecimalUtils.roundByScale(practiceItemBeans.get(i).getFee(),0));
            }else if (practiceItemBeans.get(i).getFee() < 1){
                tvPrice.setText(BigDecimalUtils.roundByScale(practiceItemBeans.get(i).getFee(),2));
            }else {
                tvPrice.setText(BigDecimalUtils.roundByScale(practiceItemBeans.get(i).getFee(),1));
            }


            tvPracticalTitle.setText(practiceItemBeans.get(i).getProductName());
            // These fields are overwritten by every item that passes the filter; the banner and
            // service rows read them after the loop.
            otherAttrListBeans = practiceItemBeans.get(i).getOtherAttrList();
            list = practiceItemBeans.get(i).getProductPicturePathList();
            practiceItemBean = practiceItemBeans.get(i);
            if (!TextUtils.isEmpty(practiceItemBeans.get(i).getTrainContent())) {
                webView.loadDataWithBaseURL(null, practiceItemBeans.get(i).getTrainContent(), "text/html", "UTF-8", null);
                llTrainingContact.setVisibility(View.VISIBLE);
            } else {
                llTrainingContact.setVisibility(View.GONE);
            }
        }

        // The banner and service rows are built only when the chosen product has both pictures and
        // attributes; if either list is empty, neither is shown.
        if (!list.isEmpty() && !otherAttrListBeans.isEmpty()){
            initXBanner(list);
            initService();
        }

    }

    private void initCityTraining() {
        rvComment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no rows; onGetPracticeReply fills it.
        evaluateAdapter = new EvaluateAdapter(this, null);
        evaluateAdapter.setPosition(0);
        rvComment.addItemDecoration(new GridItemDecoration(this, 1));
        rvComment.setAdapter(evaluateAdapter);

        evaluateAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The row is remembered so onHandleAgree can update it after the server replies;
                // isLiked "0" means not yet liked, so a tap likes it, and any other value unlikes
                // it.
                agreePos = position;
                if (TextUtils.equals(evaluateAdapter.getData().get(position).getIsLiked(), "0")) {
                    doAgree(true, evaluateAdapter.getData().get(position));
                } else {
                    doAgree(false, evaluateAdapter.getData().get(position));
                }
            }
        });

    }

    private void initPracticeReply() {
        map.clear();
        map.put("evaluateOrigin", "1");
        // The open id comes from MMKV and falls back to an empty string when none is stored.
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
        map.put("pageNum", pageNum);
        // Each page asks for 10 reviews.
        map.put("limit", 10);
        mPresenter.getPracticeReply(CommonUtil.toRequestBody(true, map));
    }

    private boolean isAgree;
    private int agreePos;

    @Override
    public void onGetPracticeReply(List<SchoolEvaluateBean> schoolEvaluateBeans) {
        // Page 1 replaces the list, and finishRefresh ends the refresh state for both a pull and
        // the first load.
        if (pageNum == 1) {
            this.schoolEvaluateBeans = schoolEvaluateBeans;
            if (smrRefresh != null) {
                smrRefresh.finishRefresh();
            } else {
                smrRefresh.autoRefresh();
            }
        } else {
            // An empty later page marks the end: load-more is switched off and the rows already
            // shown stay as they are.
            if (schoolEvaluateBeans == null || schoolEvaluateBeans.size() == 0) {
                smrRefresh.setNoMoreData(true);
                return;
            }
            // Appends into the list kept from page 1, which is then set on the adapter again
            // below.
            this.schoolEvaluateBeans.addAll(schoolEvaluateBeans);
            smrRefresh.finishLoadMore();
        }

        evaluateAdapter.setNewInstance(this.schoolEvaluateBeans);
        evaluateAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the direction in isAgree for onHandleAgree, then sends an insert for a like or a
     * delete for an unlike, keyed by the review's evaluateId.
     */
    private void doAgree(boolean isAgree, SchoolEvaluateBean schoolEvaluateBean) {
        this.isAgree = isAgree;
        map.clear();
        map.put("city", "");
        map.put("region", "");
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("moduleid", "12314");
        map.put("evaluateId", schoolEvaluateBean.getEvaluateId());
        map.put("evaluateType", "TE");
        if (isAgree) {
            mPresenter.insertLikeDataByType(CommonUtil.toRequestBody(true, map));
        } else {
            mPresenter.deleteLikeDataByType(CommonUtil.toRequestBody(true, map));
        }
    }


    private void initService() {
        rvService.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        labelAdapter = new LabelAdapter<>(this, R.layout.item_practice_details, otherAttrListBeans);
        // The adapter is given the row count of the attribute list it shows.
        labelAdapter.setSize(otherAttrListBeans.size());
        rvService.setAdapter(labelAdapter);

        labelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens a dialog with the nested list of the tapped attribute row.
                practicalDetailsDialog = new PracticalDetailsDialog(PracticalDetailsActivity.this, otherAttrListBeans.get(position).getList());

                practicalDetailsDialog.show();
            }
        });
    }

    private void initXBanner(List<String> stringList) {
        xbTop.setData(stringList, null);
        // Each banner page loads its own path from stringList with Glide into that page's
        // ImageView.
        xbTop.loadImage((banner, model, view, position) -> Glide.with(PracticalDetailsActivity.this)
                .load(stringList.get(position))
                .into((ImageView) view));
    }

    @SingleClick
    @OnClick({R.id.tv_page_title, R.id.tv_customer_service, R.id.ll_share, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.tv_customer_service:
                // Opens the in-app web screen on an online customer-service chat page.
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("webUrl", "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN");
                intent.putExtra("is_url", true);
                intent.putExtra("title","在线客服");
                launchActivity(intent);
                break;
            case R.id.ll_share:
                // Reports the share tap first; the share dialog opens only when WeChat is
                // installed, and otherwise a toast asks the user to check for it.
                AnalysisReportManager.getInstance().report(this,"A010904",null);
                if (PayUtil.isWeixinAvilible(PracticalDetailsActivity.this)) {
                    new XPopup.Builder(PracticalDetailsActivity.this)
                            .enableDrag(false)
                            .isDestroyOnDismiss(true)
                            .asCustom(new RecommendDialog(PracticalDetailsActivity.this,"2")).show();
                } else {
                    showMessage("请检查是否安装微信");
                }
                break;
            case R.id.btn_pay:
                if (practiceItemBean == null) {
                    break;
                }
                // Passes the chosen product's duration, name, fee, fee description, pickup way,
                // time unit and id, plus practiceType and carType, to the pay-confirmation screen.
                Intent paySureIntent = new Intent(this, PracticalPaySureActivity.class);
                paySureIntent.putExtra("time", practiceItemBean.getPracticeDuration());
                paySureIntent.putExtra("practiceType", practiceType);
                paySureIntent.putExtra("productName", practiceItemBean.getProductName());
                paySureIntent.putExtra("feeDesc", practiceItemBean.getFeeDesc());
                paySureIntent.putExtra("driverType", carType);
                paySureIntent.putExtra("outCarWay", practiceItemBean.getOutCarWay());
                paySureIntent.putExtra("fee", practiceItemBean.getFee());
                paySureIntent.putExtra("timeUnit", practiceItemBean.getTimeUnit());
                paySureIntent.putExtra("productId", practiceItemBean.getProductId());
                launchActivity(paySureIntent);
                break;
        }
    }

    /**
     * Asks for the points earned by a share; the reply arrives in addUserPoint.
     */
    private void addPoint() {
        map.clear();
        map.put("businessId", "BP00004");
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
        mPresenter.addUserPointShare(CommonUtil.toRequestBody(false, map));
    }

    @Override
    public void addUserPoint(int point) {
        // Zero points shows no dialog.
        if (point != 0) {
            ShareSuccessDialog shareSuccessDialog = new ShareSuccessDialog(this, point);
            shareSuccessDialog.show();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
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

    @Override
    public void onHandleAgree() {
        // Applies the result of the last doAgree to row agreePos: a like sets isLiked to "1" and
        // adds one to likeNum, so 4 becomes 5, and an unlike sets "0" and subtracts one.
        if (isAgree) {
            evaluateAdapter.getData().get(agreePos).setIsLiked("1");
            evaluateAdapter.getData().get(agreePos).setLikeNum(evaluateAdapter.getData().get(agreePos).getLikeNum() + 1);

        } else {
            evaluateAdapter.getData().get(agreePos).setIsLiked("0");
            evaluateAdapter.getData().get(agreePos).setLikeNum(evaluateAdapter.getData().get(agreePos).getLikeNum() - 1);
        }
        evaluateAdapter.notifyDataSetChanged();
    }

    @Override
    public void commitResult(int point) {
        // A nonzero point count is shown as a toast, and zero shows nothing.
        if (point != 0) {
            showMessage("任务完成，获得"+point+"积分");
        }
    }

    /**
     * Receives every object posted on the event bus; only a ShareSuccessEvent with key 1 leads to
     * a points request.
     */
    @Subscriber
    public void onEvent(Object event) {
        if (event instanceof ShareSuccessEvent) {
            ShareSuccessEvent obj = (ShareSuccessEvent) event;
            if (obj.key == 1) {
                addPoint();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler for this activity.
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starts again from page 1, so the reply replaces the list instead of appending to it.
        pageNum = 1;
        initPracticeReply();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Moves to the next page before requesting, so the reply is appended.
        pageNum++;
        initPracticeReply();
    }
}
