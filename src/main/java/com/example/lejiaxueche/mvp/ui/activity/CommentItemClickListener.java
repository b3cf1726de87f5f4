/*
 * Passes each tap on a child view inside a comment row to H5AgentActivity.handleCommentChildClick,
 * along with the tapped view and the row position. It keeps the activity it was built with.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.lejiaxueche.app.utils.click.SingleClick;

class CommentItemClickListener implements OnItemChildClickListener {
    final H5AgentActivity activity;

    CommentItemClickListener(H5AgentActivity activity) {
        this.activity = activity;
    }

    @Override
    @SingleClick
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        activity.handleCommentChildClick(view, position);
    }
}
