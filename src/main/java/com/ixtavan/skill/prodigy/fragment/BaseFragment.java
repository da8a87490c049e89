/*
 * Base for the app's fragments. onCreate stores the host as both a Context and a BaseActivity for
 * subclasses to use, and showToast shows a long toast that a Handler cancels after 20000 ms.
 */
package com.ixtavan.skill.prodigy.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixtavan.skill.prodigy.activity.BaseActivity;

public class BaseFragment extends Fragment implements View.OnClickListener {
    public Context mContext;
    public BaseActivity baseActivity;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = getActivity();
        // The host must extend BaseActivity or this cast throws. Both fields stay null until
        // onCreate runs.
        baseActivity = (BaseActivity) getActivity();
    }

    @Override
    public void onClick(View v) {

    }

    public void showToast(String msg) {
        final Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_LONG);
        toast.show();
        // The no-argument Handler binds to the calling thread's Looper, so showToast must be
        // called from a thread that has one, such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                toast.cancel();
            }
        }, 20000);

    }
}
