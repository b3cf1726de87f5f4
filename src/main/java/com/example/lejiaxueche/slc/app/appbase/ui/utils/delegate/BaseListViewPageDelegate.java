/*
 * Adds paging to the list delegate: the box's loadMoreDateFormat3 reports load results back
 * through the LoadModelCallback methods here, each of which forwards to swipeRecycler. The
 * adapter's load-more listener asks the box for the next page through loadMore().
 */
package com.example.lejiaxueche.slc.app.appbase.ui.utils.delegate;

import android.slc.adapter.LoadMoreDateFormat3;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.slc.app.appbase.domain.vmbox.BaseListDataPageVmBox;

import java.io.Serializable;
import java.util.List;

/**
 * 分页操作
 */
public abstract class BaseListViewPageDelegate<T extends Serializable, VB extends BaseListDataPageVmBox<T>> extends BaseListViewCommonDelegate<T, VB> implements LoadMoreDateFormat3.LoadModelCallback {

    @Override
    protected void initView() {
        super.initView();

        // Set after super.initView() so swipeRecycler already exists when results start being
        // forwarded.
        vmBox.loadMoreDateFormat3.setLoadModelCallback(this);
    }

    @Override
    protected BaseQuickAdapter<T, BaseViewHolder> initAdapterAndBaseEvent() {
        BaseQuickAdapter<T, BaseViewHolder> reportByAdapter = super.initAdapterAndBaseEvent();

        // Added after the base click setup, so each adapter built here pages through
        // vmBox.loadMore().
        reportByAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> vmBox.loadMore());

        return reportByAdapter;
    }

    @Override
    public void refresh(List<?> dateList) {
        // The page list passed in is ignored; only the recycler is refreshed.
        swipeRecycler.refresh();
    }

    @Override
    public void loadMoreEnd() {
        swipeRecycler.loadMoreEnd();
    }

    @Override
    public void loadMoreComplete() {
        swipeRecycler.loadMoreComplete();
    }

    @Override
    public void loadMoreFail() {
        swipeRecycler.loadMoreFail();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        swipeRecycler.setRefreshing(refreshing);
    }

}
