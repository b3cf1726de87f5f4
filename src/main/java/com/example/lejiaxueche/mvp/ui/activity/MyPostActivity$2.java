/*
 * Click listener for post rows: tapping a row reads that position from the activity's
 * postListBeans and opens the post's detail page through toPostDetailPage, passing its postId.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.app.utils.click.SingleClick;

class MyPostActivity$2 implements OnItemClickListener {
    final MyPostActivity activity;

    MyPostActivity$2(MyPostActivity activity) {
        this.activity = activity;
    }

    @SingleClick
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        activity.toPostDetailPage(activity.postListBeans.get(position).getPostId());
    }
}
