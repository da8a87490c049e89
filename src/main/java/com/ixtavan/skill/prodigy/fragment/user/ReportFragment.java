/*
 * Lets the user report a comment with a written reason. The comment's id comes from the fragment
 * arguments, the done button checks that the trimmed reason is not empty, and sendToserver posts
 * the id, the stored user's id and token, and the reason. On success it pops back to the previous
 * screen; other responses show a message, send the user to login or log them out.
 */
package com.ixtavan.skill.prodigy.fragment.user;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.ixtavan.skill.prodigy.R;
import com.ixtavan.skill.prodigy.activity.MainUserActivity;
import com.ixtavan.skill.prodigy.data.ResponseData;
import com.ixtavan.skill.prodigy.data.UserData;
import com.ixtavan.skill.prodigy.databinding.FragmentReportBinding;
import com.ixtavan.skill.prodigy.fragment.BaseFragment;
import com.ixtavan.skill.prodigy.utils.Consts;
import com.ixtavan.skill.prodigy.utils.ServerRequest;

import retrofit2.Call;
import retrofit2.Response;

/**
 * This constructor takes an id besides the no-argument form fragments need, so the lint warning is
 * suppressed. The id travels in the arguments, so it comes back when the system recreates the
 * fragment.
 */
@SuppressLint("ValidFragment")
public class ReportFragment extends BaseFragment {

    FragmentReportBinding binding;
    /**
     * Id of the reported comment, read from the arguments in onCreateView.
     */
    String id;

    /**
     * Used when the system recreates the fragment; the arguments saved earlier are restored then.
     */
    public ReportFragment() {
    }

    @SuppressLint("ValidFragment")
    public ReportFragment(String id) {
        Bundle arguments = new Bundle();
        arguments.putString("id", id);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_report, container, false);
        View view = binding.getRoot();
        // Read from the arguments rather than kept from the constructor, so it survives
        // recreation.
        id = getArguments().getString("id");

        ((MainUserActivity) getActivity()).setToolbar(getString(R.string.report), true);
        init();
        return view;
    }

    private void init() {
        binding.doneBT.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.doneBT:
                setValidation();
                break;
            default:

        }
    }

    private void setValidation() {

        String commentTxt = binding.commentET.getText().toString().trim();

        // The text is trimmed first, so a reason of only spaces counts as empty.
        if (commentTxt.isEmpty()) {
            showToast("Please enter reason of report");
        } else {
            sendToserver(commentTxt);
        }
    }

    private void sendToserver(String commentTxt) {

        // The user is stored as JSON; its id and login_token authenticate the report.
        UserData.Data data = new Gson().fromJson(baseActivity.store.getString("user_data"), UserData.Data.class);

        new ServerRequest<ResponseData>(baseActivity, Consts.reportToComment(id, data.id, data.login_token, commentTxt), true) {

            @Override
            public void onCompletion(Call<ResponseData> call, Response<ResponseData> response) {
                // Checked in order: success, Forbidden, then the message, whose expired-token text
                // logs out; with no message at all the user is sent to login.
                if (response.body().response == Consts.STTAUSOK) {
                    showToast("Thanks, we are reviewing the issue and will get back to you within 24 hours.");
                    // Popping the back stack returns to the screen that opened the report.
                    baseActivity.getSupportFragmentManager().popBackStack();

                } else if (response.body().response == Consts.Forbidden) {
                    baseActivity.logout();
                } else if (response.body().mesg != null) {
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
        };
    }
}
