package com.ixtavan.skill.prodigy.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixtavan.skill.prodigy.activity.BaseActivity;

/**
 * Dialog counterpart of BaseFragment. It caches the host as a Context and a BaseActivity in
 * onCreate, so both are null before then.
 */
public abstract class DialogBaseFragment extends DialogFragment implements View.OnClickListener {
    public Context mContext;
    public BaseActivity baseActivity;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = getActivity();
        baseActivity = (BaseActivity) getActivity();
        // Recreated by the system (a turn, a restored process), a dialog has only what its
        // arguments keep. One without arguments was handed lists, callbacks or views by its screen,
        // which are gone, so it closes instead of showing.
        if (savedInstanceState != null && getArguments() == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View v) {

    }

    public void showToast(String msg) {
        final Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_LONG);
        toast.show();
        // The Handler binds to the calling thread's Looper, so showToast needs a thread that has
        // one, such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                toast.cancel();
            }
        }, 10000);

    }
}
