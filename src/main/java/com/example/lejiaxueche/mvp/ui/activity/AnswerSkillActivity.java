/*
 * Shows a three-column grid of answer-skill categories; the list is picked by the "subject" extra.
 * Subject "1" gets eleven categories, and any other value, including none, gets ten. A tap goes
 * through AnswerSkillMenuClickListener to getTopicByTitle, which sends the subject, the stored
 * rank type and the category title to the presenter. The presenter's reply comes back in
 * onQueryFreeSkillByTitle, which collects the exercise ids and opens ExerciseActivity with them.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.specialBean.NormalMenuBean;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerAnswerSkillComponent;
import com.example.lejiaxueche.mvp.contract.AnswerSkillContract;
import com.example.lejiaxueche.mvp.model.bean.exam.AnswerSkillBean;
import com.example.lejiaxueche.mvp.presenter.AnswerSkillPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.NormalMenuAdapter;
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
 * 答题技巧入口
 */
public class AnswerSkillActivity extends BaseActivity<AnswerSkillPresenter> implements AnswerSkillContract.View{
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rv_answer_skill)
    RecyclerView rvAnswerSkill;

    /**
     * Package-visible so AnswerSkillMenuClickListener can look up the tapped category by position.
     * Its order is the grid order.
     */
    List<NormalMenuBean> normalMenuBeans;

    private NormalMenuAdapter normalMenuAdapter;

    /**
     * Stays null when the intent has no "subject" extra, and that case falls into the ten-entry
     * branch of initMenus.
     */
    private String subject;

    /**
     * Reused for every query. It is cleared first so no key from an earlier tap remains.
     */
    private Map<String,Object> map = new HashMap<>();

    /**
     * Holds only ArrayList instances, which is why the cast in onQueryFreeSkillByTitle succeeds.
     */
    private List<String> ids = new ArrayList<>();



    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAnswerSkillComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.special_black).statusBarDarkFont(true).init();
        return R.layout.activity_answer_skill;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        tvPageTitle.setVisibility(View.VISIBLE);
        tvPageTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_left_white_arrow,0,0,0);
        tvTitle.setText("答题技巧");
        tvTitle.setTextColor(ArmsUtils.getColor(this,R.color.white));
        toolbar.setBackgroundColor(ArmsUtils.getColor(this,R.color.special_black));

        // Reads the extra only when it is present, so subject keeps its null default otherwise.
        if (getIntent().getStringExtra("subject")!=null){
            subject = getIntent().getStringExtra("subject");
        }

        initMenus();

    }

    /**
     * 初始化数据
     */
    private void initMenus(){
        // Reuses the list when it already exists, so calling this again rebuilds the menu without
        // duplicate entries.
        if (normalMenuBeans == null){
            normalMenuBeans = new ArrayList<>();
        }else {
            normalMenuBeans.clear();
        }
        // Some icons appear in both lists. Only the title is sent with a tap, so the title alone
        // picks the category.
        if (TextUtils.equals(subject,"1")){
            normalMenuBeans.add(new NormalMenuBean(R.drawable.as_01,"免费技巧"));
            normalMenuBeans.add(new NormalMenuBean(R.drawable.as_02,"关键字找答案"));
            normalMenuBeans.add(new NormalMenuBean(R.drawable.as_03,"答案找字"));
            normalMenuBeans.add(new NormalMenuBean(R.drawable.as_04,"信号灯"));
            normalMenuBeans.add(new NormalMenuBean(R.drawable.as_05,"记忆题"));
            normalMenuBeans.add(new NormalMenuBean(R.drawable.as_06,"交通标志"));
            normalMenuBeans.add(new NormalMenuBean(R.drawable.as_07,"指示仪表"));
            normalMenuBeans.add(new NormalMenuBean(R.drawable.as_08,"地面标线"));
            normalMenuBeans.add(new NormalMenuBean(R.drawable.as_09,"看图讲解"));
            normalMenuBeans.add(new NormalMenuBean(R.drawable.as_10,"常识题"));
            normalMenuBeans.add(new NormalMenuBean(R.drawable.as_11,"其它"));
        }else {
            normalMenuBeans.add(new NormalMenuBean(R.drawable.as_01,"免费技巧"));
            normalMenuBeans.add(new NormalMenuBean(R.drawable.as_41,"交通常识"));
            normalMenuBeans.add(new NormalMenuBean(R.drawable.as_06,"交通标志"));
            normalMenuBeans.add(new NormalMenuBean(R.drawable.as_09,"看图讲解"));
            normalMenuBeans.add(new NormalMenuBean(R.drawable.as_42,"安全文明"));
            normalMenuBeans.add(new NormalMenuBean(R.drawable.as_05,"记忆题"));
            normalMenuBeans.add(new NormalMenuBean(R.drawable.as_43,"全选技巧"));
            normalMenuBeans.add(new NormalMenuBean(R.drawable.as_44,"高速公路"));
            normalMenuBeans.add(new NormalMenuBean(R.drawable.as_45,"违法举例"));
            normalMenuBeans.add(new NormalMenuBean(R.drawable.as_11,"其它"));
        }



        // The adapter takes the list itself, so the positions it reports match normalMenuBeans.
        normalMenuAdapter = new NormalMenuAdapter<NormalMenuBean>(AnswerSkillActivity.this,R.layout.layout_normal_large_menu,normalMenuBeans);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(AnswerSkillActivity.this,3);
        rvAnswerSkill.setLayoutManager(gridLayoutManager);
        rvAnswerSkill.setAdapter(normalMenuAdapter);

        // The listener holds this activity and calls getTopicByTitle with the tapped entry's name.
        normalMenuAdapter.setOnItemClickListener(new AnswerSkillMenuClickListener(this));

    }

    //点击不同分类的跳转获取数据------start
    final void getTopicByTitle(String title){
        // Sends the subject, the stored "rank_type" (1 when missing) and the tapped title. For
        // example, tapping "信号灯" with subject "1" sends subject "1", rankType 1 and skillTitle
        // "信号灯".
        map.clear();
        map.put("subject",subject);
        map.put("rankType", MmkvHelper.getInstance().getMmkv().decodeInt("rank_type",1));
        map.put("skillTitle",title);
        mPresenter.queryFreeSkillByTitle(CommonUtil.toRequestBody(true,map));
    }

    //点击不同分类的跳转获取数据------end

    /**
     * 获取根据标题查询的免费技巧
     */
    @Override
    public void onQueryFreeSkillByTitle(List<AnswerSkillBean> list) {
        // Clears the ids from the previous tap. A null or empty list still opens ExerciseActivity,
        // with an empty "topicList".
        ids.clear();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Each exercise id is turned into a string, keeping the order the server sent.
                ids.add(String.valueOf(list.get(i).getExerciseid()));
            }
        }

        Intent intent = new Intent(AnswerSkillActivity.this, ExerciseActivity.class);
        intent.putStringArrayListExtra("topicList", (ArrayList<String>) ids);
        // Passes the subject on so the exercise screen uses the same subject as this menu.
        intent.putExtra("subject", subject);
        launchActivity(intent);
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

    @OnClick({R.id.tv_page_title})
    public void onViewClicked() {
        killMyself();
    }
}
