/*
 * Shows a coach's introduction page. It is styled and inflated in initView, then initData reads
 * the coach ID, name, school and years of training from the launching Intent and sends a request
 * through the injected presenter. The presenter's answer comes back through onGetCoachIntro, which
 * mixes those Intent values with the returned bean to fill the text views. Because that callback
 * reads fields set in initData, it depends on initData having run first. The page-title view
 * closes the screen.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.CoachIntroBean;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerCoachIntroComponent;
import com.example.lejiaxueche.mvp.contract.CoachIntroContract;
import com.example.lejiaxueche.mvp.presenter.CoachIntroPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.Map;

public class CoachIntroActivity extends BaseActivity<CoachIntroPresenter> implements CoachIntroContract.View {
    /**
     * ButterKnife fields are filled by CoachIntroActivity_ViewBinding and become null after
     * unbind.
     */
    @BindView(R.id.tv_coach_intro)
    TextView tvCoachIntro;
    @BindView(R.id.tv_coach_training_year)
    TextView tvCoachTrainingYear;
    @BindView(R.id.tv_coach_features)
    TextView tvCoachFeatures;
    @BindView(R.id.tv_coach_concept)
    TextView tvCoachConcept;
    @BindView(R.id.tv_coach_qualification)
    TextView tvCoachQualification;
    @BindView(R.id.tv_coach_teachingStyle)
    TextView tvCoachTeachingStyle;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private String teacher_id;
    private String teacher_name;
    private String school_name;
    /**
     * Falls back to 0 when the Intent carries no "training_year" extra.
     */
    private int training_year;
    /**
     * A single request map is reused for every request, so each request must clear it first.
     */
    private Map<String, Object> map=new HashMap<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component, which injects mPresenter and hands it this activity as its
        // view.
        DaggerCoachIntroComponent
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
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // The returned ID names the layout for this screen; the status bar has white color and
        // dark icons, so its text stays readable.
        return R.layout.activity_coach_intro;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvPageTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("教练简介");
        // A transparent toolbar lets the page background show through behind the title.
        toolbar.setBackgroundColor(ArmsUtils.getColor(this, R.color.transparent));
        // getStringExtra returns null for a missing extra, and a null teacher_id is still put into
        // the request.
        teacher_id=getIntent().getStringExtra("teacher_id");
        teacher_name=getIntent().getStringExtra("name");
        school_name=getIntent().getStringExtra("school_name");
        training_year=getIntent().getIntExtra("training_year",0);
        GetCoachIntro(teacher_id);
    }

    private void GetCoachIntro(String teacher_id) {
        // Clearing the map stops keys left from an earlier call from leaking into this request.
        map.clear();
        map.put("teacher_id",teacher_id);
        map.put("city","1324254");
        // If nothing is stored under "open_id", "lon" or "lat", the given default is sent instead.
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id","123456"));
        map.put("moduleid","X012X");
        map.put("longitude",MmkvHelper.getInstance().getMmkv().decodeString("lon",""));
        map.put("latitude",MmkvHelper.getInstance().getMmkv().decodeString("lat",""));
        // The reply is not returned here; it arrives later through onGetCoachIntro.
        mPresenter.getCoachIntro(CommonUtil.toRequestBody(true,map));
    }

    @Override
    public void onGetCoachIntro(CoachIntroBean coachIntroBean) {
        // String concatenation prints a missing name or school as "null"; with training_year 5 the
        // text contains "从业5年", and the next line shows "5年".
        tvCoachIntro.setText(teacher_name+"，"+school_name+"，从业"+training_year+"年，"+coachIntroBean.getRemarks());
        tvCoachTrainingYear.setText(training_year+"年");
        tvCoachConcept.setText(coachIntroBean.getConcept());
        tvCoachFeatures.setText(coachIntroBean.getFeatures());
        tvCoachQualification.setText(coachIntroBean.getQualification());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message throws before any toast is shown.
        Preconditions.checkNotNull(message);
            ToastUtil.normal(this,message);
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

    /**
     * A tap on the page title finishes the activity through killMyself.
     */
    @OnClick(R.id.tv_page_title)
    public void onViewClicked() {
        killMyself();
    }
}
