/*
 * Declares the binding type for the cheats title layout: its single TextView, tvSubject, and its
 * one bindable variable, a SubjectCheatsVmBox. The static inflate and bind factories hand the
 * layout resource to ViewDataBinding, which creates the concrete binding. A containing binding
 * obtains it through that mechanism and supplies the variable through setSubjectCheatsVmBox.
 */
package com.example.lejiaxueche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.slc.app.module.main.domain.SubjectCheatsVmBox;

public abstract class MainViewSubjectCheatsTitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvSubject;

    @Bindable
    protected SubjectCheatsVmBox mSubjectCheatsVmBox;

    /**
     * The local field count and the root are passed straight to ViewDataBinding. The TextView is
     * supplied by the concrete subclass after mapping.
     */
    protected MainViewSubjectCheatsTitleBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView tvSubject) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSubject = tvSubject;
    }

    /**
     * The containing binding calls this from its executeBindings each time the vm or everything is
     * invalidated.
     */
    public abstract void setSubjectCheatsVmBox(@Nullable SubjectCheatsVmBox subjectCheatsVmBox);

    @Nullable
    public SubjectCheatsVmBox getSubjectCheatsVmBox() {
        return mSubjectCheatsVmBox;
    }

    @NonNull
    public static MainViewSubjectCheatsTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and defers to the overload that accepts it as an Object.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static MainViewSubjectCheatsTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the title layout into root. When attachToRoot is true, the new view is added to
        // root.
        return ViewDataBinding.<MainViewSubjectCheatsTitleBinding>inflateInternal(inflater, R.layout.main_view_subject_cheats_title, root, attachToRoot, component);
    }

    @NonNull
    public static MainViewSubjectCheatsTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static MainViewSubjectCheatsTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null root and attachToRoot false, the view is inflated detached, and the caller
        // must add it to a parent.
        return ViewDataBinding.<MainViewSubjectCheatsTitleBinding>inflateInternal(inflater, R.layout.main_view_subject_cheats_title, null, false, component);
    }

    @NonNull
    public static MainViewSubjectCheatsTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static MainViewSubjectCheatsTitleBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds a view that was already inflated. The cast assumes the view was inflated from the
        // cheats title layout.
        return (MainViewSubjectCheatsTitleBinding)bind(component, view, R.layout.main_view_subject_cheats_title);
    }
}
