/*
 * Shows a floating icon that opens AuthActivity, and acts as the listener for the confirm button
 * that revokes Huawei authorization. The static isShowing flag blocks repeated show requests until
 * postHideIcon clears it. The icon holder is built once and reused.
 */
package huawei;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Handler;
import android.view.View;

import com.ixrilor.Kbunainai.huawei.HuaweiApi;

import gamelib.view.DrawableViewHolder;

import huawei.auth.AuthActivity;

public class CancellationAuth implements DialogInterface.OnClickListener {
    static boolean isShowing;

    static DrawableViewHolder dvh;

    public static void postShowCancellationAuthIcon(Activity activity, long delayShow) {
        if (isShowing) return;
        isShowing = true;
        // The holder and its click listener capture the first activity passed in, and later calls
        // keep that activity.
        if (dvh == null) {
            dvh = new DrawableViewHolder(activity, "cancellation.png", 30, new Point(-100, 0));
            /**
             * 设置图标点击事件
             */
            dvh.setOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, AuthActivity.class);
                    activity.startActivity(intent);
                }
            });
        }

        /**
         * 设置延迟显示时间
         */
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dvh.postShowView();
            }
        }, delayShow);
    }

    public static void postHideIcon() {
        if (dvh != null) {
            dvh.postHideView();
            // The flag is cleared only if the holder exists; hiding before any show leaves it
            // unchanged.
            isShowing = false;
        }
    }


    /**
     * 注销按钮点击事件
     *
     * @param dialog
     * @param which
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        HuaweiApi.cancelAuthorization();
    }
}
