/*
 * Runs a timed spoken-answer screen: once the needed permissions are held, a six-second lead-in
 * counts down. The microphone then records to one fixed file on external storage until the
 * selected time runs out or the user stops, and a review panel offers playback, retake and upload.
 * The recorder, the recording countdown and the media player are fields of the host activity, so
 * this fragment and the activity's stopRecording work on the same objects. A self-reposting
 * Runnable on seekHandler refreshes the playback label. Pausing cancels the lead-in and drops the
 * player, resuming restarts an unfinished lead-in, and destroying the view lets the screen sleep
 * again.
 */
package com.ixtavan.skill.prodigy.fragment.user;

import android.Manifest;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.ixtavan.skill.prodigy.R;
import com.ixtavan.skill.prodigy.activity.BaseActivity;
import com.ixtavan.skill.prodigy.activity.MainUserActivity;
import com.ixtavan.skill.prodigy.data.ResponseData;
import com.ixtavan.skill.prodigy.data.UserData;
import com.ixtavan.skill.prodigy.databinding.FragmentAudioRecordingBinding;
import com.ixtavan.skill.prodigy.fragment.BaseFragment;
import com.ixtavan.skill.prodigy.utils.Consts;
import com.ixtavan.skill.prodigy.utils.ServerRequest;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The permission callback lets a grant from the request made in init start the lead-in.
 */
public class AudiorecordingFragment extends BaseFragment implements BaseActivity.PermCallback {
    FragmentAudioRecordingBinding binding;
    /**
     * Total length of the recording countdown, passed to CountDownTimer as milliseconds, so 30000
     * gives a 30-second take; it is 0 if the arguments lacked it.
     */
    int selectSec;
    /**
     * Output file of the current take: getFilename sets it when recording starts, retake clears
     * it, and upload hands it to the review dialog.
     */
    File file;
    String questionId, questionText;
    /**
     * Held so that pause, resume and retake can cancel or restart the lead-in.
     */
    public CountDownTimer prepareCountDownTimer;
    /**
     * True while playback should be running; the Play button reads it to choose between pausing
     * and starting.
     */
    boolean isPlay;
    /**
     * Built with the no-argument constructor, so its posts run on the thread that created the
     * fragment.
     */
    Handler seekHandler = new Handler();

    /**
     * The current label-refresh chain, kept so it can be removed before a new chain starts and
     * when the fragment pauses.
     */
    Runnable run;

    /**
     * The values go into the arguments Bundle so they are kept if the fragment is recreated;
     * readBundle reads them back in onCreateView.
     */
    public static AudiorecordingFragment newInstance(String questionId, String questionText, int selectSec) {
        Bundle arguments = new Bundle();
        arguments.putInt("selectSec", selectSec);
        arguments.putString("questionId", questionId);
        arguments.putString("questionText", questionText);
        AudiorecordingFragment fragment = new AudiorecordingFragment();
        fragment.setArguments(arguments);
        return fragment;
    }


    /**
     * With a null bundle the fields keep their defaults: selectSec 0 and null question strings.
     */
    private void readBundle(Bundle bundle) {
        if (bundle != null) {
            selectSec = bundle.getInt("selectSec");
            questionId = bundle.getString("questionId");
            questionText = bundle.getString("questionText");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_audio_recording, container, false);
        View view = binding.getRoot();
        // Arguments are read before init so selectSec and the question are set before any
        // recording can start.
        readBundle(getArguments());
        ((MainUserActivity) getActivity()).setToolbar("Recording", true);
        // Keeps the display on during the lead-in and recording; onDestroyView clears the flag.
        baseActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        init();

        return view;
    }

    private void init() {
        // The lead-in starts here only if all three permissions are already held; otherwise the
        // request with code 123 answers through permGranted or permDenied. Click listeners are
        // attached in both cases.
        if (baseActivity.checkPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, 123, this)) {
            startPrepareTimer();
        }
        binding.stopIV.setOnClickListener(this);
        binding.uploadTV.setOnClickListener(this);
        binding.reTakeTV.setOnClickListener(this);
        binding.playTV.setOnClickListener(this);
        binding.closeIV.setOnClickListener(this);
    }

    private void startPrepareTimer() {
        binding.doProgress.setMax(5);
        binding.nameLL.setVisibility(View.GONE);
        binding.recordLL.setVisibility(View.GONE);
        // Six seconds in 500 ms ticks, so each shown second appears about twice and the label
        // counts down from 5 to 0, matching the progress maximum of 5.
        prepareCountDownTimer = new CountDownTimer(6000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                // In the last second the label and bar are set to 0 instead of being computed.
                if (millisUntilFinished <= 1000) {
                    binding.timerStartTV.setText("0");
                    binding.doProgress.setProgress(0);
                } else {
                    // Shows the seconds within the current minute plus a trailing space, e.g.
                    // millisUntilFinished = 3400 gives "3 ".
                    binding.timerStartTV.setText("" + String.format("%d ",
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                    // The number just written is read back with spaces removed, so the bar always
                    // equals the label.
                    int secondCount = Integer.parseInt(binding.timerStartTV.getText().toString().trim().replace(" ", ""));
                    binding.doProgress.setProgress(secondCount);
                }

            }

            @Override
            public void onFinish() {
                // Hides the lead-in panel and shows the recording controls before the recorder
                // starts; startRecording closes the screen if the recorder fails.
                binding.timerStartTV.setText("0");
                binding.timerRL.setVisibility(View.GONE);
                binding.recordLL.setVisibility(View.VISIBLE);

                startRecording();

            }
        }.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.playTV:
                // Pausing keeps the player and its position, so the next press takes the else
                // branch below and resumes with start().
                if (isPlay) {
                    isPlay = false;
                    binding.playTV.setText("Play");
                    baseActivity.mediaPlayer.pause();
                } else {
                    isPlay = true;
                    binding.playTV.setText("Pause");
                    try {
                        // A null player means nothing has been loaded since the last retake or
                        // pause, so a new one is pointed at the take and prepared synchronously
                        // before it plays.
                        if (baseActivity.mediaPlayer == null) {
                            baseActivity.mediaPlayer = new MediaPlayer();
                            if (baseActivity.mediaPlayer != null) {
                                baseActivity.mediaPlayer.reset();
                            }
                            // This path must match the one getFilename records to, character for
                            // character, or the take is not found.
                            String filepath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Skillprodigy.mp3  ";
                            baseActivity.mediaPlayer.setDataSource(filepath);
                            baseActivity.mediaPlayer.prepare();
                            baseActivity.mediaPlayer.start();
                            // The listener is attached only to a newly loaded player; when the
                            // take ends it resets the button and runs stopRecordingAndShowReview
                            // again, which re-applies the review layout.
                            baseActivity.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    isPlay = false;
                                    binding.playTV.setText("Play");
                                    stopRecordingAndShowReview();
                                }
                            });
                            // Starts the position label once the player is already playing.
                            startTimerPlayAudio();
                        } else {
                            // An existing player is one paused earlier, so start() continues from
                            // its saved position.
                            baseActivity.mediaPlayer.start();
                            startTimerPlayAudio();
                        }
                    } catch (IOException e) {
                        // The take can't be loaded: nothing plays, so the button goes back to Play.
                        e.printStackTrace();
                        isPlay = false;
                        binding.playTV.setText("Play");
                        baseActivity.mediaPlayer.release();
                        baseActivity.mediaPlayer = null;
                    }
                }
                break;
            case R.id.uploadTV:
                // The review dialog asks whether a specialist should review the take, then sends it.
                DialogSpecailistReview dialogSpecailistReview = new DialogSpecailistReview("1", file, questionId, questionText, null);
                dialogSpecailistReview.show(baseActivity.getSupportFragmentManager(), dialogSpecailistReview.getTag());
                break;
            case R.id.reTakeTV:
                // Dropped here because startRecording sets it again through getFilename.
                file = null;
                if (isPlay) {
                    isPlay = false;
                    binding.playTV.setText("Play");
                    baseActivity.mediaPlayer.stop();
                }
                if (prepareCountDownTimer != null) {
                    prepareCountDownTimer.cancel();
                }
                // Clearing the player makes the next Play load the new take instead of the old
                // one.
                if (baseActivity.mediaPlayer != null) {
                    baseActivity.mediaPlayer.reset();
                    baseActivity.mediaPlayer = null;
                }
                // Switches the label back from playback position to the recording countdown and
                // brings back the recording panels.
                binding.playCountTV.setVisibility(View.GONE);
                binding.countDownTV.setVisibility(View.VISIBLE);
                // Cancelling the old recording timer keeps its onFinish from ending the new take
                // early.
                baseActivity.yourCountDownTimer.cancel();
                binding.countDownTV.setText("00:00");
                binding.reviewLL.setVisibility(View.GONE);
                binding.nameLL.setVisibility(View.VISIBLE);
                binding.recordLL.setVisibility(View.VISIBLE);

                // Records over the same fixed path, replacing the previous take.
                startRecording();
                break;
            case R.id.stopIV:
                // Play state is reset before the review appears so the button starts as Play.
                isPlay = false;
                binding.playTV.setText("Play");
                stopRecordingAndShowReview();
                break;
            case R.id.closeIV:
                // The timer and recorder are stopped before the pop so neither keeps running
                // afterwards. During the lead-in no recording timer may exist yet.
                if (baseActivity.yourCountDownTimer != null) {
                    baseActivity.yourCountDownTimer.cancel();
                }
                baseActivity.stopRecording();
                baseActivity.getSupportFragmentManager().popBackStack();
                break;
            default:
                break;
        }
    }

    /**
     * Runs only when a player exists; it swaps the countdown label for the playback label and
     * starts the refresh chain.
     */
    private void startTimerPlayAudio() {
        if (baseActivity.mediaPlayer != null) {
            binding.playCountTV.setVisibility(View.VISIBLE);
            binding.countDownTV.setVisibility(View.GONE);
            // Reposts itself every 100 ms before reading the position, so the label keeps
            // refreshing. Position 0 shows only the total length. An earlier chain is removed
            // first, so only one runs.
            seekHandler.removeCallbacks(run);
            run = new Runnable() {
                @Override
                public void run() {
                    seekHandler.postDelayed(run, 100);
                    if (baseActivity.mediaPlayer != null) {
                        int currentPosition = baseActivity.mediaPlayer.getCurrentPosition();
                        // Under one minute the label reads "0:s/total", e.g. 12500 ms into a 30000
                        // ms take gives "0:12/0:30".
                        if (currentPosition != 0) {
                            long minutes = TimeUnit.MILLISECONDS.toMinutes(currentPosition);
                            long second = TimeUnit.MILLISECONDS.toSeconds(currentPosition);
                            if (minutes == 0) {
                                binding.playCountTV.setText("0:" + second + "/" + calculateDuration(baseActivity.mediaPlayer.getDuration()));
                            } else {
                                // From one minute on, whole minutes are taken out of the seconds,
                                // e.g. 75000 ms gives minutes 1, seconds 75, and "1:15".
                                if (second >= 60) {
                                    binding.playCountTV.setText(minutes + ":" + (second - (60 * minutes)) + "/" + calculateDuration(baseActivity.mediaPlayer.getDuration()));
                                }
                            }

                        } else {
                            // For example, a 45000 ms take shows "0:45" while the position is 0.
                            currentPosition = baseActivity.mediaPlayer.getDuration();
                            long minutes = TimeUnit.MILLISECONDS.toMinutes(currentPosition);
                            long second = TimeUnit.MILLISECONDS.toSeconds(currentPosition);
                            if (minutes == 0) {
                                binding.playCountTV.setText("0:" + second);
                            } else {
                                if (second >= 60) {
                                    binding.playCountTV.setText(minutes + ":" + (second - (60 * minutes)));
                                }
                            }

                        }
                    }

                }
            };
            // The first run happens now, on this thread, and posts the next one 100 ms later.
            run.run();
        }
    }

    /**
     * Formats milliseconds as minutes:seconds without zero padding, e.g. 30000 gives "0:30" and
     * 65000 gives "1:5".
     */
    private String calculateDuration(int duration) {
        String time = "";
        long minutes = TimeUnit.MILLISECONDS.toMinutes(duration);
        long second = TimeUnit.MILLISECONDS.toSeconds(duration);
        if (minutes == 0) {
            time = "0:" + second;
        } else {
            if (second >= 60) {
                time = minutes + ":" + (second - (60 * minutes));
            }
        }
        return time;
    }

    @Override
    public void permGranted(int requestCode) {
        // The request code is not checked; init makes the only request, with code 123.
        startPrepareTimer();
    }

    @Override
    public void permDenied(int requestCode) {

    }

    /**
     * A new recorder is put on the activity for each take. Source, format, output file and encoder
     * are set in the order MediaRecorder requires before prepare.
     */
    private void startRecording() {
        binding.nameLL.setVisibility(View.VISIBLE);
        baseActivity.recorder = new MediaRecorder();
        baseActivity.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        baseActivity.recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        // getFilename also stores the file in the file field used by upload.
        baseActivity.recorder.setOutputFile(getFilename());
        baseActivity.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        try {
            baseActivity.recorder.prepare();
            baseActivity.recorder.start();
            // The recording countdown starts only once the recorder is actually running.
            CountDownTimeStart();
        } catch (IllegalStateException | IOException e) {
            // Nothing can be recorded: the recorder is released and the screen closes.
            e.printStackTrace();
            baseActivity.stopRecording();
            baseActivity.getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Counts down selectSec milliseconds in one-second ticks and shows "m : s ", e.g. 75000 ms
     * left gives "1 : 15 "; on finish it ends the take. The timer is stored on the activity so
     * close and retake can cancel it.
     */
    private void CountDownTimeStart() {
        baseActivity.yourCountDownTimer = new CountDownTimer(selectSec, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.countDownTV.setText("" + String.format("%d : %d ",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            @Override
            public void onFinish() {
                stopRecordingAndShowReview();
            }
        }.start();
    }

    private void stopRecordingAndShowReview() {
        // The recording timer is cancelled first, so a stop pressed before time is up is not
        // followed by a second call from onFinish; the timer must exist before this runs.
        baseActivity.yourCountDownTimer.cancel();
        // The activity then stops the recorder, and the panels switch to review.
        baseActivity.stopRecording();
        binding.reviewLL.setVisibility(View.VISIBLE);
        binding.nameLL.setVisibility(View.GONE);
        binding.recordLL.setVisibility(View.GONE);

    }

    /**
     * The path is always the same, so each take replaces the previous one. This also sets file,
     * which the upload hands to the review dialog.
     */
    private String getFilename() {
        file = null;
        String filepath = Environment.getExternalStorageDirectory().getAbsolutePath();
        filepath = filepath + "/" + "Skillprodigy" + ".mp3" + "  ";
        file = new File(filepath);
        return (file.toString());
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is dropped so that Play after resuming loads the file again, and the
        // button shows Play for it.
        if (baseActivity.mediaPlayer != null) {
            baseActivity.mediaPlayer.reset();
            baseActivity.mediaPlayer = null;
            isPlay = false;
            binding.playTV.setText("Play");
        }
        // Removing the chain stops the label refresh while paused; the next Play starts a new
        // chain.
        seekHandler.removeCallbacks(run);
        // Cancelled so the lead-in cannot start a recording while the fragment is paused;
        // onResume runs it again.
        if (prepareCountDownTimer != null) {
            prepareCountDownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A lead-in that has not finished starts over, so recording still begins after a pause.
        if (prepareCountDownTimer != null && binding.timerRL.getVisibility() == View.VISIBLE) {
            // Cancel before start so the lead-in runs its full six seconds from the beginning.
            prepareCountDownTimer.cancel();
            prepareCountDownTimer.start();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The screen may sleep again once the recording screen is gone.
        baseActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Builds a ServerRequest for Consts.addQuery from the question, the take's path as text and
     * the stored user id and login token; onCompletion handles the reply.
     */
    private void addQuery() {
        // The signed-in user is stored as JSON under "user_data" and parsed here for id and token.
        UserData.Data data = new Gson().fromJson(baseActivity.store.getString("user_data"), UserData.Data.class);
        new ServerRequest<ResponseData>(baseActivity, Consts.addQuery(questionId, questionText, 1, "1", String.valueOf(file), data.id, data.login_token, "null"), true) {
            @Override
            public void onCompletion(Call<ResponseData> call, Response<ResponseData> response) {
                // The activity's dialog is dismissed before the reply is handled.
                baseActivity.dialog.dismiss();
                // An OK status thanks the user and leaves the screen, and Forbidden logs out. Any
                // other status shows the server message, and also logs out if it is the
                // expired-token text.
                if (response.body().response == Consts.STTAUSOK) {
                    showToast("Thanks for submitting your answer. It is currently under review and we will be in touch in the next 48 hours.");
                    baseActivity.getSupportFragmentManager().popBackStack();
                } else if (response.body().response == Consts.Forbidden) {
                    baseActivity.logout();
                } else {
                    if (response.body().mesg.equalsIgnoreCase("Your token has been expired. Please login again.")) {
                        showToast(response.body().mesg);
                        baseActivity.logout();
                    } else {
                        showToast(response.body().mesg);
                    }
                }
            }
        };
    }


}
