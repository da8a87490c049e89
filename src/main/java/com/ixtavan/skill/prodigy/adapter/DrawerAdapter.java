/*
 * Drawer menu built from a list of titles, one row per string. Tapping a row's title replaces the
 * fragment in R.id.container through Utils.goToFragment. The mapping is by position: 0 is Home, 1
 * is Messages, 2 is RequestQuestion, 3 is Notification and 4 is Setting, created with
 * newInstance(true). Other positions do nothing, so the list order must match this mapping.
 */
package com.ixtavan.skill.prodigy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtavan.skill.prodigy.R;
import com.ixtavan.skill.prodigy.activity.BaseActivity;
import com.ixtavan.skill.prodigy.databinding.AdapterDrawerBinding;
import com.ixtavan.skill.prodigy.fragment.SettingFragment;
import com.ixtavan.skill.prodigy.fragment.user.HomeFragment;
import com.ixtavan.skill.prodigy.fragment.user.MessagesFragment;
import com.ixtavan.skill.prodigy.fragment.user.NotificationFragment;
import com.ixtavan.skill.prodigy.fragment.user.RequestQuestionFragment;
import com.ixtavan.skill.prodigy.utils.Utils;
import com.yarolegovich.slidingrootnav.SlidingRootNav;

import java.util.ArrayList;

public class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.MyViewHolder> {
    /**
     * Holds only the binding of the most recently inflated row, which is why onBindViewHolder
     * looks up each row's own binding.
     */
    AdapterDrawerBinding adapterDrawerBinding;

    public DrawerAdapter(ArrayList<String> horizontalList, BaseActivity context, SlidingRootNav slidingRootNav) {
        this.horizontalList = horizontalList;
        this.context = context;
        this.baseActivity = context;
        this.slidingRootNav = slidingRootNav;
    }

    private ArrayList<String> horizontalList;
    Context context;
    BaseActivity baseActivity;
    SlidingRootNav slidingRootNav;

    @Override
    public DrawerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating through DataBindingUtil attaches the binding to the root view, which lets
        // DataBindingUtil.getBinding find it again in onBindViewHolder.
        adapterDrawerBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.adapter_drawer, parent, false);
        View v = adapterDrawerBinding.getRoot();
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The row's own binding: the field holds only the last inflated row.
        AdapterDrawerBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.titleTV.setText(horizontalList.get(position));

        binding.titleTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured when the row is bound and decides which fragment the
                // tap opens.
                if (position == 0) {
                    Utils.goToFragment(baseActivity, new HomeFragment(), R.id.container);
                } else if (position == 4) {
                    SettingFragment settingFragment = SettingFragment.newInstance(true);
                    Utils.goToFragment(baseActivity, settingFragment, R.id.container);
                } else if (position == 2) {
                    Utils.goToFragment(baseActivity, new RequestQuestionFragment(), R.id.container);
                } else if (position == 1) {
                    Utils.goToFragment(baseActivity, new MessagesFragment(), R.id.container);
                } else if(position==3){
                    Utils.goToFragment(baseActivity,new NotificationFragment(),R.id.container);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return horizontalList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View view) {
            super(view);
            // Each new holder overwrites the adapter's context field with its row's context.
            context = itemView.getContext();
        }
    }
}
