/*
 * Renders a list of comments, each with a circular avatar, a name, a time, the text, a like count
 * and an optional quoted reply. Taps on the content and on the like count are reported as child
 * clicks, so the screen can open a reply or toggle a like. The heart icon beside the count shows
 * the current user's like state, which is read from likeId. The index field can be read and set
 * from outside, and setting it rebinds every row.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.model.bean.exam.CommentBean;
import com.jess.arms.http.imageloader.glide.GlideOptions;

import java.util.List;

public class TrainingRecommendAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {
    private Context context;
    private int index = 0;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
        // Rebinds every row instead of a single item.
        this.notifyDataSetChanged();
    }

    public TrainingRecommendAdapter(Context context, List<CommentBean> data) {
        super(R.layout.item_training_evaluate, data);
        this.context = context;
        addChildClickViewIds(R.id.tv_evaluate_content);
        // Each call adds one id, so both the content text and the like counter raise child-click
        // events.
        addChildClickViewIds(R.id.tv_liked_num);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        // The placeholder shows while the avatar loads, and circleCrop turns the image round.
        Glide.with(context).load(item.getAvatarUrl()).placeholder(R.drawable.icon_default).apply(new GlideOptions().circleCrop())
                .into((ImageView) helper.getView(R.id.iv_user_image));
        helper.setText(R.id.tv_nick_name, item.getUserName());
        helper.setText(R.id.tv_evaluate_time, item.getCreateTimeStr());
        helper.setText(R.id.tv_evaluate_content, item.getReplyContent());
        helper.setText(R.id.tv_liked_num, String.valueOf(item.getLikeNum()));
        // getReUserName and getLikeId must be non-null, since isEmpty is called on them directly.
        // The reply block is shown when there is a reply user name and hidden otherwise.
        if (!item.getReUserName().isEmpty()) {
            helper.setVisible(R.id.ll_reply, true);
            helper.setText(R.id.tv_reply_name, "@" + item.getReUserName() + ":");
            helper.setText(R.id.tv_reply_content, item.getReReplyContent());
        } else {
            // The block is GONE and takes no space; the visible branch must set it back, because
            // holders are reused.
            helper.setGone(R.id.ll_reply, true);
        }
        TextView textView = helper.getView(R.id.tv_liked_num);
        // An empty likeId draws the outline heart and a non-empty one draws the filled heart,
        // placed to the left of the count.
        if (item.getLikeId().isEmpty()) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.heart_nor);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.heart_active);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }
}
