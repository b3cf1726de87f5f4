/*
 * Shows posts for the openid stored in MMKV in a paged, pull-to-refresh list with two sort tabs,
 * and lets a row be liked, opened or deleted. Each request is built in the shared map, turned into
 * a request body and handed to the presenter. Replies come back through the MyPostContract.View
 * callbacks, which update postListBeans and the adapter. Tab switches, refreshes and deletions
 * reset page to 1, and load-more raises it; onGetPostList uses that value to choose between
 * replacing and appending. The row last touched is kept in position so the later like and delete
 * replies know which entry to change.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerMyPostComponent;
import com.example.lejiaxueche.mvp.contract.MyPostContract;
import com.example.lejiaxueche.mvp.model.bean.mine.PostListBean;
import com.example.lejiaxueche.mvp.presenter.MyPostPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.PostAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.CommonDialog;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.example.lejiaxueche.mvp.ui.widget.answer.menu.Tab2Menu;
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

/**
 * <pre>
 *     desc   : 我的帖子界面
 * </pre>
 */
public class MyPostActivity extends BaseActivity<MyPostPresenter> implements
        MyPostContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_reverse_time)
    TextView tvReverseTime;
    @BindView(R.id.tab2menu)
    Tab2Menu tab2menu;
    @BindView(R.id.rv_post)
    RecyclerView rvPost;
    @BindView(R.id.smr_refresh)
    SmartRefreshLayout smrRefresh;

    /**
     * Reused by getPostList, doHeartOperation and doDeletePostById, each of which clears it before
     * filling in its own parameters.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Selected sort tab, starting at 1; getPostList sends sortType "3" when it is 1 and "1" for
     * any other tab.
     */
    private int index = 1;
    private PostAdapter postAdapter;
    private LoadingDialog loadingDialog;
    private CommonDialog commonDialog;

    private String likeId;
    /**
     * Package-private so the row click listeners can read entries by position; onGetPostList
     * replaces it on page 1 and appends to it on later pages.
     */
    List<PostListBean> postListBeans;
    /**
     * Row last acted on in handleChildClick; onClickHeart and doDeletePostById both read it after
     * the server replies.
     */
    private int position;
    /**
     * Next page to request; the value 1 makes onGetPostList rebuild the list instead of appending.
     */
    private int page = 1;
    private String enterTime;    //进行页面进入时间

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMyPostComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)//使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_my_post; //返回需要绑定的布局 id
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        loadingDialog=new LoadingDialog(this);
        tvPageTitle.setText("");

        initViewStyle();
        smrRefresh.setOnRefreshListener(this);
        smrRefresh.setOnLoadMoreListener(this);
        // The first load runs after initViewStyle, so postAdapter already exists when
        // onGetPostList uses it.
        getPostList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Taken on every resume, so the report sent in onPause carries the start of the latest
        // visit.
        enterTime= TimeUtil.dateToStrMore(new Date());
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalysisReportManager.getInstance().report(MyPostActivity.this, "A041100",enterTime);
    }

    /**
     * Sets up the tab menu, list adapter, row listeners and delete confirmation dialog.
     */
    private void initViewStyle(){
        tab2menu.setOnItemClickListener(new Tab2Menu.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // A tab switch restarts at page 1 and empties the list at once, so rows from the
                // old sort are not shown while the new one loads.
                index=position;
                page=1;
                postAdapter.getData().clear();
                postAdapter.notifyDataSetChanged();
                getPostList();
            }
        });

        postAdapter=new PostAdapter(this, 2, R.layout.item_post_list,null);
        rvPost.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        ((SimpleItemAnimator) rvPost.getItemAnimator()).setSupportsChangeAnimations(false);
        rvPost.setAdapter(postAdapter);
        postAdapter.setOnItemClickListener(new MyPostActivity$2(this));

        postAdapter.setOnItemChildClickListener(new MyPostActivity$3(this));


        commonDialog = new CommonDialog(this, "删除提示", "真的要删除此贴吗？", "取消", "确定", new CommonDialog.OnCancelClick() {
            @Override
            public void onClick(Dialog dialog) {

            }
        }, new CommonDialog.OnOKClick() {
            // The OK handler dismisses the dialog first, then sends the delete for the row stored
            // in position.
            @Override
            public void onClick(Dialog dialog) {
                dialog.dismiss();
                doDeletePostById();
            }
        });

    }

    /**
     * Deletes the post at position; onDeleteSuccess then reloads from page 1.
     */
    private void doDeletePostById(){
        map.clear();
        map.put("postId",postListBeans.get(position).getPostId());
        mPresenter.deletePostDataByPostId(CommonUtil.toRequestBody(false,map));
    }

    /**
     * Stores the row and its current likeId before dispatching, because the like and delete
     * replies arrive later and read these fields. Views with any other id do nothing.
     */
    final void handleChildClick(View view, int position){
        this.position=position;
        likeId=postListBeans.get(position).getLikeId();

        switch (view.getId()){
            case R.id.tv_post_like:
                doHeartOperation(postListBeans.get(position).getPostId(),likeId);
                break;
            case R.id.tv_post_msg:
                toPostDetailPage(postListBeans.get(position).getPostId());
                break;
            case R.id.tv_post_delete:
                commonDialog.show();
                break;
        }
    }

    /**
     * Requests one page of 6 posts for the current tab and page. For example, tab 2 on page 3
     * sends sortType "1", page 3, limit 6.
     */
    private void getPostList(){
        map.clear();
        map.put("sortType",index==1?"3":"1");
        map.put("page",page);
        map.put("limit",6);
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id","123456"));
        mPresenter.getPostList(CommonUtil.toRequestBody(false,map));
    }

    final void toPostDetailPage(String postId){
        Intent intent = new Intent(this, MyPostDetailActivity.class);
        intent.putExtra("postId",postId);
        launchActivity(intent);
    }

    /**
     * Builds a like toggle for the post; likeId is only added when the row already has one.
     * onClickHeart then applies the reply to the row.
     */
    private void doHeartOperation(String postId,String likeId){
        map.clear();
        map.put("likeType",  3);
        map.put("evaluateId", postId);
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id","123456"));
        if(!TextUtils.isEmpty(likeId)){
            map.put("likeId",likeId);
        }
        mPresenter.changeLikeNum(CommonUtil.toRequestBody(true,map));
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
        Preconditions.checkNotNull(message);
        ToastUtil.normal(this,message);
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

    /**
     * Updates the row at position in place instead of reloading. For example, likeNum 5 with a
     * returned likeId becomes 6 and stores the id; an empty reply clears the id and gives 4.
     */
    @Override
    public void onClickHeart(String likeId) {
        this.likeId=likeId;
        if(TextUtils.isEmpty(likeId)){//likeId若为空，则代表是取消点赞成功
            postListBeans.get(position).setLikeId("");
            postListBeans.get(position).setLikeNum(postListBeans.get(position).getLikeNum()-1);
        }else{
            postListBeans.get(position).setLikeId(likeId);
            postListBeans.get(position).setLikeNum(postListBeans.get(position).getLikeNum()+1);
        }
        postAdapter.notifyItemChanged(position);
    }

    @Override
    public void commitResult(int score) {
        // A score of 0 shows nothing; any other value is announced as points earned.
        if(score!=0){
            showMessage("任务完成，获得"+score+"积分");
        }
    }

    /**
     * Page 1 replaces the list and ends a refresh. Later pages append and end load-more; if such a
     * page is null or empty, the code marks no more data and returns without touching the adapter.
     * For example, 6 existing rows plus a second page of 6 leave 12.
     */
    @Override
    public void onGetPostList(List<PostListBean> postListBeans) {
        if(page==1){
            this.postListBeans=postListBeans;
            if(smrRefresh!=null){
                smrRefresh.finishRefresh();
            }
        }else{
            if(postListBeans==null||postListBeans.size()==0){
                smrRefresh.setNoMoreData(true);
                return;
            }
            this.postListBeans.addAll(postListBeans);
            smrRefresh.finishLoadMore();
        }
        // Both branches finish by rebinding the adapter to the full accumulated list.
        postAdapter.setNewInstance(this.postListBeans);
        postAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteSuccess() {
        // Reloads from page 1 so the list is rebuilt without the deleted post.
        page=1;
        getPostList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-down restarts at page 1, so onGetPostList replaces the list rather than
        // appending.
        page=1;
        getPostList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request, so onGetPostList sees a value above 1 and
        // appends.
        page++;
        getPostList();
    }

}
