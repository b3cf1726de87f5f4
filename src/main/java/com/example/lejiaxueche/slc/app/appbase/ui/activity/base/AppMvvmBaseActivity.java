/*
 * Base activity for MVVM screens with data binding and Rx. It adds a keyboard layout workaround
 * once the view is bound and supplies no toolbar by default.
 */
package com.example.lejiaxueche.slc.app.appbase.ui.activity.base;

import android.os.Bundle;
import android.slc.codelifecycle.ui.activity.FastRxMvvmActivity;
import android.slc.toolbar.ISlcToolBarDelegate;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.KeyboardUtils;
import com.example.lejiaxueche.slc.app.appbase.vm.AppBaseViewModel;

/**
 * @discribe: Activity基类
 */

public abstract class AppMvvmBaseActivity<V extends ViewDataBinding, VM extends AppBaseViewModel> extends FastRxMvvmActivity<V, VM> {

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        
        // Runs after the superclass has bound the view, so the workaround applies to the final
        // layout.
        KeyboardUtils.fixAndroidBug5497(this);
    }

    @Override
    protected ISlcToolBarDelegate initSlcToolBarDelegate() {
        // Returning null means no toolbar delegate; a subclass that needs a toolbar overrides
        // this.
        return null;
    }
}
