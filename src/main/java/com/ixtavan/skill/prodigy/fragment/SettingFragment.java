/*
 * Shows the settings menu in one of two modes chosen by the isUserSetting argument. When it is
 * true the host is treated as MainUserActivity, whose toolbar is set to the settings title, and
 * the about and logout rows are hidden; otherwise both are shown. Clicks open the about screen in
 * the container that matches the mode, the terms page in a viewer, a Gmail compose screen for
 * help, or a logout confirmation.
 */
package com.ixtavan.skill.prodigy.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.ixtavan.skill.prodigy.R;
import com.ixtavan.skill.prodigy.activity.MainUserActivity;
import com.ixtavan.skill.prodigy.databinding.FragmentSettingBinding;
import com.ixtavan.skill.prodigy.utils.Utils;

import java.util.List;

public class SettingFragment extends BaseFragment {
    /**
     * Read from the arguments in onCreateView; false when no arguments were set.
     */
    boolean isUserSetting;
    FragmentSettingBinding fragmentSettingBinding;

    public static SettingFragment newInstance(boolean isUserSetting){
        Bundle bundle = new Bundle();
        bundle.putBoolean("isUserSetting",isUserSetting);
        SettingFragment settingFragment = new SettingFragment();
        settingFragment.setArguments(bundle);
        return  settingFragment;
    }

    private void readBundle(Bundle bundle) {
        if(bundle!=null){
            isUserSetting = bundle.getBoolean("isUserSetting");
        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentSettingBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting,container,false);
        View view = fragmentSettingBinding.getRoot();
        // Must run before the toolbar call and init, both of which depend on isUserSetting.
        readBundle(getArguments());
        if(isUserSetting){
        ((MainUserActivity)getActivity()).setToolbar(baseActivity.getString(R.string.settings),true);
        }
        init();
        return view;
    }

    private void init() {
        if(isUserSetting){
            fragmentSettingBinding.aboutUsRL.setVisibility(View.GONE);
            fragmentSettingBinding.logoutBT.setVisibility(View.GONE);
        }else {
            fragmentSettingBinding.aboutUsRL.setVisibility(View.VISIBLE);
            fragmentSettingBinding.logoutBT.setVisibility(View.VISIBLE);
        }
        // All four rows get the listener, but in user mode the hidden about and logout rows can't
        // be clicked.
        fragmentSettingBinding.aboutUsRL.setOnClickListener(this);
        fragmentSettingBinding.termsConditionRL.setOnClickListener(this);
        fragmentSettingBinding.logoutBT.setOnClickListener(this);
        fragmentSettingBinding.helpRL.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.aboutUsRL:
                // The fragment goes into R.id.container in user mode and R.id.fragment_container
                // otherwise, matching the two kinds of host.
                AboutUsFragment aboutUsFragment = AboutUsFragment.newInstance(isUserSetting,true);
                if(isUserSetting){
                    Utils.goToFragment(baseActivity,aboutUsFragment,R.id.container);
                }else {
                    Utils.goToFragment(baseActivity,aboutUsFragment,R.id.fragment_container);
                }
                break;
            case R.id.termsConditionRL:
                Intent i = new Intent(Intent.ACTION_VIEW);
                // The terms page opens in whatever app handles ACTION_VIEW for this address.
                i.setData(Uri.parse("http://203.0.113.10/homes/terms"));
                startActivity(i);
                break;
            case R.id.logoutBT:
                showAlertDialog();
                break;
            case R.id.helpRL:
                openGmail();
                break;
        }
    }

    private void openBlogUrl() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("http://www.google.com"));
        startActivity(i);
    }

    /**
     * Finds the activities that accept a plain-text ACTION_SEND, keeps the last one whose package
     * ends with ".gm" or whose activity name contains "gmail", and targets it by class name with a
     * prefilled recipient, subject and body. If none matches, a toast says the app does not exist.
     */
    private void openGmail() {
        final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        final PackageManager pm = baseActivity.getPackageManager();
        final List<ResolveInfo> matches = pm.queryIntentActivities(intent, 0);
        ResolveInfo best = null;
        // Pick the last installed Gmail activity that can send text
        for (final ResolveInfo info : matches)
            if (info.activityInfo.packageName.endsWith(".gm") ||
                    info.activityInfo.name.toLowerCase().contains("gmail")) best = info;
        if (best != null) {
            intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"contact@app.example"});

            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Query");

            intent.putExtra(android.content.Intent.EXTRA_TEXT, "Write message here...");
            if(best.activityInfo==null){
                showToast(getString(R.string.app_does_not_exist));
            }else {
                intent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
                startActivity(intent);
            }
        }
        else {
            showToast(getString(R.string.app_does_not_exist));
        }
    }

    private void showAlertDialog() {
        // One listener serves both buttons and tells them apart by the which code.
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // The stored login flag is set false before logout runs.
                        baseActivity.store.setBoolean("is_login", false);
                        baseActivity.logout();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        break;
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity);
        builder.setMessage(R.string.are_you_sure_to_logout_from_app).setPositiveButton(R.string.yes, dialogClickListener)
                .setNegativeButton(R.string.no, dialogClickListener).show();
    }
}
