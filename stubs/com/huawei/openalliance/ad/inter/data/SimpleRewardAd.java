// Stand-in ad the ad server can serve (queued by a test with HiAd.queueAd): a rewarded video that
// plays once. show() covers the activity with a plain full-screen view and reports, each posted to
// the main looper, onAdShown, onAdCompleted, onRewarded, then removes the view and reports
// onAdClosed. An ad already shown is no longer valid; an expired or used ad reports onAdError.
package com.huawei.openalliance.ad.inter.data;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.openalliance.ad.inter.listeners.IRewardAdStatusListener;

public class SimpleRewardAd implements IRewardAd {
    public static final int ERROR_NOT_PLAYABLE = 1001;

    private final long expiresAt;
    private boolean shown;
    private boolean muted;

    /** An ad that does not expire. */
    public SimpleRewardAd() {
        this.expiresAt = Long.MAX_VALUE;
    }

    /** An ad that expires validForMillis after it is made (System.currentTimeMillis). */
    public SimpleRewardAd(long validForMillis) {
        this.expiresAt = System.currentTimeMillis() + validForMillis;
    }

    @Override
    public boolean isValid() {
        return !shown;
    }

    @Override
    public boolean isExpired() {
        return System.currentTimeMillis() >= expiresAt;
    }

    @Override
    public void setMute(boolean mute) {
        muted = mute;
    }

    public boolean isMuted() {
        return muted;
    }

    @Override
    public void show(final Activity activity, final IRewardAdStatusListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (!isValid() || isExpired()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdError(ERROR_NOT_PLAYABLE, 0);
                }
            });
            return;
        }
        shown = true;
        final View video = new View(activity);
        video.setBackgroundColor(Color.BLACK);
        handler.post(new Runnable() {
            @Override
            public void run() {
                activity.addContentView(video, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                listener.onAdShown();
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdCompleted();
                listener.onRewarded();
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup parent = (ViewGroup) video.getParent();
                if (parent != null) {
                    parent.removeView(video);
                }
                listener.onAdClosed();
            }
        });
    }
}
