/*
 * Binds each course section to a row with its title and a nested vertical list of videos, driven
 * by a VideoAdapter over the section's children. Tapping a video with an empty finish value only
 * posts NoticeEvent(14) on the default EventBus. Otherwise the nested adapter records the video's
 * course id and redraws, and ClassVideoPlayActivity starts with the video's file id, period and
 * finish value plus this adapter's subject. Call setSubject before any video can be tapped, or the
 * subject extra is null.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.ClassHoursBean;
import com.example.lejiaxueche.app.data.event.NoticeEvent;
import com.example.lejiaxueche.mvp.ui.activity.ClassVideoPlayActivity;

import java.util.List;

import org.simple.eventbus.EventBus;

public class SectionAdapter extends BaseQuickAdapter<ClassHoursBean.CourseListBean.ChildrenBeanX,BaseViewHolder> {
    private Context context;
    private String subject;

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public SectionAdapter(Context context, List<ClassHoursBean.CourseListBean.ChildrenBeanX> childrenBeanXList) {
        super(R.layout.item_class_section,childrenBeanXList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassHoursBean.CourseListBean.ChildrenBeanX item) {

        helper.setText(R.id.tv_class_section_title,item.getCourse_name());
        RecyclerView videoRecycleView = helper.getView(R.id.rv_video);
        // A new layout manager and adapter are created on every bind, so a recycled row never
        // keeps the nested list of the section it showed before.
        videoRecycleView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        VideoAdapter videoAdapter = new VideoAdapter(context, item.getChildren());
        videoRecycleView.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // TextUtils.isEmpty is true for both null and an empty string, so either one
                // blocks playback and only posts the event.
                if (TextUtils.isEmpty(videoAdapter.getData().get(position).getFinish())){
                    EventBus.getDefault().post(new NoticeEvent(14));
                }else {
                    // The course id is stored before notifyDataSetChanged, so every nested row
                    // rebinds against the tapped video's id before the player opens.
                    videoAdapter.setCourse_id(videoAdapter.getData().get(position).getCourse_id());
                    videoAdapter.notifyDataSetChanged();

                    Intent intent = new Intent(context, ClassVideoPlayActivity.class);
                    intent.putExtra("fileid",videoAdapter.getData().get(position).getFile_id());
                    intent.putExtra("period",videoAdapter.getData().get(position).getPeriod());
                    intent.putExtra("finish",videoAdapter.getData().get(position).getFinish());
                    intent.putExtra("subject",subject);
                    context.startActivity(intent);
                }
            }
        });
    }
}
