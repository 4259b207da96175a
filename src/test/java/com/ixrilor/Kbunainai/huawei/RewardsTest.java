/*
 * Covers the reward paths. With no reward ad loaded, a show request toasts and logs
 * onRewardFailed. VideoWrapper loads a queued reward ad, reports success on show with the type
 * last requested, and is not ready once the queue is empty. The video message dialog reports
 * RewardFailed on cancel. It also reports RewardFailed on confirm when no video exists, with no
 * toast, and the activity stays open.
 */
package com.ixrilor.Kbunainai.huawei;

import static com.ixrilor.Kbunainai.huawei.Game.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.google.stick.StickUtil;
import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.data.SimpleRewardAd;

import huawei.income.listener.VideoWrapper;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RewardsTest {

    @Test
    public void rewardFailsWithoutAdThenVideoWrapperRewardsTheRequestedType() {
        HwHealthActivity a = start();
        // Type 5 comes from this failed request, yet it reappears on the wrapper's later success.
        // That shows the rewarded type is taken from the last request.
        StickUtil.postShowRewardAds(5);
        idle(500);
        assertEquals("暂时无广告，请稍候再试！", ShadowToast.getTextOfLatestToast());
        assertTrue(unity().contains("WqMenu onRewardFailed "));

        VideoWrapper video = new VideoWrapper(a, "slot");
        HiAd.queueAd("slot", new SimpleRewardAd());
        video.baseLoad();
        idle(0);
        assertTrue(video.baseIsAdReady());
        video.baseShow();
        idle(0);
        assertTrue(unity().contains("WqMenu onRewardSuccess 5"));
        // The queue held one ad, so reloading finds none and the wrapper reports not ready.
        video.baseLoad();
        idle(0);
        assertFalse(video.baseIsAdReady());
    }

    @Test
    public void videoMessageDialogCancelOrNoVideoFailsTheReward() {
        HwHealthActivity a = start();
        StickUtil.postShowVedioMsg("看视频复活");
        assertEquals("看视频复活", shadowOf(dialog()).getMessage().toString());
        // Merely showing the dialog logs nothing; only a button choice does.
        assertFalse(unity().contains("AMenu RewardFailed "));
        click(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(unity().contains("AMenu RewardFailed "));

        // No video on this channel: the reward fails and the game goes on.
        StickUtil.postShowVedioMsg("看视频复活");
        click(AlertDialog.BUTTON_POSITIVE);
        idle(500);
        // A count of 2 shows that the confirm path logs its own failure on top of the earlier
        // cancel.
        assertEquals(2, Collections.frequency(unity(), "AMenu RewardFailed "));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }
}
