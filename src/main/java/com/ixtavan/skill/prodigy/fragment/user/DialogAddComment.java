/*
 * Shows a dialog where the user picks a recording length (30, 45 or 60 seconds) and a medium,
 * video or audio, for answering a question, then hands off to the matching recorder.
 * onCreateDialog reads the question's id and text from the fragment arguments. init binds the
 * views, attaches listeners and applies the defaults of 30 seconds and video before any click.
 * onClick updates the two selection fields, and the continue button reads them to either start
 * RecordingFragment through an intent or replace the container with an AudiorecordingFragment,
 * dismissing the dialog in both cases.
 */
package com.ixtavan.skill.prodigy.fragment.user;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixtavan.skill.prodigy.R;
import com.ixtavan.skill.prodigy.fragment.DialogBaseFragment;
import com.ixtavan.skill.prodigy.utils.Utils;

@SuppressLint("ValidFragment")
public class DialogAddComment extends DialogBaseFragment {

    private Button continueBT;
    private Dialog mDialog;
    LinearLayout sixtySecLL, fortySecLL, thirtySecLL;
    ImageView videoIV, audioIV;
    TextView fortyTV, sixtyTV, thirtyTV;
    /**
     * selectSec holds the milliseconds chosen by selectTime. selectAudioVideo is 1 for video and 0
     * for audio; it starts at 0, but init sets it to 1 before the user can click.
     */
    int selectSec = 0, selectAudioVideo = 0;
    String questionID, questionText;

    public DialogAddComment() {
    }

    /**
     * The question travels in the arguments, so it comes back when the system recreates the dialog.
     */
    public DialogAddComment(String id, String questionText) {
        Bundle arguments = new Bundle();
        arguments.putString("questionID", id);
        arguments.putString("questionText", questionText);
        setArguments(arguments);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // These read the values the two-argument constructor stored, and they must be read before
        // init so that the continue handler can pass them on.
        questionID = getArguments().getString("questionID");
        questionText = getArguments().getString("questionText");
        mDialog = Utils.createDialog(mContext, R.layout.dialog_add_comment);
        init();
        return mDialog;
    }

    private void init() {
        continueBT = mDialog.findViewById(R.id.continueBT);
        sixtySecLL = mDialog.findViewById(R.id.sixtySecLL);
        fortySecLL = mDialog.findViewById(R.id.fortySecLL);
        thirtySecLL = mDialog.findViewById(R.id.thirtySecLL);

        audioIV = mDialog.findViewById(R.id.audioIV);
        videoIV = mDialog.findViewById(R.id.videoIV);

        sixtyTV = mDialog.findViewById(R.id.sixtyTV);
        fortyTV = mDialog.findViewById(R.id.fortyTV);
        thirtyTV = mDialog.findViewById(R.id.thirtyTV);

        // All six views share the fragment as their listener, so onClick dispatches on the view
        // id.
        continueBT.setOnClickListener(this);
        videoIV.setOnClickListener(this);
        audioIV.setOnClickListener(this);
        fortySecLL.setOnClickListener(this);
        thirtySecLL.setOnClickListener(this);
        sixtySecLL.setOnClickListener(this);

        // The defaults are applied only after the views are bound, because both selectors repaint
        // views; they select 30 seconds and video.
        selectTime(0);
        selectAudioVideo(1);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.videoIV:
                selectAudioVideo(1);
                break;
            case R.id.audioIV:
                selectAudioVideo(0);
                break;
            case R.id.continueBT:
                // 1 means video, set by the video icon and by init's default; any other value goes
                // to the audio recorder.
                if (selectAudioVideo == 1) {
                    // RecordingFragment is started through an intent, so its inputs travel as
                    // extras. selectSec carries milliseconds, for example 45000 after the middle
                    // option.
                    Intent intent = new Intent(baseActivity, RecordingFragment.class);
                    intent.putExtra("selectSec", selectSec);
                    intent.putExtra("questionId", questionID);
                    intent.putExtra("questionText", questionText);
                    startActivity(intent);
                    mDialog.dismiss();

                } else {
                    // Audio stays in this activity: the new fragment replaces whatever is in
                    // R.id.container and gets the same question and length.
                    AudiorecordingFragment audiorecordingFragment = AudiorecordingFragment.newInstance(questionID, questionText, selectSec);
                    Utils.goToFragment(baseActivity, audiorecordingFragment, R.id.container);
                    mDialog.dismiss();
                }
                break;
            case R.id.thirtySecLL:
                selectTime(0);
                break;

            case R.id.fortySecLL:
                selectTime(1);
                break;

            case R.id.sixtySecLL:
                selectTime(2);
                break;
        }
    }

    /**
     * Both icons are reset to unselected first, so exactly one shows as selected afterwards. pos 0
     * highlights audio and any other value highlights video.
     */
    private void selectAudioVideo(int pos) {
        selectAudioVideo = pos;
        audioIV.setBackgroundResource(R.drawable.ic_speaker_unselect);
        videoIV.setBackgroundResource(R.drawable.ic_video_unselect);
        if (pos == 0) {
            audioIV.setBackgroundResource(R.drawable.ic_speaker_select);
        } else {
            videoIV.setBackgroundResource(R.drawable.ic_video_select);

        }

    }

    // Recording length in milliseconds
    private void selectTime(int pos) {

        // All three labels are greyed before the chosen one turns black, so only one appears
        // selected.
        thirtyTV.setTextColor(baseActivity.getResources().getColor(R.color.lightgray));
        fortyTV.setTextColor(baseActivity.getResources().getColor(R.color.lightgray));
        sixtyTV.setTextColor(baseActivity.getResources().getColor(R.color.lightgray));

        if (pos == 0) {

            selectSec = 30000;
            thirtyTV.setTextColor(baseActivity.getResources().getColor(R.color.black));

        } else if (pos == 1) {
            // pos 1 yields 45000 ms, which is 45 seconds.
            selectSec = 45000;
            fortyTV.setTextColor(baseActivity.getResources().getColor(R.color.black));
        } else {
            selectSec = 60000;
            sixtyTV.setTextColor(baseActivity.getResources().getColor(R.color.black));

        }

    }
}
