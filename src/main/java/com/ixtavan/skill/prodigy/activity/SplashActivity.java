package com.ixtavan.skill.prodigy.activity;

import android.os.Bundle;
import android.os.Handler;

import com.ixtavan.skill.prodigy.R;
import com.ixtavan.skill.prodigy.utils.Consts;
import com.ixtavan.skill.prodigy.utils.TinyDB;

/**
 * Waits two seconds, then requires the storage, audio and camera permissions before routing either
 * to FCM setup or to the intro screen.
 */
public class SplashActivity extends BaseActivity implements BaseActivity.PermCallback
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        setHandler();
        // Resets this flag to false on every launch.
        new TinyDB(mContext).putBoolean(Consts.ALREADY_SHOWN,false);
    }

    private void setHandler()
    {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run()
            {
                // If the permissions are already held, this returns true and routing happens at
                // once. Otherwise routing continues from permGranted with request code 123. A
                // splash closed by back in the meantime routes nowhere.
                if(!isFinishing() && checkPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.RECORD_AUDIO", "android.permission.CAMERA"}, 123, SplashActivity.this))
                {
                    gotLogin();
                }
            }
        }, 2000L);
    }

    private void gotLogin()
    {
        if (store.getBoolean("is_login"))
            initFCM();
        else
            gotoIntroActivity();
    }

    @Override
    public void permGranted(int permReqCode) {
        gotLogin();
    }

    @Override
    public void permDenied(int permReqCode) {

    }
}
