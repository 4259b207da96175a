/*
 * Drives the login flow on the game activity. A posted login opens the sign-in page for result
 * with request code 8888 after 2000 ms. A cancelled result raises a dialog saying login is
 * required, with exit and login buttons, and pressing login reopens the page. A result that
 * carries an authorization code submits GAMEBEGIN. A second later, an ImageView appears on the
 * decor, and clicking it opens AuthActivity.
 */
package com.ixrilor.Kbunainai.huawei;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.stick.StickUtil;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;

import huawei.auth.AuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void failedThenSignedIn() {
        HwHealthActivity act = Game.start();
        StickUtil.postLogin();
        // Waiting 1900 ms and then 100 ms pins the sign-in launch to exactly 2000 ms after the
        // post.
        Game.idle(1900);
        assertNull(shadowOf(act).getNextStartedActivityForResult());
        Game.idle(100);
        IntentForResult page = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(8888, page.requestCode);

        // A cancelled sign-in does not end the game; it raises the login-required dialog instead.
        shadowOf(act).receiveResult(page.intent, Activity.RESULT_CANCELED, new Intent());
        Game.idle(0);
        AlertDialog d = Game.dialog();
        assertEquals("根据游戏防沉迷系统要求,您必须登录才能进行游戏", shadowOf(d).getMessage().toString());
        assertEquals("退出", d.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        assertEquals("登录", d.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        Game.click(AlertDialog.BUTTON_POSITIVE);
        page = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(8888, page.requestCode);
        // No player event is submitted until sign-in succeeds.
        assertTrue(PlayersClient.getSubmittedEvents().isEmpty());

        shadowOf(act).receiveResult(page.intent, Activity.RESULT_OK,
                new Intent().putExtra(HuaweiIdAuthManager.EXTRA_AUTHORIZATION_CODE, "code"));
        Game.idle(0);
        assertEquals("GAMEBEGIN", PlayersClient.getSubmittedEvents().get(0).eventType);
        // The icon is not added at once; it appears only after a further 1000 ms.
        assertNull(icon(act));
        Game.idle(1000);
        icon(act).performClick();
        assertEquals(AuthActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Returns the first ImageView among the decor's direct children, or null if there is none.
     * Deeper views are not searched, so the icon must sit directly on the decor.
     */
    static View icon(Activity act) {
        ViewGroup decor = (ViewGroup) act.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof ImageView) return decor.getChildAt(i);
        }
        return null;
    }
}
