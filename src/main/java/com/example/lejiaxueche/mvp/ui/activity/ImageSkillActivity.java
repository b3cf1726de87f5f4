/*
 * Shows a fixed menu of four icon-skill categories in a vertical list and routes taps to the next
 * screen. Dagger injection in setupActivityComponent supplies the presenter, initView styles the
 * status bar and returns the layout, and initData fills the list. The categories are built locally
 * in initAdapter rather than loaded through the presenter. ImageSkillItemClickListener then reads
 * that list back by position to decide which screen a tap opens.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerImageSkillComponent;
import com.example.lejiaxueche.mvp.contract.ImageSkillContract;
import com.example.lejiaxueche.mvp.model.bean.exam.IconSkillBean;
import com.example.lejiaxueche.mvp.presenter.ImageSkillPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.IconSkillAdapter;
import com.example.lejiaxueche.mvp.ui.widget.GridItemDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class ImageSkillActivity extends BaseActivity<ImageSkillPresenter> implements ImageSkillContract.View {

    @BindView(R.id.rv_image_skills)
    RecyclerView rvImageSkills;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private IconSkillAdapter iconSkillAdapter;
    /**
     * Package-private so ImageSkillItemClickListener can read the bean at a tapped position. Its
     * order defines the rows, so index 0 must stay the category that opens
     * ImageSkillChildFirstActivity.
     */
    List<IconSkillBean> iconSkillBeans = new ArrayList<>();
    /**
     * One list of four drawable ids per category, each passed whole into the matching bean in
     * initAdapter.
     */
    private List<Integer> resIds1 = new ArrayList<>();
    private List<Integer> resIds2 = new ArrayList<>();
    private List<Integer> resIds3 = new ArrayList<>();
    private List<Integer> resIds4 = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the generated component from the app-wide component and this view, then injects
        // this activity's fields, including mPresenter.
        DaggerImageSkillComponent //如找不到该类,请编译一下项目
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
        return R.layout.activity_image_skill; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvPageTitle.setText("图标技巧");
        initAdapter();
    }

    /**
     * Appends to the field lists without clearing them, so it relies on running once per activity
     * instance; a second call would repeat every drawable and every category row.
     */
    private void initAdapter() {
        resIds1.add(R.drawable.tb01_01);
        resIds1.add(R.drawable.tb01_02);
        resIds1.add(R.drawable.tb01_03);
        resIds1.add(R.drawable.tb01_04);
        resIds2.add(R.drawable.tb02_01);
        resIds2.add(R.drawable.tb02_02);
        resIds2.add(R.drawable.tb02_03);
        resIds2.add(R.drawable.tb02_04);
        resIds3.add(R.drawable.tb03_01);
        resIds3.add(R.drawable.tb03_02);
        resIds3.add(R.drawable.tb03_03);
        resIds3.add(R.drawable.tb03_04);
        resIds4.add(R.drawable.tb04_01);
        resIds4.add(R.drawable.tb04_02);
        resIds4.add(R.drawable.tb04_03);
        resIds4.add(R.drawable.tb04_04);
        // The order of these four adds is the position order the click listener uses: position 0
        // opens the first child screen, and positions 1 to 3 open the second child screen with
        // that bean's skill name.
        iconSkillBeans.add(new IconSkillBean("交通标志大全", "563", resIds1));
        iconSkillBeans.add(new IconSkillBean("汽车仪表盘指示灯", "21", resIds2));
        iconSkillBeans.add(new IconSkillBean("车内功能按键", "6", resIds3));
        iconSkillBeans.add(new IconSkillBean("交通事故图解", "35", resIds4));
        //初始化适配器
        iconSkillAdapter = new IconSkillAdapter(this, iconSkillBeans);
        rvImageSkills.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The divider decoration draws custom_divider instead of its default drawable.
        GridItemDecoration gridItemDecoration = new GridItemDecoration(this, DividerItemDecoration.VERTICAL);
        gridItemDecoration.setDrawable(ArmsUtils.getDrawablebyResource(this, R.drawable.custom_divider));
        rvImageSkills.addItemDecoration(gridItemDecoration);
        rvImageSkills.setAdapter(iconSkillAdapter);
        // Attached after the adapter is set; the listener keeps this activity so it can call
        // launchActivity on a tap.
        iconSkillAdapter.setOnItemClickListener(new ImageSkillItemClickListener(this));
    }

    /**
     * Left empty, so presenter loading calls have no visible effect on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Fails fast on a null message instead of passing it on to the toast.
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
     * ButterKnife binds this to the view with this numeric id; tapping that view closes the screen
     * through killMyself.
     */
    @OnClick(2131298080)
    public void onViewClicked() {
        killMyself();
    }
}
