/*
 * Declares the binding type for the user_activity_about_we layout: it exposes the coordinator and
 * developer-content views as fields, holds the AboutWeVm variable, and offers static inflate and
 * bind factories that all resolve to that layout through ViewDataBinding.
 */
package com.example.lejiaxueche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.slc.app.module.user.vm.AboutWeVm;

public abstract class UserActivityAboutWeBinding extends ViewDataBinding {

    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ConstraintLayout developersContentView;
    /**
     * Set only through setVm, which subclasses implement; getVm returns it and may give null.
     */
    @Bindable
    protected AboutWeVm mVm;

    /**
     * _localFieldCount is the number of observable slots the subclass will watch.
     */
    protected UserActivityAboutWeBinding(Object _bindingComponent, View _root, int _localFieldCount, CoordinatorLayout coordinatorLayout, ConstraintLayout developersContentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.developersContentView = developersContentView;
    }

    public abstract void setVm(@Nullable AboutWeVm vm);

    @Nullable
    public AboutWeVm getVm() {
        return mVm;
    }

    @NonNull
    public static UserActivityAboutWeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; attachToRoot decides whether the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserActivityAboutWeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<UserActivityAboutWeBinding>inflateInternal(inflater, R.layout.user_activity_about_we, root,
                attachToRoot, component);
    }

    @NonNull
    public static UserActivityAboutWeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserActivityAboutWeBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        return ViewDataBinding.<UserActivityAboutWeBinding>inflateInternal(inflater, R.layout.user_activity_about_we,
                null, false, component);
    }

    public static UserActivityAboutWeBinding bind(@NonNull View view) {
        // Binds an already inflated view; the cast in the two-argument form expects the view to
        // come from user_activity_about_we.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserActivityAboutWeBinding bind(@NonNull View view, @Nullable Object component) {
        return (UserActivityAboutWeBinding)bind(component, view, R.layout.user_activity_about_we);
    }
}
