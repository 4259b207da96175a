/*
 * Checks HuaweiApi's play-time rules for minors against a stubbed PlayersClient: the late and
 * early hours, the daily limit with and without real-name, and how login handles the status codes
 * returned when a player event is submitted. Each test starts from a reset client, a logged-out
 * HuaweiApi and a fresh game. at() moves the local clock by swapping the default time zone, and
 * @After restores the zone.
 */
package com.ixrilor.Kbunainai.huawei;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.huawei.hms.jos.games.PlayersClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class AntiAddictionTest {
    /**
     * Captured when the test object is built, before any test changes the zone.
     */
    final TimeZone zone = TimeZone.getDefault();
    HwHealthActivity act;

    @Before
    public void login() {
        PlayersClient.reset();
        HuaweiApi.logined = false;
        HuaweiApi.skipFcm = false;
        act = Game.start();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    static void at(double hour) {
        // Finds the zone offset that makes local time equal hour right now: at 10:00 UTC, hour
        // 21.5 gives off = (77400000 - 36000000 + 86400000) % 86400000 = 41400000 ms, which is
        // 11.5 h.
        long day = 86400000L, off = ((long) (hour * 3600000) - System.currentTimeMillis() % day + day) % day;
        // Offsets over half a day are folded to negative ones, so 11.5 h stays +11.5 h but 14 h
        // becomes -10 h.
        TimeZone.setDefault(new SimpleTimeZone((int) (off > day / 2 ? off - day : off), "T"));
    }

    static String check() {
        // Runs the check, lets posted work run, and returns the message of Game.dialog(), or null
        // when it gives none.
        HuaweiApi.fangchenmi();
        Game.idle(0);
        return Game.dialog() == null ? null : shadowOf(Game.dialog()).getMessage().toString();
    }

    @Test
    public void minorHoursAndDailyLimit() {
        at(21.5);
        PlayersClient.setAdult(false);
        HuaweiApi.loginSuccess();
        // Logging in at 21:30 as a minor opens a session id and shows no dialog, so 21:30 lies
        // inside the allowed hours.
        Game.idle(0);
        assertNotNull(HuaweiApi.transactionId);
        assertNull(Game.dialog());
        at(22.5);
        assertEquals("太晚了,早点休息", check());
        at(7.5);
        assertEquals("太早了,好好休息", check());
        at(12.5);
        PlayersClient.setMinutesPlayed(91);
        assertEquals("今日游戏时间超过限制!", check());
        // Without real-name the limit message gains the real-name notice.
        PlayersClient.setRealName(false);
        assertEquals("您未进行实名认证,今日游戏时间超过限制!", check());
        AlertDialog last = Game.dialog();
        // After 15 minutes a new dialog has replaced the last one, so the check repeats by itself.
        Game.idle(15 * 60 * 1000);
        assertNotSame(last, Game.dialog());

        // A real-named adult has no daily limit.
        PlayersClient.setRealName(true);
        PlayersClient.setAdult(true);
        last = Game.dialog();
        check();
        assertSame(last, Game.dialog());
    }

    @Test
    public void beginStatusCodes() {
        // Failure codes 7006 and 7002 both set skipFcm; with every network disconnected, the
        // failure instead leaves skipFcm false and offers a login dialog.
        PlayersClient.failSubmitPlayerEvent(7006);
        HuaweiApi.loginSuccess();
        Game.idle(0);
        assertTrue(HuaweiApi.skipFcm);
        HuaweiApi.skipFcm = false;
        PlayersClient.failSubmitPlayerEvent(7002);
        HuaweiApi.submitPlayerEvent();
        Game.idle(0);
        assertTrue(HuaweiApi.skipFcm);
        HuaweiApi.skipFcm = false;
        for (NetworkInfo n : ((ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            shadowOf(n).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        HuaweiApi.submitPlayerEvent();
        Game.idle(0);
        assertFalse(HuaweiApi.skipFcm);
        assertEquals("登录", Game.dialog().getButton(AlertDialog.BUTTON_POSITIVE).getText());
    }
}
