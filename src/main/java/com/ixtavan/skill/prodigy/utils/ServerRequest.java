package com.ixtavan.skill.prodigy.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.ixtavan.skill.prodigy.activity.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a call as soon as it is created and hands the answer to onCompletion on the main thread.
 * With showProgress, a BaseActivity context shows its progress dialog until the answer or the
 * failure arrives. A failure shows a toast and does not reach onCompletion.
 */
public abstract class ServerRequest<T> {

    private final Context context;
    private final boolean showProgress;

    public ServerRequest(Context context, Call<T> call, boolean showProgress) {
        this.context = context;
        this.showProgress = showProgress && context instanceof BaseActivity;
        if (this.showProgress) {
            ((BaseActivity) context).startProgressDialog();
        }
        // Retrofit answers on the main thread only on a device; posting keeps it so on any host.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(final Call<T> call, final Response<T> response) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        stopProgress();
                        onCompletion(call, response);
                    }
                });
            }

            @Override
            public void onFailure(final Call<T> call, final Throwable t) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        stopProgress();
                        ServerRequest.this.onFailure(call, t);
                    }
                });
            }
        });
    }

    /**
     * The server's answer, whatever its status.
     */
    public abstract void onCompletion(Call<T> call, Response<T> response);

    /**
     * The call could not be made (no connection, unreadable answer): shows the reason as a toast.
     */
    public void onFailure(Call<T> call, Throwable t) {
        Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_LONG).show();
    }

    private void stopProgress() {
        if (showProgress) {
            ((BaseActivity) context).stopProgressDialog();
        }
    }
}
