/*
 * Concrete binding for fragment_profile, built on a ScrollView root. mapBindings walks the
 * inflated tree once and places each of the 14 id-bearing views into the slot that sViewsWithIds
 * gives it. The private constructor then casts those slots to the parent's field types. The layout
 * defines no variables, so mDirtyFlags is the only state: invalidateAll sets it and
 * executeBindings clears it without touching any view.
 */
package com.ixtavan.skill.prodigy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtavan.skill.prodigy.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because the layout has no include tags to map.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the layout's document order; slot 0 is the root, which has no id.
        sViewsWithIds.put(R.id.userIV, 1);
        sViewsWithIds.put(R.id.selectIV, 2);
        sViewsWithIds.put(R.id.nameTV, 3);
        sViewsWithIds.put(R.id.firstNameTV, 4);
        sViewsWithIds.put(R.id.lastLL, 5);
        sViewsWithIds.put(R.id.lastNameTV, 6);
        sViewsWithIds.put(R.id.lastVV, 7);
        sViewsWithIds.put(R.id.phoneNumberTV, 8);
        sViewsWithIds.put(R.id.emailTV, 9);
        sViewsWithIds.put(R.id.cityTV, 10);
        sViewsWithIds.put(R.id.cityTVS, 11);
        sViewsWithIds.put(R.id.aboutLL, 12);
        sViewsWithIds.put(R.id.aboutTV, 13);
        sViewsWithIds.put(R.id.updateBT, 14);
    }

    /**
     * Begins at -1, with all bits set, so hasPendingBindings returns true from construction until
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ScrollView mboundView0;

    public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 15: the root plus 14 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the parent's field-name order: aboutLL comes from slot 12,
        // aboutTV from slot 13, and the last argument, userIV, from slot 1. A cast fails if the
        // layout holds a different view type at one of these ids.
        super(bindingComponent, root, 0, (LinearLayout) bindings[12], (TextView) bindings[13], (SearchableSpinner) bindings[10], (TextView) bindings[11], (TextView) bindings[9], (EditText) bindings[4], (LinearLayout) bindings[5], (EditText) bindings[6], (View) bindings[7], (TextView) bindings[3], (EditText) bindings[8], (ImageView) bindings[2], (Button) bindings[14], (ImageView) bindings[1]);
        this.mboundView0 = (ScrollView) bindings[0];
        // The layout tag is cleared before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the scheduling does not run while the lock is
        // held.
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
        // The layout declares no variables; any id is accepted and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is acted on.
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
