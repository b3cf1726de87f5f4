/*
 * Shows a list of commonly failed exam points for one subject, and opens a detail screen when one
 * of them is tapped. initData reads the subject from the launching intent and asks the presenter
 * for the list. The presenter answers through onGetFailPointList, which builds the list and its
 * click handling. Request parameters live in one shared map that is cleared before each request.
 * The tapped item's subject and deductId are handed on to FailPointContentActivity as intent
 * extras.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.example.lejiaxueche.app.data.bean.FailPointBean;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerFailPointComponent;
import com.example.lejiaxueche.mvp.contract.FailPointContract;
import com.example.lejiaxueche.mvp.presenter.FailPointPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.FailPointAdapter;
import com.example.lejiaxueche.mvp.ui.widget.GridItemDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FailPointActivity extends BaseActivity<FailPointPresenter> implements FailPointContract.View {

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_fail_point)
    RecyclerView rvFailPoint;

    private String subject;
    /**
     * Reused for every request; initFailPoint clears it first so that no key from an earlier
     * request leaks into the next body.
     */
    private Map<String, Object> map=new HashMap<>(); // 请求接口的参数


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerFailPointComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)   //默认为false，当状态栏颜色为浅色时，字体变为黑色，文字图标等为深色，但是文字图标颜色后不能修改，不过可以修改文字颜色
                .init();
        return R.layout.activity_fail_point; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvPageTitle.setText("易挂考点");
        toolbar.setBackgroundColor(ArmsUtils.getColor(this, R.color.colorPrimary));

        // When the extra is absent, subject keeps its current value, which is null on a fresh
        // instance, and the request is still sent with a null subject.
        if (getIntent().getStringExtra("subject") != null) {
            subject = getIntent().getStringExtra("subject");
        }
        initFailPoint(subject);
    }

    /**
     * 请求易挂考点
     */
    private void initFailPoint(String subject) {
        map.clear();
        map.put("subject", subject);
        // Only page 1 is requested, with a limit of 100, so at most 100 items reach this screen;
        // nothing here asks for later pages.
        map.put("pageNum", 1);
        map.put("limit", 100);
        mPresenter.getFailPointList(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetFailPointList(List<FailPointBean> itemBeans) {
        // A fresh adapter is built from the returned list each time the presenter delivers
        // results.
        FailPointAdapter failPointAdapter = new FailPointAdapter(this, itemBeans);

        rvFailPoint.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        GridItemDecoration gridItemDecoration=new GridItemDecoration(this,1);
        gridItemDecoration.setDrawable(ArmsUtils.getDrawablebyResource(this, R.drawable.custom_divider));
        rvFailPoint.addItemDecoration(gridItemDecoration);
        rvFailPoint.setAdapter(failPointAdapter);

        failPointAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped row's bean is looked up by position in the adapter's current data,
                // and its subject and deductId are forwarded; the detail screen reads both back
                // with getStringExtra.
                Intent intent=new Intent(FailPointActivity.this,FailPointContentActivity.class);
                intent.putExtra("subject",failPointAdapter.getData().get(position).getSubject());
                intent.putExtra("deductId",failPointAdapter.getData().get(position).getDeductId());
                launchActivity(intent);
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message throws here instead of reaching the toast.
        Preconditions.checkNotNull(message);
        ToastUtil.normal(this,message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        // A null intent is rejected before the start is attempted.
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the back-button click handler once super.onCreate has
        // returned.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        // The back button in the custom toolbar simply closes this screen.
        killMyself();
    }
}
