/*
 * Drives the community screen: an ad banner, a grid of hot topics, a topic search dropdown and a
 * paged post list sorted newest or hottest, with a like on each post. Requests go out through the
 * injected presenter, and replies come back through the contract callbacks (onGetTopicList,
 * onGetHomeAds, onGetPostList, onClickHeart), which update the adapters. The fields map, page,
 * index and topicSortType are shared state. Each request builder clears and refills map, and each
 * callback reads page or topicSortType as they stand when the reply arrives. A like takes two
 * steps: the tapped row is saved before the request and is used again when onClickHeart fires.
 */
package com.example.lejiaxueche.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.slc.code.domain.BundleBuilder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.data.event.RefreshEvent;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerCommunityComponent;
import com.example.lejiaxueche.mvp.contract.CommunityContract;
import com.example.lejiaxueche.mvp.model.bean.community.TopicBean;
import com.example.lejiaxueche.mvp.model.bean.mine.PostListBean;
import com.example.lejiaxueche.mvp.model.bean.signup.BannerBean;
import com.example.lejiaxueche.mvp.presenter.CommunityPresenter;
import com.example.lejiaxueche.mvp.ui.H5InteractActivity;
import com.example.lejiaxueche.mvp.ui.ViewImageActivity;
import com.example.lejiaxueche.mvp.ui.activity.CertainTopicActivity;
import com.example.lejiaxueche.mvp.ui.activity.MyIntegralActivity;
import com.example.lejiaxueche.mvp.ui.activity.PublishTopicActivity;
import com.example.lejiaxueche.mvp.ui.activity.WatchExamRoomActivity;
import com.example.lejiaxueche.mvp.ui.adapter.NewPostAdapter;
import com.example.lejiaxueche.mvp.ui.adapter.NormalAdapter;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.example.lejiaxueche.mvp.ui.widget.GridItemDecoration;
import com.example.lejiaxueche.slc.app.appbase.utils.GlideUtils;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * Also serves as the refresh and load-more listener of smrRefresh, which initViewStyle registers.
 */
public class CommunityFragment extends BaseFragment<CommunityPresenter> implements CommunityContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.xb_community_top)
    XBanner xbCommunityTop;
    @BindView(R.id.rv_custom_topic)
    RecyclerView rvCustomTopic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_publish)
    ImageView ivPublish;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.rl_post)
    RelativeLayout rlPost;
    @BindView(R.id.rv_post)
    RecyclerView rvPost;
    @BindView(R.id.smr_refresh)
    SmartRefreshLayout smrRefresh;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.rv_search_topic)
    RecyclerView rvSearchTopic;
    @BindView(R.id.rv_search_topic_parent)
    CardView rvSearchTopicParent;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * Created in initData; showLoading and hideLoading use it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Grid of default hot topics, filled by onGetTopicList while topicSortType is 1.
     */
    private NormalAdapter normalAdapter;

    /**
     * Shared request body for the topic, post and like requests; each builder clears it first, so
     * a request never carries keys left over from the previous one.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * index is the selected tab (1 newest, 2 hottest); page is the 1-based post page, where page 1
     * replaces the list and higher pages append to it.
     */
    private int index = 1, page = 1;
    // 1：默认 2：话题搜索
    private int topicSortType = 1;
    /**
     * Holds only the placeholder rows shown in the search list when a topic query returns nothing.
     */
    private List<TopicBean> topicBeans = new ArrayList<>();
    private NewPostAdapter newPostAdapter = new NewPostAdapter();

    /**
     * Dropdown of search matches; it also receives the placeholder rows.
     */
    private NormalAdapter searchAdapter;
    /**
     * Row position of the pending like request, set by PostLikeClickListener and read back in
     * onClickHeart.
     */
    int position;
    String likeId;
    /**
     * Posts backing newPostAdapter; null until the first page arrives, replaced by each page-1
     * reply and appended to by later pages.
     */
    List<PostListBean> postListBeans;

    /**
     * Sets no arguments, so initData fetches nothing and data comes only through onHiddenChanged,
     * setData or a refresh event.
     */
    public static CommunityFragment newInstance() {
        return new CommunityFragment();
    }

    /**
     * The flag is read in initData: false hides the toolbar and starts loading right away.
     */
    public static CommunityFragment getInstance(boolean isShowToolbar) {
        CommunityFragment fragment = new CommunityFragment();
        fragment.setArguments(BundleBuilder.create().putBoolean("isShowToolbar", isShowToolbar).build());
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter, which every request method below calls.
        DaggerCommunityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_community, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("车神社区");
        toolbar.setBackground(getResources().getDrawable(R.drawable.app_bg_color_primary_gradient_a270));
        tvPageTitle.setVisibility(View.GONE);
        loadingDialog = new LoadingDialog(mContext);

        // Adapters and listeners are set up before the requests below, so replies find their
        // adapters in place.
        initViewStyle();

        // Without arguments, or with the toolbar shown, nothing is fetched here and the screen
        // waits to be shown or for setData.
        if (getArguments() != null) {
            boolean isShowToolbar = getArguments().getBoolean("isShowToolbar", true);
            toolbar.setVisibility(isShowToolbar ? View.VISIBLE : View.GONE);
            if (!isShowToolbar) {
                getPostList();
                // 请求广告
                getHomeAds();
                getTopicList();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 显示
        if (!hidden) {
            AnalysisReportManager.getInstance().report(mContext, "A030100", null);
            // Resetting to 1 sends the next topic reply to normalAdapter rather than to the search
            // list.
            topicSortType = 1;
            getTopicList();
            getHomeAds();

            page = 1;
            // Cleared at once, so old posts do not stay on screen while page 1 loads.
            newPostAdapter.getData().clear();
            newPostAdapter.notifyDataSetChanged();
            getPostList();
        } else {
            // 隐藏 清除搜索记录
            ivClear.performClick();
        }
    }


    @OnClick({R.id.iv_publish, R.id.iv_clear, R.id.et_search})
    @SingleClick
    public void onViewClicked(View view) {
        // iv_publish resets the search the same way iv_clear does, then opens the publish screen;
        // et_search has no case here, because its search starts from the touch listener.
        switch (view.getId()) {
            // 发布话题
            case R.id.iv_publish:
                etSearch.getText().clear();
                rvSearchTopicParent.setVisibility(View.GONE);
                searchAdapter.getData().clear();
                searchAdapter.notifyDataSetChanged();
                ivClear.setVisibility(View.GONE);
                launchActivity(new Intent(mContext, PublishTopicActivity.class));
                break;
            case R.id.iv_clear:
                etSearch.getText().clear();
                rvSearchTopicParent.setVisibility(View.GONE);
                searchAdapter.getData().clear();
                searchAdapter.notifyDataSetChanged();
                ivClear.setVisibility(View.GONE);
                break;
        }
    }

    private void getTopicList() {
        // The query uses the current search text, so in default mode after a clear it sends an
        // empty topicName.
        map.clear();
        map.put("topicName", etSearch.getText().toString());
        // 默认为8个热门话题
        map.put("limit", topicSortType == 1 ? 8 : 20);
        // Always the first page; topics are not paged here.
        map.put("page", 1);
        map.put("topicSortType", topicSortType);
        mPresenter.getTopicList(CommonUtil.toRequestBody(true, map));
    }

    private void initViewStyle() {
        smrRefresh.setOnRefreshListener(this);
        smrRefresh.setOnLoadMoreListener(this);

        // Searches after each edit that leaves text in the field; emptying the field does not hide
        // the dropdown, since only iv_clear does that.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    topicSortType = 2;
                    ivClear.setVisibility(View.VISIBLE);
                    rvSearchTopicParent.setVisibility(View.VISIBLE);
                    getTopicList();
                }
            }
        });
        // A touch opens the dropdown and searches with the current text; returning false lets the
        // EditText still handle the touch, for example to take focus.
        etSearch.setOnTouchListener((v, event) -> {
            rvSearchTopicParent.setVisibility(View.VISIBLE);
            topicSortType = 2;
            ivClear.setVisibility(View.VISIBLE);
            getTopicList();
            return false;
        });
        // TabLayout
        tab.addTab(tab.newTab().setText("最新"));
        tab.addTab(tab.newTab().setText("最热"));
        // Maps the selected tab's label to index and reloads page 1, which onGetPostList treats as
        // a replacement; reselecting the current tab does nothing.
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabs) {
                String tabName = tabs.getText().toString();
                if (tabName.equals("最新")) {
                    index = 1;
                } else if (tabName.endsWith("最热")) {
                    index = 2;
                }
                page = 1;
                getPostList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tabs) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tabs) {
            }
        });

        rvPost.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        ((SimpleItemAnimator) rvPost.getItemAnimator()).setSupportsChangeAnimations(false);
        // With change animations off, notifyItemChanged after a like rebinds the row without a
        // change animation.
        rvPost.setAdapter(newPostAdapter);
        // Both like views in a row are routed to PostLikeClickListener.
        newPostAdapter.addChildClickViewIds(R.id.tv_post_like);
        newPostAdapter.addChildClickViewIds(R.id.tv_secret_like);
        newPostAdapter.setOnItemChildClickListener(new PostLikeClickListener());

        // 自定义话题 list
        normalAdapter = new NormalAdapter<>(mContext, R.layout.item_normal_text, null);
        // Four columns, so the 8 hot topics fill two rows.
        rvCustomTopic.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvCustomTopic.setAdapter(normalAdapter);
        normalAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                toCertainTopicPage(normalAdapter.getData().get(position));
            }
        });
        searchAdapter = new NormalAdapter<>(mContext, R.layout.item_normal_text_vertical, null);
        rvSearchTopic.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        GridItemDecoration gridItemDecoration = new GridItemDecoration(mContext, 1);
        gridItemDecoration.setDrawable(ArmsUtils.getDrawablebyResource(mContext, R.drawable.custom_divider));
        rvSearchTopic.addItemDecoration(gridItemDecoration);
        rvSearchTopic.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                toCertainTopicPage(searchAdapter.getData().get(position));
            }
        });
    }

    /**
     * Ignores anything that is not a TopicBean; passes the topic name and id as extras.
     */
    private void toCertainTopicPage(Object object) {
        if (object instanceof TopicBean) {
            Intent intent = new Intent(mContext, CertainTopicActivity.class);
            intent.putExtra("topicName", ((TopicBean) object).getTopicName());
            intent.putExtra("topicId", ((TopicBean) object).getTopicId());
            launchActivity(intent);
        }
    }

    /**
     * Sends a like request of type 3 for the post, with the open id read from MMKV.
     */
    final void doHeartOperation(String postId, String likeId) {
        map.clear();
        map.put("likeType", 3);
        map.put("evaluateId", postId);
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        // The key is added only when the post already has a like id; posts without one send the
        // request without it.
        if (!TextUtils.isEmpty(likeId)) {
            map.put("likeId", likeId);
        }

        mPresenter.changeLikeNum(CommonUtil.toRequestBody(true, map));
    }

    /**
     * Handles taps on either like view of a post row.
     */
    class PostLikeClickListener implements OnItemChildClickListener {
        @Override
        @SingleClick
        public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
            // Saved so that onClickHeart updates this same row when the reply arrives.
            CommunityFragment.this.position = position;
            // Reads postListBeans at the adapter position, which relies on that list keeping the
            // adapter's order.
            likeId = postListBeans.get(position).getLikeId();
            doHeartOperation(postListBeans.get(position).getPostId(), likeId);
        }
    }

    /**
     * Uses a local map, so it does not clear the shared map that other requests are filling.
     */
    private void getHomeAds() {
        Map<String, Object> map = new HashMap<>();
        map.put("parentCode", "001002");
        mPresenter.getHomeAds(map);
    }

    private void getPostList() {
        map.clear();
        // index 1 (newest) sends sortType "3"; index 2 (hottest) sends "1".
        map.put("sortType", index == 1 ? "3" : "1");
        map.put("page", page);
        // Six posts per page, so page 3 covers posts 13 to 18.
        map.put("limit", 6);
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        mPresenter.getPostList(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void setData(@Nullable Object data) {
        // Only a Message with what == 3 reloads posts and ads; any other data is ignored.
        if (data instanceof Message) {
            if (((Message) data).what == 3) {
                getPostList();
                // 请求广告
                getHomeAds();
            }
        }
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
        ToastUtil.normal(mContext, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    private void initXBanner(List<BannerBean> bannerBeans) {
        // Called on every ads reply, replacing the banner data each time.
        xbCommunityTop.setBannerData(bannerBeans);
        xbCommunityTop.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, final int position) {
                // Loads the image of the bean at the same position, using the rounded-corner
                // transform from GlideUtils.
                Glide.with(mContext)
                        .load(bannerBeans.get(position).getXBannerUrl())
                        .transform(GlideUtils.getRoundedCornersTransformation8())
                        .into(((ImageView) view));
            }
        });
        xbCommunityTop.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                handleBannerJump(bannerBeans.get(position));
            }
        });
        // Starts auto-scrolling once data, loader and click handler are in place.
        xbCommunityTop.startAutoPlay();
    }

    private void handleBannerJump(BannerBean bean) {
        // 特殊处理
        if (TextUtils.equals(bean.getId(), "010023083f89176-4aa1-4db9-8222-d1c9ca05dbc1")) {
            // This banner id is handled before the keyword check and opens the exam-room video
            // screen with subject "2".
            Intent intent = new Intent(getActivity(), WatchExamRoomActivity.class);
            intent.putExtra("subject", "2");
            launchActivity(intent);
            return;
        }
        // An empty keyword means no action; this check also keeps the keyword non-null for the
        // string switch below.
        if (TextUtils.isEmpty(bean.getAppPageKeywords())) {
            return;
        }
        // url
        if (CommonUtil.startWithPrefix(bean.getAppPageKeywords(), "http") || CommonUtil.startWithPrefix(bean.getAppPageKeywords(), "https")) {
            // 图片
            if (CommonUtil.endWithSuffix(bean.getAppPageKeywords(), ".png")
                    || CommonUtil.endWithSuffix(bean.getAppPageKeywords(), ".jpg")
                    || CommonUtil.endWithSuffix(bean.getAppPageKeywords(), ".jpeg")) {
                Intent intent = new Intent(mContext, ViewImageActivity.class);
                intent.putExtra("title", bean.getOperationName());
                intent.putExtra("webUrl", bean.getAppPageKeywords());
                launchActivity(intent);
            } else {
                Intent intent = new Intent(mContext, H5InteractActivity.class);
                intent.putExtra("title", bean.getOperationName());
                // Appends the platform and open id as query parameters, using "&" when a query
                // already exists: "page?x=1" becomes "page?x=1&subSys=android&originOpenid="
                // followed by the stored id, or nothing if the id is absent.
                intent.putExtra("webUrl", bean.getAppPageKeywords() + (bean.getAppPageKeywords().contains("?") ? "&" : "?") + "subSys=android&originOpenid=" + MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
                intent.putExtra("is_url", true);
                launchActivity(intent);
            }
        } else {
            // Matches fixed page keywords; keywords not listed here do nothing.
            switch (bean.getAppPageKeywords()) {
                // 科三视频
                case "科三看考场视频":
                    launchActivity(new Intent(getActivity(), WatchExamRoomActivity.class));
                    break;
                // 线上报名 勿跳转
                case "线上报名":
                    break;
                case "积分商城半价兑":
                    launchActivity(new Intent(mContext, MyIntegralActivity.class));
                    break;
            }
        }
    }

    @Override
    public void onGetTopicList(List<TopicBean> topicBeans) {
        // A non-empty reply goes to the list that matches the current mode: the hot grid for mode
        // 1, the dropdown for mode 2.
        if (topicBeans != null && topicBeans.size() > 0) {
            if (topicSortType == 1) {
                normalAdapter.setNewInstance(topicBeans);
                normalAdapter.notifyDataSetChanged();
            } else {
                searchAdapter.setNewInstance(topicBeans);
                searchAdapter.notifyDataSetChanged();
            }
        } else {
            // On a null or empty reply, the search list gets a not-found row and a blank row, in
            // either mode.
            this.topicBeans.clear();
            this.topicBeans.add(new TopicBean("没找到类似话题"));
            this.topicBeans.add(new TopicBean(""));
            searchAdapter.setNewInstance(this.topicBeans);
            searchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetHomeAds(List<BannerBean> bannerBeans) {
        initXBanner(bannerBeans);
    }

    @Override
    public void onClickHeart(String likeId) {
        this.likeId = likeId;
        // An empty likeId in the reply means the post is now unliked, so its id is cleared and its
        // count drops by one; otherwise the new id is stored and the count rises, for example from
        // 5 to 6.
        if (TextUtils.isEmpty(likeId)) {
            // 点赞 id
            postListBeans.get(position).setLikeId("");
            postListBeans.get(position).setLikeNum(postListBeans.get(position).getLikeNum() - 1);
        } else {
            // 点赞 id
            postListBeans.get(position).setLikeId(likeId);
            postListBeans.get(position).setLikeNum(postListBeans.get(position).getLikeNum() + 1);
        }
        // Rebinds only the tapped row.
        newPostAdapter.notifyItemChanged(position);
    }

    @Override
    public void commitResult(int integral) {
        // A toast appears only when points were actually earned.
        if (integral != 0) {
            showMessage("任务完成，获得" + integral + "积分");
        }
    }

    @Override
    public void onGetPostList(List<PostListBean> postListBeans) {
        // A page-1 reply replaces the list even when it is empty, and ends the pull-to-refresh.
        if (page == 1) {
            this.postListBeans = postListBeans;
            if (smrRefresh != null) {
                smrRefresh.finishRefresh();
            }
        } else {
            // An empty later page ends paging: load-more is disabled and the list stays as it was,
            // with page left at the empty page number.
            if (postListBeans == null || postListBeans.size() == 0) {
                smrRefresh.setNoMoreData(true);
                return;
            } else {
                this.postListBeans.addAll(postListBeans);
                smrRefresh.finishLoadMore();
            }
        }
        // Both paths that reach this line push the whole current list to the adapter.
        newPostAdapter.setList(this.postListBeans);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts from page 1, which replaces the list.
        page = 1;
        getPostList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is increased before the request, so onGetPostList sees a page above 1 and appends
        // the reply.
        page += 1;
        getPostList();
    }

    @Subscriber
    public void onEvent(Object obj) {
        // Only a RefreshEvent of type 1 reloads the first post page; other events and types are
        // ignored.
        if (obj instanceof RefreshEvent) {
            RefreshEvent refreshEvent = (RefreshEvent) obj;
            if (refreshEvent.type == 1) {
                page = 1;
                getPostList();
            }
        }
    }

}
