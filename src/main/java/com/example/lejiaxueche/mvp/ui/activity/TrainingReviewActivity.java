/*
 * Shows a product's past-review page: on start it asks the presenter for the product's picture and
 * name and for the first page of replies, and the presenter's callbacks fill the views. Sending
 * text takes two steps: checkReply sends it to checkMsg, and only onCheckRight posts it through
 * initReply, after which onReplySuccess reloads the reply list. Likes go through changeLike, and
 * onChangeResult updates the cached item at commentPos in place. Every request is built in the one
 * shared map, and replyState, reReplyContent, reReplyOpenid and commentPos carry state from a
 * click to the callback that follows it.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.LongDistanceTrainingBean;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerTrainingReviewComponent;
import com.example.lejiaxueche.mvp.contract.TrainingReviewContract;
import com.example.lejiaxueche.mvp.model.bean.exam.CommentBean;
import com.example.lejiaxueche.mvp.presenter.TrainingReviewPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.TrainingRecommendAdapter;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrainingReviewActivity extends BaseActivity<TrainingReviewPresenter> implements TrainingReviewContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.iv_product_pic)
    ImageView ivProductPic;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.et_evaluate)
    EditText etEvaluate;
    @BindView(R.id.tv_send)
    TextView tvSend;
    /**
     * Read from the intent extra and used as productId for the content request and as postId for
     * reply loading and sending.
     */
    private String productId;
    TrainingRecommendAdapter trainingRecommendAdapter;
    /**
     * A single map shared by every request builder; each builder clears it first so that keys from
     * an earlier request, such as likeId or reReplyOpenid, do not show up in the next one.
     */
    private Map<String, Object> map = new HashMap<>();
    int replyState = 0;//0--大评论，1--回复评论
    /**
     * Set when a comment's text is tapped and cleared when its row is tapped; initReply always
     * sends them as they are, so they are null for a top-level comment.
     */
    String reReplyContent;
    String reReplyOpenid;
    /**
     * Index of the item whose like was tapped; onChangeResult edits the item at this index, so it
     * must still refer to the same item when the result arrives.
     */
    int commentPos;
    String likeId;
    /**
     * Captured on every onResume and passed to the report in onPause, so each report covers one
     * span during which the page was visible.
     */
    private String enterTime;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerTrainingReviewComponent //如找不到该类,请编译一下项目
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

        return R.layout.activity_training_review;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvPageTitle.setText("往期回顾");
        productId = getIntent().getStringExtra("productId");

        // Each of these calls rebuilds the shared map before it hands the request to the
        // presenter.
        initProduct();
        initGetReply();
    }

    @Override
    protected void onResume() {
        super.onResume();
        enterTime = TimeUtil.dateToStrMore(new Date());
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalysisReportManager.getInstance().report(this,"A010931",enterTime);
    }

    private void initProduct() {
        map.clear();
        map.put("productId", productId);
        mPresenter.getReviewContent(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetReviewContent(LongDistanceTrainingBean data) {
        Glide.with(this)
                .load(data.getProductPicturePath())
                .apply(CommonUtil.toRequestOptions(20))
                .into(ivProductPic);
        tvProductName.setText(data.getProductName());
    }

    private void initGetReply() {
        map.clear();
        map.put("postId", productId);
        // Always requests page 1 with up to 15 items, so a reload after sending also resets the
        // list to this first page.
        map.put("limit", 15);
        map.put("page", 1);
        // The user's openid comes from MMKV under "open_id" and falls back to "" when nothing is
        // stored.
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
        mPresenter.getReviewReply(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetReviewReply(List<CommentBean> data) {
        // A new layout manager, adapter and pair of listeners is created on every call, so a
        // reload replaces the whole list rather than appending to it.
        rvRecommend.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        trainingRecommendAdapter = new TrainingRecommendAdapter(this, data);
        rvRecommend.setAdapter(trainingRecommendAdapter);

        // tvMore is hidden only when at least one reply came back; with an empty list it keeps its
        // layout visibility.
        if (trainingRecommendAdapter.getData().size() > 0) {
            tvMore.setVisibility(View.GONE);
        }

        trainingRecommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping a row switches back to top-level comment mode and drops any cached reply
                // target.
                replyState = 0;
                etEvaluate.setHint("说些什么");
                reReplyContent = null;
                reReplyOpenid = null;
            }
        });

        trainingRecommendAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @SingleClick
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the content text turns on reply mode and caches that comment's content
                // and author openid for initReply; any other child view is handled as a like
                // toggle.
                if (view.getId() == R.id.tv_evaluate_content) {
                    etEvaluate.setHint("回复" + trainingRecommendAdapter.getData().get(position).getUserName() + ":");
                    replyState = 1;
                    reReplyContent = trainingRecommendAdapter.getData().get(position).getReplyContent();
                    reReplyOpenid = trainingRecommendAdapter.getData().get(position).getReplyOpenid();
                } else {//点赞
                    commentPos = position;
                    likeId = trainingRecommendAdapter.getData().get(commentPos).getLikeId();
                    changeLike(trainingRecommendAdapter.getData().get(commentPos).getReplyId(), likeId);
                }
            }
        });
    }

    @OnClick({R.id.tv_page_title,R.id.tv_send})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.tv_send:
                AnalysisReportManager.getInstance().report(this,"A010932",null);
                checkReply();
                break;
        }
    }

    /**
     * The text is checked by the presenter first; it is posted only if the check leads to
     * onCheckRight.
     */
    private void checkReply() {
        map.clear();
        map.put("content", etEvaluate.getText().toString());
        mPresenter.checkMsg(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onCheckRight() {
        // initReply reads replyState before it is reset, so the reply type matches the mode at
        // send time; reReplyContent and reReplyOpenid are not cleared here and stay set until a
        // row is tapped.
        initReply(replyState);
        etEvaluate.setHint("说点什么");
        replyState = 0;
    }

    private void initReply(int mState) {
        map.clear();
        map.put("postId", productId);
        map.put("replyOpenid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
        map.put("replyContent", etEvaluate.getText().toString());
        map.put("anonymousFlag", "0");
        map.put("reReplyContent", reReplyContent);
        map.put("reReplyOpenid", reReplyOpenid);
        // For example, after a comment's text is tapped, replyState is 1 and replyType is sent as
        // "1"; otherwise it is "0".
        if (mState == 0) {
            map.put("replyType", "0");
        } else {
            map.put("replyType", "1");
        }
        mPresenter.sendReply(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onReplySuccess(int point) {
        // A reward message appears only for a nonzero point value, and the list is reloaded
        // whether or not points were awarded.
        if (point != 0) {
            showMessage("任务完成，获得" + point + "积分");
        }
        initGetReply();
    }

    final void changeLike(String mEvalId, String likeId) {
        map.clear();
        map.put("likeType", 4);
        map.put("evaluateId", mEvalId);
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
        // The item's existing likeId is sent only when it is non-empty; otherwise the key is left
        // out of the request.
        if (!TextUtils.isEmpty(likeId)) {
            map.put("likeId", likeId);
        }
        mPresenter.changeLikedNum(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onChangeResult(String id) {
        likeId = id;
        // An empty id clears the item's likeId and lowers its count by one, and a non-empty id
        // stores it and raises the count by one; for example, likeNum 3 with result "abc" becomes
        // 4. The whole list is then redrawn.
        if (TextUtils.isEmpty(likeId)) {
            trainingRecommendAdapter.getData().get(commentPos).setLikeId("");
            trainingRecommendAdapter.getData().get(commentPos).setLikeNum(trainingRecommendAdapter.getData().get(commentPos).getLikeNum() - 1);
        } else {
            trainingRecommendAdapter.getData().get(commentPos).setLikeId(likeId);
            trainingRecommendAdapter.getData().get(commentPos).setLikeNum(trainingRecommendAdapter.getData().get(commentPos).getLikeNum() + 1);
        }
        trainingRecommendAdapter.notifyDataSetChanged();
    }

    @Override
    public void commitResult(int point) {
        // Same point message as onReplySuccess, but the list is not reloaded.
        if (point != 0) {
            showMessage("任务完成，获得" + point + "积分");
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
        Preconditions.checkNotNull(message);
        // Messages are shown as a snackbar through ArmsUtils.
        ArmsUtils.snackbarText(message);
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's views.
        ButterKnife.bind(this);
    }
}
