/*
 * Finds the fifteen id-bearing views of the specialist main layout in one pass and binds no data.
 * The id-to-slot table tells mapBindings where to put each view in a 16-slot array, and the
 * private constructor casts those slots into the parent's typed fields. A single dirty flag,
 * guarded by the object's lock, records whether a rebind is pending. invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package com.ixtavan.skill.prodigy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtavan.skill.prodigy.R;

public class ActivitySpecialistMainBindingImpl extends ActivitySpecialistMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The slot numbers here and the indexes in the constructor's casts must agree. Adding a
        // view means a new entry, a larger array size and a new cast.
        sViewsWithIds = new SparseIntArray();
        // Slots follow the layout's document order; slot 0 is the root, which has no id.
        sViewsWithIds.put(R.id.titleCW, 1);
        sViewsWithIds.put(R.id.backIV, 2);
        sViewsWithIds.put(R.id.logoIV, 3);
        sViewsWithIds.put(R.id.titleTV, 4);
        sViewsWithIds.put(R.id.fragment_container, 5);
        sViewsWithIds.put(R.id.bottomBarCW, 6);
        sViewsWithIds.put(R.id.myJobLL, 7);
        sViewsWithIds.put(R.id.myjobIV, 8);
        sViewsWithIds.put(R.id.myjobTV, 9);
        sViewsWithIds.put(R.id.settingLL, 10);
        sViewsWithIds.put(R.id.settingIV, 11);
        sViewsWithIds.put(R.id.settingTV, 12);
        sViewsWithIds.put(R.id.profileLL, 13);
        sViewsWithIds.put(R.id.profileIV, 14);
        sViewsWithIds.put(R.id.profileTV, 15);
    }

    /**
     * The initial value of -1 is all bits set, which reads as pending. The constructor's
     * invalidateAll then sets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    /**
     * This is the root LinearLayout at slot 0. It has no id and so no public field.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public ActivitySpecialistMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 16: the root plus 15 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivitySpecialistMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 14 holds R.id.profileIV and becomes the eighth view argument. Slot 1
        // holds titleCW, the fourteenth argument. Casts follow the parameter order, not slot
        // order.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (CardView) bindings[6], (FrameLayout) bindings[5], (ImageView) bindings[3], (LinearLayout) bindings[7], (ImageView) bindings[8], (TextView) bindings[9], (ImageView) bindings[14], (LinearLayout) bindings[13], (TextView) bindings[15], (ImageView) bindings[11], (LinearLayout) bindings[10], (TextView) bindings[12], (CardView) bindings[1], (TextView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag is cleared before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This sets the flag and asks for a rebind. Because the layout has no expressions, that
        // rebind only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind is requested outside the synchronized block, after the flag has been set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The method returns true from construction until executeBindings has reset the flag
            // to 0.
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
        // The method always reports no change, because no observable fields are registered.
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
