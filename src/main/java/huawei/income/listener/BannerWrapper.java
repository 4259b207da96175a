/*
 * Shows a banner ad in a view that the constructor inflates into the activity's decor view, and
 * caps how many load results are counted. Each load result, success or failure, bumps an in-memory
 * counter and saves it through PrefUtil. baseShow reads the saved value back and skips loading
 * once it reaches 20. baseLoad only enables user info on the HiAd instance, and baseIsAdReady
 * always reports true.
 */
package huawei.income.listener;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;

import com.google.stick.LayoutUtil;
import com.google.stick.PrefUtil;
import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.data.BannerSize;
import com.huawei.openalliance.ad.inter.listeners.BannerAdListener;
import com.huawei.openalliance.ad.views.PPSBannerView;

import huawei.income.listener.base.BaseListener;

public class BannerWrapper implements BaseListener.AdStatus, BannerAdListener {
    private static final String Tag = "huawei_ad_banner";

    PPSBannerView banner;
    Activity mActivity;
    String posId;
    PrefUtil pfCounter;
    int counter;

    public BannerWrapper(final Activity activity, String posId) {
        this.mActivity = activity;
        this.posId = posId;
        // Inflating with the decor view as parent attaches the layout to it and returns the decor
        // view, so the banner is looked up by id there.
        banner = LayoutInflater
                .from(mActivity)
                .inflate(LayoutUtil.getLayoutResourceId(mActivity, "huawei_banner_layout"), LayoutUtil.getDecorView(mActivity))
                .findViewById(LayoutUtil.getIdResourceId(mActivity, "huawei_pps_banner_view"));
        banner.setAdListener(this);
        pfCounter = new PrefUtil(activity, "key_daily_banner_counter", true);
    }


    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e(Tag, "onAdFailedToLoad " + errorCode);
        // Failures count toward the cap just as successes do.
        pfCounter.lSaveValue(++counter);
    }

    @Override
    public void onAdLoaded() {
        Log.e(Tag, "onAdLoaded ");
        pfCounter.lSaveValue(++counter);
    }

    @Override
    public void onAdClosed() {
        Log.e(Tag, "onAdClosed ");
    }

    @Override
    public void baseLoad() {
        HiAd.getInstance(mActivity).enableUserInfo(true);
    }

    @Override
    public void baseShow() {
        // The counter is reloaded only here, and callbacks increment this copy. Example: with 19
        // saved, this loads, and onAdLoaded saves 20, so the next baseShow returns early. Later
        // refresh callbacks keep counting, so the saved value can pass 20.
        counter = pfCounter.lGetValue(0);
        Log.e(Tag, "baseShow counter " + counter);
        if (counter >= 20)
            return;
        Log.e(Tag, "baseShow loading ");
        banner.setAdId(posId);
        banner.setBannerSize(BannerSize.BANNER);
        banner.setBannerRefresh(60);
        banner.loadAd();
    }

    @Override
    public boolean baseIsAdReady() {
        return true;
    }
}
