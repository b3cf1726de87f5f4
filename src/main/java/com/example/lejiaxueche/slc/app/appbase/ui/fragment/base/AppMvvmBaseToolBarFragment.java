/*
 * Base fragment with a toolbar built on the fragment's content view. The delegate is created in
 * initSlcToolBarDelegate, and once the view is bound the toolbar gets a back arrow that forwards
 * to the host activity, plus fixed title and subtitle text sizes.
 */
package com.example.lejiaxueche.slc.app.appbase.ui.fragment.base;

import android.os.Bundle;
import android.slc.toolbar.ISlcToolBarDelegate;
import android.slc.toolbar.SlcToolBarDelegate;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.slc.app.appbase.vm.AppBaseViewModel;

public abstract class AppMvvmBaseToolBarFragment<V extends ViewDataBinding,VM extends AppBaseViewModel> extends AppMvvmBaseFragment<V,VM> {
    /**
     * The toolbar taken from the delegate, kept so subclasses can change it after onBindView.
     */
    protected Toolbar mSlcToolbar;

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);

        // Read only after super.onBindView returns, and depends on the inherited delegate supplied
        // by initSlcToolBarDelegate below.
        mSlcToolbar = mSlcToolBarDelegate.getToolBar();
        mSlcToolbar.setNavigationIcon(R.drawable.ic_slc_native_back_light);
        mSlcToolbar.setNavigationOnClickListener(l -> {
            // A tap on the back arrow is handled like the host activity's own back action.
            getActivity().onBackPressed();
        });

        // TextView.setTextSize(float) uses scaled pixels, so the title is 18sp and the subtitle
        // 12sp, and both follow the user's font scale.
        mSlcToolBarDelegate.getTitleTextView().setTextSize(18f);
        mSlcToolBarDelegate.getSubTitleTextView().setTextSize(12f);
    }


    @Override
    protected ISlcToolBarDelegate initSlcToolBarDelegate() {
        // The delegate is built over getContentView(), so the toolbar comes from this fragment's
        // own layout.
        return new SlcToolBarDelegate.Builder<>(getContentView())
                .build();
    }
}
