/*
 * Drives the notification and message features for a user registered fresh in each test, with
 * another account's server calls creating that user's notifications. setUp resets
 * LocalBroadcastManager, registers the user and stores their session through Backend.signIn. It
 * also logs in the seeded specialist at the server only, so the app keeps running as the new user.
 * Some tests query the backend directly through held and typesHeld. Others run MainUserActivity
 * under Robolectric and use Backend.await to run the main looper until the asynchronous answers
 * have updated the screen. rows, row and relayout lay lists out so their children can be clicked,
 * deleteSelected goes through select mode, the menu and the confirm dialog, and push feeds
 * MyFcmListenerService.
 */
package com.ixtavan.skill.prodigy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.ixtavan.skill.prodigy.activity.LoginActivity;
import com.ixtavan.skill.prodigy.activity.MainUserActivity;
import com.ixtavan.skill.prodigy.activity.SpecialistMainActivity;
import com.ixtavan.skill.prodigy.adapter.DrawerAdapter;
import com.ixtavan.skill.prodigy.data.CommentsData;
import com.ixtavan.skill.prodigy.data.NotificationData;
import com.ixtavan.skill.prodigy.data.UserData;
import com.ixtavan.skill.prodigy.fragment.SettingFragment;
import com.ixtavan.skill.prodigy.fragment.user.HomeFragment;
import com.ixtavan.skill.prodigy.fragment.user.HomeQuestionDetailFragment;
import com.ixtavan.skill.prodigy.fragment.user.JobDetailFragment;
import com.ixtavan.skill.prodigy.fragment.user.MessagesFragment;
import com.ixtavan.skill.prodigy.fragment.user.NotificationFragment;
import com.ixtavan.skill.prodigy.utils.Consts;
import com.ixtavan.skill.prodigy.utils.MyFcmListenerService;
import com.ixtavan.skill.prodigy.utils.TinyDB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Notifications, messages, push and the drawer's notification switch, each for a newly registered
 * user whose notifications other users' acts create at the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsJobsTest {

    /**
     * This is the comma-joined type filter the notification endpoint takes; it leaves out "10",
     * the type the messages list shows, which is queried on its own.
     */
    private static final String NOTIFICATION_TYPES = "1,2,3,4,5,6,7,8";

    private Application app;
    /**
     * The signed-in user, whose session is in TinyDB, so every screen here runs as this account.
     */
    private UserData.Data me;
    /**
     * Logged in only at the server; its token acts on the user's records to create their
     * notifications.
     */
    private UserData.Data specialist;

    @Before
    public void setUp() throws Exception {
        Backend.ensureRunning();
        app = RuntimeEnvironment.getApplication();
        // The manager is a static singleton: activities of earlier tests in this JVM stay registered
        // for "my-event" there (nothing pauses them), so each test starts with a new one.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        // The field is static, so null is the target; getInstance then builds a new manager.
        instance.set(null, null);
        // A fresh address gives a user whose only record is the one message registration creates
        // (the "Welcome" message checked later), so counts start at 0 notifications and 1 message.
        String email = "notify" + System.nanoTime() + "@prodigy.test";
        // The result is not checked; a failed registration shows up as a failed signIn on the next
        // line.
        Consts.saveRiegisterData("Nia", "Ray", email, "Nia@12345", "5550000", "android", null, "1", "+91", "2", "web").execute();
        me = Backend.signIn(app, email, "Nia@12345");
        specialist = Consts.saveLoginData("specialist@prodigy.test", "Spec@1234", "android", null).execute().body().data;
    }

    /** The user posts a free answer to question 1; returns its id. */
    private String answer() throws Exception {
        Consts.addQuery("1", "Tell me about yourself", 1, "1", null, me.id, me.login_token, "").execute();
        // get(0) is taken as the answer just posted, because own records come newest first (the
        // check at 391 relies on the same order).
        return Consts.getOwnData(me.id, me.login_token).execute().body().data.get(0).Comment.id;
    }

    /** The user's notifications of these types that the stand-in holds, newest first. */
    private List<NotificationData.Data> held(String types) {
        try {
            NotificationData answer = Consts.getNotificationData(me.id, me.login_token, types).execute().body();
            // Any response other than STTAUSOK is read as an empty list, so callers can count and
            // index without null checks.
            return answer.response == Consts.STTAUSOK ? answer.data : new ArrayList<>();
        } catch (IOException e) {
            // Wrapped unchecked because this is called inside Backend.await lambdas, and
            // BooleanSupplier cannot throw IOException.
            throw new AssertionError(e);
        }
    }

    private List<String> typesHeld(String types) {
        List<String> out = new ArrayList<>();
        // The types keep the server's order, newest first, so a test can assert the exact
        // sequence.
        for (NotificationData.Data d : held(types)) out.add(d.Notification.type);
        return out;
    }

    private MainUserActivity main(Intent intent) {
        MainUserActivity main = Robolectric.buildActivity(MainUserActivity.class, intent).setup().get();
        // An empty badge means its count request has not answered yet; waiting for both lets
        // callers read settled counts.
        Backend.await(() -> main.countTV.getText().length() > 0 && main.messagecountTV.getText().length() > 0);
        return main;
    }

    private static Fragment shown(MainUserActivity main) {
        // Idling first commits pending fragment transactions, so the lookup sees the screen just
        // opened.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The list of the screen shown, once it holds n rows, laid out. */
    private static RecyclerView rows(MainUserActivity main, int n) {
        // All the list screens used here share the jobsRV id.
        RecyclerView list = shown(main).getView().findViewById(R.id.jobsRV);
        // It waits for exactly n rows; any other count fails after Backend.await's ten-second
        // limit.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
        // Laying the list out creates its child views; without this, getChildAt would find no
        // rows.
        relayout(list);
        return list;
    }

    private static boolean bold(View text) {
        Typeface face = ((TextView) text).getTypeface();
        // Only a plain BOLD style counts; a null typeface or BOLD_ITALIC reads as not bold.
        return face != null && face.getStyle() == Typeface.BOLD;
    }

    private static View row(RecyclerView list, int i, int id) {
        // i is a child index on screen, which equals the adapter position only while the list is
        // unscrolled.
        return list.getChildAt(i).findViewById(id);
    }

    private static void deleteSelected(MainUserActivity main, RecyclerView list, int... positions) {
        deleteSelected(main, list, null, positions);
    }

    /**
     * Selects rows (long press, then their boxes) and deletes them through the toolbar menu's Yes; with
     * a screen, the app is then left at once, before the answer comes.
     */
    private static void deleteSelected(MainUserActivity main, RecyclerView list, ActivityController<MainUserActivity> leaving, int... positions) {
        // The long press on the first row enters select mode. With no positions nothing is
        // selected, so the delete reaches the app with an empty selection, as the question test at
        // 603 needs.
        if (positions.length > 0) list.getChildAt(0).findViewById(R.id.topLL).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Select mode changes the rows, so they are laid out again before their boxes are clicked.
        relayout(list);
        for (int p : positions) row(list, p, R.id.selectCB).performClick();
        // This also advances the looper clock by 100 ms, so tasks posted with a short delay after
        // the clicks run before the menu action.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The fragments answer the item with super's false, so the result is not checked.
        toolbar.getMenu().performIdentifierAction(R.id.delte, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        if (leaving != null) {
            main.finish();
            // The screen is driven to destroyed before the looper runs, so the delete's answer
            // comes back after the activity is gone.
            leaving.pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void relayout(RecyclerView list) {
        // The 1080 by 4000 size is tall enough that every row the tests touch is attached.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    @Test
    public void standInKeepsTheEventsOfAUsersRecordsAsNotifications() throws Exception {
        String answer = answer();
        Consts.likeToComment(answer, "1", specialist.id, specialist.login_token).execute();
        Consts.ratingToComment(answer, "", 4, specialist.id, specialist.login_token).execute();
        Consts.ratingToComment(answer, "Clear and short.", 0, specialist.id, specialist.login_token).execute();
        Consts.planBuy("1", "Single Review", "", "1", me.id, me.login_token, "299", "nonce" + System.nanoTime()).execute();
        Consts.addQuery("2", "Why should we hire you?", 2, "1", null, me.id, me.login_token, "").execute();
        String reviewed = Consts.getOwnData(me.id, me.login_token).execute().body().data.get(0).Comment.id;
        Consts.completeJob(reviewed, specialist.id, specialist.login_token).execute();
        // One entry for each event that notifies, newest first, so completing the job (type 3)
        // leads and the like (type 1) is last; six calls produce five entries.
        assertEquals(List.of("3", "4", "5", "2", "1"), typesHeld(NOTIFICATION_TYPES));
        // Registration's welcome message plus one more from these calls.
        assertEquals(List.of("10", "10"), typesHeld("10"));
        NotificationData.Notification done = held("3").get(0).Notification;
        assertEquals(reviewed, done.f_id);
        assertEquals("2", done.question_id);
        // A new notification starts unread, "0".
        assertEquals("0", done.read_not);

        List<NotificationData.Data> all = held(NOTIFICATION_TYPES);
        // These are the first and fifth entries, types 3 and 1 per the list at 393.
        String two = all.get(0).Notification.id + "," + all.get(4).Notification.id;
        assertEquals(200, Consts.readNotify(two, me.id, me.login_token).execute().body().response);
        assertEquals("1", held("3").get(0).Notification.read_not);
        // Marking read touches only the listed ids; the type 4 entry stays unread.
        assertEquals("0", held("4").get(0).Notification.read_not);
        assertEquals(200, Consts.removeNotify(two, me.id, me.login_token).execute().body().response);
        // Removing both leaves the others in their order.
        assertEquals(List.of("4", "5", "2"), typesHeld(NOTIFICATION_TYPES));
    }

    @Test
    public void notificationsListOpensMarksReadAndDeletes() throws Exception {
        String answer = answer();
        Consts.likeToComment(answer, "1", specialist.id, specialist.login_token).execute();
        Consts.ratingToComment(answer, "Good pace.", 0, specialist.id, specialist.login_token).execute();
        MainUserActivity main = main(null);
        // Two unread notifications: the like and the comment.
        assertEquals("2", main.countTV.getText().toString());
        main.findViewById(R.id.notificationLL).performClick();
        RecyclerView list = rows(main, 2);
        TextView first = (TextView) row(list, 0, R.id.messageTV);
        assertEquals("Ravi Kumar commented on your answer to \"Tell me about yourself\"", first.getText().toString());
        assertTrue(bold(first));
        // Row 0 is the type 5 comment (marked read below when viewed), row 1 the type 1 like; each
        // type gets its own icon.
        assertEquals(R.drawable.ic_mail_icon, shadowOf(row(list, 0, R.id.imageIV).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.ic_video_icon, shadowOf(row(list, 1, R.id.imageIV).getBackground()).getCreatedFromResId());

        row(list, 0, R.id.viewTV).performClick();
        // Viewing opens JobDetailFragment and marks the row read, so the badge drops from 2 to 1.
        Backend.await(() -> shown(main) instanceof JobDetailFragment && "1".contentEquals(main.countTV.getText()));
        String opened = shown(main).getArguments().getString("dataList");
        // The answer travels as Gson JSON of CommentsData.Data under "dataList".
        assertEquals(answer, new Gson().fromJson(opened, CommentsData.Data.class).Comment.id);
        assertEquals("1", held("5").get(0).Notification.read_not);

        main.onBackPressed();
        list = rows(main, 2);
        // The list reloaded after going back shows the viewed row as read.
        assertFalse(bold(row(list, 0, R.id.messageTV)));
        deleteSelected(main, list, 1);
        // After row 1 is deleted, only the read row is left, so the badge reaches 0.
        Backend.await(() -> "0".contentEquals(main.countTV.getText()));
        assertEquals(List.of("5"), typesHeld(NOTIFICATION_TYPES));
        rows(main, 1);
    }

    @Test
    public void messagesListMarksReadAndDeletes() throws Exception {
        // A second message is created, so with registration's welcome the badge shows 2.
        Consts.taioloredPlanBuy(me.id, me.login_token).execute();
        ActivityController<MainUserActivity> screen = Robolectric.buildActivity(MainUserActivity.class).setup();
        MainUserActivity main = screen.get();
        Backend.await(() -> main.messagecountTV.getText().length() > 0);
        assertEquals("2", main.messagecountTV.getText().toString());
        main.findViewById(R.id.messageLL).performClick();
        RecyclerView list = rows(main, 2);
        assertTrue(shown(main) instanceof MessagesFragment);
        assertEquals(View.VISIBLE, row(list, 0, R.id.showMoreTV).getVisibility());
        // Row 0 is the newer plan message and row 1 the welcome; only row 0 offers Show more.
        assertEquals(View.GONE, row(list, 1, R.id.showMoreTV).getVisibility());
        assertTrue(bold(row(list, 1, R.id.messageTV)));

        row(list, 1, R.id.topLL).performClick();
        // Tapping the unread row marks it read at the server, and the badge drops to 1.
        Backend.await(() -> "1".contentEquals(main.messagecountTV.getText()));
        relayout(list);
        assertFalse(bold(row(list, 1, R.id.messageTV)));
        assertEquals("1", held("10").get(1).Notification.read_not);

        row(list, 0, R.id.showMoreTV).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView full = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(held("10").get(0).Notification.message, full.getText().toString());
        // Opening the full text also marks row 0 read, which brings the badge to 0.
        Backend.await(() -> "0".contentEquals(main.messagecountTV.getText()));
        ShadowDialog.getLatestDialog().dismiss();

        // Selected, then its row bound to the other message (as a scroll reuses it): the box
        // follows the message.
        list.getChildAt(0).findViewById(R.id.topLL).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        relayout(list);
        row(list, 0, R.id.selectCB).performClick();
        RecyclerView.ViewHolder reused = list.getChildViewHolder(list.getChildAt(0));
        list.getAdapter().bindViewHolder(reused, 1);
        // Bound to message 1 the box is clear, and bound back to 0 it is checked again: the
        // selection is kept per message, not per view.
        assertFalse(((CheckBox) reused.itemView.findViewById(R.id.selectCB)).isChecked());
        list.getAdapter().bindViewHolder(reused, 0);
        assertTrue(((CheckBox) reused.itemView.findViewById(R.id.selectCB)).isChecked());

        // Deleted, then the app left before the stand-in answers.
        deleteSelected(main, list, screen);
        Backend.await(() -> held("10").size() == 1);
        // One more second of looper time lets any late callback reach the destroyed screen; an
        // exception there fails the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The selected plan message was deleted, so the welcome message remains.
        assertTrue(held("10").get(0).Notification.message.startsWith("Welcome"));
    }

    /** DrawerAdapter, the drawer list that drawer_view stands in for: a row bound again keeps its title and screen. */
    @Test
    public void drawerListRowsKeepTheirTitlesAndScreens() {
        MainUserActivity main = main(null);
        RecyclerView list = new RecyclerView(main);
        list.setLayoutManager(new LinearLayoutManager(main));
        // Without an item animator, notifyItemChanged rebinds the row in place on the next layout.
        list.setItemAnimator(null);
        list.setAdapter(new DrawerAdapter(new ArrayList<>(List.of("Home", "Messages", "Request a question", "Notifications", "Settings")), main, null));
        relayout(list);
        // Row 0 is rebound before the checks to confirm a rebind changes neither titles nor click
        // targets.
        list.getAdapter().notifyItemChanged(0);
        relayout(list);
        assertEquals("Settings", ((TextView) row(list, 4, R.id.titleTV)).getText().toString());
        row(list, 4, R.id.titleTV).performClick();
        assertTrue(shown(main) instanceof SettingFragment);
        row(list, 1, R.id.titleTV).performClick();
        assertTrue(shown(main) instanceof MessagesFragment);
    }

    @Test
    public void pushShowsANotificationRefreshesBadgesAndOpensItsScreen() throws Exception {
        MainUserActivity main = main(null);
        assertEquals("0", main.countTV.getText().toString());
        // A fresh user has no notifications and only the welcome message.
        assertEquals("1", main.messagecountTV.getText().toString());
        Consts.likeToComment(answer(), "1", specialist.id, specialist.login_token).execute();
        Consts.taioloredPlanBuy(me.id, me.login_token).execute();

        Intent tap = push("Ravi Kumar liked your answer", "1");
        // The push alone has to make the open screen reload both counts, to 1 and 2.
        Backend.await(() -> "1".contentEquals(main.countTV.getText()) && "2".contentEquals(main.messagecountTV.getText()));
        assertEquals(MainUserActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("1", tap.getStringExtra("type"));
        // Launching with the tap intent opens the screen its type selects: type "1" gives
        // NotificationFragment, and type "10" gives MessagesFragment on the next line.
        assertTrue(shown(main(tap)) instanceof NotificationFragment);
        assertTrue(shown(main(push("Plan request received", "10"))) instanceof MessagesFragment);

        // A push without a type still shows; its tap opens the home screen.
        Intent plain = push("Welcome back", null);
        assertEquals(null, plain.getStringExtra("type"));
        assertTrue(shown(main(plain)) instanceof HomeFragment);
    }

    /** Google's service delivers a data message; returns the tap intent of the notification shown. */
    private Intent push(String message, String type) {
        NotificationManager manager = (NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // Clearing first makes shown.get(0) this push's notification.
        manager.cancelAll();
        Bundle data = new Bundle();
        data.putString("message", message);
        // A null type still puts the key, with a null value, so getString returns null for it.
        data.putString("type", type);
        Robolectric.setupService(MyFcmListenerService.class).onMessageReceived(new RemoteMessage(data));
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // A null return marks a push that showed no notification, which the dropped-push checks
        // test for.
        if (shown.isEmpty()) return null;
        assertEquals(message, shadowOf(shown.get(0)).getContentText().toString());
        // The PendingIntent's saved intent is what a tap would launch.
        return shadowOf(shown.get(0).contentIntent).getSavedIntent();
    }

    @Test
    public void pushIsDroppedWhenSignedOutAndOpensTheSpecialistsScreenForASpecialist() throws Exception {
        TinyDB store = new TinyDB(app);
        store.putBoolean(Consts.ISLOGIN, false);
        // With ISLOGIN false, the push shows nothing.
        assertEquals(null, push("signed out", "1"));
        Backend.signIn(app, "specialist@prodigy.test", "Spec@1234");
        // signIn sets the flag from read_not; forcing it true ensures this push cannot be dropped
        // because of that setting.
        store.setBoolean(Consts.IS_NOTIFICATION_ON, true);
        Intent tap = push("A new job", "3");
        // The stored role of the specialist sends the tap to SpecialistMainActivity.
        assertEquals(SpecialistMainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("3", tap.getStringExtra("type"));
    }

    /** Scrolls the view into sight and taps the window at its middle, as a finger would. */
    private static void tapWhereDrawn(MainUserActivity main, View view) {
        shadowOf(Looper.getMainLooper()).idle();
        // This scrolls any scrolling parents so the view is visible before it is tapped.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre of the view, in window coordinates.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = main.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same point 50 ms apart, dispatched from the decor view, reach
        // whatever view is drawn there, as a real tap would.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void drawerSwitchSendsReadNotAndStoresItOnlyWhenAccepted() throws Exception {
        TinyDB store = new TinyDB(app);
        MainUserActivity main = main(null);
        Switch on = main.findViewById(R.id.notiSW);
        // Checked because signIn stored the flag from read_not "1".
        assertTrue(on.isChecked());
        // Opened from the toolbar's menu button, then Settings: the switch is tapped where it is drawn.
        ArrayList<View> menu = new ArrayList<>();
        main.findViewById(R.id.toolbar).findViewsWithText(menu, "Menu", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // The first view with the content description "Menu" is taken as the toolbar's navigation
        // button, which opens the drawer.
        menu.get(0).performClick();
        main.findViewById(R.id.settingLL).performClick();
        tapWhereDrawn(main, on);
        Backend.await(() -> !store.getBoolean(Consts.IS_NOTIFICATION_ON));
        // Off is sent as read_not "2"; the store flips only after the server accepts.
        assertEquals("2", Consts.getUser(me.id, me.login_token).execute().body().data.read_not);
        // While the flag is off, the push shows nothing.
        assertEquals(null, push("while off", "1"));
        tapWhereDrawn(main, on);
        Backend.await(() -> store.getBoolean(Consts.IS_NOTIFICATION_ON));
        // Turning it back on sends "1".
        assertEquals("1", Consts.getUser(me.id, me.login_token).execute().body().data.read_not);

        // A refused change (the session ended at the server) stores nothing and signs out.
        Consts.logout(me.id).execute();
        // The drawer is already open here, so a plain click is enough.
        on.performClick();
        Backend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(store.getBoolean(Consts.ISLOGIN));
        UserData.Data again = Consts.saveLoginData(me.email, "Nia@12345", "android", null).execute().body().data;
        // Logging in again shows the server still holds "1": the refused change was not applied.
        assertEquals("1", again.read_not);
    }

    @Test
    public void questionNotificationsOpenTheQuestionAndDeleteNeedsASelection() throws Exception {
        Consts.addQuestion("What motivates you?", "1", me.id, me.login_token).execute();
        // Adding a question creates a type 8 notification whose question_id is the new question's
        // id.
        String question = held("8").get(0).Notification.question_id;
        // The specialist's answer adds the second notification for the list.
        Consts.addQuery(question, "What motivates you?", 1, "1", null, specialist.id, specialist.login_token, "").execute();
        MainUserActivity main = main(null);
        main.findViewById(R.id.notificationLL).performClick();
        RecyclerView list = rows(main, 2);
        // Row 0's icon is the profile icon.
        assertEquals(R.drawable.ic_profile_icon, shadowOf(row(list, 0, R.id.imageIV).getBackground()).getCreatedFromResId());
        deleteSelected(main, list);
        assertEquals("Please select a notification.", ShadowToast.getTextOfLatestToast());
        // The empty selection deleted nothing at the server.
        assertEquals(2, held(NOTIFICATION_TYPES).size());

        row(list, 0, R.id.viewTV).performClick();
        Fragment opened = shown(main);
        assertTrue(opened instanceof HomeQuestionDetailFragment);
        // The question's id and text reach HomeQuestionDetailFragment as the arguments
        // "questionID" and "questionText".
        assertEquals(question, opened.getArguments().getString("questionID"));
        assertEquals("What motivates you?", opened.getArguments().getString("questionText"));
    }
}
