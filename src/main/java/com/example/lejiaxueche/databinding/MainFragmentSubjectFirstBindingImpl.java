/*
 * Binds the subject-one tab: a CoordinatorLayout holding a column with three included layouts,
 * plus four views found by id. mapBindings fills nine slots: root 0, column 1, include bindings 2
 * to 4, and the curtain, ad card, refresh layout and cheats list in 5 to 8. setVm marks bit 0x1
 * and schedules a rebind; executeBindings then reads the vm's two boxes, hands them to the
 * includes and runs the includes' own bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each reach the three includes too, so the parent and its includes stay in
 * step.
 */
package com.example.lejiaxueche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.lejiaxueche.R;

/**
 * Binds the subject-one tab: the vm's paper-theory box goes to the answer/fast-entrance and
 * data-analysis includes, its cheats box to the cheats title include. No clicks of its own.
 */
public class MainFragmentSubjectFirstBindingImpl extends MainFragmentSubjectFirstBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The content column in slot 1 holds the three includes, whose bindings land in slots 2,
        // 3 and 4, in the order they appear.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"main_view_subject_one_four_answer_and_fast_entrance", "main_view_subject_one_four_data_analyze", "main_view_subject_cheats_title"},
            new int[] {2, 3, 4},
            new int[] {R.layout.main_view_subject_one_four_answer_and_fast_entrance,
                R.layout.main_view_subject_one_four_data_analyze,
                R.layout.main_view_subject_cheats_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 8 follow the three include slots. The 9 passed to IncludedLayouts and
        // mapBindings is one more than the highest slot, 8.
        sViewsWithIds.put(R.id.v_curtain, 5);
        sViewsWithIds.put(R.id.banner_home_ad_parent, 6);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 7);
        sViewsWithIds.put(R.id.rv_cheats, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.example.lejiaxueche.databinding.MainViewSubjectOneFourAnswerAndFastEntranceBinding mboundView11;
    @Nullable
    private final com.example.lejiaxueche.databinding.MainViewSubjectOneFourDataAnalyzeBinding mboundView12;
    @Nullable
    private final com.example.lejiaxueche.databinding.MainViewSubjectCheatsTitleBinding mboundView13;

    public MainFragmentSubjectFirstBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The views go to the parent in the order of its parameters, not in slot order: slots 6, 8, 7,
     * then 5.
     */
    private MainFragmentSubjectFirstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable is watched: the boxes are final fields of the vm.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.example.lejiaxueche.databinding.MainViewSubjectOneFourAnswerAndFastEntranceBinding) bindings[2];
        // setContainedBinding links the include to this binding, so a rebind the include asks for
        // is run through this one.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.example.lejiaxueche.databinding.MainViewSubjectOneFourDataAnalyzeBinding) bindings[3];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.example.lejiaxueche.databinding.MainViewSubjectCheatsTitleBinding) bindings[4];
        setContainedBinding(this.mboundView13);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone already falls under the 0x3 mask that
                // executeBindings tests, so a pending vm bit need not be kept.
                mDirtyFlags = 0x2L;
        }
        // The includes are invalidated as well, so a full rebind of this tab also redraws their
        // views.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts as pending here, since this binding's executeBindings
        // is what runs the includes.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the vm variable id; any other id returns false.
        if (3 == variableId) {
            // A null vm passes the cast; an object of another type throws ClassCastException.
            setVm((com.example.lejiaxueche.slc.app.module.main.vm.MainDrivingExamChildFirstVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.example.lejiaxueche.slc.app.module.main.vm.MainDrivingExamChildFirstVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll. notifyPropertyChanged then tells this
            // binding's property listeners that id 3 changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include gets the same owner, so their bindings follow the same lifecycle as this
        // one.
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count of 0 means no observable is registered, so no change can arrive
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.lejiaxueche.slc.app.module.main.vm.MainDrivingExamChildFirstVm vm = mVm;
        com.example.lejiaxueche.slc.app.module.main.domain.SubjectTalkOnPaperOneVmBox vmSubjectTalkOnPaperVmBox = null;
        com.example.lejiaxueche.slc.app.module.main.domain.SubjectCheatsVmBox vmSubjectCheatsVmBox = null;

        // Example: after setVm the flags are 0x1, and 0x1 & 0x3 is 1; after invalidateAll they are
        // 0x2, and 0x2 & 0x3 is 2. Both cases read the boxes. Flags of 0 skip reading and setting
        // but still run the includes below.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null vm both boxes stay null and are passed on as null.
                if (vm != null) {
                    // read vm.subjectTalkOnPaperVmBox
                    vmSubjectTalkOnPaperVmBox = vm.subjectTalkOnPaperVmBox;
                    // read vm.subjectCheatsVmBox
                    vmSubjectCheatsVmBox = vm.subjectCheatsVmBox;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both paper-theory includes get the same box object, and the cheats title include
            // gets the cheats box.
            this.mboundView11.setSubjectTalkOnPaperVmBox(vmSubjectTalkOnPaperVmBox);
            this.mboundView12.setSubjectTalkOnPaperVmBox(vmSubjectTalkOnPaperVmBox);
            this.mboundView13.setSubjectCheatsVmBox(vmSubjectCheatsVmBox);
        }
        // The includes bind after they got their boxes.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
