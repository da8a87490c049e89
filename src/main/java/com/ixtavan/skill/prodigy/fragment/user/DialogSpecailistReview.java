/*
 * Asks whether a recorded answer should go to specialist review, then submits it as a query with
 * the question and the recorded files. The type, file paths and question come from the arguments,
 * and getPlanData scans the stored user's plans for one with questions left to redeem, setting
 * isPlan. Choosing yes submits with plan 2 when such a plan exists and otherwise opens the plan
 * screen; choosing no submits with plan 1. A server answer of "no active plan found" also leads to
 * the plan screen. On success the dialog closes, and for type 1 the back stack is popped; for any
 * other type the activity finishes.
 */
package com.ixtavan.skill.prodigy.fragment.user;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ixtavan.skill.prodigy.R;
import com.ixtavan.skill.prodigy.data.ResponseData;
import com.ixtavan.skill.prodigy.data.UserData;
import com.ixtavan.skill.prodigy.fragment.DialogBaseFragment;
import com.ixtavan.skill.prodigy.utils.Consts;
import com.ixtavan.skill.prodigy.utils.ServerRequest;
import com.ixtavan.skill.prodigy.utils.Utils;

import java.io.File;

import retrofit2.Call;
import retrofit2.Response;

@SuppressLint("ValidFragment")
public class DialogSpecailistReview extends DialogBaseFragment {

    private TextView yesTV, noTV, priceTV;
    private Dialog mDialog;
    LinearLayout yesLL, noLL;
    /**
     * Both files are sent as their String.valueOf text, so a null file becomes the text "null".
     */
    File file, mediaFile;
    String questionID, type;
    String questionText;
    /**
     * getPlanData fills data during init, and addQuery reuses it for the user id and token, so
     * init must run before any click.
     */
    UserData.Data data;
    /**
     * isPlan is set to true only when a plan with questions left is found; otherwise it stays
     * false.
     */
    boolean isPlan;
    int pos;

    public DialogSpecailistReview() {
    }

    /**
     * The take and its question travel in the arguments, so they come back when the system
     * recreates the dialog.
     */
    public DialogSpecailistReview(String type, File file, String questionID, String questionText, File mediaFile) {
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        // The files are stored as Serializable and cast back to File in onCreateDialog.
        arguments.putSerializable("file", file);
        arguments.putString("questionID", questionID);
        arguments.putString("questionText", questionText);
        arguments.putSerializable("mediaFile", mediaFile);
        setArguments(arguments);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        type = getArguments().getString("type");
        file = (File) getArguments().getSerializable("file");
        questionID = getArguments().getString("questionID");
        questionText = getArguments().getString("questionText");
        mediaFile = (File) getArguments().getSerializable("mediaFile");
        mDialog = Utils.createDialog(mContext, R.layout.dialog_speacilist_review);
        init();
        return mDialog;
    }

    private void init() {
        yesLL = mDialog.findViewById(R.id.yesLL);
        yesTV = mDialog.findViewById(R.id.yesTV);
        priceTV = mDialog.findViewById(R.id.priceTV);

        noLL = mDialog.findViewById(R.id.noLL);
        noTV = mDialog.findViewById(R.id.noTV);

        yesLL.setOnClickListener(this);
        noLL.setOnClickListener(this);
        getPlanData();

    }

    private void getPlanData() {


        data = new Gson().fromJson(baseActivity.store.getString("user_data"),
                UserData.Data.class);

        if (data.MyPlan.size() != 0) {

            // The first plan with questions left to redeem is used
            for (int i = 0; i < data.MyPlan.size(); i++) {

                // no_of_question and no_of_redeem are compared as strings, ignoring case. For
                // example, 5 and 3 differ, so that plan qualifies; 5 and 5 mean the plan is used
                // up and the loop moves on.
                if (!data.MyPlan.get(i).no_of_question.equalsIgnoreCase(
                        data.MyPlan.get(i).no_of_redeem)) {
                    isPlan = true;
                    if (data.MyPlan.get(i).amount != null) {
                        priceTV.setText("Rs. 299.00");
                    } else {
                        priceTV.setText("Rs. 299.00");
                    }
                    pos = i;
                    // break keeps the first plan that qualifies.
                    break;
                }

            }
        } else {
            priceTV.setText("Rs. 299.00" );
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yesLL:
                // Both choices act at once; there is no separate confirm step.
                setlayout(0);
                break;
            case R.id.noLL:
                setlayout(1);
                break;
        }
    }

    private void setlayout(int i) {

        yesLL.setBackgroundResource(R.drawable.custom_button);
        noLL.setBackgroundResource(R.drawable.custom_button);

        yesTV.setTextColor(baseActivity.getResources().getColor(R.color.white));
        noTV.setTextColor(baseActivity.getResources().getColor(R.color.white));

        if (i == 0) {
            yesLL.setBackgroundResource(R.drawable.custom_button);
            yesTV.setTextColor(baseActivity.getResources().getColor(R.color.white));

            // Yes goes through the plan check instead of straight to the server.
            checkPlanData();

        } else {
            noLL.setBackgroundResource(R.drawable.custom_button);
            noTV.setTextColor(baseActivity.getResources().getColor(R.color.white));
            // No submits directly with plan value 1, whatever plans the user holds.
            addQuery(1);
        }
    }

    private void addQuery(int plan) {
        // The query carries the question, the plan value, the type, both file paths as text, and
        // the user's id and token.
        new ServerRequest<ResponseData>(baseActivity, Consts.addQuery(questionID, questionText, plan, type, String.valueOf(file), data.id, data.login_token, String.valueOf(mediaFile)), true) {
            @Override
            public void onCompletion(Call<ResponseData> call, Response<ResponseData> response) {
                if (response.body().response == Consts.STTAUSOK) {
                    showToast("Thanks for submitting your answer. It is currently under " +
                            "review and we " +
                            "will be in touch in the next 48 hours.");
                    mDialog.dismiss();
                    // Type 1 returns to the previous fragment in this activity; any other type
                    // finishes the activity.
                    if(type.equalsIgnoreCase("1")){
                        baseActivity.getSupportFragmentManager().popBackStack();
                    }else {
                        baseActivity.finish();
                    }
                } else if (response.body().response == Consts.Forbidden) {
                    baseActivity.logout();
                } else if (response.body().mesg == null) {
                    baseActivity.gotoLoginActivity();
                } else {
                    if (response.body().mesg.equalsIgnoreCase("Your token has been expired. Please login again.")) {
                        showToast(response.body().mesg);
                        baseActivity.logout();
                    } else if (response.body().mesg.equalsIgnoreCase("no active plan found")) {
                        mDialog.dismiss();
                        Intent intent = new Intent(baseActivity, PlanFrgament.class);
                        intent.putExtra("questionID", questionID);
                        intent.putExtra("questionText", questionText);
                        intent.putExtra("query", 2);
                        intent.putExtra("type", type);
                        intent.putExtra("imageFile", String.valueOf(mediaFile));
                        intent.putExtra("fileV", String.valueOf(file));
                        intent.putExtra("isPlan", true);
                        startActivity(intent);
                    } else {
                        showToast(response.body().mesg);
                    }
                }
            }
        };
    }

    private void checkPlanData() {

        // When isPlan is true, the query is submitted with plan value 2. Otherwise the plan screen
        // opens with query 2 and isPlan true, carrying the question and both file paths.
        if (isPlan) {
            addQuery(2);

        } else {
            mDialog.dismiss();
            Intent intent = new Intent(baseActivity, PlanFrgament.class);
            intent.putExtra("questionID", questionID);
            intent.putExtra("questionText", questionText);
            intent.putExtra("query", 2);
            intent.putExtra("type", type);
            intent.putExtra("imageFile", String.valueOf(mediaFile));
            intent.putExtra("fileV", String.valueOf(file));
            intent.putExtra("isPlan", true);
            startActivity(intent);
        }
    }
}
