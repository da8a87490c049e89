/*
 * Concrete binding for the job detail layout. The id table assigns thirteen views to slots 1 to
 * 13, mapBindings fills a fourteen-slot array from the ScrollView root, and the private
 * constructor casts each slot into the superclass field order. The root's layout tag is replaced
 * by this binding and a first rebind is requested. With no variables or observed fields,
 * executeBindings only resets the dirty flag.
 */
package com.ixtavan.skill.prodigy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.ixtavan.skill.prodigy.R;

public class FragmentJobDetailBindingImpl extends FragmentJobDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Adding a view needs slot 14 and an array size of 15 in the public constructor.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root ScrollView, so ids start at 1 in layout order.
        sViewsWithIds.put(R.id.userIV, 1);
        sViewsWithIds.put(R.id.nameTV, 2);
        sViewsWithIds.put(R.id.dateTV, 3);
        sViewsWithIds.put(R.id.audioFM, 4);
        sViewsWithIds.put(R.id.doProgress, 5);
        sViewsWithIds.put(R.id.videoFM, 6);
        sViewsWithIds.put(R.id.coverIV, 7);
        sViewsWithIds.put(R.id.ratingTV, 8);
        sViewsWithIds.put(R.id.viewTV, 9);
        sViewsWithIds.put(R.id.likeTV, 10);
        sViewsWithIds.put(R.id.commentsTV, 11);
        sViewsWithIds.put(R.id.addCommentBT, 12);
        sViewsWithIds.put(R.id.jobRV, 13);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final ScrollView mboundView0;

    public FragmentJobDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 14: the root plus 13 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentJobDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: the first argument, addCommentBT, is slot 12, the second, audioFM, is
        // slot 4, and userIV, second to last, is slot 1. Each cast must match both its slot and
        // its parameter type.
        super(bindingComponent, root, 0, (Button) bindings[12], (FrameLayout) bindings[4], (TextView) bindings[11], (ImageView) bindings[7], (TextView) bindings[3], (DonutProgress) bindings[5], (RecyclerView) bindings[13], (TextView) bindings[10], (TextView) bindings[2], (TextView) bindings[8], (ImageView) bindings[1], (FrameLayout) bindings[6], (TextView) bindings[9]);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1 and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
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

    /**
     * Returns false because the binding registers no observable fields (count 0 above), so a
     * change notification never marks it dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and clears the flag under the lock, so an invalidateAll that arrives after the swap
     * sets the flag again.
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
