/*
 * Opens ExerciseActivity for a tapped training point, naming it by point or topic name depending
 * on the stored rank_type, and passes its question ids and the activity's subject.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.click.SingleClick;

import java.util.ArrayList;

class SpecialTrainPointClickListener implements OnItemClickListener {

    final SpecialTrainActivity activity;

    SpecialTrainPointClickListener(SpecialTrainActivity activity) {
        this.activity = activity;
    }

    @SingleClick
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        handleItemClick(adapter,view,position);
    }

    void handleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intent intent = new Intent(activity,ExerciseActivity.class);
        // Reads activity.datas by position, so datas must be the list the adapter shows; rank_type
        // 1, or no stored value, uses the point name, and other values use the topic name.
        if(MmkvHelper.getInstance().getMmkv().decodeInt("rank_type",1) == 1){
            intent.putExtra("point_name",activity.datas.get(position).getPointName());
        }else{
            intent.putExtra("point_name",activity.datas.get(position).getTopicName());
        }
        // getIds is cast to ArrayList because putStringArrayListExtra takes that type.
        intent.putStringArrayListExtra("topicList",(ArrayList<String>) activity.datas.get(position).getIds());
        intent.putExtra("subject",activity.subject);
        activity.launchActivity(intent);
    }
}
