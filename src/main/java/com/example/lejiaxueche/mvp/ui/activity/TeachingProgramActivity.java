/*
 * Shows the teaching outline as a three-column grid of nine icon-and-label items and opens the
 * detail screen for the tapped one. initData sets the title and toolbar colour and calls initMenu.
 * initMenu fills teachingList in a fixed order, wraps it in a NormalMenuAdapter and sets a click
 * listener. A tap sends the item's position as a string extra to TeachingContentActivity, which
 * uses it as an index into its JSON data. The order of the items here must therefore match the
 * order of entries in that data.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.specialBean.NormalMenuBean;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerTeachingProgramComponent;
import com.example.lejiaxueche.mvp.contract.TeachingProgramContract;
import com.example.lejiaxueche.mvp.presenter.TeachingProgramPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.NormalMenuAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class TeachingProgramActivity extends BaseActivity<TeachingProgramPresenter> implements TeachingProgramContract.View {

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_teaching_program)
    RecyclerView rvTeachingProgram;
    /**
     * Menu entries in display order; the index of each entry is the position sent to the detail
     * screen.
     */
    private List<NormalMenuBean> teachingList;
    private NormalMenuAdapter teachingAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerTeachingProgramComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_teaching_program; //视图layout
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvPageTitle.setText("教学大纲");
        toolbar.setBackgroundColor(ArmsUtils.getColor(this,R.color.colorPrimary));
        initMenu();
    }

    private void initMenu() {
        // An existing list is cleared and reused, so a repeated call does not append a second set
        // of nine items.
        if(teachingList==null)
            teachingList = new ArrayList<>();
        else
            teachingList.clear();
        // Example: 安全带 at index 0 opens result entry 0 of teachingprogram.txt, and 后视镜 at index 8
        // opens entry 8.
        teachingList.add(new NormalMenuBean(R.mipmap.dg_anquan,"安全带"));
        teachingList.add(new NormalMenuBean(R.mipmap.dg_dianhuo,"点火开关"));
        teachingList.add(new NormalMenuBean(R.mipmap.dg_fangxiang,"方向盘"));
        teachingList.add(new NormalMenuBean(R.mipmap.dg_lihe,"离合器"));
        teachingList.add(new NormalMenuBean(R.mipmap.dg_jiasu,"加速踏板"));
        teachingList.add(new NormalMenuBean(R.mipmap.dg_zhidong,"制动踏板"));
        teachingList.add(new NormalMenuBean(R.mipmap.dg_zhuche,"驻车制动"));
        teachingList.add(new NormalMenuBean(R.mipmap.dg_zuoyi,"座椅调整"));
        teachingList.add(new NormalMenuBean(R.mipmap.dg_houshi,"后视镜"));
        teachingAdapter = new NormalMenuAdapter<NormalMenuBean>(this, R.layout.item_teaching_program,teachingList);
        // A span count of 3 lays the nine items out as three rows of three.
        rvTeachingProgram.setLayoutManager(new GridLayoutManager(this,3));
        rvTeachingProgram.setAdapter(teachingAdapter);
        teachingAdapter.setOnItemClickListener(new OnItemClickListener() {
            //防止快速重复点击
            @SingleClick
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(TeachingProgramActivity.this,TeachingContentActivity.class);
                // The position is sent as a string because TeachingContentActivity reads it with
                // getStringExtra. An int extra would read back as null there, and the detail
                // screen would load nothing.
                intent.putExtra("position",position+"");
                // This goes through launchActivity, which rejects a null Intent and starts it
                // through ArmsUtils.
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
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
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
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matches TeachingContentActivity: super.onCreate first, then ButterKnife.bind
        // against the window's views.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_page_title)
    public void onViewClicked() {
        // The page title serves as the back control, and a tap finishes this screen.
        killMyself();
    }
}
