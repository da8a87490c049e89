/*
 * Drives the specialist's main screen under Robolectric against a running backend, checking the
 * job tabs, a job row's play, profile, video and complete actions, the own-profile editor, the
 * settings links and back navigation, and the session-end paths. Each test first builds its data
 * through the Consts API calls (register, log in, buy a plan, send an answer, complete a job),
 * then signs in, builds SpecialistMainActivity and works it through taps. Helpers find the shown
 * fragment, a tab's page once loaded, and a list row by its question text, while others read the
 * server's view of a user or their notifications. The static Consts.mediaPlayer is shared by the
 * app and the tests, so it is cleared before and after each test.
 */
package com.ixtavan.skill.prodigy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.ixtavan.skill.prodigy.activity.LoginActivity;
import com.ixtavan.skill.prodigy.activity.PreviewVideoActivity;
import com.ixtavan.skill.prodigy.activity.SpecialistMainActivity;
import com.ixtavan.skill.prodigy.data.NotificationData;
import com.ixtavan.skill.prodigy.data.UserData;
import com.ixtavan.skill.prodigy.data.UserOwnCommentData;
import com.ixtavan.skill.prodigy.fragment.AboutUsFragment;
import com.ixtavan.skill.prodigy.fragment.MyJobFragment;
import com.ixtavan.skill.prodigy.fragment.ProfileFragment;
import com.ixtavan.skill.prodigy.fragment.SettingFragment;
import com.ixtavan.skill.prodigy.utils.Consts;
import com.ixtavan.skill.prodigy.utils.TinyDB;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

/**
 * The specialist's screens (SpecialistMainActivity): my jobs, a job row, own profile, settings and
 * back navigation. The seed specialist gets every answer sent for review, so each test sends its own
 * (from a fresh user with a bought plan) and looks for those rows only.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialistJobsTest {

    /**
     * Credentials of the seeded specialist, who receives every review answer; tests that must see
     * an empty job list or end a session use a fresh account from newSpecialist instead.
     */
    private static final String SPECIALIST = "specialist@prodigy.test", SPEC_PASS = "Spec@1234";

    private Application app;

    @Before
    public void setUp() throws Exception {
        // The backend must be up before any Consts call below, including the city fetch on the
        // next lines.
        Backend.ensureRunning();
        app = RuntimeEnvironment.getApplication();
        // As initFCM leaves it: the city list cached.
        new TinyDB(app).saveString(Consts.CITYDATA, new Gson().toJson(Consts.getCityData().execute().body().data));
        // Clearing the static player keeps a clip left by an earlier test from satisfying the
        // isPlaying and null checks in the next one.
        Consts.mediaPlayer = null;
    }

    @After
    public void tearDown() {
        // Cleared again so a player started here cannot outlive the test.
        Consts.mediaPlayer = null;
    }

    /** An answer sent for review by a fresh user "Mia Roy" who bought a plan (as after payment). */
    private static final class Answer {
        /**
         * The answer as its author sees it through getOwnData; its id feeds completeJob and its
         * file_av the media registration.
         */
        UserOwnCommentData.Comment comment;
        /**
         * The author's session, used later to read that user's notifications.
         */
        UserData.Data author;
    }

    private static Answer reviewAnswer(String fileType, String text) throws Exception {
        // System.nanoTime makes the address unique, so repeated runs never register over an
        // existing account.
        String email = "jobs" + System.nanoTime() + "@prodigy.test";
        Consts.saveRiegisterData("Mia", "Roy", email, "Mia@12345", "5550000", "android", null, "1", "1", "2", "web").execute();
        Answer answer = new Answer();
        UserData.Data u = answer.author = Consts.saveLoginData(email, "Mia@12345", "android", null).execute().body().data;
        // The plan is bought and checked for 200 before the answer is sent, matching the order a
        // paying user follows.
        assertEquals(200, Consts.planBuy("1", "Single Review", "One answer", "1", u.id, u.login_token, "299", "nonce-" + email).execute().body().response);
        // File type "2" gets an .mp4 suffix, any other a .wav one; the video test later checks the
        // .mp4 ending on the preview intent.
        File file = File.createTempFile("answer", "2".equals(fileType) ? ".mp4" : ".wav");
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        assertEquals(200, Consts.addQuery("1", text, 2, fileType, file.getPath(), u.id, u.login_token, "").execute().body().response);
        // The fresh user has sent only this one answer, so the first entry of their own list is
        // it.
        answer.comment = Consts.getOwnData(u.id, u.login_token).execute().body().data.get(0).Comment;
        return answer;
    }

    /** A specialist account given no review category, so no job goes to it. */
    private static String newSpecialist() throws Exception {
        // Same uniqueness scheme as reviewAnswer; only the email is returned, since callers
        // already know the password used below.
        String email = "spec" + System.nanoTime() + "@prodigy.test";
        Consts.saveRiegisterData("Ted", "Lowe", email, "Ted@12345", "5551111", "android", null, "2", "1", "1", "web").execute();
        return email;
    }

    private SpecialistMainActivity open(String email, String password) throws Exception {
        // Signing in comes before the activity is built so that the activity finds the session
        // when it starts; stored() later reads that session back.
        Backend.signIn(app, email, password);
        return Robolectric.buildActivity(SpecialistMainActivity.class).setup().get();
    }

    private UserData.Data stored() {
        // Parses the session JSON the app keeps in TinyDB under USER_DATA.
        return new Gson().fromJson(new TinyDB(app).getString(Consts.USER_DATA), UserData.Data.class);
    }

    private static Fragment shown(SpecialistMainActivity a) {
        // Idling the main looper runs pending fragment transactions first, so the lookup sees the
        // fragment a tap just asked for.
        shadowOf(Looper.getMainLooper()).idle();
        return a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** A bottom bar item (job rows hold another profileLL). */
    private static View bottomBar(Activity a, int id) {
        // Searching inside the bar avoids matching a row's own profileLL, which sits earlier in
        // the view tree.
        return a.findViewById(R.id.bottomBarCW).findViewById(id);
    }

    /** The page (0 new, 1 completed) of the shown MyJobFragment once its list or empty text is up. */
    private static View page(SpecialistMainActivity a, int position) {
        MyJobFragment jobs = (MyJobFragment) shown(a);
        // FragmentPagerAdapter tags its pages "android:switcher:" plus the pager id and the
        // position, e.g. position 1 gives the completed page.
        String tag = "android:switcher:" + R.id.container + ":" + position;
        // A page counts as ready once its list has an adapter or its empty text is visible; until
        // then the view or the list may still be missing.
        Backend.await(() -> {
            Fragment f = jobs.getChildFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null && (((RecyclerView) f.getView().findViewById(R.id.jobRV)).getAdapter() != null
                    || f.getView().findViewById(R.id.emptyTV).getVisibility() == View.VISIBLE);
        });
        return jobs.getChildFragmentManager().findFragmentByTag(tag).getView();
    }

    /** The row of the page's list whose question reads text, or null. */
    private static View row(View page, String text) {
        RecyclerView rv = page.findViewById(R.id.jobRV);
        // A hidden list or one with no adapter means the page shows its empty text, so no row can
        // match.
        if (rv.getVisibility() != View.VISIBLE || rv.getAdapter() == null) return null;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to and the list is given an exact 1080×1920 layout, so
            // that a view holder exists and is bound for it before the lookup; without layout no
            // holders are created.
            rv.scrollToPosition(i);
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            // contentEquals compares the CharSequence held by the TextView directly, with no
            // toString needed.
            if (h != null && text.contentEquals(((TextView) h.itemView.findViewById(R.id.questionTV)).getText())) return h.itemView;
        }
        return null;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void myJobsListsNewAndCompletedReviewsInTheirTabs() throws Exception {
        // Unique question texts let the checks pick these rows out among every other answer the
        // seed specialist already holds.
        String open = "Open job " + System.nanoTime(), done = "Done job " + System.nanoTime();
        reviewAnswer("1", open);
        Answer completed = reviewAnswer("1", done);
        // The job is completed through the API as the seed specialist before the screen opens, so
        // it should already load under COMPLETED JOBS.
        UserData.Data spec = Consts.saveLoginData(SPECIALIST, SPEC_PASS, "android", null).execute().body().data;
        assertEquals(200, Consts.completeJob(completed.comment.id, spec.id, spec.login_token).execute().body().response);

        SpecialistMainActivity a = open(SPECIALIST, SPEC_PASS);
        TabLayout tabs = shown(a).getView().findViewById(R.id.tabs);
        assertEquals("NEW JOBS", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        assertNotNull(row(page(a, 0), open));
        // Each tab must hold its own row and not the other's.
        assertNull(row(page(a, 0), done));
        tabs.getTabAt(1).select();
        assertNotNull(row(page(a, 1), done));
        assertNull(row(page(a, 1), open));

        // A specialist with no review category receives no job, so both pages fall back to their
        // empty texts.
        SpecialistMainActivity none = open(newSpecialist(), "Ted@12345");
        assertEquals("No new job!", text(page(none, 0), R.id.emptyTV));
        assertEquals("No completed job!", text(page(none, 1), R.id.emptyTV));

        // Recreated (turned), the tabs come back under the my-jobs screen the activity opens with,
        // each with its kind of jobs.
        ActivityController<SpecialistMainActivity> screen = Robolectric.buildActivity(SpecialistMainActivity.class).setup();
        // The completed page is loaded before the restart, so that its fragment exists when the
        // activity is recreated.
        page(screen.get(), 1);
        screen.recreate();
        SpecialistMainActivity turned = screen.get();
        // One pop leaves the fragment beneath on top; its pages must still load their own empty
        // texts.
        turned.getSupportFragmentManager().popBackStackImmediate();
        assertEquals("No new job!", text(page(turned, 0), R.id.emptyTV));
        assertEquals("No completed job!", text(page(turned, 1), R.id.emptyTV));
    }

    @Test
    public void aJobRowPlaysOpensTheAuthorAndTheVideoRatesAndCompletes() throws Exception {
        String audio = "Audio job " + System.nanoTime(), video = "Video job " + System.nanoTime();
        Answer answer = reviewAnswer("1", audio);
        reviewAnswer("2", video);
        // The shadow media player can only prepare a source registered here; 3000 ms becomes the
        // clip length that the ring's max is checked against.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(answer.comment.file_av), new ShadowMediaPlayer.MediaInfo(3000, 0));
        SpecialistMainActivity a = open(SPECIALIST, SPEC_PASS);

        // Play: the clip starts, the ring follows it, the play counts as a rating (the author is told).
        View row = row(page(a, 0), audio);
        assertEquals("Mia Roy", text(row, R.id.nameTV));
        row.findViewById(R.id.doProgress).performClick();
        Backend.await(() -> Consts.mediaPlayer != null && Consts.mediaPlayer.isPlaying());
        // The row is looked up again, since the rebinding done by row() may have put a different
        // view in place.
        DonutProgress ring = row(page(a, 0), audio).findViewById(R.id.doProgress);
        // After 500 ms of looper time the ring must show at least 400, so progress is being pushed
        // while the clip plays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(3000, (int) field(ring, "max"));
        assertTrue((int) field(ring, "progress") >= 400);
        // Type 2 in the author's notifications is the rating notice that playing sends.
        Backend.await(() -> notificationTypes(answer.author).contains(",2,"));
        // A second tap pauses, a third resumes.
        ring.performClick();
        assertFalse(Consts.mediaPlayer.isPlaying());
        ring.performClick();
        assertTrue(Consts.mediaPlayer.isPlaying());
        // Rebound while it plays, the row keeps one progress loop.
        RecyclerView list = page(a, 0).findViewById(R.id.jobRV);
        list.getAdapter().notifyDataSetChanged();
        row(page(a, 0), audio);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // After the rebind and 200 ms, Backend.queued must still report exactly 1 for the adapter.
        assertEquals(1, Backend.queued(list.getAdapter()));

        // The author's name opens their profile read-only; leaving the list stops the clip and
        // drops the player.
        row(page(a, 0), audio).findViewById(R.id.profileLL).performClick();
        View profile = shown(a).getView();
        Backend.await(() -> "Mia Roy".equals(text(profile, R.id.firstNameTV)));
        assertEquals("Mumbai", text(profile, R.id.cityTVS));
        assertEquals(View.GONE, profile.findViewById(R.id.updateBT).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Opening the profile replaced the list, so the player must be gone and nothing left
        // pending for the adapter.
        assertNull(Consts.mediaPlayer);
        assertEquals(0, Backend.queued(list.getAdapter()));
        // Back returns to the job list so the video row can be found.
        a.onBackPressed();

        row(page(a, 0), video).findViewById(R.id.videoFM).performClick();
        // getNextStartedActivity consumes the intent, so each check here reads a fresh start.
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(PreviewVideoActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(preview.getStringExtra("file").endsWith(".mp4"));

        // Complete: the row leaves NEW JOBS for COMPLETED JOBS (no button there), the author is told.
        row(page(a, 0), audio).findViewById(R.id.completeBT).performClick();
        // The row leaves NEW JOBS only after the server replies, hence the wait instead of a
        // direct check.
        Backend.await(() -> row(page(a, 0), audio) == null);
        ((TabLayout) shown(a).getView().findViewById(R.id.tabs)).getTabAt(1).select();
        Backend.await(() -> row(page(a, 1), audio) != null);
        assertEquals(View.GONE, row(page(a, 1), audio).findViewById(R.id.completeBT).getVisibility());
        // Type 3 is the completion notice sent to the author.
        assertTrue(notificationTypes(answer.author).contains(",3,"));
    }

    @Test
    public void ownProfileSavesFieldsCityAndPictureAndRefusesEmptyFields() throws Exception {
        String email = newSpecialist();
        SpecialistMainActivity a = open(email, "Ted@12345");
        // The push token is saved after sign-in but before the update, so the update must send
        // this value.
        new TinyDB(app).saveString("device_token", "fcm-token-1");
        bottomBar(a, R.id.profileLL).performClick();
        View v = shown(a).getView();
        assertEquals("Ted", text(v, R.id.firstNameTV));
        assertEquals("Lowe", text(v, R.id.lastNameTV));
        assertEquals(email, text(v, R.id.emailTV));
        Spinner city = v.findViewById(R.id.cityTV);
        assertEquals("Delhi", city.getAdapter().getItem(0));
        // Four cities come from the list cached in setUp, with Delhi first.
        assertEquals(4, city.getAdapter().getCount());

        ((TextView) v.findViewById(R.id.firstNameTV)).setText(" ");
        v.findViewById(R.id.updateBT).performClick();
        assertEquals(app.getString(R.string.please_Enter_first_name), ShadowToast.getTextOfLatestToast());

        // City untouched: kept, with the phone's push token.
        ((TextView) v.findViewById(R.id.firstNameTV)).setText("Theo");
        v.findViewById(R.id.updateBT).performClick();
        Backend.await(() -> "Profile updated successfully".equals(ShadowToast.getTextOfLatestToast()));
        UserData.Data me = stored(), server = serverUser(me);
        assertEquals("Theo", me.f_name);
        assertEquals("Theo", server.f_name);
        // No city was picked, so the account keeps the city it had.
        assertEquals("2", server.city_id);
        assertEquals("fcm-token-1", server.device_token);

        // Another city and a picture from the gallery, cropped, compressed and uploaded.
        city.setSelection(2);
        // Both permissions are granted first, so the picture chooser opens at once rather than
        // asking.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        v.findViewById(R.id.selectIV).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Uri picked = Uri.parse("content://media/external/images/1");
        // The fake content URI is given real JPEG bytes, so the app can read, crop and compress
        // them.
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg()));
        // The result is paired with the intent the app just started, as if the gallery returned
        // the picked image.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
        ProfileFragment profile = (ProfileFragment) shown(a);
        // The crop and compress step runs before imagePath is set, so the update must wait for it.
        Backend.await(() -> field(profile, "imagePath") != null);
        v.findViewById(R.id.updateBT).performClick();
        // An uploaded image comes back from the server under a files/ path.
        Backend.await(() -> serverUser(me).image.startsWith("files/"));
        // Spinner position 2 is saved as city id 3.
        assertEquals("3", serverUser(me).city_id);

        // Back to the first entry, the own city shown: that is the one saved.
        city.setSelection(0);
        // Idling lets the spinner's selection callback run before the update reads it.
        shadowOf(Looper.getMainLooper()).idle();
        v.findViewById(R.id.updateBT).performClick();
        Backend.await(() -> "2".equals(serverUser(me).city_id));
    }

    @Test
    public void settingsAboutTermsHelpLogoutAndBackNavigation() throws Exception {
        SpecialistMainActivity a = open(SPECIALIST, SPEC_PASS);
        bottomBar(a, R.id.settingLL).performClick();
        // The logout button is visible here for the seed specialist's settings page.
        assertEquals(View.VISIBLE, shown(a).getView().findViewById(R.id.logoutBT).getVisibility());

        // About: back-arrow header without the bottom bar; back returns to settings.
        shown(a).getView().findViewById(R.id.aboutUsRL).performClick();
        // The about text comes from the server and must start with its first words.
        assertTrue(text(shown(a).getView(), R.id.contentTV).startsWith("They say"));
        assertEquals(app.getString(R.string.about), text(a.findViewById(R.id.titleCW), R.id.titleTV));
        // Subpages swap the bottom bar for the back arrow in the title bar; the next checks show
        // back swaps them again.
        assertEquals(View.GONE, a.findViewById(R.id.bottomBarCW).getVisibility());
        a.findViewById(R.id.backIV).performClick();
        assertTrue(shown(a) instanceof SettingFragment);
        assertEquals(View.VISIBLE, a.findViewById(R.id.bottomBarCW).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.backIV).getVisibility());

        shown(a).getView().findViewById(R.id.termsConditionRL).performClick();
        Intent terms = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        // Terms open as a browser view of the server's /terms page.
        assertTrue(terms.getDataString().endsWith("/terms"));

        // Help: no mail app, a toast; with Gmail, a mail to the team.
        shown(a).getView().findViewById(R.id.helpRL).performClick();
        // With nothing in the package manager that handles text/plain ACTION_SEND, help shows the
        // missing-app toast.
        assertEquals(app.getString(R.string.app_does_not_exist), ShadowToast.getTextOfLatestToast());
        ResolveInfo gmail = new ResolveInfo();
        gmail.activityInfo = new ActivityInfo();
        gmail.activityInfo.packageName = "com.google.android.gm";
        gmail.activityInfo.name = "com.google.android.gm.ComposeActivityGmail";
        // Registering Gmail for that exact intent lets the same tap target Gmail's compose
        // activity.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), gmail);
        shown(a).getView().findViewById(R.id.helpRL).performClick();
        Intent mail = shadowOf(a).getNextStartedActivity();
        assertEquals(gmail.activityInfo.name, mail.getComponent().getClassName());
        assertEquals("contact@app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // Back: settings and profile (its about text from HTML) return to my jobs; my jobs closes.
        a.onBackPressed();
        assertTrue(shown(a) instanceof MyJobFragment);
        bottomBar(a, R.id.profileLL).performClick();
        // The profile's about text is converted from HTML, so the shown text begins without tags.
        assertTrue(text(shown(a).getView(), R.id.aboutTV).startsWith("HR specialist with 12 years"));
        a.onBackPressed();
        assertTrue(shown(a) instanceof MyJobFragment);
        a.onBackPressed();
        // Back from the my-jobs screen, the root, finishes the activity.
        assertTrue(a.isFinishing());

        // Logout (a fresh account, so the seed keeps its sessions): asked, then the session ends.
        SpecialistMainActivity b = open(newSpecialist(), "Ted@12345");
        UserData.Data me = stored();
        bottomBar(b, R.id.settingLL).performClick();
        shown(b).getView().findViewById(R.id.logoutBT).performClick();
        // button1 is the dialog's positive button, confirming the logout.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        Backend.await(() -> shadowOf(b).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        assertFalse(new TinyDB(app).getBoolean(Consts.ISLOGIN));
        // The old token is refused with Forbidden, so the session ended on the server too, not
        // only on the device.
        assertEquals((int) Consts.Forbidden, Consts.getUser(me.id, me.login_token).execute().body().response);
    }

    @Test
    public void aRefusedCompleteShowsTheReasonAndAnEndedSessionLogsOut() throws Exception {
        String text = "Taken job " + System.nanoTime();
        Answer answer = reviewAnswer("1", text);
        SpecialistMainActivity a = open(SPECIALIST, SPEC_PASS);
        View row = row(page(a, 0), text);
        // Completed meanwhile (another device): the server's reason is shown, the row stays.
        UserData.Data spec = stored();
        // The job is completed through the API after the list has loaded, so the row on screen is
        // out of date when tapped.
        assertEquals(200, Consts.completeJob(answer.comment.id, spec.id, spec.login_token).execute().body().response);
        row.findViewById(R.id.completeBT).performClick();
        Backend.await(() -> "Job already completed".equals(ShadowToast.getTextOfLatestToast()));
        // A refused complete leaves the row in NEW JOBS.
        assertNotNull(row(page(a, 0), text));

        SpecialistMainActivity b = open(newSpecialist(), "Ted@12345");
        // The session is ended on the server only; the device still thinks it is logged in.
        Consts.logout(stored().id).execute();
        // Reloading my jobs is the first request after that, and its failure sends the app to
        // login and clears the stored user.
        bottomBar(b, R.id.myJobLL).performClick();
        Backend.await(() -> shadowOf(b).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        assertNull(new TinyDB(app).getString(Consts.USER_DATA));
    }

    /** A value the app keeps in a field with no getter (the stand-in ring, the picked file). */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) {
        try {
            // getDeclaredField searches only the object's own class, so the field must be declared
            // on the runtime class, not inherited.
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(o);
        } catch (ReflectiveOperationException e) {
            // A missing or unreadable field fails the test with the cause attached.
            throw new AssertionError(e);
        }
    }

    /** The types of the user's notifications at the stand-in, e.g. ",10,2,". */
    private static String notificationTypes(UserData.Data u) {
        // The leading comma and the comma after each type make entries whole, e.g. ",10,2,"
        // contains ",2," while ",12," does not.
        StringBuilder types = new StringBuilder(",");
        try {
            for (NotificationData.Data d : Consts.getNotificationData(u.id, u.login_token, "").execute().body().data) {
                types.append(d.Notification.type).append(',');
            }
        } catch (IOException e) {
            // IOException is rethrown unchecked so this can run inside the await lambdas.
            throw new UncheckedIOException(e);
        }
        return types.toString();
    }

    /** The user as the stand-in now holds it. */
    private static UserData.Data serverUser(UserData.Data me) {
        try {
            // Reads the account with the user's own token; the await lambdas call this, hence the
            // unchecked rethrow below.
            return Consts.getUser(me.id, me.login_token).execute().body().data;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static byte[] jpeg() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A 40×30 all-black RGB image, with no alpha, written as JPEG, gives real image bytes
        // small enough for the picker path.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }
}
