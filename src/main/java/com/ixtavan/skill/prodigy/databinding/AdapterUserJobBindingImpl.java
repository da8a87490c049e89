/*
 * Maps the 23 views with ids in one user-job row to typed fields and otherwise tracks only whether
 * a rebind is pending. The public constructor asks mapBindings to walk the root view into a
 * 24-slot array keyed by sViewsWithIds. The private constructor casts each slot into the
 * superclass constructor, tags the root with this binding and marks it dirty. No variables or
 * observable fields exist, so invalidateAll, hasPendingBindings and executeBindings only set, test
 * and clear mDirtyFlags.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.ixtavan.skill.prodigy.R;

public class AdapterUserJobBindingImpl extends AdapterUserJobBinding {

    /**
     * Null because the layout embeds no other binding layouts, so mapBindings handles no include
     * slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; the ids take slots 1..23 in layout order.
        sViewsWithIds.put(R.id.userIV, 1);
        sViewsWithIds.put(R.id.nameTV, 2);
        sViewsWithIds.put(R.id.dateTV, 3);
        sViewsWithIds.put(R.id.viewTV, 4);
        sViewsWithIds.put(R.id.desTV, 5);
        sViewsWithIds.put(R.id.audioFM, 6);
        sViewsWithIds.put(R.id.doPG, 7);
        sViewsWithIds.put(R.id.videoFM, 8);
        sViewsWithIds.put(R.id.videoIV, 9);
        sViewsWithIds.put(R.id.likeCommentLL, 10);
        sViewsWithIds.put(R.id.likeUnlikeLL, 11);
        sViewsWithIds.put(R.id.likeIV, 12);
        sViewsWithIds.put(R.id.totalLikesTV, 13);
        sViewsWithIds.put(R.id.rateLL, 14);
        sViewsWithIds.put(R.id.ratedIV, 15);
        sViewsWithIds.put(R.id.ratingTV, 16);
        sViewsWithIds.put(R.id.commentsViewLL, 17);
        sViewsWithIds.put(R.id.likesTV, 18);
        sViewsWithIds.put(R.id.commentsTV, 19);
        sViewsWithIds.put(R.id.viewsTV, 20);
        sViewsWithIds.put(R.id.addComentLL, 21);
        sViewsWithIds.put(R.id.totalCommentsTV, 22);
        sViewsWithIds.put(R.id.removeLL, 23);
    }

    /**
     * Starts at -1 (all bits set), so the binding reads as pending even before the constructor's
     * invalidateAll sets it to 1; any nonzero value means a rebind is due.
     */
    private long mDirtyFlags = -1L;
    /**
     * Slot 0 always holds the root, and the superclass constructor gets no argument for it, so it
     * is kept here; the cast to LinearLayout fails if the layout root is another type.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public AdapterUserJobBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 24: the root plus 23 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private AdapterUserJobBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, and each index must match the id
        // mapped above: bindings[21] is the view under R.id.addComentLL, bindings[6] the one under
        // R.id.audioFM. Moving a put above means changing the index here. The 0 is the count of
        // observable local fields, which is why onFieldChange never reacts.
        super(bindingComponent, root, 0, (LinearLayout) bindings[21], (FrameLayout) bindings[6], (TextView) bindings[19], (LinearLayout) bindings[17], (TextView) bindings[3], (TextView) bindings[5], (DonutProgress) bindings[7], (LinearLayout) bindings[10], (ImageView) bindings[12], (TextView) bindings[18], (LinearLayout) bindings[11], (TextView) bindings[2], (ImageView) bindings[15], (LinearLayout) bindings[14], (TextView) bindings[16], (LinearLayout) bindings[23], (TextView) bindings[22], (TextView) bindings[13], (ImageView) bindings[1], (FrameLayout) bindings[8], (ImageView) bindings[9], (TextView) bindings[20], (TextView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag is cleared before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        // From here on, a later bind on this root can find this binding through the root's tag.
        setRootTag(root);
        // Leaves the flag at 1 and schedules a first pass, which does nothing but clear it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used, as there are no variables to claim other bits; requestRebind
            // runs after the lock is released.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending until executeBindings
            // resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (0 is passed up), so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and resets the flags only; no view is changed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
