/*
 * Checks the daily cap on banner shows. A queued banner ad fills the banner view and raises
 * today's counter to 1. Once the counter stands at 20, a further show request leaves the old
 * banner in place and the new ad unused. HiAd's queue supplies the ads, Game's helpers run the
 * looper, and PrefUtil holds the per-day count.
 */
package com.ixrilor.Kbunainai.huawei;

import static com.ixrilor.Kbunainai.huawei.Game.*;
import static org.junit.Assert.*;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import com.google.stick.PrefUtil;
import com.google.stick.StickUtil;
import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.data.SimpleBannerAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    /**
     * keyOfToday ties the key to the current day, so each day starts its own count.
     */
    static final String KEY = PrefUtil.keyOfToday("key_daily_banner_counter");

    @Test
    public void bannerShowsUntilTwentyCountedResultsADay() {
        HwHealthActivity a = start();
        HiAd.queueAd(HuaweiApi.banner_pos_id, new SimpleBannerAd(Color.RED));
        StickUtil.postShowBanner();
        idle(500);
        ViewGroup banner = a.getWindow().getDecorView().findViewById(R.id.huawei_pps_banner_view);
        assertEquals(1, banner.getChildCount());
        assertEquals(Color.RED, ((ColorDrawable) banner.getChildAt(0).getBackground()).getColor());
        assertEquals(1, (int) PrefUtil.getValue(a, KEY, 0));

        // Writing 20 directly puts the counter at the cap, so the next show request must change
        // nothing.
        PrefUtil.saveValue(a, KEY, 20);
        SimpleBannerAd blue = new SimpleBannerAd(Color.BLUE);
        HiAd.queueAd(HuaweiApi.banner_pos_id, blue);
        StickUtil.postShowBanner();
        idle(500);
        assertEquals(Color.RED, ((ColorDrawable) banner.getChildAt(0).getBackground()).getColor());
        // The blue ad can still be taken from the queue afterwards, which shows the capped request
        // never consumed it.
        assertSame(blue, HiAd.takeAd(HuaweiApi.banner_pos_id, SimpleBannerAd.class));
        assertEquals(20, (int) PrefUtil.getValue(a, KEY, 0));
    }
}
