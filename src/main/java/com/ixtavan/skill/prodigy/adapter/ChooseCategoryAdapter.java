/*
 * Single-choice list of categories. The row whose position equals selected shows a tick and the
 * accent color. Tapping a row stores its position and rebinds every row, and getSelected gives the
 * caller that position.
 */
package com.ixtavan.skill.prodigy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtavan.skill.prodigy.R;
import com.ixtavan.skill.prodigy.data.CategoryData;
import com.ixtavan.skill.prodigy.databinding.ItemChooseCategoryBinding;

import java.util.List;

public class ChooseCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<CategoryData.Data> list;
    /**
     * Starts at 0, so the first row counts as chosen before any tap; it is a position and is not
     * adjusted if the list changes.
     */
    private int selected = 0;

    public ChooseCategoryAdapter(Context mContext, List<CategoryData.Data> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemChooseCategoryBinding binding = ItemChooseCategoryBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Holder) holder).bind();
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    class Holder extends RecyclerView.ViewHolder {

        ItemChooseCategoryBinding binding;

        Holder(ItemChooseCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind() {

            // Uses the holder's current adapter position instead of the bind parameter, and the
            // click handler below reads it again.
            binding.setData(list.get(getAdapterPosition()));
            binding.executePendingBindings();

            binding.ivTick.setVisibility(getAdapterPosition() == selected ? View.VISIBLE : View.GONE);
            binding.tvName.setTextColor(ContextCompat.getColor(mContext, getAdapterPosition() == selected ? R.color.colorAccent : R.color.gray));

            binding.llOuter.setOnClickListener(view -> {
                selected = getAdapterPosition();
                // Rebinding every row is what removes the tick from the previously chosen row.
                notifyDataSetChanged();
            });
        }

    }

    public int getSelected() {
        return selected;
    }
}
