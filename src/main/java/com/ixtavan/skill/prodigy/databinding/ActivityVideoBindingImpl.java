/*
 * Finds the eleven id-bearing views of the video layout once and keeps no bound data. The static
 * table gives each id a slot, mapBindings fills a 12-slot array from the inflated tree, and the
 * private constructor casts the slots into the parent's typed fields. One long flag is read and
 * written only under the object's lock. invalidateAll sets it and requests a rebind,
 * hasPendingBindings tests it and executeBindings zeroes it.
 */
package com.ixtavan.skill.prodigy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtavan.skill.prodigy.R;

public class ActivityVideoBindingImpl extends ActivityVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Every id listed here must have a matching cast in the constructor. The array size must
        // be one more than the highest slot.
        sViewsWithIds = new SparseIntArray();
        // Slots follow the layout's document order; slot 0 is the root, which has no id.
        sViewsWithIds.put(R.id.texture, 1);
        sViewsWithIds.put(R.id.videoIV, 2);
        sViewsWithIds.put(R.id.previewVV, 3);
        sViewsWithIds.put(R.id.closeIV, 4);
        sViewsWithIds.put(R.id.countDownTV, 5);
        sViewsWithIds.put(R.id.recordLL, 6);
        sViewsWithIds.put(R.id.stopIV, 7);
        sViewsWithIds.put(R.id.reviewLL, 8);
        sViewsWithIds.put(R.id.reTakeTV, 9);
        sViewsWithIds.put(R.id.previewTV, 10);
        sViewsWithIds.put(R.id.uploadTV, 11);
    }

    /**
     * The flag starts at -1 (all bits set), which counts as pending. The constructor's
     * invalidateAll then sets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    /**
     * This is the root FrameLayout at slot 0. It has no id and no public field.
     */
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 12: the root plus 11 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 1 holds R.id.texture and becomes the ninth view argument. Slot 4 holds
        // closeIV and becomes the first. A wrong index would put a view in the wrong field or fail
        // its cast.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[10], (VideoView) bindings[3], (TextView) bindings[9], (LinearLayout) bindings[6], (LinearLayout) bindings[8], (ImageView) bindings[7], (FrameLayout) bindings[1], (TextView) bindings[11], (ImageView) bindings[2]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // The layout tag is cleared before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This sets the flag and asks for a rebind. With no expressions to evaluate, the rebind
        // only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The flag is set before the rebind is requested, and the request is made after the lock
        // is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The method returns true from construction until executeBindings runs and sets the
            // flag to 0.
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
        // No observed fields exist, so no change ever asks for a rebind.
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
