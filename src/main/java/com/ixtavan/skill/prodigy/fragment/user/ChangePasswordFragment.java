/*
 * Lets a signed-in user change their password. doneBT runs setValidation, which checks the three
 * fields in order and shows the first failure. Only when every check passes does it call
 * sendToserver with the current and new passwords plus the stored user id and login token. A
 * successful reply shows the server message and goes back; other replies log out, show the message
 * or open login.
 */
package com.ixtavan.skill.prodigy.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.ixtavan.skill.prodigy.R;
import com.ixtavan.skill.prodigy.activity.BaseActivity;
import com.ixtavan.skill.prodigy.activity.MainUserActivity;
import com.ixtavan.skill.prodigy.data.UserData;
import com.ixtavan.skill.prodigy.databinding.FragmentChnagepasswordBinding;
import com.ixtavan.skill.prodigy.fragment.BaseFragment;
import com.ixtavan.skill.prodigy.utils.Consts;
import com.ixtavan.skill.prodigy.utils.ServerRequest;

import retrofit2.Call;
import retrofit2.Response;

public class ChangePasswordFragment extends BaseFragment {
    FragmentChnagepasswordBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chnagepassword, container, false);
        View view = binding.getRoot();
        ((MainUserActivity) getActivity()).setToolbar(baseActivity.getString(R.string.change_password), false);

        init();

        return view;
    }

    private void init() {
        // Back simply pops this screen; done validates and sends.
        binding.backIV.setOnClickListener(this);
        binding.doneBT.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIV:
                baseActivity.getSupportFragmentManager().popBackStack();
                break;
            case R.id.doneBT:
                setValidation();
                break;
            default:
                break;
        }
    }

    private void setValidation() {
        // All three fields are trimmed first, so "  pass1  " is checked and sent as "pass1".
        String currentPass = binding.cureentPassET.getText().toString().trim();
        String newPass = binding.newPassET.getText().toString().trim();
        String confirmPass = binding.confirmPassET.getText().toString().trim();
        // Checks run in this order and stop at the first failure: current empty, new empty, new
        // failing BaseActivity.isValidPassword, confirmation not equal to the new password.
        if (currentPass.isEmpty()) {
            showToast(getString(R.string.please_enter_current_password));
        } else if (newPass.isEmpty()) {
            showToast(getString(R.string.please_enter_new_pass));
        } else if (!BaseActivity.isValidPassword(newPass)) {
            showToast(getString(R.string.password_not_valid));
        } else if (!confirmPass.equals(newPass)) {
            showToast(getString(R.string.please_enter_valid_confirm_password));
        } else {
            sendToserver(currentPass, newPass);
        }
    }

    private void sendToserver(String currentPass, String newPass) {
        // The signed-in user's JSON under "user_data" supplies the id and token sent with the
        // passwords.
        UserData.Data data = new Gson().fromJson(baseActivity.store.getString("user_data"), UserData.Data.class);
        new ServerRequest<UserData>(baseActivity, Consts.changePass(currentPass, newPass, data.id, data.login_token), true) {
            @Override
            public void onCompletion(Call<UserData> call, Response<UserData> response) {
                if (response.body().response == Consts.STTAUSOK) {
                    // The server's own message is shown, then the activity's back handling leaves
                    // this screen.
                    showToast(response.body().mesg);
                    ((MainUserActivity) ChangePasswordFragment.this.getActivity()).onBackPressed();
                } else if (response.body().response == Consts.Forbidden) {
                    baseActivity.logout();
                } else {
                    // A null message sends the user to login. The expired-token text shows a toast
                    // and logs out, and any other message is only shown.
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
