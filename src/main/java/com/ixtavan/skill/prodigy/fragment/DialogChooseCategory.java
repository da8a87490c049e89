/*
 * A caller builds this category picker dialog with the category list and an OnCategorySelect
 * callback. onCreateDialog builds the dialog through Utils.createDialog, and init fills the
 * RecyclerView and wires two buttons. OK stores false under Consts.IS_POPUP_BANNED and reports the
 * adapter's selection; the other button stores true and reports -1. Both buttons then dismiss the
 * dialog.
 */
package com.ixtavan.skill.prodigy.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtavan.skill.prodigy.R;
import com.ixtavan.skill.prodigy.adapter.ChooseCategoryAdapter;
import com.ixtavan.skill.prodigy.data.CategoryData;
import com.ixtavan.skill.prodigy.utils.Consts;
import com.ixtavan.skill.prodigy.utils.OnCategorySelect;
import com.ixtavan.skill.prodigy.utils.TinyDB;
import com.ixtavan.skill.prodigy.utils.Utils;

import java.util.List;

/**
 * Category picker dialog. The list and the callback are passed in through the constructor; when the
 * system recreates it, it closes (see DialogBaseFragment).
 */
@SuppressLint("ValidFragment")
public class DialogChooseCategory extends DialogBaseFragment
{
    private Dialog mDialog;
    private ChooseCategoryAdapter adapter;
    private OnCategorySelect listener;
    private List<CategoryData.Data> list;
    private RecyclerView rvCategories;

    /**
     * The empty constructor lets the system recreate the fragment. Such an instance has no list or
     * listener, and DialogBaseFragment closes it before it shows.
     */
    public DialogChooseCategory()
    {
    }

    public DialogChooseCategory(List<CategoryData.Data> list, OnCategorySelect listener)
    {
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // mContext is set in onCreate, which runs before onCreateDialog, so it is ready here.
        mDialog = Utils.createDialog(mContext, R.layout.dialog_choose_category);
        init();
        return mDialog;
    }

    private void init()
    {
        mDialog.findViewById(R.id.btOk).setOnClickListener(view ->
        {
            new TinyDB(mContext).putBoolean(Consts.IS_POPUP_BANNED, false);
            listener.OnCategorySelect(adapter.getSelected());
            mDialog.dismiss();
        });
        mDialog.findViewById(R.id.btThanks).setOnClickListener(view ->
        {
            new TinyDB(mContext).putBoolean(Consts.IS_POPUP_BANNED, true);
            // The listener receives -1 when the user declines instead of picking, so callers must
            // treat -1 as no category.
            listener.OnCategorySelect(-1);
            mDialog.dismiss();
        });
        rvCategories = mDialog.findViewById(R.id.rvCategories);
        rvCategories.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        adapter = new ChooseCategoryAdapter(mContext, list);
        rvCategories.setAdapter(adapter);
    }
}
