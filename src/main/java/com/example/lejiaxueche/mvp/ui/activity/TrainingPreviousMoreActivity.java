/*
 * Shows one of two server-fed lists in a single RecyclerView, chosen by the launching intent's
 * "position" extra: "0" loads advertisements under the title "优惠专区", and any other value loads
 * previous-review posts under "往期回顾". initData sends the request through the presenter, which
 * calls back onGetAdvertisement or onGetPreviousReview to attach the matching adapter and its item
 * click routing. One map is reused for every request's parameters. The title text is read again in
 * onPause to decide whether to report the visit, timed from the enterTime captured in onResume.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.AdvertisementBean;
import com.example.lejiaxueche.app.data.bean.PreviousReviewBean;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerTrainingPreviousMoreComponent;
import com.example.lejiaxueche.mvp.contract.TrainingPreviousMoreContract;
import com.example.lejiaxueche.mvp.presenter.TrainingPreviousMorePresenter;
import com.example.lejiaxueche.mvp.ui.H5InteractActivity;
import com.example.lejiaxueche.mvp.ui.ViewImageActivity;
import com.example.lejiaxueche.mvp.ui.adapter.AdvertisementAdapter;
import com.example.lejiaxueche.mvp.ui.adapter.PreviousReviewAdapter;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrainingPreviousMoreActivity extends BaseActivity<TrainingPreviousMorePresenter> implements
        TrainingPreviousMoreContract.View {

    @BindView(R.id.rv_previous_review)
    RecyclerView rvPreviousReview;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    PreviousReviewAdapter previousReviewAdapter;

    /**
     * Shared parameter map for all three requests; each builder clears it first, so after
     * initPrevious puts limit and page, addClickNumber still sends only postId.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Formatted time of the latest onResume, passed to the analytics report in onPause.
     */
    private String enterTime;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerTrainingPreviousMoreComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        ImmersionBar
                .with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.toolbar)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_training_previous_more;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar.setBackgroundColor(ArmsUtils.getColor(this, R.color.transparent));
        // The intent must carry a "position" string extra; only the exact value "0" selects
        // advertisements.
        if (getIntent().getStringExtra("position").equals("0")) {
            initAdvertisement();
            // This title string is also the mode marker compared in onPause, so both places must
            // change together.
            tvPageTitle.setText("优惠专区");
        } else {
            tvPageTitle.setText("往期回顾");
            initPrevious();
        }
    }

    private void initAdvertisement() {
        map.clear();
        map.put("productType", 8);
        mPresenter.getAdvertisement(map);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on every resume, so each report covers only the most recent visible period.
        enterTime = TimeUtil.dateToStrMore(new Date());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the previous-review mode sends the "A010930" report.
        if (TextUtils.equals(tvPageTitle.getText().toString(), "往期回顾")) {
            AnalysisReportManager.getInstance().report(this, "A010930", enterTime);
        }else if (TextUtils.equals(tvPageTitle.getText().toString(), "优惠专区")) {

        }
    }

    @Override
    public void onGetAdvertisement(List<AdvertisementBean> advertisementBeans) {
        // The layout manager and adapter are created only once data arrives, so the list stays
        // empty until the presenter responds.
        rvPreviousReview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        AdvertisementAdapter advertisementAdapter = new AdvertisementAdapter(this, advertisementBeans);
        rvPreviousReview.setAdapter(advertisementAdapter);
        advertisementAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the clicked item's keyword and name from the adapter's current data at the
                // clicked position.
                handleClick(advertisementAdapter.getData().get(position).getAppPageKeywords(),  advertisementAdapter.getData().get(position).getProductName());
            }
        });
    }

    /**
     * Routes an advertisement click. Empty keywords do nothing. Web addresses open as an image or
     * a web page, and other keywords are matched against fixed page names.
     */
    void handleClick(String appPageKeywords, String productName) {
        if (TextUtils.isEmpty(appPageKeywords)) {
            return;
        }
        if (CommonUtil.startWithPrefix(appPageKeywords,"http") || CommonUtil.startWithPrefix(appPageKeywords,"https")) {
            if (CommonUtil.endWithSuffix(appPageKeywords,".png") || CommonUtil.endWithSuffix(appPageKeywords,".jpg") || CommonUtil.endWithSuffix(appPageKeywords,".jpeg")) {
                Intent intent = new Intent(TrainingPreviousMoreActivity.this, ViewImageActivity.class);
                intent.putExtra("title",productName);
                intent.putExtra("webUrl",appPageKeywords);
                launchActivity(intent);
            }else {
                Intent intent = new Intent(this, H5InteractActivity.class);
                intent.putExtra("title",productName);
                intent.putExtra("webUrl",appPageKeywords+(appPageKeywords.contains("?") ? "&" : "?")+"subSys=android&originOpenid="+MmkvHelper.getInstance().getMmkv().decodeString("open_id",""));
                // Marks webUrl as an address to load, unlike the previous-review branch that
                // passes raw HTML with is_url false.
                intent.putExtra("is_url",true);
                launchActivity(intent);
            }
            return;
        }
        // Exact-match keywords open native screens; any unlisted keyword falls to default and is
        // ignored.
        switch (appPageKeywords) {
            case "积分商城半价兑":
                Intent mall_intent = new Intent(this, MyIntegralActivity.class);
                launchActivity(mall_intent);
                break;
            case "科三看考场视频":
                Intent examRoom = new Intent(this, WatchExamRoomActivity.class);
                launchActivity(examRoom);
                break;
            default:
                break;
        }
    }

    private void initPrevious() {
        map.clear();
        // Requests only the first page of at most 50 posts; this screen never asks for later
        // pages.
        map.put("limit", 50);
        map.put("page", 1);
        mPresenter.getPreviousReview(map);
    }

    @Override
    public void onGetPreviousReview(List<PreviousReviewBean> previousReviewBeans) {
        rvPreviousReview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        previousReviewAdapter = new PreviousReviewAdapter(this, R.layout.item_previous_review_all, previousReviewBeans);
        previousReviewAdapter.setPosition(1);
        rvPreviousReview.setAdapter(previousReviewAdapter);
        previousReviewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The click is counted before navigating, for every item, whichever screen it then
                // opens.
                addClickNumber(position);
                // Posts with non-empty HTML content open in H5AgentActivity with that HTML; posts
                // without it open TrainingReviewActivity by product id.
                if (previousReviewAdapter.getData().get(position).getPostContent() != null && !previousReviewAdapter.getData().get(position).getPostContent().isEmpty()) {
                    Intent intent = new Intent(TrainingPreviousMoreActivity.this, H5AgentActivity.class);
                    intent.putExtra("is_url", false);
                    intent.putExtra("data_html", previousReviewAdapter.getData().get(position).getPostContent());
                    intent.putExtra("title", "往期回顾");
                    // The product id is passed as postId, the same value addClickNumber reports.
                    intent.putExtra("postId", previousReviewAdapter.getData().get(position).getProductId());
                    intent.putExtra("videoUrl", previousReviewAdapter.getData().get(position).getVideoUrl());
                    launchActivity(intent);
                } else {
                    Intent intent = new Intent(TrainingPreviousMoreActivity.this, TrainingReviewActivity.class);
                    intent.putExtra("productId", previousReviewAdapter.getData().get(position).getProductId());
                    launchActivity(intent);
                }
            }
        });
    }

    /**
     * Sends the clicked post's product id as postId, converting the shared map into a request body
     * for the presenter.
     */
    void addClickNumber(int position) {
        map.clear();
        map.put("postId", previousReviewAdapter.getData().get(position).getProductId());
        mPresenter.addClickNumber(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Rejects a null message before handing it to the snackbar helper.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        // Rejects a null intent before starting it through ArmsUtils.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick back handler to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.toolbar_back)
    public void onViewClicked() {
        // The toolbar back button closes the screen through the same finish path the presenter can
        // trigger.
        killMyself();
    }
}
