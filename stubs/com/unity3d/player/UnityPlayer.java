// Stand-in for the Unity engine's bridge to game scripts: each message is logged (tag "Unity",
// text "obj method msg") so a run or a test can read what the game was told.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static final String TAG = "Unity";

    public static void UnitySendMessage(String obj, String method, String msg) {
        // Only logs the message, unlike Unity, which calls the method named by `method` on the
        // scene GameObject named `obj`, passing `msg`.
        Log.i(TAG, obj + " " + method + " " + msg);
    }
}
