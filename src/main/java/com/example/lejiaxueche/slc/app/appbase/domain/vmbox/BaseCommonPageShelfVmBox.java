/*
 * Base for a page that can open an "add" screen. showAddUi fires showAddUiOf for the view to
 * observe, and the view launches the add activity through this contract. When that activity
 * returns RESULT_OK with a Serializable under "intentData", the value is written to the inherited
 * notifyRefreshByGlobal field. Subclasses name the add activity, and returning null switches the
 * contract off.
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

import java.io.Serializable;

/**
 * desc： 公共：页面（Page）架子
 */
public abstract class BaseCommonPageShelfVmBox extends BaseDataChangeVmBox {


    /**
     * 显示添加界面
     */
    public SingleLiveEvent<Bundle> showAddUiOf = new SingleLiveEvent<>();


    protected ActivityResultContract<Bundle, Serializable> addActivityResultContract = new ActivityResultContract<Bundle, Serializable>() {
        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, Bundle bundle) {
            Intent intent = new Intent(context, getAddActivityClass());
            intent.putExtras(bundle);
            return intent;
        }

        // Any other result code, or a missing intent, yields null, which the callback below
        // ignores.
        @Override
        public Serializable parseResult(int resultCode, @Nullable Intent intent) {
            if (resultCode == Activity.RESULT_OK && intent != null) {
                return intent.getSerializableExtra("intentData");
            }
            return null;
        }
    };
    /**
     * onActivityResult 结果监听
     */
    public final ActivityResultCallback<Serializable> addResultLauncherCallback = result -> {
        if (result != null) {
            notifyRefreshByGlobal(result);
        }
    };

    /**
     * A null value is dropped, so observers of notifyRefreshByGlobal are never cleared through
     * this path.
     */
    protected void notifyRefreshByGlobal(Serializable data) {
        if (data != null) {
            notifyRefreshByGlobal.set(data);
        }
    }


    protected abstract Class<?> getAddActivityClass();

    /**
     * Returns null when the subclass has no add activity, so callers must check before registering
     * it.
     */
    public ActivityResultContract<Bundle, Serializable> getAddActivityResultContract() {
        if (getAddActivityClass() != null) {
            return addActivityResultContract;
        } else {
            return null;
        }
    }

    /**
     * 显示add页
     */
    public void showAddUi() {
        showAddUiOf.call();
    }
}
