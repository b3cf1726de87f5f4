/*
 * Shows the details of one fail point chosen on the previous screen. initData takes the subject
 * and deductId extras from the launching intent, and initFailPointContent turns them into a
 * request body for the presenter. The presenter answers through onGetFailPoint, which fills a
 * vertical list. Request parameters go through one map that is cleared before use. The loading
 * callbacks do nothing, and messages are shown as toasts.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.FailPointContentBean;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerFailPointContentComponent;
import com.example.lejiaxueche.mvp.contract.FailPointContentContract;
import com.example.lejiaxueche.mvp.presenter.FailPointContentPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.FailPointContentAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FailPointContentActivity extends BaseActivity<FailPointContentPresenter> implements FailPointContentContract.View {

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_fail_point_content)
    RecyclerView rvFailPointContent;

    /**
     * Holds the shared request parameters; each branch of initFailPointContent clears it before
     * filling it.
     */
    private Map<String, Object> map=new HashMap<>(); // 请求接口的参数


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerFailPointContentComponent //如找不到该类,请编译一下项目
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
        return R.layout.activity_fail_point_content; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvPageTitle.setText("易挂考点详情");

        String subject = getIntent().getStringExtra("subject");
        // Either extra is null if the caller did not set it; both are passed on without a check.
        String deductId = getIntent().getStringExtra("deductId");
        initFailPointContent(deductId,subject);
    }

    private void initFailPointContent(String deductId, String subject) {
        // The subject string becomes an integer: only the exact string "2" sends 2. Any other
        // value, including null, "1" or "3", falls to the else branch and sends 3. So subject "2"
        // gives subject=2, pageNum=1, limit=100 plus the deductId.
        if (TextUtils.equals(subject, "2")) {
            map.clear();
            map.put("deductId", deductId);
            map.put("subject", 2);
            map.put("pageNum", 1);
            // Both branches request page 1 with a limit of 100, so only the first 100 detail
            // entries can be shown.
            map.put("limit", 100);
            mPresenter.getFailPoint(CommonUtil.toRequestBody(true, map));
        } else {
            map.clear();
            map.put("deductId", deductId);
            map.put("subject", 3);
            map.put("pageNum", 1);
            map.put("limit", 100);
            mPresenter.getFailPoint(CommonUtil.toRequestBody(true, map));
        }
    }

    @Override
    public void onGetFailPoint(List<FailPointContentBean> itemBeans) {
        // A new adapter and layout manager are set on every callback, replacing whatever the list
        // showed before.
        FailPointContentAdapter failPointContentAdapter=new FailPointContentAdapter(this,itemBeans);
        rvFailPointContent.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rvFailPointContent.setAdapter(failPointContentAdapter);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message throws here rather than reaching the toast.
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
        // The view fields and the click handler are bound only after super.onCreate returns.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        // The back button just finishes this activity, returning to the list screen if it is still
        // on the back stack.
        killMyself();
    }
}
