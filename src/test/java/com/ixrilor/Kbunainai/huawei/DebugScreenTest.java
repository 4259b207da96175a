/*
 * Walks the buttons of the MainActivity debug screen after agreement, with one native ad and one
 * banner ad queued. It checks that AddPres stores a pending order id, that DirectCall leaves that
 * id unchanged, that Inter shows the native ad and that Banner fills the banner view. The click
 * helper finds buttons by label and then runs the looper for 500 ms so that posted work settles
 * before the asserts.
 */
package com.ixrilor.Kbunainai.huawei;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.stick.PrefUtil;
import com.google.stick.StickUtil;
import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.data.SimpleBannerAd;
import com.huawei.openalliance.ad.inter.data.SimpleNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DebugScreenTest {
    MainActivity m;

    /**
     * Expects the content view's first child to be a ViewGroup whose children are all Buttons.
     * Every button with matching text is clicked, and an unknown label clicks nothing but still
     * advances the looper.
     */
    void click(String text) {
        ViewGroup buttons = (ViewGroup) ((ViewGroup) m.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            Button b = (Button) buttons.getChildAt(i);
            if (b.getText().toString().equals(text)) b.performClick();
        }
        Game.idle(500);
    }

    @Test
    public void eachButton() {
        Game.agreed();
        m = Robolectric.buildActivity(MainActivity.class).setup().get();
        HiAd.queueAd(HuaweiApi.native_pos_id, new SimpleNativeAd("title", "ad", "file:/none.png"));
        HiAd.queueAd(HuaweiApi.banner_pos_id, new SimpleBannerAd(Color.RED));
        Game.idle(500);
        click("Buy");
        click("Center");
        click("Left");
        // None of the Buy, Center or Left buttons may start the no-ad period.
        assertFalse(StickUtil.checkIsInNoAdTime());

        click("AddPres");
        String order = PrefUtil.getValue(m, "key_value_pay_request_id", "");
        // The stored order id has the same length as the 22-digit ids that HuaweiApi.getRequestId
        // produces.
        assertEquals(22, order.length());
        click("DirectCall");
        // DirectCall must neither clear nor replace the pending order id.
        assertEquals(order, PrefUtil.getValue(m, "key_value_pay_request_id", ""));

        View decor = m.getWindow().getDecorView();
        click("Inter");
        assertEquals(View.VISIBLE, decor.findViewById(R.id.huawei_native_root).getVisibility());
        assertEquals("title", ((TextView) decor.findViewById(R.id.ad_title_tv)).getText().toString());
        click("Banner");
        // An extra zero-length idle runs anything the Banner click posted for immediate execution
        // before the child count is read.
        Game.idle(0);
        assertEquals(1, ((ViewGroup) decor.findViewById(R.id.huawei_pps_banner_view)).getChildCount());
    }
}
