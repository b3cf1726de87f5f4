/*
 * Lists the icons of the category named by the skill_name extra in a three-column grid and opens a
 * picture viewer on tap. initData builds an empty adapter and asks the presenter for the
 * category's entries by name. onQueryIconExrInfo then fills both the adapter rows and picList from
 * one response, in the same order, which lets a tapped position double as the viewer's starting
 * index. setupActivityComponent injects mPresenter, which getIconExrInfo needs.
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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.specialBean.NormalMenuBean;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerImageSkillChildSecondComponent;
import com.example.lejiaxueche.mvp.contract.ImageSkillChildSecondContract;
import com.example.lejiaxueche.mvp.model.bean.exam.IconListExtraBean;
import com.example.lejiaxueche.mvp.presenter.ImageSkillChildSecondPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.NormalMenuAdapter;
import com.example.lejiaxueche.mvp.ui.widget.bigImageView.ImageActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The icons of one category (extra "skill_name"), each with its name; a tap shows the pictures
 * large, starting at the tapped one.
 */
public class ImageSkillChildSecondActivity extends BaseActivity<ImageSkillChildSecondPresenter> implements ImageSkillChildSecondContract.View {

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_child_second)
    RecyclerView rvChildSecond;

    private String skillName;
    private NormalMenuAdapter<NormalMenuBean> iconAdapter;
    /**
     * The picture of each icon, in the order of the rows.
     */
    private ArrayList<String> picList = new ArrayList<>();
    //存放参数
    private Map<String, Object> map = new HashMap<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerImageSkillChildSecondComponent //如找不到该类,请编译一下项目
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
        return R.layout.activity_image_skill_child_second;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        skillName = getIntent().getStringExtra("skill_name");
        tvTitle.setText(skillName);
        tvPageTitle.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(ArmsUtils.getColor(this, R.color.colorPrimary));
        // Starts with an empty list; rows arrive only through onQueryIconExrInfo.
        iconAdapter = new NormalMenuAdapter<>(this, R.layout.item_teaching_program, new ArrayList<>());
        rvChildSecond.setLayoutManager(new GridLayoutManager(this, 3));
        rvChildSecond.setAdapter(iconAdapter);
        iconAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(ImageSkillChildSecondActivity.this, ImageActivity.class);
                // The whole picList goes to the viewer along with the tapped position. This works
                // because rows and pictures share one order: tapping the third icon sends index 2,
                // which points at picList.get(2), that icon's picture.
                intent.putStringArrayListExtra("image_urls", picList);
                intent.putExtra("hideIndicater", "0");
                intent.putExtra("image_index", position);
                launchActivity(intent);
            }
        });
        getIconExrInfo();
    }

    private void getIconExrInfo() {
        map.clear();
        map.put("name", skillName);
        mPresenter.queryIconExrInfo(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onQueryIconExrInfo(List<IconListExtraBean> iconListExtraBeans) {
        List<NormalMenuBean> icons = new ArrayList<>();
        // Cleared together with the building of the new row list, so both stay the same length
        // even when the response is null.
        picList.clear();
        if (iconListExtraBeans != null) {
            for (IconListExtraBean bean : iconListExtraBeans) {
                icons.add(new NormalMenuBean(bean.getPic(), bean.getName()));
                picList.add(bean.getPic());
            }
        }
        // setNewInstance replaces the adapter's data rather than appending, so a repeated query
        // does not duplicate rows.
        iconAdapter.setNewInstance(icons);
        // The empty layout is set only when the response produced no rows, including a null
        // response.
        if (icons.isEmpty()) {
            iconAdapter.setEmptyView(R.layout.app_data_is_empty);
        }
    }

    /**
     * The query shows no loading indicator; both loading callbacks are deliberately empty.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before any toast is attempted.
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

    @OnClick(R.id.tv_page_title)
    public void onViewClicked() {
        killMyself();
    }
}
