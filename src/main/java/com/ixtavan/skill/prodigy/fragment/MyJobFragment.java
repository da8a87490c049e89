/*
 * Shows the user's jobs as two tabs, NEW JOBS and COMPLETED JOBS, in a ViewPager linked to a
 * TabLayout. The view is built once and kept, so the pager, tabs and page listener are set up a
 * single time. When a page is selected, the fragment for that page is fetched from the adapter and
 * told to reload its list, using the id and login token read from the stored user_data JSON.
 */
package com.ixtavan.skill.prodigy.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.ixtavan.skill.prodigy.R;
import com.ixtavan.skill.prodigy.adapter.MyjobAdapter;
import com.ixtavan.skill.prodigy.data.UserData;
import com.ixtavan.skill.prodigy.databinding.FragmentMyJobBinding;

public class MyJobFragment extends BaseFragment {
    FragmentMyJobBinding fragmentMyJobBinding;
    View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view field keeps the first inflated layout, so when the view is requested again the
        // same view is returned and init does not run a second time.
        if(view==null){
            fragmentMyJobBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_job,container,false);
            view = fragmentMyJobBinding.getRoot();
            init();
        }
        return view;
    }

    private void init() {
        // Parsed once here and captured by the page listener, so every later reload uses this id
        // and token.
        UserData.Data data = new Gson().fromJson(baseActivity.store.getString("user_data"), UserData.Data.class);
        MyjobAdapter adapter = new MyjobAdapter(getChildFragmentManager(),new String[]{"NEW JOBS","COMPLETED JOBS"});
        fragmentMyJobBinding.container.setAdapter(adapter);
        fragmentMyJobBinding.tabs.setupWithViewPager(fragmentMyJobBinding.container);
        fragmentMyJobBinding.container.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reload the jobs of the page that has just been shown
                NewJobFragment myFragment =(NewJobFragment) fragmentMyJobBinding.container.getAdapter().instantiateItem(fragmentMyJobBinding.container,
                        fragmentMyJobBinding.container.getCurrentItem());
                // position is passed as the page number: 0, the NEW JOBS tab, loads new jobs and 1
                // loads completed ones.
                myFragment.getData(position, data.id, data.login_token, baseActivity);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
