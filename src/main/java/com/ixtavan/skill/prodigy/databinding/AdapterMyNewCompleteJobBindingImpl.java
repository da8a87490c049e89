/*
 * Builds the concrete binding for the job layout. The public constructor walks the inflated tree
 * once, collecting the root and the eleven views named in sViewsWithIds into an array. The private
 * constructor then casts each slot into the parent's fields. No variables or observable fields are
 * handled, so the rebind cycle tracks only a dirty flag: invalidateAll sets it and schedules a
 * rebind, hasPendingBindings reports it, and executeBindings clears it under the same lock.
 */
package com.ixtavan.skill.prodigy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.ixtavan.skill.prodigy.R;

public class AdapterMyNewCompleteJobBindingImpl extends AdapterMyNewCompleteJobBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 belongs to the root, so
        // numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profileLL, 1);
        sViewsWithIds.put(R.id.userIV, 2);
        sViewsWithIds.put(R.id.nameTV, 3);
        sViewsWithIds.put(R.id.dateTV, 4);
        sViewsWithIds.put(R.id.videoFM, 5);
        sViewsWithIds.put(R.id.coverIV, 6);
        sViewsWithIds.put(R.id.playIV, 7);
        sViewsWithIds.put(R.id.audioFM, 8);
        sViewsWithIds.put(R.id.doProgress, 9);
        sViewsWithIds.put(R.id.questionTV, 10);
        sViewsWithIds.put(R.id.completeBT, 11);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the single 0x1
     * bit.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final CardView mboundView0;

    public AdapterMyNewCompleteJobBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root in slot 0 plus the ids numbered 1 to 11 above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private AdapterMyNewCompleteJobBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass parameters follow field-name order, while slots follow the id map, so each
        // cast picks its slot by name; for example, audioFM has slot 8 and is passed first as
        // bindings[8].
        super(bindingComponent, root, 0, (FrameLayout) bindings[8], (Button) bindings[11], (ImageView) bindings[6], (TextView) bindings[4], (DonutProgress) bindings[9], (TextView) bindings[3], (ImageView) bindings[7], (LinearLayout) bindings[1], (TextView) bindings[10], (ImageView) bindings[2], (FrameLayout) bindings[5]);
        // The root CardView has no entry in the id map, so it is kept here as a private field
        // rather than a public one.
        this.mboundView0 = (CardView) bindings[0];
        // Clears the tag the root carried from inflation, now that it has been collected into the
        // array.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock orders this write against the read-and-clear in executeBindings when calls come
        // from different threads.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a pending rebind rather than executing bindings immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero local fields, so no observable field ever reaches here
        // and no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags in one locked step, so an invalidation that arrives
        // afterwards stays pending for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
