/*
 * Binds a view-model box to a view and links two boxes' notifyRefreshByGlobal values in both
 * directions: a change on vmBox is pushed into pageShelfVm, and a change on pageShelfVm makes
 * vmBox refresh. init stores the caller, view and boxes, then calls initView before
 * initMustCondition, so subclass view setup is done before any callback is registered. In this
 * class either box may be null, and each step checks before use.
 */
package com.example.lejiaxueche.slc.app.appbase.ui.utils.delegate;

import android.view.View;

import androidx.activity.result.ActivityResultCaller;
import androidx.databinding.Observable;

import com.blankj.utilcode.util.ObjectUtils;
import com.example.lejiaxueche.slc.app.appbase.domain.vmbox.BaseCommonPageShelfVmBox;
import com.example.lejiaxueche.slc.app.appbase.domain.vmbox.BaseDataChangeVmBox;

/**
 * Vm层数据变化，刷新不同界面
 */
public class BaseDataChangeViewDelegate<VB extends BaseDataChangeVmBox> {

    protected ActivityResultCaller activityResultCaller;
    protected View contentView;

    protected VB vmBox;
    /**
     * Optional second box; stays null when the three-argument init is used.
     */
    protected BaseDataChangeVmBox pageShelfVm;

    public void init(ActivityResultCaller activityResultCaller, View contentView, VB vmBox) {
        init(activityResultCaller, contentView, vmBox, null);
    }

    /**
     * Each call registers a new set of callbacks on the boxes' observables, so it is meant to be
     * called once per delegate.
     */
    public void init(ActivityResultCaller activityResultCaller, View contentView, VB vmBox, BaseDataChangeVmBox pageShelfVm) {
        this.activityResultCaller = activityResultCaller;
        this.contentView = contentView;

        this.vmBox = vmBox;
        this.pageShelfVm = pageShelfVm;

        initView();
        initMustCondition();
    }

    /**
     * 初始化UI
     */
    protected void initView() {

    }

    /**
     * 初始化必要条件
     */
    protected void initMustCondition() {
        if (vmBox != null) {
            vmBox.notifyRefreshByGlobal.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    // The current value of vmBox's field is forwarded to the shelf box.
                    notifyPageShelfRefresh(vmBox.notifyRefreshByGlobal.get());
                }
            });
        }

        if (pageShelfVm != null) {
            pageShelfVm.notifyRefreshByGlobal.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    // The shelf value is passed along, but the base notifyVmRefresh ignores it and
                    // only calls refresh().
                    notifyVmRefresh(pageShelfVm.notifyRefreshByGlobal.get());
                }
            });
        }
    }

    /**
     * 刷新数据
     */
    protected void notifyVmRefresh(Object data) {
        if (vmBox != null) {
            vmBox.refresh();
        }
    }

    /**
     * 通知页面的架子，也就是对数据架子，先判断数据是否一样，一样的话就notifyChange()
     * 释放通知变化，防止不需要的情况下，也刷新了页面
     */
    protected void notifyPageShelfRefresh(Object data) {
        if (pageShelfVm != null) {
            // For an equal value, notifyChange() is called directly so the shelf's listeners still
            // fire; otherwise set() stores the new value.
            if (ObjectUtils.equals(pageShelfVm.notifyRefreshByGlobal.get(), data)) {
                pageShelfVm.notifyRefreshByGlobal.notifyChange();
            } else {
                pageShelfVm.notifyRefreshByGlobal.set(data);
            }
        }
    }

    /**
     * Unchecked cast to whatever type the caller expects, so a mismatch surfaces as a
     * ClassCastException where the result is used; returns null without a shelf box.
     */
    public <T extends BaseCommonPageShelfVmBox> T getShelfVmBox() {
        if (pageShelfVm != null) {
            return (T) pageShelfVm;
        }
        return null;
    }
}
