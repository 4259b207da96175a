// Stand-in ad the ad server can serve (queued by a test with HiAd.queueAd): a banner drawn as a
// plain view of one colour.
package com.huawei.openalliance.ad.inter.data;

public class SimpleBannerAd {
    private final int color;

    public SimpleBannerAd(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
