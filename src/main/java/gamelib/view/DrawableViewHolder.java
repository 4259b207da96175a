/*
 * Wraps one ImageView that is built once from an asset and then added to or removed from the
 * activity's decor view on request. The constructor turns the dp size and the signed offset into
 * pixel params through LayoutUtil. postShowView and postHideView both post to the UI thread, so
 * they can be called from any thread, in any order and more than once.
 */
package gamelib.view;

import android.app.Activity;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.google.stick.LayoutUtil;

/**
 * A floating asset image in the activity's decor view. The size and the offset are in dp. A
 * non-negative x or y counts from the left or top edge, a negative one from the right or bottom
 * edge: Point(-100, 0) puts the image 100 dp from the right, at the top.
 */
public class DrawableViewHolder {
    Activity mActivity;
    ImageView imageView;

    public DrawableViewHolder(Activity activity, String assetName, int sizeDp, Point offset) {
        mActivity = activity;
        int size = LayoutUtil.dip2px(activity, sizeDp);
        // The sign alone picks the anchoring edges: Point(20, -20) gives LEFT | BOTTOM.
        int gravity = (offset.x < 0 ? Gravity.RIGHT : Gravity.LEFT) | (offset.y < 0 ? Gravity.BOTTOM : Gravity.TOP);
        int x = LayoutUtil.dip2px(activity, Math.abs(offset.x));
        int y = LayoutUtil.dip2px(activity, Math.abs(offset.y));
        // The offset becomes the margin on the anchored side only, and the opposite side stays 0.
        // At density 2, Point(20, -20) gives x = y = 40 px and margins {40, 0, 0, 40}: 40 px from
        // the left and 40 px from the bottom.
        int[] margins = new int[]{
                offset.x < 0 ? 0 : x,
                offset.y < 0 ? 0 : y,
                offset.x < 0 ? x : 0,
                offset.y < 0 ? y : 0};
        imageView = LayoutUtil.getImageView(activity, assetName, size, size, gravity, margins, LayoutUtil.getDecorView(activity));
    }

    public void setOnClick(View.OnClickListener listener) {
        imageView.setOnClickListener(listener);
    }

    public void postShowView() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The parent check keeps repeated shows from adding the view twice, which would
                // throw because a view can have only one parent.
                if (imageView.getParent() == null) {
                    LayoutUtil.getDecorView(mActivity).addView(imageView);
                }
            }
        });
    }

    public void postHideView() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // removeView leaves the decor view unchanged when the image is not its child, so
                // hiding twice or before any show does nothing.
                LayoutUtil.getDecorView(mActivity).removeView(imageView);
            }
        });
    }
}
