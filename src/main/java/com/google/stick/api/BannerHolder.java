/*
 * Hosts a banner ad in a FrameLayout that is added straight to the activity's window through
 * WindowManager, centred at the top or the bottom. The constructor builds both sets of layout
 * params and attaches the container at once. showBanner() swaps the container's content for one
 * view. hideBanner() only empties it and leaves the container attached.
 */
package com.google.stick.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.stick.LayoutUtil;

public class BannerHolder {
    Activity mActivity;
    FrameLayout parent;
    FrameLayout.LayoutParams ban_par;
    WindowManager windowManager;
    WindowManager.LayoutParams params;
    private boolean bannerTop = true;

    public BannerHolder(Activity a, boolean atTop) {
        mActivity = a;
        bannerTop = atTop;
        initParams();
    }

    public void showBanner(View bannerView) {
        Log.e("banner_holder_ads_", "showBanner");
        // Clearing first keeps at most one banner view in the container.
        parent.removeAllViews();
        parent.addView(bannerView);
    }

    public FrameLayout getParent() {
        return parent;
    }

    public void hideBanner() {
        parent.removeAllViews();
    }

    private void initParams() {
        // 初始化 banner参数
        windowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        params = new WindowManager.LayoutParams();
        // Uses the shorter screen side, e.g. 1920x1080 gives 1080, so the banner keeps the same
        // width in both orientations.
        int width = windowManager.getDefaultDisplay().getWidth();
        int height = windowManager.getDefaultDisplay().getHeight();
        // 宽度取屏幕较短的一边
        if (height < width) {
            params.width = height;
        } else {
            params.width = width;
        }
        // 以下是重要属性
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.format = PixelFormat.TRANSPARENT;
        params.flags = LayoutUtil.windowManagerFlags;
        // 加载广告，高宽根据具体情况调整
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Window gravity places the container on the screen; the child gravity below places the
        // banner inside it.
        if (bannerTop) {
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        } else {
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
        // MATCH_PARENT is overridden further down by the explicit width copied from the window
        // params.
        ban_par = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        if (bannerTop) {
            ban_par.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        } else {
            ban_par.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
        // 广告view
        ban_par.width = params.width;
        // FrameLayout通过WindowManager加到窗口上
        parent = new FrameLayout(mActivity);
        parent.setLayoutParams(ban_par);
        // Attaches the container immediately; it stays in the window after hideBanner().
        windowManager.addView(parent, params);
    }
}
