/*
 * Binds one row of a category chooser list: a LinearLayout root, a TextView showing the category
 * name, and a tick ImageView that is found by id but gets no binding. The constructor maps the
 * three views, then calls invalidateAll, which marks everything dirty and asks for a rebind.
 * setData, or setVariable with BR.data, stores a CategoryData.Data and sets a dirty bit.
 * executeBindings later takes and clears those bits under the object lock and writes
 * data.Category.name into tvName.
 */
package com.ixtavan.skill.prodigy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavan.skill.prodigy.BR;
import com.ixtavan.skill.prodigy.R;

public class ItemChooseCategoryBindingImpl extends ItemChooseCategoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ivTick goes into slot 2 of the three-slot array that mapBindings fills, and the private
        // constructor casts that slot to ImageView.
        sViewsWithIds.put(R.id.ivTick, 2);
    }

    public ItemChooseCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChooseCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.llOuter.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags instead of ORing them in. Bit 0x2 means "rebind
                // everything", and that is enough for executeBindings, which tests 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1: data
        if (BR.data == variableId) {
            setData((com.ixtavan.skill.prodigy.data.CategoryData.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.ixtavan.skill.prodigy.data.CategoryData.Data Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCategoryName = null;
        com.ixtavan.skill.prodigy.data.CategoryData.Data data = mData;
        com.ixtavan.skill.prodigy.data.CategoryData.Category dataCategory = null;

        // Both bits trigger the same work. After setData sets 0x1, or invalidateAll sets 0x2,
        // masking with 0x3 gives a nonzero value, so the name is read again. A null data or a null
        // Category leaves the name null, and tvName then gets null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.Category
                    dataCategory = data.Category;
                }


                if (dataCategory != null) {
                    // read data.Category.name
                    dataCategoryName = dataCategory.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataCategoryName);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
