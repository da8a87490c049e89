/*
 * Serves a two-page pager whose pages are NewJobFragment instances built with 0 and 1, titled from
 * the array passed in.
 */
package com.ixtavan.skill.prodigy.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixtavan.skill.prodigy.fragment.NewJobFragment;

public class MyjobAdapter extends FragmentPagerAdapter {
    private CharSequence titles[];

    public MyjobAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // A position other than 0 or 1, or a constructor exception, falls through to null.
        switch (position) {
            case 0:
                try {
                    return new NewJobFragment(0);
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case 1:
                try {
                    return new NewJobFragment(1);
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles array needs at least two entries, one for each page.
        return titles[position];
    }

    @Override
    public int getCount() {
        return 2;
    }
}
