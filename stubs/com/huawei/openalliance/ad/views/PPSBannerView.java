// Stand-in for the Huawei Ads banner view. loadAd asks the ad server (HiAd) for the banner of its
// ad id and answers on the main looper: with a queued SimpleBannerAd it shows a plain view of the
// ad's colour and reports onAdLoaded, and then loads again every refresh interval (seconds) while
// attached; with none it reports onAdFailedToLoad(ERROR_NO_FILL) and keeps what it showed.
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.data.BannerSize;
import com.huawei.openalliance.ad.inter.data.SimpleBannerAd;
import com.huawei.openalliance.ad.inter.listeners.BannerAdListener;

public class PPSBannerView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            loadAd();
        }
    };
    private BannerAdListener listener;
    private String adId;
    private BannerSize bannerSize = BannerSize.BANNER;
    private long refreshSeconds;

    public PPSBannerView(Context context) {
        super(context);
    }

    public PPSBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PPSBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setBannerSize(BannerSize bannerSize) {
        this.bannerSize = bannerSize;
    }

    public void setBannerRefresh(long seconds) {
        this.refreshSeconds = seconds;
    }

    public void loadAd() {
        handler.removeCallbacks(refresh);
        final SimpleBannerAd ad = HiAd.takeAd(adId, SimpleBannerAd.class);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (ad == null) {
                    if (listener != null) {
                        listener.onAdFailedToLoad(HiAd.ERROR_NO_FILL);
                    }
                    return;
                }
                showAd(ad);
                if (listener != null) {
                    listener.onAdLoaded();
                }
                if (refreshSeconds > 0) {
                    handler.postDelayed(refresh, refreshSeconds * 1000);
                }
            }
        });
    }

    private void showAd(SimpleBannerAd ad) {
        View adView = new View(getContext());
        adView.setBackgroundColor(ad.getColor());
        int height = (int) (bannerSize.getHeight() * getResources().getDisplayMetrics().density);
        removeAllViews();
        addView(adView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(refresh);
        super.onDetachedFromWindow();
    }
}
