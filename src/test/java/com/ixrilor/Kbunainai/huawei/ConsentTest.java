/*
 * Exercises the consent screen ServiceActivity and its links to the game activity. The game
 * activity redirects to consent and finishes when a required permission is denied. Once
 * permissions are granted, consent hands off to HwHealthActivity and finishes. The agreement
 * dialog's positive button requests permissions, its negative button only toasts, and its neutral
 * button closes the screen. The helpers build a fully set up ServiceActivity and check the next
 * activity start that its shadow recorded.
 */
package com.ixrilor.Kbunainai.huawei;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.google.stick.StickConfig;

import huawei.income.protocol.ServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    private static ServiceActivity consent() {
        return Robolectric.buildActivity(ServiceActivity.class).setup().get();
    }

    /**
     * Removes the next recorded start from the activity's shadow and fails unless it targets the
     * expected class. The intent is returned so callers can inspect its action, and each call
     * consumes one start.
     */
    private static Intent started(Activity a, Class<?> expected) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void gameWithMissingPermissionGoesThroughConsent() {
        Game.agreed();
        // Denying only the first configured permission is enough to make the game activity bounce
        // to consent.
        shadowOf(Game.app()).denyPermissions(StickConfig.permissions[0]);
        HwHealthActivity game = Robolectric.buildActivity(HwHealthActivity.class,
                new Intent(Intent.ACTION_MAIN)).create().get();
        started(game, ServiceActivity.class);
        assertTrue(game.isFinishing());

        shadowOf(Game.app()).grantPermissions(StickConfig.permissions[0]);
        ServiceActivity s = consent();
        // With the permission granted again, consent forwards straight to the game with an intent
        // that carries no action.
        assertNull(started(s, HwHealthActivity.class).getAction());
        assertTrue(s.isFinishing());
    }

    @Test
    public void agreeRequestsPermissionsThenStartsGame() {
        ServiceActivity s = consent();
        assertEquals("用户协议与隐私政策", shadowOf(Game.dialog()).getTitle().toString());
        Game.click(AlertDialog.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest req = shadowOf(s).getLastRequestedPermission();
        assertEquals(0, req.requestCode);
        // Removing the prompt first lets the next call prove that the game has not started before
        // the permission result arrives.
        shadowOf(s).getNextStartedActivity(); // the permission dialog
        assertNull(shadowOf(s).getNextStartedActivity());
        // A fresh int array is all zeros, which equals PERMISSION_GRANTED, so this reports every
        // requested permission granted under request code 0.
        s.onRequestPermissionsResult(0, req.requestedPermissions, new int[req.requestedPermissions.length]);
        started(s, HwHealthActivity.class);
        assertTrue(s.isFinishing());
    }

    @Test
    public void disagreeToastsAndCloseFinishes() {
        ServiceActivity s = consent();
        Game.click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("应用确实必要权限,请重新授权!", ShadowToast.getTextOfLatestToast());
        // Disagreeing keeps the screen open so the user can choose again. The neutral button,
        // pressed on a new screen, finishes it without starting anything.
        assertFalse(s.isFinishing());

        ServiceActivity closed = consent();
        Game.click(AlertDialog.BUTTON_NEUTRAL);
        assertTrue(closed.isFinishing());
        assertNull(shadowOf(closed).getNextStartedActivity());
    }
}
