/*
 * Binds post list items into rows with the author's avatar and name, time, reply and like counts,
 * post text and a nested image grid. The text is one SpannableString "#topic#content". Its topic
 * part is coloured and, for types 1 and 2, opens the topic page; its content part opens the post
 * detail page. Tapping the avatar or a grid picture opens ImageActivity. The type passed at
 * construction decides whether the delete button shows, and the content, reply, like and delete
 * views report taps through the adapter's child click listener.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.mvp.model.bean.mine.PostListBean;
import com.example.lejiaxueche.mvp.ui.activity.CertainTopicActivity;
import com.example.lejiaxueche.mvp.ui.activity.MyPostDetailActivity;
import com.example.lejiaxueche.mvp.ui.widget.MyClickableSpan;
import com.example.lejiaxueche.mvp.ui.widget.RoundImageView;
import com.example.lejiaxueche.mvp.ui.widget.bigImageView.ImageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子列表适配器，type 为 1 或 2 时话题可点击，type 为 2 时显示删除按钮
 *
 * @param <T>
 */
public class PostAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * Set to the current row's image grid at the start of each convert and read by
     * initImageAdapter, so that method must run after this assignment within the same bind.
     */
    private RecyclerView rvPostImage;
    private Context context;
    /**
     * Scratch list reused by avatar taps. It is cleared before each use so it holds only the
     * tapped avatar's URL.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Rebuilt for each row as it is bound.
     */
    private SpannableString mContent;
    /**
     * 1 or 2 make the topic clickable, and 2 also shows the delete button. Any other value just
     * hides the delete button.
     */
    private int type;

    public PostAdapter(Context context, int type, int layoutResId, List<T> data) {
        super(layoutResId, data);
        this.context = context;
        this.type = type;
        // These four views report taps through the child click listener the owner sets.
        // tv_post_content also carries its own clickable spans.
        addChildClickViewIds(R.id.tv_post_content, R.id.tv_post_msg, R.id.tv_post_like, R.id.tv_post_delete);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        rvPostImage = helper.getView(R.id.rv_post_images);

        RoundImageView iv_user_image = helper.getView(R.id.iv_user_image);
        TextView tv_user_name = helper.getView(R.id.tv_user_name);
        TextView tv_post_time = helper.getView(R.id.tv_post_time);
        TextView tv_post_content = helper.getView(R.id.tv_post_content);
        TextView tv_post_msg = helper.getView(R.id.tv_post_msg);
        TextView tv_post_like = helper.getView(R.id.tv_post_like);
        TextView tv_post_delete = helper.getView(R.id.tv_post_delete);

        // Only PostListBean items are bound. Views are still looked up for other classes, but
        // those rows stay as inflated.
        if (item instanceof PostListBean) {
            // 点击展示头像大图
            iv_user_image.setOnClickListener(v -> {
                this.list.clear();
                // With an empty avatar URL the tap does nothing.
                if (!TextUtils.isEmpty(((PostListBean) item).getAvatarUrl())) {
                    this.list.add(((PostListBean) item).getAvatarUrl());
                    Intent intent = new Intent(context, ImageActivity.class);
                    intent.putStringArrayListExtra("image_urls", (ArrayList<String>) list);
                    intent.putExtra("hideIndicater", "0");
                    context.startActivity(intent);
                }
            });

            // Example: topic "ab" and content "xyz" give "#ab#xyz" (length 7). The colour span
            // covers 1 to 3 ("ab") and the detail span covers 4 to 7 ("xyz"), skipping both
            // hashes.
            String content = "#" + ((PostListBean) item).getTopicName() + "#" + ((PostListBean) item).getPostContent();
            mContent = new SpannableString(content);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#fac600"));
            MyClickableSpan myClickableSpan = new MyClickableSpan(context, ((PostListBean) item).getTopicName(),
                    view -> toCertainTopicPage(item));
            MyClickableSpan myClickableSpan1 = new MyClickableSpan(context, ((PostListBean) item).getPostContent(),
                    view -> toPostDetailPage(((PostListBean) item).getPostId()));
            // With an empty topic name no span is set at all, so the post text opens neither page.
            if (!TextUtils.isEmpty(((PostListBean) item).getTopicName())) {
                mContent.setSpan(foregroundColorSpan, 1, ((PostListBean) item).getTopicName().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mContent.setSpan(myClickableSpan1, ((PostListBean) item).getTopicName().length() + 2, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Types 1 and 2 put the topic click span on the same range as the colour span.
            if (type == 1) {
                if (!TextUtils.isEmpty(((PostListBean) item).getTopicName())) {
                    mContent.setSpan(myClickableSpan, 1, ((PostListBean) item).getTopicName().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tv_post_delete.setVisibility(View.GONE);
            } else if (type == 2) {
                if (!TextUtils.isEmpty(((PostListBean) item).getTopicName())) {
                    mContent.setSpan(myClickableSpan, 1, ((PostListBean) item).getTopicName().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tv_post_delete.setVisibility(View.VISIBLE);
            }else {
                tv_post_delete.setVisibility(View.GONE);
            }

            tv_post_content.setText(mContent);
            // Without LinkMovementMethod the ClickableSpans set above would not receive taps.
            tv_post_content.setMovementMethod(LinkMovementMethod.getInstance());


            Glide.with(context)
                    .load(((PostListBean) item).getAvatarUrl())
                    .placeholder(R.drawable.icon_default)
                    .into(iv_user_image);
            tv_user_name.setText(((PostListBean) item).getUserName());
            tv_post_time.setText(((PostListBean) item).getCreateTimeStr());
            tv_post_msg.setText(((PostListBean) item).getReplyNum() + "");
            tv_post_like.setText(((PostListBean) item).getLikeNum() + "");
            // 是否已点赞
            if (TextUtils.isEmpty(((PostListBean) item).getLikeId()))
                CommonUtil.setLikeLeftIcon(tv_post_like, context.getResources().getDrawable(R.drawable.like1));
            else
                CommonUtil.setLikeLeftIcon(tv_post_like, context.getResources().getDrawable(R.drawable.like));

            // 初始化图片
            initImageAdapter((PostListBean) item);
        }

    }

    /**
     * Starts MyPostDetailActivity with the post id as the "postId" extra.
     */
    private void toPostDetailPage(String postId) {
        Intent intent = new Intent(context, MyPostDetailActivity.class);
        intent.putExtra("postId", postId);
        context.startActivity(intent);
    }

    /**
     * Does nothing for anything that is not a PostListBean. Otherwise it passes that post's topic
     * name and topic id as extras.
     */
    private void toCertainTopicPage(Object object) {
        if (object instanceof PostListBean) {
            Intent intent = new Intent(context, CertainTopicActivity.class);
            intent.putExtra("topicName", ((PostListBean) object).getTopicName());
            intent.putExtra("topicId", ((PostListBean) object).getTopicId());
            context.startActivity(intent);
        }
    }

    /**
     * Creates a new three-column grid and adapter over the post's picture URLs on every bind,
     * replacing the reused grid's earlier contents.
     */
    private void initImageAdapter(PostListBean item) {
        SchoolHonorAdapter schoolHonorAdapter = new SchoolHonorAdapter(context,
                R.layout.item_normal_large_image, item.getPictureUrlList());
        rvPostImage.setLayoutManager(new GridLayoutManager(context, 3));
        rvPostImage.setAdapter(schoolHonorAdapter);

        // A tap opens ImageActivity with all of the post's pictures, hideIndicater "1" and the
        // tapped position as image_index.
        schoolHonorAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(context, ImageActivity.class);
            // 获取数据
            intent.putStringArrayListExtra("image_urls", (ArrayList<String>) schoolHonorAdapter.getData());
            intent.putExtra("hideIndicater", "1");
            intent.putExtra("image_index", position);
            context.startActivity(intent);
        });
    }

}
