/*
 * Click listener for views inside a post row: it passes the tapped child view and its row position
 * to the activity's handleChildClick, which picks like, open or delete by view id.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.lejiaxueche.app.utils.click.SingleClick;

class MyPostActivity$3 implements OnItemChildClickListener {
    final MyPostActivity activity;

    MyPostActivity$3(MyPostActivity activity) {
        this.activity = activity;
    }

    @SingleClick
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        activity.handleChildClick(view,position);
    }
}
