/*
 * Registration screen that collects name, email, password, city, phone and a referral answer,
 * validates them and sends them to the registration API. The city spinner is filled from a JSON
 * list cached in TinyDB under "cityData". data holds the parsed entries and cityName holds their
 * names at the same indexes. onItemSelected copies the chosen entry's id into cityId.
 * checkValidation stops at the first failing field with a toast, and only when every check passes
 * does sendToserver post the fields with cityId. On success a dialog asks the user to confirm by
 * email and closes the screen on OK.
 */
package com.ixtavan.skill.prodigy.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixtavan.skill.prodigy.R;
import com.ixtavan.skill.prodigy.data.CityData;
import com.ixtavan.skill.prodigy.data.ResponseData;
import com.ixtavan.skill.prodigy.databinding.ActivitySignupBinding;
import com.ixtavan.skill.prodigy.utils.Consts;
import com.ixtavan.skill.prodigy.utils.ServerRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class SignupActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {

    ActivitySignupBinding activitySignupBinding;
    /**
     * "0" means no city chosen: checkValidation rejects it, and onItemSelected replaces it with
     * the chosen entry's id.
     */
    String cityId = "0";
    /**
     * Parsed city entries; index i lines up with cityName index i and with spinner position i.
     */
    ArrayList<CityData.Data> data = new ArrayList<>();
    ArrayList<String> cityName = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activitySignupBinding = DataBindingUtil.setContentView(this, R.layout.activity_signup);
        init();
    }

    private void init() {

        // set click listeners in buttons
        activitySignupBinding.loginLL.setOnClickListener(this);
        activitySignupBinding.backIV.setOnClickListener(this);
        activitySignupBinding.signupBT.setOnClickListener(this);
        activitySignupBinding.citySP.setOnItemSelectedListener(this);
        activitySignupBinding.termsTV.setOnClickListener(this);

        // set heading of spinner
        activitySignupBinding.citySP.setTitle("Select City");
        getCityDatas();

    }

    /**
     * With nothing cached under "cityData" the spinner stays empty, so no selection event fires,
     * cityId stays "0" and sign-up is blocked at the city check.
     */
    private void getCityDatas() {

        // check if stored data from TinyDB is not null then get data from tinydb and set in spinner
        if (store.getString("cityData") != null) {
            data.clear();

            Gson gson = new Gson();
            String json = store.getString("cityData");
            Type type = new TypeToken<ArrayList<CityData.Data>>() {
            }.getType();
            // Gson replaces data with a new list; its order sets both the names added below and
            // the ids read in onItemSelected.
            data = gson.fromJson(json, type);

            for (int i = 0; i < data.size(); i++) {
                cityName.add(data.get(i).name);
            }

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(SignupActivity.this,
                    android.R.layout.simple_spinner_item, cityName);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            activitySignupBinding.citySP.setAdapter(dataAdapter);

        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.termsTV:
                startActivity(new Intent(this,TermsActivity.class));
                break;

            case R.id.backIV:
                finish();
                break;

            case R.id.loginLL:
                finish();
                break;

            case R.id.signupBT:
                checkValidation();
                break;
        }
    }

    private void checkValidation() {

        // call methods to check vlidation before signup

        String firstName = activitySignupBinding.fisrtNameET.getText().toString().trim();
        String lastName = activitySignupBinding.lastNameET.getText().toString().trim();
        String email = activitySignupBinding.emailET.getText().toString().trim();
        String password = activitySignupBinding.passwordET.getText().toString().trim();
        String confirmPassword = activitySignupBinding.confirmPassET.getText().toString().trim();
        String phone = activitySignupBinding.phoneET.getText().toString().trim();
        String hearAbout = activitySignupBinding.etHear.getText().toString().trim();
        boolean isChecked = activitySignupBinding.termsCheckCB.isChecked();

        // check all views have value or not
        if (firstName.isEmpty()) {
            showToast(getString(R.string.please_Enter_first_name));
        } else if (lastName.isEmpty()) {
            showToast(getString(R.string.please_enter_last_name));
        } else if (email.isEmpty()) {
            showToast(getString(R.string.please_enter_email));
        } else if (!emailValidator(email)) {
            showToast(getString(R.string.please_enter_valid_email));
        } else if (password.isEmpty()) {
            showToast(getString(R.string.please_enter_password));
        } else if (!isValidPassword(password)) {
            showToast(getString(R.string.password_not_valid));
        } else if (!confirmPassword.equals(password)) {
            showToast(getString(R.string.please_enter_valid_confirm_password));
        } else if (cityId.equalsIgnoreCase("0")) {
            showToast(getString(R.string.please_select_city));
        } else if (phone.isEmpty()) {
            showToast(getString(R.string.please_enter_phone_number));
        } else if (phone.length() < 10) {
            showToast(getString(R.string.enter_valid_number));
        }else if (hearAbout.isEmpty()) {
            showToast(getString(R.string.hear_about));
        }else if (!isChecked) {
            showToast(getString(R.string.please_agree));}
            else {
            sendToserver(firstName, lastName, email, password, phone, hearAbout);
        }

    }

    // This is server connection request method.
    private void sendToserver(String firstName, String lastName, String email, String password, String phone, String reference) {

        // call registration api get done registration and user will get an email with confirmation link
        new ServerRequest<ResponseData>(mContext,
                Consts.saveRiegisterData(firstName, lastName, email, password, phone, "android", store.getString("device_token"), cityId, "1", "2", reference), true) {

            @Override
            public void onCompletion(Call<ResponseData> call, Response<ResponseData> response) {

                if (response.body().response == Consts.STTAUSOK) {

                    // email here is sendToserver's parameter; the dialog's OK button finishes the
                    // screen only after the user acknowledges the message.
                    showDialogSuccess("Thanks for signing up. A confirmation email has been sent to \"" + email + "\" Click on the confirmation link in the email to activate your account");
                } else if (response.body().response == Consts.Forbidden) {
                    logout();
                }else {
                    showToast(response.body().mesg);
                }
            }

        };
    }

    //Show dialog after successful signup
    private void showDialogSuccess(String message) {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button is set on this dialog, so it is the only case handled.
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        finish();
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message).setPositiveButton("OK", dialogClickListener)
                .show();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes data directly, which holds because the spinner's adapter was built from
        // cityName in the same order.
        cityId = data.get(position).id;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
