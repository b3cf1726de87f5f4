/*
 * Binds the guide layout to a GuideVm. The constructor maps the layout's views into slots, keeps
 * the root and a text view, and schedules a first pass. executeBindings then attaches one click
 * listener to that text view, and taps come back through _internalCallbackOnClick, which reads the
 * view model at tap time and calls jump on it. Pending work is tracked as bits in mDirtyFlags,
 * changed only while synchronized on this.
 */
package com.example.lejiaxueche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.generated.callback.OnClickListener;

public class UserActivityGuideBindingImpl extends UserActivityGuideBinding implements com.example.lejiaxueche.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the banner has an id, and it lands in slot 2; the constructor reads slot 0 as the
        // root frame and slot 1 as the text view.
        sViewsWithIds.put(R.id.banner_view, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listener
    private final android.view.View.OnClickListener mCallback1;
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x2, so
     * hasPendingBindings is true from the start.
     */
    private long mDirtyFlags = -1L;

    public UserActivityGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are collected: the root, the text view and the banner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UserActivityGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zhpan.bannerview.BannerViewPager) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Must run after both views are stored, because invalidateAll at the end schedules a pass
        // that uses mboundView1.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit executeBindings acts on, so this is what makes the next
                // pass attach the click listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 stands for the vm variable; any other id leaves the binding unchanged and returns
        // false.
        if (3 == variableId) {
            setVm((com.example.lejiaxueche.slc.app.module.user.vm.GuideVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.example.lejiaxueche.slc.app.module.user.vm.GuideVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 records the new model, but no view reads the model during executeBindings;
            // taps pick up mVm when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so a change that arrives
            // during the pass is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.lejiaxueche.slc.app.module.user.vm.GuideVm vm = mVm;
        // This runs only after invalidateAll, which includes the constructor's first pass; setVm
        // alone does not re-attach the listener.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.example.lejiaxueche.slc.app.module.user.vm.GuideVm vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        // A tap before setVm, or after setVm(null), does nothing.
        if (vmJavaLangObjectNull) {


            vm.jump();
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
