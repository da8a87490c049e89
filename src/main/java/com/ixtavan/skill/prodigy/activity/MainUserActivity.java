package com.ixtavan.skill.prodigy.activity;

import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.ixtavan.skill.prodigy.R;
import com.ixtavan.skill.prodigy.data.NotificationData;
import com.ixtavan.skill.prodigy.data.UserData;
import com.ixtavan.skill.prodigy.databinding.ActivityMainUserBinding;
import com.ixtavan.skill.prodigy.fragment.AboutUsFragment;
import com.ixtavan.skill.prodigy.fragment.HowItWorksFragment;
import com.ixtavan.skill.prodigy.fragment.SettingFragment;
import com.ixtavan.skill.prodigy.fragment.user.AudiorecordingFragment;
import com.ixtavan.skill.prodigy.fragment.user.BlogsFragment;
import com.ixtavan.skill.prodigy.fragment.user.ChangePasswordFragment;
import com.ixtavan.skill.prodigy.fragment.user.HomeFragment;
import com.ixtavan.skill.prodigy.fragment.user.MessagesFragment;
import com.ixtavan.skill.prodigy.fragment.user.NotificationFragment;
import com.ixtavan.skill.prodigy.fragment.user.PlanFrgament;
import com.ixtavan.skill.prodigy.fragment.user.RequestQuestionFragment;
import com.ixtavan.skill.prodigy.fragment.user.SpecialistFeedbackFragment;
import com.ixtavan.skill.prodigy.fragment.user.UserViewProfileFragment;
import com.ixtavan.skill.prodigy.utils.Consts;
import com.ixtavan.skill.prodigy.utils.ServerRequest;
import com.ixtavan.skill.prodigy.utils.Utils;
import com.yarolegovich.slidingrootnav.SlidingRootNav;
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder;

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import retrofit2.Call;
import retrofit2.Response;

/**
 * This is the signed-in user's main screen: a sliding drawer menu over one fragment container,
 * plus notification and message badges.
 */
public class MainUserActivity extends BaseActivity {

    private SlidingRootNav slidingRootNav;
    ActivityMainUserBinding activityMainUserBinding;
    LinearLayout profileLL, aboutUsLL, blogLL, settingLL, messageLL, requestLL, notificationLL, logoutLL,
            homeLL, industrySpeacilistLL, specialLL, speacilistLL, planLL,shareLL,worksLL,
            settingExLL,termsLL,editProfileLL,helpLL;
    public CircleImageView userIV;
    public TextView nameTV, emailTV, countTV, messagecountTV;
    Switch notiSW;
    /**
     * This holds the user profile parsed from the "user_data" store entry. Every request here
     * takes its id and login_token from it.
     */
    UserData.Data data;
    /**
     * This holds the unread message count shown in messagecountTV.
     */
    int messageCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityMainUserBinding = DataBindingUtil.setContentView(this, R.layout.activity_main_user);
        setSupportActionBar(activityMainUserBinding.toolbar);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Opening this screen clears every status bar notification posted by the app.
        manager.cancelAll();
        // withSavedState lets the drawer's open or closed state survive activity recreation.
        slidingRootNav = new SlidingRootNavBuilder(this)
                .withToolbarMenuToggle(activityMainUserBinding.toolbar)
                .withMenuOpened(false)
                .withContentClickableWhenMenuOpened(true)
                .withSavedState(savedInstanceState)
                .withMenuLayout(R.layout.drawer_view)
                .inject();
        Intent intent = getIntent();
        if (intent != null) {
            String type = intent.getStringExtra("type");
            // With no "type" extra the home screen opens. Type "10" opens messages, and any other
            // non-null type opens notifications.
            if (type == null) {
                setHomeFragment();
            } else if (type.equalsIgnoreCase("10")) {
                Utils.goToFragment(MainUserActivity.this, new MessagesFragment(), R.id.container);
            } else {
                Utils.goToFragment(MainUserActivity.this, new NotificationFragment(), R.id.container);
            }
        } else {
            // A missing intent is treated the same as a missing "type" extra.
            setHomeFragment();
        }
        // init() runs after inject(), so views from the injected menu layout are already in the
        // hierarchy when they are looked up.
        init();


    }


    /**
     * The home fragment is loaded from onCreate, from the drawer, and when going back from
     * top-level screens.
     */
    private void setHomeFragment() {
        Utils.goToFragment(MainUserActivity.this, new HomeFragment(), R.id.container);
    }

    private void init() {
        profileLL = findViewById(R.id.profileLL);
        userIV = findViewById(R.id.usersIV);
        nameTV = findViewById(R.id.nameTV);
        emailTV = findViewById(R.id.emailTV);
        countTV = findViewById(R.id.countTV);
        worksLL=findViewById(R.id.worksLL);
        messagecountTV = findViewById(R.id.messagecountTV);
        notiSW = findViewById(R.id.notiSW);
        speacilistLL = findViewById(R.id.speacilistLL);
        shareLL = findViewById(R.id.shareLL);
        logoutLL = findViewById(R.id.logoutLL);
        aboutUsLL = findViewById(R.id.aboutUsLL);
        blogLL = findViewById(R.id.blogLL);
        settingLL = findViewById(R.id.settingLL);
        notificationLL = findViewById(R.id.notificationLL);
        requestLL = findViewById(R.id.requestLL);
        messageLL = findViewById(R.id.messageLL);
        homeLL = findViewById(R.id.homeLL);
        industrySpeacilistLL = findViewById(R.id.industrySpeacilistLL);
        specialLL = findViewById(R.id.specialLL);
        planLL = findViewById(R.id.planLL);
        settingExLL=findViewById(R.id.settingExLL);
        editProfileLL=findViewById(R.id.editProfileLL);
        helpLL=findViewById(R.id.helpLL);
        termsLL=findViewById(R.id.termsLL);
        homeLL.setOnClickListener(this);
        messageLL.setOnClickListener(this);
        requestLL.setOnClickListener(this);
        notificationLL.setOnClickListener(this);
        settingLL.setOnClickListener(this);
        blogLL.setOnClickListener(this);
        aboutUsLL.setOnClickListener(this);
        logoutLL.setOnClickListener(this);
        profileLL.setOnClickListener(this);
        speacilistLL.setOnClickListener(this);
        specialLL.setOnClickListener(this);
        industrySpeacilistLL.setOnClickListener(this);
        planLL.setOnClickListener(this);
        editProfileLL.setOnClickListener(this);
        helpLL.setOnClickListener(this);
        termsLL.setOnClickListener(this);
        shareLL.setOnClickListener(this);
        worksLL.setOnClickListener(this);
        setProfileData();
        getNotificationCount();
        getMessageCount();
        // The stored flag changes only when the server accepts the change. On a failed request the
        // switch stays where the user left it while the flag keeps its old value.
        if (store.getBoolean("is_notification_on")) {
            notiSW.setChecked(true);
        } else {
            notiSW.setChecked(false);
        }
        // The listener is attached only after the switch is set from the stored flag, so restoring
        // the saved state does not send a server request.
        notiSW.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                setNotificationOnOff("1");
            } else {
                setNotificationOnOff("2");
            }
        });
        appRater();
    }

    /**
     * This holds the unread notification count shown in countTV.
     */
    int count = 0;

    public void getMessageCount() {
        // User data is parsed again from the store on every call, so a token or profile saved by
        // setNotificationOnOff is used on the next refresh.
        data = new Gson().fromJson(store.getString("user_data"), UserData.Data.class);
        // Type "10" is the same value onCreate uses to open MessagesFragment. Only entries of that
        // type feed the message badge.
        new ServerRequest<NotificationData>(MainUserActivity.this, Consts.getNotificationData(data.id, data.login_token, "10"), false) {
            @Override
            public void onCompletion(Call<NotificationData> call, Response<NotificationData> response) {
                if (response.body().response == Consts.STTAUSOK) {
                    // The total is reset before counting, so repeated refreshes replace the badge
                    // value instead of adding to it.
                    messageCount = 0;
                    // An entry counts as unread when read_not is "0". For example, read_not values
                    // "0", "1", "0" give a badge of 2.
                    for (int i = 0; i < response.body().data.size(); i++) {
                        if (response.body().data.get(i).Notification.read_not.equalsIgnoreCase("0")) {
                            messageCount = messageCount + 1;
                        }
                    }
                    // On success the badge is shown even when the count is 0.
                    messagecountTV.setVisibility(View.VISIBLE);
                    messagecountTV.setText("" + messageCount);
                } else {
                    // Forbidden logs out. The expiry message shows a toast and then logs out. Any
                    // other message only hides the badge. A null message logs out.
                    if (response.body().response == Consts.Forbidden) {
                        logout();
                    } else {
                        if (response.body().mesg != null) {
                            if (response.body().mesg.equalsIgnoreCase("Your token has been expired. Please login again.")) {
                                showToast(response.body().mesg);
                                logout();
                            } else {
                                messagecountTV.setText("0");
                                messagecountTV.setVisibility(View.GONE);
                            }
                        } else {
                            logout();
                        }
                    }
                }
            }
        };
    }


    private void setNotificationOnOff(String isOnOff) {
        new ServerRequest<UserData>(MainUserActivity.this, Consts.editProfile(data.login_token, "", "", "", "", "android",
                store.getString("device_token"), "", "1", "2", "", data.id, isOnOff), true) {
            @Override
            public void onCompletion(Call<UserData> call, Response<UserData> response) {
                if (response.body().response == Consts.STTAUSOK) {
                    // The server's returned profile replaces the stored user_data as a whole.
                    store.saveString("user_data", new Gson().toJson(response.body().data));
                    // "1" switches notifications on and any other value switches them off. This
                    // matches the "1"/"2" sent by the switch listener.
                    if (isOnOff.equalsIgnoreCase("1")) {
                        store.setBoolean("is_notification_on", true);
                    } else {
                        store.setBoolean("is_notification_on", false);
                    }
                } else {
                    if (response.body().response == Consts.Forbidden) {
                        logout();
                    } else {
                        if (response.body().mesg != null) {
                            if (response.body().mesg.equalsIgnoreCase("Your token has been expired. Please login again.")) {
                                showToast(response.body().mesg);
                                logout();
                            } else {
                                showToast(response.body().mesg);
                            }
                        } else {
                            // Unlike the count requests, a failure with no message goes to the
                            // login screen instead of calling logout().
                            gotoLoginActivity();
                        }
                    }
                }
            }
        };
    }

    private void appRater() {
        AppRate.with(this)
                .setMessage("Hope you have enjoyed the app. Would you mind rating it? It won't take more than a minute.")
                .setInstallDays(2)
                .setLaunchTimes(3)
                .setRemindInterval(2)
                .setShowLaterButton(true)
                .setDebug(false)
                .setOnClickButtonListener(new OnClickButtonListener() { // callback listener.
                    @Override
                    public void onClickButton(int which) {
                        log(Integer.toString(which));
                    }
                })
                .monitor();

        // Show a dialog if meets conditions
        AppRate.showRateDialogIfMeetsConditions(this);
    }

    /**
     * This counts the same way as getMessageCount but over the type list "1,2,3,4,5,6,7,8". That
     * list leaves out "10", so message entries are never added to this badge.
     */
    public void getNotificationCount() {
        data = new Gson().fromJson(store.getString("user_data"), UserData.Data.class);
        new ServerRequest<NotificationData>(MainUserActivity.this, Consts.getNotificationData(data.id, data.login_token, "1,2,3,4,5,6,7,8"), false) {
            @Override
            public void onCompletion(Call<NotificationData> call, Response<NotificationData> response) {
                if (response.body().response == Consts.STTAUSOK) {
                    count = 0;
                    for (int i = 0; i < response.body().data.size(); i++) {
                        if (response.body().data.get(i).Notification.read_not.equalsIgnoreCase("0")) {
                            count = count + 1;
                        }
                    }
                    countTV.setVisibility(View.VISIBLE);
                    countTV.setText("" + count);
                } else {
                    if (response.body().response == Consts.Forbidden) {
                        logout();
                    } else {
                        if (response.body().mesg != null) {
                            if (response.body().mesg.equalsIgnoreCase("Your token has been expired. Please login again.")) {
                                showToast(response.body().mesg);
                                logout();
                            } else {
                                countTV.setText("0");
                                countTV.setVisibility(View.GONE);
                            }
                        } else {
                            logout();
                        }
                    }
                }
            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.profileLL:
                gotoProfileView();
                break;
            case R.id.messageLL:
                Utils.goToFragment(MainUserActivity.this, new MessagesFragment(), R.id.container);
                slidingRootNav.closeMenu();
                break;
            case R.id.homeLL:
                Utils.goToFragment(MainUserActivity.this, new HomeFragment(), R.id.container);
                slidingRootNav.closeMenu();
                break;
            case R.id.requestLL:
                Utils.goToFragment(MainUserActivity.this, new RequestQuestionFragment(), R.id.container);
                slidingRootNav.closeMenu();
                break;
            case R.id.notificationLL:
                // Entering notifications from the drawer clears system notifications, the same as
                // on launch.
                NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                manager.cancelAll();
                Utils.goToFragment(MainUserActivity.this, new NotificationFragment(), R.id.container);
                slidingRootNav.closeMenu();
                break;
            // Settings and the specialist section act as an accordion. Opening one collapses the
            // other, and the drawer stays open.
            case R.id.settingLL:
                specialLL.setVisibility(View.GONE);
                if (settingExLL.getVisibility() == View.VISIBLE) {
                    settingExLL.setVisibility(View.GONE);
                } else {
                    settingExLL.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.blogLL:
                Utils.goToFragment(MainUserActivity.this, new BlogsFragment(), R.id.container);
                slidingRootNav.closeMenu();
                break;
            case R.id.aboutUsLL:
                Utils.goToFragment(MainUserActivity.this, AboutUsFragment.newInstance(true, true), R.id.container);
                slidingRootNav.closeMenu();
                break;
            case R.id.logoutLL:
                showAlertDialog();
                slidingRootNav.closeMenu();
                break;
            case R.id.speacilistLL:
                Utils.goToFragment(MainUserActivity.this, new SpecialistFeedbackFragment(), R.id.container);
                slidingRootNav.closeMenu();
                break;
            // This mirrors the settings toggle: it collapses settings, then toggles the specialist
            // section.
            case R.id.industrySpeacilistLL:
                settingExLL.setVisibility(View.GONE);
                if (specialLL.getVisibility() == View.VISIBLE) {
                    specialLL.setVisibility(View.GONE);
                } else {
                    specialLL.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.editProfileLL:
                gotoProfileView();
                break;
            case R.id.planLL:
                // Plan is started as a separate activity, not swapped into the container. Every
                // extra is passed empty except query 2 and isPlan false.
                Intent intent2 = new Intent(this, PlanFrgament.class);
                intent2.putExtra("questionID", "");
                intent2.putExtra("questionText", "");
                intent2.putExtra("query", 2);
                intent2.putExtra("type", "");
                intent2.putExtra("imageFile", "");
                intent2.putExtra("fileV", "");
                intent2.putExtra("isPlan", false);
                startActivity(intent2);
                slidingRootNav.closeMenu();
                break;
            case R.id.helpLL:
                // Help and share leave the drawer open because they hand off to another app.
                openGmail();
                break;
            case R.id.termsLL:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://203.0.113.10/homes/terms"));
                startActivity(intent);
                slidingRootNav.closeMenu();
                break;
            case R.id.shareLL:
                shareWithFriends();
                break;
            case R.id.worksLL:
                Utils.goToFragment(MainUserActivity.this, new HowItWorksFragment(), R.id.container);
                slidingRootNav.closeMenu();
                break;
        }
    }

    /**
     * This sends a share message through the detected mail app, using its own recipient, subject
     * and store link.
     */
    private void shareWithFriends() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        PackageManager pm = getPackageManager();
        List<ResolveInfo> activityList = pm.queryIntentActivities(emailIntent, 0);
        ResolveInfo packageInfo = null;
        for (final ResolveInfo app : activityList) {
            // The last matching mail activity in the resolver list wins if several match.
            if ((app.activityInfo.packageName.endsWith(".gm")) || (app.activityInfo.name.toLowerCase().contains("gmail"))) {
                packageInfo = app;
            }
        }
        if (packageInfo != null) {
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mentorhub.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Download Skill Prodigy app...");
            emailIntent.putExtra(Intent.EXTRA_TEXT, "Here its link:-  https://play.google.com/store/apps/details?id=com.ixtavan.skill.prodigy&hl=en");
            if (packageInfo.activityInfo == null) {
                showToast(getString(R.string.app_does_not_exist));
            } else {
                emailIntent.setClassName(packageInfo.activityInfo.packageName, packageInfo.activityInfo.name);
                startActivity(emailIntent);
            }
        } else {
            // With no matching mail app, the store page for one is opened. The market: scheme is
            // tried first, then a web URL when no store app can handle it.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gm")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gm&hl=en")));
            }
        }
    }

    /**
     * This uses the same mail app detection as shareWithFriends, but with a contact recipient and
     * a blank query template.
     */
    private void openGmail(){
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        PackageManager pm = getPackageManager();
        List<ResolveInfo> activityList = pm.queryIntentActivities(emailIntent, 0);
        ResolveInfo packageInfo = null;
        for (final ResolveInfo app : activityList) {
            if ((app.activityInfo.packageName.endsWith(".gm")) || (app.activityInfo.name.toLowerCase().contains("gmail"))) {
                packageInfo = app;
            }
        }
        if (packageInfo != null) {
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@mentorhub.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Query");
            emailIntent.putExtra(Intent.EXTRA_TEXT, "Write message here...");
            if (packageInfo.activityInfo == null) {
                showToast(getString(R.string.app_does_not_exist));
            } else {
                emailIntent.setClassName(packageInfo.activityInfo.packageName, packageInfo.activityInfo.name);
                startActivity(emailIntent);
            }
        } else {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gm")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gm&hl=en")));
            }
        }
    }

    private void showAlertDialog() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // The login flag is cleared before logout() runs.
                        store.setBoolean("is_login", false);
                        logout();
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        // Only an explicit "no" dismisses the dialog. Other button values fall
                        // through and do nothing.
                        dialog.dismiss();
                        break;
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.are_you_sure_to_logout_from_app).setPositiveButton(R.string.yes,
                dialogClickListener).setNegativeButton(R.string.no, dialogClickListener).show();
    }

    private void setProfileData() {
        data = new Gson().fromJson(store.getString("user_data"), UserData.Data.class);
        // With both name parts null this shows "null null".
        nameTV.setText(data.f_name + " " + data.l_name);
        emailTV.setText(data.email);
        // Both caches are skipped, so a new image uploaded under the same path is fetched again
        // instead of showing a stale copy.
        Glide.with(MainUserActivity.this).load("https://mentorhub.example/"+data.image).
                diskCacheStrategy(DiskCacheStrategy.NONE).
                skipMemoryCache(true).into(userIV);
    }

    private void gotoProfileView() {
        Utils.goToFragment(MainUserActivity.this, new UserViewProfileFragment(), R.id.container);
        slidingRootNav.closeMenu();
    }

    /**
     * This is called to match the toolbar to the fragment now in the container. It also closes the
     * drawer every time.
     */
    public void setToolbar(String title, boolean b) {
        slidingRootNav.closeMenu();
        // The built-in toolbar title is blanked, and the text is shown in titleTV and titlesTV
        // instead.
        activityMainUserBinding.toolbar.setTitle("");
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        // Home shows the logo instead of a title row.
        if (fragment instanceof HomeFragment) {
            activityMainUserBinding.logoIV.setVisibility(View.VISIBLE);
            activityMainUserBinding.titleLL.setVisibility(View.GONE);
        } else {
            if (fragment instanceof RequestQuestionFragment) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Left margins are in pixels: 50 for request and about, 30 for notifications, 20
                // for specialist feedback, and 100 for every other screen.
                layoutParams.setMargins(50, 0, 0, 0);
                activityMainUserBinding.titleTV.setLayoutParams(layoutParams);
                activityMainUserBinding.logoIV.setVisibility(View.GONE);
                activityMainUserBinding.titleLL.setVisibility(View.VISIBLE);
                activityMainUserBinding.titleTV.setText(title);
            } else if(fragment instanceof AboutUsFragment){
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(50, 0, 0, 0);
                activityMainUserBinding.titleTV.setLayoutParams(layoutParams);
                activityMainUserBinding.logoIV.setVisibility(View.GONE);
                activityMainUserBinding.titleLL.setVisibility(View.VISIBLE);
                activityMainUserBinding.titleTV.setText(title);
            } else if(fragment instanceof NotificationFragment){
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(30, 0, 0, 0);
                activityMainUserBinding.titleTV.setLayoutParams(layoutParams);
                activityMainUserBinding.logoIV.setVisibility(View.GONE);
                activityMainUserBinding.titleLL.setVisibility(View.VISIBLE);
                activityMainUserBinding.titleTV.setText(title);
            } else if(fragment instanceof SpecialistFeedbackFragment){
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(20, 0, 0, 0);
                activityMainUserBinding.titleTV.setLayoutParams(layoutParams);
                activityMainUserBinding.logoIV.setVisibility(View.GONE);
                activityMainUserBinding.titleLL.setVisibility(View.VISIBLE);
                activityMainUserBinding.titleTV.setText(title);
            } else {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(100, 0, 0, 0);
                activityMainUserBinding.titleTV.setLayoutParams(layoutParams);
                activityMainUserBinding.logoIV.setVisibility(View.GONE);
                activityMainUserBinding.titleLL.setVisibility(View.VISIBLE);
                activityMainUserBinding.titleTV.setText(title);
            }
        }
        activityMainUserBinding.titlesTV.setText(title);
        // Top-level screens show the app bar and unlock the drawer.
        if (fragment instanceof UserViewProfileFragment || fragment instanceof HomeFragment ||
                fragment instanceof NotificationFragment || fragment instanceof MessagesFragment ||
                fragment instanceof RequestQuestionFragment  || fragment instanceof SpecialistFeedbackFragment
                ||fragment instanceof SettingFragment ||    fragment instanceof BlogsFragment
                || fragment instanceof AboutUsFragment) {
            activityMainUserBinding.appBarLL.setVisibility(View.VISIBLE);
            activityMainUserBinding.backRL.setVisibility(View.GONE);
            slidingRootNav.setMenuLocked(false);
        } else if(fragment instanceof ChangePasswordFragment || fragment instanceof AudiorecordingFragment){
            activityMainUserBinding.appBarLL.setVisibility(View.GONE);
            activityMainUserBinding.backRL.setVisibility(View.GONE);
            slidingRootNav.setMenuLocked(true);
        } else {
            activityMainUserBinding.appBarLL.setVisibility(View.GONE);
            activityMainUserBinding.backRL.setVisibility(View.VISIBLE);
            slidingRootNav.setMenuLocked(true);
        }
        // The listener is reattached on each call and replaces the previous one.
        activityMainUserBinding.backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back behaviour depends on the fragment currently shown in the container.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        // Back on home closes the activity.
        if (fragment instanceof HomeFragment) {
            finish();
        } else if (fragment instanceof MessagesFragment || fragment instanceof NotificationFragment
                || fragment instanceof SettingFragment||fragment instanceof SpecialistFeedbackFragment
                ||fragment instanceof RequestQuestionFragment) {
            setHomeFragment();
        } else if(fragment instanceof AudiorecordingFragment){
            // The countdown and recording are stopped before the fragment is popped, so neither
            // keeps running after the screen is gone.
            if (yourCountDownTimer != null) {
                yourCountDownTimer.cancel();
            }
            stopRecording();
            getSupportFragmentManager().popBackStack();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Any local broadcast with action "my-event" refreshes both badges.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getNotificationCount();
            getMessageCount();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is registered only while the activity is resumed. Events sent while it is
        // paused are not delivered, and the badges keep their old values until the next event.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("my-event"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }

}
