/*
 * Forwards a reward to the Unity side by sending onRewardSuccess, with the type as its argument,
 * to the WqMenu game object.
 */
package com.google.stick;

import com.unity3d.player.UnityPlayer;

public class RewardUtils {

    /**
     * Unity gets the reward type as a string, e.g. 100 becomes "100".
     */
    public static void giveReward(int type) {
        UnityPlayer.UnitySendMessage("WqMenu", "onRewardSuccess", String.valueOf(type));
    }
}
