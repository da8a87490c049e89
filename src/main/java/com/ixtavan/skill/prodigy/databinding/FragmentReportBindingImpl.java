/*
 * Provides the concrete fragment_report binding. A static id-to-slot table tells mapBindings where
 * each of the two views belongs, and the constructor casts those slots into the base-class fields.
 * The layout has no variables and no observable fields, so the dirty-flag cycle only records that
 * a first pass is pending. invalidateAll sets a bit and asks for a rebind, and executeBindings
 * clears that bit without touching any view. mDirtyFlags is always read and written while holding
 * the binding's own monitor.
 */
package com.ixtavan.skill.prodigy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtavan.skill.prodigy.R;

public class FragmentReportBindingImpl extends FragmentReportBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root LinearLayout, so ids start at 1 in layout order.
        sViewsWithIds.put(R.id.commentET, 1);
        sViewsWithIds.put(R.id.doneBT, 2);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction until the
     * first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 3: the root plus 2 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields, so nothing is registered for change callbacks. Slot 1 becomes
        // commentET and slot 2 becomes doneBT.
        super(bindingComponent, root, 0, (EditText) bindings[1], (Button) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the marker tag that mapBindings has already read from the root, so the only tag
        // left on that view is the one setRootTag writes next.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses a single bit because there are no variables; any nonzero value is enough to
            // count as pending.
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
