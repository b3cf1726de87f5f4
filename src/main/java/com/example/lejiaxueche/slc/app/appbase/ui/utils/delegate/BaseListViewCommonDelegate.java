/*
 * Builds a swipe-refresh list on top of the base delegate: initView creates a
 * CommonlySwipeRecycler from contentView, whose adapter comes from the subclass's getAdapter over
 * the box's data list, and adds a divider. initMustCondition then links box and list: data-list
 * and error changes call swipeRecycler.refresh(), swipe-to-refresh calls vmBox.refresh(), and an
 * item click goes to vmBox.itemClick, whose showItemClickUiOf event launches the item screen.
 * Because init runs initView first, swipeRecycler exists before any of these callbacks can fire.
 */
package com.example.lejiaxueche.slc.app.appbase.ui.utils.delegate;

import android.os.Bundle;
import android.slc.adapter.CommonlySwipeRecycler;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.Observable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.slc.app.appbase.data.entity.ErrorMsg;
import com.example.lejiaxueche.slc.app.appbase.domain.vmbox.BaseListDataCommonVmBox;
import com.fondesa.recyclerviewdivider.RecyclerViewDivider;

import java.io.Serializable;
import java.util.List;

/**
 * 内部有列表Recycler
 */
public abstract class BaseListViewCommonDelegate<T extends Serializable, VB extends BaseListDataCommonVmBox<T>> extends BaseDataChangeViewDelegate<VB> {

    /**
     * Created in initSwipeRecycler; null until initView has run.
     */
    protected CommonlySwipeRecycler<T> swipeRecycler;

    /**
     * Stays null when the box has no item-click contract, and item-click events are then dropped.
     */
    protected ActivityResultLauncher<Bundle> itemClickActivityResultLauncher;

    @Override
    protected void initView() {
        super.initView();

        initSwipeRecycler();
    }

    protected void initSwipeRecycler() {
        // perfectRecyclerBuilder lets subclasses add options before build(); the adapter listener
        // here sets app_data_is_empty as its empty view.
        swipeRecycler = perfectRecyclerBuilder(new CommonlySwipeRecycler.CommonlySwipeRecyclerBuilder<T>(contentView)
                .setOnLoadAdapterLaterListener(adapter -> adapter.setEmptyView(R.layout.app_data_is_empty))
                .setSwipeRefreshListener(() -> vmBox.refresh()))
                .build(this::initAdapterAndBaseEvent);

        // Runs after build() so getRecyclerView() returns the built list.
        initSwipeRecyclerLater();
    }

    protected void initSwipeRecyclerLater() {
        //添加recycler的线
        swipeRecycler.getRecyclerView().addItemDecoration(
                RecyclerViewDivider.with(swipeRecycler.getRecyclerView().getContext())
                        .color(ColorUtils.getColor(R.color.divider))
                        .size(SizeUtils.dp2px(0.5f))
                        .hideLastDivider()
                        .build());

    }

    /**
     * Hook that returns the builder unchanged by default; an override must return a builder, since
     * build() is called on the result.
     */
    protected CommonlySwipeRecycler.CommonlySwipeRecyclerBuilder<T> perfectRecyclerBuilder(CommonlySwipeRecycler.CommonlySwipeRecyclerBuilder<T> commonlySwipeRecyclerBuilder) {
        return commonlySwipeRecyclerBuilder;
    }

    @Override
    protected void initMustCondition() {
        super.initMustCondition();
        if (vmBox.getItemClickActivityResultContract() != null) {
            // registerForActivityResult must run before the caller reaches the started state, so
            // init has to be called early in the activity or fragment lifecycle.
            itemClickActivityResultLauncher =
                    activityResultCaller.registerForActivityResult(vmBox.getItemClickActivityResultContract(), vmBox.itemClickResultLauncherCallback);
        }

        vmBox.getDataListObserver().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                notifyRecyclerRefresh(vmBox.getDataList());
            }
        });

        vmBox.getErrorMsgObservable().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                notifyRefreshError(vmBox.getErrorMsg());
            }
        });

        //点击条目时进入子界面
        vmBox.showItemClickUiOf.observe((LifecycleOwner) activityResultCaller, (Observer<Bundle>) bundle -> {
            if (itemClickActivityResultLauncher != null) {
                itemClickActivityResultLauncher.launch(bundle);
            }
        });
    }

    protected BaseQuickAdapter<T, BaseViewHolder> initAdapterAndBaseEvent() {
        BaseQuickAdapter<T, BaseViewHolder> reportByAdapter = getAdapter(vmBox.getDataList());

        // The handler passes this adapter, not the callback's adapter argument, to
        // onAdapterItemClick.
        reportByAdapter.setOnItemClickListener((adapter, view, position) -> onAdapterItemClick(reportByAdapter, view, position));

        return reportByAdapter;
    }

    protected void onAdapterItemClick(BaseQuickAdapter<T, BaseViewHolder> adapter, View view, int position) {
        vmBox.itemClick(position, adapter.getItem(position));
    }

    protected void notifyRecyclerRefresh(List<T> dataList) {
        // The list argument is not used here; overriders can use it.
        swipeRecycler.refresh();
    }

    /**
     * An error is handled the same way as new data; errorMag is unused in the base.
     */
    protected void notifyRefreshError(ErrorMsg errorMag) {
        swipeRecycler.refresh();
    }

    /**
     * Subclasses build the adapter around dataList, which is the box's list at build time.
     */
    protected abstract BaseQuickAdapter<T, BaseViewHolder> getAdapter(List<T> dataList);

}
