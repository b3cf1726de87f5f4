/*
 * Shows a two-column grid of practical videos loaded through the presenter, and opens the player
 * for a tapped one. initData builds the empty adapter first and only then sends the list request,
 * so the adapter already exists when onGetTeachVideo fills it. That callback keeps the received
 * list in teachVideoBeans, and the item click handler reads the tapped entry's postId from that
 * same list by position.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerPracticalVideoComponent;
import com.example.lejiaxueche.mvp.contract.PracticalVideoContract;
import com.example.lejiaxueche.mvp.model.bean.exam.TeachVideoBean;
import com.example.lejiaxueche.mvp.presenter.PracticalVideoPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.TeachCourseAdapter;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 实战视频
 */
public class PracticalVideoActivity extends BaseActivity<PracticalVideoPresenter> implements PracticalVideoContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.rv_practical_video)
    RecyclerView rvPracticalVideo;

    private TeachCourseAdapter teachCourseAdapter;
    private Map<String, Object> map = new HashMap<>();
    /**
     * Stays null until a non-empty response arrives; it is the same list the adapter shows, so
     * adapter positions index it directly.
     */
    List<TeachVideoBean> teachVideoBeans;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPracticalVideoComponent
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
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_practical_video;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("实战视频");
        videoStyle();
        initVideo();
    }

    private void videoStyle() {
        // Starts with no data, so the grid stays empty until onGetTeachVideo supplies a list.
        teachCourseAdapter = new TeachCourseAdapter(this, R.layout.item_video_list, null);
        // Two cells per row, so zero-based position 5 lands in the third row, second column.
        rvPracticalVideo.setLayoutManager(new GridLayoutManager(this, 2));
        rvPracticalVideo.setAdapter(teachCourseAdapter);
        teachCourseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                AnalysisReportManager.getInstance().report(PracticalVideoActivity.this, "A020800", null);// 点击视频点击率>>
                Intent toIntent = new Intent(PracticalVideoActivity.this, VideoPlayerActivity.class);
                // Every video opened from this screen is sent with the fixed subject string "3".
                toIntent.putExtra("subject", "3");
                // The position comes from the adapter, whose data is teachVideoBeans, so this
                // index matches the tapped cell.
                toIntent.putExtra("postId", teachVideoBeans.get(position).getPostId());
                launchActivity(toIntent);
            }
        });
    }

    private void initVideo() {
        // Clears the shared map so keys from an earlier call cannot carry over into this request.
        map.clear();
        map.put("parentCode", "SP003");
        map.put("labelCode", "SP0033");
        map.put("sortType", "3");
        map.put("keywords", "");
        // Only the first page of at most 30 videos is requested; no later pages are fetched here.
        map.put("page", 1);
        map.put("limit", 30);
        map.put("postType", "2");
        mPresenter.getTeachVideo(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message throws here, before any toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtil.normal(this, message);
    }

    @Override
    public void launchActivity(Intent intent) {
        // Likewise rejects a null intent before anything is started.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onGetTeachVideo(List<TeachVideoBean> teachVideoBeans) {
        // A null or empty response is ignored, so the grid and teachVideoBeans keep whatever they
        // held before instead of being cleared.
        if (teachVideoBeans != null && teachVideoBeans.size() > 0) {
            this.teachVideoBeans = teachVideoBeans;

            //刷新适配器
            teachCourseAdapter.setNewInstance(teachVideoBeans);
            // Forces a full redraw after the new list is installed.
            teachCourseAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.iv_back_icon)
    public void onViewClicked() {
        // The back icon simply finishes this activity.
        killMyself();
    }
}
