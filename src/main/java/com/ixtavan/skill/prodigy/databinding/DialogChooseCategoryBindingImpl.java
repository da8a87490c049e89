/*
 * Builds DialogChooseCategoryBinding from an inflated root: mapBindings walks the view tree and
 * puts each view whose id is in sViewsWithIds into a four-slot array, with the root at slot 0. The
 * private constructor hands slots 3, 2 and 1 to the superclass as btOk, btThanks and rvCategories,
 * tags the root and marks the binding dirty. With no variables, the dirty flag is all the state
 * this binding has.
 */
package com.ixtavan.skill.prodigy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtavan.skill.prodigy.R;

public class DialogChooseCategoryBindingImpl extends DialogChooseCategoryBinding {

    /**
     * Null: the layout embeds no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root LinearLayout, so ids start at 1 in layout order.
        sViewsWithIds.put(R.id.rvCategories, 1);
        sViewsWithIds.put(R.id.btThanks, 2);
        sViewsWithIds.put(R.id.btOk, 3);
    }

    /**
     * Nonzero means a rebind is pending; -1 holds until invalidateAll sets 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public DialogChooseCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 4: the root plus 3 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogChooseCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast throws ClassCastException if the view under an id is not of the listed type; for
        // example, slot 3 (R.id.btOk) must be a Button.
        super(bindingComponent, root, 0, (Button) bindings[3], (Button) bindings[2], (RecyclerView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout's tag so that setRootTag can store this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1 until the first executeBindings clears it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables; any id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field: with a count of 0 passed up, no field is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clears the pending state only; no view is updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
