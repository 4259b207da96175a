/*
 * Plays the app's start-up as a single test. From the launcher intent it starts each activity in
 * turn, lets the main looper run 4 s of posted work after each, and follows the activity that one
 * started, until no further activity is started. Then it prints the application class, the top
 * activity and whether it is finishing, and the title, message and labelled buttons of any dialog
 * still showing. It asserts nothing, so it reports the screen rather than checking it.
 */
package com.ixrilor.Kbunainai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/**
 * The app's start under Robolectric, its host here (README: "Start"): the application is created
 * from the manifest, the launcher activity is started as the launcher starts it, the main looper
 * runs the delays, and what the screen shows is printed. It plays no part of the user.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolved from the manifest's launcher entry; a null intent would skip the loop and leave
        // top null, so the prints below would throw.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity top = null;
        // Each activity that the one on top starts comes up in turn, as Android would bring it up.
        while (intent != null) {
            // setup runs create, start, post-create, resume and visible, so each activity is fully
            // up before the looper moves on.
            top = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            // Runs 4 s of posted and delayed work, so a start scheduled with a shorter delay
            // happens before the next intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            // getNextStartedActivity also takes the intent off the queue, so each start is
            // followed once; an activity that started none ends the loop.
            intent = shadowOf(top).getNextStartedActivity();
        }
        System.out.println("App: " + app.getClass().getName());
        System.out.println("Activity on top: " + top.getClass().getName() + (top.isFinishing() ? " (finishing)" : ""));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + shadowOf(dialog).getTitle());
            if (!TextUtils.isEmpty(shadowOf(dialog).getMessage())) {
                System.out.println("Message: " + shadowOf(dialog).getMessage());
            }
            for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
                // Buttons with no label are skipped, because the dialog keeps button views even
                // for buttons that were never set.
                if (dialog.getButton(which) != null && dialog.getButton(which).getText().length() > 0) {
                    System.out.println("Button: " + dialog.getButton(which).getText());
                }
            }
        }
    }
}
