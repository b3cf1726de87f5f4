/*
 * Shows the application name from an AboutWeVm in one TextView and keeps it current. setVm and
 * changes to vm.appNameOf each set a bit in mDirtyFlags and ask for a rebind, and executeBindings
 * clears the bits, re-registers the listener on appNameOf and rewrites the text.
 */
package com.example.lejiaxueche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.slc.app.module.user.vm.AboutWeVm;

public class UserActivityAboutWeBindingImpl extends UserActivityAboutWeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.developersContentView, 2);
    }

    /**
     * 0x1 marks appNameOf, 0x2 a new vm, 0x4 a full invalidation; the starting -1 lasts only until
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final TextView mboundView1;

    public UserActivityAboutWeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root CoordinatorLayout, 1 the app-name TextView, 2
        // developersContentView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private UserActivityAboutWeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for appNameOf.
        super(bindingComponent, root, 1
                , (CoordinatorLayout) bindings[0]
                , (ConstraintLayout) bindings[2]
        );
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the variable id this binding uses for the vm; other ids return false and change
        // nothing.
        if (3 == variableId) {
            setVm((AboutWeVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable AboutWeVm Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // mVm is replaced before the bit is set, so the executeBindings pass that this
            // schedules reads the new vm.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmAppNameOf((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmAppNameOf(ObservableField<String> VmAppNameOf, int fieldId) {
        // Only the whole-object id 0 that ObservableField.set reports marks the name dirty; other
        // ids return false and no rebind happens.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmAppNameOfGet = null;
        ObservableField<String> VmAppNameOf = null;
        AboutWeVm vm = mVm;

        // 0x7 covers all three bits, so any change re-reads the name. Example: setVm(null) sets
        // 0x2, VmAppNameOf stays null, slot 0 is unregistered and null goes to the text adapter.
        if ((dirtyFlags & 0x7L) != 0) {

            if (vm != null) {
                // read vm.appNameOf
                VmAppNameOf = vm.appNameOf;
            }
            updateRegistration(0, VmAppNameOf);


            if (VmAppNameOf != null) {
                // read vm.appNameOf.get()
                vmAppNameOfGet = VmAppNameOf.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, vmAppNameOfGet);
        }
    }
}
// flag mapping
//   flag 0 (0x1L): vm.appNameOf
//   flag 1 (0x2L): vm
//   flag 2 (0x4L): null
