/*
 * Fills a RecyclerView with question rows from a list that the adapter holds by reference, so
 * changes the caller makes to that list show up after a notify call. Each bind gives the row one
 * of two alternating backgrounds and fills in the capitalized question name, the answer count and
 * a creation date and time formatted by the hosting BaseActivity. Tapping the top area of a row
 * opens a question-detail fragment in the activity's container, keyed by that question's id and
 * name.
 */
package com.ixtavan.skill.prodigy.adapter.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtavan.skill.prodigy.R;
import com.ixtavan.skill.prodigy.activity.BaseActivity;
import com.ixtavan.skill.prodigy.data.CategoryData;
import com.ixtavan.skill.prodigy.databinding.AdapteryUserHomeJobBinding;
import com.ixtavan.skill.prodigy.fragment.user.HomeQuestionDetailFragment;
import com.ixtavan.skill.prodigy.utils.Utils;

import java.util.ArrayList;

public class UserHomeJobAdapter extends RecyclerView.Adapter<UserHomeJobAdapter.MyViewHolder> {

     Context context;
     BaseActivity baseActivity;
    private ArrayList<CategoryData.Question> horizontalList;
    int type;
    AdapteryUserHomeJobBinding adapteryUserHomeJobBinding;

    public UserHomeJobAdapter(ArrayList<CategoryData.Question> horizontalList, BaseActivity context) {
        this.horizontalList = horizontalList;
        this.context = context;
        this.baseActivity = context;
        this.type=type;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binding field is overwritten on every inflate, so it only ever refers to the most
        // recently created row; holders find their own views with findViewById.
        adapteryUserHomeJobBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.adaptery_user_home_job, parent, false);
        View view = adapteryUserHomeJobBinding.getRoot();

        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        // Positions 0, 2, 4… get custom_view_gradient and positions 1, 3, 5… get the pink
        // gradient, so neighbouring rows always differ.
        if (position % 2 == 0) {
            holder.bottomLL.setBackgroundResource(R.drawable.custom_view_gradient);
        } else {
            holder.bottomLL.setBackgroundResource(R.drawable.custom_view_pink_gradient);
        }
        // Upper-cases only the first character and keeps the rest, e.g. "how to start" becomes
        // "How to start"; the name must be non-null and non-empty for substring(0,1).
        String capitalizedName=horizontalList.get(position).name.substring(0,1).toUpperCase()+horizontalList.get(position).name.substring(1);
        holder.titleTV.setText(capitalizedName);
        holder.viewTV.setText(horizontalList.get(position).getAnswer_count()+"");
        int count=horizontalList.get(position).getAnswer_count();
        // Only a count above 1 takes the plural string, so 0 and 1 both use the singular label,
        // while 3 gives "3 " plus the plural label.
        holder.tvAnswerCount.setText(count+""+" "+(count>1?context.getString(R.string.answers):context.getString(R.string.answer)));
        holder.dateTV.setText(baseActivity.parseDate(horizontalList.get(position).created)+" at "+baseActivity.parseTime(horizontalList.get(position).created));
        // The lambda captures the position from bind time, so the id and name it reads belong to
        // whatever item sits at that index when the tap happens.
        holder.topRL.setOnClickListener(view -> {
            HomeQuestionDetailFragment questionDetailFragment = HomeQuestionDetailFragment.newInstance(horizontalList.get(position).id, horizontalList.get(position).name, false);
            Utils.goToFragment(baseActivity, questionDetailFragment, R.id.container);
        });
    }

    @Override
    public int getItemCount() {
        return horizontalList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout topRL;
        TextView titleTV;
        TextView dateTV;
        View bottomLL;
        TextView viewTV;
        TextView tvAnswerCount;
        public MyViewHolder(View view) {
            super(view);
            context = itemView.getContext();
            topRL = view.findViewById(R.id.topRL);
            titleTV = view.findViewById(R.id.titleTV);
            dateTV = view.findViewById(R.id.dateTV);
            bottomLL = view.findViewById(R.id.bottomLL);
            viewTV = view.findViewById(R.id.viewTV);
            tvAnswerCount = view.findViewById(R.id.tvAnswerCount);



        }
    }

}
