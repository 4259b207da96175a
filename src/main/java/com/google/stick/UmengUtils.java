/*
 * Thin wrapper over the Umeng analytics SDK using the keys in StickConfig. preInit() must run
 * before init(), because it stores the application context that init() passes on. The event
 * helpers and the lifecycle calls forward straight to MobclickAgent.
 */
package com.google.stick;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;

class UmengUtils {

    /**
     * Set only by preInit(); stays null until then.
     */
    static Context mContext;
    /**
     * 第一次进入游戏，在游戏启动的初始界面进行预初始化，预初始化完成之后才可以弹出隐私政策弹窗。
     * @param context 用户获取 Global Context
     */
    static void preInit(Context context) {
        // 注意传入的是 context.getApplicationContext()，防止内存泄漏。
        mContext = context.getApplicationContext();
        UMConfigure.setLogEnabled(StickConfig.isDebug);
        // appkey, channel
        UMConfigure.preInit(context, StickConfig.UMENG_KEY, StickConfig.UMENG_CHANNEL);

    }

    /**
     * Uses mContext, so calling this before preInit() passes null.
     */
    static void init() {
        UMConfigure.init(mContext, StickConfig.UMENG_KEY, StickConfig.UMENG_CHANNEL,
                UMConfigure.DEVICE_TYPE_PHONE,
                // Push secret, 若不想使用 push，仍可使用空字符串 "" 代替
                "");
    }

    /**
     * Wraps one key/value pair in a single-entry map, e.g. eventId "level", key "id", value "3"
     * sends the attribute map {id=3}.
     */
    static void onEvent2(Context context, String eventId, String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        MobclickAgent.onEvent(context, eventId, map);
    }

    static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

}
