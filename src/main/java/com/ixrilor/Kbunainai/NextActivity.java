/*
 * Holds back the jump to the next screen while the activity is paused. next() jumps at once when
 * resumed, otherwise onResume makes the deferred jump.
 */
package com.ixrilor.Kbunainai;

import android.app.Activity;

/**
 * 用来跳转的Activity。
 *
 */
public abstract class NextActivity extends Activity {
    /**
     * 在onResume前onPause过，能否跳转。
     */
    private boolean mCanJump = false;

    protected void next() {
        if (mCanJump) {
            toNextActivity();
        } else {
            mCanJump = true;
        }
    }

    protected abstract void toNextActivity();

    @Override
    protected void onResume() {
        super.onResume();
        if (mCanJump) {
            next();
        }

        mCanJump = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A next() arriving while paused finds this false and only arms the flag.
        mCanJump = false;
    }
}
