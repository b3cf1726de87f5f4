/*
 * Shows teaching videos (TeachVideoBean) in a two-column grid on the generic list-page delegate.
 * It uses the rv_teach_video view and sends each tap, with its position and item, to
 * SubjectTeachingVideoVmBox.itemClick.
 */
package com.example.lejiaxueche.slc.app.module.main.ui.delegate;

import android.slc.adapter.CommonlySwipeRecycler;
import android.slc.adapter.click.SlcOnItemClickListenerProxy;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.model.bean.exam.TeachVideoBean;
import com.example.lejiaxueche.slc.app.appbase.ui.utils.delegate.BaseListViewPageDelegate;
import com.example.lejiaxueche.slc.app.module.main.domain.SubjectTeachingVideoVmBox;
import com.example.lejiaxueche.slc.app.module.main.ui.adapter.SubjectTeachingVideoAdapter;

import java.util.List;

public class SubjectTeachingVideoDelegate extends BaseListViewPageDelegate<TeachVideoBean, SubjectTeachingVideoVmBox> {
    /**
     * The empty body means whatever the base delegate does in initSwipeRecyclerLater is skipped on
     * this page.
     */
    @Override
    protected void initSwipeRecyclerLater() {

    }

    @Override
    protected CommonlySwipeRecycler.CommonlySwipeRecyclerBuilder<TeachVideoBean> perfectRecyclerBuilder(CommonlySwipeRecycler.CommonlySwipeRecyclerBuilder<TeachVideoBean> builder) {
        // Two spans per row; the layout manager and view id are applied after the base builder
        // settings have been applied.
        GridLayoutManager layoutManager = new GridLayoutManager(contentView.getContext(), 2);
        return super.perfectRecyclerBuilder(builder)
                .setLayoutManager(layoutManager)
                .setRecyclerViewId(R.id.rv_teach_video);
    }

    @Override
    protected BaseQuickAdapter<TeachVideoBean, BaseViewHolder> getAdapter(List<TeachVideoBean> mDatas) {
        SubjectTeachingVideoAdapter subjectCheatsAdapter = new SubjectTeachingVideoAdapter(mDatas);
        // The tapped item is cast to TeachVideoBean and passed with its position to
        // vmBox.itemClick.
        subjectCheatsAdapter.setOnItemClickListener(new SlcOnItemClickListenerProxy((adapter, view, position) -> vmBox.itemClick(position, (TeachVideoBean) adapter.getItem(position))));
        return subjectCheatsAdapter;
    }
}
