/*
 * Gives adapter_messages rows typed access to a CardView root and five views inside it. The root
 * is exposed as the public topCW field rather than kept in a private field, so the constructor
 * clears its tag through topCW. Construction maps the tree into six slots, casts them into the
 * inherited fields, tags the root with this binding and marks it dirty. After that, the rebind
 * methods share only mDirtyFlags, under this object's lock.
 */
package com.ixtavan.skill.prodigy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtavan.skill.prodigy.R;

public class AdapterMessagesBindingImpl extends AdapterMessagesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root (topCW); the ids take slots 1..5 in layout order.
        sViewsWithIds.put(R.id.topLL, 1);
        sViewsWithIds.put(R.id.selectCB, 2);
        sViewsWithIds.put(R.id.messageTV, 3);
        sViewsWithIds.put(R.id.dateTV, 4);
        sViewsWithIds.put(R.id.showMoreTV, 5);
    }

    private long mDirtyFlags = -1L;

    public AdapterMessagesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 6: the root plus 5 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AdapterMessagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-field map, given in the base constructor's name order: dateTV 4, messageTV 3,
        // selectCB 2, showMoreTV 5, topCW 0, topLL 1.
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[3], (CheckBox) bindings[2], (TextView) bindings[5], (CardView) bindings[0], (RelativeLayout) bindings[1]);
        // The tag is cleared before setRootTag stores this binding on the root.
        this.topCW.setTag(null);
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
            // The read is locked because Java does not promise atomic reads of a plain long. The
            // same lock guards the writes in invalidateAll and executeBindings.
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
        // Always false, because the layout registers no observed fields.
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
