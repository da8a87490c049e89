/*
 * Checks where the app goes first: the splash on empty storage, the intro's Continue button, and
 * the splash with a signed-in session for each role. setUp runs before every test, so the backend
 * and the three permissions are in place before any activity is built. launch() runs the splash
 * and hands back the intent it started, which each splash test checks by class name.
 */
package com.ixtavan.skill.prodigy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.ixtavan.skill.prodigy.activity.IntroActivity;
import com.ixtavan.skill.prodigy.activity.LoginActivity;
import com.ixtavan.skill.prodigy.activity.MainUserActivity;
import com.ixtavan.skill.prodigy.activity.SpecialistMainActivity;
import com.ixtavan.skill.prodigy.data.CityData;
import com.ixtavan.skill.prodigy.utils.Consts;
import com.ixtavan.skill.prodigy.utils.TinyDB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The start: splash, intro and the stored session, as the launcher opens the app. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Application app;

    @Before
    public void setUp() {
        Backend.ensureRunning();
        app = RuntimeEnvironment.getApplication();
        // Granting these up front makes checks for the three permissions report them as granted.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    /** Opens the launcher activity, lets the splash run and returns the next activity's intent. */
    private Intent launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(activityClass(launcher), launcher).setup().get();
        // Runs the main-looper tasks that fall due within 2 s of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // peekNextStartedActivity leaves the intent queued, so the get below still finds it and
        // removes it.
        Backend.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A missing class fails the test as an assertion rather than as a checked exception
            // that callers would have to declare.
            throw new AssertionError(e);
        }
    }

    @Test
    public void splashOnAFreshInstallOpensTheIntro() {
        // Robolectric gives each test a new application with empty preferences, so no session is
        // stored at this point.
        assertEquals(IntroActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void introContinueCachesTheCitiesAndOpensLogin() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        ViewPager pager = intro.findViewById(R.id.pagerVP);
        // Jumps straight to page index 4, and idle() lets the pager attach its pages. Neighbouring
        // pages can be attached as well, so the loop clicks only the skipTV that reads Continue.
        pager.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView skip = pager.getChildAt(i).findViewById(R.id.skipTV);
            if ("Continue".contentEquals(skip.getText())) skip.performClick();
        }
        Backend.await(() -> shadowOf(intro).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        // The intro is expected to have stored the city list as a JSON array in TinyDB; this check
        // needs at least one city that has a name.
        CityData.Data[] cities = new Gson().fromJson(new TinyDB(app).getString(Consts.CITYDATA), CityData.Data[].class);
        assertNotNull(cities[0].name);
    }

    @Test
    public void splashWithAStoredSessionOpensTheMainScreenOfTheRole() throws Exception {
        assertEquals(MainUserActivity.class.getName(), signedInLaunch("user@prodigy.test", "User@1234"));
        assertEquals(SpecialistMainActivity.class.getName(), signedInLaunch("specialist@prodigy.test", "Spec@1234"));
    }

    private String signedInLaunch(String email, String password) throws Exception {
        Backend.signIn(app, email, password);
        return launch().getComponent().getClassName();
    }
}
