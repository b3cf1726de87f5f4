/*
 * Binds menu-style entries with an image, a title and content, and hides the divider of the row
 * whose layout position is one less than the value given to setPosition. The image comes from the
 * image URL when present, otherwise from the icon.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.specialBean.NormalMenuBean;

import java.util.List;

public class ExamRoomCommentAdapter extends BaseQuickAdapter<NormalMenuBean, BaseViewHolder> {
    private Context context;
    /**
     * Defaults to 0, so until setPosition is called the check compares against -1 and every row
     * shows its divider; setPosition does not rebind rows.
     */
    private int position;
    public ExamRoomCommentAdapter(Context context,int layoutResId, @Nullable List<NormalMenuBean> data) {
        super(layoutResId, data);
        this.context = context;

    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, NormalMenuBean item) {
        ImageView imageView = helper.getView(R.id.ri_head);
        // An empty or null image URL falls back to loading the icon.
        if(TextUtils.isEmpty(item.getImageUrl())){
            Glide.with(context).load(item.getIcon()).into(imageView);
        }else {
            Glide.with(context).load(item.getImageUrl()).into(imageView);
        }
        helper.setText(R.id.tv_title,item.getName());
        helper.setText(R.id.tv_content,item.getContent());

        // hide the divider below the last item
        if(helper.getLayoutPosition() == position -1){
            helper.setGone(R.id.view,true);
        }else {
            helper.setGone(R.id.view,false);
        }
    }
}
