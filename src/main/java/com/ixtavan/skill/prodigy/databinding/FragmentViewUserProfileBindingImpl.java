/*
 * Provides the concrete fragment_view_user_profile binding. sViewsWithIds assigns each of the five
 * ids a slot, mapBindings fills a six-entry array from the view tree, and the private constructor
 * casts the entries into the base-class fields. The layout has no variables, so mDirtyFlags,
 * guarded by the binding's monitor, only records whether the first pass is pending. invalidateAll
 * sets it and requests a rebind. executeBindings clears it and changes no view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixtavan.skill.prodigy.R;

public class FragmentViewUserProfileBindingImpl extends FragmentViewUserProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root LinearLayout, so ids start at 1 in layout order.
        sViewsWithIds.put(R.id.userIV, 1);
        sViewsWithIds.put(R.id.nameTV, 2);
        sViewsWithIds.put(R.id.emailTV, 3);
        sViewsWithIds.put(R.id.locationTV, 4);
        // jobRV is the last view in layout order, so it takes slot 5 and sets the array size at
        // one more than that.
        sViewsWithIds.put(R.id.jobRV, 5);
    }

    /**
     * Starts with all bits set, so hasPendingBindings reports true until executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentViewUserProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 6: the root plus 5 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentViewUserProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to nameTV and slot 3 to emailTV. Both are TextViews, so a swapped index
        // would not throw; it would quietly point each field at the wrong view.
        super(bindingComponent, root, 0, (TextView) bindings[3], (RecyclerView) bindings[5], (TextView) bindings[4], (TextView) bindings[2], (ImageView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks for the rebind after leaving the synchronized block, so the lock is not held during
        // the request.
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
        // Returns false because nothing is observed, so no change notification leads to a rebind.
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
