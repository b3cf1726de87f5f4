/*
 * Binds one forum post row: author avatar and name, time, a topic label, the post text, view,
 * reply and like counts, and a three-column grid of pictures. Taps on the avatar, a picture, the
 * topic, the text or the row itself start the image viewer, the topic page or the post detail page
 * with values from the bound PostListBean. convert writes the current holder's grid view into the
 * rvPostImage field before calling initImageAdapter, which reads that field. The list field is
 * shared by every avatar listener this provider creates.
 */
package com.example.lejiaxueche.mvp.ui.adapter.Provider;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.mvp.model.bean.mine.PostListBean;
import com.example.lejiaxueche.mvp.ui.activity.CertainTopicActivity;
import com.example.lejiaxueche.mvp.ui.activity.MyPostDetailActivity;
import com.example.lejiaxueche.mvp.ui.adapter.SchoolHonorAdapter;
import com.example.lejiaxueche.mvp.ui.widget.MyClickableSpan;
import com.example.lejiaxueche.mvp.ui.widget.RoundImageView;
import com.example.lejiaxueche.mvp.ui.widget.bigImageView.ImageActivity;

import java.util.ArrayList;
import java.util.List;

public class PostProvider extends BaseItemProvider<PostListBean> {
    /**
     * Holds only the text of the most recent bind; each convert replaces it.
     */
    private SpannableString mContent;
    /**
     * Overwritten on every convert, so it is valid only inside that call, before initImageAdapter
     * runs.
     */
    private RecyclerView rvPostImage;
    /**
     * Reused by all avatar clicks; it is cleared first so each launch carries a single URL.
     */
    List<String> list = new ArrayList<>();

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_post_list_new;
    }

    @Override
    public void convert(BaseViewHolder holder, PostListBean postListBean) {
        rvPostImage = holder.getView(R.id.rv_post_images);
        RoundImageView ivUserImage = holder.getView(R.id.iv_user_image);
        TextView tvUserName = holder.getView(R.id.tv_user_name);
        TextView tvPostTimeStr = holder.getView(R.id.tv_post_time);
        TextView tvPostContent = holder.getView(R.id.tv_post_content);
        TextView tvPostMsg = holder.getView(R.id.tv_post_msg);
        TextView tvPostLike = holder.getView(R.id.tv_post_like);
        TextView tvTopic = holder.getView(R.id.tv_topic);

        holder.setText(R.id.tv_view_num, postListBean.getViewNum()+"");
        // Topic names longer than four characters are cut to their first four plus "...", for
        // example "abcdef" shows as "abcd...". Empty or null names are set unchanged.
        if (!TextUtils.isEmpty(postListBean.getTopicName())) {
            if (postListBean.getTopicName().length() > 4) {
                tvTopic.setText(postListBean.getTopicName().substring(0, 4) + "...");
            } else {
                tvTopic.setText(postListBean.getTopicName());
            }
        } else {
            tvTopic.setText(postListBean.getTopicName());
        }
        tvTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                toCertainTopicPage(postListBean);
            }

        });

        ivUserImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // The cast to ArrayList below holds because the field is created as an ArrayList.
                // Without an avatar URL the click does nothing.
                list.clear();
                if (!TextUtils.isEmpty(postListBean.getAvatarUrl())) {
                    list.add(postListBean.getAvatarUrl());
                    Intent intent = new Intent(getContext(), ImageActivity.class);
                    intent.putStringArrayListExtra("image_urls", (ArrayList<String>) list);
                    // The avatar sends "0" for this flag and the picture grid sends "1".
                    intent.putExtra("hideIndicater", "0");
                    getContext().startActivity(intent);
                }
            }
        });

        String str = postListBean.getPostContent();
        mContent = new SpannableString(str);
        MyClickableSpan what = new MyClickableSpan(getContext(), postListBean.getPostContent(),
                value -> toPostDetailPage(postListBean.getPostId()));
        // The whole text becomes a clickable span that opens the post detail page, but only when
        // the post has a topic name. Otherwise the text stays plain.
        if (!TextUtils.isEmpty(postListBean.getTopicName())) {
            //1.富文本长度，2.富文本点击事件
            mContent.setSpan(what, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvPostContent.setText(mContent);
        // LinkMovementMethod is what lets the TextView pass taps on to the clickable span.
        tvPostContent.setMovementMethod(LinkMovementMethod.getInstance());
        Glide.with(getContext()).load(postListBean.getAvatarUrl()).placeholder(R.drawable.icon_default).into(ivUserImage);

        tvUserName.setText(postListBean.getUserName());
        tvPostTimeStr.setText(postListBean.getCreateTimeStr());
        tvPostMsg.setText(postListBean.getReplyNum() + "");
        tvPostLike.setText(postListBean.getLikeNum() + "");

        // An empty or null likeId gets the like1 icon, and any other value gets the like icon.
        if (TextUtils.isEmpty(postListBean.getLikeId())) {
            CommonUtil.setLikeLeftIcon(tvPostLike, getContext().getResources().getDrawable(R.drawable.like1));
        } else {
            CommonUtil.setLikeLeftIcon(tvPostLike, getContext().getResources().getDrawable(R.drawable.like));
        }
        // Must stay after rvPostImage is assigned at the top of convert, or the grid of another
        // row would be set up.
        initImageAdapter(postListBean);
    }

    private void toPostDetailPage(String postId) {
        Intent intent = new Intent(getContext(), MyPostDetailActivity.class);
        intent.putExtra("postId", postId);
        getContext().startActivity(intent);
    }

    final void toCertainTopicPage(PostListBean data) {
        Intent intent = new Intent(getContext(), CertainTopicActivity.class);
        intent.putExtra("topicName", data.getTopicName());
        intent.putExtra("topicId", data.getTopicId());
        getContext().startActivity(intent);
    }

    private void initImageAdapter(PostListBean postListBean) {
        // A new adapter and a three-column GridLayoutManager are attached on every bind, replacing
        // whatever the recycled view held.
        SchoolHonorAdapter schoolHonorAdapter = new SchoolHonorAdapter(getContext(), R.layout.item_normal_large_image, postListBean.getPictureUrlList());
        rvPostImage.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvPostImage.setAdapter(schoolHonorAdapter);
        schoolHonorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            @SingleClick
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ImageActivity.class);
                // The viewer gets the adapter's full picture list plus the tapped position as
                // image_index, so it can open on that picture.
                intent.putStringArrayListExtra("image_urls", (ArrayList<String>) schoolHonorAdapter.getData());
                intent.putExtra("hideIndicater", "1");
                intent.putExtra("image_index", position);
                getContext().startActivity(intent);
            }
        });
    }

    @SingleClick
    @Override
    public void onClick(BaseViewHolder helper, View view, PostListBean data, int position) {
        toPostDetailPage(data.getPostId());
    }

    @SingleClick
    @Override
    public void onChildClick(BaseViewHolder helper, View view, PostListBean data, int position) {
        toPostDetailPage(data.getPostId());
    }
}
