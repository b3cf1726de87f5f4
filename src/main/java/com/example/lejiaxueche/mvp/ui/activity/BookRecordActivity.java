/*
 * Shows the detail records of one practice order. initData reads an orderId extra, and
 * initPracticeOrderDetail wraps it in a request body for the presenter. The presenter answers
 * through onGetPracticeOrderDetail, which puts the returned beans into a vertical list.
 * Pull-to-refresh repeats the same request, while load-more ends at once with no more data.
 * Tapping a row's picture opens a code dialog for its sub-order, tapping the coach phone opens the
 * dialer, and the page title or close text finishes the activity.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.PracticeOrderDetailBean;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerBookRecordComponent;
import com.example.lejiaxueche.mvp.contract.BookRecordContract;
import com.example.lejiaxueche.mvp.presenter.BookRecordPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.BookRecordAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.OrderCodeDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the View side of BookRecordContract; mPresenter is filled by the injection in
 * setupActivityComponent and is used by every request.
 */
public class BookRecordActivity extends BaseActivity<BookRecordPresenter> implements BookRecordContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.smr_refresh)
    SmartRefreshLayout smrRefresh;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;

    /**
     * Set only when the launching intent carries an orderId extra; it stays null otherwise.
     */
    private String orderId;
    /**
     * Request parameters reused for every request; they are cleared each time, so the map only
     * ever holds the orderId key.
     */
    private Map<String,Object> map = new HashMap<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide component plus this view and injects the
        // activity, which must happen before any request is sent.
        DaggerBookRecordComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        //初始化沉浸式
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorPrimary).statusBarDarkFont(true).init();
        // The returned layout id is what the base class inflates for this screen.
        return R.layout.activity_book_record;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("订单详情");
        // With no orderId extra, no first request is made, but the refresh listeners are still
        // installed below.
        if (getIntent().getStringExtra("orderId") != null) {
            orderId = getIntent().getStringExtra("orderId");
            initPracticeOrderDetail();
        }
        initRefresh();
    }


    private void initRefresh() {
        smrRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initPracticeOrderDetail();
                // The refresh indicator is closed right after the request is issued; the list
                // itself changes only when the presenter calls back.
                refreshLayout.finishRefresh();
            }
        });
        smrRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Loading more ends at once and marks the list as having no more data, since the
                // request carries no page parameter.
                refreshLayout.finishLoadMore();
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    private void initPracticeOrderDetail() {
        map.clear();
        map.put("orderId", orderId);
        // For example, orderId "A1" leaves the map as {orderId=A1}, which is turned into the body
        // passed to the presenter.
        mPresenter.getPracticeOrderDetail(CommonUtil.toRequestBody(false,map));
    }

    @Override
    public void onGetPracticeOrderDetail(List<PracticeOrderDetailBean> practiceOrderDetailBeans) {
        // Each response creates a new adapter and layout manager, so a refresh rebuilds the list
        // instead of appending to it.
        BookRecordAdapter bookRecordAdapter = new BookRecordAdapter(this, practiceOrderDetailBeans);
        rvRecord.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvRecord.setAdapter(bookRecordAdapter);
        // Child clicks read the bean at the clicked position from this adapter's own data, so they
        // match the rows currently shown.
        bookRecordAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_order_pic) {
                    OrderCodeDialog orderCodeDialog = new OrderCodeDialog(BookRecordActivity.this,bookRecordAdapter.getData().get(position).getSubOrderId());
                    orderCodeDialog.show();
                } else if (view.getId() == R.id.tv_coach_phone){
                    // ACTION_DIAL only opens the dialer with the coach's number filled in; the
                    // user still has to place the call.
                    Intent dialIntent =  new Intent(    Intent.ACTION_DIAL, Uri.parse("tel:"+bookRecordAdapter.getData().get(position).getOrderedTeacherMsisdn()));
                    launchActivity(dialIntent);
                }
            }
        });
    }

    /**
     * Left empty, so presenter requests to show or hide loading have no visible effect here.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws before any toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtil.normal(this,message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        // The dial intent goes through here, so it is started by the framework's utility rather
        // than by this activity's own startActivity.
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity once super.onCreate
        // has returned.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_page_title, R.id.tv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The close text and the page title fall through to the same exit.
            case R.id.tv_close:
            case R.id.tv_page_title:
                killMyself();
                break;
            default:
                break;
        }
    }

}
