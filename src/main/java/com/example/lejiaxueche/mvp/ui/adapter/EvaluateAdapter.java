/*
 * Binds each school evaluation: a round avatar, the nickname, a reformatted time, the like count
 * with an icon chosen by the liked flag, and the content. It also shows an optional school answer,
 * optional follow-up content and a horizontal strip of pictures. The position field, set by
 * setPosition before binding, turns on the rating bar and the empty-content placeholder when it is
 * 0. Taps on the like count reach the adapter's child-click listener, and tapping a picture opens
 * ImageActivity with that row's picture list. As in DrivingSchoolAdapter, convert stores the row's
 * picture list view in rvImage, and initImageAdapter uses it right after.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.mvp.model.bean.signup.SchoolEvaluateBean;
import com.example.lejiaxueche.mvp.ui.widget.bigImageView.ImageActivity;
import com.example.lejiaxueche.mvp.ui.widget.niceratingbar.NiceRatingBar;
import com.jess.arms.http.imageloader.glide.GlideOptions;

import java.util.ArrayList;
import java.util.List;

public class EvaluateAdapter extends BaseQuickAdapter<SchoolEvaluateBean, BaseViewHolder> {
    private Context context;
    private RecyclerView rvImage;
    /**
     * Starts at -1, so rating display stays off unless setPosition(0) is called; setPosition does
     * not rebind rows already shown.
     */
    private int position = -1;

    public void setPosition(int position) {
        this.position = position;
    }

    public EvaluateAdapter(Context context, @Nullable List<SchoolEvaluateBean> data) {
        super(R.layout.item_evaluate_layout, data);
        this.context = context;
        // Registers the like count so taps on it go to the item-child click listener.
        addChildClickViewIds(R.id.tv_liked_num);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolEvaluateBean item) {
        rvImage = helper.getView(R.id.rv_images);
        TextView textView = helper.getView(R.id.tv_liked_num);
        ImageView imageView = helper.getView(R.id.iv_user_image);
        RequestOptions myOptions = new GlideOptions().circleCrop();//圆形头像
        Glide.with(context)
                .load(item.getAvatarUrl())
                .placeholder(R.drawable.icon_default)
                .apply(myOptions).into(imageView);
        helper.setText(R.id.tv_nick_name,item.getNickname());
        // The evaluation time arrives as a 14-digit yyyyMMddHHmmss string; TimeUtil parses it into
        // a date and formats it back into text.
        String date = TimeUtil.dateToStr(TimeUtil.strToDate(item.getEvaluateTime(), "yyyyMMddHHmmss"));
        helper.setText(R.id.tv_evaluate_time,date);
        helper.setText(R.id.tv_liked_num,String.valueOf(item.getLikeNum()));
        // Only "0" selects like1; any other value, null included, selects the like drawable.
        if(TextUtils.equals(item.getIsLiked(),"0")){
            CommonUtil.setLikeLeftIcon(textView,context.getResources().getDrawable(R.drawable.like1));
        }else {
            CommonUtil.setLikeLeftIcon(textView,context.getResources().getDrawable(R.drawable.like));
        }
        helper.setText(R.id.tv_evaluate_content,item.getEvaluateContent());
        // An empty or null answer hides the whole answer block; otherwise the answer is inserted
        // into the answer_content string resource through String.format.
        if(TextUtils.isEmpty(item.getSchoolAnswerContent())){
            helper.setGone(R.id.rl_answer_content,true);
        }else {
            helper.setGone(R.id.rl_answer_content,false);
            helper.setText(R.id.tv_answer_content,String.format(context.getResources().getString(R.string.answer_content),item.getSchoolAnswerContent()));
        }
        // The follow-up evaluation block follows the same rule: hidden when empty or null, filled
        // otherwise.
        if(TextUtils.isEmpty(item.getAppendContent())){
            helper.setGone(R.id.ll_evaluate_again,true);
        }else {
            helper.setGone(R.id.ll_evaluate_again,false);
            helper.setText(R.id.tv_evaluate_again_content,item.getAppendContent());
        }
        if(position ==0){
            NiceRatingBar niceRatingBar = helper.getView(R.id.niceRatingBar);
            niceRatingBar.setVisibility(View.VISIBLE);
            niceRatingBar.setRating(item.getScore());
            // isEmpty is called on the content directly, so in this branch the content must not be
            // null. Empty content is replaced by placeholder text in grey; other content is set to
            // black.
            if(item.getEvaluateContent().isEmpty()){
                helper.setText(R.id.tv_evaluate_content, "此用户没有填写评价");
                helper.setTextColor(R.id.tv_evaluate_content,context.getResources().getColor(R.color.textcolor_999999));
            }else{
                helper.setTextColor(R.id.tv_evaluate_content,context.getResources().getColor(R.color.black));
            }
        }


        // The adapter position indexes getData(), so the picture list belongs to the bean being
        // bound.
        initImageAdapter(helper.getAdapterPosition());
    }

    private void initImageAdapter(final int position) {
        final SchoolHonorAdapter schoolHonorAdapter = new SchoolHonorAdapter(context, R.layout.item_normal_image, getData().get(position).getPicturePath());
        rvImage.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvImage.setAdapter(schoolHonorAdapter);
        schoolHonorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, final int position) {
                Intent intent=new Intent(context,ImageActivity.class);
                // The whole picture list of this row is passed after a cast, so the bean's list
                // must be an ArrayList for the cast to succeed.
                intent.putStringArrayListExtra("image_urls", (ArrayList<String>) schoolHonorAdapter.getData());
                // hideIndicater is passed as the string "0".
                intent.putExtra("hideIndicater","0");
                context.startActivity(intent);
            }
        });

    }
}
