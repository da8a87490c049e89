/*
 * Collects a star rating for a question, submits it, then asks the owning
 * HomeQuestionDetailFragment to reload its comments. Clicking continue dismisses the dialog and
 * sends the bar's value, with an empty comment, through the same comment endpoint used for text
 * replies. Responses go through the same success, forbidden, message and login branches as the
 * other dialogs here.
 */
package com.ixtavan.skill.prodigy.fragment.user;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ixtavan.skill.prodigy.R;
import com.ixtavan.skill.prodigy.data.ResponseData;
import com.ixtavan.skill.prodigy.data.UserData;
import com.ixtavan.skill.prodigy.fragment.DialogBaseFragment;
import com.ixtavan.skill.prodigy.utils.Consts;
import com.ixtavan.skill.prodigy.utils.ServerRequest;
import com.ixtavan.skill.prodigy.utils.Utils;
import com.willy.ratingbar.ScaleRatingBar;

import retrofit2.Call;
import retrofit2.Response;

@SuppressLint("ValidFragment")
public class DialogRating extends DialogBaseFragment {

    Button continueBT;
    private Dialog mDialog;
    ScaleRatingBar ratingbarRB;
    HomeQuestionDetailFragment homeQuestionDetailFragment;
    String id;

    /**
     * The system's form; recreated so, the dialog closes (see DialogBaseFragment).
     */
    public DialogRating() {
    }

    /**
     * The question id and the detail fragment are kept as fields, so only a dialog built this way
     * has what it needs to send the rating and refresh.
     */
    public DialogRating(String id, HomeQuestionDetailFragment homeQuestionDetailFragment) {
        this.id = id;
        this.homeQuestionDetailFragment = homeQuestionDetailFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        mDialog = Utils.createDialog(mContext, R.layout.dialog_add_rating);
        init();
        return mDialog;
    }

    private void init() {
        ratingbarRB = mDialog.findViewById(R.id.ratingbarRB);
        continueBT = mDialog.findViewById(R.id.continueBT);

        continueBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first; sendRating still reads the bar afterwards through
                // the field.
                mDialog.dismiss();
                sendRating();
            }
        });
    }

    private void sendRating() {
        UserData.Data data =
                new Gson().fromJson(baseActivity.store.getString("user_data"),
                        UserData.Data.class);

        // An empty comment sends the stars picked on the bar as the rating, on the same call that
        // text comments use.
        new ServerRequest<ResponseData>(baseActivity, Consts.ratingToComment(id, "", Math.round(ratingbarRB.getRating()), data.id, data.login_token), true) {
            @Override
            public void onCompletion(Call<ResponseData> call, Response<ResponseData> response) {
                // On success, a thank-you is shown and the detail screen reloads its comments, so
                // the new rating appears.
                if (response.body().response == Consts.STTAUSOK) {
                    baseActivity.showToast("Thanks for rating");
                    homeQuestionDetailFragment.getComments();
                } else if (response.body().response == Consts.Forbidden) {
                    baseActivity.logout();
                } else if (response.body().mesg != null) {
                    // For an expired token, the message is shown and then the user is logged out;
                    // other messages are only shown.
                    if (response.body().mesg.equalsIgnoreCase("Your token has been expired. Please login again.")) {
                        showToast(response.body().mesg);
                        baseActivity.logout();
                    } else {
                        showToast(response.body().mesg);
                    }

                } else {
                    // With neither a matching code nor a message, the user is sent to the login
                    // screen.
                    baseActivity.gotoLoginActivity();
                }
            }
        };
    }

}
