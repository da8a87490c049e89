/*
 * Shows a server-supplied HTML page that explains the service. onCreateView titles the
 * MainUserActivity toolbar and calls getData, which reads the login token from the stored user
 * record and requests the about content. A reply code of 1 hands the HTML to loadWebView, which
 * shows baseActivity's dialog while the WebView loads and hides it when the page finishes. Any
 * other code shows the server message as a toast.
 */
package com.ixtavan.skill.prodigy.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.ixtavan.skill.prodigy.R;
import com.ixtavan.skill.prodigy.activity.MainUserActivity;
import com.ixtavan.skill.prodigy.data.AboutData;
import com.ixtavan.skill.prodigy.data.UserData;
import com.ixtavan.skill.prodigy.databinding.FragmentHowItWorksBinding;
import com.ixtavan.skill.prodigy.utils.Consts;
import com.ixtavan.skill.prodigy.utils.ServerRequest;

import retrofit2.Call;
import retrofit2.Response;

public class HowItWorksFragment extends BaseFragment {


    FragmentHowItWorksBinding binding;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_how_it_works, container, false);
        ((MainUserActivity) getActivity()).setToolbar(baseActivity.getString(R.string.how_service_works), true);
        // The host must be a MainUserActivity for the cast above. The request starts before the
        // view is returned, and the WebView is only filled later from the reply.
        getData();
        return binding.getRoot();

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadWebView(String text) {
        binding.webView.setBackgroundColor(Color.TRANSPARENT);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new CustomWebViewClient(baseActivity.dialog));
        // The HTML string is loaded with a null base URL and UTF-8 as the declared encoding.
        binding.webView.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);

    }

    private void getData() {

        UserData.Data user_data = new Gson().fromJson(baseActivity.store.getString("user_data"),
                UserData.Data.class);
        new ServerRequest<AboutData>(baseActivity, Consts.about(user_data.login_token), true) {
            @Override
            public void onCompletion(Call<AboutData> call, Response<AboutData> response) {
                if (response.body().response == 1) {
                    loadWebView(response.body().data);
                } else {
                    showToast(response.body().mesg);
                }
            }
        };
    }

    class CustomWebViewClient extends WebViewClient {
        private Dialog mDialog;
        /**
         * The dialog is shown as soon as the client is built, just before the load starts, and
         * onPageFinished dismisses it.
         */
        public CustomWebViewClient(Dialog dialog) {
            mDialog = dialog;
            mDialog.show();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String request) {
            view.loadUrl(request);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mDialog.dismiss();
        }
    }
}
