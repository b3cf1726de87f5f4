/*
 * Binds a scrollable "mine" page layout to a MainMineVm. It looks up the layout's views once,
 * pushes values from the view model's observable fields into text and visibility, and sends clicks
 * back to view-model methods. All state is shared through one long bit mask, mDirtyFlags: setVm,
 * invalidateAll and the onChange handlers set bits under a lock, and executeBindings takes and
 * clears the mask, then refreshes only the views whose bits were set. Bits 0x1 to 0x80 stand for
 * the eight observables registered with updateRegistration ids 0 to 7, 0x100 for the vm itself and
 * 0x200 for a full refresh. Click listeners are built once in the constructor and attached on the
 * first full refresh; each carries a source id that _internalCallbackOnClick turns into one vm
 * call.
 */
package com.example.lejiaxueche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.generated.callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets all seventeen click listeners share one dispatcher,
 * _internalCallbackOnClick, which tells them apart by source id.
 */
public class MainFragmentMineBindingImpl extends MainFragmentMineBinding implements com.example.lejiaxueche.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No layouts are included, so mapBindings gets a null include table.
        sIncludes = null;
        // Views with an id but no bound expression are found by id and stored in slots 25 to 36 of
        // the bindings array, after the tagged views in slots 0 to 24; together they fill the 37
        // slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_user_info_super_parent, 25);
        sViewsWithIds.put(R.id.ll_user_info_primary_parent, 26);
        sViewsWithIds.put(R.id.tv_activity_tag, 27);
        sViewsWithIds.put(R.id.ll_points, 28);
        sViewsWithIds.put(R.id.tv_fun_value, 29);
        sViewsWithIds.put(R.id.processChart, 30);
        sViewsWithIds.put(R.id.line_mid, 31);
        sViewsWithIds.put(R.id.rl_task_center, 32);
        sViewsWithIds.put(R.id.task, 33);
        sViewsWithIds.put(R.id.rl_invite_bonus, 34);
        sViewsWithIds.put(R.id.invite, 35);
        sViewsWithIds.put(R.id.rv_normal_menus, 36);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Each mboundViewN field keeps the view from slot N of the bindings array; these views are
     * used below for click listeners, text or visibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.FrameLayout mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    /**
     * A listener field's number is not its source id: mCallback23, for example, carries id 15, so
     * trace a click through the constructor's assignments, not the field name.
     */
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks the inflated root and fills a 37-slot array, from view tags for slots 0 to
     * 24 and from sViewsWithIds for slots 25 to 36; the private constructor then casts the slots
     * into fields.
     */
    public MainFragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private MainFragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the count of observable local field ids, matching cases 0 to 7 in
        // onFieldChange. The casts after it must line up with the parent constructor's parameter
        // order, so a wrong slot index binds the wrong view or fails with a ClassCastException.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[26]
            , (com.example.lejiaxueche.mvp.ui.widget.ProcessChart) bindings[30]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing each tag removes the marker mapBindings used to find the view; views found only
        // by id, in slots 25 to 36, are not touched here.
        this.ivUserHead.setTag(null);
        this.llAttention.setTag(null);
        this.llCustomService.setTag(null);
        this.llMyScore.setTag(null);
        this.llSecret.setTag(null);
        this.llSet.setTag(null);
        this.llTrainingContact.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.FrameLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.tvAttention.setTag(null);
        this.tvCoupon.setTag(null);
        this.tvJoinLejiaXDay.setTag(null);
        this.tvMyDrivingSchool.setTag(null);
        this.tvPoints.setTag(null);
        this.tvPrize.setTag(null);
        this.tvWallet.setTag(null);
        // setRootTag links the root view to this binding so the binding can be found again from
        // that view.
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 7);
        // Source ids 1 to 17 are the case labels in _internalCallbackOnClick; the listeners are
        // only created here and are attached later, in executeBindings, when bit 0x200 is set.
        mCallback23 = new OnClickListener(this, 15);
        mCallback11 = new OnClickListener(this, 3);
        mCallback19 = new OnClickListener(this, 11);
        mCallback16 = new OnClickListener(this, 8);
        mCallback12 = new OnClickListener(this, 4);
        mCallback24 = new OnClickListener(this, 16);
        mCallback9 = new OnClickListener(this, 1);
        mCallback17 = new OnClickListener(this, 9);
        mCallback25 = new OnClickListener(this, 17);
        mCallback13 = new OnClickListener(this, 5);
        mCallback21 = new OnClickListener(this, 13);
        mCallback20 = new OnClickListener(this, 12);
        mCallback14 = new OnClickListener(this, 6);
        mCallback10 = new OnClickListener(this, 2);
        mCallback22 = new OnClickListener(this, 14);
        mCallback18 = new OnClickListener(this, 10);
        // Called last, so the rebind it requests starts with every view and listener field already
        // assigned.
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x200 instead of OR-ing into it, which drops the initial all-ones
     * value. Every mask tested in executeBindings contains 0x200, so the next pass recomputes
     * every value, re-registers all eight observables and attaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set, including the 0x200 left by invalidateAll, until
     * executeBindings clears the mask; the read takes the same lock as the writers.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 3, the vm. Any other id returns false and leaves the binding
     * unchanged, and an object of the wrong type for id 3 fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setVm((com.example.lejiaxueche.slc.app.module.main.vm.MainMineVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x100, which every vm-dependent mask from 0x301 to 0x380 contains, so all eight
     * value blocks in executeBindings reload from the new vm. A null vm is accepted and leaves
     * those blocks at their default values.
     */
    @Override
    public void setVm(@Nullable com.example.lejiaxueche.slc.app.module.main.vm.MainMineVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // notifyPropertyChanged(3) uses the same id that setVariable accepts for the vm, so
        // observers of this binding learn that the variable changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Sends a change from an observable registered by updateRegistration to its handler by local
     * field id. The id is also the bit position the handler sets, so id 4 sets 1 << 4 = 0x10.
     * Returning true makes the base class schedule a rebind; an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmUserVmBoxUserOf((androidx.databinding.ObservableField<com.example.lejiaxueche.slc.app.module.user.data.entity.UserInfo>) object, fieldId);
            case 1 :
                return onChangeVmUserBalanceOf((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmLoginDaysOf((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeVmCouponListOf((androidx.databinding.ObservableField<java.util.List<com.example.lejiaxueche.mvp.model.bean.signup.CouponListBean>>) object, fieldId);
            case 4 :
                return onChangeVmMainVmBoxStudentInformationOf((androidx.databinding.ObservableField<com.example.lejiaxueche.slc.app.module.main.data.entity.StudentInformation>) object, fieldId);
            case 5 :
                return onChangeVmGetIntegralBeanOf((androidx.databinding.ObservableField<com.example.lejiaxueche.app.data.bean.GetIntegralBean>) object, fieldId);
            case 6 :
                return onChangeVmShowAttentionThePublic((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeVmMyPrizeListOf((androidx.databinding.ObservableField<java.util.List<com.example.lejiaxueche.app.data.bean.MyPrizeBean>>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks 0x1 for userOf, which feeds the student-name text in mboundView2. Only fieldId 0
     * counts; any other id returns false, and no rebind follows.
     */
    private boolean onChangeVmUserVmBoxUserOf(androidx.databinding.ObservableField<com.example.lejiaxueche.slc.app.module.user.data.entity.UserInfo> VmUserVmBoxUserOf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x2 for userBalanceOf, shown as is in tvWallet.
     */
    private boolean onChangeVmUserBalanceOf(androidx.databinding.ObservableField<java.lang.String> VmUserBalanceOf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x4 for loginDaysOf, the number formatted into tvJoinLejiaXDay.
     */
    private boolean onChangeVmLoginDaysOf(androidx.databinding.ObservableInt VmLoginDaysOf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x8 for couponListOf, whose size becomes the tvCoupon text.
     */
    private boolean onChangeVmCouponListOf(androidx.databinding.ObservableField<java.util.List<com.example.lejiaxueche.mvp.model.bean.signup.CouponListBean>> VmCouponListOf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x10 for studentInformationOf, which drives the school name and the paired
     * visibilities of mboundView3 and tvMyDrivingSchool.
     */
    private boolean onChangeVmMainVmBoxStudentInformationOf(androidx.databinding.ObservableField<com.example.lejiaxueche.slc.app.module.main.data.entity.StudentInformation> VmMainVmBoxStudentInformationOf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x20 for getIntegralBeanOf, whose creditBalance becomes the tvPoints text.
     */
    private boolean onChangeVmGetIntegralBeanOf(androidx.databinding.ObservableField<com.example.lejiaxueche.app.data.bean.GetIntegralBean> VmGetIntegralBeanOf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x40 for showAttentionThePublic, which controls llAttention's visibility.
     */
    private boolean onChangeVmShowAttentionThePublic(androidx.databinding.ObservableBoolean VmShowAttentionThePublic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x80 for myPrizeListOf, whose size becomes the tvPrize text.
     */
    private boolean onChangeVmMyPrizeListOf(androidx.databinding.ObservableField<java.util.List<com.example.lejiaxueche.app.data.bean.MyPrizeBean>> VmMyPrizeListOf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Values are computed into locals first and then written to views, each step guarded by a mask
     * made of its own bit plus 0x100 and 0x200; for example 0x308 = 0x100 vm | 0x200 refresh | 0x8
     * coupons, so a coupon change alone touches only that block and tvCoupon.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask in one locked step means a change that arrives during this
        // pass sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null, 0 or false; if a block's mask is not hit, its locals are never
        // used, because the matching view write below is guarded by the same mask.
        int vmLoginDaysOfGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxVmLoginDaysOf = 0;
        java.lang.String androidStringMainLabelStudentXVmUserVmBoxUserOfUserNameJavaLangStringVmUserVmBoxUserOfUserName = null;
        com.example.lejiaxueche.slc.app.module.user.data.entity.UserInfo vmUserVmBoxUserOfGet = null;
        java.lang.String vmUserVmBoxUserOfUserName = null;
        java.lang.String vmUserBalanceOf = null;
        // mVm is read once, so one pass works on a single vm even if setVm runs meanwhile.
        com.example.lejiaxueche.slc.app.module.main.vm.MainMineVm vm = mVm;
        java.lang.String vmStudentInformationOfSchoolName = null;
        com.example.lejiaxueche.app.data.bean.GetIntegralBean vmGetIntegralBeanOfGet = null;
        androidx.databinding.ObservableField<com.example.lejiaxueche.slc.app.module.user.data.entity.UserInfo> vmUserVmBoxUserOf1 = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxVmGetIntegralBeanOfGetCreditBalance = null;
        com.example.lejiaxueche.slc.app.module.main.data.entity.StudentInformation vmMainVmBoxStudentInformationOfGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmUserBalanceOf1 = null;
        java.util.List<com.example.lejiaxueche.app.data.bean.MyPrizeBean> vmMyPrizeListOfGet = null;
        com.example.lejiaxueche.slc.app.module.main.domain.MainVmBox vmMainVmBox = null;
        com.example.lejiaxueche.slc.app.module.user.domain.UserVmBox vmUserVmBox = null;
        java.lang.String androidStringMainLabelJoinLejiaXDayVmLoginDaysOfJavaLangStringVmLoginDaysOf = null;
        androidx.databinding.ObservableInt vmLoginDaysOf = null;
        java.util.List<com.example.lejiaxueche.mvp.model.bean.signup.CouponListBean> vmCouponListOfGet = null;
        androidx.databinding.ObservableField<java.util.List<com.example.lejiaxueche.mvp.model.bean.signup.CouponListBean>> vmCouponListOf = null;
        int vmCouponListOfSize = 0;
        int vmMyPrizeListOfSize = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxVmMyPrizeListOfSize = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxVmCouponListOfSize = null;
        androidx.databinding.ObservableField<com.example.lejiaxueche.slc.app.module.main.data.entity.StudentInformation> vmMainVmBoxStudentInformationOf2 = null;
        androidx.databinding.ObservableField<com.example.lejiaxueche.app.data.bean.GetIntegralBean> vmGetIntegralBeanOf = null;
        int getIntegralBeanOfGetIntegralBeanOfCreditBalance = 0;
        int vmStudentInformationOfGetStuIdIsEmptyVmMainVmBoxStudentInformationOfViewGoneMyDrivingSchoolViewVisible = 0;
        int vmStudentInformationOfGetStuIdIsEmptyVmMainVmBoxStudentInformationOfViewVisibleMyDrivingSchoolViewGone = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmShowAttentionThePublic = false;
        java.lang.String vmStudentInformationOfGetStuId = null;
        androidx.databinding.ObservableBoolean vmShowAttentionThePublic = null;
        boolean vmShowAttentionThePublicGet = false;
        androidx.databinding.ObservableField<java.util.List<com.example.lejiaxueche.app.data.bean.MyPrizeBean>> vmMyPrizeListOf = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmShowAttentionThePublic1 = 0;
        boolean vmStudentInformationOfGetStuIdIsEmpty = false;

        // 0x3ff covers bits 0x1 to 0x200, so when none of them is set, all value reading is
        // skipped.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Student path: vm, then mainVmBox, then its studentInformationOf observable; each
            // null step ends the chain and keeps the defaults.
            if ((dirtyFlags & 0x310L) != 0) {
                    if (vm != null) {
                        // read vm.mainVmBox
                        vmMainVmBox = vm.getMainVmBox();
                    }


                    if (vmMainVmBox != null) {
                        // read vm.mainVmBox.studentInformationOf
                        vmMainVmBoxStudentInformationOf2 = vmMainVmBox.studentInformationOf;
                    }
                    // updateRegistration runs even with a null observable, so a listener left on
                    // an observable from an earlier vm or box is dropped and id 4 follows the
                    // current one.
                    updateRegistration(4, vmMainVmBoxStudentInformationOf2);


                    if (vmMainVmBoxStudentInformationOf2 != null) {
                        // read vm.mainVmBox.studentInformationOf.get()
                        vmMainVmBoxStudentInformationOfGet = vmMainVmBoxStudentInformationOf2.get();
                    }


                    // Without a StudentInformation, schoolName and stuId both stay null, and the
                    // null stuId is still handed to StringUtils.isEmpty below.
                    if (vmMainVmBoxStudentInformationOfGet != null) {
                        // read vm.mainVmBox.studentInformationOf.get().schoolName
                        vmStudentInformationOfSchoolName = vmMainVmBoxStudentInformationOfGet.getSchoolName();
                        // read vm.mainVmBox.studentInformationOf.get().stuId
                        vmStudentInformationOfGetStuId = vmMainVmBoxStudentInformationOfGet.getStuId();
                    }


                    // read StringUtils.isEmpty(vm.mainVmBox.studentInformationOf.get().stuId)
                    vmStudentInformationOfGetStuIdIsEmpty = StringUtils.isEmpty(vmStudentInformationOfGetStuId);
                if((dirtyFlags & 0x310L) != 0) {
                    if(vmStudentInformationOfGetStuIdIsEmpty) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read StringUtils.isEmpty(vm.mainVmBox.studentInformationOf.get().stuId) ? View.VISIBLE : View.GONE
                    vmStudentInformationOfGetStuIdIsEmptyVmMainVmBoxStudentInformationOfViewVisibleMyDrivingSchoolViewGone = ((vmStudentInformationOfGetStuIdIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read StringUtils.isEmpty(vm.mainVmBox.studentInformationOf.get().stuId) ? View.GONE : View.VISIBLE
                    vmStudentInformationOfGetStuIdIsEmptyVmMainVmBoxStudentInformationOfViewGoneMyDrivingSchoolViewVisible = ((vmStudentInformationOfGetStuIdIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // User path: vm.userVmBox.userOf, registered as id 0; the user name taken from it is
            // the argument to the main_label_student_x string.
            if ((dirtyFlags & 0x301L) != 0) {


                    if (vm != null) {
                        // read vm.userVmBox
                        vmUserVmBox = vm.getUserVmBox();
                    }


                    if (vmUserVmBox != null) {
                        // read vm.userVmBox.userOf
                        vmUserVmBoxUserOf1 = vmUserVmBox.userOf;
                    }
                    updateRegistration(0, vmUserVmBoxUserOf1);


                    if (vmUserVmBoxUserOf1 != null) {
                        // read vm.userVmBox.userOf.get()
                        vmUserVmBoxUserOfGet = vmUserVmBoxUserOf1.get();
                    }


                    // The resource string is formatted even when the user or vm is missing, with a
                    // null name argument, so mboundView2 is given text every time this block runs.
                    if (vmUserVmBoxUserOfGet != null) {
                        // read vm.userVmBox.userOf.get().userName
                        vmUserVmBoxUserOfUserName = vmUserVmBoxUserOfGet.getUserName();
                    }
                // read @string/main_label_student_x
                androidStringMainLabelStudentXVmUserVmBoxUserOfUserNameJavaLangStringVmUserVmBoxUserOfUserName = mboundView2.getResources().getString(R.string.main_label_student_x, vmUserVmBoxUserOfUserName);
            }

            // Balance path: the String inside vm.userBalanceOf goes to tvWallet unchanged, so a
            // null balance reaches setText as null.
            if ((dirtyFlags & 0x302L) != 0) {


                    if (vm != null) {
                        // read vm.userBalanceOf
                        vmUserBalanceOf1 = vm.getUserBalanceOf();
                    }
                    updateRegistration(1, vmUserBalanceOf1);


                    if (vmUserBalanceOf1 != null) {
                        // read vm.userBalanceOf.get()
                        vmUserBalanceOf = vmUserBalanceOf1.get();
                    }
            }

            // ObservableInt.get() returns a primitive, so the day count is 0 when the vm or the
            // observable is null; that number is the argument to main_label_join_lejia_x_day.
            if ((dirtyFlags & 0x304L) != 0) {


                    if (vm != null) {
                        // read vm.loginDaysOf
                        vmLoginDaysOf = vm.getLoginDaysOf();
                    }
                    updateRegistration(2, vmLoginDaysOf);


                    if (vmLoginDaysOf != null) {
                        // read vm.loginDaysOf.get()
                        vmLoginDaysOfGet = vmLoginDaysOf.get();
                    }


                    // read safeUnbox(vm.loginDaysOf.get())
                    androidxDatabindingViewDataBindingSafeUnboxVmLoginDaysOf = androidx.databinding.ViewDataBinding.safeUnbox(vmLoginDaysOfGet);


                // read @string/main_label_join_lejia_x_day
                androidStringMainLabelJoinLejiaXDayVmLoginDaysOfJavaLangStringVmLoginDaysOf = tvJoinLejiaXDay.getResources().getString(R.string.main_label_join_lejia_x_day, androidxDatabindingViewDataBindingSafeUnboxVmLoginDaysOf);
            }

            // Only the coupon list's size is shown: a null list counts as 0, so tvCoupon reads
            // "0", and three coupons give "3".
            if ((dirtyFlags & 0x308L) != 0) {


                    if (vm != null) {
                        // read vm.couponListOf
                        vmCouponListOf = vm.getCouponListOf();
                    }
                    updateRegistration(3, vmCouponListOf);


                    if (vmCouponListOf != null) {
                        // read vm.couponListOf.get()
                        vmCouponListOfGet = vmCouponListOf.get();
                    }


                    // The size is read only when the list is present; otherwise vmCouponListOfSize
                    // keeps its starting 0.
                    if (vmCouponListOfGet != null) {
                        // read vm.couponListOf.get().size()
                        vmCouponListOfSize = vmCouponListOfGet.size();
                    }


                    // read String.valueOf(vm.couponListOf.get().size())
                    androidxDatabindingViewDataBindingSafeUnboxVmCouponListOfSize = java.lang.String.valueOf(vmCouponListOfSize);
            }

            // creditBalance is an int turned into text with String.valueOf, so a missing
            // GetIntegralBean shows "0" in tvPoints rather than empty text.
            if ((dirtyFlags & 0x320L) != 0) {


                    if (vm != null) {
                        // read vm.getIntegralBeanOf
                        vmGetIntegralBeanOf = vm.getGetIntegralBeanOf();
                    }
                    updateRegistration(5, vmGetIntegralBeanOf);


                    if (vmGetIntegralBeanOf != null) {
                        // read vm.getIntegralBeanOf.get()
                        vmGetIntegralBeanOfGet = vmGetIntegralBeanOf.get();
                    }


                    if (vmGetIntegralBeanOfGet != null) {
                        // read vm.getIntegralBeanOf.get().creditBalance
                        getIntegralBeanOfGetIntegralBeanOfCreditBalance = vmGetIntegralBeanOfGet.getCreditBalance();
                    }


                    // read String.valueOf(vm.getIntegralBeanOf.get().creditBalance)
                    androidxDatabindingViewDataBindingSafeUnboxVmGetIntegralBeanOfGetCreditBalance = java.lang.String.valueOf(getIntegralBeanOfGetIntegralBeanOfCreditBalance);
            }

            // true maps to VISIBLE and false to GONE; a null vm or observable leaves the value
            // false, which hides llAttention.
            if ((dirtyFlags & 0x340L) != 0) {


                    if (vm != null) {
                        // read vm.showAttentionThePublic
                        vmShowAttentionThePublic = vm.getShowAttentionThePublic();
                    }
                    updateRegistration(6, vmShowAttentionThePublic);


                    if (vmShowAttentionThePublic != null) {
                        // read vm.showAttentionThePublic.get()
                        vmShowAttentionThePublicGet = vmShowAttentionThePublic.get();
                    }
                if((dirtyFlags & 0x340L) != 0) {
                    if(vmShowAttentionThePublicGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read safeUnbox(vm.showAttentionThePublic.get())
                    androidxDatabindingViewDataBindingSafeUnboxVmShowAttentionThePublic = androidx.databinding.ViewDataBinding.safeUnbox(vmShowAttentionThePublicGet);
                    // read safeUnbox(vm.showAttentionThePublic.get()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxVmShowAttentionThePublic1 = ((androidxDatabindingViewDataBindingSafeUnboxVmShowAttentionThePublic) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Same rule as coupons: the size of vm.myPrizeListOf as text, 0 when the list or vm is
            // missing.
            if ((dirtyFlags & 0x380L) != 0) {


                    if (vm != null) {
                        // read vm.myPrizeListOf
                        vmMyPrizeListOf = vm.getMyPrizeListOf();
                    }
                    updateRegistration(7, vmMyPrizeListOf);


                    if (vmMyPrizeListOf != null) {
                        // read vm.myPrizeListOf.get()
                        vmMyPrizeListOfGet = vmMyPrizeListOf.get();
                    }


                    if (vmMyPrizeListOfGet != null) {
                        // read vm.myPrizeListOf.get().size()
                        vmMyPrizeListOfSize = vmMyPrizeListOfGet.size();
                    }


                    // read String.valueOf(vm.myPrizeListOf.get().size())
                    androidxDatabindingViewDataBindingSafeUnboxVmMyPrizeListOfSize = java.lang.String.valueOf(vmMyPrizeListOfSize);
            }
        }
        // Listeners are attached only on a full refresh (bit 0x200), not on vm changes; they need
        // no update when the vm changes because each click reads mVm at that moment.
        if ((dirtyFlags & 0x200L) != 0) {

            // ivUserHead gets id 1 and mboundView2 gets id 2, and both lead to
            // browseUserInformation.
            this.ivUserHead.setOnClickListener(mCallback9);
            // The ll rows map to customer service (15), my grades (14), privacy policy (17),
            // settings (16) and training contract (13).
            this.llCustomService.setOnClickListener(mCallback23);
            this.llMyScore.setOnClickListener(mCallback22);
            this.llSecret.setOnClickListener(mCallback25);
            this.llSet.setOnClickListener(mCallback24);
            this.llTrainingContact.setOnClickListener(mCallback21);
            // mboundView10, 12, 14, 16 and 18 map to ids 7 to 11: showReward, showIntegral,
            // shouLejiaValue, learnToDriveTrajectory and closeThePublicView.
            this.mboundView10.setOnClickListener(mCallback15);
            this.mboundView12.setOnClickListener(mCallback16);
            this.mboundView14.setOnClickListener(mCallback17);
            this.mboundView16.setOnClickListener(mCallback18);
            this.mboundView18.setOnClickListener(mCallback19);
            this.mboundView2.setOnClickListener(mCallback10);
            // mboundView3, 4, 6 and 8 map to ids 3 to 6: boundDrivingSchool, signIn, showWallet
            // and showCoupon.
            this.mboundView3.setOnClickListener(mCallback11);
            this.mboundView4.setOnClickListener(mCallback12);
            this.mboundView6.setOnClickListener(mCallback13);
            this.mboundView8.setOnClickListener(mCallback14);
            // tvAttention carries id 12, followThePublicAccount, while mboundView18 (id 11) closes
            // the same attention area.
            this.tvAttention.setOnClickListener(mCallback20);
        }
        // Each view write uses the same mask as the block that computed its value, so a view is
        // written only when that value was recomputed in this pass.
        if ((dirtyFlags & 0x340L) != 0) {

            this.llAttention.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmShowAttentionThePublic1);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // The student-name text is replaced whenever the user observable or the vm changes, or
            // on a full refresh.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidStringMainLabelStudentXVmUserVmBoxUserOfUserNameJavaLangStringVmUserVmBoxUserOfUserName);
        }
        // mboundView3 and tvMyDrivingSchool take opposite visibilities from one isEmpty result:
        // with an empty stuId, mboundView3 is VISIBLE and the school name is GONE, otherwise the
        // reverse, so exactly one of them shows.
        if ((dirtyFlags & 0x310L) != 0) {

            this.mboundView3.setVisibility(vmStudentInformationOfGetStuIdIsEmptyVmMainVmBoxStudentInformationOfViewVisibleMyDrivingSchoolViewGone);
            // The school name is set even while hidden, so it is already current when stuId
            // becomes non-empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyDrivingSchool, vmStudentInformationOfSchoolName);
            this.tvMyDrivingSchool.setVisibility(vmStudentInformationOfGetStuIdIsEmptyVmMainVmBoxStudentInformationOfViewGoneMyDrivingSchoolViewVisible);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoupon, androidxDatabindingViewDataBindingSafeUnboxVmCouponListOfSize);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // tvJoinLejiaXDay gets the formatted day string, for example with the count 5 when
            // loginDaysOf holds 5.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJoinLejiaXDay, androidStringMainLabelJoinLejiaXDayVmLoginDaysOfJavaLangStringVmLoginDaysOf);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPoints, androidxDatabindingViewDataBindingSafeUnboxVmGetIntegralBeanOfGetCreditBalance);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrize, androidxDatabindingViewDataBindingSafeUnboxVmMyPrizeListOfSize);
        }
        // tvWallet shows the raw balance string without any formatting applied here.
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWallet, vmUserBalanceOf);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.example.lejiaxueche.slc.app.module.main.vm.MainMineVm vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // mVm was copied to a local above, so the null check and the call use the same object even
        // if setVm runs in between; a click with no vm set does nothing.
        switch(sourceId) {
            // Every case checks the vm and then makes one call. A source id outside 1 to 17
            // matches no case, so such a click is ignored.
            case 7: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {

                    vm.showReward();
                }
                break;
            }
            case 15: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {

                    vm.browseCustomerService();
                }
                break;
            }
            case 3: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {

                    vm.boundDrivingSchool();
                }
                break;
            }
            case 11: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {

                    // Id 11 comes from mboundView18, which sits beside llAttention; hiding that
                    // area still depends on the vm changing showAttentionThePublic.
                    vm.closeThePublicView();
                }
                break;
            }
            case 8: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {

                    vm.showIntegral();
                }
                break;
            }
            case 4: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {

                    vm.signIn();
                }
                break;
            }
            case 16: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {

                    vm.browseSetting();
                }
                break;
            }
            case 9: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {

                    vm.shouLejiaValue();
                }
                break;
            }
            case 17: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {

                    vm.privacyPolicy();
                }
                break;
            }
            case 5: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {

                    vm.showWallet();
                }
                break;
            }
            case 13: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {

                    vm.browseTrainingContract();
                }
                break;
            }
            case 12: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {

                    // Id 12 comes from tvAttention.
                    vm.followThePublicAccount();
                }
                break;
            }
            case 6: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {

                    vm.showCoupon();
                }
                break;
            }
            case 14: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {

                    vm.browseMyGrades();
                }
                break;
            }
            case 1: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {

                    vm.browseUserInformation();
                }
                break;
            }
            case 10: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {

                    vm.learnToDriveTrajectory();
                }
                break;
            }
            // Id 2 comes from mboundView2, the student-name text, and makes the same call as case
            // 1 from ivUserHead.
            case 2: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {

                    vm.browseUserInformation();
                }
                break;
            }
        }
    }
}
