/*
 * Base for boxes that share one observable field holding the latest changed object, and whose
 * subclasses must supply refresh.
 */
package com.example.lejiaxueche.slc.app.appbase.domain.vmbox;

import android.slc.codelifecycle.domain.RxVmBox;

import androidx.databinding.ObservableField;

public abstract class BaseDataChangeVmBox extends RxVmBox {

    /**
     * 数据改变的实体
     */
    public final ObservableField<Object> notifyRefreshByGlobal = new ObservableField<>();


    /**
     * 刷新数据
     */
    public abstract void refresh();
}
