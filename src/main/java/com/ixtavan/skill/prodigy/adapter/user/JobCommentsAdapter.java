/*
 * Binds a list of comments into RecyclerView rows, taking its data from one of two comment list
 * types given at construction. onBindViewHolder and getItemCount both test horizontalList first
 * and otherwise fall back to feedback, so the list passed to whichever constructor was used drives
 * every row. Each row shows the author's full name, a posting date and time formatted by the
 * hosting BaseActivity, a circular avatar or a placeholder, and the comment text. A report control
 * opens ReportFragment for the comment, but it is hidden on the signed-in user's own comments.
 */
package com.ixtavan.skill.prodigy.adapter.user;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.ixtavan.skill.prodigy.R;
import com.ixtavan.skill.prodigy.activity.BaseActivity;
import com.ixtavan.skill.prodigy.data.CommentsData;
import com.ixtavan.skill.prodigy.data.UserOwnCommentData;
import com.ixtavan.skill.prodigy.databinding.AdapterJobCommentsBinding;
import com.ixtavan.skill.prodigy.fragment.user.ReportFragment;
import com.ixtavan.skill.prodigy.utils.Utils;

import java.util.ArrayList;

public class JobCommentsAdapter extends RecyclerView.Adapter<JobCommentsAdapter.MyViewHolder> {
    /**
     * Reassigned on every onCreateViewHolder call, so it holds only the binding of the most
     * recently inflated row; rows reach their views through MyViewHolder instead.
     */
    AdapterJobCommentsBinding adapterJobCommentsBinding;
    /**
     * Set only by the two-argument constructor; when non-null it takes priority over feedback in
     * both binding and counting.
     */
    private    ArrayList<CommentsData.Feedback> horizontalList;
    Context context;
    int type;
    BaseActivity baseActivity;
    /**
     * Set only by the three-argument constructor and read only when horizontalList is null.
     */
    ArrayList<UserOwnCommentData.Feedback> feedback;
    public JobCommentsAdapter(ArrayList<UserOwnCommentData.Feedback> feedback, BaseActivity baseActivity, int mode){
        this.feedback=feedback;
        this.context=baseActivity;
        this.baseActivity=baseActivity;
        this.type=type;
    }

    public JobCommentsAdapter(ArrayList<CommentsData.Feedback> horizontalList, BaseActivity baseActivity) {
        this.horizontalList = horizontalList;
        this.context = baseActivity;
        this.baseActivity = baseActivity;
        this.type = type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        adapterJobCommentsBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_job_comments, parent, false);
        View view = adapterJobCommentsBinding.getRoot();
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // This test must match the one in getItemCount, otherwise positions would index a list of
        // a different size.
        if(horizontalList != null) {
            holder.nameTV.setText(horizontalList.get(position).user.f_name + " " + horizontalList.get(position).user.l_name);
            holder.dateTV.setText("Posted on : " + baseActivity.parseDate(horizontalList.get(position).created) + " at " + baseActivity.parseTime(horizontalList.get(position).created));

            // An empty image name means the author has no avatar, so the placeholder is shown
            // instead of starting a network load.
            if (horizontalList.get(position).user.image.equalsIgnoreCase("")) {
                // A load still pending for the row's earlier author must not land here.
                Glide.clear(holder.userIV);
                holder.userIV.setImageDrawable(baseActivity.getResources().getDrawable(R.drawable.user));
            } else {
                // centerCrop fills the view's bounds, and the overridden setResource wraps the
                // decoded bitmap in a circular RoundedBitmapDrawable instead of setting it
                // directly, which gives a round avatar.
                Glide.with(baseActivity)
                        .load("https://media.example/" + horizontalList.get(position).user.image).asBitmap().centerCrop()
                        .into(new BitmapImageViewTarget(holder.userIV) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                RoundedBitmapDrawable circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(baseActivity.getResources(), resource);
                                circularBitmapDrawable.setCircular(true);
                                holder.userIV.setImageDrawable(circularBitmapDrawable);
                            }
                        });
            }
            holder.commentTV.setText(horizontalList.get(position).description);
            // Compares the comment author's id, ignoring case, with the signed-in user's id kept
            // in the activity's store under "user_id". Both branches set visibility explicitly
            // because a reused row keeps whatever state it had before.
            if (horizontalList.get(position).user.id.equalsIgnoreCase(baseActivity.store.getString("user_id"))) {
                holder.ratingLL.setVisibility(View.GONE);
            } else {
                holder.ratingLL.setVisibility(View.VISIBLE);
            }
            // The listener captures the position at bind time, and rebinding the row replaces it,
            // so the report targets the comment the row currently shows.
            holder.ratingLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.goToFragment(baseActivity, new ReportFragment(horizontalList.get(position).id), R.id.container);
                }
            });

        }
        else {
            // Same layout as the other branch, but this data type names its author field User.
            holder.nameTV.setText(feedback.get(position).User.f_name + " " + feedback.get(position).User.l_name);
            holder.dateTV.setText("Posted on : " + baseActivity.parseDate(feedback.get(position).created) + " at " + baseActivity.parseTime(feedback.get(position).created));

            // In this branch the placeholder is set as the view background, not as the image
            // drawable, so the picture of the row's earlier author (or its pending load) is
            // cleared.
            if (feedback.get(position).User.image.equalsIgnoreCase("")) {
                Glide.clear(holder.userIV);
                holder.userIV.setBackgroundResource(R.drawable.user);
            } else {
                Glide.with(baseActivity)
                        .load("https://media.example/" + feedback.get(position).User.image).asBitmap().centerCrop()
                        .into(new BitmapImageViewTarget(holder.userIV) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                RoundedBitmapDrawable circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(baseActivity.getResources(), resource);
                                circularBitmapDrawable.setCircular(true);
                                holder.userIV.setImageDrawable(circularBitmapDrawable);
                            }
                        });
            }
            holder.commentTV.setText(feedback.get(position).description);
            if (feedback.get(position).User.id.equalsIgnoreCase(baseActivity.store.getString("user_id"))) {
                holder.ratingLL.setVisibility(View.GONE);
            } else {
                holder.ratingLL.setVisibility(View.VISIBLE);
            }
            holder.ratingLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Utils.goToFragment(baseActivity, new ReportFragment(feedback.get(position).id), R.id.container);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Tests the same list as onBindViewHolder, so the count and the bound list agree.
        if(horizontalList !=null)
        {
           return horizontalList.size();
        }
        else
        {
            return feedback.size();
        }

    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView userIV;
        TextView commentTV;
        TextView dateTV;
        TextView nameTV;
        LinearLayout ratingLL;
        /**
         * Looks up each child view once per holder so binding avoids repeated findViewById calls,
         * and points the adapter's context at the row's context.
         */
        public MyViewHolder(View view) {
            super(view);
            context = itemView.getContext();
            userIV = itemView.findViewById(R.id.userIV);
            commentTV = itemView.findViewById(R.id.commentTV);
            nameTV = itemView.findViewById(R.id.nameTV);
            dateTV = itemView.findViewById(R.id.dateTV);
            ratingLL = itemView.findViewById(R.id.ratingLL);
        }
    }

}
