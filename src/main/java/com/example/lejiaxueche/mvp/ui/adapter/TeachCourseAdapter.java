/*
 * Binds a list whose element type is chosen by the caller, picking what to show by testing each
 * item's runtime class against three bean types. Every branch loads a cover image with Glide and
 * sets a title. Two of the branches also compare the item's id with postId to show or hide a
 * "playing" marker. setPostId changes that id and rebinds every row, so the marker moves to the
 * new item.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.ProductVideoBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TeachVideoBean;

import java.util.List;

public class TeachCourseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    private Context context;
    /**
     * Id of the item currently playing; compared with SecretBean post ids and with VideosBean
     * video ids.
     */
    private String postId;

    public void setPostId(String postId) {
        this.postId = postId;
        notifyDataSetChanged();
    }

    /**
     * The layout is supplied by the caller and must contain iv_cover and tv_video_title, plus
     * tv_playing when SecretBean or VideosBean items are shown.
     */
    public TeachCourseAdapter(Context context, int layoutResId, List<T> datas) {
        super(layoutResId, datas);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {

        if (item instanceof TeachVideoBean) {

            Glide.with(context)
                    .load(((TeachVideoBean) item).getPostPictureUrl())
                    .into((ImageView) helper.getView(R.id.iv_cover));
            helper.setText(R.id.tv_video_title, ((TeachVideoBean) item).getTitle());
            // The view count is followed by a fixed suffix, so 120 becomes "120观看"; this branch
            // never touches tv_playing.
            helper.setText(R.id.tv_watched, ((TeachVideoBean) item).getViewNum() + "观看");

        }else if(item instanceof SecretBean ){
            Glide.with(context)
                    .load(((SecretBean) item).getPostPictureUrl())
                    .into((ImageView) helper.getView(R.id.iv_cover));
            helper.setText(R.id.tv_video_title, ((SecretBean) item).getTitle());

            // TextUtils.equals is null-safe, so while postId is unset, only an item whose id is
            // also null shows the marker.
            if (TextUtils.equals(postId,((SecretBean) item).getPostId())){
                helper.setGone(R.id.tv_playing,false);
            }else{
                helper.setGone(R.id.tv_playing,true);
            }


        }else if(item instanceof ProductVideoBean.VideosBean)  {
            Glide.with(context)
                    .load(((ProductVideoBean.VideosBean) item).getVideoPicUrl())
                    .into((ImageView) helper.getView(R.id.iv_cover));
            helper.setText(R.id.tv_video_title, ((ProductVideoBean.VideosBean) item).getVideoName());
            if (TextUtils.equals(postId,((ProductVideoBean.VideosBean) item).getVideoId())){
                helper.setGone(R.id.tv_playing,false);
            }else{
                helper.setGone(R.id.tv_playing,true);
            }
        }
    }
}
