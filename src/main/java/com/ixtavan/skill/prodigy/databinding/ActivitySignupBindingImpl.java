/*
 * Locates the signup layout's views once and binds no data to them. The static table maps each
 * view id to a slot, mapBindings fills a slot array from the inflated tree, and the private
 * constructor casts each slot into a typed field of the parent class. mDirtyFlags is the only
 * mutable state, always read or written under the object's lock. invalidateAll sets it and
 * requests a rebind, hasPendingBindings reads it, and executeBindings clears it.
 */
package com.ixtavan.skill.prodigy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

public class ActivitySignupBindingImpl extends ActivitySignupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only views listed here are collected into the slot array. A new view with an id
        // therefore needs an entry here, a larger array size in the public constructor and a
        // matching cast below.
        sViewsWithIds = new SparseIntArray();
        // Slots follow the layout's document order; slot 0 is the root, which has no id.
        sViewsWithIds.put(R.id.backIV, 1);
        sViewsWithIds.put(R.id.fisrtNameET, 2);
        sViewsWithIds.put(R.id.lastNameET, 3);
        sViewsWithIds.put(R.id.emailET, 4);
        sViewsWithIds.put(R.id.passwordET, 5);
        sViewsWithIds.put(R.id.confirmPassET, 6);
        sViewsWithIds.put(R.id.citySP, 7);
        sViewsWithIds.put(R.id.phoneET, 8);
        sViewsWithIds.put(R.id.etHear, 9);
        sViewsWithIds.put(R.id.termsCheckCB, 10);
        sViewsWithIds.put(R.id.termsTV, 11);
        sViewsWithIds.put(R.id.signupBT, 12);
        sViewsWithIds.put(R.id.loginLL, 13);
    }

    /**
     * The flags start with every bit set, so the binding counts as pending from the start. The
     * constructor's invalidateAll then sets them to 0x1, which is still nonzero.
     */
    private long mDirtyFlags = -1L;
    /**
     * This is the ScrollView at slot 0. It has no id, so it has no public field and is kept here.
     */
    @NonNull
    private final ScrollView mboundView0;

    public ActivitySignupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 14: the root plus 13 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivitySignupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pairs a slot with a parameter position. For example, slot 7, registered for
        // R.id.citySP, becomes the second view argument, and slot 1 (backIV) becomes the first. If
        // the table and these indexes disagree, views land in the wrong fields or a cast throws.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (SearchableSpinner) bindings[7], (EditText) bindings[6], (EditText) bindings[4], (EditText) bindings[9], (EditText) bindings[2], (EditText) bindings[3], (LinearLayout) bindings[13], (EditText) bindings[5], (EditText) bindings[8], (Button) bindings[12], (CheckBox) bindings[10], (TextView) bindings[11]);
        this.mboundView0 = (ScrollView) bindings[0];
        // The layout tag is cleared before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This marks the new binding dirty and asks for a rebind. Because the layout has no
        // expressions, that later pass only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the lock is released, and the flag is already set by then.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // For example, right after construction the flag is 1, so this returns true until
            // executeBindings resets it to 0.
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
        // Returning false reports that the change needs no rebind. No observed fields exist, as
        // the count of 0 passed to the parent constructor shows.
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
