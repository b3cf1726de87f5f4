/*
 * Generic single-layout adapter whose convert chooses its binding by the runtime class of each
 * item: topics, question-and-answer pairs or plain strings. Items of any other class bind nothing.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.specialBean.QuestionBean;
import com.example.lejiaxueche.mvp.model.bean.community.TopicBean;

import java.util.List;

public class NormalAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    private Context context;
    /**
     * Kept so convert can tell which layout the adapter was built with, because topics are written
     * differently per layout.
     */
    private int layoutResId;

    public NormalAdapter(Context context, int layoutResId, List<T> data) {
        super(layoutResId, data);
        this.context = context;
        this.layoutResId = layoutResId;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        if (item instanceof TopicBean) {
            // With item_normal_text, a topic named "abc" shows as "#abc"; any other layout shows
            // the bare name.
            if (layoutResId == R.layout.item_normal_text) {
                helper.setText(R.id.text, "#" + ((TopicBean) item).getTopicName());
            } else {
                helper.setText(R.id.text, ((TopicBean) item).getTopicName());
            }
        } else if (item instanceof QuestionBean) {
            helper.setText(R.id.tv_question, ((QuestionBean) item).getQuestion());
            helper.setText(R.id.tv_answer, ((QuestionBean) item).getAnswer());
        } else if (item instanceof String) {
            ImageView imageView = helper.getView(R.id.iv_image);
            Glide.with(context)
                    .load(R.drawable.receipt)
                    .into(imageView);
            helper.setText(R.id.tv_exam_known, (String)item);
        }
    }
}
