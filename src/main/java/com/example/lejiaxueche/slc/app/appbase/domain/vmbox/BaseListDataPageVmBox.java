/*
 * Adds paging. refresh resets loadMoreDateFormat3 and then calls the subclass's loadMore, whose
 * request should report to dataListObserver. A success merges the page into the live list and
 * notifies observers, and a failure goes to onFailed. Toasts are off for this observer.
 */
package com.example.lejiaxueche.slc.app.appbase.domain.vmbox;

import android.slc.adapter.LoadMoreDateFormat3;
import android.slc.adapter.PageModel;
import android.slc.or.SlcCallbackConfig;

import com.example.lejiaxueche.slc.app.appbase.data.api.slc.callback.SlcObserver;
import com.example.lejiaxueche.slc.app.appbase.data.api.slc.callback.po.SlcEntity;

import java.io.Serializable;

/**
 * desc：公共-分页数据管理
 */
public abstract class BaseListDataPageVmBox<T extends Serializable> extends BaseListDataCommonVmBox<T> {

    /**
     * 分页工具，方便于使用分页
     */
    public final LoadMoreDateFormat3 loadMoreDateFormat3 = new LoadMoreDateFormat3();

    public BaseListDataPageVmBox() {
    }

    /**
     * 加载 更多数据
     */
    public abstract void loadMore();

    protected final SlcObserver<PageModel<T>> dataListObserver = new SlcObserver<PageModel<T>>(SlcCallbackConfig.newBuilder()
            .showToast(false).build()) {
        @Override
        protected void onSucceed(SlcEntity<PageModel<T>> data) {
            BaseListDataPageVmBox.this.onSucceed(data);
        }

        @Override
        protected void onFailed(long errorCode, String errorMessage) {
            BaseListDataPageVmBox.this.onFailed(errorCode, errorMessage);
        }
    };

    /**
     * 刷新
     */
    public void refresh() {
        // The pager is reset before loadMore runs, so that call starts from the reset state.
        loadMoreDateFormat3.refresh();
        loadMore();
    }


    public void onSucceed(SlcEntity<PageModel<T>> data) {
        // The page is merged into the same list instance, so the field is not set again.
        // notifyChange is what tells observers.
        loadMoreDateFormat3.formatSimple(getDataList(), data.getData());
        dataListOf.notifyChange();
    }

}
