/*
 * Records a video answer to a question with the legacy Camera API and MediaRecorder, then lets the
 * user watch it, retake it or pass the file to a review dialog. onCreate opens camera 0 and
 * attaches a SurfaceView that runs the live preview. The stop button toggles on the recording
 * flag. When idle, it releases the preview camera and calls prepareMediaRecorder, which reopens
 * the camera, configures the recorder, starts it and starts the countdown timer. A second press,
 * or the timer finishing, calls stopRecordingAndShowReview, which stops the recorder and shows a
 * thumbnail of the take. The fields myCamera, mMediaRecorder, file and the static orientation are
 * shared across these steps, and orientation must be computed before the recorder reads it.
 */
package com.ixtavan.skill.prodigy.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.ixtavan.skill.prodigy.R;
import com.ixtavan.skill.prodigy.databinding.ActivityVideoBinding;
import com.ixtavan.skill.prodigy.fragment.user.DialogSpecailistReview;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class VideoActivity extends BaseActivity {
    /**
     * Camera handle that is replaced on every prepareMediaRecorder call and nulled by
     * releaseCamera; the surface view keeps its own reference from onCreate.
     */
    private Camera myCamera;
    private MyCameraSurfaceView myCameraSurfaceView;
    private MediaRecorder mMediaRecorder;
    ActivityVideoBinding activityVideoBinding;
    /**
     * Read from the "selectSec" extra (0 when absent) and passed unchanged as the countdown's
     * total length.
     */
    int selectSec;
    /**
     * Set by startRecord and cleared by the stop button; it decides whether that button starts or
     * stops a take.
     */
    private boolean recording;
    /**
     * Output file of the current take, set by getFilename; retake sets it to null before a new
     * recorder is prepared.
     */
    File file;
    /**
     * Static, so the most recent setCameraDisplayOrientation call wins; prepareMediaRecorder reads
     * it as the recording's orientation hint.
     */
    public static int orientation;
    String questionId;
    String questionText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityVideoBinding = DataBindingUtil.setContentView(this, R.layout.activity_video);
        selectSec = getIntent().getIntExtra("selectSec", 0);
        questionId = getIntent().getStringExtra("questionId");
        questionText = getIntent().getStringExtra("questionText");
        // Null when camera 0 cannot be opened; the surface callbacks then swallow the resulting
        // exceptions, so no preview appears.
        myCamera = getCameraInstance();
        myCameraSurfaceView = new MyCameraSurfaceView(this, myCamera, this);
        activityVideoBinding.texture.addView(myCameraSurfaceView);

        activityVideoBinding.stopIV.setOnClickListener(this);
        activityVideoBinding.uploadTV.setOnClickListener(this);
        activityVideoBinding.reTakeTV.setOnClickListener(this);
        activityVideoBinding.closeIV.setOnClickListener(this);
        activityVideoBinding.previewTV.setOnClickListener(this);
    }

    /**
     * Shows the live preview of the camera it was given; the preview starts when the surface is
     * created and restarts whenever the surface changes.
     */
    public class MyCameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

        private SurfaceHolder mHolder;
        private Camera mCamera;
        private Activity mActivity;

        public MyCameraSurfaceView(Context context, Camera camera, Activity activity) {
            super(context);
            mCamera = camera;
            mActivity = activity;

            // Install a SurfaceHolder.Callback so we get notified when the
            // underlying surface is created and destroyed.
            mHolder = getHolder();
            mHolder.addCallback(this);

            // deprecated setting, but required on Android versions prior to 3.0
            mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            try {
                // Display orientation is refreshed before the preview restarts, so the preview
                // follows the current screen rotation; this also rewrites the static orientation.
                setCameraDisplayOrientation(mActivity, Camera.CameraInfo.CAMERA_FACING_BACK, mCamera);

                previewCamera();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Rebinds the camera to this view's own holder and restarts the preview; any failure is
         * ignored.
         */
        public void previewCamera() {
            try {
                mCamera.setPreviewDisplay(mHolder);
                mCamera.startPreview();
            } catch (Exception e) {
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            try {
                mCamera.setPreviewDisplay(holder);
                mCamera.startPreview();
            } catch (Exception e) {
                // No camera could be opened (mCamera is null) or the preview failed.
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // empty. Take care of releasing the Camera preview in your activity.
        }


    }


    @Override
    public void onClick(View view) {
        // Dispatches on the id of the tapped view; ids not listed are ignored.
        switch (view.getId()) {
            case R.id.stopIV:
                try {
                    if (recording) {
                        // stop recording
                        showToast("Recording stopped");
                        recording = false;
                        // Stops a playback that may still be running from an earlier preview
                        // before the take is stopped.
                        if(activityVideoBinding.previewVV.isPlaying()){
                            activityVideoBinding.previewVV.stopPlayback();
                        }
                        stopRecordingAndShowReview();
                    } else {
                        showToast("Recording started");
                        // prepareMediaRecorder opens camera 0 anew, so the preview's handle is
                        // released first; a false result means the recorder was already released
                        // and the activity closes.
                        releaseCamera();
                        if (!prepareMediaRecorder())
                            finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.reTakeTV:
                // Retake discards the current file, resets the timer text and restores the
                // recording layout before a new recorder is prepared.
                file = null;
                yourCountDownTimer.cancel();
                activityVideoBinding.countDownTV.setText("00:00");
                activityVideoBinding.reviewLL.setVisibility(View.GONE);
                activityVideoBinding.recordLL.setVisibility(View.VISIBLE);
                activityVideoBinding.videoIV.setVisibility(View.GONE);
                activityVideoBinding.texture.setVisibility(View.VISIBLE);
                try {
                    releaseCamera();
                    if (!prepareMediaRecorder())
                        finish();
                    startRecord();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.previewTV:
                setPreviewScreen();
                break;
            case R.id.uploadTV:
                // The review dialog receives the take's file together with the question id and
                // text.
                DialogSpecailistReview dialogSpecailistReview = new DialogSpecailistReview("2", file, questionId, questionText,null);
                dialogSpecailistReview.show(getSupportFragmentManager(), dialogSpecailistReview.getTag());
                break;
            case R.id.closeIV:
                finish();
                break;
        }
    }

    /**
     * Shows the playback view in place of the camera view and thumbnail and plays the take.
     */
    private void setPreviewScreen() {
        // The camera is released before playback, and the view switches from the camera surface to
        // the video view for the current file.
        releaseCamera();
        activityVideoBinding.reviewLL.setVisibility(View.GONE);
        activityVideoBinding.recordLL.setVisibility(View.VISIBLE);
        activityVideoBinding.videoIV.setVisibility(View.GONE);
        activityVideoBinding.texture.setVisibility(View.GONE);
        activityVideoBinding.previewVV.setVisibility(View.VISIBLE);
        activityVideoBinding.previewVV.setVideoURI(Uri.parse(String.valueOf(file)));
        activityVideoBinding.previewVV.start();
    }


    // Start recording.
    private void startRecord() {
        // The flag is set before the recorder starts, so the next stop press takes the stop
        // branch.
        recording = true;
        mMediaRecorder.start();
        CountDownTimeStart();
    }

    /**
     * Ticks every 1000 ms and shows the remaining time as "m : s"; for example, 75000 ms left
     * gives toMinutes 1 and 75 − 60 = 15 seconds, which displays "1 : 15 ".
     */
    private void CountDownTimeStart() {
        yourCountDownTimer = new CountDownTimer(selectSec, 1000) {
            public void onTick(long millisUntilFinished) {
                activityVideoBinding.countDownTV.setText("" + String.format("%d : %d ",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                // When time runs out, the take ends the same way as a stop press.
                stopRecordingAndShowReview();

            }
        }.start();
    }

    /**
     * Requires file to be non-null. It stops and releases the recorder, replaces the camera
     * surface with a thumbnail of the file, cancels the timer and swaps the recording row for the
     * review row.
     */
    private void stopRecordingAndShowReview() {

        showToast(file.toString());
        // The recorder is gone when the activity was paused during the take.
        if (mMediaRecorder != null) {
            mMediaRecorder.stop();
        }
        releaseMediaRecorder();


        activityVideoBinding.videoIV.setVisibility(View.VISIBLE);
        activityVideoBinding.texture.setVisibility(View.GONE);


        Bitmap bThumb = ThumbnailUtils.createVideoThumbnail(file.toString(),
                MediaStore.Images.Thumbnails.MINI_KIND);


        activityVideoBinding.videoIV.setImageBitmap(bThumb);

        activityVideoBinding.texture.setVisibility(View.GONE);
        activityVideoBinding.previewVV.setVisibility(View.GONE);
        // Cancelling here keeps a timer that is still running after a manual stop from calling
        // this method a second time.
        yourCountDownTimer.cancel();

        activityVideoBinding.reviewLL.setVisibility(View.VISIBLE);
        activityVideoBinding.recordLL.setVisibility(View.GONE);


    }


    /**
     * Opens camera id 0; any exception is turned into a null result.
     */
    private Camera getCameraInstance() {
        Camera c = null;
        try {
            c = Camera.open(0); // attempt to get a Camera instance
        } catch (Exception e) {
            // Camera is not available (in use or does not exist)
        }
        return c; // returns null if camera is unavailable
    }

    /**
     * Reopens the camera, updates the orientation, and configures a new recorder in the order
     * MediaRecorder requires: camera, then sources, then profile, then output file, then prepare.
     * Returns true once recording has started, and false after releasing the recorder when prepare
     * fails. If the camera cannot be opened, the calls below throw, and onClick catches the
     * exception.
     */
    private boolean prepareMediaRecorder() {
        myCamera = getCameraInstance();

        setCameraDisplayOrientation(VideoActivity.this, Camera.CameraInfo.CAMERA_FACING_BACK, myCamera);


        mMediaRecorder = new MediaRecorder();

        // The camera must be unlocked before the recorder can use it; releaseMediaRecorder locks
        // it again.
        myCamera.unlock();
        mMediaRecorder.setCamera(myCamera);
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        // The profile supplies the output format, encoders, bit rates and frame size, so it must
        // come after both sources are set.
        mMediaRecorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH));
        mMediaRecorder.setOutputFile(getFilename());
        mMediaRecorder.setMaxDuration(60000); // Set max duration 60 sec.
        mMediaRecorder.setMaxFileSize(50000000); // Set max file size 50M

        // The recorder draws its preview onto the same surface that the camera preview used.
        mMediaRecorder.setPreviewDisplay(myCameraSurfaceView.getHolder().getSurface());

        // Uses the value just computed by setCameraDisplayOrientation above, so the saved video
        // carries the current rotation.
        mMediaRecorder.setOrientationHint(orientation);

        try {
            mMediaRecorder.prepare();
            startRecord();
            return true;
        } catch (IllegalStateException e) {
            releaseMediaRecorder();
            return false;
        } catch (IOException e) {
            releaseMediaRecorder();
            return false;
        }
    }

    /**
     * Builds the path in the external storage root from the current time in milliseconds, so
     * 123456 gives "/Skillprodigy123456.mp4". It also stores the result in file as a side effect.
     */
    private String getFilename() {
        String filepath = Environment.getExternalStorageDirectory().getAbsolutePath();
        filepath += "/Skillprodigy" + System.currentTimeMillis() + ".mp4";
        file = new File(filepath);
        return file.toString();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The recorder is released first because releaseMediaRecorder locks myCamera, which must
        // still exist at that point.
        releaseMediaRecorder();       // if you are using MediaRecorder, release it first
        releaseCamera();
    }

    /**
     * Releases the recorder and drops it, so repeated calls are no-ops. myCamera, which the
     * recorder uses, must be non-null here.
     */
    private void releaseMediaRecorder() {
        if (mMediaRecorder != null) {
            mMediaRecorder.reset();     // clear recorder configuration
            mMediaRecorder.release();   // release the recorder object
            mMediaRecorder = null;
            myCamera.lock();           // lock camera for later use
        }
    }

    /**
     * The null check makes repeated calls do nothing.
     */
    private void releaseCamera() {
        if (myCamera != null) {
            myCamera.release();   // release the camera for other applications
            myCamera = null;
        }
    }

    /**
     * Turns the display rotation into the camera's display orientation and stores it in the static
     * orientation field. For a back camera with sensor orientation 90 at ROTATION_90, the result
     * is (90 − 90 + 360) % 360 = 0. For a front camera with 270 at ROTATION_90, (270 + 90) % 360 =
     * 0, which then gives (360 − 0) % 360 = 0.
     */
    public static void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            orientation = (info.orientation + degrees) % 360;
            orientation = (360 - orientation) % 360;  // compensate the mirror
        } else {  // back-facing
            orientation = (info.orientation - degrees + 360) % 360;
        }

        camera.setDisplayOrientation(orientation);
    }


}
