package com.example.lejiaxueche.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicChapterBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicChapterErrorBean;

import java.util.List;

/**
 * Chapters of the question bank, by the caller's row layout: chapters to practise with their
 * question count, or chapters of wrong/collected questions with how many they hold.
 */
public class ChapterAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public ChapterAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        if (item instanceof TopicChapterBean) {
            TopicChapterBean bean = (TopicChapterBean) item;
            helper.setText(R.id.tv_chapter_name, bean.getChapterName());
            helper.setText(R.id.tv_chapter_count, "共" + bean.getCount() + "题");
        } else if (item instanceof TopicChapterErrorBean) {
            TopicChapterErrorBean bean = (TopicChapterErrorBean) item;
            helper.setText(R.id.tv_chapter_name, bean.getChapterName());
            helper.setText(R.id.tv_chapter_count, bean.getErrCount() + "题");
        }
    }
}
