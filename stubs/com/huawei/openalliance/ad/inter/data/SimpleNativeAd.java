// Stand-in ad the ad server can serve (queued by a test with HiAd.queueAd): a native ad with a
// title, a label and one image URL (none when imageUrl is null).
package com.huawei.openalliance.ad.inter.data;

import java.util.ArrayList;
import java.util.List;

public class SimpleNativeAd implements INativeAd {
    private final String title;
    private final String label;
    private final List<ImageInfo> imageInfos = new ArrayList<ImageInfo>();

    public SimpleNativeAd(String title, String label, String imageUrl) {
        this.title = title;
        this.label = label;
        if (imageUrl != null) {
            imageInfos.add(new ImageInfo(imageUrl));
        }
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public List<ImageInfo> getImageInfos() {
        return imageInfos;
    }
}
