/*
 * Shows a list of driving coaches under a headline count of successful sign-ups, and lets the user
 * switch the list order between default and distance. initData asks the presenter for the sign-up
 * total and the coach list. The presenter answers through onGetSignUpTotalSuccess and
 * onGetCoachList, which render the count and fill the adapter. The shared map field is cleared and
 * refilled before each request, and query_type carries the chosen order into every later list
 * request. enterTime, set in onResume, is the time reported for the page stay in onPause and for
 * the customer service click.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerCoachComponent;
import com.example.lejiaxueche.mvp.contract.CoachContract;
import com.example.lejiaxueche.mvp.model.bean.signup.CoachBean;
import com.example.lejiaxueche.mvp.presenter.CoachPresenter;
import com.example.lejiaxueche.mvp.ui.WebActivity;
import com.example.lejiaxueche.mvp.ui.adapter.CoachAdapter;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.example.lejiaxueche.mvp.ui.widget.GridItemDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.jess.arms.utils.Preconditions.checkNotNull;

public class CoachActivity extends BaseActivity<CoachPresenter> implements CoachContract.View {
    @BindView(R.id.tv_personal)
    TextView tvPersonal;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.rv_driving_coach)
    RecyclerView rvDrivingCoach;
    @BindView(R.id.btn_ask)
    Button btnAsk;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Order sent as queryType: "default" or "distance". A sort tab sets it just before the list is
     * fetched again.
     */
    private String query_type = "default";
    private SpannableString mSpannableString;
    private CoachAdapter coachAdapter;
    /**
     * Request parameters reused by both requests. Each request method clears the map first, so
     * keys such as moduleid from one request never carry into the other.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * The same list is handed to the adapter in onGetCoachList, so a clicked position indexes the
     * row the user sees. It stays null until the first non-empty result.
     */
    List<CoachBean> coachBeans;
    private LoadingDialog loadingDialog;
    /**
     * Formatted time taken in onResume and passed to each analytics report as the page entry time.
     */
    private String enterTime;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCoachComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色//默认为白色
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();

         // The returned id is the layout for this screen; the status bar setup above runs before
         // it is returned.
         return R.layout.activity_coach;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The dialog is created before any request, so showLoading and hideLoading have a dialog
        // to show and dismiss.
        loadingDialog = new LoadingDialog(this);
        tvPageTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("找教练");
        toolbar.setBackgroundColor(ArmsUtils.getColor(this,R.color.colorPrimary));
        getSignUpTotoal();
        getCoachList();
        initCoachAdapter();
    }

    private void getSignUpTotoal(){
        map.clear();
        // The open id comes from MMKV storage, falling back to a fixed default when none is
        // stored.
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("moduleid", "12314"); //12314驾校
        mPresenter.findSignUp(CommonUtil.toRequestBody(true, map));
    }

    private void getCoachList(){
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("moduleid", "X012");
        // Coordinates are the stored "lon" and "lat" strings, or empty strings when none were
        // saved.
        map.put("longitude", MmkvHelper.getInstance().getMmkv().decodeString("lon", ""));
        map.put("latitude", MmkvHelper.getInstance().getMmkv().decodeString("lat", ""));
        // Asks for a single page of at most 60 coaches; this class never requests further pages.
        map.put("offsize", 1);
        map.put("limit", 60);
        map.put("queryType", query_type);
        mPresenter.getCoachList(CommonUtil.toRequestBody(true,map));
    }

    @Override
    protected void onResume() {
        // The entry time is reset each time the page comes to the front, so each pause reports the
        // latest visit.
        super.onResume();
        //记录页面进入时间
        enterTime = TimeUtil.dateToStrMore(new Date());
    }

    @Override
    protected void onPause() {
        super.onPause();
        //上报页面停留时长
        AnalysisReportManager.getInstance().report(this,"A010300",enterTime);
    }

    @Override
    public void onGetSignUpTotalSuccess(int count) {
        setEditText(count);
    }

    /**
     * The count is placed between a two-character prefix and a five-character suffix. For count
     * 123, s is "已有123人报名成功" (length 10). Bold covers indexes 2 to 5, exactly "123". The double
     * size covers the fixed range 2 to 8, "123人报名".
     */
    private void setEditText(int count){
        String s = "已有"+ count +"人报名成功";
        mSpannableString = new SpannableString(s);
        mSpannableString.setSpan(new RelativeSizeSpan(2.0f),2, 8, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableString.setSpan(new StyleSpan(Typeface.BOLD), 2, s.length()-5, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPersonal.setText(mSpannableString);
    }

    private void initCoachAdapter(){
        // The adapter starts with no data; rows appear once onGetCoachList supplies a list.
        coachAdapter = new CoachAdapter(this,R.layout.item_coach,null);
        rvDrivingCoach.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        GridItemDecoration gridItemDecoration = new GridItemDecoration(this,LinearLayoutManager.VERTICAL);
        // This guard keeps a repeated call from stacking another divider decoration on the
        // RecyclerView.
        if(rvDrivingCoach.getItemDecorationCount()==0){
            rvDrivingCoach.addItemDecoration(gridItemDecoration);
        }
        rvDrivingCoach.setAdapter(coachAdapter);

        coachAdapter.setOnItemClickListener(new OnItemClickListener() {
            // A click sends the coach's id, name, school and training years to CoachIntroActivity
            // through launchActivity.
            @SingleClick
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(CoachActivity.this, CoachIntroActivity.class);
                intent.putExtra("teacher_id",coachBeans.get(position).getTeacher_id());
                intent.putExtra("name",coachBeans.get(position).getName());
                intent.putExtra("school_name",coachBeans.get(position).getSchool_name());
                intent.putExtra("training_year",coachBeans.get(position).getTraining_year());
                launchActivity(intent);
            }
        });
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ToastUtil.normal(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onGetCoachList(List<CoachBean> coachList) {
        // A null or empty result leaves both coachBeans and the displayed rows as they were.
        if (coachList!=null&&coachList.size()>0){
            coachBeans = coachList;
            // Old rows are cleared before the new list is installed and the view is refreshed.
            coachAdapter.getData().clear();
            coachAdapter.setNewInstance(coachList);
            coachAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.btn_ask, R.id.tv_recommend, R.id.tv_distance})
    public void onViewClicked(View view) {
        // Each sort tab stores its order before calling reSetConditionUI, because getCoachList
        // reads query_type when it builds the request. The chosen tab is highlighted after the
        // reset has grayed both tabs.
        switch (view.getId()) {
            case R.id.btn_ask: //在线客服
                //上报事件
                AnalysisReportManager.getInstance().report(this,"A010301",enterTime);
                Intent intent = new Intent(this,WebActivity.class);
                intent.putExtra("webUrl","https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN");
                intent.putExtra("is_url",true);
                intent.putExtra("title","在线客服");
                launchActivity(intent);
                break;
            case R.id.tv_recommend:
                query_type = "default";
                reSetConditionUI();
                tvRecommend.setTextColor(ArmsUtils.getColor(this,R.color.colorPrimary));
                break;
            case R.id.tv_distance:
                query_type = "distance"; //按距离排序
                reSetConditionUI();
                tvDistance.setTextColor(ArmsUtils.getColor(this,R.color.colorPrimary));
                break;
        }
    }

    private void reSetConditionUI(){
        // Both tabs are grayed and the list emptied right away, so rows from the previous order
        // are not shown while the new request runs.
        tvRecommend.setTextColor(ArmsUtils.getColor(this,R.color.gray));
        tvDistance.setTextColor(ArmsUtils.getColor(this,R.color.gray));
        coachAdapter.getData().clear();
        coachAdapter.notifyDataSetChanged();
        getCoachList();
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        killMyself();
    }
}
