/*
 * Lists live sessions in a RecyclerView and, when one is tapped, copies its live id to the
 * clipboard and opens an external app by its package name. initData creates an empty adapter and
 * then asks the presenter for the list, so onGetLiveList only has to swap in the data. Whether the
 * app is installed is checked before the copy and launch, and if it is missing a toast is shown
 * instead.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.example.lejiaxueche.app.utils.PayUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerVideoListComponent;
import com.example.lejiaxueche.mvp.contract.VideoListContract;
import com.example.lejiaxueche.mvp.model.bean.signup.LiveBean;
import com.example.lejiaxueche.mvp.presenter.VideoListPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.LiveAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoListActivity extends BaseActivity<VideoListPresenter> implements VideoListContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.rv_column)
    RecyclerView rvColumn;
    private LiveAdapter liveAdapter;
    /**
     * Obtained in initData; toTikTalk depends on it being set.
     */
    ClipboardManager clipboardManager;
    private Map<String, Object> map = new HashMap<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerVideoListComponent //如找不到该类,请编译一下项目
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

        return R.layout.activity_video_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvPageTitle.setText("示例直播课堂");
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        initAdapter();
        getLiveList();
    }

    private void initAdapter() {
        // Starts with no data until onGetLiveList supplies the list.
        liveAdapter = new LiveAdapter(this, null);
        rvColumn.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvColumn.setAdapter(liveAdapter);
        liveAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // PayUtil decides whether the target app is installed; only in that case is the
                // tapped item's live id copied and the app opened.
                if (PayUtil.isTikTalkInstalled(VideoListActivity.this)) {
                    toTikTalk(liveAdapter.getData().get(position).getLiveId());
                } else {
                    showMessage("请先下载抖音App");
                }
            }
        });
    }

    private void toTikTalk(String liveId) {
        //指定的内容放到剪切板
        ClipData mClipData = ClipData.newPlainText("copTxt", liveId);
        clipboardManager.setPrimaryClip(mClipData);

        // The launch intent is resolved by the package manager from the target app's package name.
        Intent intent = getPackageManager().getLaunchIntentForPackage("com.ss.android.ugc.aweme");
        startActivity(intent);


    }

    private void getLiveList() {
        // The request is asynchronous, and its result arrives in onGetLiveList.
        mPresenter.getLiveList();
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
        // Messages here are shown as toasts rather than snackbars.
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

    @Override
    public void onGetLiveList(List<LiveBean> data) {
        // A null or empty result leaves the current list unchanged.
        if (data != null && data.size() > 0) {
            liveAdapter.setNewInstance(data);
            liveAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Tapping the page title closes the screen.
     */
    @OnClick(R.id.tv_page_title)
    public void onViewClicked() {
        killMyself();
    }
}
