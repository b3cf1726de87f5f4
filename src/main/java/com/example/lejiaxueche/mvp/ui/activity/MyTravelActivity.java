/*
 * Shows the student's driving-school history as a vertical list. initData sets up the title bar
 * and an empty adapter, then getTravel sends the stored openid and student id to the presenter.
 * The presenter answers through onGetTravel, which puts the rows in the adapter. onResume records
 * when the page became visible, and onPause reports that time under this page's code.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.TravelBean;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerMyTravelComponent;
import com.example.lejiaxueche.mvp.contract.MyTravelContract;
import com.example.lejiaxueche.mvp.presenter.MyTravelPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.MyTravelAdapter;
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

/**
 * ================================================
 * Description:  学车轨迹（我的行程）：学员从报名起的每一步，最新的在最上面
 * ================================================
 */
public class MyTravelActivity extends BaseActivity<MyTravelPresenter> implements MyTravelContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_travel)
    RecyclerView rvTravel;

    /**
     * Created in initData with no rows; only onGetTravel fills it.
     */
    private MyTravelAdapter myTravelAdapter;
    /**
     * Text time of the latest onResume, made by TimeUtil.dateToStrMore; onPause sends it with the
     * page report.
     */
    private String enterTime;
    //存放参数
    private Map<String, Object> map = new HashMap<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The injection sets mPresenter, which getTravel needs.
        DaggerMyTravelComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Gives the status bar the primary colour with dark icons, to match the toolbar coloured
        // in initData.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_my_travel;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvPageTitle.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(ArmsUtils.getColor(this, R.color.colorPrimary));
        tvTitle.setText("学车轨迹");
        // The adapter starts without data; rows arrive only through onGetTravel.
        myTravelAdapter = new MyTravelAdapter(this, null);
        rvTravel.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvTravel.setAdapter(myTravelAdapter);
        // Sends one request per creation of the page; nothing here sends it again.
        getTravel();
    }

    private void getTravel() {
        // The shared parameter map is emptied first so that no key from an earlier request is sent
        // again.
        map.clear();
        // Falls back to a fixed default when no openid is stored; stu_id falls back to an empty
        // string.
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("stuId", MmkvHelper.getInstance().getMmkv().decodeString("stu_id", ""));
        mPresenter.getTravel(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetTravel(List<TravelBean> data) {
        // The new list is set before the empty check, so an empty or null answer still clears any
        // earlier rows and then shows the empty layout.
        myTravelAdapter.setNewInstance(data);
        if (data == null || data.isEmpty()) {
            myTravelAdapter.setEmptyView(R.layout.app_data_is_empty);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restamped on every resume, so each pause reports only the stretch since the page was
        // last shown.
        enterTime = TimeUtil.dateToStrMore(new Date());
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalysisReportManager.getInstance().report(this, "A040700", enterTime);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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

    @OnClick(R.id.tv_page_title)
    public void onViewClicked() {
        // A tap on the page title closes the screen.
        killMyself();
    }
}
