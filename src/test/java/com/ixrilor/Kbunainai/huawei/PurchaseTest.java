/*
 * Checks two payment paths. A posted pay of type 10 starts the no-ad period and logs the
 * hide-button message under "Unity". A pending order older than 24 hours fails on DirectCall with
 * a toast naming the order, and the stored order id is left empty.
 */
package com.ixrilor.Kbunainai.huawei;

import static org.junit.Assert.*;

import com.google.stick.PrefUtil;
import com.google.stick.StickUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    static final String HIDE = "WqMenu hideRemoveAdBt ";

    @Test
    public void doPayGrants() throws InterruptedException {
        Game.start();
        StickUtil.postDoPay(10);
        Game.idle(0);
        Thread.sleep(2); // the no-ad time counts from the next millisecond
        assertTrue(StickUtil.checkIsInNoAdTime());
        assertTrue(Game.unity().contains(HIDE));
    }

    @Test
    public void orderOlderThanADayIsDropped() {
        Game.agreed();
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        HuaweiApi.presBuyPram("o1", 10);
        // Backdating the order's timestamp by 25 hours puts it past the 24-hour limit.
        PrefUtil.saveValue(m, "o1", System.currentTimeMillis() - 25 * 3600 * 1000L);
        m.onClickDebugDirectCall(null);
        Game.idle(0);
        assertEquals("订单o1已超过24小时，支付失败！", ShadowToast.getTextOfLatestToast());
        // The "?" default means the check passes only if the key holds an empty string, not if it
        // is missing.
        assertEquals("", PrefUtil.getValue(m, "key_value_pay_request_id", "?"));
    }
}
