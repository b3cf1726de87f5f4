/*
 * Shows one post on a single screen: its HTML body in a web view, an optional video player, view
 * and like counts, and a comment list with a reply box. Loading runs as a chain of presenter calls
 * and callbacks. initData asks for the post detail, onGetContentDetailById fills the header and
 * asks for replies, and onGetReply builds the list adapter and later sizes the scrolling header.
 * Every request builder clears and refills one shared map before passing it to the presenter.
 * Likes and replies set likeType, commentPos, replyPos and commentMyself first, and the presenter
 * callbacks read those fields back to decide what to update.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.data.event.NoticeEvent;
import com.example.lejiaxueche.app.data.event.ShareSuccessEvent;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.PayUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerH5AgentComponent;
import com.example.lejiaxueche.mvp.contract.H5AgentContract;
import com.example.lejiaxueche.mvp.model.bean.exam.CommentBean;
import com.example.lejiaxueche.mvp.model.bean.exam.VideoDetailBean;
import com.example.lejiaxueche.mvp.presenter.H5AgentPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.CommentAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.RecommendDialog;
import com.example.lejiaxueche.mvp.ui.dialog.ShareSuccessDialog;
import com.example.lejiaxueche.mvp.ui.widget.LandLayoutVideo;
import com.example.lejiaxueche.mvp.ui.widget.nesteddetail.HeaderScrollHelper;
import com.example.lejiaxueche.mvp.ui.widget.nesteddetail.HeaderViewPager;
import com.example.lejiaxueche.mvp.ui.widget.nesteddetail.RichWebView;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class H5AgentActivity extends BaseActivity<H5AgentPresenter> implements H5AgentContract.View {

    /**
     * ButterKnife binds these views from the layout returned by initView, so they can be used from
     * initData onward.
     */
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.web_view)
    RichWebView webView;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_send_comment)
    TextView tvSendComment;
    @BindView(R.id.ll_bottom_comment)
    LinearLayout llBottomComment;
    @BindView(R.id.scrollableLayout)
    HeaderViewPager scrollableLayout;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_watched)
    TextView tvWatched;
    @BindView(R.id.tv_agreed)
    TextView tvAgreed;
    @BindView(R.id.v_space)
    View vSpace;
    @BindView(R.id.topHead)
    LinearLayout topHead;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.detail_player)
    LandLayoutVideo detailPlayer;
    @BindView(R.id.rl_video_player)
    RelativeLayout rlVideoPlayer;
    @BindView(R.id.ll_video_state)
    LinearLayout llVideoState;

    /**
     * Page address. The webUrl extra replaces it when present, and getUrl returns it.
     */
    private String webUrl = "https://m.jd.com/";
    private boolean isUrl;
    private String data;
    private String subject;
    private String title;
    private String postId;
    private String likeId;
    /**
     * Set once when the post detail arrives, and never changed by later likes. onClickHeart uses
     * it to adjust the count it shows for the post.
     */
    private boolean loadedLiked;// 加载时是否已点赞
    private String videoUrl;// 视频地址
    // 处理评论相关
    private VideoDetailBean videoDetailBean;
    /**
     * Replaced each time onGetReply runs and null until the first reply list arrives. The comment
     * click handlers, sendComment and showTopLimitDo all read rows from it.
     */
    private CommentAdapter commentAdapter;
    private View headerView;
    private View footerView;// 自定义的底部view
    private int footViewHeight;
    /**
     * Row index into commentAdapter data that a comment-like result in onClickHeart changes.
     */
    private int commentPos;// 记录当前评论位置
    /**
     * Set only by a tap on a comment's content. sendComment copies that row's content and openid
     * when commentMyself is false.
     */
    private int replyPos;// 回复的评论位置
    /**
     * One parameter map shared by every request builder. Each builder clears it before filling it,
     * so keys from one request do not carry into the next.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Chosen before each like request because onClickHeart only receives a likeId. This field
     * tells it whether to update the post header or a comment row.
     */
    private int likeType = 3;// 点赞类型 3-问答点赞 4-评论点赞
    /**
     * True sends a top-level comment; false sends a reply to the comment at replyPos.
     */
    private boolean commentMyself = true;// 是否回复自己(点击回答)
    private LoadingDialog loadingDialog;
    /**
     * Screen height in pixels, taken from index 1 of getScreenSize. showTopLimitDo treats it as
     * the visible height.
     */
    private int viewPortHeight;

    // 播放相关
    private boolean isPlay;
    /**
     * True between onPause and onResume. onConfigurationChanged ignores rotation while it is true.
     */
    private boolean isPause;
    /**
     * Created only in initVideoPlayer, which runs only for a non-empty video address. Otherwise it
     * stays null, which is why onBackPressed and onDestroy check for null.
     */
    OrientationUtils orientationUtils;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the generated component from the app component and this view, then injects
        // mPresenter. initData relies on that presenter for every request.
        DaggerH5AgentComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Gives the status bar the primary color with dark icons, then returns the layout that
        // BaseActivity inflates.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorPrimary).statusBarDarkFont(true).init();
        return R.layout.activity_h5_agent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);
        // getScreenSize puts width at index 0 and height at index 1.
        viewPortHeight = getScreenSize(getResources())[1];
        // Each extra overrides its field only when present. A missing webUrl keeps the default
        // address; other missing extras leave their fields null.
        if (getIntent().getStringExtra("webUrl") != null) {
            webUrl = getIntent().getStringExtra("webUrl");
        }
        if (getIntent().getStringExtra("subject") != null) {
            subject = getIntent().getStringExtra("subject");
        }
        if (getIntent().getStringExtra("title") != null) {
            title = getIntent().getStringExtra("title");
        }
        if (getIntent().getStringExtra("data_html") != null) {
            data = getIntent().getStringExtra("data_html");
        }
        if (getIntent().getStringExtra("postId") != null) {
            postId = getIntent().getStringExtra("postId");
        }
        // Whenever the videoUrl extra is present, the video state row is hidden. The player is
        // shown and set up only when that address is non-empty.
        if (getIntent().getStringExtra("videoUrl") != null) {
            videoUrl = getIntent().getStringExtra("videoUrl");
            if (!videoUrl.isEmpty()) {
                rlVideoPlayer.setVisibility(View.VISIBLE);
                initVideoPlayer();
            }
            llVideoState.setVisibility(View.GONE);
        }
        // Starts the load chain. The result arrives in onGetContentDetailById, which then asks for
        // the replies.
        getContentByPostId();
        tvPageTitle.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(ArmsUtils.getColor(this, R.color.colorPrimary));
        tvTitle.setText(title);
        // 判断是网页还是h5页面
        isUrl = getIntent().getBooleanExtra("is_url", true);
        // 新增点击量
        addClickNumber();
    }

    /**
     * 点击量统计
     */
    private void addClickNumber() {
        // Sends the post id for view counting. Clearing first drops the openid key that
        // getContentByPostId put into the shared map just before.
        map.clear();
        map.put("postId", postId);
        mPresenter.addClickNumber(CommonUtil.toRequestBody(true, map));
    }

    private void initVideoPlayer() {
        detailPlayer.setUp(videoUrl, true, null);

        resolveNormalVideoUI();

        // Rotation stays disabled until onPrepared, so the screen cannot turn before the video can
        // play.
        orientationUtils = new OrientationUtils(this, detailPlayer);
        orientationUtils.setEnable(false);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // Turns touch gestures on, automatic rotation and auto fullscreen off, and shows a lock
        // button in fullscreen. build then applies these options and callbacks to detailPlayer.
        gsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(videoUrl)
                .setCacheWithPlay(false)
                .setVideoTitle(null)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        Debuger.printfError("***** onPrepared **** " + objects[0]);
                        Debuger.printfError("***** onPrepared **** " + objects[1]);
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        // From here on, onConfigurationChanged forwards rotation to the player,
                        // and onDestroy releases it.
                        isPlay = true;
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[0]);
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[1]);

                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);
                        // Leaving fullscreen returns the player to portrait.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // Locking the fullscreen controls turns orientation handling off, and unlocking
                // turns it back on.
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        }).setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                Debuger.printfLog(" progress " + progress + " secProgress " + secProgress + " currentPosition " + currentPosition + " duration " + duration);
            }
        }).build(detailPlayer);

        // Rotation is requested before the window fullscreen player is opened, so fullscreen
        // starts in landscape.
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //直接横屏
                orientationUtils.resolveByClick();
                //第一个参数是否需要隐藏actionbar，第二个参数是否需要隐藏statusbar
                detailPlayer.startWindowFullscreen(H5AgentActivity.this, false, true);
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation goes to the player only after playback has started and while the activity is
        // not paused; otherwise only super handles it.
        if (isPlay && !isPause) {
            detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    private void resolveNormalVideoUI() {
        //隐藏title和返回键
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_page_title, R.id.tv_share, R.id.tv_send_comment, R.id.tv_agreed})
    @SingleClick
    public void onViewClicked(View view) {
        // A title tap closes the page through killMyself, so the same refresh event is posted as
        // on back.
        switch (view.getId()) {
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.tv_agreed:
                // likeType is set before the null check. A tap before the detail loads still makes
                // later like results update the post header.
                likeType = 3;
                if (videoDetailBean == null) {
                    break;
                }
                doHeartOperation(3, postId, videoDetailBean.getLikeId());
                break;
            case R.id.tv_send_comment:
                // Input made only of whitespace counts as empty and stops here without a request.
                if (TextUtils.isEmpty(etComment.getText().toString().trim())) {
                    showMessage("请填写您的评论！");
                    return;
                }
                sendComment();
                break;
            case R.id.tv_share:
                // The share popup opens only when PayUtil reports that the chat app is installed.
                // Otherwise a message asks the user to install it.
                if (PayUtil.isWeixinAvilible(this)) {
                    new XPopup.Builder(this)
                            .enableDrag(false)
                            .isDestroyOnDismiss(true)
                            .asCustom(new RecommendDialog(this, "4")).show();
                } else {
                    showMessage("请检查是否安装微信");
                }
                break;
        }
    }

    /**
     * 根据归属不同对评论事件进行处理
     */
    final void handleCommentChildClick(View view, int position) {
        // Recorded on every branch, including likes. onClickHeart later reads this row, so it must
        // still index a row in the adapter's current data. A reply's row is kept in replyPos.
        commentPos = position;
        // A tap on the time, the name or the comment-again row switches back to a top-level
        // comment. A tap on the content makes that row the reply target and puts its user name in
        // the hint.
        switch (view.getId()) {
            case R.id.tv_comment_time:
                commentMyself = true;
                etComment.setHint("想说些什么");
                break;
            case R.id.tv_user_name:
                commentMyself = true;
                etComment.setHint("想说些什么");
                break;
            case R.id.tv_liked_num:
                likeType = 4;
                // A comment like uses the row's replyId as the target id and passes the row's
                // current likeId.
                doHeartOperation(4,
                        commentAdapter.getData().get(position).getReplyId(),
                        commentAdapter.getData().get(position).getLikeId());
                break;
            case R.id.ll_comment_again:
                commentMyself = true;
                etComment.setHint("想说些什么");
                break;
            case R.id.tv_comment_content:
                replyPos = position;
                commentMyself = false;
                etComment.setHint("回复" + commentAdapter.getData().get(position).getUserName() + "：");
                break;
        }
    }

    /**
     * 获取本问题的相关内容
     */
    private void getContentByPostId() {
        // Asks for the post detail using the stored openid, or a fixed default when none is saved.
        map.clear();
        map.put("postId", postId);
        map.put("openid",
                MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        mPresenter.getContentDetailById(CommonUtil.toRequestBody(true, map));
    }

    /**
     * 查看本问题的评论
     */
    private void getReply() {
        map.clear();
        map.put("openid",
                MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        // Only page 1, with at most 150 replies, is requested, so any replies beyond that are not
        // loaded.
        map.put("limit", 150);
        map.put("postId", postId);
        map.put("page", 1);
        mPresenter.getReply(CommonUtil.toRequestBody(true, map));
    }

    private void initViewStyle(List<CommentBean> list) {
        // Runs on every reply load and builds a new adapter and click listener each time. After
        // posting a comment, the whole list is replaced rather than updated.
        headerView = LayoutInflater.from(this).inflate(R.layout.view_header, null, false);
        footerView = LayoutInflater.from(this).inflate(R.layout.view_footer, null, false);
        commentAdapter = new CommentAdapter(this, list);
        rvComment.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvComment.setAdapter(commentAdapter);
        commentAdapter.setOnItemChildClickListener(new CommentItemClickListener(this));
        // Tells the header pager that rvComment is the inner view that scrolls.
        scrollableLayout.setCurrentScrollableContainer(new HeaderScrollHelper.ScrollableContainer() {
            @Override
            public View getScrollableView() {
                return rvComment;
            }
        });
        commentAdapter.addFooterView(footerView);
        // Waits 500 ms so the header and the list are laid out before showTopLimitDo reads their
        // heights.
        rvComment.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 分情况计算出评论模块的top偏移值
                showTopLimitDo();
            }
        }, 500);
    }

    /**
     * 发布评论
     */
    private void sendComment() {
        // Builds the reply request from the trimmed input. The result arrives in onReplySuccess.
        map.clear();
        map.put("postId", postId);
        map.put("replyOpenid",
                MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("replyContent", etComment.getText().toString().trim());
        map.put("anonymousFlag", 0);// 0是不匿名
        // commentMyself true sends type 1 with empty re-reply fields. False copies the content and
        // openid of the comment at replyPos as the reply target.
        if (commentMyself) {
            map.put("reReplyContent", "");
            map.put("replyType", 1);// 1-回复我，2-回复他人
            map.put("reReplyOpenid", "");
        } else {
            map.put("reReplyContent", commentAdapter.getData().get(replyPos).getReplyContent());
            map.put("replyType", 2);// 1-回复我，2-回复他人
            map.put("reReplyOpenid", commentAdapter.getData().get(replyPos).getReplyOpenid());
        }
        mPresenter.reply(CommonUtil.toRequestBody(true, map));
    }

    /**
     * 点赞or取消赞操作
     *
     * @param type   3-问答点赞 4-评论点赞
     * @param postId 被点赞内容的id
     * @param likeId 已有的赞的id
     */
    private void doHeartOperation(int type, String postId, String likeId) {
        // The like type and target id are sent as likeType and evaluateId. The result comes back
        // through onClickHeart.
        map.clear();
        map.put("likeType", type);
        map.put("evaluateId", postId);
        map.put("openid",
                MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        // An existing likeId is sent; an empty or null one leaves the key out entirely.
        if (!TextUtils.isEmpty(likeId)) {
            map.put("likeId", likeId);
        }
        mPresenter.changeLikeNum(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void commitResult(int point) {
        // An award of zero points shows no message.
        if (point != 0) {
            showMessage("任务完成，获得" + point + "积分");
        }
    }

    @Override
    public void onClickHeart(String likeId) {
        // An empty likeId from the result is treated as a removed like; any other value is kept as
        // the new like's id.
        this.likeId = likeId;
        // Example for the post: loaded with 10 likes and already liked, unliking shows 9 and
        // liking again shows 10. Loaded with 10 and not liked, liking shows 11 and unliking shows
        // 10.
        if (likeType == 3) {// 更改问题点赞
            videoDetailBean.setLikeId(likeId);
            if (TextUtils.isEmpty(likeId)) {//取消点赞
                tvAgreed.setText((videoDetailBean.getLikeNum() - (loadedLiked ? 1 : 0)) + "");
                CommonUtil.setLikeLeftIcon(tvAgreed, ArmsUtils.getDrawablebyResource(this, R.drawable.icon_heart_gray));
            } else {//点赞 likeNum+1
                // The stored likeNum of the post is never changed here. The label shows the loaded
                // count adjusted by whether the post was already liked when loaded.
                tvAgreed.setText((videoDetailBean.getLikeNum() + (loadedLiked ? 0 : 1)) + "");
                CommonUtil.setLikeLeftIcon(tvAgreed, ArmsUtils.getDrawablebyResource(this, R.drawable.iocn_heart_red));
            }
        } else if (likeType == 4) {// 更改评论点赞
            if (TextUtils.isEmpty(likeId)) {//取消
                // A comment like changes that row in place by one, for example 5 becomes 6 on like
                // or 4 on unlike, then the whole list is redrawn.
                commentAdapter.getData().get(commentPos).setLikeId("");
                commentAdapter.getData().get(commentPos).setLikeNum(commentAdapter.getData().get(commentPos).getLikeNum() - 1);
            } else {//点赞
                commentAdapter.getData().get(commentPos).setLikeId(likeId);// 点完赞要动态更新对应位置的赞数
                commentAdapter.getData().get(commentPos).setLikeNum(commentAdapter.getData().get(commentPos).getLikeNum() + 1);
            }
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetReply(List<CommentBean> list) {
        // The adapter is built even for a null or empty list. The list and its heading are then
        // hidden.
        initViewStyle(list);
        if (list != null && list.size() > 0) {
            tvDesc.setVisibility(View.VISIBLE);
            rvComment.setVisibility(View.VISIBLE);
        } else {
            tvDesc.setVisibility(View.GONE);
            rvComment.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReplySuccess(int point) {
        if (point != 0) {
            showMessage("任务完成，获得" + point + "积分");
        }
        // Clears the input and reloads the replies, which rebuilds the adapter. commentMyself and
        // the hint keep their current values.
        etComment.getText().clear();
        getReply();// 重新获取评论数据
    }

    private void addPoint() {
        map.clear();
        // Reports a share for points. The result arrives in addUserPoint.
        map.put("businessId", "BP00004");
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
        mPresenter.addUserPointShare(CommonUtil.toRequestBody(false, map));
    }

    @Override
    public void addUserPoint(int point) {
        if (point != 0) {
            // The dialog appears only for a non-zero award.
            ShareSuccessDialog shareSuccessDialog = new ShareSuccessDialog(this, point);
            shareSuccessDialog.show();
        }
    }

    @Override
    public void onGetContentDetailById(VideoDetailBean videoDetailBean) {
        this.videoDetailBean = videoDetailBean;
        // A null detail skips the header update but still asks for the replies.
        if (videoDetailBean != null) {
            webView.loadDataWithBaseURL(null, videoDetailBean.getPostContent(), "text/html", "UTF-8", null);
            likeId = videoDetailBean.getLikeId();
            // Fixed here from the loaded detail; onClickHeart later bases its displayed counts on
            // it.
            loadedLiked = !TextUtils.isEmpty(likeId);
            if (TextUtils.isEmpty(likeId)) {
                CommonUtil.setLikeLeftIcon(tvAgreed, ArmsUtils.getDrawablebyResource(this, R.drawable.icon_heart_gray));
            } else {
                CommonUtil.setLikeLeftIcon(tvAgreed, ArmsUtils.getDrawablebyResource(this, R.drawable.iocn_heart_red));
            }
            tvWatched.setText(videoDetailBean.getViewNum() + "观看");
            tvAgreed.setText(videoDetailBean.getLikeNum() + "");
        }
        getReply();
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
        // A null message fails the check before any toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtil.normal(this, message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    public String getUrl() {
        // Returns the default address unless the webUrl extra replaced it in initData.
        return webUrl;
    }

    public String getData() {
        return data;
    }

    /**
     * 发出刷新通知后关闭页面
     */
    @Override
    public void killMyself() {
        // 分情况对刷新事件进行分发
        if (!TextUtils.isEmpty(subject)) {
            // subject must hold an integer string, because Integer.parseInt throws
            // NumberFormatException otherwise. An empty or null subject posts nothing.
            EventBus.getDefault().post(new NoticeEvent(Integer.parseInt(subject)));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Portrait is restored first. If backFromWindowFull leaves window fullscreen, the press is
        // used up and the page stays open.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        // Posts the same refresh event as killMyself, but only when back is really leaving the
        // page.
        if (!TextUtils.isEmpty(subject)) {
            EventBus.getDefault().post(new NoticeEvent(Integer.parseInt(subject)));
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Pauses whichever player is showing, which is the fullscreen one when it is open.
        getCurPlay().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        getCurPlay().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        // The player is released only if playback ever started.
        if (isPlay) {
            getCurPlay().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        super.onDestroy();

        // After super.onDestroy, the web view is detached from its clients, has JavaScript turned
        // off and its cache cleared, and is destroyed. The field is then set to null.
        if (webView != null) {
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }


    /**
     * 获取当前播放器，全屏时返回全屏播放器
     */
    private GSYVideoPlayer getCurPlay() {
        // While window fullscreen is open, its player is the one the lifecycle calls must pause,
        // resume or release.
        if (detailPlayer.getFullWindowPlayer() != null) {
            return detailPlayer.getFullWindowPlayer();
        }
        return detailPlayer;
    }

    /**
     * 获取屏幕宽高
     */
    public static int[] getScreenSize(Resources rs) {
        // Returns raw pixels from the display metrics, as width then height.
        int width = rs.getDisplayMetrics().widthPixels;
        int height = rs.getDisplayMetrics().heightPixels;
        return new int[]{width, height};
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 33 dp at
        // density 2.75 is 90.75, plus 0.5 gives 91.25, which casts to 91.
        return (int) (dpValue * scale + 0.5f);
    }

    private int mearsureRecycleHeight() {
        // The comment list height is whatever the adapter reports from getItemMaxHeight.
        return commentAdapter.getItemMaxHeight();
    }

    private void showTopLimitDo() {
        // topHeight is the pager's measured height, th is the header height, and topAndButton is a
        // fixed 100 dp allowance.
        int topHeight = scrollableLayout.getMeasuredHeight();
        int th = topHead.getHeight();
        int countHeight = mearsureRecycleHeight();
        int topAndButton = dip2px(this, 100);
        //评论内容不能填满控件
        if ((th + countHeight + topAndButton) < viewPortHeight) {
            scrollableLayout.setTopOffset(0);
            scrollableLayout.setCanScroll(false);
            return;
        } else {
            scrollableLayout.setCanScroll(true);
        }
        //如果评论内容加上顶部的东西比整个控件高和评论高，就不做什么操作
        if (countHeight >= viewPortHeight) {
            scrollableLayout.setTopOffset(0);
            return;
        }
        if (countHeight >= topHeight) {
            scrollableLayout.setTopOffset(0);
            return;
        }
        //评论肯定比总内容和头部还短，计算应该以评论为基础
        int otherHeight = (int) (commentAdapter.getItemHeight() * 1.4);
        int tem = viewPortHeight - countHeight - otherHeight;
        // A negative result is clamped to 0, so the offset is never negative.
        if (tem < 0)
            tem = 0;
        scrollableLayout.setTopOffset(tem);
    }

    /**
     * 订阅监听-根据消息类型处理
     *
     * @param object
     */
    @Subscriber
    public void onEvent(Object object) {
        // 添加积分
        if (object instanceof ShareSuccessEvent) {
            // Only share events with key 1 add points; any other object is ignored.
            if (((ShareSuccessEvent) object).key == 1) {// 分享
                addPoint();
            }
        }
    }
}
