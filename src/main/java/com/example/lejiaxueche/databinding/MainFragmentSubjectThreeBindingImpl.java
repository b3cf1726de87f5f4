/*
 * Binds the subject-three fragment layout to a MainDrivingExamChildThreeVm. Views are located once
 * through mapBindings. The view model's subjectCheatsVmBox is pushed into the included
 * cheats-title binding. A click on the LinearLayout in slot 1 comes back through
 * _internalCallbackOnClick and calls moreTeachingVideo on the view model's
 * subjectTeachingVideoVmBox. setVm sets dirty bit 0x1 and invalidateAll sets bit 0x2, and
 * executeBindings reads and clears these bits under the instance lock before applying only the
 * work they call for; the included binding is invalidated, given the lifecycle owner and executed
 * along with this one.
 */
package com.example.lejiaxueche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MainFragmentSubjectThreeBindingImpl extends MainFragmentSubjectThreeBinding implements com.example.lejiaxueche.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 11 is the length of the bindings array filled by mapBindings: slots 0 to 3 hold
        // the bound views and the include, and slots 4 to 10 hold the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The view in slot 2 holds one include, and its binding lands in slot 3, which the
        // constructor casts to MainViewSubjectCheatsTitleBinding.
        sIncludes.setIncludes(2, 
            new String[] {"main_view_subject_cheats_title"},
            new int[] {3},
            new int[] {com.example.lejiaxueche.R.layout.main_view_subject_cheats_title});
        // Each id maps to the bindings-array slot that the private constructor casts and hands to
        // the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.example.lejiaxueche.R.id.v_curtain, 4);
        sViewsWithIds.put(com.example.lejiaxueche.R.id.banner_home_ad_parent, 5);
        sViewsWithIds.put(com.example.lejiaxueche.R.id.rv_basic_knowledge, 6);
        sViewsWithIds.put(com.example.lejiaxueche.R.id.tv_teach_video, 7);
        sViewsWithIds.put(com.example.lejiaxueche.R.id.rv_teach_video, 8);
        sViewsWithIds.put(com.example.lejiaxueche.R.id.swipeRefreshLayout, 9);
        sViewsWithIds.put(com.example.lejiaxueche.R.id.rv_cheats, 10);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final com.example.lejiaxueche.databinding.MainViewSubjectCheatsTitleBinding mboundView21;
    // listeners
    private final android.view.View.OnClickListener mCallback36;

    public MainFragmentSubjectThreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MainFragmentSubjectThreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been mapped into its slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.example.lejiaxueche.databinding.MainViewSubjectCheatsTitleBinding) bindings[3];
        // Registering the included binding attaches it as a child of this binding.
        setContainedBinding(this.mboundView21);
        setRootTag(root);
        // listeners
        mCallback36 = new com.example.lejiaxueche.generated.callback.OnClickListener(this, 1);
        // Forces a first full pass that attaches the click listener and pushes whatever vm is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone suffices because executeBindings tests
                // the mask 0x3: 0x2 & 0x3 = 2, so the vm is re-read as well as the listener being
                // attached.
                mDirtyFlags = 0x2L;
        }
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending for this one.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the vm variable; any other id is ignored and reported as not set.
        if (3 == variableId) {
            setVm((com.example.lejiaxueche.slc.app.module.main.vm.MainDrivingExamChildThreeVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.example.lejiaxueche.slc.app.module.main.vm.MainDrivingExamChildThreeVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Only bit 0x1 is set, so the next pass re-pushes the cheats box but skips the
            // listener (0x1 & 0x2 = 0).
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 3, the vm, has changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the same lock setVm uses, so a setVm that arrives during
        // this pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.lejiaxueche.slc.app.module.main.vm.MainDrivingExamChildThreeVm vm = mVm;
        com.example.lejiaxueche.slc.app.module.main.domain.SubjectCheatsVmBox vmSubjectCheatsVmBox = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null vm, the included binding receives null for its cheats box.
                if (vm != null) {
                    // read vm.subjectCheatsVmBox
                    vmSubjectCheatsVmBox = vm.subjectCheatsVmBox;
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Only a full invalidation sets bit 0x2, so the listener is attached after
            // construction and not on every vm change.
            this.mboundView1.setOnClickListener(mCallback36);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView21.setSubjectCheatsVmBox(vmSubjectCheatsVmBox);
        }
        // Runs the included binding's pending work after its variable has been set above.
        executeBindingsOn(mboundView21);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.example.lejiaxueche.slc.app.module.main.vm.MainDrivingExamChildThreeVm vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // Reading mVm into a local means a concurrent setVm cannot swap the object between this
        // check and the call below.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            // vm.subjectTeachingVideoVmBox != null
            boolean vmSubjectTeachingVideoVmBoxJavaLangObjectNull = false;
            // vm.subjectTeachingVideoVmBox
            com.example.lejiaxueche.slc.app.module.main.domain.SubjectTeachingVideoVmBox vmSubjectTeachingVideoVmBox = null;


            vmSubjectTeachingVideoVmBox = vm.subjectTeachingVideoVmBox;

            vmSubjectTeachingVideoVmBoxJavaLangObjectNull = (vmSubjectTeachingVideoVmBox) != (null);
            // If either the vm or its subjectTeachingVideoVmBox is null, the click does nothing.
            if (vmSubjectTeachingVideoVmBoxJavaLangObjectNull) {


                vmSubjectTeachingVideoVmBox.moreTeachingVideo();
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
