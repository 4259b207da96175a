/*
 * Places views straight into an activity's decor view and looks up resources by name at run time.
 * getDecorView is the shared entry point. getRightVersionTextView adds its view to the decor view
 * at once, while getImageView only prepares FrameLayout params so a caller such as
 * DrawableViewHolder can add or remove the view later. The lookups use getIdentifier against the
 * app's own package, so a name resolves against whatever resources the build ships. dip2px turns
 * dp sizes into pixels before they reach the params.
 */
package com.google.stick;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public class LayoutUtil {
    /**
     * The banner window takes no focus and lets touches outside it through to the game.
     */
    public static int windowManagerFlags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

    /**
     * Lets the window draw into the display cut-out. Before API 28 there is no cut-out mode.
     */
    public static void renoBlackPart(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Changing the field alone is not enough; setAttributes is what makes the window apply
            // the changed params.
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(lp);
        }
    }

    /**
     * The text view is added to the decor view here, in its bottom-right corner.
     */
    public static TextView getRightVersionTextView(Activity activity) {
        TextView tv = new TextView(activity);
        tv.setText(StickUtil.getVersionName());
        // WRAP_CONTENT keeps the view as small as its text, and the gravity in these params places
        // it because the decor view is a FrameLayout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.BOTTOM);
        getDecorView(activity).addView(tv, params);
        tv.setVisibility(View.VISIBLE);
        return tv;
    }

    /**
     * Returns 0 when no layout of that name exists; ProtocalApi passes the result straight to
     * inflate, so a misspelt name fails there rather than here.
     */
    public static int getLayoutResourceId(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int getIdResourceId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    public static int getStringResourceId(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    /**
     * The cast holds because the platform decor view is a FrameLayout, which is why the helpers
     * here build FrameLayout params.
     */
    public static ViewGroup getDecorView(Activity activity) {
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    /**
     * Rounds half up to whole pixels: at density 1.5, 5 dp gives 5 * 1.5 + 0.5 = 8.0, so 8 px, and
     * 3 dp gives 5.0, so 5 px.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static void setAlphaAnimation(View v) {
        StickUtil.setAnimation(v);
    }

    /**
     * Builds the image view with FrameLayout params for the decor view but does not add it; the
     * caller adds it to parent. margins are left, top, right, bottom in pixels.
     */
    public static ImageView getImageView(Activity activity, String assetName, int w, int h, int gravity, int[] margins, ViewGroup parent) {
        ImageView imageView = new ImageView(activity);
        try {
            // If the asset cannot be opened, the view is still returned, with no image but with
            // the requested size.
            InputStream is = activity.getAssets().open(assetName);
            // Data that cannot be decoded gives a null bitmap, which also leaves the view blank.
            Bitmap bm = BitmapFactory.decodeStream(is);
            is.close();
            imageView.setImageBitmap(bm);
        } catch (IOException e) {
            e.printStackTrace();
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h, gravity);
        // margins must hold at least four entries, or this throws ArrayIndexOutOfBoundsException.
        params.setMargins(margins[0], margins[1], margins[2], margins[3]);
        imageView.setLayoutParams(params);
        return imageView;
    }
}
