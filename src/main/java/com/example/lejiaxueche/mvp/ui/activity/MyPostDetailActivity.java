/*
 * Shows one post in detail: its images, author, topic-tagged text, like count and comment list. It
 * lets the user like the post or a comment, write a comment or a reply, and open images full
 * screen. initData reads the postId extra, wires both adapters, and asks the presenter for the
 * post and its comments. The presenter answers through onGetContentDetailById, onGetReply,
 * onReplySuccess and onClickHeart. Every request is built in one shared map. Click handlers set
 * likeType, commentPos and replyPos, and those values decide how a later like or reply response is
 * applied.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerMyPostDetailComponent;
import com.example.lejiaxueche.mvp.contract.MyPostDetailContract;
import com.example.lejiaxueche.mvp.model.bean.exam.CommentBean;
import com.example.lejiaxueche.mvp.model.bean.exam.VideoDetailBean;
import com.example.lejiaxueche.mvp.presenter.MyPostDetailPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.CommentAdapter;
import com.example.lejiaxueche.mvp.ui.adapter.SchoolHonorAdapter;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.example.lejiaxueche.mvp.ui.widget.MyClickableSpan;
import com.example.lejiaxueche.mvp.ui.widget.RoundImageView;
import com.example.lejiaxueche.mvp.ui.widget.bigImageView.ImageActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPostDetailActivity extends BaseActivity<MyPostDetailPresenter> implements MyPostDetailContract.View {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_post_images)
    RecyclerView rvPostImages;
    @BindView(R.id.tv_post_content)
    TextView tvPostContent;
    @BindView(R.id.tv_liked_num)
    TextView tvLikedNum;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_send_comment)
    TextView tvSendComment;
    @BindView(R.id.iv_user_image)
    RoundImageView ivUserImage;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_post_time)
    TextView tvPostTime;

    /**
     * Created in initData; showLoading and hideLoading show and dismiss it on the presenter's
     * request.
     */
    private LoadingDialog loadingDialog;

    /**
     * Single parameter map reused by every request builder; each builder clears it first so keys
     * from the previous request are not sent again.
     */
    private Map<String, Object> map = new HashMap<>();
    private String postId;
    private String likeId;

    /**
     * 3 marks a like on the post, 4 a like on a comment; onClickHeart branches on whichever value
     * was set by the last like tap.
     */
    private int likeType = 3;
    /**
     * Index into the comment adapter's data that onClickHeart updates when likeType is 4.
     */
    private int commentPos;
    /**
     * Index of the comment being replied to; only set when a comment's content is tapped, and read
     * by sendComment when commentMyself is false.
     */
    private int replyPos;
    /**
     * True when the post already carried a likeId at load time, meaning the loaded like count
     * includes this user's like.
     */
    private boolean postLikedOnLoad;
    /**
     * True sends a top-level comment, false a reply to the comment at replyPos.
     */
    private boolean commentMyself = true;
    private SpannableString mContent;
    /**
     * Timestamp string taken in onResume and reported in onPause, so each report covers one
     * visible period.
     */
    private String enterTime;
    /**
     * Holds the post's picture URLs shown in the three-column grid.
     */
    SchoolHonorAdapter schoolHonorAdapter;
    private CommentAdapter commentAdapter;
    /**
     * Null until the post detail arrives; the post-like tap checks it before use.
     */
    private VideoDetailBean videoDetailBean;
    /**
     * Holds at most one entry, the author's avatar URL, and only when that URL is not empty.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Builds the Dagger component from the app component and this view and injects this activity;
     * mPresenter, used by every request method, comes from this injection.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMyPostDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Sets up the status bar (primary colour, dark icons, content fitted to system windows) and
     * returns the layout resource for this screen.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_my_post_detail;
    }


    /**
     * Adapters are created before the two requests so that both response callbacks find them
     * ready. If the postId extra is absent, postId stays null and is sent that way.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);
        tvPageTitle.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(ArmsUtils.getColor(this, R.color.colorPrimary));
        tvTitle.setText("乐驾学车");

        if (getIntent().getStringExtra("postId") != null) {
            postId = getIntent().getStringExtra("postId");
        }
        initViewStyle();
        getPostContentById();
        getReply();

    }

    /**
     * Records the start of the visible period, formatted by TimeUtil.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Date date = new Date();
        enterTime = TimeUtil.dateToStrMore(date);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalysisReportManager.getInstance().report(this, "A030300", enterTime);
    }

    /**
     * Sets up the picture grid and the comment list. A picture tap passes the whole URL list and
     * the tapped position to ImageActivity, so the viewer opens at that image.
     */
    private void initViewStyle() {
        schoolHonorAdapter = new SchoolHonorAdapter(this, R.layout.item_normal_large_image, null);
        rvPostImages.setLayoutManager(new GridLayoutManager(this, 3));
        rvPostImages.setAdapter(schoolHonorAdapter);
        schoolHonorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(MyPostDetailActivity.this, ImageActivity.class);
                intent.putStringArrayListExtra("image_urls",
                        (ArrayList) schoolHonorAdapter.getData());//传过去 list 集合
                intent.putExtra("hideIndicater", "1");
                intent.putExtra("image_index", position);
                launchActivity(intent);
            }
        });
        commentAdapter = new CommentAdapter(this, null);
        rvComment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvComment.setAdapter(commentAdapter);
        // Child-view taps inside a comment row go to handleCommentChildClick with the row
        // position.
        commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @SingleClick
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                handleCommentChildClick(view, position);
            }
        });
    }

    /**
     * Requests the post detail; the answer arrives in onGetContentDetailById.
     */
    private void getPostContentById() {
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
        map.put("postId", postId);
        mPresenter.getContentDetailById(CommonUtil.toRequestBody(true, map));
    }

    /**
     * Handles the screen's own buttons. The title closes the screen, the like count toggles the
     * post like, the send button posts non-blank text, and the avatar opens the avatar image.
     */
    @OnClick({R.id.tv_send_comment, R.id.tv_liked_num, R.id.tv_page_title, R.id.iv_user_image})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.tv_liked_num:
                AnalysisReportManager.getInstance().report(this, "A030301",null);

                likeType = 3;
                // Reads videoDetailBean, so taps before onGetContentDetailById has run are ignored.
                if (videoDetailBean != null) {
                    doHeartOperation(postId, videoDetailBean.getLikeId());
                }
                break;
            case R.id.tv_send_comment:
                AnalysisReportManager.getInstance().report(this, "A030302",null);

                // Input is trimmed first, so text made only of spaces is rejected with a message
                // instead of being sent.
                if (TextUtils.isEmpty(etComment.getText().toString().trim())) {
                    showMessage("请填写您的评论！");
                } else {
                    sendComment();
                }
                break;
            case R.id.iv_user_image:
                // Empty when the post had no avatar URL, in which case the tap does nothing.
                if (list.size()>0) {
                   Intent intentNew = new Intent(MyPostDetailActivity.this, ImageActivity.class);
                    intentNew.putStringArrayListExtra("image_urls",
                            (ArrayList) list);//传过去 list 集合
                    intentNew.putExtra("hideIndicater", "0");
                    launchActivity(intentNew);
                }
                break;
        }
    }

    /**
     * Routes taps inside a comment row. The like count likes that comment, the time, name and
     * repeat-comment views switch back to a top-level comment, and the content text switches to
     * replying to that comment, whose user name goes into the hint.
     */
    final void handleCommentChildClick(View view, int position) {
        // Stores the tapped row for later use. onClickHeart reads the comment at this index.
        commentPos = position;
        switch (view.getId()) {
            case R.id.tv_liked_num:
                // Sends the comment's reply id as the evaluated item, together with its current
                // likeId.
                likeType = 4;
                doHeartOperation(commentAdapter.getData().get(position).getReplyId(),
                        commentAdapter.getData().get(position).getLikeId());
                break;
            case R.id.tv_comment_time:
                commentMyself = true;
                etComment.setHint("想说些什么");
                break;
            case R.id.tv_user_name:
                commentMyself = true;
                etComment.setHint("想说些什么");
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
     * Sends a like toggle for the item in likeType; postId here is the post id or a comment's
     * reply id. likeId is added only when non-empty, so an item with no like goes without that
     * key. The result comes back through onClickHeart.
     */
    private void doHeartOperation(String postId, String likeId) {
        map.clear();
        map.put("likeType", likeType);
        map.put("evaluateId", postId);
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        if (!TextUtils.isEmpty(likeId)) {
            map.put("likeId", likeId);
        }
        mPresenter.changeLikeNum(CommonUtil.toRequestBody(true, map));
    }

    /**
     * Posts the trimmed input for this post as a non-anonymous comment or reply; onReplySuccess
     * runs when it succeeds.
     */
    private void sendComment() {
        map.clear();
        map.put("postId", postId);
        map.put("replyOpenid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("replyContent", etComment.getText().toString().trim());
        map.put("anonymousFlag", 0);
        // Top-level comment: replyType 1 with empty reReply fields. Otherwise it is a reply
        // (replyType 2) that copies the content and openid of the comment at replyPos.
        if (commentMyself) {
            map.put("reReplyContent", "");
            map.put("replyType", 1);
            map.put("reReplyOpenid", "");
        } else {
            map.put("reReplyContent", commentAdapter.getData().get(replyPos).getReplyContent());
            map.put("replyType", 2);
            map.put("reReplyOpenid", commentAdapter.getData().get(replyPos).getReplyOpenid());
        }
        mPresenter.reply(CommonUtil.toRequestBody(true, map));
    }

    /**
     * Requests page 1 of the comments with a limit of 150; the list arrives in onGetReply.
     */
    private void getReply() {
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("limit", 150);
        map.put("postId", postId);
        map.put("page", 1);
        mPresenter.getReply(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * Preconditions.checkNotNull throws on a null message before the toast is shown.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.normal(this, message);
    }

    /**
     * Starts the given intent through ArmsUtils after rejecting a null intent.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Shows a reward toast only when the reward is non-zero.
     */
    @Override
    public void commitResult(int pointReward) {
        if (pointReward != 0) {
            showMessage("任务完成，获得" + pointReward + "积分");
        }
    }

    /**
     * Fills the screen from the loaded post. It also records whether the user already liked it,
     * since onClickHeart computes the displayed count from that flag.
     */
    @Override
    public void onGetContentDetailById(VideoDetailBean videoDetailBean) {
        this.videoDetailBean = videoDetailBean;
        likeId = videoDetailBean.getLikeId();
        postLikedOnLoad = !TextUtils.isEmpty(likeId);
        schoolHonorAdapter.setNewInstance(videoDetailBean.getPictureUrlList());
        list.clear();
        if (!TextUtils.isEmpty(videoDetailBean.getAvatarUrl())) {
            list.add(videoDetailBean.getAvatarUrl());
        }
        Glide.with(this).load(videoDetailBean.getAvatarUrl())
        .placeholder(R.drawable.icon_default)
        .into(ivUserImage);
        // Builds "#topic#content"; the topic name starts at index 1, right after the first '#'.
        String str = "#" + videoDetailBean.getTopicName() + "#" + videoDetailBean.getPostContent();
        mContent = new SpannableString(str);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#fac600"));
        MyClickableSpan myClickableSpan_1 = new MyClickableSpan(this, videoDetailBean.getTopicName(), contentText -> toCertainPage(videoDetailBean));

        // The colour and the click span both cover only the topic name. A topic of length 4 gives
        // the range 1 to 5, leaving both '#' characters plain.
        mContent.setSpan(colorSpan, 1, 1 + videoDetailBean.getTopicName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mContent.setSpan(myClickableSpan_1, 1,
                1 + videoDetailBean.getTopicName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvPostContent.setText(mContent);
        // LinkMovementMethod is what lets the TextView pass taps on the clickable span to
        // MyClickableSpan.
        tvPostContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvPostTime.setText(videoDetailBean.getCreateTimeStr());
        tvUserName.setText(videoDetailBean.getUserName());
        tvLikedNum.setText(videoDetailBean.getLikeNum() + "");
        // Empty likeId means the user has not liked the post, so the grey heart is shown;
        // otherwise the red one.
        if (TextUtils.isEmpty(videoDetailBean.getLikeId())){
            CommonUtil.setLikeLeftIcon(tvLikedNum,getResources().getDrawable(R.drawable.icon_heart_gray));
        } else {
            CommonUtil.setLikeLeftIcon(tvLikedNum,getResources().getDrawable(R.drawable.iocn_heart_red));

        }
    }

    /**
     * Opens the topic page for the post's topic, passing its name and id.
     */
    private void toCertainPage(VideoDetailBean videoDetailBean) {
        Intent intent = new Intent(MyPostDetailActivity.this, CertainTopicActivity.class);
        intent.putExtra("topicName", videoDetailBean.getTopicName());
        intent.putExtra("topicId", videoDetailBean.getTopicId());
        launchActivity(intent);
    }

    /**
     * Replaces the whole comment list with the fetched one.
     */
    @Override
    public void onGetReply(List<CommentBean> list) {
        commentAdapter.setNewInstance(list);
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Shows any reward, clears the input and reloads the comment list so the new comment appears.
     */
    @Override
    public void onReplySuccess(int pointReward) {
        if (pointReward != 0) {
            showMessage("任务完成，获得" + pointReward + "积分");
        }
        etComment.getText().clear();
        getReply();
    }

    /**
     * s is the likeId returned for the toggled item; an empty value is treated as "now unliked".
     * The post branch updates the cached bean's likeId and the count display. The comment branch
     * changes the row at commentPos by one and redraws the list.
     */
    @Override
    public void onClickHeart(String s) {
        likeId = s;
        if (likeType == 3) {
            videoDetailBean.setLikeId(likeId);
            if (TextUtils.isEmpty(likeId)){
                // Example: loaded count 10 with postLikedOnLoad true shows 9 after unliking and 10
                // after liking again; with postLikedOnLoad false it shows 10 and 11.
                tvLikedNum.setText(videoDetailBean.getLikeNum() - (postLikedOnLoad ? 1 : 0) + "");
                CommonUtil.setLikeLeftIcon(tvLikedNum, ArmsUtils.getDrawablebyResource(this,R.drawable.icon_heart_gray));
            } else {
                // The post count is shown relative to the count from the last detail load, less
                // the user's own like if it was included: that base when unliked, one more when liked.
                tvLikedNum.setText(videoDetailBean.getLikeNum() + (postLikedOnLoad ? 0 : 1) + "");
                CommonUtil.setLikeLeftIcon(tvLikedNum, ArmsUtils.getDrawablebyResource(this,R.drawable.iocn_heart_red));
            }
        } else if (likeType == 4) {
            // The comment count is adjusted locally from its current value. A comment at 5 goes to
            // 6 on like and back to 5 on unlike, with no reload.
            if (TextUtils.isEmpty(likeId)){
                commentAdapter.getData().get(commentPos).setLikeId("");
                commentAdapter.getData().get(commentPos).setLikeNum(commentAdapter.getData().get(commentPos).getLikeNum() - 1);
            } else {
                commentAdapter.getData().get(commentPos).setLikeId(likeId);
                commentAdapter.getData().get(commentPos).setLikeNum(commentAdapter.getData().get(commentPos).getLikeNum() + 1);
            }
            commentAdapter.notifyDataSetChanged();
        }
    }
}
