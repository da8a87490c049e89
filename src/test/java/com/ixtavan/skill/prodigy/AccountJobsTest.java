/*
 * Exercises account flows through the real screens built by Robolectric, with each screen's
 * network calls answered by the server that Backend starts. Helpers type into fields, click, and
 * run the main looper; nextStarted and Backend.await poll the looper because answers arrive after
 * the click returns. The session is checked through the same TinyDB preferences the app writes,
 * and the server's view is checked by calling the Consts API directly, mainly through tokenAnswer.
 * Most tests first register a fresh account through the API so that no test depends on another's
 * data.
 */
package com.ixtavan.skill.prodigy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.ixtavan.skill.prodigy.activity.ForgotPasswordActivity;
import com.ixtavan.skill.prodigy.activity.LoginActivity;
import com.ixtavan.skill.prodigy.activity.MainUserActivity;
import com.ixtavan.skill.prodigy.activity.SignupActivity;
import com.ixtavan.skill.prodigy.activity.SpecialistMainActivity;
import com.ixtavan.skill.prodigy.activity.TermsActivity;
import com.ixtavan.skill.prodigy.data.CityData;
import com.ixtavan.skill.prodigy.data.UserData;
import com.ixtavan.skill.prodigy.utils.Consts;
import com.ixtavan.skill.prodigy.utils.TinyDB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Account jobs through the app's screens: log in, sign up, forgot password, terms, log out, Forbidden answers. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Compared with equals, so it must match the shown toast to the character, including the
     * trailing space.
     */
    private static final String WRONG_LOGIN = "The username or password is incorrect. Please try again or click on Forgot Password ";

    private Application app;
    private TinyDB store;

    @Before
    public void setUp() {
        // The call has no body. It exists so that Backend's static initializer has run, which
        // starts the server once per JVM, before any screen makes a request.
        Backend.ensureRunning();
        app = RuntimeEnvironment.getApplication();
        store = new TinyDB(app);
    }

    // ------------------------------------------------------------------ helpers

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Idling the main looper runs the work the click posted, such as validation toasts, before the
     * caller asserts. Network answers can still be pending after this returns.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the activity to start another one and returns the started class name. */
    private static String nextStarted(Activity activity) {
        // Peeks first so that the intent is not consumed while waiting. getNextStartedActivity
        // then removes it, so a second call sees only a later start.
        Backend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private LoginActivity loginWith(String email, String password) {
        // setup() takes the activity through create, start and resume, so its views exist and can
        // be typed into.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.emailET, email);
        type(login, R.id.passwordET, password);
        click(login, R.id.loginBT);
        return login;
    }

    /** Registers a new account through the API and returns its email (password Pass@1234). */
    private static String register(String loginAs) throws Exception {
        // nanoTime makes each address new. A repeated email is refused at signup, as the second
        // signup attempt in signUpSendsTheChosenCityAndTheNewAccountLogsIn shows.
        String email = "acct" + System.nanoTime() + "@prodigy.test";
        assertEquals(200, Consts.saveRiegisterData("Kim", "Ode", email, "Pass@1234", "5551234567", "android", null, "1", "1", loginAs, "web").execute().body().response);
        return email;
    }

    /**
     * The response code for a getUser call made with the user's own token. It is 200 while the
     * session is live and Consts.Forbidden once it has been ended, as assertLoggedOut expects.
     */
    private static int tokenAnswer(UserData.Data user) throws Exception {
        return Consts.getUser(user.id, user.login_token).execute().body().response;
    }

    /** The latest (androidx) alert dialog's button. */
    private static void press(int which) {
        // The cast fails if the latest dialog is not an androidx AlertDialog, for example a plain
        // Dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void cacheCities() throws Exception {
        List<CityData.Data> cities = Consts.getCityData().execute().body().data;
        // Stored under CITYDATA as JSON, which is where the signup spinner reads its cities from,
        // as the count check at 291 shows.
        new TinyDB(RuntimeEnvironment.getApplication()).saveString(Consts.CITYDATA, new Gson().toJson(cities));
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void loginStoresTheSessionAndOpensTheMainScreenOfTheRole() throws Exception {
        String email = register("2");
        LoginActivity user = loginWith(email, "Pass@1234");
        // Role "2" leads to the user main screen, and role "1" (at 267) leads to the specialist
        // one.
        assertEquals(MainUserActivity.class.getName(), nextStarted(user));
        assertEquals("Login successful!", toast());
        // The whole account is kept as JSON under USER_DATA. Its id is also stored separately
        // under USERID.
        UserData.Data stored = new Gson().fromJson(store.getString(Consts.USER_DATA), UserData.Data.class);
        assertEquals(email, stored.email);
        assertEquals(stored.id, store.getString(Consts.USERID));
        assertEquals("2", store.getString(Consts.LOGINAS));
        assertTrue(store.getBoolean(Consts.IS_NOTIFICATION_ON));
        assertTrue(store.getBoolean(Consts.ISLOGIN));
        // Shows that the token saved by login is the one the server accepts.
        assertEquals(200, tokenAnswer(stored));

        assertEquals(SpecialistMainActivity.class.getName(), nextStarted(loginWith(register("1"), "Pass@1234")));
        // LOGINAS is overwritten by the latest login.
        assertEquals("1", store.getString(Consts.LOGINAS));

        // The account exists, so only the password is wrong here.
        LoginActivity wrong = loginWith(email, "Wrong@1234");
        Backend.await(() -> WRONG_LOGIN.equals(toast()));
        assertNull(shadowOf(wrong).getNextStartedActivity());
        // The specialist login at 267 had set ISLOGIN, so false here shows the session was not
        // kept once the login screen reopened.
        assertFalse(store.getBoolean(Consts.ISLOGIN));

        // Both links are clicked on the same screen. Each nextStarted call consumes its intent, so
        // the second check sees only the signup start.
        click(wrong, R.id.forgotPassTV);
        assertEquals(ForgotPasswordActivity.class.getName(), nextStarted(wrong));
        click(wrong, R.id.signUPLL);
        assertEquals(SignupActivity.class.getName(), nextStarted(wrong));
    }

    @Test
    public void signUpSendsTheChosenCityAndTheNewAccountLogsIn() throws Exception {
        cacheCities();
        // Reached from login, which clears the session but keeps the cached cities.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.signUPLL);
        // The intent from the login screen is reused, so the signup screen starts as it would when
        // reached from login.
        Intent intent = shadowOf(login).getNextStartedActivity();
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class, intent).setup().get();
        Spinner city = signup.findViewById(R.id.citySP);
        List<CityData.Data> cities = Consts.getCityData().execute().body().data;
        // Equal counts mean the spinner holds exactly the cached cities, with no extra first
        // entry.
        assertEquals(cities.size(), city.getCount());
        assertEquals(cities.get(2).name, city.getItemAtPosition(2));
        // Position 2 is used so the check at 309 cannot pass by default selection. This needs at
        // least three cities from the server.
        city.setSelection(2);
        // Lets the spinner's selection listener run before the form is submitted.
        shadowOf(Looper.getMainLooper()).idle();

        click(signup, R.id.termsTV);
        assertEquals(TermsActivity.class.getName(), nextStarted(signup));

        String email = "signup" + System.nanoTime() + "@prodigy.test";
        fillSignup(signup, email);
        click(signup, R.id.signupBT);
        // The success answer is an AlertDialog whose message quotes the new address.
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("\"" + email + "\""));
        // The positive button closes the signup screen.
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(signup.isFinishing());

        // A direct API login gives the stored account, which shows the city id and role the screen
        // sent.
        UserData.Data user = Consts.saveLoginData(email, "Pass@1234", "android", null).execute().body().data;
        assertEquals(cities.get(2).id, user.city_id);
        // The signup screen registers the account with role "2".
        assertEquals("2", user.login_as);

        // Built without the login intent, and submitted with the same email as before.
        SignupActivity again = Robolectric.buildActivity(SignupActivity.class).setup().get();
        fillSignup(again, email);
        click(again, R.id.signupBT);
        // A refused signup leaves the user on the form.
        Backend.await(() -> "Email already exists".equals(toast()));
        assertFalse(again.isFinishing());
    }

    /**
     * Fills every field with valid values and ticks the terms box, so only the server can refuse
     * the result.
     */
    private static void fillSignup(Activity signup, String email) {
        type(signup, R.id.fisrtNameET, "Mia");
        type(signup, R.id.lastNameET, "Roy");
        type(signup, R.id.emailET, email);
        type(signup, R.id.passwordET, "Pass@1234");
        type(signup, R.id.confirmPassET, "Pass@1234");
        type(signup, R.id.phoneET, "5551234567");
        type(signup, R.id.etHear, "A friend");
        ((CheckBox) signup.findViewById(R.id.termsCheckCB)).setChecked(true);
    }

    @Test
    public void forgotPasswordSendsTheLinkOnlyForARegisteredEmail() throws Exception {
        String email = register("2");
        // Logs in first, because its token is needed at 349 to read forgot_key back from the
        // server.
        UserData.Data user = Consts.saveLoginData(email, "Pass@1234", "android", null).execute().body().data;
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        click(forgot, R.id.sendBT);
        // The three checks run in order: empty field, bad format, then an address the server does
        // not know.
        assertEquals(app.getString(R.string.please_enter_email), toast());
        type(forgot, R.id.emailET, "nobody.prodigy.test");
        click(forgot, R.id.sendBT);
        assertEquals(app.getString(R.string.please_enter_valid_email), toast());
        type(forgot, R.id.emailET, "nobody" + System.nanoTime() + "@prodigy.test");
        click(forgot, R.id.sendBT);
        Backend.await(() -> "This is not a registered email address. Please enter a valid email address".equals(toast()));
        assertFalse(forgot.isFinishing());

        type(forgot, R.id.emailET, email);
        click(forgot, R.id.sendBT);
        // The screen closes only on the server's success answer.
        Backend.await(forgot::isFinishing);
        assertEquals("A link has been sent to your registered email. Please check your email.", toast());
        // A non-empty forgot_key shows the request reached the account on the server.
        assertFalse(Consts.getUser(user.id, user.login_token).execute().body().data.forgot_key.isEmpty());
    }

    @Test
    public void termsShowThePolicyAndBackCloses() {
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class).setup().get();
        String text = ((TextView) terms.findViewById(R.id.contentTV)).getText().toString();
        assertTrue(text.startsWith("SkillProdigy\n1.\tWe respect your privacy"));
        click(terms, R.id.backIV);
        assertTrue(terms.isFinishing());
    }

    @Test
    public void logoutFromTheDrawerAndFromTheSpecialistSettings() throws Exception {
        // Writes the session as LoginActivity does, so the main screen opens already signed in.
        UserData.Data user = Backend.signIn(app, register("2"), "Pass@1234");
        store.putBoolean(Consts.IS_POPUP_BANNED, true);
        MainUserActivity main = Robolectric.buildActivity(MainUserActivity.class).setup().get();
        // Waits until the screen's own dialog has closed, so that the latest dialog found
        // afterwards is the logout confirmation.
        Backend.await(() -> !main.dialog.isShowing());
        // Drops any activity the screen started while opening, so later checks see only what
        // logout starts.
        shadowOf(main).getNextStartedActivity();
        click(main, R.id.logoutLL);
        assertEquals(app.getString(R.string.are_you_sure_to_logout_from_app),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // Cancelling must leave the session, locally and at the server, exactly as it was.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(store.getBoolean(Consts.ISLOGIN));
        assertEquals(200, tokenAnswer(user));
        // The confirmation is opened again, this time to accept it.
        click(main, R.id.logoutLL);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(LoginActivity.class.getName(), nextStarted(main));
        assertLoggedOut(user);

        UserData.Data specialist = Backend.signIn(app, register("1"), "Pass@1234");
        SpecialistMainActivity home = Robolectric.buildActivity(SpecialistMainActivity.class).setup().get();
        // The specialist's logout button sits in the settings view, which must be opened first.
        click(home, R.id.settingLL);
        click(home, R.id.logoutBT);
        press(DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(200, tokenAnswer(specialist));
        click(home, R.id.logoutBT);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(LoginActivity.class.getName(), nextStarted(home));
        assertLoggedOut(specialist);
    }

    /**
     * A missing key reads as null or false in TinyDB, so these checks show that the session keys
     * were removed, not merely changed.
     */
    private void assertLoggedOut(UserData.Data user) throws Exception {
        assertFalse(store.getBoolean(Consts.ISLOGIN));
        assertNull(store.getString(Consts.USER_DATA));
        assertNull(store.getString(Consts.USERID));
        // The server no longer accepts the token after logout.
        assertEquals((int) Consts.Forbidden, tokenAnswer(user));
    }

    @Test
    public void forbiddenAnswerOnASignedInScreenLogsOut() throws Exception {
        UserData.Data user = Backend.signIn(app, register("2"), "Pass@1234");
        // The token is replaced only in the stored JSON, so ISLOGIN and the other keys still say
        // signed in.
        user.login_token = "unknown" + System.nanoTime();
        store.saveString(Consts.USER_DATA, new Gson().toJson(user));
        MainUserActivity main = Robolectric.buildActivity(MainUserActivity.class).setup().get();
        // The main screen's first call is answered Forbidden, and that answer alone sends the user
        // back to login and clears the session.
        assertEquals(LoginActivity.class.getName(), nextStarted(main));
        assertFalse(store.getBoolean(Consts.ISLOGIN));
        assertNull(store.getString(Consts.USER_DATA));
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void loginAndSignUpCheckTheirFieldsInOrder() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each row is email, password and the expected toast. Each row breaks only the first rule
        // still being checked, so the order of the rows tests the order of the checks.
        String[][] loginCases = {
                {"", "", app.getString(R.string.please_enter_email)},
                {"user@", "User@1234", app.getString(R.string.please_enter_valid_email)},
                {"user@prodigy.test", "  ", app.getString(R.string.please_enter_password)},
                {"user@prodigy.test", "12345", app.getString(R.string.password_not_valid)},
        };
        for (String[] c : loginCases) {
            type(login, R.id.emailET, c[0]);
            type(login, R.id.passwordET, c[1]);
            click(login, R.id.loginBT);
            assertEquals(c[2], toast());
        }
        // No case got past the field checks.
        assertNull(shadowOf(login).getNextStartedActivity());

        // No cached city list: the spinner stays empty and the city check refuses.
        store.saveString(Consts.CITYDATA, null);
        // CITYDATA was just set to null, so this screen has no cities to offer.
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class).setup().get();
        // Columns 0 to 6 follow the field order in checkSignup, and column 7 is the expected
        // toast. The confirm-password case differs only in letter case.
        String[][] signupCases = {
                {"", "", "", "", "", "", "", app.getString(R.string.please_Enter_first_name)},
                {"Mia", "", "", "", "", "", "", app.getString(R.string.please_enter_last_name)},
                {"Mia", "Roy", "", "", "", "", "", app.getString(R.string.please_enter_email)},
                {"Mia", "Roy", "mia.roy", "", "", "", "", app.getString(R.string.please_enter_valid_email)},
                {"Mia", "Roy", "mia@roy.test", "", "", "", "", app.getString(R.string.please_enter_password)},
                {"Mia", "Roy", "mia@roy.test", "12345", "", "", "", app.getString(R.string.password_not_valid)},
                {"Mia", "Roy", "mia@roy.test", "Pass@1234", "pass@1234", "", "", app.getString(R.string.please_enter_valid_confirm_password)},
                {"Mia", "Roy", "mia@roy.test", "Pass@1234", "Pass@1234", "", "", app.getString(R.string.please_select_city)},
        };
        // The last row is refused at the city step, because the spinner is empty.
        checkSignup(signup, signupCases);

        // With the cached cities the first one is chosen; the rest of the checks follow.
        cacheCities();
        // A new screen is needed, because the spinner is filled from the cache when the screen is
        // built.
        signup = Robolectric.buildActivity(SignupActivity.class).setup().get();
        checkSignup(signup, new String[][]{
                {"Mia", "Roy", "mia@roy.test", "Pass@1234", "Pass@1234", "", "", app.getString(R.string.please_enter_phone_number)},
                {"Mia", "Roy", "mia@roy.test", "Pass@1234", "Pass@1234", "555123456", "", app.getString(R.string.enter_valid_number)},
                {"Mia", "Roy", "mia@roy.test", "Pass@1234", "Pass@1234", "5551234567", "", app.getString(R.string.hear_about)},
                {"Mia", "Roy", "mia@roy.test", "Pass@1234", "Pass@1234", "5551234567", "A friend", app.getString(R.string.please_agree)},
        });
        // No dialog of any kind appeared, so no signup request reached a result.
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static void checkSignup(Activity signup, String[][] cases) {
        int[] fields = {R.id.fisrtNameET, R.id.lastNameET, R.id.emailET, R.id.passwordET, R.id.confirmPassET, R.id.phoneET, R.id.etHear};
        for (String[] c : cases) {
            // All seven fields are retyped for every case, so text left from the previous case
            // does not matter. The terms box is never ticked, which is why the last row fails on
            // it.
            for (int i = 0; i < fields.length; i++) type(signup, fields[i], c[i]);
            click(signup, R.id.signupBT);
            assertEquals(c[7], toast());
        }
    }

    @Test
    public void loginWithNotificationsOffStoresTheSwitchOff() throws Exception {
        String email = register("2");
        UserData.Data user = Consts.saveLoginData(email, "Pass@1234", "android", null).execute().body().data;
        // Turns the account's notifications off at the server before the user logs in through the
        // screen.
        assertEquals(200, Consts.editProfile(user.login_token, "", "", "", "", "android", null, "", "1", "2", "", user.id, "2").execute().body().response);
        assertEquals(MainUserActivity.class.getName(), nextStarted(loginWith(email, "Pass@1234")));
        assertTrue(store.getBoolean(Consts.ISLOGIN));
        // Login takes the notification switch from the account data rather than always turning it
        // on.
        assertFalse(store.getBoolean(Consts.IS_NOTIFICATION_ON));
    }
}
