/*
 * Builds the video-preview binding from an inflated tree. mapBindings walks the views once and
 * fills a six-slot array by the ids in sViewsWithIds. The private constructor then casts each slot
 * into the fields of ActivityPreviewVideoBinding, whose parameter order differs from slot order.
 * With no variables or observed fields, the cycle of invalidateAll, hasPendingBindings and
 * executeBindings only sets and clears one dirty flag and writes nothing to the views.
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

public class ActivityPreviewVideoBindingImpl extends ActivityPreviewVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the layout's document order; slot 0 is the root, which has no id.
        sViewsWithIds.put(R.id.previewVV, 1);
        sViewsWithIds.put(R.id.playIV, 2);
        sViewsWithIds.put(R.id.timeTV, 3);
        sViewsWithIds.put(R.id.showQAIV, 4);
        sViewsWithIds.put(R.id.qualiyLL, 5);
    }

    /**
     * -1 marks every bit dirty, so the binding reports pending work from construction; it is only
     * touched under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityPreviewVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 6: the root plus 5 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityPreviewVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the layout: previewVV 1, playIV 2, timeTV 3, showQAIV 4 and qualiyLL 5. The
        // parent wants field-name order, hence the order 2, 1, 5, 4, 3. Pairing a slot with the
        // wrong field can throw ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (VideoView) bindings[1], (LinearLayout) bindings[5], (ImageView) bindings[4], (TextView) bindings[3]);
        // The root of activity_preview_video is a FrameLayout; the cast fails if that root type
        // changes.
        this.mboundView0 = (FrameLayout) bindings[0];
        // The layout tag is cleared before setRootTag stores this binding on the root.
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
        // No observable fields exist, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under one lock means an invalidateAll arriving later
            // leaves the binding pending again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
