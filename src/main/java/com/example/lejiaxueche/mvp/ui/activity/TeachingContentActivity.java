/*
 * Shows one entry of the teaching outline, chosen by the "position" string extra. initData parses
 * that extra to an int, and initTitle loads teachingprogram.txt through GetJsonUtils, parses it
 * with fastjson and reads the entry at that index of the "result" array. The entry fills the title
 * with 注意事项 appended, the header image through Glide, the description and the prompt. Its stepList
 * is copied into StepListBean objects that TeachingProgramAdapter shows as a vertical list.
 * Tapping the page title closes the screen.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.TeachingProgramBean;
import com.example.lejiaxueche.app.utils.GetJsonUtils;
import com.example.lejiaxueche.di.component.DaggerTeachingContentComponent;
import com.example.lejiaxueche.mvp.contract.TeachingContentContract;
import com.example.lejiaxueche.mvp.presenter.TeachingContentPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.TeachingProgramAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class TeachingContentActivity extends BaseActivity<TeachingContentPresenter> implements TeachingContentContract.View {

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_safety_belt_title)
    TextView tvSafetyBeltTitle;
    @BindView(R.id.iv_safety_belt_titlePic)
    ImageView ivSafetyBeltTitlePic;
    @BindView(R.id.tv_safety_belt_titleDesc)
    TextView tvSafetyBeltTitleDesc;
    @BindView(R.id.rv_step)
    RecyclerView rvStep;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    /**
     * Steps of the shown entry, in stepList order; the adapter is built on this same list
     * instance.
     */
    private List<TeachingProgramBean.StepListBean> stepListBeans = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerTeachingContentComponent //如找不到该类,请编译一下项目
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
        return R.layout.activity_teaching_content; //视图layout
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvPageTitle.setText("教学大纲");
        // Without the extra nothing is loaded and the content views keep their layout values. With
        // it, the value must be a decimal integer, because Integer.parseInt throws on anything
        // else.
        if (getIntent().getStringExtra("position") != null) {
            initContent(getIntent().getStringExtra("position"));
        }
    }

    private void initContent(String p) {
        int position = Integer.parseInt(p);
        initTitle(position);
    }

    private void initTitle(int position) {
        // The file must hold a JSON object with a "result" array. Each entry carries title,
        // titlePic, titleDesc, prompt and a stepList array. position must be a valid index into
        // result, counted in the same order as the menu in TeachingProgramActivity that sends it.
        String json = GetJsonUtils.getJson("teachingprogram.txt", this);
        JSONArray jsonArray = JSONObject.parseObject(json).getJSONArray("result");
        // This loop runs exactly once, with i equal to position; for example, position "2" reads
        // result[2] only.
        for (int i = position; i < position+1; i++) {
            JSONObject jsonin = jsonArray.getJSONObject(i);
            tvSafetyBeltTitle.setText(jsonin.getString("title") + "注意事项");
            Glide.with(this)
                    .load(jsonin.getString("titlePic"))
                    .into(ivSafetyBeltTitlePic);
            tvSafetyBeltTitleDesc.setText(jsonin.getString("titleDesc"));
            tvPrompt.setText(jsonin.getString("prompt"));
            rvStep.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
            // Each stepList element becomes one StepListBean holding its stepDesc and stepPic
            // strings; getString gives null for a missing key.
            for (int s = 0; s < jsonin.getJSONArray("stepList").size(); s++) {
                JSONObject stepObject = jsonin.getJSONArray("stepList").getJSONObject(s);
                TeachingProgramBean.StepListBean stepListBean = new TeachingProgramBean.StepListBean();
                String stepDesc = stepObject.getString("stepDesc");
                String stepPic = stepObject.getString("stepPic");
                stepListBean.setStepPic(stepPic);
                stepListBean.setStepDesc(stepDesc);
                stepListBeans.add(stepListBean);
            }
            TeachingProgramAdapter teachingProgramAdapter=new TeachingProgramAdapter(this,stepListBeans);
            rvStep.setAdapter(teachingProgramAdapter);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here, before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null Intent throws here, before ArmsUtils starts anything.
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
        // ButterKnife looks these fields up in the window's decor view (see
        // TeachingContentActivity_ViewBinding), so the layout from initView must already be set
        // when this runs.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_page_title)
    public void onViewClicked() {
        // The page title serves as the back control, and a tap finishes this screen.
        killMyself();
    }
}
