/*
 * Opens ImageSkillChildSecondActivity for a tapped icon-list row and passes that row's type2 value
 * as the skill_name extra.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.mvp.model.bean.exam.IconListBean;

import java.util.List;

class ImageSkillChildFirstItemClickListener implements OnItemClickListener {
    ImageSkillChildFirstActivity activity;
    /**
     * A raw list that must be the instance the adapter displays, because positions index into it.
     * Each element is cast to IconListBean, and any other type throws ClassCastException.
     */
    List iconListBeans;

    ImageSkillChildFirstItemClickListener(ImageSkillChildFirstActivity activity, List iconListBeans) {
        this.activity = activity;
        this.iconListBeans = iconListBeans;
    }

    @SingleClick
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            Intent intent = new Intent(activity, ImageSkillChildSecondActivity.class);
            // The position must lie inside the list; a tap at position 3, for example, sends
            // getType2 of the fourth bean.
            intent.putExtra("skill_name", ((IconListBean)iconListBeans.get(position)).getType2());
            activity.launchActivity(intent);
    }
}
