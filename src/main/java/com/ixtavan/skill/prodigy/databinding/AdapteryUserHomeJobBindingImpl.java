/*
 * Backs AdapteryUserHomeJobBinding: mapBindings fills a six-slot array from the root and
 * sViewsWithIds, and the private constructor casts the slots into the superclass fields, slot 0
 * becoming topRL. mDirtyFlags is the only state; invalidateAll sets it, hasPendingBindings tests
 * it and executeBindings clears it.
 */
package com.ixtavan.skill.prodigy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtavan.skill.prodigy.R;

public class AdapteryUserHomeJobBindingImpl extends AdapteryUserHomeJobBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root (topRL); the ids take slots 1..5 in layout order.
        sViewsWithIds.put(R.id.bottomLL, 1);
        sViewsWithIds.put(R.id.titleTV, 2);
        sViewsWithIds.put(R.id.dateTV, 3);
        sViewsWithIds.put(R.id.viewTV, 4);
        sViewsWithIds.put(R.id.tvAnswerCount, 5);
    }

    /**
     * Starts at -1 so a rebind reads as pending before invalidateAll sets 1.
     */
    private long mDirtyFlags = -1L;

    public AdapteryUserHomeJobBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 6: the root plus 5 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AdapteryUserHomeJobBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is passed on as a public field: bindings[0] becomes topRL, so the layout root
        // must be a RelativeLayout. Arguments follow the superclass order, so bindings[3] (dateTV)
        // comes before bindings[2] (titleTV).
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (RelativeLayout) bindings[0], (TextView) bindings[5], (TextView) bindings[4]);
        // The tag is cleared before setRootTag stores this binding on the root.
        this.topRL.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first pass, which only clears it.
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
            // True from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and resets the flags only; no view is changed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
