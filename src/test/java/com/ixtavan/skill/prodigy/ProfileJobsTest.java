/*
 * Robolectric tests that drive MainUserActivity through the signed-in user's profile and its own
 * answers, the edit-profile and change-password forms, the blogs, settings, how-it-works and
 * share/help entries, and the app-rate prompt. Each test registers a fresh user through Consts
 * calls, signs in through Backend, opens the activity, and then checks the screens against what
 * those same calls read back. Helpers commit pending fragment work by idling the main looper, lay
 * out list rows so they exist without a window, and feed results back to activities the screen
 * started. State outside the tests is shared: the static Consts.mediaPlayer, TinyDB preferences,
 * shown toasts and RxJava scheduler hooks. Tests therefore reset the parts they depend on before
 * acting.
 */
package com.ixtavan.skill.prodigy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.State.PAUSED;
import static org.robolectric.shadows.ShadowMediaPlayer.State.STARTED;
import static org.robolectric.shadows.ShadowMediaPlayer.State.STOPPED;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixtavan.skill.prodigy.activity.MainUserActivity;
import com.ixtavan.skill.prodigy.data.BlogData;
import com.ixtavan.skill.prodigy.data.UserData;
import com.ixtavan.skill.prodigy.data.UserOwnCommentData;
import com.ixtavan.skill.prodigy.fragment.AboutUsFragment;
import com.ixtavan.skill.prodigy.fragment.HowItWorksFragment;
import com.ixtavan.skill.prodigy.fragment.SettingFragment;
import com.ixtavan.skill.prodigy.fragment.user.BlogsDetailFragment;
import com.ixtavan.skill.prodigy.fragment.user.ChangePasswordFragment;
import com.ixtavan.skill.prodigy.fragment.user.JobDetailFragment;
import com.ixtavan.skill.prodigy.fragment.user.UserProfileFragment;
import com.ixtavan.skill.prodigy.fragment.user.UserViewProfileFragment;
import com.ixtavan.skill.prodigy.utils.Consts;
import com.ixtavan.skill.prodigy.utils.TinyDB;
import com.ixtavan.skill.prodigy.utils.Utils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import hotchemi.android.rate.AppRate;

/** Profile, edit profile, password, blogs, settings, how it works, share/help and the app-rate prompt. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * Package of the mail app. It is used both to register a resolver for it and to check the
     * store link and the explicit component of the share and help intents.
     */
    private static final String GMAIL = "com.google.android.gm";
    /**
     * Robolectric's application, fetched again in each setUp because JUnit builds a new test
     * instance for every test.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Backend has to be reachable before this method's own Consts call, which fetches the
        // cities.
        Backend.ensureRunning();
        app = RuntimeEnvironment.getApplication();
        // Storage and camera are granted up front so that the photo-picker tests reach the camera
        // and gallery intents.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // initFCM caches the cities before the main screen opens.
        new TinyDB(app).saveString(Consts.CITYDATA, new Gson().toJson(Consts.getCityData().execute().body().data));
    }

    /** Registers a new user living in the given city and signs in as that user. */
    private UserData.Data newUser(String city) throws Exception {
        // nanoTime gives every run a new address, so registration does not collide with users left
        // by earlier tests.
        String email = "prof" + System.nanoTime() + "@prodigy.test";
        // The password registered here is the one signIn uses on the next line; only the city id
        // changes between tests.
        Consts.saveRiegisterData("Ann", "Lee", email, "Ann@12345", "5551234", "android", null, city, "+91", "2", "web").execute();
        // The returned id and login_token are what the later Consts calls in each test
        // authenticate with.
        return Backend.signIn(app, email, "Ann@12345");
    }

    private static MainUserActivity openMain() {
        // setup() runs create, start and resume, so the drawer's views can be clicked as soon as
        // this returns.
        return Robolectric.buildActivity(MainUserActivity.class).setup().get();
    }

    private static Fragment shown(MainUserActivity main) {
        // Idling first lets the pending fragment transaction commit; otherwise the container would
        // still hold the previous fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Taps a drawer entry and returns the fragment then in the container. */
    private static Fragment drawer(MainUserActivity main, int id) {
        // Drawer entries are found on the activity itself, so they can be tapped without opening
        // the drawer.
        main.findViewById(id).performClick();
        return shown(main);
    }

    /** My profile, then an item of its options menu (1 edit profile, 2 change password). */
    private static View profileMenu(MainUserActivity main, int item) {
        // The profile has to be on screen first, because its options menu is what supplies items 1
        // and 2.
        drawer(main, R.id.profileLL);
        // The menu item runs synchronously, but its fragment change commits only when shown idles
        // the looper.
        shadowOf(main).clickMenuItem(item);
        return shown(main).getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The first row of a list once its answer has come. */
    private static View firstRow(View root, int listId) {
        RecyclerView rv = root.findViewById(listId);
        // The adapter is set only once the list's response has arrived, so its presence marks the
        // end of loading.
        Backend.await(() -> rv.getAdapter() != null);
        // An exact 1000 by 3000 measure and layout make the RecyclerView create its children
        // without a window. getChildAt(0) is then the first visible row, or null when the list is
        // empty.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 3000);
        return rv.getChildAt(0);
    }

    private static void awaitToast(String text) {
        // showedToast matches any toast shown since the last ShadowToast.reset, not only the
        // latest one. Callers that repeat an action with the same message must reset first.
        Backend.await(() -> ShadowToast.showedToast(text));
    }

    private static UserData.Data stored(UserData.Data me) throws Exception {
        // Reads the user from the server rather than from the app's cached copy, so assertions see
        // what was actually saved.
        return Consts.getUser(me.id, me.login_token).execute().body().data;
    }

    /** Installs Gmail's compose activity for ACTION_SEND text/plain. */
    private void installGmail() {
        // Empty ResolveInfo whose activityInfo is filled in by hand; only the package and class
        // names are needed for intent resolution.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = GMAIL;
        info.activityInfo.name = GMAIL + ".ComposeActivityGmail";
        // Registers the resolver for ACTION_SEND with type text/plain. Before this call,
        // package-manager queries for that intent find no mail app, and help and share take their
        // fallback paths.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), info);
    }

    private static void writeImage(OutputStream out) {
        // A 40 by 30 bitmap written as a PNG at quality 100 gives the picker a small, decodable
        // image to compress.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }

    /** Taps the photo on the edit screen, chooses Camera (0) or Gallery (1) and returns the intent started. */
    private static Intent choose(MainUserActivity main, View edit, int source) {
        // Tapping the photo opens a list dialog. The item position is passed as both position and
        // id, so either kind of click listener sees the same choice.
        edit.findViewById(R.id.selectIV).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, source, source);
        // getNextStartedActivityForResult removes the intent from the queue. The returned intent
        // is the one receiveResult must be given back to match the request.
        return shadowOf(main).getNextStartedActivityForResult().intent;
    }

    /** The picker's answer; Compressor's io work runs in place, so its result is shown once this returns. */
    private static void answer(MainUserActivity main, Intent started, int resultCode, Intent data) {
        // Swapping the io scheduler for trampoline makes Compressor's work run on the calling
        // thread inside receiveResult.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            shadowOf(main).receiveResult(started, resultCode, data);
        } finally {
            // Resetting in finally restores the default schedulers even if receiveResult throws,
            // so later tests keep real io threads.
            RxJavaPlugins.reset();
        }
        // Runs whatever the compression result posted back to the main thread, so the new image is
        // in place when the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The size of a file the stand-in serves. */
    private static long download(String path) throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:" + Integer.getInteger("stub.port", 18089) + "/" + path).openStream()) {
            // readAllBytes reads to the end, so the result is the full served size, which tests
            // compare with the compressed file's length.
            return in.readAllBytes().length;
        }
    }

    @Test
    public void myProfileShowsTheUserAndOwnAnswersThatPlayOpenAndRemove() throws Exception {
        // City id 4 is what the location line is expected to show below.
        UserData.Data me = newUser("4");
        File wav = File.createTempFile("answer", ".wav");
        // The shadow media player never reads this file; only the MediaInfo registered for its URL
        // matters.
        Files.write(wav.toPath(), new byte[]{'R', 'I', 'F', 'F'});
        Consts.addQuery("1", "Tell me about yourself", 1, "1", wav.getPath(), me.id, me.login_token, "").execute();
        // The info is keyed by the file_av URL exactly as the server returns it: 1000 ms long,
        // prepared with no delay. Without it the shadow player has nothing to prepare for that
        // source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Consts.getOwnData(me.id, me.login_token).execute().body().data.get(0).Comment.file_av), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Consts.mediaPlayer is static, so a player left by an earlier test would otherwise answer
        // the isPlaying wait below.
        Consts.mediaPlayer = null;
        MainUserActivity main = openMain();
        View profile = drawer(main, R.id.profileLL).getView();
        // Name, email and location are joined into one string so a single assertion reports all
        // three together.
        assertEquals("Ann Lee|" + me.email + "|Pune,India", text(profile, R.id.nameTV) + "|" + text(profile, R.id.emailTV) + "|" + text(profile, R.id.locationTV));
        View row = firstRow(profile, R.id.jobRV);
        assertEquals("Tell me about yourself", text(row, R.id.desTV));
        // Playing counts a view (a rating of 1) at the stand-in.
        row.findViewById(R.id.doPG).performClick();
        Backend.await(() -> Consts.mediaPlayer.isPlaying());
        // The play click counts as a view, so the server now reports already_rate "1" for the
        // answer.
        assertEquals("1", Consts.getOwnData(me.id, me.login_token).execute().body().data.get(0).Comment.already_rate);
        row.findViewById(R.id.totalCommentsTV).performClick();
        assertTrue(shown(main) instanceof JobDetailFragment);
        // Going back rebuilds the profile fragment's view, so its list is looked up again instead
        // of reusing the old reference.
        main.onBackPressed();
        View again = shown(main).getView();
        firstRow(again, R.id.jobRV).findViewById(R.id.removeLL).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView rv = again.findViewById(R.id.jobRV);
        // The list is empty once the adapter reports zero items after the delete round trip.
        Backend.await(() -> rv.getAdapter().getItemCount() == 0);
        // The cast unboxes or narrows Consts.NO_CONTENT so it compares as an int with the response
        // code.
        assertEquals((int) Consts.NO_CONTENT, Consts.getOwnData(me.id, me.login_token).execute().body().response);
    }

    /** Own answers played in turn: one progress loop, pause and resume after a reload; leaving ends the loop. */
    @Test
    public void ownAnswersPlayInTurnAndLeavingEndsTheirProgressLoop() throws Exception {
        UserData.Data me = newUser("4");
        File wav = File.createTempFile("answer", ".wav");
        Files.write(wav.toPath(), new byte[]{'R', 'I', 'F', 'F'});
        // Two questions, "1" and "2", each answered with the same tiny file, give the profile two
        // own-answer rows.
        for (String question : new String[]{"1", "2"}) {
            Consts.addQuery(question, "Question " + question, 1, "1", wav.getPath(), me.id, me.login_token, "").execute();
        }
        for (UserOwnCommentData.Data d : Consts.getOwnData(me.id, me.login_token).execute().body().data) {
            // A 60000 ms duration keeps playback from finishing while the test runs its taps.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(d.Comment.file_av), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        Consts.mediaPlayer = null;
        MainUserActivity main = openMain();
        View profile = drawer(main, R.id.profileLL).getView();
        RecyclerView rv = profile.findViewById(R.id.jobRV);
        firstRow(profile, R.id.jobRV).findViewById(R.id.doPG).performClick();
        // Waits both for playback and for the first row's view count to be rebound to "1", so the
        // row shows the played state.
        Backend.await(() -> Consts.mediaPlayer.isPlaying() && "1".equals(text(firstRow(profile, R.id.jobRV), R.id.viewTV)));
        // Rebinding the playing row, laying it out again and letting 200 ms pass checks that a
        // rebind does not start a second progress loop: Backend.queued still counts 1.
        rv.getAdapter().notifyItemChanged(0);
        firstRow(profile, R.id.jobRV);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, Backend.queued(rv.getAdapter()));

        // Pause the first, play the second, then the first: stopped, loaded afresh, it pauses and
        // resumes.
        int[] taps = {0, 1, 0, 0, 0, 0};
        // Paired by index with taps. Tap row 0 pauses; tap row 1 starts the second answer; tap row
        // 0 first stops the current player, then starts the first answer afresh, then pauses and
        // resumes it.
        ShadowMediaPlayer.State[] states = {PAUSED, STARTED, STOPPED, STARTED, PAUSED, STARTED};
        for (int i = 0; i < taps.length; i++) {
            // Laying out again before each tap picks up rows rebound by the previous tap, so
            // getChildAt returns current views.
            firstRow(profile, R.id.jobRV);
            rv.getChildAt(taps[i]).findViewById(R.id.doPG).performClick();
            ShadowMediaPlayer.State state = states[i];
            // The array element is copied to a local because the lambda needs an effectively final
            // value.
            Backend.await(() -> shadowOf(Consts.mediaPlayer).getState() == state);
        }

        // Leaving the profile stops and drops the player, and with it the rows' progress loop.
        firstRow(profile, R.id.jobRV).findViewById(R.id.totalCommentsTV).performClick();
        // 200 ms lets any remaining progress callback run, so a loop that survived leaving the
        // screen would show up in the queued count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(Consts.mediaPlayer);
        assertEquals(0, Backend.queued(rv.getAdapter()));
    }

    @Test
    public void editProfileSendsFieldsCityAndTheCompressedImage() throws Exception {
        UserData.Data me = newUser("4");
        MainUserActivity main = openMain();
        // Menu item 1 opens the edit-profile form, already filled from the signed-in user.
        View edit = profileMenu(main, 1);
        assertEquals("Ann|Lee|5551234", text(edit, R.id.firstNameET) + "|" + text(edit, R.id.lastNameET) + "|" + text(edit, R.id.phoneET));
        Spinner city = edit.findViewById(R.id.citySP);
        // The user's own city comes first in the spinner, and the second entry is the city saved
        // as id "1", as the assertion after saving shows.
        assertEquals("Pune Mumbai", city.getItemAtPosition(0) + " " + city.getItemAtPosition(1));
        city.setSelection(1);
        // Idling lets the spinner's selection listener run before the image is picked.
        shadowOf(Looper.getMainLooper()).idle();
        // The gallery answers with a small image the user picked.
        File picked = new File(app.getExternalCacheDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(picked)) {
            writeImage(out);
        }
        // Gallery is position 1; the result carries the picked file's URI as its data.
        answer(main, choose(main, edit, 1), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The compressed copy is written to cacheDir/images. The first listed file is the one just
        // made, because this test has not compressed anything else.
        File compressed = new File(app.getCacheDir(), "images").listFiles()[0];
        type(edit, R.id.firstNameET, "Anna");
        edit.findViewById(R.id.updateBT).performClick();
        awaitToast("Profile updated successfully");
        UserData.Data now = stored(me);
        assertEquals("Anna|1", now.f_name + "|" + now.city_id);
        // The uploaded image the server serves has the same byte count as the compressed file, so
        // the compressed bytes were sent rather than the original.
        assertEquals(compressed.length(), download(now.image));
        // The same image URL is also cached in TinyDB under USER_DATA as JSON, which other screens
        // read.
        assertEquals(now.image, new Gson().fromJson(new TinyDB(app).getString(Consts.USER_DATA), UserData.Data.class).image);
        assertEquals("Anna Lee", main.nameTV.getText().toString());
        // The drawer header avatar is decoded from the compressed file's path, and the shadow
        // bitmap records that path.
        Bitmap avatar = ((BitmapDrawable) main.userIV.getDrawable()).getBitmap();
        assertEquals(compressed.getAbsolutePath(), shadowOf(avatar).getCreatedFromPath());

        // Mumbai picked, then the first entry again: the own city shown is the one saved.
        city.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Without this reset, awaitToast would match the toast already shown by the first update.
        ShadowToast.reset();
        edit.findViewById(R.id.updateBT).performClick();
        awaitToast("Profile updated successfully");
        // Position 0 saves id "4" again, the city the user registered with.
        assertEquals("4", stored(me).city_id);
        // Away to the blogs and back, the screen lists each city once.
        drawer(main, R.id.blogLL);
        main.onBackPressed();
        // After a round trip through the blogs, the spinner must still hold four entries; loading
        // the cities again must not append duplicates.
        assertEquals(4, ((Spinner) shown(main).getView().findViewById(R.id.citySP)).getCount());
    }

    @Test
    public void editProfileTakesACameraPhotoAndIgnoresACancelledPick() throws Exception {
        UserData.Data me = newUser("1");
        MainUserActivity main = openMain();
        View edit = profileMenu(main, 1);
        // A cancelled gallery pick must not compress anything, so the images directory is never
        // created.
        answer(main, choose(main, edit, 1), Activity.RESULT_CANCELED, null);
        File compressed = new File(app.getCacheDir(), "images");
        assertFalse(compressed.exists());
        Intent camera = choose(main, edit, 0);
        // The camera choice asks for a full-size capture through EXTRA_OUTPUT instead of reading a
        // thumbnail from the result.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera app writes its photo where the app asked (a cache_files uri of the FileProvider).
        Uri target = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Strips the "/cache_files/" prefix to map the content URI back to a file under cacheDir;
        // for example "/cache_files/p.jpg" becomes cacheDir/p.jpg.
        try (OutputStream out = new FileOutputStream(new File(app.getCacheDir(), target.getPath().substring("/cache_files/".length())))) {
            writeImage(out);
        }
        // The camera answers with null data; the app has to read the photo from the file it named
        // in EXTRA_OUTPUT.
        answer(main, camera, Activity.RESULT_OK, null);
        edit.findViewById(R.id.updateBT).performClick();
        awaitToast("Profile updated successfully");
        // The cancelled pick above left no file, so the first entry in the images directory is the
        // compressed camera photo.
        assertEquals(compressed.listFiles()[0].length(), download(stored(me).image));
    }

    @Test
    public void editProfileRefusesAnEmptyFirstNameLastNameOrPhone() throws Exception {
        UserData.Data me = newUser("2");
        MainUserActivity main = openMain();
        View edit = profileMenu(main, 1);
        int[] messages = {R.string.please_Enter_first_name, R.string.please_enter_last_name, R.string.please_enter_phone_number};
        int[] fields = {R.id.firstNameET, R.id.lastNameET, R.id.phoneET};
        // Each pass refills all three fields with valid values and then blanks one of them with
        // spaces, so only that field's check can fail. The order is first name, last name, phone.
        for (int i = 0; i < fields.length; i++) {
            type(edit, R.id.firstNameET, "Zed");
            type(edit, R.id.lastNameET, "Zed");
            type(edit, R.id.phoneET, "5559999");
            // Two spaces rather than an empty string show that whitespace-only input is refused
            // too.
            type(edit, fields[i], "  ");
            edit.findViewById(R.id.updateBT).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Compared with the latest toast, since each pass must produce its own field's
            // message.
            assertEquals(app.getString(messages[i]), ShadowToast.getTextOfLatestToast());
        }
        // None of the three refused submits reached the server: the registered values are
        // unchanged.
        assertEquals("Ann Lee 5551234", stored(me).f_name + " " + stored(me).l_name + " " + stored(me).phone);
    }

    @Test
    public void changePasswordShowsTheStandInsAnswersAndTheNewPasswordLogsIn() throws Exception {
        UserData.Data me = newUser("1");
        MainUserActivity main = openMain();
        // Menu item 2 opens the change-password form.
        View form = profileMenu(main, 2);
        type(form, R.id.cureentPassET, "Wrong@123");
        type(form, R.id.newPassET, "Neu@54321");
        type(form, R.id.confirmPassET, "Neu@54321");
        form.findViewById(R.id.doneBT).performClick();
        // The message comes from the server's answer, not from a local check, because the new
        // password and its confirmation are valid.
        awaitToast("Old password is incorrect");
        // A refused change keeps the form on screen so the user can correct the current password.
        assertTrue(shown(main) instanceof ChangePasswordFragment);
        // Only the current password is retyped; the new password and confirmation fields keep the
        // values typed above.
        type(form, R.id.cureentPassET, "Ann@12345");
        form.findViewById(R.id.doneBT).performClick();
        awaitToast("Password changed successfully");
        // On success the app returns to the profile view.
        assertTrue(shown(main) instanceof UserViewProfileFragment);
        // Logging in directly shows the change took effect on the server: the new password is
        // accepted and the old one is not.
        assertEquals(200, Consts.saveLoginData(me.email, "Neu@54321", "android", null).execute().body().response);
        assertNotEquals(200, Consts.saveLoginData(me.email, "Ann@12345", "android", null).execute().body().response);
    }

    @Test
    public void changePasswordChecksRunInOrder() throws Exception {
        newUser("1");
        MainUserActivity main = openMain();
        View form = profileMenu(main, 2);
        // Each case holds current, new and confirm passwords plus the expected message's resource
        // name. Each case fills in the field the previous one left empty so the next check is
        // reached, and confirm differs from new only in letter case.
        String[][] cases = {{"", "", "", "please_enter_current_password"}, {"Ann@12345", "", "", "please_enter_new_pass"},
                {"Ann@12345", "abc", "abc", "password_not_valid"}, {"Ann@12345", "Neu@54321", "neu@54321", "please_enter_valid_confirm_password"}};
        for (String[] c : cases) {
            type(form, R.id.cureentPassET, c[0]);
            type(form, R.id.newPassET, c[1]);
            type(form, R.id.confirmPassET, c[2]);
            form.findViewById(R.id.doneBT).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Looks up the string resource by name so the expected text follows the app's own
            // resources.
            assertEquals(app.getString(app.getResources().getIdentifier(c[3], "string", app.getPackageName())), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void blogsListAndATappedBlogsDetail() throws Exception {
        UserData.Data me = newUser("1");
        // The first blog as the server returns it, to match against the list's first row.
        BlogData.Blog blog = Consts.getBlog(me.id, me.login_token).execute().body().data.get(0).Blog;
        MainUserActivity main = openMain();
        View row = firstRow(drawer(main, R.id.blogLL).getView(), R.id.jobRV);
        assertEquals(blog.name, text(row, R.id.titleTV));
        // The row's top layout is the tap target that opens the detail.
        row.findViewById(R.id.topLL).performClick();
        Fragment detail = shown(main);
        View v = detail.getView();
        assertTrue(detail instanceof BlogsDetailFragment);
        assertEquals(blog.name, text(v, R.id.titleTV));
        assertTrue(text(v, R.id.desTV).startsWith("Preparation beats nerves."));
        // The description is shown as rendered text, with its HTML paragraph tags removed.
        assertFalse(text(v, R.id.desTV).contains("<p>"));
        // The blog's timestamp is formatted as day, short month, year, then a 12-hour time with
        // AM/PM.
        assertEquals("01 Mar 2019 at 11:00 AM", text(v, R.id.dateTV));
    }

    @Test
    public void settingsAboutTermsAndHelp() throws Exception {
        newUser("1");
        MainUserActivity main = openMain();
        drawer(main, R.id.settingLL);
        // The settings drawer entry expands a sub-list instead of opening a fragment.
        assertEquals(View.VISIBLE, main.findViewById(R.id.settingExLL).getVisibility());
        main.findViewById(R.id.termsLL).performClick();
        // The terms entry opens a VIEW intent on the configured terms page.
        assertEquals("http://203.0.113.10/homes/terms", shadowOf(main).getNextStartedActivity().getDataString());
        Fragment about = drawer(main, R.id.aboutUsLL);
        assertTrue(about instanceof AboutUsFragment && text(about.getView(), R.id.contentTV).contains("Skill Prodigy is the first"));
        // SettingFragment as the user's drawer list (DrawerAdapter) shows it: about is hidden there.
        Utils.goToFragment(main, SettingFragment.newInstance(true), R.id.container);
        View settings = shown(main).getView();
        // In this mode the about-us row is hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.aboutUsRL).getVisibility());
        settings.findViewById(R.id.termsConditionRL).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
        settings.findViewById(R.id.helpRL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Before the mail resolver is installed, help finds no mail app and shows the
        // app_does_not_exist toast.
        assertEquals(app.getString(R.string.app_does_not_exist), ShadowToast.getTextOfLatestToast());
        installGmail();
        settings.findViewById(R.id.helpRL).performClick();
        Intent mail = shadowOf(main).getNextStartedActivity();
        // Once installed, help targets the mail package explicitly, with the support address as
        // the first recipient.
        assertEquals(GMAIL, mail.getComponent().getPackageName());
        assertEquals("contact@app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void howItWorksShowsTheStandInsHtml() throws Exception {
        UserData.Data me = newUser("1");
        // The HTML the server returns, to be compared with what the WebView receives.
        String html = Consts.about(me.login_token).execute().body().data;
        MainUserActivity main = openMain();
        Fragment works = drawer(main, R.id.worksLL);
        assertTrue(works instanceof HowItWorksFragment);
        WebView web = works.getView().findViewById(R.id.webView);
        // The fragment loads the content asynchronously, so the test waits until
        // loadDataWithBaseURL has been called.
        Backend.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals(html, shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void shareAndHelpGoToTheMailAppOrElseItsStorePage() throws Exception {
        newUser("1");
        MainUserActivity main = openMain();
        main.findViewById(R.id.shareLL).performClick();
        // With no mail app installed, share and help both open the mail app's store page instead.
        assertEquals("market://details?id=" + GMAIL, shadowOf(main).getNextStartedActivity().getDataString());
        main.findViewById(R.id.helpLL).performClick();
        assertEquals("market://details?id=" + GMAIL, shadowOf(main).getNextStartedActivity().getDataString());
        installGmail();
        main.findViewById(R.id.shareLL).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(GMAIL, share.getComponent().getPackageName());
        // The shared text carries a store link for this app's package id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.ixtavan.skill.prodigy"));
        main.findViewById(R.id.helpLL).performClick();
        // Help sends to a different recipient from the settings help row checked in
        // settingsAboutTermsAndHelp.
        assertEquals("contact@mentorhub.example", shadowOf(main).getNextStartedActivity().getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void theRatePromptIsMonitoredOnLaunchAndShownOnTheThirdLaunchTwoDaysAfterInstall() throws Exception {
        newUser("1");
        // The library keeps one instance per process, bound to the first application it saw.
        Field singleton = AppRate.class.getDeclaredField("singleton");
        // Clearing the private static singleton by reflection makes the next launch build a new
        // instance for this test's application.
        singleton.setAccessible(true);
        singleton.set(null, null);
        // The rate library keeps its launch count and install date in this preferences file, under
        // the keys read below.
        SharedPreferences rate = app.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE);
        openMain();
        openMain();
        // Two launches are counted as 2, and no prompt has appeared yet.
        assertEquals(2, rate.getInt("android_rate_launch_times", 0));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Moving the install date back two days and one second puts it past the two-day threshold.
        // commit writes synchronously, so the next launch reads the new value.
        rate.edit().putLong("android_rate_install_date", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2) - 1000).commit();
        openMain();
        // The third launch, now past the threshold, shows the rate dialog.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Hope you have enjoyed the app."));
    }
}
