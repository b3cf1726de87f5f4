/*
 * After the parent activity binds its views, takes the toolbar from the delegate supplied by
 * initSlcToolBarDelegate, wires the back arrow to onBackPressed and sizes the title and subtitle
 * text.
 */
package com.example.lejiaxueche.slc.app.appbase.ui.activity.base;

import android.os.Bundle;
import android.slc.toolbar.ISlcToolBarDelegate;
import android.slc.toolbar.SlcToolBarDelegate;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.slc.app.appbase.vm.AppBaseViewModel;

/**
 * Base activity with a toolbar above its content whose navigation icon goes back, as
 * AppMvvmBaseToolBarFragment does for fragments.
 */
public abstract class AppMvvmBaseToolBarActivity<V extends ViewDataBinding, VM extends AppBaseViewModel> extends AppMvvmBaseActivity<V, VM> {
    protected Toolbar mSlcToolbar;

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // mSlcToolbar is assigned only here, so subclasses must call this before touching it.
        super.onBindView(savedInstanceState);

        mSlcToolbar = mSlcToolBarDelegate.getToolBar();
        mSlcToolbar.setNavigationIcon(R.drawable.ic_slc_native_back_light);
        mSlcToolbar.setNavigationOnClickListener(l -> onBackPressed());

        // TextView.setTextSize(float) takes sp, so these sizes scale with the user's font setting.
        mSlcToolBarDelegate.getTitleTextView().setTextSize(18f);
        mSlcToolBarDelegate.getSubTitleTextView().setTextSize(12f);
    }

    @Override
    protected ISlcToolBarDelegate initSlcToolBarDelegate() {
        // A delegate with the builder's defaults; the icon, click action and text sizes are
        // applied afterwards in onBindView.
        return new SlcToolBarDelegate.Builder<>(this)
                .build();
    }
}
