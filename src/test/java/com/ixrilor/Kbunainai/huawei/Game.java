/*
 * Shared Robolectric helpers for the tests in this package. agreed() must run before the game
 * activity is built: it records protocol agreement, grants every configured permission and runs
 * realInit on the current iApi. start() builds on agreed(). idle() advances the main looper's
 * clock, which is how tests reach delayed posts. unity() and logged() read ShadowLog, and dialog()
 * and click() drive the most recent AlertDialog.
 */
package com.ixrilor.Kbunainai.huawei;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.util.Log;

import com.google.stick.StickConfig;
import com.google.stick.StickUtil;

import gamelib.protocal.SharedInfoService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helpers: the game activity as the splash leaves it, the main looper's clock, and what
 * reached Unity.
 */
public final class Game {

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The protocol agreed and the permissions granted, as the splash leaves them. */
    public static void agreed() {
        SharedInfoService.getInstance(app()).setIsAgreeProtocl(true);
        shadowOf(app()).grantPermissions(StickConfig.permissions);
        // realInit runs on whatever iApi holds at this moment, so an iApi swapped in later gets no
        // call from here.
        StickUtil.iApi.realInit();
    }

    /** The game activity, created and resumed after agreement. */
    public static HwHealthActivity start() {
        agreed();
        HwHealthActivity activity = Robolectric.buildActivity(HwHealthActivity.class).setup().get();
        // A zero-length idle still runs everything already due, such as work posted during setup.
        idle(0);
        return activity;
    }

    /** Runs the main looper for that long; what is due by then runs. */
    public static void idle(long ms) {
        // A message delayed by exactly ms runs, but one delayed by ms + 1 does not. Tests split
        // waits such as 999 then 1 to pin an exact delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Each message sent to Unity so far, as "object method message". */
    public static List<String> unity() {
        return logged("Unity");
    }

    /** Each message logged under that tag so far. */
    public static List<String> logged(String tag) {
        List<String> sent = new ArrayList<>();
        // Only the message text is kept. Tests compare whole strings, including any trailing
        // space.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            sent.add(item.msg);
        }
        return sent;
    }

    public static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Clicks a button of the latest dialog and runs what it posts. */
    public static void click(int which) {
        // Fails if no dialog has been shown or the latest one lacks that button. The zero idle
        // lets work posted by the click handler run before the caller asserts.
        dialog().getButton(which).performClick();
        idle(0);
    }

    private Game() {
    }
}
