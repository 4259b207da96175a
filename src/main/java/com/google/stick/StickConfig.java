/*
 * Holds process-wide mutable static settings that the rest of the SDK code reads: analytics key
 * and channel, the ad source id, message keys, the runtime permission list and the main activity
 * class. switch_on() derives the ad switch from switch_key, and whereItFrom() sets a sticky
 * isFromGameCenter flag from a launch intent. Nothing here resets isFromGameCenter, so once it is
 * true it stays true for the process.
 */
package com.google.stick;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.unity3d.player.UnityPlayerActivity;

/**
 * is_from_game_center 是否是游戏中心跳转
 * waiting game center call
 * TODO: 所有参数在输出渠道包之前，必须检查确认
 */
public class StickConfig {
    // 是否输出log
    public static boolean isDebug = false;

    // 启动时尽快暂停应用
    public static boolean launchPause=false;

    // ！！！友盟，key和channel,切换！！
    public static String UMENG_KEY = "YOUR_UMENG_APP_KEY";
    public static String UMENG_CHANNEL = "YOUR_UMENG_APP_KEY";
    // ！！！课子，切CHANNEL_ID ！！！
    public static String KEZI_KEY = "YOUR_KEZI_KEY";
    /**
     * Has no initializer, so it is null until something assigns it.
     */
    public static String KEZI_CHANNEL ;

    // 源Id，信息流广告位id
    public static String sourceId = "500005"; // 默认内部渠道

    public static boolean newSdk = true;

    public static String adProduct = ""; // 广告移除productId

    // TODO 问题反馈邮件地址
    public static String feed_back_email = "";

    // TODO 换量开关key
    public static String switch_key = "";

    // 产品设计
    public static boolean need_feedback = true;
    public static boolean need_protocal = true;

    // TODO 激活消息名
    public static String key_pop_up = "key_pop_up"; // 弹出欢迎界面
    public static String key_pay_success = "key_pay_success"; // 支付完成，提示
    public static String key_call_pay = "key_call_pay";

    // 以下配置项，需要检查

    // 广告开关
    public static boolean switch_on() {
        // Null or empty switch_key means off, so with the default "" this returns false.
        return !TextUtils.isEmpty(switch_key);
    }

    // 当继承其他类MainActivity，请修改
    public static Class<?> mainActivity = UnityPlayerActivity.class;

    // user consent
    public static String[] permissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    // 游戏中心标识
    public static boolean isFromGameCenter = false;
    // 是否等待游戏中心拉起
    public static boolean waiting_game_center_call = false;

    // 由vivo游戏中心拉起时，标记为来自游戏中心
    public static void whereItFrom(Intent intent) {
        // Once the flag is set, later intents are not inspected, but the log line below still
        // runs.
        if (isFromGameCenter) {
            ;
        } else {
            if (intent != null) {
                String packageName = intent.getStringExtra("fromPackage");

                if (!TextUtils.isEmpty(packageName)) {
                    // Needs an exact, case-sensitive match of the "fromPackage" extra; a missing
                    // extra leaves the flag false.
                    if (packageName.equals("com.vivo.game")) {
                        isFromGameCenter = true;
                    }
                }
            }
        }
        // Logs at error level on every call, whether or not isDebug is set.
        Log.e("game_center", "is_from_game_center " + isFromGameCenter);
    }
}
