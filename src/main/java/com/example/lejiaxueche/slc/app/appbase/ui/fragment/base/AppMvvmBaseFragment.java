/*
 * Base fragment for MVVM screens. It makes the root content view non-clickable once the activity
 * is created and supplies no toolbar delegate by default. Its lifecycle overrides only call the
 * superclass, which leaves subclasses a single place to hook in.
 */
package com.example.lejiaxueche.slc.app.appbase.ui.fragment.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.slc.codelifecycle.ui.fragment.FastRxMvvmFragment;
import android.slc.toolbar.ISlcToolBarDelegate;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.lejiaxueche.slc.app.appbase.vm.AppBaseViewModel;

/**
 * @discribe: MVVM 的 Fragment 基类
 */

public abstract class AppMvvmBaseFragment<V extends ViewDataBinding, VM extends AppBaseViewModel> extends FastRxMvvmFragment<V, VM> {

    /**
     * The lint suppression covers changing the clickable state of a view without a matching
     * accessibility click action.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after the superclass so the content view exists; a non-clickable root does not
        // consume taps on its own.
        getContentView().setClickable(false);
    }

    @Override
    public void initViewBefore() {
        super.initViewBefore();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
    }

    @Override
    public void initViewLater() {
        super.initViewLater();
    }

    /**
     * Null means the fragment has no toolbar; AppMvvmBaseToolBarFragment overrides this to build
     * one.
     */
    @Override
    protected ISlcToolBarDelegate initSlcToolBarDelegate() {
        return null;
    }
}
