/*
 * Holds one Serializable entity in dataOf and manages an edit round trip. showEditUi packs the
 * current entity into a Bundle and emits it on showEditUiOf, and the view launches the edit
 * activity through editActivityResultContract. The returned entity then replaces dataOf through
 * addResultLauncherCallback. Unlike the list and page-shelf boxes, the result updates dataOf, not
 * notifyRefreshByGlobal.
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
import androidx.databinding.ObservableField;

import com.example.lejiaxueche.slc.app.appbase.utils.AppIntentUtils;

import java.io.Serializable;

public abstract class BaseDetailsVmBox<T extends Serializable> extends BaseDataChangeVmBox {

    /**
     * 编辑的实体
     */
    public ObservableField<T> dataOf = new ObservableField<>();

    protected abstract Class<?> getEditActivityClass();


    /**
     * 显示编辑界面
     */
    public SingleLiveEvent<Bundle> showEditUiOf = new SingleLiveEvent<>();


    protected ActivityResultContract<Bundle, T> editActivityResultContract = new ActivityResultContract<Bundle, T>() {
        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, Bundle bundle) {
            Intent intent = new Intent(context, getEditActivityClass());
            intent.putExtras(bundle);
            return intent;
        }

        // Returns null unless the result is RESULT_OK and an intent is present. The cast to T is
        // unchecked.
        @Override
        public T parseResult(int resultCode, @Nullable Intent intent) {
            if (resultCode == Activity.RESULT_OK && intent != null) {
                return (T) intent.getSerializableExtra("intentData");
            }
            return null;
        }
    };
    /**
     * onActivityResult 结果监听
     */
    public final ActivityResultCallback<T> addResultLauncherCallback = result -> {
        if (result != null) {
            notifyRefresh(result);
        }
    };

    /**
     * Returns null when no edit activity is given, so the view must skip registering it.
     */
    public ActivityResultContract<Bundle, T> getEditActivityResultContract() {
        if (getEditActivityClass() != null) {
            return editActivityResultContract;
        } else {
            return null;
        }
    }

    /**
     * Only a non-null edited entity replaces dataOf, so a cancelled edit keeps the current one.
     */
    protected void notifyRefresh(T data) {
        if (data != null) {
            dataOf.set(data);
        }
    }

    /**
     * 显示编辑页
     */
    public void showEditUi() {
        // The entity is read from dataOf at call time, so later edits are what get passed to the
        // edit screen.
        showEditUiOf.setValue(AppIntentUtils.getBundleByIntentData(dataOf.get()));
    }

}
