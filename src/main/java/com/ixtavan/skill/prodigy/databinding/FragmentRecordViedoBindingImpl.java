/*
 * Concrete binding for fragment_record_viedo, built on a FrameLayout root. The public constructor
 * runs mapBindings once over the inflated tree, and sViewsWithIds places each of the 17 id-bearing
 * views into a numbered slot. The private constructor casts those slots into the parent's fields.
 * No variables exist, so mDirtyFlags alone tracks whether a rebind is pending: invalidateAll sets
 * it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.ixtavan.skill.prodigy.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.ixtavan.skill.prodigy.R;

public class FragmentRecordViedoBindingImpl extends FragmentRecordViedoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No include tags appear in the layout, so there are no included bindings to map.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root FrameLayout, so ids start at 1 in layout order.
        sViewsWithIds.put(R.id.texture, 1);
        sViewsWithIds.put(R.id.previewVV, 2);
        sViewsWithIds.put(R.id.videoIV, 3);
        sViewsWithIds.put(R.id.closeIV, 4);
        sViewsWithIds.put(R.id.cameraChangeIV, 5);
        sViewsWithIds.put(R.id.timerRL, 6);
        sViewsWithIds.put(R.id.doProgress, 7);
        sViewsWithIds.put(R.id.timerStartTV, 8);
        sViewsWithIds.put(R.id.playCountTV, 9);
        sViewsWithIds.put(R.id.playTV, 10);
        sViewsWithIds.put(R.id.recordLL, 11);
        sViewsWithIds.put(R.id.countDownTV, 12);
        sViewsWithIds.put(R.id.stopIV, 13);
        sViewsWithIds.put(R.id.reviewLL, 14);
        sViewsWithIds.put(R.id.previewTV, 15);
        sViewsWithIds.put(R.id.reTakeTV, 16);
        sViewsWithIds.put(R.id.uploadTV, 17);
    }

    /**
     * All bits are set at first, so the binding reads as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentRecordViedoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 18: the root plus 17 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentRecordViedoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are remapped into field-name order: cameraChangeIV takes slot 5, texture slot 1
        // and videoIV slot 3. Adding a view means updating the id map, the array size and this
        // call together.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (ImageView) bindings[4], (TextView) bindings[12], (DonutProgress) bindings[7], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[15], (VideoView) bindings[2], (TextView) bindings[16], (LinearLayout) bindings[11], (LinearLayout) bindings[14], (ImageView) bindings[13], (SurfaceView) bindings[1], (RelativeLayout) bindings[6], (TextView) bindings[8], (TextView) bindings[17], (ImageView) bindings[3]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's layout tag is removed so that setRootTag can store this binding there
        // instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind runs outside the lock, so the lock is held only for the flag write.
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
        // Always false, since nothing observable is registered.
        return false;
    }

    /**
     * Runs when the scheduled rebind fires or when executePendingBindings is called; there is
     * nothing to write, so it only resets the flag.
     */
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
