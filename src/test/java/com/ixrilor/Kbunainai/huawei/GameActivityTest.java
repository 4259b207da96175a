/*
 * Follows HwHealthActivity through resume, pause and a second resume. While resumed, it holds a
 * wake lock and shows the floating buoy, and the remove-ads button message reaches the "Unity" tag
 * 10 s after start. Pausing after login releases both and submits a GAMEEND event with the login's
 * transaction id. A paid no-ad period keeps the button message from repeating after the next
 * resume, which submits GAMEBEGIN.
 */
package com.ixrilor.Kbunainai.huawei;

import static org.junit.Assert.*;

import android.os.PowerManager;

import com.google.stick.StickUtil;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.buoy.BuoyClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    /**
     * The trailing space is part of the logged message, so exact matches must keep it.
     */
    static final String AD_BT = "WqMenu showRemoveAdBt ";

    @Test
    public void resumeAndPause() throws InterruptedException {
        Game.agreed();
        ActivityController<HwHealthActivity> c = Robolectric.buildActivity(HwHealthActivity.class).setup();
        Game.idle(0);
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        assertTrue(BuoyClient.isFloatWindowShown());
        // Waiting 9900 ms and then 100 ms pins the remove-ads message to exactly 10 000 ms after
        // start.
        Game.idle(9900);
        assertFalse(Game.unity().contains(AD_BT));
        Game.idle(100);
        assertTrue(Game.unity().contains(AD_BT));

        // Login comes first so the GAMEEND submitted on pause carries HuaweiApi.transactionId.
        HuaweiApi.loginSuccess();
        Game.idle(0);
        c.pause();
        Game.idle(0);
        assertFalse(lock.isHeld());
        assertFalse(BuoyClient.isFloatWindowShown());
        List<PlayersClient.SubmittedEvent> ev = PlayersClient.getSubmittedEvents();
        assertEquals("GAMEEND", ev.get(ev.size() - 1).eventType);
        assertEquals(HuaweiApi.transactionId, ev.get(ev.size() - 1).eventId);

        StickUtil.onPaySuccess(10);
        Thread.sleep(2); // the no-ad time counts from the next millisecond
        c.resume();
        Game.idle(10000);
        // The count is still one after another 10 s, because the paid no-ad time suppresses the
        // second message.
        assertEquals(1, Collections.frequency(Game.unity(), AD_BT));
        assertTrue(lock.isHeld());
        assertEquals("GAMEBEGIN", PlayersClient.getSubmittedEvents().get(ev.size()).eventType);
    }
}
