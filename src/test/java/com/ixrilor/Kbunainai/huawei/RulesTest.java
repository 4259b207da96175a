/*
 * Checks the rule tables and helpers that the flow tests depend on. These cover which ads control
 * codes enable the rate banner and interstitials, the product tables and the pay types postBuy
 * uses, and the game-center flag. They also cover the 22-digit request ids and their 24-hour
 * expiry, NextActivity's rule of jumping only while resumed, and BannerHolder's overlay windows.
 * The last checks are the native library load result and the splash and network preconditions.
 */
package com.ixrilor.Kbunainai.huawei;

import static com.ixrilor.Kbunainai.huawei.Game.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.google.stick.LayoutUtil;
import com.google.stick.PrefUtil;
import com.google.stick.StickConfig;
import com.google.stick.StickUtil;
import com.google.stick.api.BannerHolder;
import com.ixrilor.Kbunainai.NextActivity;

import gamelib.protocal.SharedInfoService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void adsControlCodeRules() {
        start();
        HuaweiApi api = new HuaweiApi();
        // Codes 0, 1 and 6 switch off every rate decision and set the native mistake rate to zero.
        for (int ctr : new int[]{0, 1, 6}) {
            StickUtil.setAdsCtr(ctr);
            assertFalse(StickUtil.rateSwitchBanner() || StickUtil.defaultRateShowAds() || api.showInterRate());
            // A delta of 0 makes the double comparison exact.
            assertEquals(0, StickUtil.nativeMistakeRate(), 0);
        }
        // Code 4 on its own still leaves the rate banner off.
        StickUtil.setAdsCtr(4);
        assertFalse(StickUtil.rateSwitchBanner());
        StickUtil.setAdsCtr(5);
        // With code 5 and today's rate counter at 20, every call picks the banner and never the
        // default rate ads. Twenty repeats show that the outcome holds on every call, not by
        // chance.
        PrefUtil.saveValue(app(), PrefUtil.keyOfToday(StickUtil.key_rate_ads), 20);
        for (int i = 0; i < 20; i++) {
            assertTrue(StickUtil.rateSwitchBanner());
            assertFalse(StickUtil.defaultRateShowAds());
        }
    }

    @Test
    public void productTablesAndPostBuy() throws InterruptedException {
        start();
        // Type 200 maps to amount 6 and a named product. An unknown type such as 7 falls back to
        // amount 1 and an empty name.
        assertEquals(6, StickUtil.productAmountByType(200));
        assertEquals("购买500宝石", StickUtil.productNameByType(200));
        assertEquals(1, StickUtil.productAmountByType(7));
        assertEquals("", StickUtil.productNameByType(7));
        final List<Integer> paid = new ArrayList<>();
        // This replaces the static iApi with a subclass that records each pay type and then lets
        // the parent handle the payment.
        StickUtil.iApi = new HuaweiApi() {
            @Override
            public void channelApiDoPay(String subject, int type) {
                paid.add(type);
                super.channelApiDoPay(subject, type);
            }
        };
        // An unknown product id still pays with type 100 but starts no no-ad time. The moneyads id
        // pays with type 10, which does.
        StickUtil.postBuy("com.iap.unknown");
        idle(500);
        assertFalse(StickUtil.checkIsInNoAdTime());
        StickUtil.postBuy("com.iap.moneyads");
        idle(500);
        assertEquals(Arrays.asList(100, 10), paid);
        Thread.sleep(2); // the no-ad time counts from the next millisecond
        assertTrue(StickUtil.checkIsInNoAdTime());
        assertTrue(unity().contains("WqMenu hideRemoveAdBt "));
    }

    @Test
    public void gameCenterFlagOnlyFromVivoAndSticks() {
        try {
            StickConfig.isFromGameCenter = false;
            // null, an intent without the extra and an unrelated fromPackage all leave the flag
            // false. Once the game-center package has been seen, a later unrelated launch does not
            // clear the flag.
            StickConfig.whereItFrom(null);
            StickConfig.whereItFrom(new Intent());
            StickConfig.whereItFrom(new Intent().putExtra("fromPackage", "com.other"));
            assertFalse(StickConfig.isFromGameCenter);
            StickConfig.whereItFrom(new Intent().putExtra("fromPackage", "com.vivo.game"));
            StickConfig.whereItFrom(new Intent().putExtra("fromPackage", "com.other"));
            assertTrue(StickConfig.isFromGameCenter);
        } finally {
            // The flag is static, so it is reset even when an assert fails, keeping other tests
            // unaffected.
            StickConfig.isFromGameCenter = false;
        }
    }

    @Test
    public void pendingOrderIdAndExpiry() {
        String id = HuaweiApi.getRequestId();
        // Passing the id as the failure message shows the bad value if the match fails.
        assertTrue(id, id.matches("\\d{22}"));
        // The id begins with today's date as yyyyMMdd, followed by 14 more digits.
        assertTrue(id.startsWith(new SimpleDateFormat("yyyyMMdd").format(new Date())));
        start();
        long day = 24 * 3600 * 1000L;
        HuaweiApi.presBuyPram(id, 200);
        // A timestamp one minute inside the day keeps the order: removeBuyPramByTime returns false
        // and the pending id stays stored.
        PrefUtil.saveValue(app(), id, System.currentTimeMillis() - day + 60_000);
        assertFalse(HuaweiApi.removeBuyPramByTime(id));
        assertEquals(id, PrefUtil.getValue(app(), "key_value_pay_request_id", ""));
        // A timestamp one minute past the day removes the order: the call returns true and the
        // pending id is emptied.
        PrefUtil.saveValue(app(), id, System.currentTimeMillis() - day - 60_000);
        assertTrue(HuaweiApi.removeBuyPramByTime(id));
        assertEquals("", PrefUtil.getValue(app(), "key_value_pay_request_id", "x"));
    }

    /**
     * Counts toNextActivity calls instead of starting anything, and exposes the protected next()
     * as go().
     */
    public static class Jumper extends NextActivity {
        int jumps;

        @Override
        protected void toNextActivity() {
            jumps++;
        }

        void go() {
            next();
        }
    }

    @Test
    public void nextActivityJumpsOnlyWhileResumed() {
        // The activity is created and started but not resumed, so the first go() must be held
        // back.
        ActivityController<Jumper> c = Robolectric.buildActivity(Jumper.class).create().start();
        Jumper j = c.get();
        j.go();
        assertEquals(0, j.jumps);
        // Resuming fires the held jump exactly once. A go() made while paused is likewise held
        // until the next resume, and a go() while resumed jumps at once.
        c.resume();
        assertEquals(1, j.jumps);
        c.pause();
        j.go();
        assertEquals(1, j.jumps);
        c.resume();
        assertEquals(2, j.jumps);
        j.go();
        assertEquals(3, j.jumps);
    }

    @Test
    public void bannerHolderOwnWindowAtTopOrBottomOneBannerAtATime() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        WindowManager wm = (WindowManager) a.getSystemService(Context.WINDOW_SERVICE);
        // true places the holder at the top and false at the bottom. Each holder gets its own
        // window added through the WindowManager.
        BannerHolder top = new BannerHolder(a, true);
        BannerHolder bottom = new BannerHolder(a, false);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        assertTrue(views.contains(top.getParent()) && views.contains(bottom.getParent()));
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) top.getParent().getLayoutParams();
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, lp.gravity);
        // Masking checks that every bit of windowManagerFlags is set while still allowing extra
        // flags.
        assertEquals(LayoutUtil.windowManagerFlags, lp.flags & LayoutUtil.windowManagerFlags);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                ((WindowManager.LayoutParams) bottom.getParent().getLayoutParams()).gravity);
        View second = new View(a);
        top.showBanner(new View(a));
        // The second showBanner replaces the first view, so only one child remains.
        top.showBanner(second);
        assertEquals(1, top.getParent().getChildCount());
        assertSame(second, top.getParent().getChildAt(0));
    }

    @Test
    public void missingNativeLibraryIsReportedNotThrown() {
        assertFalse(a_2.loadNativeLibrary());
    }

    @Test
    public void splashNeedsAgreementAndPermissionsAndNetworkNeedsConnection() {
        shadowOf(app()).grantPermissions(StickConfig.permissions);
        // Granted permissions alone are not enough without recorded agreement. With agreement
        // recorded, denying fine location alone blocks the splash, and granting it again allows
        // it.
        assertFalse(StickUtil.canShowSplash(app()));
        SharedInfoService.getInstance(app()).setIsAgreeProtocl(true);
        shadowOf(app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertFalse(StickUtil.canShowSplash(app()));
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertTrue(StickUtil.canShowSplash(app()));

        Activity a = Robolectric.buildActivity(Activity.class).get();
        // Robolectric's default active network counts as connected. Marking it disconnected makes
        // the check fail.
        assertTrue(StickUtil.isNetworkAvailable(a));
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm.getActiveNetworkInfo()).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        assertFalse(StickUtil.isNetworkAvailable(a));
    }
}
