/*
 * Checks what application creation sets up: StickUtil uses HuaweiApi, StickConfig holds the Huawei
 * channel and the game activity, and no toast appears at start. Once the update client offers an
 * update, a further onAppCreate shows a toast about it.
 */
package com.ixrilor.Kbunainai.huawei;

import static org.junit.Assert.*;

import com.google.stick.StickConfig;
import com.google.stick.StickUtil;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppStartupTest {

    @After
    public void reset() {
        AppUpdateClient.reset();
    }

    @Test
    public void appCreateConfiguresChannelAndShowsOfferedUpdate() {
        assertTrue(StickUtil.iApi instanceof HuaweiApi);
        assertEquals("Huawei", StickConfig.UMENG_CHANNEL);
        assertEquals(HwHealthActivity.class, StickConfig.mainActivity);
        Game.idle(0);
        assertNull(ShadowToast.getTextOfLatestToast());

        // offerUpdate makes the stub client report an update; @After resets it so that later tests
        // see none.
        AppUpdateClient.offerUpdate(new ApkUpgradeInfo());
        HuaweiApi.onAppCreate(Game.app());
        Game.idle(0);
        assertEquals("发现新版本", ShadowToast.getTextOfLatestToast());
    }
}
