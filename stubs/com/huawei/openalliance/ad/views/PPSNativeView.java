// Stand-in for the Huawei Ads native ad view: a layout holding the ad's child views. A click on it
// (performClick) reaches the OnNativeAdClickListener once an ad is registered. It accepts a
// download button only for an app download ad, and no stand-in ad is one.
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.huawei.openalliance.ad.inter.data.INativeAd;

public class PPSNativeView extends RelativeLayout {

    public interface OnNativeAdClickListener {
        void onClick(View view);
    }

    private INativeAd nativeAd;
    private OnNativeAdClickListener clickListener;

    public PPSNativeView(Context context) {
        super(context);
        listenForClicks();
    }

    public PPSNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listenForClicks();
    }

    public PPSNativeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        listenForClicks();
    }

    private void listenForClicks() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (nativeAd != null && clickListener != null) {
                    clickListener.onClick(view);
                }
            }
        });
    }

    public void register(INativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public boolean register(AppDownloadButton button) {
        // Only an app download ad drives a download button; the stand-in ads carry no app.
        return false;
    }

    public void setOnNativeAdClickListener(OnNativeAdClickListener listener) {
        this.clickListener = listener;
    }
}
