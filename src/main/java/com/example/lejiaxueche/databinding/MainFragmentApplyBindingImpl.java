/*
 * Concrete binding for main_fragment_apply that connects a click on one TextView to the view
 * model. The constructor maps 21 slots from the view tree, casts them into the base fields, keeps
 * slot 2 as a private TextView, creates one click callback and requests a first bind.
 * executeBindings attaches that callback only on a pass flagged 0x2. Clicks arrive at the Listener
 * method _internalCallbackOnClick, which reads mVm at that moment and calls showAdvisory when a
 * model is set. Since the model is read at click time, setVm needs no view updates.
 */
package com.example.lejiaxueche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.lejiaxueche.R;

public class MainFragmentApplyBindingImpl extends MainFragmentApplyBinding implements com.example.lejiaxueche.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0, 1 and 2 are absent here, so mapBindings locates the scroll view root,
        // llHomeOtherInfoParent and the clickable TextView through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_home_ad_parent, 3);
        sViewsWithIds.put(R.id.ll_horizontal_notify_parent, 4);
        sViewsWithIds.put(R.id.tv_notice, 5);
        sViewsWithIds.put(R.id.rv_fast_option, 6);
        sViewsWithIds.put(R.id.banner_activity, 7);
        sViewsWithIds.put(R.id.ll_notify_vertical_parent, 8);
        sViewsWithIds.put(R.id.nv_announce, 9);
        sViewsWithIds.put(R.id.iv_announce_detail, 10);
        sViewsWithIds.put(R.id.ll_sign_up_successfully_parent, 11);
        sViewsWithIds.put(R.id.tv_sign_up_successfully, 12);
        sViewsWithIds.put(R.id.ll_bottom_hot_banner_parent, 13);
        sViewsWithIds.put(R.id.banner_bottom_hot, 14);
        sViewsWithIds.put(R.id.ll_switch_rds_parent, 15);
        sViewsWithIds.put(R.id.rb_recommend, 16);
        sViewsWithIds.put(R.id.rb_distance, 17);
        sViewsWithIds.put(R.id.rb_price, 18);
        sViewsWithIds.put(R.id.rb_pass_rate, 19);
        sViewsWithIds.put(R.id.fl_recommend_driving_school, 20);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback35;

    public MainFragmentApplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is one more than the highest slot index, 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private MainFragmentApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zhpan.bannerview.BannerViewPager) bindings[7]
            , (com.zhpan.bannerview.BannerViewPager) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (com.example.lejiaxueche.slc.app.module.main.ui.widget.LockableNestedScrollView) bindings[0]
            , (com.example.lejiaxueche.mvp.ui.widget.NoticeView) bindings[9]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.example.lejiaxueche.mvp.ui.widget.MarqueeTextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the mapping tags on the views found by tag so they can carry application tags,
        // and setRootTag then links the root to this binding.
        this.llHomeOtherInfoParent.setTag(null);
        this.lockableNestedScrollView.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new com.example.lejiaxueche.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the listener bit 0x2 and drops any pending 0x1, because the listener
                // pass does not depend on the model.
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
        // 3 is the id of the vm variable, the same id that setVm passes to notifyPropertyChanged,
        // and any other id returns false to report that it was not handled.
        if (3 == variableId) {
            setVm((com.example.lejiaxueche.slc.app.module.main.vm.MainApplyVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.example.lejiaxueche.slc.app.module.main.vm.MainApplyVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 marks the model as changed, but executeBindings acts only on 0x2, so a call
            // to setVm alone leaves the views untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // Schedules executeBindings, and with only 0x1 set that pass just clears the flags.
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
            // The flags are taken and reset under the lock, so a setVm or invalidateAll that
            // arrives during the pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.lejiaxueche.slc.app.module.main.vm.MainApplyVm vm = mVm;
        // Example: after the constructor the flags are 0x2, so 0x2 & 0x2 is non-zero and the
        // listener is set. After a later setVm they are 0x1, and 0x1 & 0x2 is zero, so nothing is
        // reattached.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView2.setOnClickListener(mCallback35);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because only one callback, with id 1, is created, and reading
        // the model at click time means the latest setVm applies.
        com.example.lejiaxueche.slc.app.module.main.vm.MainApplyVm vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        // A click before any setVm, or after setVm(null), does nothing.
        if (vmJavaLangObjectNull) {


            vm.showAdvisory();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
