/*
 * Binds a user's driving-school evaluations to item_my_school_evaluate rows: nickname, avatar,
 * score (on two star bars and in two "分" texts), like count, content, school name and time. When
 * an evaluation has pictures, initPic builds a nested three-column grid, and a tap on a picture
 * opens ImageActivity with the full picture list. The appended-review block and the evaluate-again
 * button are shown or removed per item. Taps on that button reach the owner through the adapter's
 * child click listener.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.MySchoolEvaluateBean;
import com.example.lejiaxueche.mvp.ui.widget.bigImageView.ImageActivity;
import com.example.lejiaxueche.mvp.ui.widget.niceratingbar.NiceRatingBar;

import java.util.ArrayList;
import java.util.List;

public class MySchoolEvaluateAdapter extends BaseQuickAdapter<MySchoolEvaluateBean, BaseViewHolder> {

    private Context context;

    public MySchoolEvaluateAdapter(Context context, List<MySchoolEvaluateBean> mySchoolEvaluateBeans) {
        super(R.layout.item_my_school_evaluate, mySchoolEvaluateBeans);
        this.context = context;
        addChildClickViewIds(R.id.btn_evaluate_again);
    }

    @Override
    protected void convert(BaseViewHolder holder, MySchoolEvaluateBean item) {
        RecyclerView recyclerView = holder.getView(R.id.rv_evaluate_pic);
        // 用户名
        holder.setText(R.id.tv_evaluate_name, item.getNickname());

        // 评分星星条
        NiceRatingBar niceRatingBar = holder.getView(R.id.niceRatingBar);
        // Both star bars get the same score; the reply bar is not given a separate value.
        niceRatingBar.setRating(item.getScore());

        NiceRatingBar niceRatingBarReply = holder.getView(R.id.niceRatingBar_reply);
        niceRatingBarReply.setRating(item.getScore());

        // 驾校评分
        holder.setText(R.id.tv_school_evaluate, item.getScore() + "分");

        // 点赞数量
        holder.setText(R.id.tv_liked_num, item.getLikeNum() + "");

        // An empty content string is replaced by a fixed placeholder text, so the content line is
        // not left blank.
        if (!item.getEvaluateContent().isEmpty())
            holder.setText(R.id.tv_evaluate_content, item.getEvaluateContent());
        else
            holder.setText(R.id.tv_evaluate_content, "没有填写评价");

        // 评价人头像
        ImageView imageView = holder.getView(R.id.iv_evaluate_head);
        Glide.with(context)
                .load(item.getAvatarUrl())
                .into(imageView);

        // 驾校名称
        holder.setText(R.id.tv_school_name, item.getSchoolName());

        // 评价分值（带“分”字）
        holder.setText(R.id.tv_school_assess, item.getScore() + "分");

        // 评价时间
        holder.setText(R.id.tv_evaluate_time, item.getEvaluateTimeStr());

        // 评价图片
        if (item.getPicturePath().size() != 0) {
            holder.setVisible(R.id.rv_evaluate_pic, true);
            initPic(recyclerView, item);
        } else {
            holder.setGone(R.id.rv_evaluate_pic, true);
        }

        // 评价是否有追加评论
        if (item.getAppendTime() != null) {
            holder.setVisible(R.id.ll_review, true);
            // 追加评论内容
            holder.setText(R.id.tv_review_time, "用户" + item.getAppendTime() + "追评");
            holder.setText(R.id.tv_review_context, item.getAppendContent());
        } else {
            holder.setGone(R.id.ll_review, true);
        }

        // 是否显示再次评价按钮
        if (item.isFlag()) {
            holder.setVisible(R.id.btn_evaluate_again, true);
        } else {
            holder.setGone(R.id.btn_evaluate_again, true);
        }
    }

    /**
     * Builds a fresh grid layout manager and a fresh SchoolHonorAdapter over this item's picture
     * list on every bind. This replaces whatever the recycled nested RecyclerView held before.
     */
    private void initPic(RecyclerView recyclerView, MySchoolEvaluateBean item) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        SchoolHonorAdapter schoolHonorAdapter = new SchoolHonorAdapter(context, R.layout.item_normal_image, item.getPicturePath());
        recyclerView.setAdapter(schoolHonorAdapter);
        // A tap opens ImageActivity with all of this item's picture URLs and hideIndicater "0". No
        // image_index extra is passed, unlike the image grid in PostAdapter.
        schoolHonorAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(context, ImageActivity.class);
            // 获取数据
            intent.putStringArrayListExtra("image_urls", (ArrayList<String>) schoolHonorAdapter.getData());
            intent.putExtra("hideIndicater", "0");
            context.startActivity(intent);
        });
    }
}
