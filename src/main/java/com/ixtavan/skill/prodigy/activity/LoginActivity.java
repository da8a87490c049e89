package com.ixtavan.skill.prodigy.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.ixtavan.skill.prodigy.R;
import com.ixtavan.skill.prodigy.data.UserData;
import com.ixtavan.skill.prodigy.databinding.ActivityLoginBinding;
import com.ixtavan.skill.prodigy.utils.Consts;
import com.ixtavan.skill.prodigy.utils.ServerRequest;
import com.ixtavan.skill.prodigy.utils.TinyDB;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Validates email and password, logs in, stores the session values and routes by login_as.
 */
public class LoginActivity extends BaseActivity {

    ActivityLoginBinding activityLoginBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityLoginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        init();
        // Wipes the session's TinyDB values each time this screen is created, so values like user_id
        // and is_login from an earlier session are gone (the cached city list and push token stay).
        TinyDB tinyDB = new TinyDB(mContext);
        tinyDB.clear();
    }

    private void init() {

        // set click listeners in buttons
        activityLoginBinding.forgotPassTV.setOnClickListener(this);
        activityLoginBinding.loginBT.setOnClickListener(this);
        activityLoginBinding.signUPLL.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.forgotPassTV:
                gotoForgotActivity();
                break;

            case R.id.loginBT:
                setValidation();
                break;

            case R.id.signUPLL:
                gotoSignupActivity();
                break;
        }
    }

    private void setValidation() {

        String email = activityLoginBinding.emailET.getText().toString().trim();
        // The password is trimmed, so leading or trailing spaces are never sent.
        String password = activityLoginBinding.passwordET.getText().toString().trim();

        // Only the first failing check shows a toast; the request is sent only when all of them
        // pass.
        if (email.isEmpty()) {
            showToast(getString(R.string.please_enter_email));
        } else if (!emailValidator(email)) {
            showToast(getString(R.string.please_enter_valid_email));
        } else if (password.isEmpty()) {
            showToast(getString(R.string.please_enter_password));
        } else if (!isValidPassword(password)) {
            showToast(getString(R.string.password_not_valid));
        } else {
            sendToserver(email, password);
        }

    }

    // This is server connection request method.
    private void sendToserver(String email, String password) {

        // call login api to login by email and password as well as device token
        new ServerRequest<UserData>(mContext, Consts.saveLoginData(email, password, "android", store.getString("device_token")), true) {

            @Override
            public void onCompletion(Call<UserData> call, Response<UserData> response) {

                // if response is STTAUSOK then user has done login successfully as well save few parameters in tinydb
                if (response.body().response == Consts.STTAUSOK) {

                    showToast("Login successful!");
                    // These keys are written before the next screen opens.
                    store.saveString("user_id", response.body().data.id);
                    store.saveString("login_as", response.body().data.login_as);

                    // if read_not is 1 then it's mean notification is on
                    if (response.body().data.read_not.equalsIgnoreCase("1")) {
                        store.setBoolean("is_notification_on", true);
                    } else {
                        store.setBoolean("is_notification_on", false);
                    }

                    store.setBoolean("is_login", true);

                    // convert data in json string and save in tinydb as key as "user_data"
                    Gson gson = new Gson();
                    String json = gson.toJson(response.body().data);

                    store.saveString("user_data", json);

                    // A login_as of "2" opens gotoMainActivity; any other value opens
                    // gotoMainSpeActivity.
                    if (response.body().data.login_as.equalsIgnoreCase("2")) {
                        gotoMainActivity();
                    } else {
                        gotoMainSpeActivity();
                    }

                } else  if (response.body().response == Consts.Forbidden) {
                    // On Forbidden the server's message is shown and the login screen is opened
                    // again.
                    showToast(response.body().mesg);
                    gotoLoginActivity();
                } else {
                    showToast("The username or password is incorrect. Please try again or click on Forgot Password ");
                }
            }
        };
    }
}
