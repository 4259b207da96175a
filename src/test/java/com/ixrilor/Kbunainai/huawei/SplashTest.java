/*
 * Covers the announcement splash. On first run, the positive button of its agreement dialog
 * records agreement and requests permissions with code 1. The game starts only after the
 * permission result arrives, even if it is a refusal: it is launched with ACTION_MAIN and the
 * splash finishes. The negative button finishes the splash without agreement. Agreement recorded
 * while the splash is open is picked up without a click, and a state that is already agreed and
 * granted skips the dialog and permission request entirely. In every starting case, the game
 * starts within the 3000 ms the tests wait after the splash has its answer.
 */
package com.ixrilor.Kbunainai.huawei;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.stick.StickConfig;
import com.ixrilor.Kbunainai.HealthGameAnnouncementActivity;

import gamelib.protocal.ProtocalApi;
import gamelib.protocal.SharedInfoService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private static HealthGameAnnouncementActivity splash() {
        return Robolectric.buildActivity(HealthGameAnnouncementActivity.class).setup().get();
    }

    /**
     * Consumes the next recorded start and requires it to target HwHealthActivity with ACTION_MAIN
     * while the splash is finishing.
     */
    private static void assertStartsGame(HealthGameAnnouncementActivity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(HwHealthActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, next.getAction());
        assertTrue(a.isFinishing());
    }

    @Test
    public void firstRunAgreeAsksPermissionsThenStartsGame() {
        HealthGameAnnouncementActivity a = splash();
        assertEquals("用户协议与隐私政策", shadowOf(Game.dialog()).getTitle().toString());
        Game.click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(ProtocalApi.getIsAgreeProtocol(a));
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        assertEquals(1, req.requestCode);
        // Removing the prompt here means a later null shows that nothing else has started.
        shadowOf(a).getNextStartedActivity(); // the permission dialog
        // Even after 3000 ms, nothing starts until the permission result is delivered.
        Game.idle(3000);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());

        // A refusal still lets the game start.
        int[] denied = new int[req.requestedPermissions.length];
        // Every permission is reported denied, and the game must start anyway.
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        a.onRequestPermissionsResult(1, req.requestedPermissions, denied);
        Game.idle(3000);
        assertStartsGame(a);
    }

    @Test
    public void disagreeFinishesSplash() {
        HealthGameAnnouncementActivity a = splash();
        Game.click(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(a.isFinishing());
        assertFalse(ProtocalApi.getIsAgreeProtocol(a));
    }

    @Test
    public void agreementRecordedOutsideTheDialogStartsGame() {
        shadowOf(Game.app()).grantPermissions(StickConfig.permissions);
        HealthGameAnnouncementActivity a = splash();
        SharedInfoService.getInstance(a).setIsAgreeProtocl(true);
        // The wait adds 500 ms to the usual 3000 ms. Agreement set after the dialog appeared, with
        // no button pressed, still leads to the game start within that time.
        Game.idle(500 + 3000);
        assertStartsGame(a);
    }

    @Test
    public void agreedAndGrantedSkipsDialog() {
        Game.agreed();
        HealthGameAnnouncementActivity a = splash();
        assertNull(Game.dialog());
        // No permission request is made when everything is already granted.
        assertNull(shadowOf(a).getLastRequestedPermission());
        Game.idle(3000);
        assertStartsGame(a);
    }
}
