/*
 * Shows a row of category buttons where at most one is selected, styling each from its isCheck
 * flag. Tapping a button selects its category and clears the rest, stores the index in the
 * activity's category field, and passes that category's questions to HomeFragment.setQuestions.
 * The full list is then rebound so every button updates its style.
 */
package com.ixtavan.skill.prodigy.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtavan.skill.prodigy.R;
import com.ixtavan.skill.prodigy.activity.BaseActivity;
import com.ixtavan.skill.prodigy.data.CategoryData;
import com.ixtavan.skill.prodigy.databinding.AdapterUserHomeCategoryBinding;
import com.ixtavan.skill.prodigy.fragment.user.HomeFragment;

import java.util.ArrayList;

public class UserHomeCategoryAdapter extends RecyclerView.Adapter<UserHomeCategoryAdapter.MyViewHolder> {

    /**
     * Holds the row's single category button.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        Button categoryBT;

        public MyViewHolder(View view) {
            super(view);
            // As an inner class this writes the adapter's context field with the row's context.
            context = itemView.getContext();

            categoryBT = itemView.findViewById(R.id.categoryBT);

        }
    }


    private ArrayList<CategoryData.Data> horizontalList;
    Context context;
    int type;
    BaseActivity baseActivity;
    AdapterUserHomeCategoryBinding adapterUserHomeCategoryBinding;
    HomeFragment homeFragment;

    public UserHomeCategoryAdapter(ArrayList<CategoryData.Data> horizontalList, BaseActivity context, HomeFragment homeFragment) {
        this.horizontalList = horizontalList;
        this.context = context;
        this.baseActivity = context;
        this.type = type;
        this.homeFragment = homeFragment;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        adapterUserHomeCategoryBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_user_home_category, parent, false);
        View view = adapterUserHomeCategoryBinding.getRoot();
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        holder.categoryBT.setText(horizontalList.get(position).Category.name);

        // A selected category gets custom_button with white text, and any other gets
        // custom_gray_button with light gray text; both branches set both properties so recycled
        // buttons drop their old style.
        if (horizontalList.get(position).Category.isCheck) {
            holder.categoryBT.setBackgroundResource(R.drawable.custom_button);
            holder.categoryBT.setTextColor(baseActivity.getResources().getColor(R.color.white));
        } else {
            holder.categoryBT.setBackgroundResource(R.drawable.custom_gray_button);
            holder.categoryBT.setTextColor(baseActivity.getResources().getColor(R.color.lightgray));
        }

        // The lambda captures the position from bind time and passes it to onItemClick.
        holder.categoryBT.setOnClickListener(v -> {
            onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return horizontalList.size();
    }

    /**
     * Makes index i the only selected category in one pass over the list. If i is outside the
     * list, every category is cleared and setQuestions is not called.
     */
    public void onItemClick(int i) {

        for (int j = 0; j < horizontalList.size(); j++) {
            if (j == i) {
                baseActivity.category = i;
                horizontalList.get(i).Category.isCheck = true;
                homeFragment.setQuestions(horizontalList.get(i).Question);
            } else {
                horizontalList.get(j).Category.isCheck = false;
            }

        }
        // Rebinds every row, because both the newly selected button and the previously selected
        // one change style.
        notifyDataSetChanged();
    }
}
