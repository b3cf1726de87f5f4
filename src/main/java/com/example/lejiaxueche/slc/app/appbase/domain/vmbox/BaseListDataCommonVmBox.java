/*
 * Shared state for list screens: an observable list that starts as an empty ArrayList, an
 * observable error, and an item-click round trip. itemClick packs the tapped item into a Bundle
 * and emits showItemClickUiOf. The view then launches the item activity through
 * itemClickActivityResultContract, and any non-null item it returns is written to
 * notifyRefreshByGlobal. Subclasses supply refresh and the item activity class, and onFailed
 * records load errors.
 */
package com.example.lejiaxueche.slc.app.appbase.domain.vmbox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.slc.code.vm.SingleLiveEvent;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.example.lejiaxueche.slc.app.appbase.data.entity.ErrorMsg;
import com.example.lejiaxueche.slc.app.appbase.utils.AppIntentUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * desc： 公共-获取数据
 */
public abstract class BaseListDataCommonVmBox<T extends Serializable> extends BaseDataChangeVmBox {

    /**
     * 数据列表：用于观察列表数据变化，以方便适配相应的数据变化
     */
    protected ObservableField<List<T>> dataListOf = new ObservableField<>(new ArrayList<>());

    /**
     * Exposed as a plain Observable so callers can add change callbacks without replacing the
     * list.
     */
    public Observable getDataListObserver() {
        return dataListOf;
    }

    /**
     * Returns the live list instance. Subclasses change it in place and then call notifyChange,
     * because the reference itself does not change.
     */
    public List<T> getDataList() {
        return dataListOf.get();
    }

    /**
     * 异常信息：通过监听值变化来收集异常的显示，例如显示错误界面、错误信息
     */
    protected ObservableField<ErrorMsg> errorMsgOf = new ObservableField<>();

    public Observable getErrorMsgObservable() {
        return errorMsgOf;
    }

    public ErrorMsg getErrorMsg() {
        return errorMsgOf.get();
    }

    public BaseListDataCommonVmBox() {
    }


    /**
     * 显示item点击界面
     */
    public SingleLiveEvent<Bundle> showItemClickUiOf = new SingleLiveEvent<>();

    /**
     * 刷新
     */
    @Override
    public abstract void refresh();

    protected abstract Class<?> getItemClickActivityClass();


    protected ActivityResultContract<Bundle, T> itemClickActivityResultContract = new ActivityResultContract<Bundle, T>() {
        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, Bundle bundle) {
            Intent intent = new Intent(context, getItemClickActivityClass());
            intent.putExtras(bundle);
            return intent;
        }

        // Returns null for a cancelled result or a missing intent. The callback below ignores that
        // null.
        @Override
        public T parseResult(int resultCode, @Nullable Intent intent) {
            if (resultCode == Activity.RESULT_OK && intent != null) {
                return (T) intent.getSerializableExtra("intentData");
            }
            return null;
        }
    };
    /**
     * result 结果监听
     */
    public final ActivityResultCallback<T> itemClickResultLauncherCallback = result -> {
        if (result != null) {
            notifyRefreshByGlobal(result);
        }
    };

    protected void notifyRefreshByGlobal(T data) {
        if (data != null) {
            notifyRefreshByGlobal.set(data);
        }
    }

    /**
     * Returns null when there is no item-click activity, so callers must check before registering.
     */
    public ActivityResultContract<Bundle, T> getItemClickActivityResultContract() {
        if (getItemClickActivityClass() != null) {
            return itemClickActivityResultContract;
        } else {
            return null;
        }
    }

    /**
     * 显示item点击页
     */
    public void itemClick(int position, T data) {
        // Without an item-click activity, a tap emits nothing and no screen opens.
        if (getItemClickActivityClass() != null) {
            showItemClickUiOf.setValue(AppIntentUtils.getBundleByIntentData(data));
        }
    }

    /**
     * item长按
     */
    public void itemLongClick(int position, T data) {

    }

    /**
     * Each failure creates a new ErrorMsg. ObservableField notifies only when the reference
     * changes, so a new object makes a repeated code and message still reach observers.
     */
    public void onFailed(long errorCode, String errorMessage) {
        errorMsgOf.set(new ErrorMsg(errorCode, errorMessage));
    }
}
