/*
 * Shows each course chapter as a title above a nested vertical list of its sections. Each bind
 * builds a fresh SectionAdapter, which receives the subject stored through setSubject.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.ClassHoursBean;

import java.util.List;

public class CourseListAdapter extends BaseQuickAdapter<ClassHoursBean.CourseListBean, BaseViewHolder> {
    private Context context;
    private String subject;

    /**
     * Does not rebind rows, so call it before the data is shown; rows already bound keep the
     * earlier subject.
     */
    public void setSubject(String subject) {
        this.subject = subject;
    }

    public CourseListAdapter(Context context, @Nullable List<ClassHoursBean.CourseListBean> data) {
        super(R.layout.item_class_catalog,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ClassHoursBean.CourseListBean item) {
        helper.setText(R.id.tv_class_title,item.getName());

        RecyclerView recyclerView = helper.getView(R.id.rv_section);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // A new inner adapter and layout manager are created on every bind, so the nested list
        // always reflects the current item's children.
        final SectionAdapter sectionAdapter = new SectionAdapter(context,item.getChildren());
        recyclerView.setAdapter(sectionAdapter);
        sectionAdapter.setSubject(subject);
    }
}
