/*
 * Forwards top-menu taps to SpecialTrainActivity.handleTopMenuClick with the item position, where
 * 0 selects error-prone questions and 1 disputed ones.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.app.utils.click.SingleClick;

class SpecialTrainTopMenuClickListener implements OnItemClickListener {

    final SpecialTrainActivity activity;

    SpecialTrainTopMenuClickListener(SpecialTrainActivity activity) {
        this.activity = activity;
    }

    @SingleClick
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        activity.handleTopMenuClick(position);
    }
}
