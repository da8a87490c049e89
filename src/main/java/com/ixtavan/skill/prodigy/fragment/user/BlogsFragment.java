/*
 * Lists blog posts in the RecyclerView of the new-job layout. init gives the list a vertical
 * LinearLayoutManager and then calls getData. getData requests the blogs with the stored user id
 * and login token, and sets a BlogsAdapter when the reply is OK. Other replies log out, show the
 * server message, or open the login screen.
 */
package com.ixtavan.skill.prodigy.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.ixtavan.skill.prodigy.R;
import com.ixtavan.skill.prodigy.activity.MainUserActivity;
import com.ixtavan.skill.prodigy.adapter.user.BlogsAdapter;
import com.ixtavan.skill.prodigy.data.BlogData;
import com.ixtavan.skill.prodigy.data.UserData;
import com.ixtavan.skill.prodigy.databinding.FragmentNewJobBinding;
import com.ixtavan.skill.prodigy.fragment.BaseFragment;
import com.ixtavan.skill.prodigy.utils.Consts;
import com.ixtavan.skill.prodigy.utils.ServerRequest;

import retrofit2.Call;
import retrofit2.Response;

public class BlogsFragment extends BaseFragment {
    FragmentNewJobBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_job, container, false);
        View view = binding.getRoot();
        ((MainUserActivity) getActivity()).setToolbar(baseActivity.getString(R.string.blog), false);

        init();

        return view;
    }

    private void init() {
        // Lets RecyclerView skip re-measuring itself when the adapter's contents change.
        binding.jobRV.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseActivity);
        binding.jobRV.setLayoutManager(linearLayoutManager);

        // The layout manager is set before the request, so the adapter can be shown as soon as the
        // reply arrives.
        getData();
    }

    private void getData() {
        // The signed-in user's JSON under "user_data" supplies the id and token for the request.
        UserData.Data data = new Gson().fromJson(baseActivity.store.getString("user_data"), UserData.Data.class);
        new ServerRequest<BlogData>(baseActivity, Consts.getBlog(data.id, data.login_token), true) {
            @Override
            public void onCompletion(Call<BlogData> call, Response<BlogData> response) {
                if (response.body().response == Consts.STTAUSOK) {
                    // A new adapter is built from each reply's data and replaces any earlier one.
                    BlogsAdapter blogsAdapter = new BlogsAdapter(response.body().data, baseActivity);
                    binding.jobRV.setAdapter(blogsAdapter);
                } else if (response.body().response == Consts.Forbidden) {
                    baseActivity.logout();
                } else {
                    // With no message the user is sent to login. The expired-token text shows a
                    // toast and logs out, and any other message is only shown.
                    if (response.body().mesg != null) {
                        if (response.body().mesg.equalsIgnoreCase("Your token has been expired. Please login again.")) {
                            showToast(response.body().mesg);
                            baseActivity.logout();
                        } else {
                            showToast(response.body().mesg);
                        }
                    } else {
                        baseActivity.gotoLoginActivity();
                    }
                }
            }
        };
    }
}
