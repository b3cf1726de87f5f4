/*
 * Renders the subject tips list of SecretBean items on the generic list-page delegate. It points
 * the swipe recycler at the rv_cheats view and forwards each item tap to the view model box.
 */
package com.example.lejiaxueche.slc.app.module.main.ui.delegate;

import android.slc.adapter.CommonlySwipeRecycler;
import android.slc.adapter.click.SlcOnItemClickListenerProxy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretBean;
import com.example.lejiaxueche.slc.app.appbase.ui.utils.delegate.BaseListViewPageDelegate;
import com.example.lejiaxueche.slc.app.module.main.domain.SubjectCheatsVmBox;
import com.example.lejiaxueche.slc.app.module.main.ui.adapter.SubjectCheatsAdapter;

import java.util.List;

public class SubjectCheatsDelegate extends BaseListViewPageDelegate<SecretBean, SubjectCheatsVmBox> {
    /**
     * Keeps every setting the base builder applies and changes only which RecyclerView is used, so
     * the inflated layout must contain rv_cheats.
     */
    @Override
    protected CommonlySwipeRecycler.CommonlySwipeRecyclerBuilder<SecretBean> perfectRecyclerBuilder(CommonlySwipeRecycler.CommonlySwipeRecyclerBuilder<SecretBean> builder) {
        return super.perfectRecyclerBuilder(builder).setRecyclerViewId(R.id.rv_cheats);
    }

    @Override
    protected BaseQuickAdapter<SecretBean, BaseViewHolder> getAdapter(List<SecretBean> mDatas) {
        SubjectCheatsAdapter subjectCheatsAdapter = new SubjectCheatsAdapter(mDatas);
        // The proxy listener passes both the position and the item, cast to SecretBean, to
        // vmBox.itemClick; vmBox is the box held by the base delegate.
        subjectCheatsAdapter.setOnItemClickListener(new SlcOnItemClickListenerProxy((adapter, view, position) -> vmBox.itemClick(position, (SecretBean) adapter.getItem(position))));
        return subjectCheatsAdapter;
    }
}
