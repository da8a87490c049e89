/*
 * Records a timed video answer to a question with the camera, lets the user review, replay or
 * retake it, and uploads it. onCreate reads the countdown length and the question from the intent,
 * and the SurfaceView's surfaceCreated starts a six-second prepare countdown whose finish runs
 * initRecorder and startRecord. Recording ends when the selectSec countdown runs out or stop is
 * tapped; both reach stopRecordingAndShowReview, which finalizes the file and shows the review
 * controls. mCamera, mMediaRecorder and file are shared by these steps: initRecorder fills them,
 * shutdown releases and nulls the first two, and addQuery sends the paths of file and mediaFile.
 */
package com.ixtavan.skill.prodigy.fragment.user;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.ixtavan.skill.prodigy.R;
import com.ixtavan.skill.prodigy.activity.BaseActivity;
import com.ixtavan.skill.prodigy.data.ResponseData;
import com.ixtavan.skill.prodigy.data.UserData;
import com.ixtavan.skill.prodigy.databinding.FragmentRecordViedoBinding;
import com.ixtavan.skill.prodigy.utils.Consts;
import com.ixtavan.skill.prodigy.utils.ServerRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Runs as an activity, since it extends BaseActivity, and is started with an intent carrying
 * selectSec, questionId and questionText; the SurfaceHolder callbacks decide when recording can
 * start and when the camera is freed.
 */
public class RecordingFragment extends BaseActivity implements BaseActivity.PermCallback, SurfaceHolder.Callback {


    FragmentRecordViedoBinding binding;

    /**
     * Set true at the end of initRecorder and nothing sets it back, so only the first prepare
     * countdown to finish starts a recording; later ones only switch the controls.
     */
    private boolean mInitSuccesful;
    private SurfaceHolder mHolder;
    /**
     * Passed straight to CountDownTimer as millisInFuture, so it is a length in milliseconds; it
     * is 0 when the intent lacks it.
     */
    int selectSec;
    /**
     * Opened and unlocked in initRecorder and released in shutdown; null means the next
     * initRecorder opens a camera afresh.
     */
    private Camera mCamera;
    /**
     * Output video of the current take: getFilename sets it each time initRecorder configures the
     * recorder, and the thumbnail, the preview and the upload all read it.
     */
    File file;
    /**
     * Starts at CAMERA_FACING_FRONT (1); the camera switch button toggles it with
     * CAMERA_FACING_BACK (0).
     */
    int cameraID = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_record_viedo);
        selectSec = getIntent().getIntExtra("selectSec", 0);
        questionId = getIntent().getStringExtra("questionId");
        questionText = getIntent().getStringExtra("questionText");
        // Keeps the display awake through the countdowns and the recording, when the user may not
        // touch the screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // init only registers listeners; nothing records until the SurfaceView reports its
        // surface.
        init();
    }


    private void init() {
        binding.stopIV.setOnClickListener(this);
        binding.uploadTV.setOnClickListener(this);
        binding.cameraChangeIV.setOnClickListener(this);
        binding.reTakeTV.setOnClickListener(this);
        binding.closeIV.setOnClickListener(this);
        binding.previewTV.setOnClickListener(this);
        binding.playTV.setOnClickListener(this);

        // Hidden until the prepare countdown ends, so the camera cannot be switched before it has
        // been opened.
        binding.cameraChangeIV.setVisibility(View.GONE);

        mHolder = binding.texture.getHolder();
        // The callback hooks surfaceCreated, surfaceChanged and surfaceDestroyed, which start the
        // prepare timer, re-orient the camera and release it.
        mHolder.addCallback(this);
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

    }


    public CountDownTimer prepareCountDownTimer;

    private void startPrepareTimer() {

        binding.doProgress.setMax(5);  // 5 seconds
        binding.recordLL.setVisibility(View.GONE);
        // Runs 6000 ms with a tick every 500 ms, so each whole second shows on about two ticks.
        prepareCountDownTimer = new CountDownTimer(6000, 500) {

            @Override
            public void onTick(long millisUntilFinished) {


                // In the last second the label and the bar are forced to 0 instead of being
                // derived.
                if (millisUntilFinished <= 1000) {
                    log("0");
                    binding.timerStartTV.setText("0");
                    binding.doProgress.setProgress(0);
                }
                else{
                    log("1");
                    // Shows the whole seconds left, modulo a minute, with a trailing space: 4600
                    // ms gives 4 seconds and the text "4 ".
                    binding.timerStartTV.setText("" + String.format("%d ",
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));

                    // Reads the number back from the label, stripping the space, to set the bar:
                    // for "4 " it goes to 4 of its max 5.
                    int secondCount = Integer.parseInt(binding.timerStartTV.getText().toString().trim().replace(" ", ""));
                    binding.doProgress.setProgress(secondCount);
                }
            }

            @Override
            public void onFinish() {
                log("2");
                binding.timerStartTV.setText("0");
                binding.timerRL.setVisibility(View.GONE);
                binding.recordLL.setVisibility(View.VISIBLE);
                binding.cameraChangeIV.setVisibility(View.VISIBLE);
                try {
                    if (!mInitSuccesful) {
                        // The surface exists here because this timer is only started from
                        // surfaceCreated.
                        initRecorder(mHolder.getSurface());
                        startRecord();
                    }

                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }


    /**
     * start is only valid after prepare in initRecorder; any exception is printed and the
     * countdown is then not started.
     */
    private void startRecord() {
        try {
            mMediaRecorder.start();
            CountDownTimeStart();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void CountDownTimeStart() {
        // Counts down selectSec ms in 1-second ticks; when it runs out, recording stops the same
        // way as with the stop button.
        yourCountDownTimer = new CountDownTimer(selectSec, 1000) {
            public void onTick(long millisUntilFinished) {

                // Formats as minutes and leftover seconds: 65000 ms shows "1 : 5 ".
                binding.countDownTV.setText("" + String.format("%d : %d ",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),

                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));

            }

            public void onFinish() {
                stopRecordingAndShowReview();
            }
        }.start();
    }

    String questionId, questionText;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.cameraChangeIV:
                if (cameraID == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    cameraID = Camera.CameraInfo.CAMERA_FACING_FRONT;
                } else cameraID = Camera.CameraInfo.CAMERA_FACING_BACK;
                if (yourCountDownTimer != null) {
                    yourCountDownTimer.cancel();
                }
                // shutdown releases and nulls recorder and camera, so initRecorder opens the newly
                // chosen camera and records a new file with the full countdown; the partial take
                // stays on disk under its own name.
                shutdown();
                try {
                    initRecorder(mHolder.getSurface());
                    startRecord();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.closeIV:
                // Stops recorder, timer and playback and unmutes system sounds before the screen
                // closes.
                stopAllMEdia();
                finish();
                break;
            case R.id.playTV:

                // Toggles playback and swaps the icon to show what the next tap will do.
                if (binding.previewVV.isPlaying()) {
                    binding.playTV.setBackgroundResource(R.drawable.ic_ic_play_white);
                    binding.previewVV.pause();
                } else {

                    binding.playTV.setBackgroundResource(R.drawable.ic_ic_pause);
                    binding.previewVV.start();
                }

                break;
            case R.id.previewTV:

                setPreviewScreen();
                break;
            case R.id.reTakeTV:
                // Cleared here; initRecorder below calls getFilename, which sets it to the new
                // take's path.
                file = null;
                binding.texture.setVisibility(View.VISIBLE);
                binding.recordLL.setVisibility(View.VISIBLE);
                binding.playCountTV.setVisibility(View.GONE);
                binding.stopIV.setVisibility(View.VISIBLE);
                binding.playTV.setVisibility(View.GONE);
                binding.countDownTV.setVisibility(View.VISIBLE);
                binding.cameraChangeIV.setVisibility(View.VISIBLE);

                // The countdown of the last take is stopped before startRecord creates a new one.
                yourCountDownTimer.cancel();
                binding.countDownTV.setText("00:00");

                binding.reviewLL.setVisibility(View.GONE);
                binding.videoIV.setVisibility(View.GONE);


                // The recorder was reset in stopRecordingAndShowReview, so it needs the full
                // configuration again.
                try {
                    initRecorder(mHolder.getSurface());
                    startRecord();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.stopIV:


                // Stop also works during preview playback, which is ended before the review
                // controls return.
                if (binding.previewVV.isPlaying()) {
                    binding.previewVV.stopPlayback();
                }
                stopRecordingAndShowReview();
                break;
            case R.id.uploadTV:
                long length = file.length() / 1024 / 1024;
                addQuery();
                break;

        }
    }

    File compressedImage;

    /**
     * Reached from the stop button, from the end of the recording countdown and from the end of a
     * preview playback.
     */
    private void stopRecordingAndShowReview() {
        if (mMediaRecorder != null) {
            // stop finalizes the MP4 file, and reset returns the recorder to idle, so every later
            // take needs the full setup in initRecorder. At the end of a preview the take is
            // already stopped, and stop throws.
            try {
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            mMediaRecorder.reset();
        }
        binding.videoIV.setVisibility(View.VISIBLE);
        binding.playTV.setVisibility(View.GONE);
        binding.cameraChangeIV.setVisibility(View.GONE);
        if (file != null) {
            // Takes a small frame from the finished video; getFileImage writes it as the JPEG sent
            // with the upload.
            Bitmap image = ThumbnailUtils.createVideoThumbnail(file.toString(), MediaStore.Images.Thumbnails.MINI_KIND);        // below piece of code is to create file of selected image bitmap
            binding.videoIV.setImageBitmap(image);
            getFileImage(image);
        }

        // Hiding the SurfaceView destroys its surface, so surfaceDestroyed runs shutdown and frees
        // the camera while the user reviews.
        binding.texture.setVisibility(View.GONE);
        binding.previewVV.setVisibility(View.GONE);

        yourCountDownTimer.cancel();

        binding.reviewLL.setVisibility(View.VISIBLE);
        binding.recordLL.setVisibility(View.GONE);

    }


    File mediaFile;

    /**
     * Writes the bitmap as a JPEG at quality 40 to the fixed path test.jpg in external storage,
     * replacing the previous take's image, and sets mediaFile, which addQuery sends.
     */
    private void getFileImage(Bitmap bitmap) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();      // this will create a new instance of output stream for writing the image.
            // If createVideoThumbnail returned null, compress throws here and the catch leaves
            // mediaFile null.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bytes);     // put Bitmap to ByteArrayOutputStream with the quality of 40
            mediaFile = new File(Environment.getExternalStorageDirectory() + File.separator + "test.jpg");        // this will create new file for selected bitmap Image
            // createNewFile returns false when the file exists already; the stream below then
            // overwrites its contents.
            mediaFile.createNewFile();
            try (FileOutputStream fo = new FileOutputStream(mediaFile)) {      // this will create new file output stream for writing image in bytes
                fo.write(bytes.toByteArray());
            }
        } catch (Exception e) {
            // No thumbnail for this take: none is sent with the upload.
            mediaFile = null;
        }
    }

    /**
     * Switches from the review controls to playback of file in previewVV.
     */
    private void setPreviewScreen() {
        binding.cameraChangeIV.setVisibility(View.GONE);
        binding.reviewLL.setVisibility(View.GONE);
        binding.recordLL.setVisibility(View.GONE);
        binding.stopIV.setVisibility(View.GONE);
        binding.playTV.setVisibility(View.VISIBLE);
        binding.playTV.setBackgroundResource(R.drawable.ic_ic_play_white);
        binding.videoIV.setVisibility(View.VISIBLE);
        binding.texture.setVisibility(View.GONE);
        binding.previewVV.setVisibility(View.GONE);

        // These lines override some of those above: the end state shows previewVV, hides videoIV
        // and shows the pause icon, as playback starts at once.
        binding.playTV.setBackgroundResource(R.drawable.ic_ic_pause);
        binding.videoIV.setVisibility(View.GONE);
        binding.texture.setVisibility(View.GONE);
        binding.previewVV.setVisibility(View.VISIBLE);

        isPlay = true;
        Uri videoUri = Uri.parse(String.valueOf(file));
        binding.previewVV.setVideoURI(videoUri);
        // On API 17 and above the buffering events and the position label are wired; below that
        // playback runs without them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

            binding.previewVV.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {

                    switch (what) {
                        case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                            // show the progress dialog while buffering
                            startProgressDialog();
                            break;

                        case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                            // hide the progress dialog once buffering ends
                            stopProgressDialog();
                            break;
                    }
                    // Returning false lets the player handle the event as well.
                    return false;
                }
            });
            startTimerPlayAudio();
        }
        binding.previewVV.start();

        // When playback ends, the review controls come back through the same path as stopping a
        // recording.
        binding.previewVV.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                binding.previewVV.stopPlayback();
                stopRecordingAndShowReview();
                isPlay = false;
            }
        });
    }

    /**
     * Created while the activity is built, on the UI thread, so the label updates it runs may
     * touch views.
     */
    Handler seekHandler = new Handler();
    Runnable run;
    private boolean isPlay;

    /**
     * Shows playCountTV in place of countDownTV and updates it every 100 ms.
     */
    private void startTimerPlayAudio() {

        // setting the visiblity
        binding.playCountTV.setVisibility(View.VISIBLE);
        binding.countDownTV.setVisibility(View.GONE);

        // An earlier preview's chain is removed first, so only one runs.
        seekHandler.removeCallbacks(run);
        run = new Runnable() {
            @Override
            public void run() {

                // Reposted before the position is read, so the chain keeps running until
                // removeCallbacks; nothing in it stops at the end of playback.
                seekHandler.postDelayed(run, 100);
                int counter = binding.previewVV.getCurrentPosition();

                // A position of 0 means playback has not started yet, so only the total length is
                // shown.
                if (counter != 0) {
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(counter);
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(counter);

                    if (minutes == 0) {
                        // A position of 45000 ms shows "0:45/" followed by the duration.
                        binding.playCountTV.setText("0:" + seconds + "/"+ calculateDuration(binding.previewVV.getDuration()));
                    } else {
                        // Whenever minutes is at least 1, seconds is at least 60, so this check
                        // always passes: 75000 ms gives "1:15", and seconds are not padded, so
                        // 62000 ms gives "1:2".
                        if (seconds >= 60) {
                            binding.playCountTV.setText("" + minutes + ":" + (seconds - (minutes * 60)) + "/"+ calculateDuration(binding.previewVV.getDuration()));
                        }
                    }
                } else {
                    counter = binding.previewVV.getDuration();

                    long minutes = TimeUnit.MILLISECONDS.toMinutes(counter);
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(counter);

                    if (minutes == 0) {

                        binding.playCountTV.setText("0:" + seconds);

                    } else {
                        if (seconds >= 60) {
                            binding.playCountTV.setText("" + minutes + ":" + (seconds - (minutes * 60)));
                        }
                    }

                }
            }
        };

        // first update now, then the runnable reschedules itself on the handler
        run.run();


    }


    /**
     * Formats a length in ms as minutes:seconds without padding: 45000 gives "0:45", 125000 gives
     * "2:5". The empty default is never returned, since seconds is at least 60 whenever minutes is
     * at least 1.
     */
    private String calculateDuration( int counter) {


        long minutes = TimeUnit.MILLISECONDS.toMinutes(counter);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(counter);
        String time = "";
        if (minutes == 0) {

            time ="0:" + seconds;

        } else {
            if (seconds >= 60) {
                time = "" + minutes + ":" + (seconds - (minutes * 60));
            }
        }

        return time;
    }

    /**
     * Opens the camera only when none is held, then configures the recorder up to prepare; an
     * IOException from prepare reaches the caller.
     */
    private void initRecorder(Surface surface) throws IOException {
        if (mCamera == null) {
            mCamera = Camera.open(cameraID);
            WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

            // Sets preview rotation from display rotation: upright portrait (ROTATION_0) needs 90
            // for an upright preview.
            switch (windowManager.getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_0: // This is display orientation
                    mCamera.setDisplayOrientation(90); // This is camera orientation
                    break;
                case Surface.ROTATION_90:
                    mCamera.setDisplayOrientation(0);
                    break;
                case Surface.ROTATION_180:
                    mCamera.setDisplayOrientation(270);
                    break;
                case Surface.ROTATION_270:
                    mCamera.setDisplayOrientation(180);
            }
            // Unlocking hands the camera over to MediaRecorder; setCamera below needs it unlocked.
            mCamera.unlock();
        }

        // A recorder kept after reset is reused; one released by shutdown was nulled, so a new one
        // is made.
        if (mMediaRecorder == null) mMediaRecorder = new MediaRecorder();
        mMediaRecorder.setPreviewDisplay(surface);
        mMediaRecorder.setCamera(mCamera);
        // MediaRecorder needs this order: sources, then output format, then encoders and video
        // settings, then output file, then prepare.
        mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mMediaRecorder.setVideoSize(320, 240);
        mMediaRecorder.setVideoFrameRate(30);
        // 512 * 1024 is 524288 bit/s for the 320x240, 30 fps video.
        mMediaRecorder.setVideoEncodingBitRate(512 * 1024);
        // getFilename also stores the path in file.
        mMediaRecorder.setOutputFile(getFilename());

        mMediaRecorder.setPreviewDisplay(surface);
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

        // Sets the rotation stored in the MP4 for players: in ROTATION_0 the front camera takes
        // 270 and the back camera 90, and in ROTATION_180 the two are swapped.
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0: // This is display orientation
                if (cameraID == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    mMediaRecorder.setOrientationHint(270);
                } else {
                    mMediaRecorder.setOrientationHint(90);
                }
                break;
            case Surface.ROTATION_90:
                mMediaRecorder.setOrientationHint(0);
                break;
            case Surface.ROTATION_180:
                if (cameraID == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    mMediaRecorder.setOrientationHint(90);
                } else {
                    mMediaRecorder.setOrientationHint(270);
                }
                break;
            case Surface.ROTATION_270:
                mMediaRecorder.setOrientationHint(180);
        }

        AudioManager amanager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Mutes the system stream so its sounds do not play while recording; stopAllMEdia
        // unmutes it when the screen pauses or closes.
        amanager.setStreamMute(AudioManager.STREAM_SYSTEM, true);

        try {
            mMediaRecorder.prepare();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        mInitSuccesful = true;
    }

    @Override
    public void permGranted(int requestCode) {

    }

    @Override
    public void permDenied(int requestCode) {

    }

    /**
     * Each time the surface is created the prepare countdown runs again; it records only the first
     * time, as mInitSuccesful decides.
     */
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        startPrepareTimer();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Frees recorder and camera whenever the surface goes, for example when the SurfaceView is
        // hidden for review.
        shutdown();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Only an open camera is re-oriented; initRecorder orients a newly opened one.
        if (null != mCamera) {
            WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

            switch (windowManager.getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_0: // This is display orientation
                    mCamera.setDisplayOrientation(90); // This is camera orientation
                    break;
                case Surface.ROTATION_90:
                    mCamera.setDisplayOrientation(0);
                    break;
                case Surface.ROTATION_180:
                    mCamera.setDisplayOrientation(270);
                    break;
                case Surface.ROTATION_270:
                    mCamera.setDisplayOrientation(180);
            }
        }
    }

    /**
     * Guarded only by the recorder: initRecorder opens the camera before making the recorder, and
     * both are nulled here together, so a non-null recorder comes with a non-null camera.
     */
    private void shutdown() {
        if (mMediaRecorder != null) {
            mMediaRecorder.reset();   // clear recorder configuration
            mMediaRecorder.release(); // release the recorder object
            mCamera.release();
            mMediaRecorder = null;
            mCamera = null;
        }
    }

    private String getFilename() {

        String filepath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The current time in ms in the name gives every take its own file, as Skillprodigy
        // followed by the millis and .mp4.
        String path = filepath + "/Skillprodigy" + System.currentTimeMillis() + ".mp4";

        file = new File(path);
        return file.toString();
    }


    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops any recording, timer and playback so nothing holds the camera or player in
        // the background, and gives the system sounds back.
        stopAllMEdia();
    }

    /**
     * stop throws when nothing is recording; the catch then skips reset as well.
     */
    private void stopAllMEdia() {
        if (mMediaRecorder != null) {
            try {
                mMediaRecorder.stop();
                mMediaRecorder.reset();
            } catch (Exception e) {

            }
        }
        if (yourCountDownTimer != null) {
            yourCountDownTimer.cancel();
        }

        if (binding.previewVV.isPlaying()) {
            binding.previewVV.stopPlayback();
        }
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).setStreamMute(AudioManager.STREAM_SYSTEM, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the self-reposting label updates, which would otherwise keep posting after the
        // activity is gone.
        seekHandler.removeCallbacks(run);
    }

    private void addQuery() {
        // The user is stored as JSON; its id and login_token go with the request.
        UserData.Data data = new Gson().fromJson(store.getString("user_data"), UserData.Data.class);

        // String.valueOf turns a null mediaFile into the text "null", which is what a take without
        // a thumbnail sends.
        new ServerRequest<ResponseData>(mContext, Consts.addQuery(questionId, questionText, 1, "2", String.valueOf(file), data.id, data.login_token, String.valueOf(mediaFile)), true) {

            @Override
            public void onCompletion(Call<ResponseData> call, Response<ResponseData> response) {
                RecordingFragment.this.dialog.dismiss();
                // Checked in order: success thanks the user and closes the screen; Forbidden logs
                // out; a missing message goes to login; the expired-token message is shown and
                // logs out; any other message is shown and the user stays to try again.
                if (response.body().response == Consts.STTAUSOK) {
                    showToast("Thanks for submitting your answer. It is currently under review and we will be in touch in the next 48 hours.");
                    finish();
                } else if (response.body().response == Consts.Forbidden) {
                    logout();
                } else if (response.body().mesg == null) {
                    gotoLoginActivity();
                } else if (response.body().mesg.equalsIgnoreCase("Your token has been expired. Please login again.")) {
                    showToast(response.body().mesg);
                    logout();
                } else {
                    showToast(response.body().mesg);
                }

            }
        };

    }

}
