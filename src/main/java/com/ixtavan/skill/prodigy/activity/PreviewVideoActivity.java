/*
 * Plays back a recorded video, given as a URI string in the "file" intent extra, with a
 * MediaController and a running time label. Tapping the play icon calls startPlayer. startPlayer
 * shows a progress dialog, hides the icon and points the VideoView at the URI. It then starts a
 * Runnable that reposts itself on seekHandler every 100 ms to refresh the label. The dialog closes
 * once the player reports a video size, playback stops in onPause if running, and onDestroy
 * removes the pending Runnable to end the refresh loop.
 */
package com.ixtavan.skill.prodigy.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;

import androidx.databinding.DataBindingUtil;

import com.ixtavan.skill.prodigy.R;
import com.ixtavan.skill.prodigy.databinding.ActivityPreviewVideoBinding;

import java.util.concurrent.TimeUnit;

public class PreviewVideoActivity extends BaseActivity {
    ActivityPreviewVideoBinding activityPreviewVideoBinding;
    String file;
    /**
     * Built while the activity is constructed on the main thread, so the Runnable posted to it can
     * update views.
     */
    Handler seekHandler = new Handler();
    /**
     * Kept in a field so the Runnable can repost itself by name and onDestroy can cancel it.
     */
    Runnable run;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityPreviewVideoBinding = DataBindingUtil.setContentView(this, R.layout.activity_preview_video);

        file = getIntent().getStringExtra("file");

        // keep the screen on during playback
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        init();

    }

    private void init() {
        // set click listeners in views
        activityPreviewVideoBinding.showQAIV.setOnClickListener(this);
        activityPreviewVideoBinding.playIV.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.playIV:
                startPlayer();
                break;

            case R.id.showQAIV:
                // Only shows the quality layout; this class never hides it again.
                activityPreviewVideoBinding.qualiyLL.setVisibility(View.VISIBLE);
                break;
        }

    }


    private void startPlayer() {

        startProgressDialog();
        // Hiding the icon means it can't be tapped again to start a second setup and refresh loop.
        activityPreviewVideoBinding.playIV.setVisibility(View.GONE);

        // show a MediaController in VideoView
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(activityPreviewVideoBinding.previewVV);

        // file is uri in which store a video recorded data
        Uri video = Uri.parse(file);

        activityPreviewVideoBinding.previewVV.setMediaController(mediaController);
        activityPreviewVideoBinding.previewVV.setVideoURI(video);


        activityPreviewVideoBinding.previewVV.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer vmp) {
                // Playback starts once the media is prepared; the size-change callback then closes
                // the dialog and calls start again.
                vmp.start();
                vmp.setOnVideoSizeChangedListener(
                        new MediaPlayer.OnVideoSizeChangedListener() {
                            @Override
                            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                                stopProgressDialog();
                                mp.start();
                            }
                        });
            }
        });

        run = new Runnable() {
            @Override
            public void run() {
                // Reposting first keeps the 100 ms loop alive on every tick, whichever branch runs
                // below.
                seekHandler.postDelayed(run, 100);

                // set time stamp for playing video
                int currentPosition = activityPreviewVideoBinding.previewVV.getCurrentPosition();
                String strCurrentTime;
                String strTotalTime;
                // A position of 0 means playback hasn't advanced, so only the total length shows;
                // after that the label reads current/total.
                if (currentPosition != 0) {
                    // Example: currentPosition = 125000 ms gives 2 min and 125 s, so 125 - 120 = 5 and the
                    // label reads "2:5". Seconds are not zero-padded.
                    long timemins = TimeUnit.MILLISECONDS.toMinutes(currentPosition);
                    long timesec = TimeUnit.MILLISECONDS.toSeconds(currentPosition);
                    if (timemins == 0)
                        strCurrentTime = "0:" + (timesec);
                    else {
                        if (timesec >= 60)
                            strCurrentTime = timemins + ":" + (timesec - (timemins * 60));
                        else
                            strCurrentTime = timemins + ":" + (timesec);
                    }

                    int duration = activityPreviewVideoBinding.previewVV.getDuration();
                    strTotalTime = calculateDuration(duration);
                    activityPreviewVideoBinding.timeTV.setText(strCurrentTime + "/" + strTotalTime);
                } else {

                    int duration = activityPreviewVideoBinding.previewVV.getDuration();
                    long mins = TimeUnit.MILLISECONDS.toMinutes(duration);
                    long sec = TimeUnit.MILLISECONDS.toSeconds(duration);
                    if (mins == 0)
                        strTotalTime = "0:" + sec;
                    else {
                        if (sec >= 60)
                            strTotalTime = mins + ":" + (sec - (mins * 60));

                        else
                            strTotalTime = mins + ":" + sec;
                    }
                    activityPreviewVideoBinding.timeTV.setText(strTotalTime);
                }
            }
        };
        // Runs the first tick now; every later tick comes from the repost inside run.
        run.run();
    }

    /**
     * Same minutes-and-seconds format as the inline code: 65000 ms gives mins 1 and sec 65, so 65
     * - 60 = 5 and the result is "1:5"; under a minute, 42000 ms gives "0:42".
     */
    private String calculateDuration(int duration) {
        String strDuration = "";
        long mins = TimeUnit.MILLISECONDS.toMinutes(duration);
        long sec = TimeUnit.MILLISECONDS.toSeconds(duration);
        if (mins == 0)
            strDuration = "0:" + sec;
        else {
            if (sec >= 60)
                strDuration = mins + ":" + (sec - (mins * 60));

            else
                strDuration = mins + ":" + sec;
        }
        return strDuration;
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (activityPreviewVideoBinding.previewVV.isPlaying()) {
            // stopPlayback ends playback when the screen leaves the foreground; the label loop
            // keeps ticking until onDestroy removes it.
            activityPreviewVideoBinding.previewVV.stopPlayback();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The time label stops refreshing with the screen.
        seekHandler.removeCallbacks(run);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Closes the loading dialog in case the user backs out before the video size is reported.
        stopProgressDialog();
        finish();
    }
}
