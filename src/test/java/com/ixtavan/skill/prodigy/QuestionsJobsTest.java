/*
 * Robolectric tests of the user home, question detail, answer detail, request and specialist
 * screens in MainUserActivity, plus PreviewVideoActivity. Most tests create an author, a question
 * and the author's answers through Consts calls, then register and sign in a separate viewer
 * through Backend and tap through the screens. They wait for server responses with Backend.await.
 * Helpers find a DialogFragment's showing dialog, lay out a list row by adapter position, and open
 * a question's detail as its home row does. The static Consts.mediaPlayer is shared between tests
 * and cleared before each one.
 */
package com.ixtavan.skill.prodigy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.State.PAUSED;
import static org.robolectric.shadows.ShadowMediaPlayer.State.STARTED;
import static org.robolectric.shadows.ShadowMediaPlayer.State.STOPPED;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtavan.skill.prodigy.activity.MainUserActivity;
import com.ixtavan.skill.prodigy.activity.PreviewVideoActivity;
import com.ixtavan.skill.prodigy.activity.SplashActivity;
import com.ixtavan.skill.prodigy.data.CategoryData;
import com.ixtavan.skill.prodigy.data.CommentsData;
import com.ixtavan.skill.prodigy.data.UserData;
import com.ixtavan.skill.prodigy.fragment.DialogChooseCategory;
import com.ixtavan.skill.prodigy.fragment.user.DialogAddComment;
import com.ixtavan.skill.prodigy.fragment.user.DialogAddCommentToComment;
import com.ixtavan.skill.prodigy.fragment.user.DialogRating;
import com.ixtavan.skill.prodigy.fragment.user.HomeFragment;
import com.ixtavan.skill.prodigy.fragment.user.HomeQuestionDetailFragment;
import com.ixtavan.skill.prodigy.fragment.user.JobDetailFragment;
import com.ixtavan.skill.prodigy.fragment.user.PlanFrgament;
import com.ixtavan.skill.prodigy.fragment.user.ReportFragment;
import com.ixtavan.skill.prodigy.fragment.user.RequestQuestionFragment;
import com.ixtavan.skill.prodigy.utils.Consts;
import com.ixtavan.skill.prodigy.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** Issue 6: user home, questions and answers, through MainUserActivity's screens and the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsJobsTest {

    /**
     * Used both to register new users and to log them in, so the two calls always agree.
     */
    private static final String PASS = "Pass@1234";
    /**
     * Robolectric's application, fetched in each setUp.
     */
    private Application app;
    /** Author of the questions and answers that a test makes for itself. */
    private UserData.Data author;

    @Before
    public void setUp() {
        Backend.ensureRunning();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // Clearing the static player keeps a previous test's playback from satisfying waits such
        // as isPlaying.
        Consts.mediaPlayer = null;
    }

    @Test
    public void homeListsCategoriesAndQuestionsAndThePickerSelects() throws Exception {
        // A seeded account rather than a new user, so the home lists come from the server's
        // existing categories and questions.
        Backend.signIn(app, "user@prodigy.test", "User@1234");
        MainUserActivity main = launch();
        RecyclerView cats = main.findViewById(R.id.categoryRV);
        RecyclerView jobs = main.findViewById(R.id.jobsRV);
        // Both conditions are needed: the category list loads, and the category picker opens on
        // launch.
        Backend.await(() -> cats.getAdapter() != null && dialog(main, DialogChooseCategory.class) != null);
        assertEquals("HR Round", text(row(cats, 0), R.id.categoryBT));
        // The first category is marked by default and no other is.
        assertTrue(marked(cats, 0) && !marked(cats, 1));
        assertEquals("Tell me about yourself", text(row(jobs, 0), R.id.titleTV));

        row(cats, 1).findViewById(R.id.categoryBT).performClick();
        idle();
        assertTrue(marked(cats, 1) && !marked(cats, 0));
        // Tapping the second category marks it and reloads the questions list with that category's
        // questions.
        assertEquals("Describe a challenging project you worked on", text(row(jobs, 0), R.id.titleTV));

        Dialog picker = dialog(main, DialogChooseCategory.class);
        // Picks the third category in the picker's own list, then confirms with Ok.
        row(picker.findViewById(R.id.rvCategories), 2).performClick();
        idle();
        picker.findViewById(R.id.btOk).performClick();
        // 200 ms lets the dialog dismissal and the reload run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(picker.isShowing());
        assertTrue(marked(cats, 2));
        assertEquals("Name a time when you handled a conflict in your team", text(row(jobs, 0), R.id.titleTV));

        // Home again from the drawer: the choice holds and the picker stays away in this launch.
        main.findViewById(R.id.homeLL).performClick();
        RecyclerView again = await(main, HomeFragment.class).getView().findViewById(R.id.categoryRV);
        Backend.await(() -> again.getAdapter() != null);
        // The category chosen in the picker stays marked when home is rebuilt from the drawer.
        assertTrue(marked(again, 2));
        assertNull(dialog(main, DialogChooseCategory.class));
    }

    @Test
    public void pickerComesBackEachLaunchUntilThanksBansIt() throws Exception {
        Backend.signIn(app, "user@prodigy.test", "User@1234");
        // The first launch closes the picker with Ok and the second with Thanks. The picker comes
        // back after Ok, and after Thanks it does not.
        for (int button : new int[]{R.id.btOk, R.id.btThanks}) {
            MainUserActivity main = launch();
            Backend.await(() -> dialog(main, DialogChooseCategory.class) != null);
            dialog(main, DialogChooseCategory.class).findViewById(button).performClick();
            idle();
            // Either button leaves the first category marked, since no other was picked.
            assertTrue(marked(main.findViewById(R.id.categoryRV), 0));
        }
        MainUserActivity main = launch();
        RecyclerView cats = main.findViewById(R.id.categoryRV);
        Backend.await(() -> cats.getAdapter() != null);
        assertNull(dialog(main, DialogChooseCategory.class));
    }

    @Test
    public void questionDetailListsAnswersLikesAndRatings() throws Exception {
        // With no file types, this question has no answers; it is used at the end for the
        // empty-list toast.
        String[] empty = question();
        // One audio answer, so the detail list has exactly one row.
        String[] question = question("1");
        UserData.Data me = signInNew();
        MainUserActivity main = main();
        RecyclerView jobs = main.findViewById(R.id.jobsRV);
        Backend.await(() -> jobs.getAdapter() != null);
        // The new question is the last one of the first category.
        row(jobs, jobs.getAdapter().getItemCount() - 1).performClick();
        RecyclerView answers = await(main, HomeQuestionDetailFragment.class).getView().findViewById(R.id.jobRV);
        Backend.await(() -> answers.getAdapter() != null);
        assertEquals(1, answers.getAdapter().getItemCount());
        assertEquals("Author Tester 0 Likes", text(row(answers, 0), R.id.nameTV) + " " + text(row(answers, 0), R.id.totalLikesTV));

        // The first tap likes (1) and the second unlikes (0); the label and the server's like_res
        // both follow.
        for (int likes : new int[]{1, 0}) {
            row(answers, 0).findViewById(R.id.likeUnlikeLL).performClick();
            idle();
            assertEquals(likes + " Likes", text(row(answers, 0), R.id.totalLikesTV));
            // held wraps checked exceptions, so it can be called inside this lambda.
            Backend.await(() -> held(me, question[0])[0].Comment.like_res == likes);
        }

        row(answers, 0).findViewById(R.id.rateLL).performClick();
        idle();
        Dialog rating = dialog(main, DialogRating.class);
        ((RatingBar) rating.findViewById(R.id.ratingbarRB)).setRating(4);
        rating.findViewById(R.id.continueBT).performClick();
        // The rating reloads the list with a new adapter, so waiting for the reference to change
        // marks the reload.
        RecyclerView.Adapter<?> before = answers.getAdapter();
        Backend.await(() -> answers.getAdapter() != before);
        assertEquals("Thanks for rating", ShadowToast.getTextOfLatestToast());
        // One rating of 4 gives an average of "4.0" on the server.
        assertEquals("4.0", held(me, question[0])[0].Comment.avg_rate);
        // Rating also counts as a view of the answer.
        assertEquals("1", text(row(answers, 0), R.id.viewTV));
        // Rated: the stars do not open again.
        row(answers, 0).findViewById(R.id.rateLL).performClick();
        idle();
        assertNull(dialog(main, DialogRating.class));

        main.findViewById(R.id.commentsTV).performClick();
        idle();
        // The question's comments entry opens the add-answer dialog.
        assertNotNull(dialog(main, DialogAddComment.class));

        // An answerless question shows a toast instead of an empty list.
        Utils.goToFragment(main, HomeQuestionDetailFragment.newInstance(empty[0], empty[1], false), R.id.container);
        Backend.await(() -> "No answers posted. Be the first one to post an answer".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void answerDetailListsCommentsAddsOneAndReports() throws Exception {
        String[] question = question("1");
        // The author's own answer, first and only, for the detail screen below.
        String answerId = held(author, question[0])[0].Comment.id;
        // A comment from the author, so the viewer's screen has another user's comment that can be
        // reported.
        Consts.ratingToComment(answerId, "Well structured", 0, author.id, author.login_token).execute();
        UserData.Data me = signInNew();
        MainUserActivity main = main();
        row(openQuestion(main, question), 0).findViewById(R.id.addComentLL).performClick();
        View detail = await(main, JobDetailFragment.class).getView();
        RecyclerView comments = detail.findViewById(R.id.jobRV);
        assertEquals("1 Comments", text(detail, R.id.commentsTV));
        assertEquals("Well structured", text(row(comments, 0), R.id.commentTV));
        // Another user's comment shows its report control.
        assertEquals(View.VISIBLE, row(comments, 0).findViewById(R.id.ratingLL).getVisibility());

        detail.findViewById(R.id.addCommentBT).performClick();
        idle();
        Dialog add = dialog(main, DialogAddCommentToComment.class);
        // Continuing with an empty comment only shows a toast; the dialog stays open.
        add.findViewById(R.id.continueBT).performClick();
        assertEquals("Please enter your comment", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isShowing());
        ((EditText) add.findViewById(R.id.commentET)).setText("Great answer");
        add.findViewById(R.id.continueBT).performClick();
        Backend.await(() -> "Comment added successfully!".equals(ShadowToast.getTextOfLatestToast()));
        // The count goes from 1 to 2, and the new comment is listed first.
        assertEquals("2 Comments", text(detail, R.id.commentsTV));
        assertEquals("Great answer", text(row(comments, 0), R.id.commentTV));
        // One's own comment offers no report.
        assertEquals(View.GONE, row(comments, 0).findViewById(R.id.ratingLL).getVisibility());
        // The server stores it as the answer's first Feedback entry.
        assertEquals("Great answer", held(me, question[0])[0].Feedback.get(0).description);

        // After the insert, the author's comment is at position 1, and it is the one reported.
        row(comments, 1).findViewById(R.id.ratingLL).performClick();
        View report = await(main, ReportFragment.class).getView();
        report.findViewById(R.id.doneBT).performClick();
        // An empty reason is refused with a toast and nothing is sent.
        assertEquals("Please enter reason of report", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.commentET)).setText("Off topic");
        report.findViewById(R.id.doneBT).performClick();
        // A sent report returns to the answer detail.
        await(main, JobDetailFragment.class);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Thanks, we are reviewing"));
    }

    @Test
    public void audioAnswerPlaysAndVideoAnswerOpensThePreview() throws Exception {
        // Types "1" then "2" make held[0] the audio answer and held[1] the video answer, because
        // held lists answers oldest first.
        String[] question = question("1", "2");
        CommentsData.Data[] held = held(signInNew(), question[0]);
        String audio = held[0].Comment.file_av, video = held[1].Comment.file_av;
        // Only the audio source is registered now; the video's info is added only when its player
        // is prepared below.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainUserActivity main = main();
        RecyclerView answers = openQuestion(main, question);

        row(answers, 0).findViewById(R.id.audioFM).performClick();
        Backend.await(() -> Consts.mediaPlayer != null && Consts.mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource(audio), shadowOf(Consts.mediaPlayer).getDataSource());
        // Tapping the same row again pauses, and a third tap resumes the same player.
        row(answers, 0).findViewById(R.id.audioFM).performClick();
        assertFalse(Consts.mediaPlayer.isPlaying());
        row(answers, 0).findViewById(R.id.audioFM).performClick();
        assertTrue(Consts.mediaPlayer.isPlaying());

        row(answers, 1).findViewById(R.id.videoFM).performClick();
        // Opening a video answer pauses the audio that was playing.
        assertFalse(Consts.mediaPlayer.isPlaying());
        Intent preview = shadowOf(main).getNextStartedActivity();
        assertEquals(PreviewVideoActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(video, preview.getStringExtra("file"));
        // The preview is built from the exact intent the list started, so it receives the same
        // file extra.
        ActivityController<PreviewVideoActivity> screen = Robolectric.buildActivity(PreviewVideoActivity.class, preview).setup();
        PreviewVideoActivity player = screen.get();
        player.findViewById(R.id.playIV).performClick();
        VideoView view = player.findViewById(R.id.previewVV);
        assertEquals(video, shadowOf(view).getVideoURIString());
        // Tapping play hands the URL to the VideoView and hides the play button.
        assertEquals(View.GONE, player.findViewById(R.id.playIV).getVisibility());
        // Once the VideoView's player is prepared, the screen starts it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(2000, 0));
        // A separate MediaPlayer, prepared by hand, stands for the VideoView's player so its
        // OnPreparedListener can be invoked directly.
        MediaPlayer videoPlayer = new MediaPlayer();
        videoPlayer.setDataSource(video);
        videoPlayer.prepare();
        shadowOf(view).getOnPreparedListener().onPrepared(videoPlayer);
        assertTrue(videoPlayer.isPlaying());
        // Closed, the player screen's time label stops.
        screen.pause().stop().destroy();
        // After destroy, Backend.queued counts no pending callbacks left by the player screen.
        assertEquals(0, Backend.queued(player));
    }

    /** Two audio answers played in turn: one progress loop, pause and resume after a reload, rated once played. */
    @Test
    public void audioAnswersPlayInTurnAndAPlayedOneStaysRated() throws Exception {
        // Two audio answers ("1", "1"), each registered with a 60000 ms duration so neither ends
        // during the taps.
        String[] question = question("1", "1");
        CommentsData.Data[] held = held(signInNew(), question[0]);
        for (CommentsData.Data d : held) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(d.Comment.file_av), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        MainUserActivity main = main();
        RecyclerView answers = openQuestion(main, question);
        row(answers, 0).findViewById(R.id.audioFM).performClick();
        // Waits for playback and for the row's view count to show "1", so the first row is bound
        // in its playing state.
        Backend.await(() -> Consts.mediaPlayer.isPlaying() && "1".equals(text(row(answers, 0), R.id.viewTV)));
        // Rebinding the playing row and letting 200 ms pass must leave exactly one queued progress
        // loop, not two.
        answers.getAdapter().notifyItemChanged(0);
        row(answers, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, Backend.queued(answers.getAdapter()));

        // Pause the first, play the second, then the first: stopped, loaded afresh, it pauses and
        // resumes.
        int[] taps = {0, 1, 0, 0, 0, 0};
        // Paired with taps: pause row 0, start row 1, stop on the first tap back to row 0, start
        // it afresh, then pause and resume it.
        ShadowMediaPlayer.State[] states = {PAUSED, STARTED, STOPPED, STARTED, PAUSED, STARTED};
        for (int i = 0; i < taps.length; i++) {
            // row lays the list out again on every tap, so it returns the view holder as rebound
            // after the previous tap.
            row(answers, taps[i]).findViewById(R.id.audioFM).performClick();
            ShadowMediaPlayer.State state = states[i];
            Backend.await(() -> shadowOf(Consts.mediaPlayer).getState() == state);
        }
        // The loop ends on the first answer, loaded again as the player's source.
        assertEquals(DataSource.toDataSource(held[0].Comment.file_av), shadowOf(Consts.mediaPlayer).getDataSource());

        // Played twice (two ratings of 1), the answer still counts as rated: its stars stay closed.
        Backend.await(() -> "2".equals(text(row(answers, 0), R.id.viewTV)));
        row(answers, 0).findViewById(R.id.rateLL).performClick();
        idle();
        assertNull(dialog(main, DialogRating.class));
    }

    /**
     * The activity recreated (turned, or its process restored) while a dialog or the report screen shows:
     * a dialog whose list or callback its screen handed in closes, the others come back with their data.
     */
    @Test
    public void dialogsAndTheReportScreenOutliveARecreatedActivity() throws Exception {
        String[] question = question("1");
        String answerId = held(author, question[0])[0].Comment.id;
        Consts.ratingToComment(answerId, "Well structured", 0, author.id, author.login_token).execute();
        signInNew();
        // The controller is kept so each recreate reuses the same activity record.
        ActivityController<MainUserActivity> screen = Robolectric.buildActivity(MainUserActivity.class).setup();
        Backend.await(() -> dialog(screen.get(), DialogChooseCategory.class) != null);
        MainUserActivity picked = recreated(screen);
        // The category picker, whose list the screen handed in, is closed after recreation.
        assertNull(dialog(picked, DialogChooseCategory.class));

        row(openQuestion(picked, question), 0).findViewById(R.id.rateLL).performClick();
        idle();
        MainUserActivity rated = recreated(screen);
        // The rating dialog is not restored either.
        assertNull(dialog(rated, DialogRating.class));

        row(openQuestion(rated, question), 0).findViewById(R.id.addComentLL).performClick();
        View detail = await(rated, JobDetailFragment.class).getView();
        detail.findViewById(R.id.addCommentBT).performClick();
        idle();
        MainUserActivity commented = recreated(screen);
        // Neither is the dialog that adds a comment to an answer.
        assertNull(dialog(commented, DialogAddCommentToComment.class));

        // The answer dialog comes back for its question.
        openQuestion(commented, question);
        commented.findViewById(R.id.commentsTV).performClick();
        idle();
        MainUserActivity answering = recreated(screen);
        // The add-answer dialog is restored. Continuing from it starts an activity carrying the
        // same question id.
        dialog(answering, DialogAddComment.class).findViewById(R.id.continueBT).performClick();
        assertEquals(question[0], shadowOf(answering).getNextStartedActivity().getStringExtra("questionId"));

        // The report screen comes back, under the home screen the activity opens with, for its
        // comment.
        row(openQuestion(answering, question), 0).findViewById(R.id.addComentLL).performClick();
        View again = await(answering, JobDetailFragment.class).getView();
        row(again.findViewById(R.id.jobRV), 0).findViewById(R.id.ratingLL).performClick();
        await(answering, ReportFragment.class);
        MainUserActivity reporting = recreated(screen);
        // After recreation the activity opens with home on top. Popping it shows the restored
        // report screen.
        reporting.getSupportFragmentManager().popBackStackImmediate();
        View report = await(reporting, ReportFragment.class).getView();
        ((EditText) report.findViewById(R.id.commentET)).setText("Off topic");
        report.findViewById(R.id.doneBT).performClick();
        // String.valueOf guards the startsWith call while no toast has been shown yet.
        Backend.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Thanks, we are reviewing"));
    }

    @Test
    public void answerDetailPausesAndResumesAsOftenAsTapped() throws Exception {
        String[] question = question("1");
        String audio = held(signInNew(), question[0])[0].Comment.file_av;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(5000, 0));
        MainUserActivity main = main();
        row(openQuestion(main, question), 0).findViewById(R.id.addComentLL).performClick();
        // The detail screen's own play control, separate from the list row's control.
        View play = await(main, JobDetailFragment.class).getView().findViewById(R.id.doProgress);
        play.performClick();
        // Tapping on an answer must pause and resume repeatedly; the shadow player's state is
        // checked after each tap.
        Backend.await(() -> Consts.mediaPlayer != null && Consts.mediaPlayer.isPlaying());
        // A second pause must pause again, not stop.
        for (ShadowMediaPlayer.State state : new ShadowMediaPlayer.State[]{PAUSED, STARTED, PAUSED, STARTED}) {
            play.performClick();
            assertEquals(state, shadowOf(Consts.mediaPlayer).getState());
        }
    }

    @Test
    public void requestQuestionChecksAndStoresItUnderItsCategory() throws Exception {
        UserData.Data me = signInNew();
        MainUserActivity main = main();
        main.findViewById(R.id.requestLL).performClick();
        // Commits the request fragment now, since shown here does not idle the looper.
        main.getSupportFragmentManager().executePendingTransactions();
        View screen = shown(main).getView();
        screen.findViewById(R.id.sendRequestBT).performClick();
        // An empty question is refused before the category is checked.
        assertEquals(main.getString(R.string.please_wrtite_your_resoon), ShadowToast.getTextOfLatestToast());
        String question = "Why this job " + System.nanoTime() + "?";
        ((EditText) screen.findViewById(R.id.questionET)).setText(question);
        // Sent before the categories arrive: none is chosen yet.
        screen.findViewById(R.id.sendRequestBT).performClick();
        // Sent before the spinner has categories, so the category check fails.
        assertEquals(main.getString(R.string.please_select_cate), ShadowToast.getTextOfLatestToast());

        Spinner spinner = screen.findViewById(R.id.categorySP);
        Backend.await(() -> spinner.getAdapter() != null);
        // The third category's name, chosen below and later looked up in the same position of the
        // server's list.
        assertEquals("Behavioural", spinner.getAdapter().getItem(2));
        spinner.setSelection(2);
        idle();
        screen.findViewById(R.id.sendRequestBT).performClick();
        await(main, HomeFragment.class);
        // The request returns to home with a thanks toast.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Thanks for submitting your question"));
        CategoryData.Question stored = null;
        // Searched under the third category, the same index chosen in the spinner; if the question
        // is missing, stored stays null and the next line throws.
        for (CategoryData.Question q : categories(me)[2].Question) if (q.name.equals(question)) stored = q;
        assertEquals(me.id, stored.raised_by);
    }

    @Test
    public void backOnTheRequestScreenListsEachCategoryOnce() throws Exception {
        signInNew();
        MainUserActivity main = main();
        main.findViewById(R.id.requestLL).performClick();
        Spinner first = await(main, RequestQuestionFragment.class).getView().findViewById(R.id.categorySP);
        Backend.await(() -> first.getAdapter() != null);
        main.findViewById(R.id.blogLL).performClick();
        idle();
        main.onBackPressed();
        Spinner again = await(main, RequestQuestionFragment.class).getView().findViewById(R.id.categorySP);
        Backend.await(() -> again.getAdapter() != null);
        assertEquals(first.getAdapter().getCount(), again.getAdapter().getCount());
    }

    @Test
    public void specialistFeedbackListsSpecialistsAndSeePlanOpensPlans() throws Exception {
        Backend.signIn(app, "user@prodigy.test", "User@1234");
        MainUserActivity main = main();
        main.findViewById(R.id.speacilistLL).performClick();
        // Fragment.class matches any fragment in the container that has a view.
        View screen = await(main, Fragment.class).getView();
        RecyclerView list = screen.findViewById(R.id.jobsRV);
        Backend.await(() -> list.getAdapter() != null);
        // On this screen the category strip is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.categoryRV).getVisibility());
        String about = null;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Rows are searched by name because the specialist's position in the list is not
            // fixed.
            if ("Ravi Kumar".equals(text(row(list, i), R.id.nameTV))) about = text(row(list, i), R.id.desTV);
        }
        assertTrue(about.startsWith("HR specialist"));

        screen.findViewById(R.id.seePlanTV).performClick();
        Intent plans = shadowOf(main).getNextStartedActivity();
        assertEquals(PlanFrgament.class.getName(), plans.getComponent().getClassName());
        // The plans screen is opened with isPlan false; the default of true would make a missing
        // extra fail the assertion.
        assertFalse(plans.getBooleanExtra("isPlan", true));
    }

    // ------------------------------------------------------------------ helpers

    /** Launches the app from the splash (which resets the picker flag) and opens the main screen. */
    private MainUserActivity launch() {
        // The package's launcher intent, so the splash starts as it would from the home screen.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Two seconds of main-looper time let the splash's delayed work start the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Backend.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // The main screen is built from the intent the splash started, so it receives the splash's
        // extras.
        return Robolectric.buildActivity(MainUserActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    /** The screen recreated as after a turn, once its requests have come back. */
    private static MainUserActivity recreated(ActivityController<MainUserActivity> screen) {
        // recreate tears the activity down and builds a new one with its saved state, as a
        // configuration change does.
        screen.recreate();
        MainUserActivity main = screen.get();
        // Waits until the new activity's dialog field is no longer showing, i.e. its requests have
        // finished.
        Backend.await(() -> !main.dialog.isShowing());
        return main;
    }

    private static MainUserActivity main() {
        return Robolectric.buildActivity(MainUserActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment shown(MainUserActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static Fragment await(MainUserActivity main, Class<? extends Fragment> type) {
        // Both a fragment of the type and a created view are needed, because callers read its
        // views right away.
        Backend.await(() -> type.isInstance(shown(main)) && shown(main).getView() != null);
        return shown(main);
    }

    /** The showing dialog of a DialogFragment of the type, or null. */
    private static Dialog dialog(MainUserActivity main, Class<? extends DialogFragment> type) {
        // getDialog is null before a DialogFragment creates its dialog, and hidden dialogs are
        // skipped; null means none of that type is showing.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            Dialog d = type.isInstance(f) ? ((DialogFragment) f).getDialog() : null;
            if (d != null && d.isShowing()) return d;
        }
        return null;
    }

    /** The laid-out row view at an adapter position. */
    private static View row(RecyclerView rv, int position) {
        // Scrolling first and then laying out at a fixed 480 by 800 makes the view holder for that
        // position exist. Positions still off screen yield null and fail the caller.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** A marked category shows white text on its button. */
    private static boolean marked(RecyclerView cats, int position) {
        TextView button = row(cats, position).findViewById(R.id.categoryBT);
        // The check relies only on text colour: a marked category's button text is white.
        return button.getCurrentTextColor() == ContextCompat.getColor(button.getContext(), R.color.white);
    }

    /** Opens a question's detail as its home row does and waits for its answers. */
    private static RecyclerView openQuestion(MainUserActivity main, String[] question) {
        // The same fragment and arguments a home row uses, placed directly in the container.
        Utils.goToFragment(main, HomeQuestionDetailFragment.newInstance(question[0], question[1], false), R.id.container);
        RecyclerView answers = await(main, HomeQuestionDetailFragment.class).getView().findViewById(R.id.jobRV);
        Backend.await(() -> answers.getAdapter() != null);
        return answers;
    }

    private static UserData.Data register(String first) throws Exception {
        String email = first.toLowerCase() + System.nanoTime() + "@prodigy.test";
        // Registration has to answer 200; the login that follows returns the user data with id and
        // login_token.
        assertEquals(200, Consts.saveRiegisterData(first, "Tester", email, PASS, "5550100", "android", null, "1", "1", "2", "web").execute().body().response);
        return Consts.saveLoginData(email, PASS, "android", null).execute().body().data;
    }

    /** A new user, signed in in the app. */
    private UserData.Data signInNew() throws Exception {
        // Registered and then signed in through Backend so the app holds the session.
        return Backend.signIn(app, register("Viewer").email, PASS);
    }

    /** A new question in HR Round with the author's free answers of the file types (1 audio, 2 video); {id, name}. */
    private String[] question(String... fileTypes) throws Exception {
        if (author == null) author = register("Author");
        String name = "Q" + System.nanoTime();
        // Each question is added to category "1", the first category, which is searched on the
        // next lines.
        assertEquals(200, Consts.addQuestion(name, "1", author.id, author.login_token).execute().body().response);
        String id = null;
        // The server returns no id from addQuestion, so the id is found by the question's unique
        // name in the first category.
        for (CategoryData.Question q : categories(author)[0].Question) if (q.name.equals(name)) id = q.id;
        for (String type : fileTypes) {
            // Each answer gets its own temp directory. Type "2" is written as an mp4 file, and any
            // other type as a wav file.
            File file = new File(Files.createTempDirectory("answer").toFile(), type.equals("2") ? "answer.mp4" : "answer.wav");
            // Four placeholder bytes; no test decodes the answer file.
            Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
            assertEquals(200, Consts.addQuery(id, name, 1, type, file.getPath(), author.id, author.login_token, "").execute().body().response);
        }
        return new String[]{id, name};
    }

    private static CategoryData.Data[] categories(UserData.Data user) throws Exception {
        return Consts.getCategory(user.id, user.login_token).execute().body().data.toArray(new CategoryData.Data[0]);
    }

    /** The stand-in's answers to a question, oldest first, as the user gets them. */
    private static CommentsData.Data[] held(UserData.Data user, String questionId) {
        try {
            // Checked exceptions are wrapped in AssertionError so this helper can be called from
            // Backend.await lambdas.
            return Consts.getComments(questionId, user.id, user.login_token).execute().body().data.toArray(new CommentsData.Data[0]);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
