/*
 * Loads an icon list through the presenter and shows it as a tappable vertical list. initData
 * styles the toolbar and immediately sends a query whose parameters sit in a reused map. The
 * presenter answers through onQueryIconListInfo, and only then are the adapter and click listener
 * built. The same result list goes to both the adapter and ImageSkillChildFirstItemClickListener,
 * so a tapped position indexes the bean whose type2 value is forwarded to
 * ImageSkillChildSecondActivity.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerImageSkillChildFirstComponent;
import com.example.lejiaxueche.mvp.contract.ImageSkillChildFirstContract;
import com.example.lejiaxueche.mvp.model.bean.exam.IconListBean;
import com.example.lejiaxueche.mvp.model.bean.exam.IconListExtraBean;
import com.example.lejiaxueche.mvp.presenter.ImageSkillChildFirstPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.IconSkillListAdapter;
import com.example.lejiaxueche.mvp.ui.widget.GridItemDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageSkillChildFirstActivity extends BaseActivity<ImageSkillChildFirstPresenter> implements ImageSkillChildFirstContract.View {


    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_child_first)
    RecyclerView rvChildFirst;

    private IconSkillListAdapter iconSkillListAdapter;
    //存放参数
    private Map<String,Object> map = new HashMap<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The generated component supplies mPresenter, which getIconListIfo uses during initData.
        DaggerImageSkillChildFirstComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true) //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_image_skill_child_first; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The page title is made visible and the toolbar recolored here instead of in the layout.
        tvTitle.setText("乐驾学车");
        tvPageTitle.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(ArmsUtils.getColor(this,R.color.colorPrimary));
        getIconListIfo();
    }

    /**
     * Clears the shared map first so that keys from an earlier call never reach this request. It
     * then sends one name entry with value 0, converted by CommonUtil.toRequestBody. The result is
     * not returned here but delivered later through onQueryIconListInfo.
     */
    private void getIconListIfo() {
        map.clear();
        map.put("name",0);
        mPresenter.queryIconListInfo(CommonUtil.toRequestBody(true, map));
    }

    /**
     * Left empty, so the query shows no progress indicator from this view.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.show(this, message);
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


    /**
     * Builds the list only once data arrives, so until the first result the RecyclerView has no
     * adapter and shows nothing. The listener receives the same iconListBeans instance as the
     * adapter, which keeps tapped positions aligned with the rows; copying or filtering the list
     * in only one place would open the wrong item.
     */
    @Override
    public void onQueryIconListInfo(List<IconListBean> iconListBeans) {
        //创建适配器
        iconSkillListAdapter = new IconSkillListAdapter(this, iconListBeans);
        rvChildFirst.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        GridItemDecoration gridItemDecoration = new GridItemDecoration(this,DividerItemDecoration.VERTICAL);
        gridItemDecoration.setDrawable(ArmsUtils.getDrawablebyResource(this,R.drawable.custom_divider));
        rvChildFirst.addItemDecoration(gridItemDecoration);
        rvChildFirst.setAdapter(iconSkillListAdapter);
        iconSkillListAdapter.setOnItemClickListener(new ImageSkillChildFirstItemClickListener(this,iconListBeans));

    }

    /**
     * Left empty, so any extra icon info the presenter reports is ignored on this screen.
     */
    @Override
    public void onQueryIconExrInfo(List<IconListExtraBean> iconListExtraBeans) {

    }

    /**
     * ButterKnife binds this to the view with this numeric id; tapping that view closes the
     * screen.
     */
    @OnClick(2131298080)
    public void onViewClicked() {
        killMyself();
    }
}
