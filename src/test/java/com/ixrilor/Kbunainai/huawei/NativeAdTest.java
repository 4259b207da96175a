/*
 * Exercises the native interstitial on the game activity, using ads queued on HiAd under
 * native_pos_id. A loaded ad shows in huawei_native_root and hides 1000 ms after a click, or at
 * once on unlike. A show request made before loading waits for the ad, and an ad without an image
 * is logged as a failure. The ads control code decides whether a timed interstitial appears about
 * four minutes later. The @After hook presses unlike on any ad left open after each test.
 */
package com.ixrilor.Kbunainai.huawei;

import static com.ixrilor.Kbunainai.huawei.Game.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import com.google.stick.StickUtil;
import com.google.stick.api.AdsType;
import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.data.SimpleNativeAd;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {
    View decor;

    /**
     * Starts the game activity and lets 500 ms pass so start-up posts have run before any ad is
     * queued.
     */
    void start2() {
        decor = start().getWindow().getDecorView();
        idle(500);
    }

    void queue(String title) {
        // Every ad queued here has a non-null image URI. That separates these ads from the
        // null-image failure case below.
        HiAd.queueAd(HuaweiApi.native_pos_id, new SimpleNativeAd(title, "ad", "file:///none.png"));
    }

    View root() {
        return decor.findViewById(R.id.huawei_native_root);
    }

    @After
    public void closeAd() {
        View unlike = decor.findViewById(R.id.unlike_iv);
        if (unlike != null) unlike.performClick();
    }

    @Test
    public void interShowsLoadedAdAndClosesOnClickOrUnlike() {
        start2();
        queue("One");
        StickUtil.postLoadAds(AdsType.Native, 0);
        idle(0);
        StickUtil.postShowInter();
        idle(500);
        assertEquals(View.VISIBLE, root().getVisibility());
        assertEquals("One", ((TextView) decor.findViewById(R.id.ad_title_tv)).getText().toString());
        decor.findViewById(R.id.ad_root_layout).performClick();
        // Waiting 999 ms and then 1 ms pins the hide to exactly 1000 ms after the click.
        idle(999);
        assertEquals(View.VISIBLE, root().getVisibility());
        idle(1);
        assertEquals(View.GONE, root().getVisibility());

        queue("Two");
        StickUtil.postLoadAds(AdsType.Native, 0);
        idle(0);
        StickUtil.postShowInter();
        idle(500);
        assertEquals("Two", ((TextView) decor.findViewById(R.id.ad_title_tv)).getText().toString());
        decor.findViewById(R.id.unlike_iv).performClick();
        // The unlike path hides the ad without any delay, unlike the click path.
        assertEquals(View.GONE, root().getVisibility());
    }

    @Test
    public void notReadyInterIsShownWhenTheAdArrives() {
        start2();
        queue("Late");
        StickUtil.postShowInter();
        idle(500);
        assertEquals(View.VISIBLE, root().getVisibility());
        assertEquals("Late", ((TextView) decor.findViewById(R.id.ad_title_tv)).getText().toString());
    }

    @Test
    public void adWithoutImageIsAFailureNotReady() {
        start2();
        HiAd.queueAd(HuaweiApi.native_pos_id, new SimpleNativeAd("NoImage", "ad", null));
        StickUtil.postLoadAds(AdsType.Native, 0);
        idle(0);
        // The failure must be logged, and the ready message must be absent altogether rather than
        // merely logged later.
        List<String> said = logged("huawei_ad_banner");
        assertTrue(said.contains("onAdFailed 获取广告失败"));
        assertFalse(said.contains("onAdReady "));
    }

    @Test
    public void adsControlCodeSetsTimedAndRateInterstitials() {
        start2();
        queue("Timed");
        StickUtil.postLoadAds(AdsType.Native, 0);
        idle(0);
        // Codes 0 and 1 show no interstitial from either the rate call or the interval call, even
        // after 4 min and 500 ms.
        for (int ctr : new int[]{0, 1}) {
            StickUtil.setAdsCtr(ctr);
            StickUtil.postShowRateAd();
            StickUtil.postShowInterAdsInterval();
            idle(4 * 60_000 + 500);
            assertNull(root());
        }
        StickUtil.setAdsCtr(2);
        StickUtil.postShowInterAdsInterval();
        // With code 2, nothing shows 1 ms short of four minutes. 501 ms later, at 4 min + 500 ms,
        // the ad is up, which bounds the show to that window.
        idle(4 * 60_000 - 1);
        assertNull(root());
        idle(501);
        assertEquals("Timed", ((TextView) decor.findViewById(R.id.ad_title_tv)).getText().toString());
    }
}
