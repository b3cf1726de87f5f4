/*
 * Shows a paged list of posts for one topic, taken from intent extras, and lets the user like or
 * unlike each post. initData and onNewIntent read the topic, set up the refresh layout and list,
 * then ask the presenter for page 1. Pull-to-refresh resets page to 1 and load-more increments it,
 * and onGetPostList either replaces postListBeans or appends to it, depending on page. A like tap
 * records the row position and its likeId before the request, and onClickHeart later patches that
 * same row from the response. Time on screen is measured from onResume to onPause and then
 * reported.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerCertainTopicComponent;
import com.example.lejiaxueche.mvp.contract.CertainTopicContract;
import com.example.lejiaxueche.mvp.model.bean.mine.PostListBean;
import com.example.lejiaxueche.mvp.presenter.CertainTopicPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.NewPostAdapter;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CertainTopicActivity extends BaseActivity<CertainTopicPresenter> implements CertainTopicContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.smr_refresh)
    SmartRefreshLayout smrRefresh;
    @BindView(R.id.rv_post)
    RecyclerView rvPost;
    private String topicName; //话题
    private String topicId; //话题ID

    /**
     * A single adapter instance is kept for the activity's life; onGetPostList hands it the list
     * through setList, and onClickHeart refreshes it after editing a row.
     */
    private NewPostAdapter newPostAdapter = new NewPostAdapter();
    private LoadingDialog loadingDialog; //加载过度"loading"
    /**
     * Shared by doHeartOperation and getPostList; each clears it first, so keys from one request
     * never leak into the other.
     */
    private Map<String, Object> map = new HashMap<>(); //map集合
    /**
     * 1-based page sent to the server; page 1 makes onGetPostList replace the list, and any higher
     * page makes it append.
     */
    private int page = 1; //页码
    private String enterTime; //进入页面的时间
    /**
     * Holds the rows the adapter shows; the like handlers index into it by adapter position.
     */
    List<PostListBean> postListBeans; //帖子列表数据
    String likeId; //点赞Id
    /**
     * Row of the last like tap; onClickHeart applies the server answer to this index.
     */
    int position; //adapter数组的下标

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects the presenter into mPresenter, with this activity as the view; getPostList and
        // doHeartOperation call it.
        DaggerCertainTopicComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        //沉浸式状态栏
        ImmersionBar.with(this).
                fitsSystemWindows(true).
                        statusBarColor(R.color.colorPrimary).
                        statusBarDarkFont(true).
                        init();
        return R.layout.activity_certain_topic;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Extras only overwrite a field when present, so a missing extra leaves the previous value
        // (null on first launch).
        if (getIntent().getStringExtra("topicName") != null) {
            topicName = getIntent().getStringExtra("topicName");
        }
        if (getIntent().getStringExtra("topicId") != null) {
            topicId = getIntent().getStringExtra("topicId");
        }
        tvTitle.setText(topicName);

        loadingDialog = new LoadingDialog(this);

        initViewStyle();
        // Asks for page 1; the answer arrives in onGetPostList.
        getPostList();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent below would still return the launch intent and the old
        // topic would be reloaded.
        setIntent(intent);
        // Resetting to 1 makes the answer replace the old topic's posts instead of being appended
        // to them.
        page = 1;
        if (getIntent().getStringExtra("topicName") != null) {
            topicName = getIntent().getStringExtra("topicName");
        }
        if (getIntent().getStringExtra("topicId") != null) {
            topicId = getIntent().getStringExtra("topicId");
        }
        tvTitle.setText(topicName);

        loadingDialog = new LoadingDialog(this);

        initViewStyle();
        getPostList();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Stamped on every resume, so each resume and pause pair reports one stay.
        enterTime = TimeUtil.dateToStrMore(new Date());
    }

    @Override
    protected void onPause() {
        // Reports with the enterTime stamped by the latest onResume.
        super.onPause();

        //上传停留时长
        AnalysisReportManager.getInstance().report(this, "A030200", enterTime);
    }

    private void initViewStyle() {
        smrRefresh.setOnRefreshListener(this);
        smrRefresh.setOnLoadMoreListener(this);

        //**********帖子列表**********
        rvPost.setAdapter(newPostAdapter);
        rvPost.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        ((SimpleItemAnimator) rvPost.getItemAnimator()).setSupportsChangeAnimations(false); //解决列表子项crash或闪烁
        // Both like views are registered; either one triggers the same like or unlike request in
        // the listener below.
        newPostAdapter.addChildClickViewIds(R.id.tv_post_like);
        newPostAdapter.addChildClickViewIds(R.id.tv_secret_like);
        newPostAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            @SingleClick
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //点赞或取消点赞
                CertainTopicActivity.this.position = position;
                // The row's current likeId decides the action: doHeartOperation sends it only when
                // non-empty.
                likeId = postListBeans.get(position).getLikeId();
                doHeartOperation(postListBeans.get(position).getPostId(), likeId);
            }
        });
    }

    /**
     * Routes a child click by view id: the like view toggles the like, the message view opens the
     * post detail, and other ids are ignored.
     */
    private void handleChildClick(View view, int position) {
        CertainTopicActivity.this.position = position;
        likeId = postListBeans.get(position).getLikeId();
        switch (view.getId()) {
            case R.id.tv_post_like: //点赞或取消点赞
                doHeartOperation(postListBeans.get(position).getPostId(), likeId);
                break;
            case R.id.tv_post_msg: //跳转评论列表页面
                toPostDetailPage(postListBeans.get(position).getPostId());
                break;
            default:
                break;
        }
    }

    @SingleClick
    @OnClick({R.id.tv_page_title, R.id.iv_to_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_page_title: //返回
                killMyself();
                break;
            case R.id.iv_to_top: //回到顶部
                // Scrolls only when the list has rows.
                if (newPostAdapter.getData().size() > 0) {
                    rvPost.smoothScrollToPosition(0);
                }
                break;
        }
    }

    //跳转倒帖子详情
    private void toPostDetailPage(String postId) {
        Intent intent = new Intent(CertainTopicActivity.this, MyPostDetailActivity.class);
        intent.putExtra("postId", postId);
        launchActivity(intent);
    }

    /**
     * Builds the like request: likeType 3, the post id as evaluateId, and the user's openid read
     * from MMKV. For example, a row with likeId "abc" sends likeId "abc", while a row with an
     * empty likeId sends no likeId key.
     */
    final void doHeartOperation(String postId, String likeId) {
        map.clear();
        map.put("likeType", 3);
        map.put("evaluateId", postId);
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        if (!TextUtils.isEmpty(likeId)) {
            map.put("likeId", likeId);
        }
        mPresenter.changeLikeNum(CommonUtil.toRequestBody(true, map));
    }

    /**
     * Requests one page of the topic's posts, five per page, sortType 3, for the stored openid and
     * the current page.
     */
    private void getPostList() {
        map.clear();
        map.put("topicName", topicName);
        map.put("sortType", 3);
        map.put("page", page);
        map.put("limit", 5);
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        mPresenter.getPostList(CommonUtil.toRequestBody(true, map));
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
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.normal(this, message);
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

    @Override
    public void onClickHeart(String likeId) {
        // An empty likeId from the response means the like was removed, so the row's likeId is
        // cleared and its count drops by one. Otherwise the new id is stored and the count rises
        // by one; for example, a count of 7 becomes 8.
        CertainTopicActivity.this.likeId = likeId;
        if (TextUtils.isEmpty(likeId)) { //取消点赞
            postListBeans.get(position).setLikeId("");
            postListBeans.get(position).setLikeNum(postListBeans.get(position).getLikeNum() - 1);
        } else { //点赞
            postListBeans.get(position).setLikeId(likeId);
            postListBeans.get(position).setLikeNum(postListBeans.get(position).getLikeNum() + 1);
        }
        newPostAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetPostList(List<PostListBean> postListBeans) {
        // Page 1 replaces the list reference outright, dropping rows from earlier pages.
        if (page == 1) {
            this.postListBeans = postListBeans;

            if (smrRefresh != null) {
                smrRefresh.finishRefresh();
            } else {
                smrRefresh.autoRefresh();
            }
        } else {
            // An empty later page marks the footer as having no more data and leaves the list
            // unchanged.
            if (postListBeans == null || postListBeans.size() == 0) {
                smrRefresh.setNoMoreData(true); //没有更多数据
                return;
            }

            this.postListBeans.addAll(postListBeans);
            smrRefresh.finishLoadMore();
        }
        newPostAdapter.setList(this.postListBeans);
    }

    @Override
    public void commitResult(int coin) {
        // A zero coin result shows no toast; any other value is shown as the points earned.
        if (coin != 0) {
            showMessage("任务完成，" + "获得" + coin + "积分");
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        getPostList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Page is incremented before the request, so the next onGetPostList call appends.
        page++;
        getPostList();
    }
}
