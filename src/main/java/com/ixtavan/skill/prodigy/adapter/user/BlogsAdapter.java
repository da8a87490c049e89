/*
 * Binds a list of blog entries to rows inflated from adapter_blogs. Each row shows the blog name,
 * the description rendered from HTML, a "date at time" stamp built with the host activity's parse
 * helpers, and a cover image that Glide loads from a fixed base URL plus the entry's image path.
 * Tapping a row serializes that entry with Gson and opens BlogsDetailFragment in the activity's
 * container view.
 */
package com.ixtavan.skill.prodigy.adapter.user;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ixtavan.skill.prodigy.R;
import com.ixtavan.skill.prodigy.activity.BaseActivity;
import com.ixtavan.skill.prodigy.data.BlogData;
import com.ixtavan.skill.prodigy.fragment.user.BlogsDetailFragment;
import com.ixtavan.skill.prodigy.utils.Utils;

import java.util.ArrayList;

public class BlogsAdapter extends RecyclerView.Adapter<BlogsAdapter.MyViewHolder> {

    Context context;
    /**
     * The caller's list is kept by reference, so rows show later changes to it only after a notify
     * call.
     */
    private ArrayList<BlogData.Data> horizontalList;
    BaseActivity baseActivity;
    int type;



    public BlogsAdapter(ArrayList<BlogData.Data> horizontalList, BaseActivity baseActivity) {
        this.horizontalList = horizontalList;
        this.context = baseActivity;
        this.baseActivity = baseActivity;
        this.type = type;

    }




    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_blogs, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.titleTV.setText(horizontalList.get(position).Blog.name);
        // Html.fromHtml turns markup in the description into styled text, so tags are rendered
        // rather than shown raw.
        holder.desTV.setText(Html.fromHtml(horizontalList.get(position).Blog.description));
        holder.dateTV.setText(baseActivity.parseDate(horizontalList.get(position).Blog.created)+" at "+ baseActivity.parseTime(horizontalList.get(position).Blog.created));

        // The image path is appended to a fixed base URL; dummy_bg shows while loading and also if
        // the load fails.
        Glide.with(baseActivity).load("https://media-host.example/"+horizontalList.get(position).Blog.image).placeholder(R.drawable.dummy_bg).error(R.drawable.dummy_bg).into(holder.coverIV);

        holder.topLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole entry goes to the detail screen as a JSON string, so that screen gets
                // its own copy of the data rather than a reference into this list.
                BlogsDetailFragment blogsDetailFragment = BlogsDetailFragment.newInstance(new Gson().toJson(horizontalList.get(position)));
                Utils.goToFragment(baseActivity, blogsDetailFragment, R.id.container);
            }
        });

    }

    @Override
    public int getItemCount() {
        return horizontalList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView titleTV, desTV, dateTV;
        ImageView coverIV;
        LinearLayout topLL;

        public MyViewHolder(View view) {
            super(view);
            // Each new holder overwrites the adapter's context field with its row's context.
            context = itemView.getContext();
            titleTV = itemView.findViewById(R.id.titleTV);
            desTV = itemView.findViewById(R.id.desTV);
            dateTV = itemView.findViewById(R.id.dateTV);
            coverIV = itemView.findViewById(R.id.coverIV);
            topLL = itemView.findViewById(R.id.topLL);
        }
    }

}
