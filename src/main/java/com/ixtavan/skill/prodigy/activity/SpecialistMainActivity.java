/*
 * Runs a specialist's main screen: a bottom bar with my job, setting and profile tabs that swap
 * fragments into fragment_container and restyle the header. Every tab change goes through
 * setLayout, which resets all tab colours, icons and header pieces before applying the chosen tab.
 * onBackPressed checks which fragment is showing and steps back: profile or setting to my job,
 * about-us to setting, and my job closes the screen. setToolbar switches the header to a
 * back-arrow-and-title form, but only while an AboutUsFragment is showing.
 */
package com.ixtavan.skill.prodigy.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.ixtavan.skill.prodigy.R;
import com.ixtavan.skill.prodigy.databinding.ActivitySpecialistMainBinding;
import com.ixtavan.skill.prodigy.fragment.AboutUsFragment;
import com.ixtavan.skill.prodigy.fragment.MyJobFragment;
import com.ixtavan.skill.prodigy.fragment.ProfileFragment;
import com.ixtavan.skill.prodigy.fragment.SettingFragment;
import com.ixtavan.skill.prodigy.utils.Utils;

public class SpecialistMainActivity extends BaseActivity {
    /**
     * Assigned in onCreate and used by every other method, so none of them may run before
     * setContentView.
     */
    ActivitySpecialistMainBinding activitySpecialistMainBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before init, which registers listeners on the views of this binding.
        activitySpecialistMainBinding = DataBindingUtil.setContentView(this, R.layout.activity_specialist_main);
        init();
    }

    private void init() {
        NotificationManager nm = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears every notification this app has posted, each time this screen is created.
        nm.cancelAll();
        // The activity is the listener for all four views, and onClick tells them apart by view
        // id.
        activitySpecialistMainBinding.profileLL.setOnClickListener(this);
        activitySpecialistMainBinding.settingLL.setOnClickListener(this);
        activitySpecialistMainBinding.myJobLL.setOnClickListener(this);
        activitySpecialistMainBinding.backIV.setOnClickListener(this);
        // Opens on the my job tab; setLayout(1, ...) also loads a new MyJobFragment.
        setLayout(1, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIV: {
                // The header back arrow follows the same fragment-based rules as the system back
                // key.
                onBackPressed();
                break;
            }

            case R.id.profileLL: {
                // Position 3 falls into setLayout's profile branch, which only restyles the views
                // and loads nothing, so the ProfileFragment is loaded on the next line.
                setLayout(3, true);
                Utils.goToFragment(SpecialistMainActivity.this, ProfileFragment.newInstance(true,""), R.id.fragment_container);

                break;
            }

            case R.id.myJobLL: {
                setLayout(1, true);
                break;
            }

            case R.id.settingLL: {
                setLayout(2, true);
                break;
            }


        }
    }

    /**
     * Position 1 is my job and 2 is setting; any other value is profile, where showTitle picks the
     * header form. For example, setLayout(3, false) hides the logo and the bottom bar and shows
     * the title and the back arrow.
     */
    public void setLayout(int position, boolean showTitle) {

        // Greys out all three tabs first, so only the branch below marks one tab as selected.
        activitySpecialistMainBinding.settingTV.setTextColor(getResources().getColor(R.color.lightgray));
        activitySpecialistMainBinding.profileTV.setTextColor(getResources().getColor(R.color.lightgray));
        activitySpecialistMainBinding.myjobTV.setTextColor(getResources().getColor(R.color.lightgray));

        activitySpecialistMainBinding.settingIV.setBackgroundResource(R.drawable.ic_bottom_menu_settings_unselect);
        activitySpecialistMainBinding.profileIV.setBackgroundResource(R.drawable.ic_bottom_menu_profile_unselect);
        activitySpecialistMainBinding.myjobIV.setBackgroundResource(R.drawable.ic_bottom_menu_video_unselect);

        // Hides every header piece; each branch then shows only its own. Position 1 leaves titleCW
        // hidden, while position 2 shows it.
        activitySpecialistMainBinding.titleTV.setVisibility(View.GONE);
        activitySpecialistMainBinding.backIV.setVisibility(View.GONE);
        activitySpecialistMainBinding.logoIV.setVisibility(View.GONE);
        activitySpecialistMainBinding.titleCW.setVisibility(View.GONE);

        if (position == 1) {
            activitySpecialistMainBinding.myjobTV.setTextColor(getResources().getColor(R.color.black));
            activitySpecialistMainBinding.myjobIV.setBackgroundResource(R.drawable.ic_bottom_menu_video_select);
            activitySpecialistMainBinding.logoIV.setVisibility(View.VISIBLE);
            activitySpecialistMainBinding.bottomBarCW.setVisibility(View.VISIBLE);

            // Each selection of my job loads a new fragment instance, including the return from
            // back.
            Utils.goToFragment(SpecialistMainActivity.this, new MyJobFragment(), R.id.fragment_container);
        } else if (position == 2) {
            activitySpecialistMainBinding.settingTV.setTextColor(getResources().getColor(R.color.black));
            activitySpecialistMainBinding.settingIV.setBackgroundResource(R.drawable.ic_bottom_menu_settings_select);
            Utils.goToFragment(SpecialistMainActivity.this, SettingFragment.newInstance(false), R.id.fragment_container);
            activitySpecialistMainBinding.logoIV.setVisibility(View.VISIBLE);
            activitySpecialistMainBinding.titleCW.setVisibility(View.VISIBLE);
            activitySpecialistMainBinding.bottomBarCW.setVisibility(View.VISIBLE);
        } else {
            activitySpecialistMainBinding.profileTV.setTextColor(getResources().getColor(R.color.black));
            activitySpecialistMainBinding.profileIV.setBackgroundResource(R.drawable.ic_bottom_menu_profile_select);
            if (showTitle) {
                activitySpecialistMainBinding.logoIV.setVisibility(View.VISIBLE);
                activitySpecialistMainBinding.titleCW.setVisibility(View.VISIBLE);
                activitySpecialistMainBinding.bottomBarCW.setVisibility(View.VISIBLE);
            } else {
                activitySpecialistMainBinding.logoIV.setVisibility(View.GONE);
                activitySpecialistMainBinding.bottomBarCW.setVisibility(View.GONE);
                activitySpecialistMainBinding.titleCW.setVisibility(View.VISIBLE);
                activitySpecialistMainBinding.titleTV.setVisibility(View.VISIBLE);
                activitySpecialistMainBinding.backIV.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setToolbar(String title) {
        // If any other fragment is in the container, nothing changes, including the title text.
        Fragment userVisibleFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (userVisibleFragment instanceof AboutUsFragment) {
            activitySpecialistMainBinding.logoIV.setVisibility(View.GONE);
            activitySpecialistMainBinding.bottomBarCW.setVisibility(View.GONE);
            activitySpecialistMainBinding.titleCW.setVisibility(View.VISIBLE);
            activitySpecialistMainBinding.titleTV.setVisibility(View.VISIBLE);
            activitySpecialistMainBinding.backIV.setVisibility(View.VISIBLE);
            activitySpecialistMainBinding.titleTV.setText(title);
        }
    }

    @Override
    public void onBackPressed() {
        // Returns null when the container is empty, and that case falls through to popBackStack.
        Fragment userVisibleFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        if (userVisibleFragment instanceof ProfileFragment || userVisibleFragment instanceof SettingFragment) {
            setLayout(1, true);
        } else if (userVisibleFragment instanceof AboutUsFragment) {
            setLayout(2, true);
        }else if (userVisibleFragment instanceof MyJobFragment) {
            // My job is the root tab, so back from it closes the activity instead of popping
            // fragments.
            finish();
        } else {
            getSupportFragmentManager().popBackStack();
        }


    }
}
