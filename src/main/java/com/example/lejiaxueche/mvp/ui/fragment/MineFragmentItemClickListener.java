/*
 * Turns taps on the four menu tiles built by MineFragment.initMenus into screen launches:
 * positions 0 to 3 open orders, posts, comments and the role switch, through the fragment's
 * launchActivity.
 */
package com.example.lejiaxueche.mvp.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.mvp.ui.ChangeRoleActivity;
import com.example.lejiaxueche.mvp.ui.activity.MyCommentActivity;
import com.example.lejiaxueche.mvp.ui.activity.MyOrderActivity;
import com.example.lejiaxueche.mvp.ui.activity.MyPostActivity;

class  MineFragmentItemClickListener implements OnItemClickListener {
    /**
     * Held so that each launch can use the fragment's host activity as the Intent context.
     */
    final MineFragment mineFragment;

    MineFragmentItemClickListener(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    @SingleClick
      public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Positions must follow the add order in initMenus; any other position is ignored.
        switch (position) {
            case 0://我的订单
                mineFragment.launchActivity(new Intent(mineFragment.getActivity(), MyOrderActivity.class));
                break;
            case 1://我的帖子
                mineFragment.launchActivity(new Intent(mineFragment.getActivity(), MyPostActivity.class));
                break;
            case 2://我的评论
                mineFragment.launchActivity(new Intent(mineFragment.getActivity(), MyCommentActivity.class));
                break;
            case 3://快速入口
                mineFragment.launchActivity(new Intent(mineFragment.getActivity(), ChangeRoleActivity.class));
                break;
        }
    }
}
