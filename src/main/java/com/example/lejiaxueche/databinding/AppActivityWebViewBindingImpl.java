/*
 * Binds the web page screen's layout, which has no expressions. mapBindings fills a two-slot
 * array, with the root CoordinatorLayout in slot 0 and the developersContentView container in slot
 * 1, and the constructor passes both to the parent's fields. After that only the dirty flag
 * changes: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.example.lejiaxueche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.lejiaxueche.R;

/**
 * The web page screen's shelf: the page fragment goes into developersContentView. No variables.
 */
public class AppActivityWebViewBindingImpl extends AppActivityWebViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 of the array that mapBindings fills. The size 2 passed below must stay one more
        // than the highest slot.
        sViewsWithIds.put(R.id.developersContentView, 1);
    }

    // views

    public AppActivityWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AppActivityWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CoordinatorLayout) bindings[0]
                , (ConstraintLayout) bindings[1]
        );
        // Drops the layout tag that marked the root for mapBindings. setRootTag then stores this
        // binding on the root so it can be found again from the view.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit by now. This narrows the flags to the
        // single 0x1 bit and asks for a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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

    /**
     * The layout declares no variables, so there is nothing to set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The layout has no binding expressions: binding only clears the dirty flags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x1 before
     * the object is handed out.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
// flag mapping
//   flag 0 (0x1L): null
