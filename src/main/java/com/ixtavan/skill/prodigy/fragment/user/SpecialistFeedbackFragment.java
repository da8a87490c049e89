/*
 * Lists specialist feedback by reusing the user-home layout. It hides the category list, shows a
 * "see plan" link and fills the jobs list. On creation, the fragment sets up the vertical list and
 * the link, then requests the specialists with the stored user's id and token. A successful reply
 * becomes the list's adapter. Other replies log out, show the message or open the login screen,
 * following the same branches as the other user screens.
 */
package com.ixtavan.skill.prodigy.fragment.user;

import android.content.Intent;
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
import com.ixtavan.skill.prodigy.adapter.user.SpecialistFeedbackAdapter;
import com.ixtavan.skill.prodigy.data.SpecialistData;
import com.ixtavan.skill.prodigy.data.UserData;
import com.ixtavan.skill.prodigy.databinding.FragmentUserHomeBinding;
import com.ixtavan.skill.prodigy.fragment.BaseFragment;
import com.ixtavan.skill.prodigy.utils.Consts;
import com.ixtavan.skill.prodigy.utils.ServerRequest;

import retrofit2.Call;
import retrofit2.Response;

public class SpecialistFeedbackFragment extends BaseFragment {
    FragmentUserHomeBinding fragmentUserHomeBinding;

    public SpecialistFeedbackFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentUserHomeBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_home, container, false);
        View mView = fragmentUserHomeBinding.getRoot();
        ((MainUserActivity) getActivity()).setToolbar(baseActivity.getString(R.string.specialist_feedback), true);
        init();
        return mView;
    }

    private void init() {
        // Only the jobs list and the plan link from the shared home layout are used here.
        fragmentUserHomeBinding.categoryRV.setVisibility(View.GONE);
        fragmentUserHomeBinding.seePlanTV.setVisibility(View.VISIBLE);
        // The list's layout manager is set before the request returns, so the adapter set later on
        // success has a vertical layout to draw in.
        fragmentUserHomeBinding.jobsRV.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(baseActivity);
        fragmentUserHomeBinding.jobsRV.setLayoutManager(manager);
        fragmentUserHomeBinding.seePlanTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PlanFrgament is opened as an activity through an Intent, with empty question,
                // type and file extras, query 2 and isPlan false, because this screen has no
                // question of its own to pass.
                Intent intent = new Intent(baseActivity, PlanFrgament.class);
                intent.putExtra("questionID", "");
                intent.putExtra("questionText", "");
                intent.putExtra("query", 2);
                intent.putExtra("type", "");
                intent.putExtra("imageFile", String.valueOf(""));
                intent.putExtra("fileV", String.valueOf(""));
                intent.putExtra("isPlan", false);
                startActivity(intent);
            }
        });
        getSpecialistData();
    }

    private void getSpecialistData() {
        // The user record is read from the store on each call, so it reflects the latest saved
        // profile.
        UserData.Data data = new Gson().fromJson(baseActivity.store.getString("user_data"), UserData.Data.class);
        new ServerRequest<SpecialistData>(baseActivity, Consts.getSpecialist(data.id, data.login_token), true) {
            @Override
            public void onCompletion(Call<SpecialistData> call, Response<SpecialistData> response) {
                if (response.body().response == Consts.STTAUSOK) {
                    // The adapter gets the reply's data list and the activity; a new adapter
                    // replaces the old one each time the request succeeds.
                    SpecialistFeedbackAdapter mAdapter = new SpecialistFeedbackAdapter(response.body().data, baseActivity);
                    fragmentUserHomeBinding.jobsRV.setAdapter(mAdapter);
                } else if (response.body().response == Consts.Forbidden) {
                    baseActivity.logout();
                } else {
                    if (response.body().mesg != null) {
                        // This exact server text, compared without regard to case, shows the
                        // message and then logs out; any other message is only shown.
                        if (response.body().mesg.equalsIgnoreCase("Your token has been expired. Please login again.")) {
                            showToast(response.body().mesg);
                            baseActivity.logout();
                        } else {
                            showToast(response.body().mesg);
                        }
                    } else {
                        // A failed reply with no message opens the login screen.
                        baseActivity.gotoLoginActivity();
                    }
                }
            }
        };
    }
}
