/*
 * Connects a fragment layout to a MainDrivingExamChildTwoVm, keeping pending work in a bit mask,
 * mDirtyFlags, whose bits are listed at the end of the class. The constructor maps the inflated
 * views into fields and calls invalidateAll; requestRebind then leads to executeBindings, which
 * reads the vm and writes the coach name, score, price, exam progress text and two visibility
 * toggles into the views. The vm's three observable fields are registered as local fields 0 to 2.
 * When one of them changes, onFieldChange sets its bit and the next pass refreshes only the views
 * that depend on it. Six click listeners report back through _internalCallbackOnClick, which calls
 * vm methods chosen by source id. The included cheats title binding is passed its variable and
 * lifecycle owner and is executed at the end of each pass.
 */
package com.example.lejiaxueche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.lejiaxueche.R;

/**
 * Implements the generated Listener interface so each OnClickListener created below can call
 * _internalCallbackOnClick with its own source id.
 */
public class MainFragmentSubjectTwoBindingImpl extends MainFragmentSubjectTwoBinding implements com.example.lejiaxueche.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 32 matches the size of the bindings array passed to mapBindings. Slot 13, a
        // FrameLayout, hosts the included cheats title layout, whose binding is stored in slot 14.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(13, 
            new String[] {"main_view_subject_cheats_title"},
            new int[] {14},
            new int[] {R.layout.main_view_subject_cheats_title});
        // Views that only need to be found by id, with no expressions of their own, go into slots
        // 15 to 31. These slots are handed to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_curtain, 15);
        sViewsWithIds.put(R.id.banner_home_ad_parent, 16);
        sViewsWithIds.put(R.id.iv_coach_image, 17);
        sViewsWithIds.put(R.id.niceRatingBar, 18);
        sViewsWithIds.put(R.id.iv_call_coach, 19);
        sViewsWithIds.put(R.id.ll_advantages, 20);
        sViewsWithIds.put(R.id.rv_coach_advantage, 21);
        sViewsWithIds.put(R.id.ll_process, 22);
        sViewsWithIds.put(R.id.rv_exam_project, 23);
        sViewsWithIds.put(R.id.tv_simulator, 24);
        sViewsWithIds.put(R.id.tv_appoint_coach, 25);
        sViewsWithIds.put(R.id.tv_appoint_class_list, 26);
        sViewsWithIds.put(R.id.rv_basic_knowledge, 27);
        sViewsWithIds.put(R.id.tv_teach_video, 28);
        sViewsWithIds.put(R.id.rv_teach_video, 29);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 30);
        sViewsWithIds.put(R.id.rv_cheats, 31);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.FrameLayout mboundView13;
    @Nullable
    private final com.example.lejiaxueche.databinding.MainViewSubjectCheatsTitleBinding mboundView131;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public MainFragmentSubjectTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and fills an array of 32 entries indexed
        // by the slot numbers above. The private constructor then casts each entry to its view
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private MainFragmentSubjectTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable fields. It matches the ids 0, 1 and 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (com.example.lejiaxueche.mvp.ui.widget.niceratingbar.NiceRatingBar) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[30]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[15]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Views that carry expressions are found by mapBindings through their tags. The tag is
        // cleared once the view is stored in its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView131 = (com.example.lejiaxueche.databinding.MainViewSubjectCheatsTitleBinding) bindings[14];
        // Attaches the included binding to this one as its container, so that hasPendingBindings,
        // invalidateAll and executeBindings can drive it from here.
        setContainedBinding(this.mboundView131);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tvCoursePrice.setTag(null);
        this.tvUnExam.setTag(null);
        // Stores this binding on the root view so it can be looked up later from that view.
        setRootTag(root);
        // listeners
        mCallback27 = new com.example.lejiaxueche.generated.callback.OnClickListener(this, 2);
        mCallback29 = new com.example.lejiaxueche.generated.callback.OnClickListener(this, 4);
        mCallback30 = new com.example.lejiaxueche.generated.callback.OnClickListener(this, 5);
        mCallback28 = new com.example.lejiaxueche.generated.callback.OnClickListener(this, 3);
        mCallback26 = new com.example.lejiaxueche.generated.callback.OnClickListener(this, 1);
        mCallback31 = new com.example.lejiaxueche.generated.callback.OnClickListener(this, 6);
        // Sets bit 0x10 so the first executeBindings attaches the listeners and reads everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so all pending bits are replaced by 0x10.
                // Every mask in executeBindings (0x19, 0x18, 0x1a, 0x1c, 0x10) includes 0x10, so
                // the next pass rebinds every view.
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, so its own views refresh on the next pass.
        mboundView131.invalidateAll();
        // Schedules executeBindings instead of running it now. Several invalidations before the
        // frame therefore cost a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result is true if this binding has any bit set or the included binding still has
            // work. It is false only when both are clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView131.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is vm. Any other id leaves the binding unchanged and returns false, so the
        // caller knows the variable was not handled.
        if (3 == variableId) {
            setVm((com.example.lejiaxueche.slc.app.module.main.vm.MainDrivingExamChildTwoVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.example.lejiaxueche.slc.app.module.main.vm.MainDrivingExamChildTwoVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is part of every vm-dependent mask. Replacing the vm therefore re-reads all
            // of its fields, re-registers its observables and rebinds the included title.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that its variable 3 changed. requestRebind then
        // schedules the pass that uses the new vm.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so both bindings follow the same
        // lifecycle.
        mboundView131.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0 is stuProgressBeanOf, 1 is
        // coachDetailInfoBeanOf and 2 is isBindCoachOf. Any other id returns false and marks
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmStuProgressBeanOf((androidx.databinding.ObservableField<com.example.lejiaxueche.mvp.model.bean.exam.StuProgressBean>) object, fieldId);
            case 1 :
                return onChangeVmCoachDetailInfoBeanOf((androidx.databinding.ObservableField<com.example.lejiaxueche.mvp.model.bean.exam.CoachDetailInfoBean>) object, fieldId);
            case 2 :
                return onChangeVmIsBindCoachOf((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmStuProgressBeanOf(androidx.databinding.ObservableField<com.example.lejiaxueche.mvp.model.bean.exam.StuProgressBean> VmStuProgressBeanOf, int fieldId) {
        // Only the whole-object change id, BR._all, sets the bit. Other property ids are ignored
        // and return false.
        if (fieldId == com.example.lejiaxueche.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCoachDetailInfoBeanOf(androidx.databinding.ObservableField<com.example.lejiaxueche.mvp.model.bean.exam.CoachDetailInfoBean> VmCoachDetailInfoBeanOf, int fieldId) {
        if (fieldId == com.example.lejiaxueche.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsBindCoachOf(androidx.databinding.ObservableBoolean VmIsBindCoachOf, int fieldId) {
        if (fieldId == com.example.lejiaxueche.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock. A change that arrives while views are
            // being written sets a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.example.lejiaxueche.mvp.model.bean.exam.StuProgressBean> vmStuProgressBeanOf = null;
        int vmIsBindCoachOfViewVISIBLEViewGONE = 0;
        int vmIsBindCoachOfViewGONEViewVISIBLE = 0;
        com.example.lejiaxueche.slc.app.module.main.vm.MainDrivingExamChildTwoVm vm = mVm;
        androidx.databinding.ObservableField<com.example.lejiaxueche.mvp.model.bean.exam.CoachDetailInfoBean> vmCoachDetailInfoBeanOf = null;
        java.lang.String vmStuProgressBeanOfDtoScoreDesc = null;
        com.example.lejiaxueche.slc.app.module.main.domain.SubjectCheatsVmBox vmSubjectCheatsVmBox = null;
        boolean vmIsBindCoachOfGet = false;
        int vmCoachDetailInfoBeanOfPrice = 0;
        androidx.databinding.ObservableBoolean vmIsBindCoachOf = null;
        java.lang.String vmCoachDetailInfoBeanOfTeacherName = null;
        float vmCoachDetailInfoBeanOfScore = 0f;
        com.example.lejiaxueche.mvp.model.bean.exam.CoachDetailInfoBean vmCoachDetailInfoBeanOfGet = null;
        java.lang.String mboundView5AndroidStringMainLabelScoreXFractionVmCoachDetailInfoBeanOfScore = null;
        com.example.lejiaxueche.mvp.model.bean.exam.StuProgressBean vmStuProgressBeanOfGet = null;
        com.example.lejiaxueche.mvp.model.bean.exam.StuProgressBean.DtoBean vmStuProgressBeanOfDto = null;
        java.lang.String tvCoursePricePriceYuanAndroidStringMainLabelCourseUnitPriceXYuanVmCoachDetailInfoBeanOfPriceYuan = null;

        // 0x19 is progress changed (0x1), vm replaced (0x8) or full invalidate (0x10).
        if ((dirtyFlags & 0x19L) != 0) {

                if (vm != null) {
                    // read vm.stuProgressBeanOf
                    vmStuProgressBeanOf = vm.stuProgressBeanOf;
                }
                // Moves the listener for local field 0 onto the current observable and releases
                // the previous one. A null vm or field leaves nothing registered.
                updateRegistration(0, vmStuProgressBeanOf);


                // Each link of the vm, bean, dto and scoreDesc chain is null-checked. If any link
                // is null, scoreDesc stays null and tvUnExam is given null text.
                if (vmStuProgressBeanOf != null) {
                    // read vm.stuProgressBeanOf.get()
                    vmStuProgressBeanOfGet = vmStuProgressBeanOf.get();
                }


                if (vmStuProgressBeanOfGet != null) {
                    // read vm.stuProgressBeanOf.get().dto
                    vmStuProgressBeanOfDto = vmStuProgressBeanOfGet.getDto();
                }


                if (vmStuProgressBeanOfDto != null) {
                    // read vm.stuProgressBeanOf.get().dto.scoreDesc
                    vmStuProgressBeanOfDtoScoreDesc = vmStuProgressBeanOfDto.getScoreDesc();
                }
        }
        // 0x18 is vm or full invalidate. subjectCheatsVmBox is a plain field that is not observed,
        // so an in-place reassignment on the vm is only picked up when the vm is set again or
        // everything is invalidated.
        if ((dirtyFlags & 0x18L) != 0) {



                if (vm != null) {
                    // read vm.subjectCheatsVmBox
                    vmSubjectCheatsVmBox = vm.subjectCheatsVmBox;
                }
        }
        // 0x1a is coach bean changed, vm replaced or full invalidate.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (vm != null) {
                    // read vm.coachDetailInfoBeanOf
                    vmCoachDetailInfoBeanOf = vm.coachDetailInfoBeanOf;
                }
                // Registers local field 1 in the same way as field 0.
                updateRegistration(1, vmCoachDetailInfoBeanOf);


                if (vmCoachDetailInfoBeanOf != null) {
                    // read vm.coachDetailInfoBeanOf.get()
                    vmCoachDetailInfoBeanOfGet = vmCoachDetailInfoBeanOf.get();
                }


                // When the bean is null, price stays 0 and score stays 0f, and both format strings
                // below are still filled in. A null bean therefore shows the price string with 0
                // instead of a blank text.
                if (vmCoachDetailInfoBeanOfGet != null) {
                    // read vm.coachDetailInfoBeanOf.get().price
                    vmCoachDetailInfoBeanOfPrice = vmCoachDetailInfoBeanOfGet.getPrice();
                    // read vm.coachDetailInfoBeanOf.get().teacherName
                    vmCoachDetailInfoBeanOfTeacherName = vmCoachDetailInfoBeanOfGet.getTeacherName();
                    // read vm.coachDetailInfoBeanOf.get().score
                    vmCoachDetailInfoBeanOfScore = vmCoachDetailInfoBeanOfGet.getScore();
                }
            // read @string/main_label_course_unit_price_x_yuan
            tvCoursePricePriceYuanAndroidStringMainLabelCourseUnitPriceXYuanVmCoachDetailInfoBeanOfPriceYuan = tvCoursePrice.getResources().getString(R.string.main_label_course_unit_price_x_yuan, vmCoachDetailInfoBeanOfPrice);
            // read @string/main_label_score_x_fraction
            mboundView5AndroidStringMainLabelScoreXFractionVmCoachDetailInfoBeanOfScore = mboundView5.getResources().getString(R.string.main_label_score_x_fraction, vmCoachDetailInfoBeanOfScore);
        }
        // 0x1c is isBindCoach changed, vm replaced or full invalidate.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (vm != null) {
                    // read vm.isBindCoachOf
                    vmIsBindCoachOf = vm.isBindCoachOf;
                }
                updateRegistration(2, vmIsBindCoachOf);


                // A null vm or observable leaves vmIsBindCoachOfGet false, so the views take the
                // "not bound" layout.
                if (vmIsBindCoachOf != null) {
                    // read vm.isBindCoachOf.get()
                    vmIsBindCoachOfGet = vmIsBindCoachOf.get();
                }
            if((dirtyFlags & 0x1cL) != 0) {
                if(vmIsBindCoachOfGet) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
                // read vm.isBindCoachOf.get() ? View.VISIBLE : View.GONE
                vmIsBindCoachOfViewVISIBLEViewGONE = (vmIsBindCoachOfGet) ? android.view.View.VISIBLE : android.view.View.GONE;
                // read vm.isBindCoachOf.get() ? View.GONE : View.VISIBLE
                vmIsBindCoachOfViewGONEViewVISIBLE = (vmIsBindCoachOfGet) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The two containers are exclusive. With isBindCoach true, mboundView1 is GONE and
            // mboundView2 is VISIBLE. With false, or no vm, the reverse applies.
            this.mboundView1.setVisibility(vmIsBindCoachOfViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(vmIsBindCoachOfViewVISIBLEViewGONE);
        }
        // Listeners are attached only under 0x10, which means after invalidateAll. They are final
        // and read mVm at click time, so a vm change needs no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView10.setOnClickListener(mCallback29);
            this.mboundView11.setOnClickListener(mCallback30);
            this.mboundView12.setOnClickListener(mCallback31);
            this.mboundView3.setOnClickListener(mCallback26);
            this.mboundView7.setOnClickListener(mCallback27);
            this.mboundView9.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Passes the cheats box to the included title. That binding's own dirty tracking
            // decides what it redraws.
            this.mboundView131.setSubjectCheatsVmBox(vmSubjectCheatsVmBox);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // mboundView4 shows the teacher name and mboundView5 the formatted score. Both are
            // computed in the 0x1a block above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmCoachDetailInfoBeanOfTeacherName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5AndroidStringMainLabelScoreXFractionVmCoachDetailInfoBeanOfScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoursePrice, tvCoursePricePriceYuanAndroidStringMainLabelCourseUnitPriceXYuanVmCoachDetailInfoBeanOfPriceYuan);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Shows the progress scoreDesc, or null text when any link of the chain was missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnExam, vmStuProgressBeanOfDtoScoreDesc);
        }
        // Runs the included binding's pending work after setSubjectCheatsVmBox, so the title
        // updates in the same pass as this layout.
        executeBindingsOn(mboundView131);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean callbackArg_0JavaLangObjectNull = false;
        boolean vmNotNull = false;
        boolean vmNotNull1 = false;
        // vm
        com.example.lejiaxueche.slc.app.module.main.vm.MainDrivingExamChildTwoVm vm = mVm;
        // vm.subjectTeachingVideoVmBox
        com.example.lejiaxueche.slc.app.module.main.domain.SubjectTeachingVideoVmBox vmSubjectTeachingVideoVmBox = null;
        // vm != null
        vmNotNull = (vm) != (null);

        // The source ids map to views and actions as follows. 1 is mboundView3 and 2 is
        // mboundView7, and both call evaluationCoach. 3 is mboundView9 and calls aiBasicTeaching,
        // 4 is mboundView10 and calls findACoach, and 5 is mboundView11 and calls
        // scheduledClassList. 6 is mboundView12 and calls moreTeachingVideo on the video box.
        switch(sourceId) {
            case 1: {
                // vm != null
                callbackArg_0JavaLangObjectNull = vmNotNull;
                // With no vm set, the click is ignored and nothing is thrown.
                if (callbackArg_0JavaLangObjectNull) {
                    // vm.evaluationCoach();
                    vm.evaluationCoach();
                }
                break;
            }
            // Same action as id 1, taken from a second container, mboundView7.
            case 2: {
                // vm != null
                callbackArg_0JavaLangObjectNull = vmNotNull;
                if (callbackArg_0JavaLangObjectNull) {
                    // vm.evaluationCoach();
                    vm.evaluationCoach();
                }
                break;
            }
            case 3: {
                // vm != null
                callbackArg_0JavaLangObjectNull = vmNotNull;
                if (callbackArg_0JavaLangObjectNull) {
                    // vm.aiBasicTeaching();
                    vm.aiBasicTeaching();
                }
                break;
            }
            case 4: {
                // vm != null
                callbackArg_0JavaLangObjectNull = vmNotNull;
                if (callbackArg_0JavaLangObjectNull) {
                    // vm.findACoach();
                    vm.findACoach();
                }
                break;
            }
            case 5: {
                // vm != null
                callbackArg_0JavaLangObjectNull = vmNotNull;
                if (callbackArg_0JavaLangObjectNull) {
                    // vm.scheduledClassList();
                    vm.scheduledClassList();
                }
                break;
            }
            case 6: {
                // vm != null
                callbackArg_0JavaLangObjectNull = vmNotNull;
                if (callbackArg_0JavaLangObjectNull) {
                    // subjectTeachingVideoVmBox is read at click time and is not observed. A null
                    // box makes the click do nothing.
                    vmSubjectTeachingVideoVmBox = vm.subjectTeachingVideoVmBox;
                    // vm.subjectTeachingVideoVmBox != null
                    vmNotNull1 = (vmSubjectTeachingVideoVmBox) != null;

                    if (vmNotNull1) {
                        // vm.subjectTeachingVideoVmBox.moreTeachingVideo();
                        vmSubjectTeachingVideoVmBox.moreTeachingVideo();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.stuProgressBeanOf
        flag 1 (0x2L): vm.coachDetailInfoBeanOf
        flag 2 (0x4L): vm.isBindCoachOf
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
