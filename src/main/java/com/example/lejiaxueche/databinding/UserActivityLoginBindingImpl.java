/*
 * Two-way binds the login layout to a LoginVm. The constructor stores nine views, creates four
 * click callbacks and forces a full first pass. executeBindings reads five observable fields of
 * the model, keeps an observer registered on each, and pushes their values into the two inputs,
 * the send-code view and the privacy checkbox. Edits flow back through three inverse listeners
 * that write typed text or the checked state into the same fields, and taps return through
 * _internalCallbackOnClick by callback id. Pending work is held as bits in mDirtyFlags, set under
 * a lock by setVm, invalidateAll and onFieldChange, and consumed by executeBindings.
 */
package com.example.lejiaxueche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.generated.callback.OnClickListener;

public class UserActivityLoginBindingImpl extends UserActivityLoginBinding implements com.example.lejiaxueche.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the input box has an id, and it lands in slot 8; the constructor reads slots 0 to 7
        // as the root and the seven bound views.
        sViewsWithIds.put(R.id.ll_input_box, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 and mboundView2 take account and code text. mboundView3 shows the code label and
     * triggers sendMsg, mboundView4 triggers login, mboundView5 is the privacy checkbox, and
     * mboundView6 and mboundView7 both call readPrivacyAgreement.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.CheckBox mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listener
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Each callback carries its own id from 1 to 4, which _internalCallbackOnClick switches on;
     * the ids do not match the field names, for example mCallback3 holds id 1.
     */
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener userAccountListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.userAccountOf.get()
            //         is vm.userAccountOf.set((java.lang.String) callbackArg_0)

            // localize variables for thread safety
            // vm
            com.example.lejiaxueche.slc.app.module.user.vm.LoginVm vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.userAccountOf
            androidx.databinding.ObservableField<java.lang.String> vmUserAccountOf = null;
            // vm.userAccountOf != null
            boolean vmUserAccountOfJavaLangObjectNull = false;
            // text of mboundView1
            java.lang.String mboundView1Text = null;



            // Runs after the account input's text changes and copies the text into
            // vm.userAccountOf; it does nothing when there is no model or no field. That set
            // raises bit 0x10 through onFieldChange, so the next pass writes the same text back
            // into mboundView1.
            mboundView1Text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmUserAccountOf = vm.userAccountOf;

                vmUserAccountOfJavaLangObjectNull = (vmUserAccountOf) != (null);
                if (vmUserAccountOfJavaLangObjectNull) {




                    vmUserAccountOf.set(mboundView1Text);
                }
            }
        }
    };
    /**
     * Makes the same copy for the code input into vm.verificationCodeOf, and its write-back pass
     * is marked by bit 0x8.
     */
    private androidx.databinding.InverseBindingListener verificationCodeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.verificationCodeOf.get()
            //         is vm.verificationCodeOf.set((java.lang.String) callbackArg_0)

            // localize variables for thread safety
            // vm
            com.example.lejiaxueche.slc.app.module.user.vm.LoginVm vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.verificationCodeOf
            androidx.databinding.ObservableField<java.lang.String> vmVerificationCodeOf = null;
            // text of mboundView2
            java.lang.String mboundView2Text = null;
            // vm.verificationCodeOf != null
            boolean vmVerificationCodeOfJavaLangObjectNull = false;



            mboundView2Text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmVerificationCodeOf = vm.verificationCodeOf;

                vmVerificationCodeOfJavaLangObjectNull = (vmVerificationCodeOf) != (null);
                if (vmVerificationCodeOfJavaLangObjectNull) {




                    vmVerificationCodeOf.set(mboundView2Text);
                }
            }
        }
    };
    /**
     * Copies the checkbox state into vm.agreePrivacyOf on each toggle; the set raises bit 0x1, and
     * the next pass re-applies setChecked with that value.
     */
    private androidx.databinding.InverseBindingListener agreePrivacyListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.agreePrivacyOf.get()
            //         is vm.agreePrivacyOf.set((boolean) callbackArg_0)

            // localize variables for thread safety
            // mboundView5.isChecked()
            boolean mboundView5IsChecked = false;
            // vm.agreePrivacyOf
            androidx.databinding.ObservableBoolean vmAgreePrivacyOf = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.example.lejiaxueche.slc.app.module.user.vm.LoginVm vm = mVm;
            // vm.agreePrivacyOf != null
            boolean vmAgreePrivacyOfJavaLangObjectNull = false;



            mboundView5IsChecked = mboundView5.isChecked();
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmAgreePrivacyOf = vm.agreePrivacyOf;

                vmAgreePrivacyOfJavaLangObjectNull = (vmAgreePrivacyOf) != (null);
                if (vmAgreePrivacyOfJavaLangObjectNull) {




                    vmAgreePrivacyOf.set(mboundView5IsChecked);
                }
            }
        }
    };
    /**
     * All ones until the constructor's invalidateAll replaces it with 0x40.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public UserActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are collected: the root, the seven bound views and the input box.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UserActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observables are tracked, at local ids 0 to 4, matching both the updateRegistration
        // calls and the onFieldChange cases.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared on each bound view after it is mapped, before the root tag is set
        // below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.CheckBox) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 4);
        mCallback4 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 3);
        mCallback3 = new OnClickListener(this, 1);
        // Must follow every view and callback assignment, because the first pass dereferences all
        // of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is part of every test mask in executeBindings, so this recomputes every
                // value; it is also the only bit that attaches the listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over, including the full-refresh bit set in the constructor, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 stands for the vm variable; any other id is rejected with false.
        if (3 == variableId) {
            setVm((com.example.lejiaxueche.slc.app.module.user.vm.LoginVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.example.lejiaxueche.slc.app.module.user.vm.LoginVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x20 sits in each of the masks 0x61, 0x62, 0x64, 0x68 and 0x70, so a new model
            // rereads all five fields and moves every observer to the new fields. Listeners are
            // not re-attached, because that needs 0x40.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; returning true tells the caller a
        // dirty bit was set and a rebind is due.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAgreePrivacyOf((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmVerificationCodeLabelOf((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmSendVerificationCodeStatus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmVerificationCodeOf((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmUserAccountOf((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAgreePrivacyOf(androidx.databinding.ObservableBoolean VmAgreePrivacyOf, int fieldId) {
        // fieldId 0 is the whole-value change that an ObservableBoolean or ObservableField reports
        // when set; any other id is ignored. This one marks bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2, the label shown on mboundView3.
     */
    private boolean onChangeVmVerificationCodeLabelOf(androidx.databinding.ObservableField<java.lang.String> VmVerificationCodeLabelOf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4, which drives both the enabled state and the background of mboundView3.
     */
    private boolean onChangeVmSendVerificationCodeStatus(androidx.databinding.ObservableBoolean VmSendVerificationCodeStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8, the code text of mboundView2.
     */
    private boolean onChangeVmVerificationCodeOf(androidx.databinding.ObservableField<java.lang.String> VmVerificationCodeOf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x10, the account text of mboundView1.
     */
    private boolean onChangeVmUserAccountOf(androidx.databinding.ObservableField<java.lang.String> VmUserAccountOf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step, so a field change during the pass
            // survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.agreePrivacyOf.get()
        boolean vmAgreePrivacyOfGet = false;
        // vm.verificationCodeLabelOf
        androidx.databinding.ObservableField<java.lang.String> vmVerificationCodeLabelOf = null;
        // vm.verificationCodeLabelOf.get()
        java.lang.String vmVerificationCodeLabelOfGet = null;
        // vm.verificationCodeOf.get()
        java.lang.String vmVerificationCodeOfGet = null;
        // vm
        com.example.lejiaxueche.slc.app.module.user.vm.LoginVm vm = mVm;
        // vm.sendVerificationCodeStatus.get()
        boolean vmSendVerificationCodeStatusGet = false;
        // vm.userAccountOf
        androidx.databinding.ObservableField<java.lang.String> vmUserAccountOf = null;
        // vm.sendVerificationCodeStatus
        androidx.databinding.ObservableBoolean vmSendVerificationCodeStatus = null;
        // vm.sendVerificationCodeStatus.get() ? com.example.lejiaxueche.R.drawable.app_bg_action_color_primary_gradient_45_4 : com.example.lejiaxueche.R.drawable.app_bg_action_color_enaled_false_gradient_45_4
        android.graphics.drawable.Drawable vmSendVerificationCodeStatusGetDrawable = null;
        // vm.agreePrivacyOf
        androidx.databinding.ObservableBoolean vmAgreePrivacyOf = null;
        // vm.userAccountOf.get()
        java.lang.String vmUserAccountOfGet = null;
        // vm.verificationCodeOf
        androidx.databinding.ObservableField<java.lang.String> vmVerificationCodeOf = null;

        // 0x7f covers bits 0 to 6, so this block is skipped only when no field, no model change
        // and no full refresh is pending.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is agreePrivacyOf (0x1) plus vm (0x20) plus full refresh (0x40); the next four
            // blocks follow the same pattern, each with its own field bit.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (vm != null) {
                        // read vm.agreePrivacyOf
                        vmAgreePrivacyOf = vm.agreePrivacyOf;
                    }
                    // Re-points observer slot 0 at the current field, which is null when there is
                    // no model; later set calls on that field come back as onFieldChange case 0.
                    updateRegistration(0, vmAgreePrivacyOf);

                    if (vmAgreePrivacyOf != null) {
                        // read vm.agreePrivacyOf.get()
                        vmAgreePrivacyOfGet = vmAgreePrivacyOf.get();
                    }
            }
            // 0x62 rereads the label for mboundView3; with no model the label stays null.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (vm != null) {
                        // read vm.verificationCodeLabelOf
                        vmVerificationCodeLabelOf = vm.verificationCodeLabelOf;
                    }
                    updateRegistration(1, vmVerificationCodeLabelOf);

                    if (vmVerificationCodeLabelOf != null) {
                        // read vm.verificationCodeLabelOf.get()
                        vmVerificationCodeLabelOfGet = vmVerificationCodeLabelOf.get();
                    }
            }
            // The status drives mboundView3: true picks the primary gradient drawable and false
            // picks the enaled_false one, both loaded through mboundView3's resources.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vm != null) {
                        // read vm.sendVerificationCodeStatus
                        vmSendVerificationCodeStatus = vm.sendVerificationCodeStatus;
                    }
                    updateRegistration(2, vmSendVerificationCodeStatus);

                    if (vmSendVerificationCodeStatus != null) {
                        // read vm.sendVerificationCodeStatus.get()
                        vmSendVerificationCodeStatusGet = vmSendVerificationCodeStatus.get();
                    }

                if((dirtyFlags & 0x64L) != 0) {
                    if(vmSendVerificationCodeStatusGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read vm.sendVerificationCodeStatus.get() ? com.example.lejiaxueche.R.drawable.app_bg_action_color_primary_gradient_45_4 : com.example.lejiaxueche.R.drawable.app_bg_action_color_enaled_false_gradient_45_4
                    vmSendVerificationCodeStatusGetDrawable = ((vmSendVerificationCodeStatusGet) ? (getDrawableFromResource(mboundView3, R.drawable.app_bg_action_color_primary_gradient_45_4)) : (getDrawableFromResource(mboundView3, R.drawable.app_bg_action_color_enaled_false_gradient_45_4)));
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (vm != null) {
                        // read vm.verificationCodeOf
                        vmVerificationCodeOf = vm.verificationCodeOf;
                    }
                    updateRegistration(3, vmVerificationCodeOf);

                    if (vmVerificationCodeOf != null) {
                        // read vm.verificationCodeOf.get()
                        vmVerificationCodeOfGet = vmVerificationCodeOf.get();
                    }
            }
            // 0x70 is the account bit (0x10) with the model and refresh bits.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (vm != null) {
                        // read vm.userAccountOf
                        vmUserAccountOf = vm.userAccountOf;
                    }
                    updateRegistration(4, vmUserAccountOf);

                    if (vmUserAccountOf != null) {
                        // read vm.userAccountOf.get()
                        vmUserAccountOfGet = vmUserAccountOf.get();
                    }
            }
        }
        // For example, vm.userAccountOf.set("abc") calls onFieldChange(4, ..., 0), which adds
        // 0x10. Here 0x10 & 0x70 is non-zero, so "abc" is written to mboundView1, while every
        // other mask tests zero and is skipped.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmUserAccountOfGet);
        }
        // Only a full refresh attaches the watchers, the checkbox listener and the click
        // callbacks. A new model keeps them, which works because they read mVm when an event
        // fires.
        if ((dirtyFlags & 0x40L) != 0) {

            // Only the after-change slot is filled, so each input's edits reach its inverse
            // listener and nothing else.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userAccountListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verificationCodeListener);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView5, (android.widget.CompoundButton.OnCheckedChangeListener)null, agreePrivacyListener);
            this.mboundView6.setOnClickListener(mCallback5);
            this.mboundView7.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmVerificationCodeOfGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // With no model the status reads false, so the view is disabled and gets the
            // false-state background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, vmSendVerificationCodeStatusGetDrawable);
            this.mboundView3.setEnabled(vmSendVerificationCodeStatusGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmVerificationCodeLabelOfGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The default false is applied when there is no model, which leaves the box unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, vmAgreePrivacyOfGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.example.lejiaxueche.slc.app.module.user.vm.LoginVm vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // The ids were fixed in the constructor: 1 is mboundView3 calling sendMsg, 2 is
        // mboundView4 calling login, and 3 and 4 are mboundView6 and mboundView7, both calling
        // readPrivacyAgreement. A tap with no model does nothing.
        switch(sourceId) {
            case 1: {

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.sendMsg();
                }
                break;
            }
            case 2: {

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.login();
                }
                break;
            }
            case 3: {

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.readPrivacyAgreement();
                }
                break;
            }
            case 4: {

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.readPrivacyAgreement();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.agreePrivacyOf
        flag 1 (0x2L): vm.verificationCodeLabelOf
        flag 2 (0x4L): vm.sendVerificationCodeStatus
        flag 3 (0x8L): vm.verificationCodeOf
        flag 4 (0x10L): vm.userAccountOf
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
        flag 7 (0x80L): vm.sendVerificationCodeStatus.get() ? com.example.lejiaxueche.R.drawable.app_bg_action_color_primary_gradient_45_4 : com.example.lejiaxueche.R.drawable.app_bg_action_color_enaled_false_gradient_45_4
        flag 8 (0x100L): vm.sendVerificationCodeStatus.get() ? com.example.lejiaxueche.R.drawable.app_bg_action_color_primary_gradient_45_4 : com.example.lejiaxueche.R.drawable.app_bg_action_color_enaled_false_gradient_45_4
    flag mapping end*/
}
