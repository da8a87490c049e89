/*
 * Binds the change-password layout. A static table gives each of the five views with ids a slot,
 * mapBindings fills a six-slot array from the LinearLayout root, and the private constructor hands
 * the casts to the superclass. It then tags the root and requests a first rebind. The layout has
 * no variables, so executeBindings only clears the dirty flag.
 */
package com.ixtavan.skill.prodigy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtavan.skill.prodigy.R;

public class FragmentChnagepasswordBindingImpl extends FragmentChnagepasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root LinearLayout, so ids start at 1 in layout order.
        sViewsWithIds.put(R.id.backIV, 1);
        sViewsWithIds.put(R.id.cureentPassET, 2);
        sViewsWithIds.put(R.id.newPassET, 3);
        sViewsWithIds.put(R.id.confirmPassET, 4);
        sViewsWithIds.put(R.id.doneBT, 5);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentChnagepasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 6: the root plus 5 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentChnagepasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, so confirmPassET is read from slot 4 and
        // cureentPassET from slot 2. Reordering the id table means editing these indices too.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (EditText) bindings[4], (EditText) bindings[2], (Button) bindings[5], (EditText) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag used during mapping so that setRootTag can store this binding on
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit; requestRebind then schedules executeBindings rather than running
     * it here.
     */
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

    /**
     * No observable fields are registered, so no change notification can trigger a rebind.
     */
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
