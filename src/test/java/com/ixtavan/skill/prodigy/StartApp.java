/*
 * Walks the app's screens in the order the app opens them. Each round builds the activity named by
 * the current intent, advances the main looper until that activity starts another one, prints its
 * visible texts and renders its window to a PNG. The intent it captured then drives the next
 * round, and the walk ends at the first screen that starts nothing within its polling window.
 */
package com.ixtavan.skill.prodigy;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as a phone would, under Robolectric: the backend stand-in on 127.0.0.1, the manifest's
 * launcher activity, then each activity that the app opens in turn; for each screen it prints the activity
 * and its visible texts and saves a PNG under target/screens/. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend.ensureRunning();
        Application app = RuntimeEnvironment.getApplication();
        // The user allows the permissions that the splash asks for.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // This is null when the package has no launcher activity, and then the loop below never
        // runs.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File screens = new File("target/screens");
        screens.mkdirs();
        for (int n = 1; intent != null; n++) {
            // The intent must name its component, because the class is loaded by name; setup()
            // takes the activity through create, start and resume until it is visible.
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            Intent next = null;
            // This polls at most 100 times with 100 ms of looper time each, about 10 s of
            // simulated time; the 20 ms real sleep gives other threads time to finish and post
            // back.
            for (int i = 0; i < 100 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
                // getNextStartedActivity removes the intent it returns, so each started activity
                // is taken only once.
                next = shadowOf(activity).getNextStartedActivity();
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("SCREEN " + n + ": " + activity.getClass().getName());
            printTexts(root);
            // createBitmap throws on a zero width or height, so the window must already be laid
            // out; the NATIVE graphics mode on the class is what makes draw fill in real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File(screens, n + "-" + activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  saved " + png);
            intent = next;
        }
    }

    /**
     * Visits parents before children; a view that is not shown is skipped together with its whole
     * subtree, and buttons and other TextView subclasses with text are printed too.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
