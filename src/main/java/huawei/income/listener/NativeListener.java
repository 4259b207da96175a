/*
 * Queues another native ad load through StickUtil whenever a native ad is shown or fails, and only
 * logs the other events.
 */
package huawei.income.listener;

import android.util.Log;

import com.google.stick.StickUtil;
import com.google.stick.api.AdsType;

import huawei.income.listener.base.BaseListener;

public class NativeListener implements BaseListener.HiBaseListener {
    private static final String Tag = "huawei_ad_banner";

    public NativeListener() {
    }

    @Override
    public void onAdShow() {
        StickUtil.postLoadAds(AdsType.Native,500);
        Log.e(Tag, "onAdShow ");
    }

    @Override
    public void onAdFailed(String msg) {
        // After a failure the delay is 1000 * 10 = 10000, twenty times the 500 used after a show.
        StickUtil.postLoadAds(AdsType.Native,1000 * 10);
        Log.e(Tag, "onAdFailed " + msg);
    }

    @Override
    public void onAdReady() {
        Log.e(Tag, "onAdReady ");
    }

    @Override
    public void onAdClick() {
        Log.e(Tag, "onAdClick ");
    }

    @Override
    public void onAdClosed() {
        Log.e(Tag, "onAdClosed ");
    }

}
