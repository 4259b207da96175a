/*
 * Wraps Huawei Ads for one banner and one native ad, choosing between them by AdsType. init sets
 * up SDK logging from the Application. initAd must run before isAdReady, loadAd, showAd and
 * loadAndShow, because they use the wrappers and the activity it stores. Inter and Native share
 * the same native ad object.
 */
package huawei.income;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.google.stick.api.AdsType;
import com.huawei.openalliance.ad.inter.HiAd;
import com.ixrilor.Kbunainai.huawei.HuaweiApi;

import huawei.income.listener.BannerWrapper;
import huawei.income.listener.NativeListener;
import huawei.income.nativead.HiNativeAd;

public class HiAdApi {
    private static final String Tag = "huawei_ad";

    private HiNativeAd nativeAd;
    private BannerWrapper bannerView;
    private Activity mActivity;


    public void init(Application app) {
        /**
         * 初始化 Huawei Ads
         */
        HiAd.getInstance(app).initLog(true, Log.INFO);


    }

    public void initAd(Activity activity) {
        this.mActivity = activity;

        // Placement ids are read from static fields on HuaweiApi.
        bannerView = new BannerWrapper(activity, HuaweiApi.banner_pos_id);
        nativeAd = new HiNativeAd(activity, HuaweiApi.native_pos_id, new NativeListener());
    }

    public boolean isAdReady(AdsType ads) {
        boolean ready = false;
        switch (ads) {
            case Banner:
                ready = bannerView.baseIsAdReady();
                break;
            // Interstitials are served by the native ad, so Inter and Native report the same
            // readiness.
            case Inter:
            case Native:
                ready = nativeAd.baseIsAdReady();
                break;
            // Any other type reports false.
            default:
                break;
        }
        Log.e(Tag, "baseIsAdReady " + ads + " " + ready);
        return ready;
    }

    public void loadAndShow(AdsType ads) {
        // Only Inter and Native are handled; Banner and other types are ignored.
        if (ads == AdsType.Inter || ads == AdsType.Native) {
            nativeAd.loadAndShow();
        }
    }

    public void loadAd(AdsType ads) {
        Log.e(Tag, "loadAd " + ads);
        /**
         * 在调用loadAd为用户加载广告前，首先通过调用enableUserInfo向广告后台声明用户信息的保护状态，true为已取得用户同意收集用户信息。
         */
        boolean isCollectDeviceID = true;
        // Consent is declared as true before every load, using the activity stored by initAd.
        HiAd.getInstance(mActivity).enableUserInfo(isCollectDeviceID);

        switch (ads) {
            case Banner:
                bannerView.baseLoad();
                break;
            case Inter:
            case Native:
                nativeAd.baseLoad();
                break;
            default:
                break;
        }

    }

    public void showAd(AdsType ads) {
        Log.e(Tag, "showAd " + ads);
        switch (ads) {
            case Banner:
                bannerView.baseShow();
                break;
            case Inter:
            case Native:
                nativeAd.baseShow();
                break;
            default:
                break;
        }
    }
}
