/*
 * Puts a 40 dp feedback icon 20 dp in from the left and bottom edges, and a tap on it opens a mail
 * app. The icon is prepared in the constructor but not added: showIconWithDelay adds it once the
 * given delay has passed, and hide removes it.
 */
package gamelib.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.stick.StickConfig;

/**
 * A feedback icon in the bottom-left corner; a click opens a mail to StickConfig.feed_back_email.
 */
public class FeedBackGame1 {
    Activity mActivity;
    DrawableViewHolder dvh;
    /**
     * Bound to the main looper, so the delayed show can be scheduled from any thread.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());

    public FeedBackGame1(final Activity activity) {
        mActivity = activity;
        dvh = new DrawableViewHolder(activity, "feedback.png", 40, new Point(20, -20));
        dvh.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + StickConfig.feed_back_email));
                // ACTION_SENDTO with a mailto URI offers only mail apps; when none is installed,
                // startActivity throws ActivityNotFoundException.
                activity.startActivity(intent);
            }
        });
    }

    public void showIconWithDelay(long ms) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dvh.postShowView();
            }
        }, ms);
    }

    public void hide() {
        // hide does not cancel a show still waiting in mHandler, so a delay that runs out after
        // hide adds the icon again.
        dvh.postHideView();
    }
}
