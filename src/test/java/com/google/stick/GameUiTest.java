/*
 * Robolectric checks of the on-screen controls that StickUtil drives: the reward button's place,
 * delay and control code, the version text, and the double back-press exit. Both tests start the
 * game activity through the Game helpers and then move the main looper on with idle so the posted
 * shows and hides run. They read the results off the decor view, the toasts, the latest dialog and
 * the messages sent to Unity.
 */
package com.google.stick;

import static com.ixrilor.Kbunainai.huawei.Game.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixrilor.Kbunainai.huawei.HwHealthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameUiTest {

    /**
     * Returns the first ImageView child of the decor view, or null; the tests take it to be the
     * reward button, which holds only while no other ImageView is added there.
     */
    static ImageView button(ViewGroup decor) {
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof ImageView) return (ImageView) decor.getChildAt(i);
        }
        return null;
    }

    @Test
    public void rewardButtonFollowsAdsControlCode() {
        ViewGroup decor = (ViewGroup) start().getWindow().getDecorView();
        // With control code 2 the button shows; the loop at the end checks that codes 0 and 1 show
        // nothing.
        StickUtil.setAdsCtr(2);
        StickUtil.postShowRewardButton();
        // The show waits 500 ms: at 499 ms nothing is there, and one more millisecond brings the
        // button.
        idle(499);
        assertNull(button(decor));
        idle(1);
        ImageView b = button(decor);
        assertEquals(Gravity.RIGHT | Gravity.TOP, ((FrameLayout.LayoutParams) b.getLayoutParams()).gravity);
        // One tap both removes the button and sends showDialogBuyGem to WqMenu.
        b.performClick();
        assertNull(button(decor));
        assertTrue(unity().contains("WqMenu showDialogBuyGem "));

        StickUtil.postShowRewardButton();
        idle(500);
        assertNotNull(button(decor));
        // A second show while the button is already up, then a hide, leaves no button, so repeated
        // shows do not stack a copy that the hide would miss.
        StickUtil.postShowRewardButton();
        idle(500);
        StickUtil.postHideRewardButton();
        idle(500);
        assertNull(button(decor));
        for (int ctr : new int[]{0, 1}) {
            StickUtil.setAdsCtr(ctr);
            StickUtil.postShowRewardButton();
            idle(500);
            assertNull(button(decor));
        }
    }

    @Test
    public void versionTextAndBackPressExit() {
        HwHealthActivity a = start();
        // The version text is already in the decor view after start and holds the version name.
        assertEquals("版本号1.0.0", StickUtil.rightTextView.getText().toString());
        assertSame(a.getWindow().getDecorView(), StickUtil.rightTextView.getParent());
        StickUtil.postHideVersionRightText();
        idle(500);
        assertEquals(View.GONE, StickUtil.rightTextView.getVisibility());
        int toasts = ShadowToast.shownToastCount();
        // While the version text is hidden, back shows no toast and no dialog.
        StickUtil.backPressed();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertNull(dialog());

        StickUtil.postShowVersionRightText();
        idle(500);
        // Once the text is shown again, the first back shows a toast only, the second opens the
        // exit dialog, and that dialog's negative button sends gameExit to AMenu and finishes the
        // activity.
        StickUtil.backPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertNull(dialog());
        StickUtil.backPressed();
        assertEquals("退出游戏", shadowOf(dialog()).getTitle().toString());
        click(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(unity().contains("AMenu gameExit "));
        assertTrue(a.isFinishing());
    }
}
