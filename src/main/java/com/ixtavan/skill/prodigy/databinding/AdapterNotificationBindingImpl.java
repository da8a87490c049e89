/*
 * Builds the concrete notification binding. It collects the root and six id-bearing views into an
 * array and casts each into the parent's fields. Because the root card is itself the public topCW
 * field, no separate private root field is kept. The binding has no variables or observed fields,
 * so its rebind cycle only sets, reports and clears a dirty flag under a lock on the binding.
 */
package com.ixtavan.skill.prodigy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtavan.skill.prodigy.R;

public class AdapterNotificationBindingImpl extends AdapterNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a slot from 1 upward; slot 0 is left for the root card.
        sViewsWithIds.put(R.id.topLL, 1);
        sViewsWithIds.put(R.id.imageIV, 2);
        sViewsWithIds.put(R.id.messageTV, 3);
        sViewsWithIds.put(R.id.dateTV, 4);
        sViewsWithIds.put(R.id.selectCB, 5);
        sViewsWithIds.put(R.id.viewTV, 6);
    }

    /**
     * Initialised to all bits set; the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;


    public AdapterNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root card plus the six ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AdapterNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in field-name order, so slots are picked by name; for example, selectCB is
        // slot 5 but the fourth argument, and topCW takes slot 0, the root.
        super(bindingComponent, root, 0, (TextView) bindings[4], (ImageView) bindings[2], (TextView) bindings[3], (CheckBox) bindings[5], (CardView) bindings[0], (LinearLayout) bindings[1], (TextView) bindings[6]);
        // The root's inflation tag is cleared through topCW, since that field holds the root.
        this.topCW.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked so the write cannot interleave with the read-and-clear in executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag stays nonzero from construction until executeBindings runs.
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
        // No local fields were registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags atomically; an invalidateAll arriving later sets them again
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
