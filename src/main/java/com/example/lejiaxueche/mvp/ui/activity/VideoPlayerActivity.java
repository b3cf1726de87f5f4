/*
 * Plays one video and shows its details, like counter, comments and a horizontal strip of sibling
 * videos, in one of two modes: exam-route mode when the launching intent carries a "videoId"
 * extra, and teaching-video mode otherwise. Each request method clears the shared map, fills it,
 * serialises it with CommonUtil.toRequestBody and hands it to the injected presenter. Answers come
 * back through the on* and result callbacks of VideoPlayerContract.View, which fill views and
 * update the fields that later requests and clicks read. Click handlers set likeType, commentPos,
 * replyPos and commentMyself before a request goes out, so the matching callback knows which view
 * or comment row to change. Purchase answers are parsed into either an Alipay or a WeChat payment,
 * and timed tasks on a Handler send point and card-chance requests while a video plays.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.alipay.PayResult;
import com.example.lejiaxueche.app.data.bean.ProductVideoBean;
import com.example.lejiaxueche.app.data.event.NoticeEvent;
import com.example.lejiaxueche.app.data.event.ShareSuccessEvent;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.BigDecimalUtils;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.PayUtil;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerVideoPlayerComponent;
import com.example.lejiaxueche.mvp.contract.VideoPlayerContract;
import com.example.lejiaxueche.mvp.model.bean.exam.CommentBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretBean;
import com.example.lejiaxueche.mvp.model.bean.exam.VideoDetailBean;
import com.example.lejiaxueche.mvp.presenter.VideoPlayerPresenter;
import com.example.lejiaxueche.mvp.ui.WebActivity;
import com.example.lejiaxueche.mvp.ui.adapter.CommentAdapter;
import com.example.lejiaxueche.mvp.ui.adapter.TeachCourseAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.RecommendDialog;
import com.example.lejiaxueche.mvp.ui.dialog.ShareSuccessDialog;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.example.lejiaxueche.mvp.ui.widget.FolderTextView;
import com.example.lejiaxueche.mvp.ui.widget.LandLayoutVideo;
import com.example.lejiaxueche.mvp.ui.widget.nesteddetail.RichWebView;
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
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * mPresenter is filled by setupActivityComponent. Every request method below dereferences it, so
 * requests only work after injection.
 */
public class VideoPlayerActivity extends BaseActivity<VideoPlayerPresenter> implements VideoPlayerContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.detail_player)
    LandLayoutVideo detailPlayer;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.v_left)
    View vLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.v_right)
    View vRight;
    @BindView(R.id.web_view)
    RichWebView webView;
    @BindView(R.id.ll_video_left)
    LinearLayout llVideoLeft;
    @BindView(R.id.ll_video_right)
    LinearLayout llVideoRight;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.tv_watched)
    TextView tvWatched;
    @BindView(R.id.tv_agreed)
    TextView tvAgreed;
    @BindView(R.id.ft_description)
    FolderTextView ftDescription;
    @BindView(R.id.rv_video_course)
    RecyclerView rvVideoCourse;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.tv_send_comment)
    TextView tvSendComment;
    @BindView(R.id.tv_no_more)
    TextView tvNoMore;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_bottom_comment)
    LinearLayout llBottomComment;
    @BindView(R.id.ll_exam)
    LinearLayout llExam;
    @BindView(R.id.tv_exam_watched)
    TextView tvExamWatched;
    @BindView(R.id.tv_exam_agreed)
    TextView tvExamAgreed;
    @BindView(R.id.ll_subject)
    LinearLayout llSubject;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.ll_video_back)
    LinearLayout llVideoBack;
    @BindView(R.id.btn_restart)
    Button btnRestart;
    @BindView(R.id.btn_watch)
    Button btnWatch;
    @BindView(R.id.ll_video_state)
    LinearLayout llVideoState;
    @BindView(R.id.tv_total_video_num)
    TextView tvTotalVideoNum;
    @BindView(R.id.ll_chose_state)
    LinearLayout llChoseState;
    @BindView(R.id.tv_video_content)
    TextView tvVideoContent;
    @BindView(R.id.tv_present_price)
    TextView tvPresentPrice;
    @BindView(R.id.tv_cost_price)
    TextView tvCostPrice;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_video_type)
    TextView tvVideoType;
    /**
     * Selects the visible tab in teaching mode. A value of 1 shows the video strip and comment
     * bar, and any other value shows the web description. Only the ll_left and ll_right clicks
     * change it.
     */
    private int index = 1;
    /**
     * postId identifies the teaching video. isBuy starts as an intent extra and is then
     * overwritten by onGetProductVideo. "1" hides the purchase bar, and "0" makes an exam video
     * play getOtherDesc instead of getVideoUrl.
     */
    private String postId, isBuy;
    private String coverUrl;
    private String videoUrl;
    /**
     * Set true in onPrepared and never reset. onDestroy releases the player only once this is
     * true, and onConfigurationChanged forwards rotation only while it is true.
     */
    private boolean isPlay;
    /**
     * Tracks onPause and onResume, so configuration changes are ignored while the activity is
     * paused.
     */
    private boolean isPause;
    OrientationUtils orientationUtils;
    private VideoDetailBean videoDetailBean;
    /**
     * Main-thread handler for the delayed point and card-chance tasks. onDestroy drops every
     * pending post on it with removeCallbacksAndMessages(null).
     */
    private Handler handler = new Handler();
    /**
     * Holds only the most recently created timer task, because timeUtils and opportunityUtils both
     * overwrite it.
     */
    private Runnable runnable;
    /**
     * True makes the next sendComment a top-level comment. False makes it a reply to the comment
     * at replyPos. It is set by comment row clicks and reset by onGetReply.
     */
    private boolean commentMyself = true;
    /**
     * likeType and commentPos record what the last like acted on, and replyPos the row a reply goes
     * to. onClickHeart and sendComment read them later to decide which view or list row to update,
     * so they must be set before the request goes out.
     */
    private int commentPos, likeType = 3;
    private int replyPos;
    /**
     * Shared request parameters. Each request method clears this map, fills it and serialises it
     * within the same method, so one request's keys never reach another as long as filling and
     * sending stay together.
     */
    private Map<String, Object> map = new HashMap<>();
    CommentAdapter commentAdapter;
    TeachCourseAdapter teachCourseAdapter;
    /**
     * subject and subject_video both come from the "subject" extra. "2" and "3" choose labels,
     * report codes and the site name. A non-empty videoId switches every id-dependent request to
     * exam mode.
     */
    String subject, videoId, subject_video;
    private ProductVideoBean productVideoBean;
    /**
     * The like record currently held for the video. It is refreshed from each detail load and each
     * like answer, and an empty value means no like.
     */
    private String likeId;//点赞Id
    /**
     * Snapshot taken at detail load. onClickHeart uses it to turn the server's loaded likeNum into
     * the count to show after a toggle.
     */
    private boolean loadedLiked;// 加载时是否已点赞
    private int payMethod;//1=微信，其他=支付宝
    /**
     * Exam-mode route list, indexed by position in the strip's click listener, so it must be the
     * same list the adapter was given.
     */
    List<ProductVideoBean.VideosBean> videosBeans;
    /**
     * Teaching-mode video list, indexed by position in the strip's click listener in the same way.
     */
    List<SecretBean> videoListBeans;
    /**
     * Formatted time of the last onResume, sent with the page report in onPause.
     */
    private String enterTime;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with the app component and this view, then injects
        // mPresenter and the other injected members.
        DaggerVideoPlayerComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The returned layout must contain every id bound with @BindView above.
        return R.layout.activity_video_player;
    }

    /**
     * Decides the mode, starts the mode's list request, builds the adapters, then sends the view
     * count, detail and comment requests. Each of these calls refills the shared map and sends it
     * at once, so their order does not mix parameters.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvPageTitle.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(ArmsUtils.getColor(VideoPlayerActivity.this, R.color.white));
        tvTitle.setText("教学视频");
        // Each extra is read only when present, so a missing extra leaves the field at its current
        // value, which is null on first creation.
        if (getIntent().getStringExtra("subject") != null) {
            subject = getIntent().getStringExtra("subject");
        }
        if (getIntent().getStringExtra("postId") != null) {
            postId = getIntent().getStringExtra("postId");
        }
        // A present videoId selects exam mode. isBuy and subject_video are read only in this
        // branch.
        if (getIntent().getStringExtra("videoId") != null) {
            videoId = getIntent().getStringExtra("videoId");
            isBuy = getIntent().getStringExtra("isBuy");
            subject_video = getIntent().getStringExtra("subject");
            llVideoLeft.setVisibility(View.VISIBLE);
            tvExamAgreed.setVisibility(View.VISIBLE);
            //初始化获取考场视频路线列表
            initGetProductVideo();
            llExam.setVisibility(View.VISIBLE);
            tvTitle.setText("考场视频");
            tvVideoType.setText("全部路线");
        } else {
            // Teaching mode asks for the subject's video list and shows the subject header instead
            // of the route header.
            getSecret();
            llSubject.setVisibility(View.VISIBLE);
        }
        //初始化布局样式
        initViewStyle();
        //添加浏览量
        addClickNumber();
        //获取视频详情
        getContentDetailById();
        //初始化获取评论数据
        getReply();
    }

    /**
     * Builds the horizontal strip adapter for the current mode and the vertical comment list. The
     * strip's click handler switches the current id and reloads comments, view count, detail and
     * the list. The detail answer rebuilds the player.
     */
    private void initViewStyle() {
        if (!TextUtils.isEmpty(videoId)) {//考场视频
            llChoseState.setVisibility(View.GONE);
            llVideoState.setVisibility(View.GONE);
            //切换课程适配器
            teachCourseAdapter = new TeachCourseAdapter<ProductVideoBean.VideosBean>(VideoPlayerActivity.this, R.layout.item_video_land_list, null);
            rvVideoCourse.setLayoutManager(new LinearLayoutManager(VideoPlayerActivity.this, LinearLayoutManager.HORIZONTAL, false));
            rvVideoCourse.setAdapter(teachCourseAdapter);
            // Tells the strip adapter which id is current. The click handler below updates it
            // whenever a route is tapped.
            teachCourseAdapter.setPostId(videoId);
            teachCourseAdapter.setOnItemClickListener(new OnItemClickListener() {
                @SingleClick
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The new videoId is used by every request that follows, because each one
                    // chooses videoId over postId when videoId is non-empty.
                    videoId = videosBeans.get(position).getVideoId();
                    teachCourseAdapter.setPostId(videoId);
                    //获取评论数据
                    getReply();
                    //添加浏览量
                    addClickNumber();
                    //获取视频详情
                    getContentDetailById();
                    //初始化获取考场视频路线列表
                    initGetProductVideo();
                }
            });
        } else {//教学视频
            setLeftOrRight();
            // Any subject other than "2" or "3" leaves tvSubject with its layout text.
            if (TextUtils.equals(subject, "2")) {
                tvSubject.setText("科目二教学视频");
            } else if (TextUtils.equals(subject, "3")) {
                tvSubject.setText("科目三教学视频");
            }
            //切换课程适配器
            teachCourseAdapter = new TeachCourseAdapter<SecretBean>(VideoPlayerActivity.this, R.layout.item_video_land_list, null);
            rvVideoCourse.setLayoutManager(new LinearLayoutManager(VideoPlayerActivity.this, LinearLayoutManager.HORIZONTAL, false));
            rvVideoCourse.setAdapter(teachCourseAdapter);
            teachCourseAdapter.setPostId(postId);
            teachCourseAdapter.setOnItemClickListener(new OnItemClickListener() {
                @SingleClick
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Teaching-mode counterpart. The tapped item's postId becomes the current
                    // video, and the list is fetched again through getSecret.
                    postId = videoListBeans.get(position).getPostId();
                    teachCourseAdapter.setPostId(postId);
                    //获取评论数据
                    getReply();
                    //添加浏览量
                    addClickNumber();
                    //获取视频详情
                    getContentDetailById();
                    //获取：教学视频 服务：视频列表
                    getSecret();
                }
            });
        }
        //评论列表适配器
        commentAdapter = new CommentAdapter(VideoPlayerActivity.this, null);
        rvComment.setLayoutManager(new LinearLayoutManager(VideoPlayerActivity.this, LinearLayoutManager.VERTICAL, false));
        rvComment.setAdapter(commentAdapter);
        // Handles taps inside a comment row. commentPos is stored for every tap before the switch,
        // so onClickHeart can find the row after a like. A tap on the text arms reply mode for
        // that row, and a tap on name, time or the "comment again" area returns to top-level mode.
        commentAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @SingleClick
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                commentPos = position;
                switch (view.getId()) {
                    case R.id.tv_liked_num:
                        likeType = 4;
                        // likeType 4 routes the answer in onClickHeart to the comment row. A
                        // non-empty like id in the request marks an existing like.
                        doHeartOperation(4, commentAdapter.getData().get(position).getReplyId(), commentAdapter.getData().get(position).getLikeId());
                        break;
                    case R.id.tv_comment_content:
                        replyPos = position;
                        commentMyself = false;
                        etComment.setHint("回复" + commentAdapter.getData().get(position).getUserName() + "：");
                        break;
                    case R.id.tv_user_name:
                    case R.id.tv_comment_time:
                    case R.id.ll_comment_again:
                        commentMyself = true;
                        etComment.setHint("想说些什么");
                        break;
                }
            }
        });
    }

    /**
     * Hides all three tab panels, then shows those for the current index. For example, index 2
     * shows the right panel and web view, colours and bolds the right tab, and hides the comment
     * bar.
     */
    private void setLeftOrRight() {
        llVideoLeft.setVisibility(View.GONE);
        llVideoRight.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        if (index == 1) {
            llVideoLeft.setVisibility(View.VISIBLE);
            tvLeft.setTextColor(ArmsUtils.getColor(VideoPlayerActivity.this, R.color.ffc200));
            tvRight.setTextColor(ArmsUtils.getColor(VideoPlayerActivity.this, R.color.textColor_333333));
            tvLeft.getPaint().setFakeBoldText(true);
            tvRight.getPaint().setFakeBoldText(false);
            vLeft.setVisibility(View.VISIBLE);
            vRight.setVisibility(View.GONE);
            llBottomComment.setVisibility(View.VISIBLE);
        } else {
            llVideoRight.setVisibility(View.VISIBLE);
            webView.setVisibility(View.VISIBLE);
            tvRight.setTextColor(ArmsUtils.getColor(VideoPlayerActivity.this, R.color.ffc200));
            tvLeft.setTextColor(ArmsUtils.getColor(VideoPlayerActivity.this, R.color.textColor_333333));
            tvLeft.getPaint().setFakeBoldText(false);
            tvRight.getPaint().setFakeBoldText(true);
            vLeft.setVisibility(View.GONE);
            vRight.setVisibility(View.VISIBLE);
            llBottomComment.setVisibility(View.GONE);
        }
    }

    /**
     * 获取考场视频路线列表
     */
    private void initGetProductVideo() {
        // productType "7" and status "1" are fixed. The site name depends only on subject_video:
        // "3" picks the first name, and anything else, including null, picks the second. openid
        // falls back to "" when none is stored.
        map.clear();
        map.put("productType", "7");
        map.put("status", "1");
        //根据科目来获取对应的考场视频
        if (TextUtils.equals(subject_video, "3")) {
            map.put("siteName", "军源(原八一)科目三考场");
        } else {
            map.put("siteName", "军源(原八一)科目二考场");
        }
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
        mPresenter.getProductVideo(CommonUtil.toRequestBody(true, map));
    }

    /**
     * 初始化获取考场视频路线列表
     *
     * @param bean
     */
    @Override
    public void onGetProductVideo(ProductVideoBean bean) {
        // Keeps the bean for toBriefPaySure and initPay, and replaces isBuy with the server's
        // value.
        productVideoBean = bean;
        isBuy = bean.getIsBuy();
        SpannableString spannableString = new SpannableString("原价" + bean.getOriginalFee() + "元");
        // The strikethrough covers the whole "原价…元" text, including the labels.
        spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvCostPrice.setText(spannableString);

        SpannableString spannableString1 = new SpannableString("¥" + bean.getFee());
        // The span starts at index 1, so "¥" keeps its size and only the amount is drawn 1.5 times
        // larger. For "¥99", only "99" is enlarged.
        spannableString1.setSpan(new RelativeSizeSpan(1.5f), 1, spannableString1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvPresentPrice.setText(spannableString1);
        // A null or empty list leaves the previous count, adapter content and videosBeans
        // unchanged.
        if (bean.getVideos() != null && bean.getVideos().size() > 0) {
            videosBeans = bean.getVideos();
            tvTotalVideoNum.setText("共" + videosBeans.size() + "个");
            teachCourseAdapter.setNewInstance(videosBeans);
        }
        // Only "1" counts as bought and shows the comment bar. Any other value, including null,
        // shows the purchase bar.
        if (TextUtils.equals(isBuy, "1")) {
            llBottom.setVisibility(View.GONE);
            llBottomComment.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.VISIBLE);
            llBottomComment.setVisibility(View.GONE);
        }
    }

    /**
     * 获取评论数据
     */
    private void getReply() {
        // Always asks for page 1 with up to 150 comments. The "postId" key carries videoId in exam
        // mode and postId otherwise. openid falls back to "123456" here.
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("limit", 150);
        if (TextUtils.isEmpty(videoId)) {
            map.put("postId", postId);
        } else {
            map.put("postId", videoId);
        }
        map.put("page", 1);
        mPresenter.getReply(CommonUtil.toRequestBody(true, map));
    }

    /**
     * 添加浏览量
     */
    private void addClickNumber() {
        // Sends only the current id, chosen with the same videoId-over-postId rule as getReply.
        map.clear();
        if (TextUtils.isEmpty(videoId)) {
            map.put("postId", postId);
        } else {
            map.put("postId", videoId);
        }
        mPresenter.addClickNumber(CommonUtil.toRequestBody(true, map));
    }

    /**
     * 获取视频详情
     */
    private void getContentDetailById() {
        // The answer reaches onGetContentDetailById, which rebuilds the player and the counters.
        map.clear();
        if (TextUtils.isEmpty(videoId)) {
            map.put("postId", postId);
        } else {
            map.put("postId", videoId);
        }
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        mPresenter.getContentDetailById(CommonUtil.toRequestBody(true, map));
    }

    /**
     * 获取：教学视频 服务：视频列表
     */
    private void getSecret() {
        // Asks for the first 30 teaching videos, with sortType "3" and empty keywords. The label
        // code is chosen by subject: "2" picks the first, and any other value picks the second.
        // The answer reaches onGetVideoList.
        map.clear();
        map.put("parentCode", "PT003");
        if (TextUtils.equals(subject, "2")) {
            map.put("labelCode", "CN0032");//科目二
        } else {
            map.put("labelCode", "CN0033");//科目三
        }
        map.put("sortType", "3");
        map.put("keywords", "");
        map.put("page", 1);
        map.put("limit", 30);
        map.put("postType", "2");
        mPresenter.getSecret(CommonUtil.toRequestBody(true, map));
    }

    @SingleClick
    @OnClick({R.id.btn_restart, R.id.btn_watch, R.id.ll_left, R.id.ll_right, R.id.tv_share,
            R.id.tv_question, R.id.tv_send_comment, R.id.tv_page_title, R.id.tv_pay, R.id.tv_agreed, R.id.tv_exam_agreed})
    public void onViewClicked(View view) {
        // Handles every bound click. The two like buttons do nothing until a detail answer has set
        // videoDetailBean.
        switch (view.getId()) {
            case R.id.ll_left:
                index = 1;
                setLeftOrRight();
                break;
            case R.id.ll_right:
                index = 2;
                setLeftOrRight();
                break;
            case R.id.tv_agreed:
                if (videoDetailBean == null) break;
                // likeType must be 3 before the request, because onClickHeart reads it to update
                // the video counter rather than a comment row.
                likeType = 3;
                doHeartOperation(3, postId, videoDetailBean.getLikeId());
                break;
            case R.id.tv_exam_agreed:
                if (videoDetailBean == null) break;
                likeType = 3;
                // The exam-mode like sends videoId, while tv_agreed above sends postId.
                doHeartOperation(3, videoId, videoDetailBean.getLikeId());
                break;
            case R.id.tv_share://分享
                if (TextUtils.equals(subject, "2")) {
                    AnalysisReportManager.getInstance().report(VideoPlayerActivity.this, "A020602", "");
                } else if (TextUtils.equals(subject, "3")) {
                    AnalysisReportManager.getInstance().report(VideoPlayerActivity.this, "A020802", "");
                }
                // The recommend dialog opens only when WeChat is installed. Otherwise only a
                // message is shown. Points for a finished share come later through onEvent.
                if (PayUtil.isWeixinAvilible(VideoPlayerActivity.this)) {
                    new XPopup.Builder(VideoPlayerActivity.this)
                            .enableDrag(false)
                            .isDestroyOnDismiss(true)
                            .asCustom(new RecommendDialog(VideoPlayerActivity.this, "4")).show();
                } else {
                    showMessage("请检查是否安装微信");
                }
                break;
            case R.id.tv_pay:
                // The pay button and btn_watch both open the confirm page with the loaded product.
                AnalysisReportManager.getInstance().report(VideoPlayerActivity.this, "A021102", "");
                toBriefPaySure();
                break;
            case R.id.tv_question:
                AnalysisReportManager.getInstance().report(VideoPlayerActivity.this, "A021101", "");
                Intent intent = new Intent(VideoPlayerActivity.this, WebActivity.class);
                intent.putExtra("webUrl", "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN");
                intent.putExtra("is_url", true);
                intent.putExtra("title", "在线客服");
                launchActivity(intent);
                break;
            case R.id.btn_restart:
                // Hides the replay overlay that onAutoComplete shows for unbought exam videos,
                // then starts playback again.
                llVideoBack.setVisibility(View.GONE);
                detailPlayer.startPlayLogic();
                break;
            case R.id.btn_watch:
                AnalysisReportManager.getInstance().report(VideoPlayerActivity.this, "A021102", null);
                toBriefPaySure();
                break;
            case R.id.tv_send_comment:
                AnalysisReportManager.getInstance().report(VideoPlayerActivity.this, "A021104", "");
                // Whitespace-only text counts as empty: a message is shown and no request is sent.
                if (TextUtils.isEmpty(etComment.getText().toString().trim())) {
                    showMessage("请填写您的评论！");
                    return;
                }
                sendComment();
                break;
            case R.id.tv_page_title:
                // The page title works as a back button and posts the subject event through
                // killMyself.
                killMyself();
                break;
        }
    }

    /**
     * Needs productVideoBean, which only onGetProductVideo sets. The fee is passed through
     * BigDecimalUtils.roundByScale with scale 2, and the bean is passed as an intent extra.
     */
    private void toBriefPaySure() {
        Intent intent = new Intent(VideoPlayerActivity.this, BriefPaySureActivity.class);
        intent.putExtra("productVideoBean", productVideoBean);
        intent.putExtra("type", "2");
        intent.putExtra("totalPrice", BigDecimalUtils.roundByScale(productVideoBean.getFee(), 2));
        launchActivity(intent);
    }

    //发送评论
    private void sendComment() {
        // Chooses videoId when it is non-empty and postId otherwise, the same rule as the other
        // requests.
        map.clear();
        if (!TextUtils.isEmpty(videoId)) {
            map.put("postId", videoId);
        } else {
            map.put("postId", postId);
        }
        map.put("replyOpenid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("replyContent", etComment.getText().toString().trim());
        map.put("anonymousFlag", 0);
        // A top-level comment sends replyType 1 with empty re-reply fields. A reply sends type 2
        // and copies the text and openid of the row at replyPos.
        if (commentMyself) {
            map.put("reReplyContent", "");
            map.put("replyType", 1);
            map.put("reReplyOpenid", "");
        } else {
            // replyPos indexes the adapter's current data, so the reply copies the content and
            // openid of the row that was tapped.
            map.put("reReplyContent", commentAdapter.getData().get(replyPos).getReplyContent());
            map.put("replyType", 2);
            map.put("reReplyOpenid", commentAdapter.getData().get(replyPos).getReplyOpenid());
        }
        mPresenter.reply(CommonUtil.toRequestBody(true, map));
    }

    /**
     * 点赞操作
     *
     * @param type       点赞类型 3=视频 4=评论
     * @param evaluateId 被点赞对象的ID
     * @param likeId     已有的点赞记录ID
     */
    private void doHeartOperation(int type, String evaluateId, String likeId) {
        // Builds a toggle request. likeId goes in only when non-empty, so an empty value sends no
        // likeId key. The answer reaches onClickHeart.
        map.clear();
        map.put("likeType", type);
        map.put("evaluateId", evaluateId);
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        if (!TextUtils.isEmpty(likeId)) {
            map.put("likeId", likeId);
        }
        mPresenter.changeLikeNum(CommonUtil.toRequestBody(true, map));
    }

    /**
     * 用户完成任务界面更新
     *
     * @param point
     */
    @Override
    public void commitResult(int point) {
        // A zero point value shows nothing.
        if (point != 0) {
            showMessage("任务完成，获得" + point + "积分");
        }
    }

    @Override
    public void onGetContentDetailById(VideoDetailBean bean) {
        // The bean, likeId and loadedLiked must be set first, because initVideoPlayer and
        // initVideoExtraInfo both read them.
        videoDetailBean = bean;
        likeId = bean.getLikeId();
        loadedLiked = !TextUtils.isEmpty(likeId);
        //初始化视频播放器
        initVideoPlayer();
        //初始化视频详情信息
        initVideoExtraInfo();
    }

    /**
     * 初始化视频详情信息
     */
    private void initVideoExtraInfo() {
        // Fills counters and text for the current mode. Exam mode uses the like/like1 icons and
        // the title and content views. Teaching mode uses the heart icons and the folding
        // description, and loads getOtherDesc as HTML into the web view.
        if (!TextUtils.isEmpty(videoId)) {//考场视频
            if (TextUtils.isEmpty(likeId)) {
                CommonUtil.setLikeLeftIcon(tvExamAgreed, ArmsUtils.getDrawablebyResource(VideoPlayerActivity.this, R.drawable.like1));
            } else {
                CommonUtil.setLikeLeftIcon(tvExamAgreed, ArmsUtils.getDrawablebyResource(VideoPlayerActivity.this, R.drawable.like));
            }

            // View and like counts are shown as plain numbers joined to text. For example, 120
            // views become "120观看".
            tvExamWatched.setText(videoDetailBean.getViewNum() + "观看");
            tvExamAgreed.setText(videoDetailBean.getLikeNum() + "");
            tvVideoTitle.setText(videoDetailBean.getTitle());
            tvVideoContent.setText(videoDetailBean.getPostContent());
        } else {
            if (TextUtils.isEmpty(likeId)) {
                CommonUtil.setLikeLeftIcon(tvAgreed, ArmsUtils.getDrawablebyResource(VideoPlayerActivity.this, R.drawable.icon_heart_gray));
            } else {
                CommonUtil.setLikeLeftIcon(tvAgreed, ArmsUtils.getDrawablebyResource(VideoPlayerActivity.this, R.drawable.iocn_heart_red));
            }
            tvWatched.setText(videoDetailBean.getViewNum() + "观看");
            tvAgreed.setText(videoDetailBean.getLikeNum() + "");
            ftDescription.setText(videoDetailBean.getPostContent());
            if (videoDetailBean != null) {
                webView.loadDataWithBaseURL(null, videoDetailBean.getOtherDesc(), "text/html", "UTF-8", null);
            }
        }
    }

    /**
     * Picks the URL and cover, rebuilds the orientation helper, configures the player through
     * GSYVideoOptionBuilder and sets up the full-screen button. This runs on every detail load, so
     * the old OrientationUtils listener is released before a new helper replaces it.
     */
    private void initVideoPlayer() {
        if (!TextUtils.isEmpty(videoId)) {//考场视频
            // Only isBuy "0" plays getOtherDesc. Any other value, including null and "1", plays
            // getVideoUrl.
            if (TextUtils.equals(isBuy, "0")) {
                videoUrl = videoDetailBean.getOtherDesc();
            } else {
                videoUrl = videoDetailBean.getVideoUrl();
            }
            coverUrl = videoDetailBean.getPostPictureUrl();
            detailPlayer.setUp(videoUrl, true, "");
        } else {
            videoUrl = videoDetailBean.getVideoUrl();
            coverUrl = videoDetailBean.getPostPictureUrl();
            detailPlayer.setUp(videoUrl, true, "教学视频");
        }
        //增加封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(this).load(coverUrl).into(imageView);
        //隐藏标题和返回键
        resolveNormalVideoUI();
        //外部辅助的旋转，帮助全屏
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        orientationUtils = new OrientationUtils(this, detailPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);
        //调整添加全屏和小屏切换的隐藏
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(videoUrl)
                .setCacheWithPlay(false)
                .setShowDragProgressTextOnSeekBar(true)
                .setVideoTitle("教学视频")
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        Debuger.printfError("***** onPrepared **** " + objects[0]);
                        Debuger.printfError("***** onPrepared **** " + objects[1]);
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        // The replay overlay appears only for an exam video whose isBuy is "0".
                        if (videoId != null && TextUtils.equals(isBuy, "0")) {
                            llVideoBack.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[0]);//title
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[1]);//当前全屏player
                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                    }

                    @Override
                    public void onClickStartIcon(String url, Object... objects) {
                        // Each tap on the start icon posts another 10 s points task and, inside
                        // the time window, another 60 s card-chance task.
                        super.onClickStartIcon(url, objects);
                        //开始播放视频计算时间
                        timeUtils();
                        //开始播放视频计算翻牌机会
                        opportunityUtils();
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);//title
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);//当前非全屏player
                        // Leaving full screen returns the activity to portrait.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                })
                .setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        // Locking the player disables rotation, and unlocking enables it again.
                        if (orientationUtils != null) {
                            //配合下方的onConfigurationChanged
                            orientationUtils.setEnable(!lock);
                        }
                    }
                })
                .setGSYVideoProgressListener(new GSYVideoProgressListener() {
                    @Override
                    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                        Debuger.printfLog(" progress " + progress + " secProgress " + secProgress + " currentPosition " + currentPosition + " duration " + duration);
                    }
                }).build(detailPlayer);
        //设置全屏按键
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            // Rotates first with resolveByClick, then opens the full-window player.
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                //第一个参数是否需要隐藏actionbar，第二个参数是否需要隐藏statusbar
                detailPlayer.startWindowFullscreen(VideoPlayerActivity.this, false, true);
            }
        });
        // Teaching videos start on their own and start the timers at once. Exam videos wait for
        // the start icon.
        if (TextUtils.isEmpty(videoId)) {
            detailPlayer.startPlayLogic();
            //开始播放视频计算时间
            timeUtils();
            //开始播放视频计算翻牌机会
            opportunityUtils();
        }
    }

    /**
     * 开始播放视频计算时间
     */
    private void timeUtils() {
        // Posts addResult 10 s (10 * 1000 ms) later and overwrites runnable. Each call adds
        // another pending task.
        runnable = new Runnable() {
            @Override
            public void run() {
                //完成视频播放加积分
                addResult();
            }
        };
        handler.postDelayed(runnable, 10 * 1000);
    }

    /**
     * 开始播放视频计算翻牌机会
     */
    private void opportunityUtils() {
        // Only runs while the current time lies inside the window parsed from the two fixed
        // strings. Inside it, addOpportunity is posted 60 s (60 * 1000 ms) later, and runnable is
        // overwritten.
        if (TimeUtil.isEffectiveDate(new Date(System.currentTimeMillis()),
                TimeUtil.strToDate("2021-02-01 00:00:00", "yyyy-MM-dd HH:mm:ss"),
                TimeUtil.strToDate("2021-02-11 20:00:00", "yyyy-MM-dd HH:mm:ss"))) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    //视频播放翻牌机会
                    addOpportunity();
                }
            };
            handler.postDelayed(runnable, 60 * 1000);
        }
    }

    /**
     * 视频播放翻牌机会
     */
    private void addOpportunity() {
        // Sends only the stored openid, falling back to "" when none is stored.
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
        mPresenter.onTaskByWatchVideo(CommonUtil.toRequestBody(false, map));
    }

    /**
     * 添加用户积分
     */
    private void addPoint() {
        // Called from onEvent after a share succeeds. businessId "BP00004" is fixed.
        map.clear();
        map.put("businessId", "BP00004");
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
        mPresenter.addUserPointShare(CommonUtil.toRequestBody(false, map));
    }

    /**
     * 添加用户积分
     *
     * @param point
     */
    @Override
    public void addUserPoint(int point) {
        // A zero point value shows no dialog.
        if (point != 0) {
            ShareSuccessDialog shareSuccessDialog = new ShareSuccessDialog(this, point);
            shareSuccessDialog.show();
        }
    }

    /**
     * 发送支付请求
     */
    private void initPay() {
        // Payment request. payWay is "wxpay_app" only when payMethod is 1 and "alipay_app"
        // otherwise. The product details go in a nested fastjson JSONObject under "data", with
        // productType 7 and the same fee as orderAmount.
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
        map.put("orderAmount", productVideoBean.getFee());
        map.put("payEntrance", "14");
        map.put("payWay", payMethod == 1 ? "wxpay_app" : "alipay_app");
        map.put("orderName", "看考场视频");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("productName", "看考场视频");
        jsonObject.put("productId", productVideoBean.getProductId());
        jsonObject.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        jsonObject.put("productType", 7);
        jsonObject.put("fee", productVideoBean.getFee());
        map.put("data", jsonObject);
        mPresenter.paySiteVideo(CommonUtil.toRequestBody(true, map));
    }

    /**
     * 发送支付请求结果
     *
     * @param response
     */
    @Override
    public void onGetPayResult(Object response) {
        // The presenter's raw answer goes straight to doPayOption, which picks Alipay or WeChat.
        doPayOption(response);
    }

    /**
     * 获取：教学视频 服务：视频列表
     *
     * @param beans
     */
    @Override
    public void onGetVideoList(List<SecretBean> beans) {
        // A null or empty list leaves the previous list, count and adapter content unchanged.
        if (beans != null && beans.size() > 0) {
            videoListBeans = beans;
            tvTotalVideoNum.setText("共" + beans.size() + "个");
            teachCourseAdapter.setNewInstance(beans);
        }
    }

    /**
     * 完成任务加积分
     */
    private void addResult() {
        // Runs from the 10 s timer. businessItemId is the current video's id, chosen with the same
        // videoId-over-postId rule.
        map.clear();
        if (TextUtils.isEmpty(videoId)) {
            map.put("businessItemId", postId);
        } else {
            map.put("businessItemId", videoId);
        }
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
        mPresenter.addUserPoint(CommonUtil.toRequestBody(false, map));
    }

    /**
     * 返回完成视频播放任务的积分
     *
     * @param point
     */
    @Override
    public void addResult(int point) {
        // Zero points shows nothing.
        if (point != 0) {
            showMessage("任务完成，获得" + point + "积分");
        }
    }

    /**
     * 获取评论
     *
     * @param beans
     */
    @Override
    public void onGetReply(List<CommentBean> beans) {
        // The list is replaced as a whole, so any earlier replyPos may now point at a different
        // row. The next comment therefore goes back to being a top-level comment.
        commentMyself = true;
        etComment.setHint("想说些什么");
        // setNewInstance replaces the adapter's list with the answer, and the whole list is then
        // redrawn.
        commentAdapter.setNewInstance(beans);
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * 发送评论成功
     *
     * @param point
     */
    @Override
    public void onReplySuccess(int point) {
        if (point != 0) {
            showMessage("任务完成，获得" + point + "积分");
        }
        // The input is cleared and the list reloaded after a successful send, so the new comment
        // appears. onGetReply then makes the next comment a top-level one again.
        etComment.getText().clear();
        getReply();
    }

    /**
     * 点赞成功
     */
    @Override
    public void onClickHeart(String likeId) {
        // Stores the answer's likeId, then updates either the video counter or a comment row
        // depending on likeType. For the video counter, the number shown is worked out from the
        // loaded likeNum and loadedLiked. With likeNum 10 and loadedLiked false, a like shows 11
        // and an unlike shows 10. With likeNum 10 and loadedLiked true, an unlike shows 9 and a
        // like shows 10.
        this.likeId = likeId;
        if (likeType == 3) {
            if (TextUtils.isEmpty(videoId)) {
                // Writing likeId back into the bean lets the next tap on the like button send the
                // current like record.
                videoDetailBean.setLikeId(likeId);
                if (TextUtils.isEmpty(likeId)) {
                    tvAgreed.setText((videoDetailBean.getLikeNum() - (loadedLiked ? 1 : 0)) + "");
                    CommonUtil.setLikeLeftIcon(tvAgreed, ArmsUtils.getDrawablebyResource(VideoPlayerActivity.this, R.drawable.icon_heart_gray));
                } else {
                    // An empty likeId means the item is now unliked. The shown count is the loaded
                    // likeNum adjusted by whether the item was already liked when loaded.
                    tvAgreed.setText((videoDetailBean.getLikeNum() + (loadedLiked ? 0 : 1)) + "");
                    CommonUtil.setLikeLeftIcon(tvAgreed, ArmsUtils.getDrawablebyResource(VideoPlayerActivity.this, R.drawable.iocn_heart_red));
                }
            } else {
                // Exam-mode counterpart, using tvExamAgreed and the like/like1 icons.
                videoDetailBean.setLikeId(likeId);
                if (TextUtils.isEmpty(likeId)) {
                    tvExamAgreed.setText((videoDetailBean.getLikeNum() - (loadedLiked ? 1 : 0)) + "");
                    CommonUtil.setLikeLeftIcon(tvExamAgreed, ArmsUtils.getDrawablebyResource(VideoPlayerActivity.this, R.drawable.like1));
                } else {
                    tvExamAgreed.setText((videoDetailBean.getLikeNum() + (loadedLiked ? 0 : 1)) + "");
                    CommonUtil.setLikeLeftIcon(tvExamAgreed, ArmsUtils.getDrawablebyResource(VideoPlayerActivity.this, R.drawable.like));
                }
            }
        } else if (likeType == 4) {
            // The comment row at commentPos changes in place, and its own likeNum moves by one.
            // For example, 5 becomes 6 on a like and 4 on an unlike.
            if (TextUtils.isEmpty(likeId)) {
                commentAdapter.getData().get(commentPos).setLikeId("");
                commentAdapter.getData().get(commentPos).setLikeNum(commentAdapter.getData().get(commentPos).getLikeNum() - 1);
            } else {
                commentAdapter.getData().get(commentPos).setLikeId(likeId);
                commentAdapter.getData().get(commentPos).setLikeNum(commentAdapter.getData().get(commentPos).getLikeNum() + 1);
            }
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws before any toast is shown.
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
        // Posts NoticeEvent 2 for subject "2" and NoticeEvent 3 for every other value, including
        // null, then finishes.
        if (TextUtils.equals(subject, "2")) {
            EventBus.getDefault().post(new NoticeEvent(2));
        } else {
            EventBus.getDefault().post(new NoticeEvent(3));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Returns to portrait first. If a full-window player was closed, the back press stops
        // there.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Pauses whichever player is current, full window or inline, and then sends the page
        // report with the time stored at resume.
        getCurPlay().onVideoPause();
        super.onPause();
        isPause = true;
        // Exam mode sends one report code whatever the subject. Teaching mode sends a report only
        // for subjects "2" and "3".
        if (!TextUtils.isEmpty(videoId)) {
            AnalysisReportManager.getInstance().report(VideoPlayerActivity.this, "A021100", enterTime);
        } else {
            if (TextUtils.equals(subject, "2")) {
                AnalysisReportManager.getInstance().report(VideoPlayerActivity.this, "A020601", enterTime);
            } else if (TextUtils.equals(subject, "3")) {
                AnalysisReportManager.getInstance().report(VideoPlayerActivity.this, "A020801", enterTime);
            }
        }
    }

    @Override
    protected void onResume() {
        // Resumes the current player and restarts the page timer with a fresh enterTime.
        getCurPlay().onVideoResume(false);
        super.onResume();
        isPause = false;
        //页面进入计算时间
        enterTime = TimeUtil.dateToStrMore(new Date());
    }

    @Override
    protected void onDestroy() {
        // Releases the player only after it has been prepared.
        if (isPlay) {
            getCurPlay().release();
        }
        // Removes every pending timer post, so addResult and addOpportunity cannot run after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        handler.removeCallbacks(runnable);
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Rotation is passed to the player only while it has been prepared and the activity is not
        // paused.
        if (isPlay && !isPause) {
            detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    private void resolveNormalVideoUI() {
        // Hides the player's own title and back button. Exam videos also hide the player when
        // playback completes.
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.GONE);
        if (!TextUtils.isEmpty(videoId)) {
            detailPlayer.setCompleteHidePlayer(true);
        }
    }

    private GSYVideoPlayer getCurPlay() {
        // Returns the full-window player when one is open, otherwise the inline player.
        if (detailPlayer.getFullWindowPlayer() != null) {
            return detailPlayer.getFullWindowPlayer();
        }
        return detailPlayer;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In full screen the back key only leaves full screen. Otherwise it goes through
        // killMyself, which posts the subject NoticeEvent and finishes. Returning false leaves the
        // event marked as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (GSYVideoManager.backFromWindowFull(this)) {
                return true;
            }
            killMyself();
        }
        return false;
    }

    /**
     * 支付参数解析
     */
    private void doPayOption(Object response) {
        // Converts the answer to a fastjson object by serialising it and parsing it again. An
        // "orderStr" key selects Alipay. Otherwise the WeChat fields are used, but only when
        // WeChat is installed.
        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(response));
        if (jsonObject.containsKey("orderStr")) {//调起支付宝
            toAliPay(jsonObject.getString("orderStr"));
        } else {
            if (PayUtil.isWeixinAvilible(this)) {
                toWxPay(jsonObject);
            } else {
                showMessage("请检查是否安装微信");
            }
        }
    }

    //支付宝支付操作
    private void toAliPay(String info) {
        // PayTask.payV2 waits for the user to finish paying, so it runs on a new thread. The
        // result map goes to mHandler as message 0 to reach the main thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(VideoPlayerActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(info, true);
                Message msg = new Message();
                msg.what = 0;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        new Thread(payRunnable).start();
    }

    //开起微信支付
    private void toWxPay(JSONObject bean) {
        // Copies only the fields present in the answer, and sets packageValue to the fixed
        // "Sign=WXPay". The MMKV key "type" is written as 5 before the request is sent.
        PayReq req = new PayReq();
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        req.appId = "YOUR_WX_APP_ID";
        if (bean.containsKey("nonceStr")) {
            req.nonceStr = bean.getString("nonceStr");
        }
        req.packageValue = "Sign=WXPay";
        if (bean.containsKey("mchId")) {
            req.partnerId = bean.getString("mchId");
        }
        if (bean.containsKey("prepayId")) {
            req.prepayId = bean.getString("prepayId");
        }
        if (bean.containsKey("timeStamp")) {
            req.timeStamp = bean.getString("timeStamp");
        }
        if (bean.containsKey("paySign")) {
            req.sign = bean.getString("paySign");
        }
        MmkvHelper.getInstance().getMmkv().encode("type", 5);
        api.sendReq(req);
    }

    /**
     * Created during field initialisation, so it uses the looper of the thread that builds the
     * activity. It reads the Alipay result map and treats only resultStatus "9000" as success,
     * which shows a message, requests the detail again and finishes the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                showMessage("支付成功");
                //刷新视频详情
                getContentDetailById();
                finish();
            } else {
                showMessage("支付失败");
            }
        }
    };

    private void toMainPage() {
        // killMyself posts the subject event and finishes before MainActivity is launched with
        // "switchto" 0.
        killMyself();
        Intent intent = new Intent(VideoPlayerActivity.this, MainActivity.class);
        intent.putExtra("switchto", 0);
        launchActivity(intent);
    }

    @Subscriber
    public void onEvent(Object object) {
        // NoticeEvent type 9 reloads the video detail, and a ShareSuccessEvent with key 1 requests
        // share points. All other events are ignored.
        if (object instanceof NoticeEvent) {
            switch (((NoticeEvent) object).type) {
                case 9:
                    //刷新视频详情
                    getContentDetailById();
                    break;
            }
        } else if (object instanceof ShareSuccessEvent) {
            if (((ShareSuccessEvent) object).key == 1) {
                //分享成功加积分
                addPoint();
            }
        }
    }
}
