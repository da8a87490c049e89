/*
 * An activity that lists plans and carries a purchase through card payment to the server. onCreate
 * copies a question's details from intent extras, then loads the plans into a PlanAdapter that is
 * given this activity and the isPlan flag. A purchase runs in a fixed order: the public buyPlan
 * saves the plan details in fields and opens the Braintree Drop-in screen; onActivityResult takes
 * the payment nonce and passes it to the private buyPlan, which records the purchase; getUserData
 * then stores the refreshed user and either submits the question through addQuery or closes the
 * activity, depending on isPlan. buyTailoredPlan is a separate request with no payment step.
 */
package com.ixtavan.skill.prodigy.fragment.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.braintreepayments.api.dropin.DropInRequest;
import com.braintreepayments.api.dropin.DropInResult;
import com.google.gson.Gson;
import com.ixtavan.skill.prodigy.R;
import com.ixtavan.skill.prodigy.activity.BaseActivity;
import com.ixtavan.skill.prodigy.adapter.user.PlanAdapter;
import com.ixtavan.skill.prodigy.data.PlanData;
import com.ixtavan.skill.prodigy.data.ResponseData;
import com.ixtavan.skill.prodigy.data.UserData;
import com.ixtavan.skill.prodigy.databinding.FragmentGetPlanBinding;
import com.ixtavan.skill.prodigy.utils.Consts;
import com.ixtavan.skill.prodigy.utils.ServerRequest;
import com.ixtavan.skill.prodigy.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Runs as an Activity on BaseActivity, using its store, logout, showToast and gotoLoginActivity
 * helpers.
 */
public class PlanFrgament extends BaseActivity {

    FragmentGetPlanBinding fragmentUserHomeBinding;
    /**
     * The first five come from the launching intent and are sent by addQuery; the last five are
     * filled by the public buyPlan and read by the private one after payment returns.
     */
    String questionID, questionText, type, fileV, imageFile,
            ids, name, description, number_of_question, amount;
    /**
     * Set at the start of getPlanData, before its request is sent; addQuery reads it, so it
     * depends on that load having started.
     */
    UserData.Data data;
    int query;
    /**
     * Chooses what follows a successful purchase: true submits the question, false closes the
     * screen; it is also passed to the adapter.
     */
    boolean isPlan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView both sets the layout and returns its binding.
        fragmentUserHomeBinding = DataBindingUtil.setContentView(this, R.layout.fragment_get_plan);
        questionID = getIntent().getStringExtra("questionID");
        questionText = getIntent().getStringExtra("questionText");
        type = getIntent().getStringExtra("type");
        fileV = getIntent().getStringExtra("fileV");
        imageFile = getIntent().getStringExtra("imageFile");
        // Defaults to 1 when the extra is absent.
        query = getIntent().getIntExtra("query", 1);
        isPlan = getIntent().getBooleanExtra("isPlan", false);
        init();
    }

    private void init() {
        fragmentUserHomeBinding.planRV.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(PlanFrgament.this);
        fragmentUserHomeBinding.planRV.setLayoutManager(manager);
        fragmentUserHomeBinding.backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon just closes the activity.
                finish();
            }
        });
        getPlanData();

    }

    private void getPlanData(){
        data = new Gson().fromJson(store.getString("user_data"), UserData.Data.class);

        // Answers here are handled the same way in every request: OK proceeds, Forbidden logs out,
        // the expired-session text logs out, other text is shown, and no text opens the login
        // screen.
        new ServerRequest<PlanData>(this, Consts.getPlanData(data.id,data.login_token), true) {
            @Override
            public void onCompletion(Call<PlanData> call, Response<PlanData> res) {
                if (res.body().response == Consts.STTAUSOK) {
                    ArrayList<PlanData.Data> plan = res.body().data;

                    PlanAdapter adapter = new PlanAdapter(plan, PlanFrgament.this, isPlan,PlanFrgament.this);
                    fragmentUserHomeBinding.planRV.setAdapter(adapter);

                } else if (res.body().response == Consts.Forbidden) {
                    logout();
                } else if (res.body().mesg != null) {
                    if (res.body().mesg.equalsIgnoreCase("Your token has been expired. Please login again.")) {
                        showToast(res.body().mesg);
                        logout();
                    } else {
                        showToast(res.body().mesg);
                    }
                } else {
                    gotoLoginActivity();
                }
            }
        };


    }


    public void addQuery(int queryC) {
        // fileV and imageFile pass through String.valueOf, so an absent extra is sent as the text
        // "null"; the user id and token come from the data field.
        new ServerRequest<ResponseData>(this, Consts.addQuery(questionID, questionText,
                queryC, type, String.valueOf(fileV), data.id,
                data.login_token, String.valueOf(imageFile)), true) {
            @Override
            public void onCompletion(Call<ResponseData> call, Response<ResponseData> res) {
                if (res.body().response == Consts.STTAUSOK) {
                    // On success the user sees the review notice and is taken to the main screen.
                    showToast("Thanks for submitting your answer. It is currently under review and we will be in touch in the next 48 hours.");
                    gotoMainActivity();

                } else if (res.body().response == Consts.Forbidden) {
                    logout();
                } else if (res.body().mesg != null) {
                    if (res.body().mesg.equalsIgnoreCase("Your token has been expired. Please login again.")) {
                        showToast(res.body().mesg);
                        logout();
                    } else {
                        showToast(res.body().mesg);
                    }
                } else {
                    gotoLoginActivity();
                }
            }
        };
    }


    public void buyPlan(String id, String name, String desc, String number, String price, String clientToken) {
        // Kept in fields because the payment result comes back in onActivityResult, which has no
        // access to these arguments.
        ids = id;
        PlanFrgament.this.name = name;
        PlanFrgament.this.description = desc;
        PlanFrgament.this.number_of_question = number;
        amount = price;

        // Drop-in is started with the client token supplied by the caller.
        DropInRequest dropInRequest = new DropInRequest().clientToken(clientToken);
        // PayPal is removed from the offered payment methods.
        dropInRequest.disablePayPal();

        // 123 is the request code; onActivityResult handles any code that comes back with an OK
        // result.
        startActivityForResult(dropInRequest.getIntent(PlanFrgament.this), 123);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result intent nothing happens, whatever the result code.
        if (data != null) {
            if (resultCode == Activity.RESULT_OK) {
                // The Drop-in result is read from the intent by its extra key.
                DropInResult result = data.getParcelableExtra("com.braintreepayments.api.dropin.EXTRA_DROP_IN_RESULT");

                if (result != null) {
                    // The nonce from Drop-in is what the private buyPlan sends as the transaction
                    // id.
                    String token = result.getPaymentMethodNonce().getNonce();
                    // Logs only that a token arrived, not its value.
                    log("token received");
                    buyPlan(token);
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // user canceled
            } else {
                // an exception may be available in the result
                Exception error = (Exception) data
                        .getSerializableExtra("com.braintreepayments.api.dropin.EXTRA_ERROR");
            }
        }
    }


    private void buyPlan(String tnxId) {
        UserData.Data data = new Gson().fromJson(store.getString("user_data"), UserData.Data.class);
        // Combines the plan fields saved by the public buyPlan with the payment nonce.
        new ServerRequest<ResponseData>(this, Consts.planBuy(ids, name, description,
                number_of_question,data.id,data.login_token, amount,tnxId), true) {
            @Override
            public void onCompletion(Call<ResponseData> call, Response<ResponseData> res) {
                if (res.body().response == Consts.STTAUSOK) {
                    showToast("Thanks for the payment. One of our specialists will be in touch in the next 24 hours");
                    // Success chains into getUserData, which decides whether the question is
                    // submitted.
                    getUserData();

                } else if (res.body().response == Consts.Forbidden) {
                    logout();
                } else if (res.body().mesg != null) {
                    if (res.body().mesg.equalsIgnoreCase("Your token has been expired. Please login again.")) {
                        showToast(res.body().mesg);
                        logout();
                    } else {
                        showToast(res.body().mesg);
                    }
                } else {
                    gotoLoginActivity();
                }
            }
        };
    }




 private void getUserData(){
      UserData.Data data = new Gson().fromJson(store.getString("user_data"), UserData.Data.class);
      new ServerRequest<UserData>(this,Consts.getUser(data.id,data.login_token),true) {
          @Override
          public void onCompletion(Call<UserData> call, Response<UserData> res) {
              if (res.body().response == Consts.STTAUSOK) {
                  Gson gson = new Gson();
                  String json = gson.toJson(res.body().data);
                  // Overwrites stored user_data so later reads of the store see the server's
                  // current user.
                  store.saveString("user_data", json);

                  if(isPlan){
                      // Submits the saved question with queryC 2 after a purchase made with isPlan
                      // set.
                      addQuery(2);
                  }else{
                      // Without isPlan the purchase ends by closing the screen.
                      finish();
                  }


              } else if (res.body().response == Consts.Forbidden) {
                  logout();
              } else if (res.body().mesg != null) {
                  if (res.body().mesg.equalsIgnoreCase("Your token has been expired. Please login again.")) {
                      showToast(res.body().mesg);
                      logout();
                  } else {
                      showToast(res.body().mesg);
                  }
              } else {
                  gotoLoginActivity();
              }
          }
      };
 }


    public void buyTailoredPlan() {


        UserData.Data data = new Gson().fromJson(store.getString("user_data"), UserData.Data.class);
        // Sends only the user id and token; there is no payment step.
        new ServerRequest<ResponseData>(this, Consts.taioloredPlanBuy(data.id,  data.login_token), true) {
            @Override
            public void onCompletion(Call<ResponseData> call, Response<ResponseData> res) {
                if (res.body().response == Consts.STTAUSOK) {
                    // Success shows a dialog rather than a toast, and the activity stays open.
                    Utils.showMessageDialog(mContext, "", getString(R.string.tailored_plan_success));
                } else if (res.body().response == Consts.Forbidden) {
                    logout();
                } else if (res.body().mesg != null) {
                    if (res.body().mesg.equalsIgnoreCase("Your token has been expired. Please login again.")) {
                        showToast(res.body().mesg);
                        logout();
                    } else {
                        showToast(res.body().mesg);
                    }
                } else {
                    gotoLoginActivity();
                }
            }
        };
    }
}
