// Stand-in for the Huawei Ads SDK's native ad loader: asks the ad server (HiAd) for one ad per slot
// id and answers on the main looper with onAdsLoaded (slot id -> ads) or onAdFailed(ERROR_NO_FILL).
package com.huawei.openalliance.ad.inter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.listeners.NativeAdListener;

import java.util.List;
import java.util.Map;

public class NativeAdLoader {
    private final String[] slotIds;
    private boolean directReturnVideoAd;
    private NativeAdListener listener;

    public NativeAdLoader(Context context, String[] slotIds) {
        this.slotIds = slotIds;
    }

    public void enableDirectReturnVideoAd(boolean enable) {
        directReturnVideoAd = enable;
    }

    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * deviceType, useCache and the direct-return-video setting are ignored here, unlike the Ads
     * SDK, which sends them with its request.
     */
    public void loadAds(int deviceType, boolean useCache) {
        final Map<String, List<INativeAd>> ads = HiAd.takeAds(slotIds, INativeAd.class);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (ads.isEmpty()) {
                    listener.onAdFailed(HiAd.ERROR_NO_FILL);
                } else {
                    listener.onAdsLoaded(ads);
                }
            }
        });
    }
}
