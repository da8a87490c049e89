/*
 * Wires the inflated audio-recording layout to typed view fields. A static table maps thirteen
 * view ids to slots in an array, mapBindings fills that array from the view tree, and the private
 * constructor casts each slot into the superclass. The layout has no variables or observable
 * fields, so the dirty flag only tracks whether a first binding pass is still pending.
 * executeBindings clears that flag without touching any view.
 */
package com.ixtavan.skill.prodigy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.ixtavan.skill.prodigy.R;

public class FragmentAudioRecordingBindingImpl extends FragmentAudioRecordingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id's value is its array slot, so a new id needs the next free slot and a larger
        // array size in the public constructor.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root LinearLayout, so ids start at 1 in layout order.
        sViewsWithIds.put(R.id.closeIV, 1);
        sViewsWithIds.put(R.id.timerRL, 2);
        sViewsWithIds.put(R.id.doProgress, 3);
        sViewsWithIds.put(R.id.timerStartTV, 4);
        sViewsWithIds.put(R.id.nameLL, 5);
        sViewsWithIds.put(R.id.countDownTV, 6);
        sViewsWithIds.put(R.id.recordLL, 7);
        sViewsWithIds.put(R.id.stopIV, 8);
        sViewsWithIds.put(R.id.reviewLL, 9);
        sViewsWithIds.put(R.id.playCountTV, 10);
        sViewsWithIds.put(R.id.playTV, 11);
        sViewsWithIds.put(R.id.reTakeTV, 12);
        sViewsWithIds.put(R.id.uploadTV, 13);
    }

    /**
     * Guarded by this object's lock; a nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentAudioRecordingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 14: the root plus 13 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentAudioRecordingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. For example, the second
        // argument, a TextView, comes from slot 6 (countDownTV), and the last comes from slot 13.
        // A slot holding a view of another type throws ClassCastException here.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[6], (DonutProgress) bindings[3], (LinearLayout) bindings[5], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (LinearLayout) bindings[7], (LinearLayout) bindings[9], (ImageView) bindings[8], (RelativeLayout) bindings[2], (TextView) bindings[4], (TextView) bindings[13]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag so that the root can hold this
        // binding in its place.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings reports true until the first
        // executeBindings.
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
