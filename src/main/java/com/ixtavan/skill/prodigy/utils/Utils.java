package com.ixtavan.skill.prodigy.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Shared helpers for the screens and the API builders in Consts.
 */
public class Utils {

    /**
     * The ApiInterface on RequestInterface's Retrofit; a non-null token goes with each call in the
     * "token" header.
     */
    public static ApiInterface requestApiDefault(String token) {
        Retrofit retrofit = RequestInterface.getClients();
        if (token != null) {
            OkHttpClient client = ((OkHttpClient) retrofit.callFactory()).newBuilder()
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("token", token).build())).build();
            retrofit = retrofit.newBuilder().client(client).build();
        }
        return retrofit.create(ApiInterface.class);
    }

    /**
     * Shows fragment in the container, on the back stack, so that popBackStack returns to the
     * screen before it.
     */
    public static void goToFragment(FragmentActivity activity, Fragment fragment, int containerId) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * A title-less dialog holding the layout; the caller looks its views up and shows it.
     */
    public static Dialog createDialog(Context context, int layout) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        return dialog;
    }

    /**
     * A message with an OK button that only closes it; an empty title shows no title.
     */
    public static void showMessageDialog(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }
}
