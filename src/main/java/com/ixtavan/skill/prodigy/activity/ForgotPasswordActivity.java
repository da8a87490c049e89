/*
 * Screen that takes an email, checks it locally and asks the server to send a password reset link.
 * onClick sends the back icon to finish and the send button to checkValidation. checkValidation
 * calls sendToserver only when the trimmed email is non-empty and passes emailValidator. The
 * request's onCompletion branches on the response code: success shows a toast and closes the
 * screen, Forbidden logs the user out, and any other code reports an unregistered address.
 */
package com.ixtavan.skill.prodigy.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.ixtavan.skill.prodigy.R;
import com.ixtavan.skill.prodigy.data.ResponseData;
import com.ixtavan.skill.prodigy.databinding.ActivityForgotPasswordBinding;
import com.ixtavan.skill.prodigy.utils.Consts;
import com.ixtavan.skill.prodigy.utils.ServerRequest;

import retrofit2.Call;
import retrofit2.Response;

public class ForgotPasswordActivity extends BaseActivity {

    ActivityForgotPasswordBinding activityForgotPasswordBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before init runs, since init reads its views to attach listeners.
        activityForgotPasswordBinding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
        init();
    }

    private void init() {

        // set click listener in buttons
        activityForgotPasswordBinding.backIV.setOnClickListener(this);
        // The activity itself is the listener, so both taps arrive in onClick below.
        activityForgotPasswordBinding.sendBT.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.backIV:
                finish();
                break;

            case R.id.sendBT:
                checkValidation();
                break;
        }
    }

    private void checkValidation() {

        // Trimming means an entry of only spaces counts as empty and gets the please_enter_email
        // toast.
        String email = activityForgotPasswordBinding.emailET.getText().toString().trim();

        if (email.isEmpty()) {
            showToast(getString(R.string.please_enter_email));
        } else if (!emailValidator(email)) {
            showToast(getString(R.string.please_enter_valid_email));
        } else {
            sendToserver(email);
        }
    }

    // This is API calling request method.
    private void sendToserver(String email) {

        // call forgotpassword api to send link in matching email address
        new ServerRequest<ResponseData>(mContext, Consts.forgotPassword(email), true) {

            @Override
            public void onCompletion(Call<ResponseData> call, Response<ResponseData> response) {

                // if response code is STTAUSOK then a reset link has been sent to the email
                if (response.body().response == Consts.STTAUSOK) {

                    showToast("A link has been sent to your registered email. Please check your email.");
                    // The screen closes only after a successful send; on any other code the user
                    // stays to correct the address.
                    finish();
                } else if (response.body().response == Consts.Forbidden) {
                    logout();
                } else {
                    showToast("This is not a registered email address. Please enter a valid email address");
                }
            }
        };
    }
}
