/*
 * Checks that starting the game initializes Umeng without showing any toast, and that a level
 * event can be sent through StickUtil.onEvent2 without throwing.
 */
package com.ixrilor.Kbunainai.huawei;

import static org.junit.Assert.*;

import com.google.stick.StickUtil;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Its own class: the game keeps its wake lock in a static field, made by the first game start. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void analyticsRunThroughUmeng() {
        Game.start();
        assertTrue(UMConfigure.getInitStatus());
        assertEquals(0, ShadowToast.shownToastCount());
        // The test passes once the call returns; the event itself is not asserted.
        StickUtil.onEvent2(Game.app(), "level", "win", 3);
    }
}
