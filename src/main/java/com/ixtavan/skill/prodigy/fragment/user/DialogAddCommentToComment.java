/*
 * Lets the user type a reply to a job's comment thread, posts it to the server, then updates the
 * thread on screen. The constructor keeps references to the owning JobDetailFragment, its feedback
 * list and the comment-count label. On success, a Feedback built from the stored user is inserted
 * at the top of that shared list, the label is refreshed and the job detail reloads its comments.
 * Error responses log the user out, show the server message or send the user to login.
 */
package com.ixtavan.skill.prodigy.fragment.user;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ixtavan.skill.prodigy.R;
import com.ixtavan.skill.prodigy.data.CommentsData;
import com.ixtavan.skill.prodigy.data.ResponseData;
import com.ixtavan.skill.prodigy.data.UserData;
import com.ixtavan.skill.prodigy.fragment.DialogBaseFragment;
import com.ixtavan.skill.prodigy.utils.Consts;
import com.ixtavan.skill.prodigy.utils.ServerRequest;
import com.ixtavan.skill.prodigy.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Response;

@SuppressLint("ValidFragment")
public class DialogAddCommentToComment extends DialogBaseFragment {

    Button continueBT;
    private Dialog mDialog;
    EditText commentET;
    JobDetailFragment jobDetailFragment;
    String id;
    ArrayList<CommentsData.Feedback> feedbacks;
    TextView commentTV;

    /**
     * The system's form; recreated so, the dialog closes (see DialogBaseFragment).
     */
    public DialogAddCommentToComment() {
    }

    /**
     * The constructor holds live references instead of arguments, so sendComment's callback
     * changes the list and label passed in directly.
     */
    public DialogAddCommentToComment(String id, JobDetailFragment jobDetailFragment,
                                     ArrayList<CommentsData.Feedback> feedback, TextView commentTV) {
        this.id = id;
        this.jobDetailFragment = jobDetailFragment;
        this.feedbacks = feedback;
        this.commentTV = commentTV;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        mDialog = Utils.createDialog(mContext, R.layout.dialog_add_comment_to_comment);
        init();
        return mDialog;
    }

    private void init() {

        commentET = mDialog.findViewById(R.id.commentET);
        continueBT = mDialog.findViewById(R.id.continueBT);
        continueBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The text is trimmed, so a comment of only spaces counts as empty; it is rejected
                // with a toast and the dialog stays open.
                String comment = commentET.getText().toString().trim();
                if (comment.isEmpty()) {
                    showToast("Please enter your comment");
                } else {
                    // The dialog is dismissed before the request; the callback touches only the
                    // stored references, not the dialog's views.
                    mDialog.dismiss();
                    sendComment(comment);
                }
            }
        });
    }

    private void sendComment(String comment) {
        // The signed-in user is read back from the JSON saved under user_data; its id and login
        // token go with the request.
        UserData.Data data =
                new Gson().fromJson(baseActivity.store.getString("user_data"),
                        UserData.Data.class);

        // The third argument 0 marks a text comment; DialogRating sends its stars with empty text
        // through the same call.
        new ServerRequest<ResponseData>(baseActivity, Consts.ratingToComment(id, comment, 0,
                data.id, data.login_token), true) {
            @SuppressLint("SimpleDateFormat")
            @Override
            public void onCompletion(Call<ResponseData> call, Response<ResponseData> response) {
                if (response.body().response == Consts.STTAUSOK) {
                    // The new entry is built from local data, so it is in the list before
                    // getComments is called.
                    CommentsData.Feedback feedback = new CommentsData.Feedback();
                    CommentsData.User user = new CommentsData.User();

                    user.id = data.id;
                    user.l_name = data.l_name;
                    user.f_name = data.f_name;
                    user.image = data.image;

                    feedback.comment_by = data.id;
                    feedback.description = comment;
                    // The timestamp uses the device clock and the default time zone.
                    SimpleDateFormat dateFormat = new SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss");
                    Calendar cal = Calendar.getInstance();
                    feedback.created = dateFormat.format(cal.getTime());
                    feedback.user = user;

                    // Index 0 puts the newest comment first; the count then reads, for example, "4
                    // Comments" when three were present before.
                    feedbacks.add(0, feedback);
                    baseActivity.showToast("Comment added successfully!");
                    jobDetailFragment.getComments();
                    commentTV.setText(feedbacks.size() + " Comments");
                } else if (response.body().response == Consts.Forbidden) {
                    baseActivity.logout();
                } else if (response.body().mesg != null) {

                    // For an expired token, the message is shown before logout; any other message
                    // is only shown.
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
