/*
 * Checks the account screen. Its service and privacy rows open ProtocalActivity with and without a
 * page extra, its back row finishes it, and confirming cancellation shows a toast that the
 * authorization was deleted. click() taps a view, runs posted work and returns the next started
 * intent, or null when none was started.
 */
package com.ixrilor.Kbunainai.huawei;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;

import gamelib.protocal.ProtocalActivity;
import huawei.auth.AuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AuthScreenTest {

    private static AuthActivity auth() {
        return Robolectric.buildActivity(AuthActivity.class).setup().get();
    }

    private static Intent click(AuthActivity a, int id) {
        a.findViewById(id).performClick();
        Game.idle(0);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void pagesAndBack() {
        AuthActivity a = auth();
        Intent service = click(a, R.id.ll_service);
        assertEquals(ProtocalActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("file:///android_asset/service_policy.html", service.getStringExtra("xml_path"));

        Intent privacy = click(a, R.id.ll_privacy);
        assertEquals(ProtocalActivity.class.getName(), privacy.getComponent().getClassName());
        // With no extra, the page falls back to the privacy policy, which the lines below check.
        assertFalse(privacy.hasExtra("xml_path"));
        ProtocalActivity page = Robolectric.buildActivity(ProtocalActivity.class, privacy).setup().get();
        WebView web = page.findViewById(R.id.webview_compontent);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(web).getLastLoadedUrl());
        page.findViewById(R.id.iv_close).performClick();
        assertTrue(page.isFinishing());

        assertFalse(a.isFinishing());
        // Back starts nothing and finishes the screen.
        assertNull(click(a, R.id.ll_back));
        assertTrue(a.isFinishing());
    }

    @Test
    public void cancellationConfirmDeletesAuthorization() {
        Game.start();
        AuthActivity a = auth();
        click(a, R.id.ll_cancellation);
        assertEquals("注销帐号授权", shadowOf(Game.dialog()).getTitle().toString());
        // Presses the cancellation dialog's positive button; the toast that follows is the only
        // effect asserted.
        Game.click(AlertDialog.BUTTON_POSITIVE);
        assertEquals("您的授权信息已删除，将退出游戏！", ShadowToast.getTextOfLatestToast());
    }
}
