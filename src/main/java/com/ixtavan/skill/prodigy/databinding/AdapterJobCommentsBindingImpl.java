/*
 * Gives adapter_job_comments rows typed access to five views. mapBindings walks the inflated tree
 * into a six-slot array using the id table below. The private constructor casts the slots into the
 * inherited fields and a private root LinearLayout, then tags the root with this binding and marks
 * it dirty. The rebind methods share only mDirtyFlags, guarded by this object's lock.
 */
package com.ixtavan.skill.prodigy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtavan.skill.prodigy.R;

public class AdapterJobCommentsBindingImpl extends AdapterJobCommentsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; the ids take slots 1..5 in layout order.
        sViewsWithIds.put(R.id.userIV, 1);
        sViewsWithIds.put(R.id.nameTV, 2);
        sViewsWithIds.put(R.id.dateTV, 3);
        sViewsWithIds.put(R.id.commentTV, 4);
        sViewsWithIds.put(R.id.ratingLL, 5);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public AdapterJobCommentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 6: the root plus 5 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AdapterJobCommentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-field map in parameter order: commentTV 4, dateTV 3, nameTV 2, ratingLL 5,
        // userIV 1. ratingLL and the root are both LinearLayouts, so mixing up slots 5 and 0 would
        // still cast without error.
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (LinearLayout) bindings[5], (ImageView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag is cleared before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // Any nonzero value counts, so a binding that still holds the initial -1 also reports
            // pending work.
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
        // The local field count passed up is 0, so nothing is observed and no change is ever
        // reported.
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
