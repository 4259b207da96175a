/*
 * Loads a native ad and shows it as a big-image overlay inflated into the activity's decor view,
 * reporting events to a listener wrapped in HiBaseWrapper. loadAndShow either shows a ready ad at
 * once or sets a flag and loads, and onAdsLoaded then shows the ad if the flag is set. The static
 * isShowing flag, shared by all instances, blocks a second overlay until the current one is
 * closed. It closes through the unlike icon, or one second after a click through a handler message
 * on the main looper.
 */
package huawei.income.nativead;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.stick.LayoutUtil;
import com.huawei.openalliance.ad.inter.NativeAdLoader;
import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.data.ImageInfo;
import com.huawei.openalliance.ad.inter.listeners.NativeAdListener;
import com.huawei.openalliance.ad.views.AppDownloadButton;
import com.huawei.openalliance.ad.views.PPSNativeView;
import com.ixrilor.Kbunainai.huawei.HuaweiApi;

import huawei.income.listener.base.BaseListener;

import java.util.List;
import java.util.Map;

public class HiNativeAd implements BaseListener.AdStatus, NativeAdListener, PPSNativeView.OnNativeAdClickListener {
    /**
     * Message code that the click handler sends and the handler waits for to hide the overlay.
     */
    private static final int Code_Close_Ad = 0x110;
    private static final String Tag = "huawei_ad_native";

    View root;

    INativeAd nativeAd;
    PPSNativeView nativeView;
    private HiBaseWrapper mListener;
    /**
     * Start time of the pending load, 0 when none; see isLoading.
     */
    private long loading_time_stamp = 0;
    NativeAdLoader adLoader;
    String mPosId;
    /**
     * Set by loadAndShow so that a successful load shows the ad; reset after a successful load or
     * a failure callback.
     */
    boolean loadAndShow = false;
    boolean isAdReady = false;
    Activity mActivity;

    Handler mHandler;

    public HiNativeAd(Activity activity, String posId, BaseListener.HiBaseListener listener) {
        this.mActivity = activity;
        this.mPosId = posId;
        mListener = new HiBaseWrapper(listener);
        // The handler runs on the main looper, so the delayed close changes views on the UI
        // thread.
        mHandler = new Handler(activity.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == Code_Close_Ad) {
                    root.setVisibility(View.GONE);
                    mListener.onAdClosed();
                    isShowing = false;
                }
            }
        };
    }

    public View createBigImgAdView(INativeAd nativeAd, ViewGroup adContainerView) {
        // Inflated with a null parent; baseShow adds the view into the container.
        View adView = LayoutInflater.from(adContainerView.getContext()).inflate(LayoutUtil.getLayoutResourceId(mActivity, "huawei_native_big_img"), null);
        nativeView = adView.findViewById(LayoutUtil.getIdResourceId(mActivity, "ad_root_layout"));
        nativeView.register(nativeAd);
        nativeView.setOnNativeAdClickListener(this);
        TextView titleTv = adView.findViewById(LayoutUtil.getIdResourceId(mActivity, "ad_title_tv"));
        ImageView adIconIv = adView.findViewById(LayoutUtil.getIdResourceId(mActivity, "ad_img_iv"));
        TextView adLabelTv = adView.findViewById(LayoutUtil.getIdResourceId(mActivity, "ad_label_tv"));
        AppDownloadButton appDownloadBtn = adView.findViewById(LayoutUtil.getIdResourceId(mActivity, "ad_download_btn"));
        ImageView unlikeIv = adView.findViewById(LayoutUtil.getIdResourceId(mActivity, "unlike_iv"));
        titleTv.setText(nativeAd.getTitle());
        adLabelTv.setText(nativeAd.getLabel());
        // The download button is shown only when the native view accepts it.
        if (nativeView.register(appDownloadBtn)) {
            appDownloadBtn.setVisibility(View.VISIBLE);
            appDownloadBtn.refreshStatus();
        } else {
            appDownloadBtn.setVisibility(View.GONE);
        }
        unlikeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                root.setVisibility(View.GONE);
                mListener.onAdClosed();
                isShowing = false;
            }
        });
        // Only the first image is used; when called from baseShow, baseIsAdReady has already
        // ensured the list is non-empty.
        ImageInfo imageInfo = nativeAd.getImageInfos().get(0);
        loadImg(imageInfo, adIconIv);
        return adView;
    }


    public static void loadImg(ImageInfo imageInfo, ImageView adIconIv) {
        // Any exception while starting the Glide load is logged and not rethrown, so the ad view
        // is still returned.
        try {
            String imageFullUrl = imageInfo.getUrl();
            Context context = adIconIv.getContext();
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            Glide.with(context)
                    .load(imageFullUrl)
                    .apply(options)
                    .into(adIconIv);
        } catch (Exception e) {
            Log.e(Tag, "loadImg Exception", e);
        }
    }

    private boolean isLoading() {
        // Same 5000 ms in-flight window as the video loader: a load started at t blocks others
        // until t+5000 unless a callback clears the stamp.
        return System.currentTimeMillis() - loading_time_stamp < 5000;
    }

    @Override
    public void baseLoad() {
        if (!isLoading() && !baseIsAdReady()) {
            loading_time_stamp = System.currentTimeMillis();
            // The request uses HuaweiApi.native_pos_id, while onAdsLoaded reads the list stored
            // under mPosId.
            adLoader = new NativeAdLoader(mActivity, new String[]{HuaweiApi.native_pos_id});
            adLoader.enableDirectReturnVideoAd(true);
            adLoader.setListener(this);
            adLoader.loadAds(4, false);
        }
    }

    public void loadAndShow() {
        Log.e(Tag, "loadAndShow");
        if (baseIsAdReady()) {
            baseShow();
        } else {
            loadAndShow = true;
            baseLoad();
        }
    }

    @Override
    public boolean baseIsAdReady() {
        return isAdReady && nativeAd != null && nativeAd.getImageInfos() != null && !nativeAd.getImageInfos().isEmpty();
    }

    static boolean isShowing;

    @Override
    public void baseShow() {
        // A ready ad is refused while any instance's overlay is showing.
        if (baseIsAdReady() && !isShowing) {
            if (nativeView != null) {
                nativeView = null;
            }
            // Removing the earlier root keeps overlays from stacking in the decor view.
            if (root != null) {
                LayoutUtil.getDecorView(mActivity).removeView(root);
            }
            // Inflating into the decor view returns the decor view, so the root is found by id
            // inside it.
            root = LayoutInflater.from(mActivity).inflate(LayoutUtil.getLayoutResourceId(mActivity, "huawei_native_ad"),
                    LayoutUtil.getDecorView(mActivity)).findViewById(LayoutUtil.getIdResourceId(mActivity, "huawei_native_root"));
            LinearLayout adContainer = root.findViewById(LayoutUtil.getIdResourceId(mActivity, "native_ad_container"));
            View item = createBigImgAdView(nativeAd, adContainer);
            if (item != null) {
                adContainer.removeAllViews();
                adContainer.addView(item);
            }
            mListener.onAdShow();
            isShowing = true;
        } else {
            mListener.onAdFailed("没有广告");
        }
        // The ready flag is cleared even when the show was refused, so the caller must load again.
        isAdReady = false;
    }

    @Override
    public void onAdsLoaded(Map<String, List<INativeAd>> ad) {
        loading_time_stamp = 0;
        // Each failed check reports onAdFailed and returns, leaving loadAndShow set and isAdReady
        // unchanged.
        if (!checkAdMap(ad)) {
            mListener.onAdFailed("获取广告失败");
            return;
        }
        List<INativeAd> nativeAdList = ad.get(mPosId);
        if (nativeAdList == null || nativeAdList.isEmpty()) {
            mListener.onAdFailed("获取广告失败");
            return;
        }
        // The first ad replaces nativeAd before it is checked, so an ad without images makes
        // baseIsAdReady false.
        nativeAd = nativeAdList.get(0);
        if (nativeAd == null || nativeAd.getImageInfos() == null || nativeAd.getImageInfos().isEmpty()) {
            mListener.onAdFailed("获取广告失败");
            return;
        }
        mListener.onAdReady();
        isAdReady = true;
        // The ad is shown at once only if loadAndShow requested it, and the flag is then reset.
        if (loadAndShow) {
            baseShow();
        }
        loadAndShow = false;
    }


    @Override
    public void onAdFailed(int errorCode) {
        // No listener event is sent here; clearing the flag stops a later success from showing the
        // ad by itself.
        loadAndShow = false;
        loading_time_stamp = 0;
        Log.e(Tag, "NativeAdListener.onAdFailed, errorCode:" + errorCode);
    }


    private boolean checkAdMap(Map map) {
        if (mActivity.isDestroyed() || mActivity.isFinishing()) {
            Log.e(Tag, "checkAdMap failed, activity.isDestoryed:" + mActivity.isDestroyed() + ", activity.isFinishing:" + mActivity.isFinishing());
            return false;
        }
        if (map == null || map.isEmpty()) {
            Log.e(Tag, "checkAdMap failed, ad.size:" + (map == null ? null : 0));
            return false;
        }
        return true;
    }


    @Override
    public void onClick(View view) {
        mListener.onAdClick();
        // The overlay is hidden 1000 ms after a click via Code_Close_Ad.
        mHandler.sendEmptyMessageDelayed(Code_Close_Ad, 1000);
    }
}
