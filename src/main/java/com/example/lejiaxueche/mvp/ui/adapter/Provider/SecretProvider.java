/*
 * Binds one post row in a list: it loads the avatar and post picture with Glide and fills in the
 * name, title, label and the like, reply and view counts. It then picks the like icon by whether
 * the post carries a like id. Tapping a row opens H5AgentActivity with that post's id.
 */
package com.example.lejiaxueche.mvp.ui.adapter.Provider;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.mvp.model.bean.mine.PostListBean;
import com.example.lejiaxueche.mvp.ui.activity.H5AgentActivity;
import com.example.lejiaxueche.mvp.ui.widget.RoundImageView;

public class SecretProvider extends BaseItemProvider<PostListBean> {
    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_secret_list;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, PostListBean postListBean) {
        TextView tv_secret_like=baseViewHolder.getView(R.id.tv_secret_like);
        RoundImageView roundImageView=baseViewHolder.getView(R.id.iv_user_image);
        // The avatar shows icon_default until the image loads; the post picture at the next line
        // has no placeholder.
        Glide.with(context).load(postListBean.getAvatarUrl()).placeholder(R.drawable.icon_default).into(roundImageView);
        Glide.with(context).load(postListBean.getPostPictureUrl()).into((ImageView) baseViewHolder.getView(R.id.iv_secret));
        baseViewHolder.setText(R.id.tv_user_name,postListBean.getUserName());
        baseViewHolder.setText(R.id.tv_secret_content,postListBean.getTitle());
        baseViewHolder.setText(R.id.tv_topic,postListBean.getLabelDesc());
        // Counts pass through String.valueOf, because an int argument would select the setText
        // overload that looks up a string resource id.
        baseViewHolder.setText(R.id.tv_secret_like,String.valueOf(postListBean.getLikeNum()));
        baseViewHolder.setText(R.id.tv_secret_msg,String.valueOf(postListBean.getReplyNum()));
        baseViewHolder.setText(R.id.tv_view_num,String.valueOf(postListBean.getViewNum()));

        // A null or empty like id selects like1; any non-empty id selects like.
        if (TextUtils.isEmpty(postListBean.getLikeId())){
            CommonUtil.setLikeLeftIcon(tv_secret_like,context.getResources().getDrawable(R.drawable.like1));
        }else {
            CommonUtil.setLikeLeftIcon(tv_secret_like,context.getResources().getDrawable(R.drawable.like));
        }
    }
    @SingleClick
    @Override
    public void onClick(BaseViewHolder helper, View view, PostListBean data, int position) {
        Intent intent = new Intent(context, H5AgentActivity.class);
        // is_url is set to false and the activity receives the post id rather than a page address,
        // under a fixed title.
        intent.putExtra("is_url",false);
        intent.putExtra("postId",data.getPostId());
        intent.putExtra("title","学车秘籍");
        context.startActivity(intent);

    }
}
