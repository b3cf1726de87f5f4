/*
 * Passes a tap on a grid cell to AnswerSkillActivity.getTopicByTitle, using the name of the
 * category at the tapped position.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.app.utils.click.SingleClick;

/**
 * 答题技巧界面菜单点击事件
 */
class AnswerSkillMenuClickListener implements OnItemClickListener {
    final AnswerSkillActivity activity;

    AnswerSkillMenuClickListener(AnswerSkillActivity activity) {
        this.activity = activity;
    }

    @SingleClick
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The position indexes the activity's list directly, which relies on the adapter having
        // been built from that same list.
        activity.getTopicByTitle(activity.normalMenuBeans.get(position).getName());
    }
}
