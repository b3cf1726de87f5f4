/*
 * Shows one private-coach practice item and a paged list of comments on it. initData reads the
 * "practiceType" extra and sends two presenter requests. The presenter answers through
 * onGetPracticeItem, which fills in the price, title, banner, service labels and training HTML,
 * and through onGetPracticeReply, which replaces or appends comment pages. A like goes from
 * doAgree to the presenter and back through onHandleAgree, with agreePos and isAgree holding the
 * tapped row across that round trip. Every request body is built from the one shared map, so each
 * builder clears it first.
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
import com.example.lejiaxueche.di.component.DaggerSinglePracticalDetailsComponent;
import com.example.lejiaxueche.mvp.contract.SinglePracticalDetailsContract;
import com.example.lejiaxueche.mvp.model.bean.signup.SchoolEvaluateBean;
import com.example.lejiaxueche.mvp.presenter.SinglePracticalDetailsPresenter;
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

/**
 * 需要知道传递过来的是哪次练车
 * 私教练车详情
 */
public class SinglePracticalDetailsActivity extends BaseActivity<SinglePracticalDetailsPresenter>
        implements SinglePracticalDetailsContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_practical_title)
    TextView tvPracticalTitle;
    @BindView(R.id.tv_customer_service)
    TextView tvCustomerService;
    @BindView(R.id.rv_service)
    RecyclerView rvService;
    @BindView(R.id.xb_top)
    XBanner xbTop;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.smr_refresh)
    SmartRefreshLayout smrRefresh;
    @BindView(R.id.web_view)
    RichWebView webView;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.ll_training_contact)
    LinearLayout llTrainingContact;
    @BindView(R.id.ll_share)
    LinearLayout llShare;

    /**
     * Service attribute groups of the last item returned by onGetPracticeItem; initService and the
     * label click handler both read this list.
     */
    private List<PracticeItemBean.OtherAttrListBean> otherAttrListBeans = new ArrayList<>();
    /**
     * Scratch parameters reused by every request builder; clearing it before filling keeps keys
     * from an earlier request out of the next body.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Banner picture paths, taken from the same item as otherAttrListBeans.
     */
    private List<String> list;
    private LabelAdapter labelAdapter;
    private PracticalDetailsDialog practicalDetailsDialog;
    private List<SchoolEvaluateBean> schoolEvaluateBeans;
    private EvaluateAdapter evaluateAdapter;
    /**
     * Comment page to request; 1 means the received page replaces the list, and any higher value
     * means it is appended.
     */
    private int pageNum = 1;
    //哪个点赞
    private int agreePos;
    //是否点赞
    private boolean isAgree;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view, then injects the presenter
        // that every request method calls through mPresenter.
        DaggerSinglePracticalDetailsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Sets up the status bar before returning the layout resource that the base class uses as
        // this screen's content.
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_practical_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("详情");
        tvTime.setVisibility(View.VISIBLE);
        // A missing extra gives null here, which is put into the request map as is.
        initPracticeItem(getIntent().getStringExtra("practiceType"));
        //评论列表
        initCityTraining();
        //评论
        initPracticeReply();


    }

    /**
     * 获取练车
     */
    private void initPracticeItem(String practiceType) {
        // Clears any keys left in the shared map so the body carries only practiceType.
        map.clear();
        map.put("practiceType", practiceType);
        mPresenter.getPracticeItem(CommonUtil.toRequestBody(false, map));
    }

    /**
     * 获取练车
     */
    @Override
    public void onGetPracticeItem(List<PracticeItemBean> practiceItemBeans) {
        // Each item overwrites the same views and fields, so with several items the last one wins;
        // an empty list changes no views.
        for (int i = 0; i < practiceItemBeans.size(); i++) {
            // The decimal places depend on the fee range: a fee of 25.5 is shown with scale 0, 0.5
            // with scale 2, and 5 with scale 1. A fee of exactly 10 or exactly 1 falls to the
            // scale-1 branch.
            if (practiceItemBeans.get(i).getFee() > 10) {
                tvPrice.setText(BigDecimalUtils.roundByScale(practiceItemBeans.get(i).getFee(), 0));
            }else if (practiceItemBeans.get(i).getFee()<1){
                tvPrice.setText(BigDecimalUtils.roundByScale(practiceItemBeans.get(i).getFee(), 2));
            }else {
                tvPrice.setText(BigDecimalUtils.roundByScale(practiceItemBeans.get(i).getFee(), 1));
            }
            tvPracticalTitle.setText(practiceItemBeans.get(i).getProductName());
            otherAttrListBeans = practiceItemBeans.get(i).getOtherAttrList();
            list = practiceItemBeans.get(i).getProductPicturePathList();
            // The training-content block is shown only when the item carries HTML; otherwise it is
            // hidden.
            if (!TextUtils.isEmpty(practiceItemBeans.get(i).getTrainContent())){
                webView.loadDataWithBaseURL(null,practiceItemBeans.get(i).getTrainContent(),"text/html","UTF-8",null);
                llTrainingContact.setVisibility(View.VISIBLE);
            }else {
                llTrainingContact.setVisibility(View.GONE);
            }
        }

        // Banner and service labels are built only when both lists are non-empty, so an item with
        // pictures but no attributes shows neither.
        if (list != null && !list.isEmpty() && otherAttrListBeans != null && !otherAttrListBeans.isEmpty()) {
            initXBanner(list);
            initService();
        }
    }

    private void initCityTraining(){
        rvComment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts with no data; onGetPracticeReply supplies the rows later.
        evaluateAdapter = new EvaluateAdapter(this, null);
        evaluateAdapter.setPosition(0);
        rvComment.addItemDecoration(new GridItemDecoration(this, 1));
        rvComment.setAdapter(evaluateAdapter);
        evaluateAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                agreePos = position;
                // A row flagged "0" is not yet liked, so the tap adds a like; any other value
                // removes it. agreePos is stored first so that onHandleAgree can find the row.
                if (TextUtils.equals(evaluateAdapter.getData().get(position).getIsLiked(), "0")) {
                    doAgree(true, evaluateAdapter.getData().get(position));
                } else {
                    doAgree(false, evaluateAdapter.getData().get(position));
                }
            }
        });
    }

    /**
     * 点评
     */
    private void initPracticeReply() {
        // Requests one page of 10 comments for the current pageNum, together with the stored
        // open_id.
        map.clear();
        map.put("evaluateOrigin", "1");
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
        map.put("pageNum", pageNum);
        map.put("limit", 10);
        mPresenter.getPracticeReply(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetPracticeReply(List<SchoolEvaluateBean> schoolEvaluateBeans) {
        // On page 1 the received list becomes the backing list; later pages are appended to it.
        if (pageNum == 1) {
            this.schoolEvaluateBeans = schoolEvaluateBeans;
            if (smrRefresh != null) {
                smrRefresh.finishRefresh();
            } else {
                smrRefresh.autoRefresh();
            }
        } else {
            // An empty or null later page marks the end of the data and returns without touching
            // the adapter, so the rows already shown stay.
            if (schoolEvaluateBeans == null || schoolEvaluateBeans.size() == 0) {
                smrRefresh.setNoMoreData(true);
                return;
            }
            // This relies on page 1 having already set schoolEvaluateBeans to a list.
            this.schoolEvaluateBeans.addAll(schoolEvaluateBeans);
            smrRefresh.finishLoadMore();
        }
        // The same accumulated list is handed back to the adapter, so the rows shown always equal
        // every page loaded so far.
        evaluateAdapter.setNewInstance(this.schoolEvaluateBeans);
        evaluateAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the direction in isAgree for onHandleAgree, then sends the same body either to the
     * insert call or to the delete call.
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

    @Override
    public void onHandleAgree() {
        // Runs after the presenter's like request: it applies the stored direction to the row at
        // agreePos by setting the flag and changing likeNum by one, e.g. 4 becomes 5 on a like and
        // 3 on an unlike.
        if (isAgree) {
            evaluateAdapter.getData().get(agreePos).setIsLiked("1");
            evaluateAdapter.getData().get(agreePos).setLikeNum(evaluateAdapter.getData().get(agreePos).getLikeNum() + 1);
        } else {
            evaluateAdapter.getData().get(agreePos).setIsLiked("0");
            evaluateAdapter.getData().get(agreePos).setLikeNum(evaluateAdapter.getData().get(agreePos).getLikeNum() - 1);
        }
        evaluateAdapter.notifyDataSetChanged();
    }

    /**
     * 分享 提交任务
     */
    @Override
    public void commitResult(int point) {
        // A result of 0 points shows no message.
        if (point != 0) {
            showMessage("任务完成，获得" + point + "积分");
        }
    }


    private void initService() {
        rvService.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Gives the adapter the attribute list and its size; a tapped row opens a dialog built
        // from that group's nested list.
        labelAdapter = new LabelAdapter(this, R.layout.item_practice_details, otherAttrListBeans);
        labelAdapter.setSize(otherAttrListBeans.size());
        rvService.setAdapter(labelAdapter);
        labelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                practicalDetailsDialog = new PracticalDetailsDialog(SinglePracticalDetailsActivity.this, otherAttrListBeans.get(position).getList());
                practicalDetailsDialog.show();
            }
        });
    }

    private void initXBanner(List<String> stringList) {
        // No tip texts are passed; the paths list drives the page count.
        xbTop.setData(stringList, null);
        // Each page loads its image from the captured path list by position, not from the model
        // argument.
        xbTop.loadImage((banner, model, view, position) -> Glide.with(SinglePracticalDetailsActivity.this)
                .load(stringList.get(position))
                .into((ImageView) view));
    }

    //分享成功后加积分
    private void addPoint() {
        // Requests share points for the stored open_id; addUserPoint receives the result.
        map.clear();
        map.put("businessId", "BP00004");
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
        mPresenter.addUserPointShare(CommonUtil.toRequestBody(false, map));
    }

    @Override
    public void addUserPoint(int point) {
        // A dialog appears only when some points were granted.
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
        // Fails fast on a null message before the toast.
        Preconditions.checkNotNull(message);
        ToastUtil.normal(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * 杀死自己
     */
    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_pay, R.id.ll_share, R.id.tv_customer_service, R.id.tv_page_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                // The pay screen receives the same practiceType and activity extras this screen
                // was opened with.
                Intent intent = new Intent(this, SinglePracticalPaySureActivity.class);
                intent.putExtra("practiceType", getIntent().getStringExtra("practiceType"));
                intent.putExtra("activity", getIntent().getStringExtra("activity"));
                launchActivity(intent);
                break;
            case R.id.ll_share:
                // The report is sent before the WeChat check, so it is logged whether or not the
                // share dialog opens.
                AnalysisReportManager.getInstance().report(this, "A010904", null);
                if (PayUtil.isWeixinAvilible(this)) {
                    new XPopup.Builder(this)
                            .enableDrag(false)
                            .isDestroyOnDismiss(true)
                            .asCustom(new RecommendDialog(this, "2"))
                            .show();
                } else {
                    showMessage("请检查是否安装微信");
                }
                break;
            case R.id.tv_customer_service:
                // Opens the online customer-service chat page in the in-app web screen.
                Intent intentServer = new Intent(this, WebActivity.class);
                intentServer.putExtra("webUrl", "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_SIGN");
                intentServer.putExtra("is_url", true);
                intentServer.putExtra("title", "在线客服");
                launchActivity(intentServer);
                break;
            case R.id.tv_page_title:
                killMyself();
                break;
            default:
                break;
        }
    }

    /**
     * 事件总线回调
     */
    @Subscriber
    public void onEvent(Object o) {
        // Every bus event arrives here; only a ShareSuccessEvent with key 1 leads to a points
        // request, and anything else is ignored.
        if (o instanceof ShareSuccessEvent) {
            int key = ((ShareSuccessEvent) o).key;
            if (key == 1) {
                addPoint();
            }
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 makes onGetPracticeReply replace the list instead of appending to
        // it.
        pageNum = 1;
        initPracticeReply();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances the page before requesting, so the first load-more after the initial load asks
        // for page 2 (rows 11–20 at 10 per page).
        pageNum++;
        initPracticeReply();
    }
}
