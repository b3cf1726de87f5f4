/*
 * Binds comment rows (avatar, reply text, quoted earlier reply, author, time, like icon and count)
 * and collects each row's measured height. Every bound item view is a CustomLinearLayout that
 * receives its adapter position and the shared measureCallBack. When a layout reports its height,
 * the callback stores it by index. getItemMaxHeight sums the stored heights of the leading data
 * rows and falls back to 150dp when none are known.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.mvp.model.bean.exam.CommentBean;
import com.example.lejiaxueche.mvp.ui.widget.nesteddetail.CustomLinearLayout;
import com.jess.arms.http.imageloader.glide.GlideOptions;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {
    private Context context;
    /**
     * Measured height per row index. Only measureCallBack fills it, and only for indexes 0 to 20.
     */
    private SparseArray<Integer> itemHeights = new SparseArray<>();
    private int itemHeight;
    private CustomLinearLayout main;
    CustomLinearLayout.ItemMeasureCallBack measureCallBack = new CustomLinearLayout.ItemMeasureCallBack() {
        @Override
        public void measureItem(int index, int h) {

            // Indexes above 20 are dropped, so at most 21 heights are stored and later rows never
            // add to the sum or to itemHeight.
            if (index > 20) return;

            itemHeight = h;
            itemHeights.put(index, h);
            getItemMaxHeight();
        }
    };

    /**
     * Returns the height most recently reported by any row, not the largest or the total.
     */
    public int getItemHeight(){
        return itemHeight;
    }
    private TextView tv_liked_num;
    public CommentAdapter(Context context,List<CommentBean> list) {
        super(R.layout.layout_comment,list);
        this.context = context;
        addChildClickViewIds(R.id.ll_comment_again,R.id.tv_liked_num,R.id.tv_user_name,R.id.tv_comment_time,R.id.tv_comment_content);
    }

    private int originalLikeNum;
    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        Glide.with(context).load(item.getAvatarUrl()).placeholder(R.drawable.icon_default).apply(new GlideOptions().circleCrop()).into((ImageView) helper.getView(R.id.iv_user_image));
        helper.setText(R.id.tv_comment_content, item.getReplyContent());
        helper.setText(R.id.tv_before_comment,item.getReReplyContent());
        helper.setText(R.id.tv_user_name, item.getUserName());
        helper.setText(R.id.tv_reply_name, "@" + item.getReUserName()+": ");
        // The cast requires layout_comment's root view to be a CustomLinearLayout. main and
        // tv_liked_num only ever refer to the most recently bound row.
        main = (CustomLinearLayout) helper.itemView;
        main.setIndex(helper.getAdapterPosition());
        main.setCallBack(measureCallBack);
        tv_liked_num = helper.getView(R.id.tv_liked_num);

        helper.setText(R.id.tv_comment_time,item.getCreateTimeStr());

        // A null or empty likeId shows the grey heart, and any non-empty id shows the red heart.
        // The count text is written separately below.
        if(TextUtils.isEmpty(item.getLikeId())){
            CommonUtil.setLikeLeftIcon(tv_liked_num,ArmsUtils.getDrawablebyResource(context,R.drawable.icon_heart_gray));
        }else{
            CommonUtil.setLikeLeftIcon(tv_liked_num,ArmsUtils.getDrawablebyResource(context,R.drawable.iocn_heart_red));
        }
        helper.setText(R.id.tv_liked_num,String.valueOf(item.getLikeNum()));

        // The quoted-reply block is removed when there is no replied-to user name, so a top-level
        // comment shows no "@" line.
        if(TextUtils.isEmpty(item.getReUserName())){
            helper.setGone(R.id.ll_comment_again, true);
        }else {
            helper.setGone(R.id.ll_comment_again, false);
        }
    }

    public int getItemMaxHeight() {
        int height = 0;

        // Indexes 0 to n-1 are looked up as keys, where n is the smaller of the stored count and
        // the data size. With heights stored for 0, 1 and 3 (size 3), it reads keys 0, 1 and 2.
        // Key 2 returns null, so only the first two heights are added.
        for (int z = 0; z < itemHeights.size() && z < getData().size(); z++) {
            Integer itemH = itemHeights.get(z);
            if (itemH != null) {
                height += itemH;
            }
        }

        // The fallback applies when nothing has been measured yet, or when every height it read is
        // zero.
        if (height == 0) height = dip2px(context, 150);
        return height;
    }

    /**
     * Converts dp to pixels using the display density and adds 0.5 so the int cast rounds to the
     * nearest value. At density 3, 150dp gives 450.5, which becomes 450.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
