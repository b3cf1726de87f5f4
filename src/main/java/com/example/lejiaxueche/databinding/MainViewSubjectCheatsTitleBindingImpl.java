/*
 * Binds a layout of a FrameLayout root, a LinearLayout and tvSubject to a SubjectCheatsVmBox.
 * tvSubject shows the box's observable cheatsTitleOf value, and a click on the LinearLayout calls
 * onCheatsMore. Setting the box, invalidating, or a change notice from the title field sets a bit
 * in mDirtyFlags under the lock and asks for a rebind. executeBindings then takes and clears the
 * bits, re-registers the field and updates the text. The click listener is attached only on a pass
 * carrying bit 0x4, which invalidateAll sets.
 */
package com.example.lejiaxueche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MainViewSubjectCheatsTitleBindingImpl extends MainViewSubjectCheatsTitleBinding implements com.example.lejiaxueche.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    public MainViewSubjectCheatsTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array by index: 0 is the FrameLayout root, 1 is tvSubject and
        // 2 is the LinearLayout. Both static tables are null, so no included layouts or id-only
        // views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainViewSubjectCheatsTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvSubject.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.example.lejiaxueche.generated.callback.OnClickListener(this, 1);
        // Setting bit 0x4 here makes the first executeBindings pass attach mCallback2 and fill
        // tvSubject. The click handler does not check mCallback2's source id 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (2 == variableId) {
            setSubjectCheatsVmBox((com.example.lejiaxueche.slc.app.module.main.domain.SubjectCheatsVmBox) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubjectCheatsVmBox(@Nullable com.example.lejiaxueche.slc.app.module.main.domain.SubjectCheatsVmBox SubjectCheatsVmBox) {
        this.mSubjectCheatsVmBox = SubjectCheatsVmBox;
        synchronized(this) {
            // Bit 0x2 passes the 0x7 test, so the next pass re-reads the new box's title. It fails
            // the 0x4 test, so the listener is not attached again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSubjectCheatsVmBoxCheatsTitleOf((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubjectCheatsVmBoxCheatsTitleOf(androidx.databinding.ObservableField<java.lang.String> SubjectCheatsVmBoxCheatsTitleOf, int fieldId) {
        // Only field id 0 sets bit 0x1, and returning true reports that a rebind is needed; other
        // ids return false and are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means a change that arrives during
            // this pass sets fresh bits and causes another pass rather than being wiped unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subjectCheatsVmBoxCheatsTitleOfGet = null;
        com.example.lejiaxueche.slc.app.module.main.domain.SubjectCheatsVmBox subjectCheatsVmBox = mSubjectCheatsVmBox;
        androidx.databinding.ObservableField<java.lang.String> subjectCheatsVmBoxCheatsTitleOf = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (subjectCheatsVmBox != null) {
                    // read subjectCheatsVmBox.cheatsTitleOf
                    subjectCheatsVmBoxCheatsTitleOf = subjectCheatsVmBox.cheatsTitleOf;
                }
                // Observes the current cheatsTitleOf field as local field 0; passing null when the
                // box or its field is null drops the observation of any earlier field.
                updateRegistration(0, subjectCheatsVmBoxCheatsTitleOf);


                if (subjectCheatsVmBoxCheatsTitleOf != null) {
                    // read subjectCheatsVmBox.cheatsTitleOf.get()
                    subjectCheatsVmBoxCheatsTitleOfGet = subjectCheatsVmBoxCheatsTitleOf.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubject, subjectCheatsVmBoxCheatsTitleOfGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // subjectCheatsVmBox != null
        boolean subjectCheatsVmBoxJavaLangObjectNull = false;
        // subjectCheatsVmBox
        com.example.lejiaxueche.slc.app.module.main.domain.SubjectCheatsVmBox subjectCheatsVmBox = mSubjectCheatsVmBox;
        // subjectCheatsVmBox != null
        subjectCheatsVmBoxJavaLangObjectNull = (subjectCheatsVmBox) != (null);
        // The box is read at click time, so a click before a box is set, or after it is set to
        // null, does nothing.
        if (subjectCheatsVmBoxJavaLangObjectNull) {


            subjectCheatsVmBox.onCheatsMore();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subjectCheatsVmBox.cheatsTitleOf
        flag 1 (0x2L): subjectCheatsVmBox
        flag 2 (0x4L): null
    flag mapping end*/
}
