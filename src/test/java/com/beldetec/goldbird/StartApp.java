/*
 * Drives the app under Robolectric from its launcher screen through each screen it starts,
 * printing what each one shows. The backend starts once before the test. The start test then sets
 * up the launcher and moves the main looper's clock forward so that delayed work runs. Next builds
 * each screen from the intent the previous one started. Show prints a screen's view tree and its
 * open dialogs through print.
 */
package com.beldetec.goldbird;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldetec.goldbird.activity.LauncherActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;

/**
 * The start (README): the app from LauncherActivity on Robolectric, its host here, against the
 * backend stand-in. It follows the app's own chain (BaseApplication, the splash, the guide on a
 * first run, then login) and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Runs once before any test, so the server is listening before the application sends its first
     * request.
     */
    @BeforeClass
    public static void startBackend() throws IOException {
        System.out.println("Backend stand-in at " + StubBackend.get().getBaseUrl());
    }

    @Test
    public void start() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        show(launcher);
        // Moves the main looper's clock 2500 ms ahead, so that posts delayed by up to that much
        // run and the launcher can start its next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // The skip tap below assumes this is the guide, the screen that comes next on a first run.
        Activity guide = next(launcher);
        show(guide);
        guide.findViewById(R.id.textView_skip).performClick();
        show(next(guide));
    }

    private static Activity next(Activity from) {
        // The intent is consumed here, so a later call sees only starts made after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(loadActivity(intent), intent).setup().get();
        // Runs the tasks queued during setup before the screen is printed.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> loadActivity(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
        // ShadowDialog keeps the dialogs shown during the run, so only those still showing are
        // printed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("  -- dialog");
                print(dialog.getWindow().getDecorView(), "    ");
            }
        }
    }

    /** Visible texts, hints and pictures, in layout order, with their view ids. */
    private static void print(View view, String indent) {
        // An invisible or gone view hides its whole subtree, so nothing below it is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids in the app's own resource package (top byte 0x7f) get a name; framework and
        // generated ids print as empty brackets.
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
                ? view.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            String text = textView.getText().toString();
            // An empty EditText prints its hint instead, in parentheses.
            if (text.isEmpty() && view instanceof EditText && textView.getHint() != null) {
                text = "(" + textView.getHint() + ")";
            }
            if (!text.isEmpty()) {
                System.out.println(indent + "[" + id + "] " + text);
            }
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            // A picture is named only when its drawable came from a resource with a positive id;
            // any other picture prints without a name.
            int picture = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            System.out.println(indent + "[" + id + "] picture "
                    + (picture > 0 ? view.getResources().getResourceEntryName(picture) : ""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
