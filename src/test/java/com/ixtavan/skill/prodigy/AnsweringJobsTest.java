/*
 * Robolectric tests that drive the audio and video answering flows, the specialist review dialog
 * and the plan purchase screen, checking what each flow leaves on the backend. Before each test,
 * setUp starts the backend through Backend and grants the storage, microphone and camera
 * permissions. Each test registers a fresh user and signs in, then opens screens. It taps views
 * and advances the main looper's clock so the lead-in, countdown and playback timers run. Bytes
 * are written at the path the shadow recorder reports, so the upload can be compared byte for
 * byte. Results are read back through the Consts API calls and by downloading the uploaded file's
 * URL.
 */
package com.ixtavan.skill.prodigy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.CamcorderProfile;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.braintreepayments.api.dropin.DropInActivity;
import com.braintreepayments.api.dropin.DropInRequest;
import com.braintreepayments.api.dropin.DropInResult;
import com.google.gson.Gson;
import com.ixtavan.skill.prodigy.activity.MainUserActivity;
import com.ixtavan.skill.prodigy.activity.VideoActivity;
import com.ixtavan.skill.prodigy.data.CommentsData;
import com.ixtavan.skill.prodigy.data.NotificationData;
import com.ixtavan.skill.prodigy.data.UserData;
import com.ixtavan.skill.prodigy.data.UserOwnCommentData;
import com.ixtavan.skill.prodigy.fragment.user.AudiorecordingFragment;
import com.ixtavan.skill.prodigy.fragment.user.DialogAddComment;
import com.ixtavan.skill.prodigy.fragment.user.DialogSpecailistReview;
import com.ixtavan.skill.prodigy.fragment.user.HomeQuestionDetailFragment;
import com.ixtavan.skill.prodigy.fragment.user.PlanFrgament;
import com.ixtavan.skill.prodigy.fragment.user.RecordingFragment;
import com.ixtavan.skill.prodigy.utils.Consts;
import com.ixtavan.skill.prodigy.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

/**
 * Answering by audio and by video, the specialist review dialog and the plans. The microphone,
 * camera and players are Robolectric's; the test puts each take's bytes where the recorder writes.
 */
@RunWith(RobolectricTestRunner.class)
public class AnsweringJobsTest {

    /**
     * Tests compare this against the latest toast to tell that an upload went through. The audio,
     * video and review paths all end with this same text.
     */
    private static final String THANKS = "Thanks for submitting your answer. It is currently under review and we will be in touch in the next 48 hours.";

    /**
     * Set in setUp before each test and used to grant permissions, sign in, build intents and read
     * strings and system services.
     */
    private Application app;

    /**
     * Runs before every test, so each test starts with the backend up and all three permissions
     * granted. Without the grant, the permission checks for recording and storage would not
     * succeed under Robolectric.
     */
    @Before
    public void setUp() {
        Backend.ensureRunning();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    // ---------------------------------------------------------------- helpers

    /** Registers a new user through the API (no plan, no answers) and signs in as that user. */
    private UserData.Data newUser() throws Exception {
        // System.nanoTime makes each call's address distinct. Registering twice in one run, or
        // across tests that share the backend, therefore never reuses an address.
        String email = "answer" + System.nanoTime() + "@prodigy.test";
        // The registration call is executed and finished before the sign-in below. The password
        // here must match the one passed to Backend.signIn, here and in withPlan.
        Consts.saveRiegisterData("Ann", "Lee", email, "Ann@12345", "5551234", "android", null, "1", "+91", "2", "web").execute();
        return Backend.signIn(app, email, "Ann@12345");
    }

    /** Buys a plan through the API as a paid drop-in would, then signs in again to store it. */
    private UserData.Data withPlan(UserData.Data me, String planId, String questions) throws Exception {
        // Records the purchase directly through the API with a fixed nonce, bypassing the payment
        // screen. The sign-in that follows makes the plan part of the stored user that screens
        // read at startup.
        Consts.planBuy(planId, "Plan", "Plan", questions, me.id, me.login_token, "299.00", "nonce-api").execute();
        return Backend.signIn(app, me.email, "Ann@12345");
    }

    /**
     * Advances the main looper's clock by ms and runs every task that falls due, which is how the
     * tests move timers forward. For example, idle(3000) takes a five-second lead-in to its third
     * second.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * performClick only posts some work; idling the main looper afterwards lets posted tasks and
     * fragment transactions finish before the caller asserts.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Casts the found view to TextView, so the id must name a text view that the activity
     * currently shows.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The user's main screen once its first answers are in. */
    private static MainUserActivity main() {
        // setup() takes the activity through create, start and resume. The wait on its progress
        // dialog means the first loads have returned before any view is tapped.
        MainUserActivity main = Robolectric.buildActivity(MainUserActivity.class).setup().get();
        Backend.await(() -> !main.dialog.isShowing());
        return main;
    }

    /** The dialog of the dialog fragment of that class that the screen shows. */
    private static Dialog shown(MainUserActivity main, Class<? extends DialogFragment> type) {
        // Returns the dialog of the first matching fragment in the manager's list and fails the
        // test if none matches. The fragment must already have been shown, with its transaction
        // run, for getDialog to return its dialog.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return ((DialogFragment) f).getDialog();
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /** The main screen showing the question as the home list opens it, then the add-answer dialog. */
    private static Dialog addAnswerDialog(MainUserActivity main, String questionId, String question) {
        // Puts the question detail screen in the main container, waits for its loads to finish,
        // then taps the comments view so the add-answer dialog fragment is shown.
        Utils.goToFragment(main, HomeQuestionDetailFragment.newInstance(questionId, question, false), R.id.container);
        Backend.await(() -> !main.dialog.isShowing());
        tap(main.findViewById(R.id.commentsTV));
        return shown(main, DialogAddComment.class);
    }

    /** From question 2's add-answer dialog: audio, 45 seconds, continue (the lead-in starts). */
    private static void openAudioRecording(MainUserActivity main) {
        // Question "2" is the one whose answer answerByAudio later reads back. The three taps
        // choose audio, pick the 45-second length and continue, so the recording screen replaces
        // the container and its lead-in timer starts.
        Dialog choose = addAnswerDialog(main, "2", "Why should we hire you?");
        tap(choose.findViewById(R.id.audioIV));
        tap(choose.findViewById(R.id.fortySecLL));
        tap(choose.findViewById(R.id.continueBT));
    }

    /** A take as the recorder leaves it at its path; a video's also gets what a player reads from it. */
    private static byte[] recorded(String path, String content) throws Exception {
        // Writes the content at the path, replacing any earlier take. For an .mp4, it also
        // registers metadata of 320×240 and 3000 ms with the shadow retriever, plus a frame at
        // 1,500,000 µs (1.5 s, mid-clip), so a thumbnail can be read from the take. The bytes are
        // returned for later comparison with the download.
        Files.write(new File(path).toPath(), content.getBytes());
        if (path.endsWith(".mp4")) {
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
            ShadowMediaMetadataRetriever.addFrame(path, 1500000, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        }
        return content.getBytes();
    }

    /**
     * Reads the whole body at the URL; try-with-resources closes the stream even when the read
     * fails.
     */
    private static byte[] download(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The answer of this user to the question, as the stand-in lists it under the question. */
    private static CommentsData.Comment answerOf(UserData.Data me, String questionId) throws Exception {
        // Scans every answer listed for the question and keeps the last one posted by this user.
        // It returns null when the user has none, which
        // specialistReviewWithoutQuestionsLeftOpensThePlans relies on.
        CommentsData.Comment mine = null;
        for (CommentsData.Data d : Consts.getComments(questionId, me.id, me.login_token).execute().body().data) {
            if (me.id.equals(d.Comment.user_id)) mine = d.Comment;
        }
        return mine;
    }

    private static UserData.MyPlan planOf(UserData.Data me) throws Exception {
        // Fetches the user afresh instead of trusting the stored copy. It returns only the first
        // plan, or null when the list is empty.
        UserData.Data fresh = Consts.getUser(me.id, me.login_token).execute().body().data;
        return fresh.MyPlan.isEmpty() ? null : fresh.MyPlan.get(0);
    }

    /** Shows the review dialog for a recorded audio take, as the recording screen's upload does. */
    private static Dialog reviewDialog(MainUserActivity main, File take) {
        // Built directly rather than through the recording screen's upload. show() commits a
        // fragment transaction that runs later, so the idle below is needed before getDialog
        // returns the dialog.
        DialogSpecailistReview review = new DialogSpecailistReview("1", take, "1", "Tell me about yourself", null);
        review.show(main.getSupportFragmentManager(), review.getTag());
        shadowOf(Looper.getMainLooper()).idle();
        return review.getDialog();
    }

    /** Where the audio recording screen's recorder writes (two trailing spaces included). */
    private static String audioPath() {
        // Built from the external storage directory, so the test writes takes exactly where the
        // recorder's output path points; answerByAudio asserts the two are equal.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/Skillprodigy.mp3  ";
    }

    /**
     * Writes the take at the audio recorder's path and returns a File for that same path, ready to
     * hand to the review dialog.
     */
    private static File audioTake(String content) throws Exception {
        recorded(audioPath(), content);
        return new File(audioPath());
    }

    /** The plan screen from its intent, with its plans listed. */
    private static PlanFrgament plans(Intent intent) {
        // Builds the plan screen from the intent the app started. It waits for the plan list to
        // load, since planRow reads rows out of it.
        PlanFrgament plan = Robolectric.buildActivity(PlanFrgament.class, intent).setup().get();
        Backend.await(() -> !plan.dialog.isShowing());
        return plan;
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out. Scrolling to
     * the position and idling first lets later rows such as 3 and 4 be found.
     */
    private static View planRow(PlanFrgament plan, int position) {
        RecyclerView list = plan.findViewById(R.id.planRV);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Taps a plan's buy button; for a priced plan the payment screen answers: the billing stand-in
     * (unpaid) when nonce is null, else a payment with that nonce, handed back as the drop-in does.
     */
    private static void buy(PlanFrgament plan, int position, String nonce) {
        // After the tap, the test waits for the screen's request to finish. If no activity was
        // started, the plan needed no payment (row 3 in the drawer test) and the method returns.
        // Otherwise the payment intent must carry a client token with the expected prefix. Its
        // result is then fed back through receiveResult, and the test waits again for the screen's
        // follow-up calls.
        tap(planRow(plan, position).findViewById(R.id.buyBT));
        Backend.await(() -> !plan.dialog.isShowing());
        Intent dropIn = shadowOf(plan).getNextStartedActivity();
        if (dropIn == null) return;
        assertTrue(dropIn.getStringExtra(DropInRequest.EXTRA_CLIENT_TOKEN).startsWith("stub_client_token_"));
        if (nonce == null) {
            // With no nonce, the real DropInActivity runs against the intent, and whatever result
            // code and data it sets are passed back unchanged.
            Activity payment = Robolectric.buildActivity(DropInActivity.class, dropIn).setup().get();
            shadowOf(plan).receiveResult(dropIn, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        } else {
            shadowOf(plan).receiveResult(dropIn, Activity.RESULT_OK,
                    new Intent().putExtra(DropInResult.EXTRA_DROP_IN_RESULT, new DropInResult(nonce)));
        }
        Backend.await(() -> !plan.dialog.isShowing());
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void answerByAudio() throws Exception {
        // The fresh user has no plan, so the free path (the "no" choice) is the one tested.
        UserData.Data me = newUser();
        MainUserActivity main = main();
        openAudioRecording(main);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AudiorecordingFragment);

        // After the five-second lead-in the microphone records, with the 45 s countdown.
        idle(3000);
        assertNull(main.recorder);
        idle(3000);
        ShadowMediaRecorder recorder = shadowOf(main.recorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        assertEquals(MediaRecorder.AudioSource.MIC, recorder.getAudioSource());
        String path = recorder.getOutputPath();
        assertEquals(audioPath(), path);
        // Two seconds into recording, the 45-second countdown reads "0 : 43 " (45 − 2), trailing
        // space included.
        idle(2000);
        assertEquals("0 : 43 ", text(main, R.id.countDownTV));
        // Stopping releases the recorder, so main.recorder is null again, and the review row with
        // play, retake and upload appears.
        tap(main.findViewById(R.id.stopIV));
        assertEquals(View.VISIBLE, main.findViewById(R.id.reviewLL).getVisibility());
        assertNull(main.recorder);

        // The take plays back from the same path.
        recorded(path, "first take");
        // MediaInfo(3000, 0) gives the shadow player a 3000 ms take. After 1 s of playback the
        // label reads "0:1/0:3"; 2.5 s later (3.5 s in total) the take has ended and the button
        // reads Play again.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(3000, 0));
        tap(main.findViewById(R.id.playTV));
        idle(1000);
        assertEquals("Pause", text(main, R.id.playTV));
        assertEquals("0:1/0:3", text(main, R.id.playCountTV));
        idle(2500);
        assertEquals("Play", text(main, R.id.playTV));

        // A retake records again until its time runs out.
        tap(main.findViewById(R.id.reTakeTV));
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(main.recorder).getState());
        byte[] take = recorded(path, "second take");
        idle(45000);
        assertNull(main.recorder);
        assertEquals(View.VISIBLE, main.findViewById(R.id.reviewLL).getVisibility());

        // Upload asks about a specialist review; "no" sends the take free.
        tap(main.findViewById(R.id.uploadTV));
        tap(shown(main, DialogSpecailistReview.class).findViewById(R.id.noLL));
        Backend.await(() -> !main.dialog.isShowing());
        assertEquals(THANKS, ShadowToast.getTextOfLatestToast());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeQuestionDetailFragment);
        // The free audio answer comes back with query_type "1" and file_type "1". The downloaded
        // file must equal the second take, showing that the retake replaced the first.
        CommentsData.Comment answer = answerOf(me, "2");
        assertEquals("1", answer.query_type);
        assertEquals("1", answer.file_type);
        assertArrayEquals(take, download(answer.file_av));
        // The user's own-answers list must start with the same answer id.
        UserOwnCommentData own = Consts.getOwnData(me.id, me.login_token).execute().body();
        assertEquals(answer.id, own.data.get(0).Comment.id);
    }

    /** Close during the lead-in; pauses during the lead-in and after a take played; one ticking label. */
    @Test
    public void audioRecordingHoldsItsStepsAcrossPauses() throws Exception {
        // The first pass opens the recording screen and closes it 2 s into the lead-in. The second
        // pass opens it again and leaves it open, so the close must not stop a later recording
        // from starting.
        newUser();
        ActivityController<MainUserActivity> screen = Robolectric.buildActivity(MainUserActivity.class).setup();
        MainUserActivity main = screen.get();
        Backend.await(() -> !main.dialog.isShowing());
        for (int pass = 0; pass < 2; pass++) {
            openAudioRecording(main);
            idle(2000);
            if (pass == 0) tap(main.findViewById(R.id.closeIV));
        }
        // Kept so the pending-task count can be read for the fragment itself.
        AudiorecordingFragment recording = (AudiorecordingFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);

        // A pause during the lead-in starts it over, and the recording still begins.
        screen.pause().resume();
        idle(3000);
        assertNull(main.recorder);
        idle(3000);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(main.recorder).getState());
        tap(main.findViewById(R.id.stopIV));

        recorded(audioPath(), "take");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audioPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Three taps give play, pause and play again. One pending task afterwards shows that the
        // ticking playback label is not scheduled twice.
        for (int i = 0; i < 3; i++) tap(main.findViewById(R.id.playTV));
        idle(200);
        assertEquals(1, Backend.queued(recording));
        // After a pause Play loads the take again.
        screen.pause().resume();
        assertEquals(0, Backend.queued(recording));
        tap(main.findViewById(R.id.playTV));
        assertEquals("Pause", text(main, R.id.playTV));
        assertTrue(main.mediaPlayer.isPlaying());
    }

    @Test
    public void answerByVideo() throws Exception {
        // The fresh user answers question "3" on video; the add-answer dialog is opened as in the
        // audio test.
        UserData.Data me = newUser();
        MainUserActivity main = main();
        Dialog choose = addAnswerDialog(main, "3", "Describe a challenging project you worked on");
        tap(choose.findViewById(R.id.videoIV));
        tap(choose.findViewById(R.id.continueBT));
        // The recording length travels as milliseconds in "selectSec", 30000 for the 30-second
        // choice.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(30000, intent.getIntExtra("selectSec", 0));
        ActivityController<RecordingFragment> screen = Robolectric.buildActivity(RecordingFragment.class, intent).setup();
        RecordingFragment video = screen.get();
        SurfaceView texture = video.findViewById(R.id.texture);
        // Robolectric never creates a real surface, so each registered callback is told of its
        // creation by hand; that is what lets the camera preview and recording begin.
        for (SurfaceHolder.Callback callback : shadowOf(texture).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(texture.getHolder());
        }

        // After the lead-in the front camera records with the countdown; switching takes the back one.
        idle(6000);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(video.mMediaRecorder).getState());
        idle(2000);
        assertEquals("0 : 28 ", text(video, R.id.countDownTV));
        tap(video.findViewById(R.id.cameraChangeIV));
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        // The switch starts a new recorder, so the take is written at that recorder's output path.
        recorded(shadowOf(video.mMediaRecorder).getOutputPath(), "back camera take");

        // When the time runs out the take shows its thumbnail; it can be previewed.
        idle(30000);
        assertEquals(View.VISIBLE, video.findViewById(R.id.reviewLL).getVisibility());
        assertNotNull(((ImageView) video.findViewById(R.id.videoIV)).getDrawable());
        tap(video.findViewById(R.id.previewTV));
        VideoView preview = video.findViewById(R.id.previewVV);
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertTrue(preview.isPlaying());
        // The shadow VideoView does not finish playing by itself, so completion is sent by hand;
        // the review row must still show afterwards.
        shadowOf(preview).getOnCompletionListener().onCompletion(null);
        assertEquals(View.VISIBLE, video.findViewById(R.id.reviewLL).getVisibility());
        // Previewing again leaves one pending task for the screen; completing it afterwards frees
        // the preview before the retake.
        tap(video.findViewById(R.id.previewTV));
        idle(200);
        assertEquals(1, Backend.queued(video));
        shadowOf(preview).getOnCompletionListener().onCompletion(null);

        // A retake, stopped by hand, is the one uploaded, with its thumbnail.
        tap(video.findViewById(R.id.reTakeTV));
        // The retake gets a new recorder, so its output path is read again before writing the take
        // that should be uploaded.
        String path = shadowOf(video.mMediaRecorder).getOutputPath();
        byte[] take = recorded(path, "retake");
        // Stopped by hand after 3 s, well before its 30-second limit.
        idle(3000);
        tap(video.findViewById(R.id.stopIV));
        tap(video.findViewById(R.id.uploadTV));
        Backend.await(() -> !video.dialog.isShowing());
        assertEquals(THANKS, ShadowToast.getTextOfLatestToast());
        // A successful video upload closes the recording screen. The answer is stored with
        // file_type "2", and its thumbnail is uploaded with a non-empty body.
        assertTrue(video.isFinishing());
        CommentsData.Comment answer = answerOf(me, "3");
        assertEquals("2", answer.file_type);
        assertEquals("1", answer.query_type);
        assertArrayEquals(take, download(answer.file_av));
        assertTrue(download(answer.image_file).length > 0);

        // Closed, the screen gives the system sounds back and its time label stops.
        screen.pause().stop().destroy();
        assertFalse(((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).isStreamMute(AudioManager.STREAM_SYSTEM));
        assertEquals(0, Backend.queued(video));
    }

    /** VideoActivity, the other video screen: no camera to open, a take paused, its preview, two pauses. */
    @Test
    public void videoScreenPreviewsItsTakeAndPauses() throws Exception {
        // Registers only a back camera, at id 0, with a high-quality camcorder profile for it, so
        // this screen's recorder can be set up.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH,
                ShadowCamcorderProfile.createProfile(30, CamcorderProfile.QUALITY_HIGH, 2, 2, 30, 512000, 320, 240, 3, 64000, 44100, 1));
        // The same "selectSec" milliseconds as the other video screen, plus the question id.
        Intent intent = new Intent(app, VideoActivity.class).putExtra("selectSec", 30000).putExtra("questionId", "3");
        ActivityController<VideoActivity> screen = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        VideoActivity video = screen.get();
        // The inner surface view is built by the test, and its creation callback is called
        // directly because Robolectric creates no surface.
        SurfaceView noCamera = video.new MyCameraSurfaceView(video, null, video);
        ((SurfaceHolder.Callback) noCamera).surfaceCreated(noCamera.getHolder());

        // Paused while recording (recorder and camera let go), the take still ends with its time.
        tap(video.findViewById(R.id.stopIV));
        // A pause and resume in the middle of recording must not stop the take from ending when
        // its 30 s run out.
        screen.pause().resume();
        idle(30000);
        // The latest toast carries the take's file path, which must end in .mp4 and must be the
        // URI the preview plays.
        String path = ShadowToast.getTextOfLatestToast();
        assertTrue(path.endsWith(".mp4"));
        assertEquals(View.VISIBLE, video.findViewById(R.id.reviewLL).getVisibility());
        tap(video.findViewById(R.id.previewTV));
        VideoView preview = video.findViewById(R.id.previewVV);
        assertEquals(path, shadowOf(preview).getVideoURIString());
        assertTrue(preview.isPlaying());
        // Pausing twice with a resume between them must not fail while a preview is playing.
        screen.pause().resume().pause();
    }

    @Test
    public void specialistReviewWithAPlanRedeemsIt() throws Exception {
        // The plan is bought through the API with "5" questions before the screen opens, so the
        // stored user already holds it.
        UserData.Data me = withPlan(newUser(), "2", "5");
        MainUserActivity main = main();
        Dialog review = reviewDialog(main, audioTake("reviewed take"));
        // "Yes" asks for a specialist review. The answer is stored with query_type "2" (the free
        // one was "1"), and the plan's redeem count rises to "1".
        tap(review.findViewById(R.id.yesLL));
        Backend.await(() -> !main.dialog.isShowing());
        assertEquals(THANKS, ShadowToast.getTextOfLatestToast());
        assertFalse(review.isShowing());
        CommentsData.Comment answer = answerOf(me, "1");
        assertEquals("2", answer.query_type);
        assertArrayEquals("reviewed take".getBytes(), download(answer.file_av));
        assertEquals("1", planOf(me).no_of_redeem);
    }

    /** Recreated (turned) while the review dialog shows, the screen shows it again for the same take. */
    @Test
    public void reviewDialogComesBackWithItsTakeAfterARecreate() throws Exception {
        // The controller is kept so the same activity can be recreated while the review dialog is
        // up.
        UserData.Data me = newUser();
        ActivityController<MainUserActivity> screen = Robolectric.buildActivity(MainUserActivity.class).setup();
        Backend.await(() -> !screen.get().dialog.isShowing());
        reviewDialog(screen.get(), audioTake("kept take"));
        screen.recreate();
        MainUserActivity main = screen.get();
        Backend.await(() -> !main.dialog.isShowing());
        // The recreated screen's own loads may still close the progress dialog, so wait for the review's.
        Dialog review = shown(main, DialogSpecailistReview.class);
        tap(review.findViewById(R.id.noLL));
        // The wait is on the review dialog itself closing, because the progress dialog can already
        // be closed by the recreated screen's own loads.
        Backend.await(() -> !review.isShowing());
        assertEquals(THANKS, ShadowToast.getTextOfLatestToast());
        assertArrayEquals("kept take".getBytes(), download(answerOf(me, "1").file_av));
    }

    /** A plan used up elsewhere (stale in the store) or seen used up: the plans open with the answer. */
    @Test
    public void specialistReviewWithoutQuestionsLeftOpensThePlans() throws Exception {
        // A plan with a single question, bought before the screen starts.
        UserData.Data me = withPlan(newUser(), "1", "1");
        File take = audioTake("pending take");
        // Uses up the only question through the API after sign-in, so the stored user still
        // believes one question is left when the screen starts.
        Consts.addQuery("4", "Conflict", 2, "1", take.toString(), me.id, me.login_token, "null").execute();
        MainUserActivity main = main();
        tap(reviewDialog(main, take).findViewById(R.id.yesLL));
        Backend.await(() -> !main.dialog.isShowing());
        // The stored data let the request go to the server. The server refuses, and the plans
        // screen opens with the take's path in "fileV" and "isPlan" true, while no answer is
        // stored.
        Intent stale = shadowOf(main).getNextStartedActivity();
        assertEquals(PlanFrgament.class.getName(), stale.getComponent().getClassName());
        assertEquals(take.toString(), stale.getStringExtra("fileV"));
        assertTrue(stale.getBooleanExtra("isPlan", false));
        assertNull(answerOf(me, "1"));

        // Signing in again refreshes the stored plan. This time "yes" opens the plans at once,
        // with no progress dialog, and the redeem count stays at "1".
        Backend.signIn(app, me.email, "Ann@12345");
        MainUserActivity again = main();
        tap(reviewDialog(again, take).findViewById(R.id.yesLL));
        assertFalse(again.dialog.isShowing());
        assertEquals(PlanFrgament.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", planOf(me).no_of_redeem);
    }

    @Test
    public void plansAreBoughtOnlyWhenPaidThenThePendingAnswerIsSent() throws Exception {
        // The fresh user has no plan, so "yes" on the review must open the plans with the take
        // pending.
        UserData.Data me = newUser();
        MainUserActivity main = main();
        tap(reviewDialog(main, audioTake("take waiting for a plan")).findViewById(R.id.yesLL));
        PlanFrgament plan = plans(shadowOf(main).getNextStartedActivity());

        // Rows 0 and 2 show their prices; row 3 hides its price but keeps its buy button, and row
        // 4 has no buy button.
        assertEquals("Rs 299/-", ((TextView) planRow(plan, 0).findViewById(R.id.rateTV)).getText().toString());
        assertEquals("Rs 1799/-", ((TextView) planRow(plan, 2).findViewById(R.id.rateTV)).getText().toString());
        assertEquals(View.GONE, planRow(plan, 3).findViewById(R.id.rateTV).getVisibility());
        assertEquals(View.VISIBLE, planRow(plan, 3).findViewById(R.id.buyBT).getVisibility());
        assertEquals(View.GONE, planRow(plan, 4).findViewById(R.id.buyBT).getVisibility());

        // The billing stand-in answers unpaid: nothing is bought, nothing is sent.
        buy(plan, 1, null);
        assertNull(planOf(me));
        assertNull(shadowOf(plan).getNextStartedActivity());

        // A paid result with this nonce buys the plan in row 1. The test then waits for the screen
        // to start the main screen.
        buy(plan, 1, "nonce-paid");
        Backend.await(() -> shadowOf(plan).peekNextStartedActivity() != null);
        assertEquals(MainUserActivity.class.getName(), shadowOf(plan).getNextStartedActivity().getComponent().getClassName());
        assertEquals(THANKS, ShadowToast.getTextOfLatestToast());
        // The plan screen's store keeps the user as JSON under "user_data". Its first plan must be
        // the one in row 1, id "2", and the server's redeem count of "1" shows the pending answer
        // used one question.
        UserData.MyPlan bought = new Gson().fromJson(plan.store.getString("user_data"), UserData.Data.class).MyPlan.get(0);
        assertEquals("2", bought.plan_id);
        assertEquals("1", planOf(me).no_of_redeem);
        // The pending take is sent as a reviewed answer (query_type "2") with its bytes unchanged.
        CommentsData.Comment answer = answerOf(me, "1");
        assertEquals("2", answer.query_type);
        assertArrayEquals("take waiting for a plan".getBytes(), download(answer.file_av));
    }

    @Test
    public void drawerPlansTailoredRequestAndABuyWithNothingPending() throws Exception {
        UserData.Data me = newUser();
        MainUserActivity main = main();
        tap(main.findViewById(R.id.planLL));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Defaulting to true means the check fails if the extra is missing. The drawer must pass
        // false, since nothing is pending.
        assertFalse(intent.getBooleanExtra("isPlan", true));
        PlanFrgament plan = plans(intent);

        // Row 3 starts no payment. A dialog shows the tailored-plan success string, and the newest
        // notification mentions a tailored plan.
        buy(plan, 3, null);
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(success.isShowing());
        assertEquals(app.getString(R.string.tailored_plan_success), ((TextView) success.findViewById(android.R.id.message)).getText().toString());
        NotificationData messages = Consts.getNotificationData(me.id, me.login_token, "10").execute().body();
        assertTrue(messages.data.get(0).Notification.message.contains("tailored plan"));

        // With nothing pending, a paid buy closes the plan screen. Plan "1" is stored with no
        // questions redeemed, and the own-answers call answers 204, so no answer was sent.
        buy(plan, 0, "nonce-drawer");
        assertTrue(plan.isFinishing());
        UserData.MyPlan bought = planOf(me);
        assertEquals("1", bought.plan_id);
        assertEquals("0", bought.no_of_redeem);
        assertEquals(204, Consts.getOwnData(me.id, me.login_token).execute().body().response);
    }
}
