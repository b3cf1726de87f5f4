/*
 * Pushes MainDrivingExamVm state into the driving-exam layout, and its only bound expression hides
 * the first FrameLayout when vm.onlyShowSectionOneOf is true and shows it otherwise. Changes are
 * recorded as bits in mDirtyFlags by invalidateAll, setVm or the ObservableBoolean's change
 * callback. Each executeBindings pass takes and clears those bits under the instance lock before
 * it touches any view. The boolean is registered again as local field 0 on every pass, so
 * replacing the vm or its boolean moves the listener to the new object.
 */
package com.example.lejiaxueche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.lejiaxueche.R;

public class MainFragmentDrivingExamBindingImpl extends MainFragmentDrivingExamBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 3 to 7 of the bindings array, and slots 0 to 2 are left for the root
        // and the two FrameLayouts, which is why mapBindings is asked for 8 slots.
        sViewsWithIds.put(R.id.rb_subject, 3);
        sViewsWithIds.put(R.id.rb_subject_first, 4);
        sViewsWithIds.put(R.id.rb_subject_second, 5);
        sViewsWithIds.put(R.id.rb_subject_third, 6);
        sViewsWithIds.put(R.id.rb_subject_forth, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    /**
     * Bits: 0x1 means the observed boolean changed, 0x2 means the vm was replaced, and 0x4 means
     * everything. Starting at -1 keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public MainFragmentDrivingExamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MainFragmentDrivingExamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, for the ObservableBoolean watched as field 0.
        super(bindingComponent, root, 1
                , (android.widget.RadioGroup) bindings[3]
                , (android.widget.RadioButton) bindings[4]
                , (android.widget.RadioButton) bindings[7]
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.RadioButton) bindings[6]
        );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets the visibility even if no vm is ever set.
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
            // Any bit still set counts as pending, including the 0x4 left by construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the id of the "vm" variable
        if (3 == variableId) {
            setVm((com.example.lejiaxueche.slc.app.module.main.vm.MainDrivingExamVm) variable);
        } else {
            variableSet = false;
        }
        // Returning false tells the caller that the variable id does not belong to this layout.
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.example.lejiaxueche.slc.app.module.main.vm.MainDrivingExamVm Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 makes the next pass read vm.onlyShowSectionOneOf again, and listeners of the vm
        // property are notified before the rebind is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmOnlyShowSectionOneOf((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmOnlyShowSectionOneOf(androidx.databinding.ObservableBoolean VmOnlyShowSectionOneOf, int fieldId) {
        // 0 means any property of the observable changed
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
            // Copying and clearing the flags inside the lock means a change that arrives mid-pass
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean vmOnlyShowSectionOneOf = null;
        boolean vmOnlyShowSectionOneOfGet = false;
        int vmOnlyShowSectionOneOfViewGONEViewVISIBLE = 0;
        com.example.lejiaxueche.slc.app.module.main.vm.MainDrivingExamVm vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.onlyShowSectionOneOf
                    vmOnlyShowSectionOneOf = vm.onlyShowSectionOneOf;
                }
                // Runs even when the value is null, so the listener on a previous boolean is
                // dropped when the vm or its field is cleared.
                updateRegistration(0, vmOnlyShowSectionOneOf);


                if (vmOnlyShowSectionOneOf != null) {
                    // read vm.onlyShowSectionOneOf.get()
                    vmOnlyShowSectionOneOfGet = vmOnlyShowSectionOneOf.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmOnlyShowSectionOneOfGet) {
                        // 0x10 and 0x8 record which branch was taken, and nothing later reads
                        // them.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read vm.onlyShowSectionOneOf.get() ? View.GONE : View.VISIBLE
                vmOnlyShowSectionOneOfViewGONEViewVISIBLE = ((vmOnlyShowSectionOneOfGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a null vm, a null boolean or a false value gives View.VISIBLE, and a true
            // value gives View.GONE, which collapses mboundView1.
            this.mboundView1.setVisibility(vmOnlyShowSectionOneOfViewGONEViewVISIBLE);
        }
    }
}
