/*
 * Provides the concrete fragment_user_profile binding, whose root is a ScrollView rather than a
 * LinearLayout. The static table gives each of the eight ids a slot. mapBindings walks the tree to
 * fill a nine-entry array, and the private constructor casts those entries into the base-class
 * fields. No variables exist, so the dirty flags, guarded by the binding's monitor, only record a
 * pending first pass. invalidateAll sets them and asks for a rebind. executeBindings clears them
 * and updates no view.
 */
package com.ixtavan.skill.prodigy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtavan.skill.prodigy.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class FragmentUserProfileBindingImpl extends FragmentUserProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root ScrollView, so ids start at 1 in layout order.
        sViewsWithIds.put(R.id.userIV, 1);
        sViewsWithIds.put(R.id.selectIV, 2);
        sViewsWithIds.put(R.id.firstNameET, 3);
        sViewsWithIds.put(R.id.lastNameET, 4);
        sViewsWithIds.put(R.id.emailET, 5);
        sViewsWithIds.put(R.id.phoneET, 6);
        sViewsWithIds.put(R.id.citySP, 7);
        sViewsWithIds.put(R.id.updateBT, 8);
    }

    /**
     * All ones at construction, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ScrollView mboundView0;

    public FragmentUserProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 9: the root plus 8 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentUserProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, firstNameET is slot 3 and lastNameET is slot 4. Swapping them would not
        // throw, because both are EditTexts, but each field would then hold the other view.
        super(bindingComponent, root, 0, (SearchableSpinner) bindings[7], (EditText) bindings[5], (EditText) bindings[3], (EditText) bindings[4], (EditText) bindings[6], (ImageView) bindings[2], (Button) bindings[8], (ImageView) bindings[1]);
        // The cast to ScrollView depends on the layout's root element; a different root type would
        // throw here.
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass, which only clears that bit.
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
