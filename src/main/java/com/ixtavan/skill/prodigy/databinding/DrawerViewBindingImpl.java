/*
 * Builds DrawerViewBinding from an inflated drawer view. mapBindings walks the tree into a 26-slot
 * array, with the root at slot 0 and each id from sViewsWithIds at its own slot. The private
 * constructor casts the slots into the superclass fields and keeps the root ScrollView.
 * mDirtyFlags is the only state: invalidateAll sets it to 1, hasPendingBindings reports it while
 * nonzero, executeBindings clears it, and onFieldChange never touches it.
 */
package com.ixtavan.skill.prodigy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtavan.skill.prodigy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class DrawerViewBindingImpl extends DrawerViewBinding {

    /**
     * Null: the layout embeds no other binding layouts, so mapBindings handles no include slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the layout's document order; slot 0 is the root, which has no id.
        sViewsWithIds.put(R.id.profileLL, 1);
        sViewsWithIds.put(R.id.usersIV, 2);
        sViewsWithIds.put(R.id.nameTV, 3);
        sViewsWithIds.put(R.id.emailTV, 4);
        sViewsWithIds.put(R.id.homeLL, 5);
        sViewsWithIds.put(R.id.messageLL, 6);
        sViewsWithIds.put(R.id.messagecountTV, 7);
        sViewsWithIds.put(R.id.notificationLL, 8);
        sViewsWithIds.put(R.id.countTV, 9);
        sViewsWithIds.put(R.id.requestLL, 10);
        sViewsWithIds.put(R.id.industrySpeacilistLL, 11);
        sViewsWithIds.put(R.id.specialLL, 12);
        sViewsWithIds.put(R.id.speacilistLL, 13);
        sViewsWithIds.put(R.id.planLL, 14);
        sViewsWithIds.put(R.id.blogLL, 15);
        sViewsWithIds.put(R.id.worksLL, 16);
        sViewsWithIds.put(R.id.settingLL, 17);
        sViewsWithIds.put(R.id.settingExLL, 18);
        sViewsWithIds.put(R.id.editProfileLL, 19);
        sViewsWithIds.put(R.id.notiSW, 20);
        sViewsWithIds.put(R.id.termsLL, 21);
        sViewsWithIds.put(R.id.helpLL, 22);
        sViewsWithIds.put(R.id.aboutUsLL, 23);
        sViewsWithIds.put(R.id.shareLL, 24);
        sViewsWithIds.put(R.id.logoutLL, 25);
    }

    /**
     * Starts at -1 (all bits set); the constructor's invalidateAll replaces it with 1, and either
     * value reads as pending.
     */
    private long mDirtyFlags = -1L;
    /**
     * Slot 0 always holds the root, here a ScrollView; the superclass has no field for it, so it
     * is kept here.
     */
    @NonNull
    private final ScrollView mboundView0;

    public DrawerViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 26: the root plus 25 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private DrawerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameters, not slot order: bindings[23]
        // (R.id.aboutUsLL) first, then bindings[15] (R.id.blogLL), then bindings[9]
        // (R.id.countTV). Moving a put above means changing the matching index here, and a view of
        // another type under an id throws ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) bindings[23], (LinearLayout) bindings[15], (TextView) bindings[9], (LinearLayout) bindings[19], (TextView) bindings[4], (LinearLayout) bindings[22], (LinearLayout) bindings[5], (LinearLayout) bindings[11], (LinearLayout) bindings[25], (LinearLayout) bindings[6], (TextView) bindings[7], (TextView) bindings[3], (Switch) bindings[20], (LinearLayout) bindings[8], (LinearLayout) bindings[14], (LinearLayout) bindings[1], (LinearLayout) bindings[10], (LinearLayout) bindings[18], (LinearLayout) bindings[17], (LinearLayout) bindings[24], (LinearLayout) bindings[13], (LinearLayout) bindings[12], (LinearLayout) bindings[21], (CircleImageView) bindings[2], (LinearLayout) bindings[16]);
        this.mboundView0 = (ScrollView) bindings[0];
        // The layout tag is cleared before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and requests a rebind; the pass that follows only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock, after the flag is written.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flag.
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
        // With a local field count of 0 nothing is observed, so no change triggers a rebind.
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
