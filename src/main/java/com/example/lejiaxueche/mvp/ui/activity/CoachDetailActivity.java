/*
 * Displays one coach's details, received as a serialized CoachDetailInfoBean under the
 * "detailInfoBean" Intent extra, above a four-entry menu. initData fills the header from that bean
 * only when the extra is present, then always builds the menu. Only the second menu entry acts: it
 * starts SendHeartActivity with the same bean. The other entries show a toast. This class makes no
 * presenter request.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.specialBean.NormalMenuBean;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerCoachDetailComponent;
import com.example.lejiaxueche.mvp.contract.CoachDetailContract;
import com.example.lejiaxueche.mvp.model.bean.exam.CoachDetailInfoBean;
import com.example.lejiaxueche.mvp.presenter.CoachDetailPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.NormalMenuAdapter;
import com.example.lejiaxueche.mvp.ui.widget.niceratingbar.NiceRatingBar;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideOptions;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.jess.arms.utils.Preconditions.checkNotNull;

public class CoachDetailActivity extends BaseActivity<CoachDetailPresenter> implements CoachDetailContract.View {
    @BindView(R.id.iv_coach_image)
    ImageView ivCoachImage;
    @BindView(R.id.rv_operations)
    RecyclerView rvOperations;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_coach_name)
    TextView tvCoachName;
    @BindView(R.id.tv_agree_rate)
    TextView tvAgreeRate;
    @BindView(R.id.niceRatingBar)
    NiceRatingBar niceRatingBar;
    @BindView(R.id.tv_evaluate_score)
    TextView tvEvaluateScore;
    @BindView(R.id.tv_train_ground_name)
    TextView tvTrainGroundName;
    @BindView(R.id.tv_total_appoint_times)
    TextView tvTotalAppointTimes;
    private NormalMenuAdapter normalMenuAdapter;
    /**
     * Backing list for the menu adapter. It is cleared before filling, so the four entries are not
     * duplicated if the menu is built again.
     */
    private List<NormalMenuBean> normalMenuBeans = new ArrayList<>();
    private Map<String, Object> map = new HashMap<>();
    /**
     * Null when the screen is opened without the extra. The second menu entry forwards it as it
     * is.
     */
    CoachDetailInfoBean detailInfoBean;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with the app component and this view, and injects the
        // presenter.
        DaggerCoachDetailComponent
                .builder()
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
        return R.layout.activity_coach_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvPageTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("教练详情");
        // A missing extra skips initViewStyle, so the header views keep whatever the layout gives
        // them.
        if (getIntent().getSerializableExtra("detailInfoBean")!=null) {
            detailInfoBean = (CoachDetailInfoBean) getIntent().getSerializableExtra("detailInfoBean");
            initViewStyle();
        }
        initCenterMenu();
    }

    private void initViewStyle(){
        tvCoachName.setText(detailInfoBean.getTeacherName());
        tvAgreeRate.setText("满意度： "+detailInfoBean.getAttitude());
        // The same score value feeds both the star bar and the text followed by "分".
        niceRatingBar.setRating(detailInfoBean.getScore());
        tvEvaluateScore.setText(detailInfoBean.getScore()+"分");
        tvTrainGroundName.setText(detailInfoBean.getTrainGroudName());
        tvTotalAppointTimes.setText("累计预约人次： "+detailInfoBean.getReverseCount());

        // Loads the coach's head image with a circular crop into the avatar view.
        Glide.with(this)
                .load(detailInfoBean.getTeacherHeadImg())
                .apply(new GlideOptions().circleCrop())
                .into(ivCoachImage);
    }

    private void initCenterMenu(){
        normalMenuBeans.clear();
        normalMenuBeans.add(new NormalMenuBean(R.drawable.time,"约课"));
        normalMenuBeans.add(new NormalMenuBean(R.drawable.xin,"送心意"));
        normalMenuBeans.add(new NormalMenuBean(R.drawable.xiao,"网上咨询"));
        normalMenuBeans.add(new NormalMenuBean(R.drawable.hua,"评价"));
        normalMenuAdapter = new NormalMenuAdapter(this,R.layout.layout_drving_menu, normalMenuBeans);
        // Four columns, so all four entries sit in a single row.
        rvOperations.setLayoutManager(new GridLayoutManager(this, 4));
        rvOperations.setAdapter(normalMenuAdapter);

        normalMenuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Positions follow the order the entries were added above; reordering that list
                // means changing these cases to match.
                switch (position) {
                    case 0: //约课
                        showMessage("敬请期待~");
                        break;
                    case 1: //送心意
                        Intent intent = new Intent(CoachDetailActivity.this,SendHeartActivity.class);
                        // Forwards the bean this screen received, so SendHeartActivity gets the
                        // same coach data.
                        intent.putExtra("detailInfoBean",detailInfoBean);
                        launchActivity(intent);
                        break;
                    case 2: //网上咨询
                        showMessage("敬请期待~");
                        break;
                    case 3: //评价
                        showMessage("敬请期待~");
                        break;
                }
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
        checkNotNull(message);
        ToastUtil.normal(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before handing it to ArmsUtils to start.
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        killMyself();
    }
}
