/*
 * Chooses the next screen when a row in the category list built by ImageSkillActivity is tapped.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.app.utils.click.SingleClick;

class ImageSkillItemClickListener implements OnItemClickListener{
    ImageSkillActivity activity;

    ImageSkillItemClickListener(ImageSkillActivity activity) {
        this.activity = activity;
    }

    @SingleClick
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only the first row opens the icon-list screen, with no extras. Any other position, such
        // as 2, opens ImageSkillChildSecondActivity with the skill name of iconSkillBeans.get(2),
        // so the add order in initAdapter controls the routing.
        if (position == 0){
            activity.launchActivity(new Intent(activity, ImageSkillChildFirstActivity.class));
        }else{
            Intent intent = new Intent(activity, ImageSkillChildSecondActivity.class);
            intent.putExtra("skill_name", activity.iconSkillBeans.get(position).getSkillName());
            activity.launchActivity(intent);
        }
    }

}
