/*
 * Loads a whole list in one request. Subclasses subscribe their request with dataListObserver,
 * which has toasts off. A success replaces the contents of the live list, and a failure records an
 * ErrorMsg.
 */
package com.example.lejiaxueche.slc.app.appbase.domain.vmbox;

import android.slc.or.SlcCallbackConfig;

import com.example.lejiaxueche.slc.app.appbase.data.api.slc.callback.SlcObserver;
import com.example.lejiaxueche.slc.app.appbase.data.api.slc.callback.po.SlcEntity;

import java.io.Serializable;
import java.util.List;

/**
 * desc：公共-列表数据管理
 */
public abstract class BaseListDataVmBox<T extends Serializable> extends BaseListDataCommonVmBox<T> {

    public BaseListDataVmBox() {
    }

    /**
     * 主动调取数据观察者
     */
    protected final SlcObserver<List<T>> dataListObserver = new SlcObserver<List<T>>(SlcCallbackConfig.newBuilder()
            .showToast(false).build()) {
        @Override
        protected void onSucceed(SlcEntity<List<T>> data) {
            BaseListDataVmBox.this.onSucceed(data);
        }

        @Override
        protected void onFailed(long errorCode, String errorMessage) {
            BaseListDataVmBox.this.onFailed(errorCode, errorMessage);
        }
    };


    public void onSucceed(SlcEntity<List<T>> data) {
        // The same list instance is cleared and refilled instead of replaced. This keeps any
        // holder of getDataList in sync, and notifyChange then signals the update.
        dataListOf.get().clear();
        dataListOf.get().addAll(data.getData());
        dataListOf.notifyChange();
    }

}
