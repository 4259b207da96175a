/*
 * Keeps the activity given to init and uses it to ask, in a dialog that cannot be dismissed
 * without a choice, whether to spend a life; the life count, the revival and the death all go
 * through StickUtil. init must run before consumeLifeDialog, which otherwise has no activity to
 * post to.
 */
package granny.extralife;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.stick.StickUtil;

/**
 * Lives are counted by StickUtil; this class asks the player whether to spend one.
 */
public class ExtraLife {
    /**
     * Static, so it holds on to the last activity passed to init for as long as the process lives.
     */
    static Activity mActivity;

    public static void init(Activity activity) {
        mActivity = activity;
    }

    public static int extraLife() {
        return StickUtil.extra_live();
    }

    /**
     * "使用" spends one life and revives the player; "放弃" reports the death.
     */
    public static void consumeLifeDialog() {
        // Posted to the UI thread so the dialog can be requested from any thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // setCancelable(false) stops back and outside taps from dismissing the dialog, so
                // the player must pick one of the two buttons.
                new AlertDialog.Builder(mActivity)
                        .setMessage("使用一次额外机会继续游戏?")
                        .setCancelable(false)
                        .setPositiveButton("使用", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The life is taken before onRevival runs, so anything onRevival
                                // reads already sees the lowered count.
                                StickUtil.add_extra_live(-1);
                                StickUtil.onRevival();
                            }
                        })
                        .setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                playerDie();
                            }
                        })
                        .show();
            }
        });
    }

    public static void playerDie() {
        StickUtil.playerDie();
    }
}
