// Stand-in for the Huawei Ads SDK entry point and its ad server. The server has no fill: a load
// for a slot id answers ERROR_NO_FILL unless a test queued an ad for that slot with queueAd (each
// queued ad is served once, in order). The concrete ads a test can queue are SimpleNativeAd,
// SimpleRewardAd and SimpleBannerAd in inter.data.
package com.huawei.openalliance.ad.inter;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class HiAd {
    public static final int ERROR_NO_FILL = 204;
    private static final String TAG = "HiAd";

    private static HiAd instance;
    private static final Map<String, LinkedList<Object>> queuedAds = new HashMap<String, LinkedList<Object>>();

    private boolean logEnabled;
    private int logLevel = Log.INFO;
    private boolean userInfoEnabled;

    private HiAd() {
    }

    public static synchronized HiAd getInstance(Context context) {
        if (instance == null) {
            instance = new HiAd();
        }
        return instance;
    }

    public void initLog(boolean enable, int level) {
        logEnabled = enable;
        logLevel = level;
        log("initLog " + enable + " " + level);
    }

    public void enableUserInfo(boolean enable) {
        userInfoEnabled = enable;
        log("enableUserInfo " + enable);
    }

    private void log(String text) {
        if (logEnabled) {
            Log.println(logLevel, TAG, text);
        }
    }

    /** Test hook: the server will serve this ad once for a load of slotId. */
    public static synchronized void queueAd(String slotId, Object ad) {
        LinkedList<Object> ads = queuedAds.get(slotId);
        if (ads == null) {
            ads = new LinkedList<Object>();
            queuedAds.put(slotId, ads);
        }
        ads.add(ad);
    }

    public static synchronized void reset() {
        queuedAds.clear();
        instance = null;
    }

    /** Serves one queued ad of the given kind per slot id; slots with no fill are left out. */
    static <T> Map<String, List<T>> takeAds(String[] slotIds, Class<T> kind) {
        Map<String, List<T>> ads = new HashMap<String, List<T>>();
        for (String slotId : slotIds) {
            T ad = takeAd(slotId, kind);
            if (ad != null) {
                List<T> list = new ArrayList<T>();
                list.add(ad);
                ads.put(slotId, list);
            }
        }
        return ads;
    }

    /** Serves (and removes) the first ad of the given kind queued for slotId, or null: no fill. */
    public static synchronized <T> T takeAd(String slotId, Class<T> kind) {
        LinkedList<Object> ads = queuedAds.get(slotId);
        if (ads == null) {
            return null;
        }
        for (Iterator<Object> it = ads.iterator(); it.hasNext(); ) {
            Object ad = it.next();
            if (kind.isInstance(ad)) {
                it.remove();
                return kind.cast(ad);
            }
        }
        return null;
    }
}
