/*
 * Shows the user's red-package awards in a vertical list. initData creates the adapter with no
 * data and sends one query keyed by the user's openid. The presenter answers through
 * onQueryRedPackageRainAwards, which either fills the adapter or shows a placeholder image. The
 * loading hooks are empty, so no progress indicator appears while the query runs.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerMyRedPackageAwardsComponent;
import com.example.lejiaxueche.mvp.contract.MyRedPackageAwardsContract;
import com.example.lejiaxueche.mvp.model.bean.signup.RedPackageAwardListBean;
import com.example.lejiaxueche.mvp.presenter.MyRedPackageAwardsPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.RedPackageCouponAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyRedPackageAwardsActivity extends BaseActivity<MyRedPackageAwardsPresenter> implements MyRedPackageAwardsContract.View {

    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.rv_awards)
    RecyclerView rvAwards;
    @BindView(R.id.iv_no_awards)
    ImageView ivNoAwards;

    private RedPackageCouponAdapter redPackageCouponAdapter;

    /**
     * Never cleared. Only the openid key is ever put, so a repeated query overwrites it.
     */
    private Map<String, Object> map = new HashMap<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMyRedPackageAwardsComponent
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
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_my_red_package_awards;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("我的红包");
        // The data list is null, so the list stays empty until onQueryRedPackageRainAwards
        // supplies items.
        redPackageCouponAdapter = new RedPackageCouponAdapter(this, R.layout.item_red_package_list, null);
        rvAwards.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvAwards.setAdapter(redPackageCouponAdapter);

        queryRedPackageRainAwards();
    }

    private void queryRedPackageRainAwards() {
        // Falls back to the literal "123456" when no open_id is stored in MMKV.
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        // The raw map is handed to the presenter as it is, not turned into a request body.
        mPresenter.queryRedPackageRainAwards(map);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.normal(this, message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        killMyself();
    }


    @Override
    public void onQueryRedPackageRainAwards(List<RedPackageAwardListBean> redPackageAwardListBeans) {
        // A null list and an empty list are treated the same and show the placeholder image. The
        // adapter is not cleared in that case, so items loaded earlier stay in the list.
        if (null != redPackageAwardListBeans && redPackageAwardListBeans.size() > 0) {
            ivNoAwards.setVisibility(View.GONE);
            // setNewInstance swaps in the new list, and notifyDataSetChanged then redraws every
            // row.
            redPackageCouponAdapter.setNewInstance(redPackageAwardListBeans);
            redPackageCouponAdapter.notifyDataSetChanged();
        } else {
            ivNoAwards.setVisibility(View.VISIBLE);
        }
    }
}
