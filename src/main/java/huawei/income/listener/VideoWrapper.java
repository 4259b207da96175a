/*
 * Loads one rewarded video for posId, shows it on the activity, and reports rewards and playback
 * errors to StickUtil. baseLoad starts a load only when none is in flight and no valid ad is held.
 * onAdsLoaded keeps the first ad of the list under posId, mutes it and marks it ready. baseShow
 * plays that ad and then clears the ready flag, so each load yields at most one show and the
 * caller must call baseLoad again.
 */
package huawei.income.listener;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.google.stick.StickUtil;
import com.huawei.openalliance.ad.inter.RewardAdLoader;
import com.huawei.openalliance.ad.inter.data.IRewardAd;
import com.huawei.openalliance.ad.inter.listeners.IRewardAdStatusListener;
import com.huawei.openalliance.ad.inter.listeners.RewardAdListener;

import huawei.income.listener.base.BaseListener;

import java.util.List;
import java.util.Map;

public class VideoWrapper implements BaseListener.AdStatus, RewardAdListener, IRewardAdStatusListener {
    private static final String Tag = "huawei_ad_video";

    private RewardAdLoader rewardAdLoader;
    private IRewardAd video;
    private String posId;
    private Activity mActivity;
    /**
     * Start time of the current load; 0 means none, because isLoading's difference is then the
     * whole current time.
     */
    private long loading_time_stamp = 0;

    boolean isAdReady = false;

    public VideoWrapper(Activity activity, String posId) {
        this.mActivity = activity;
        this.posId = posId;
    }

    private boolean isLoading() {
        // A load counts as in flight for 5000 ms after it starts. Example: for a load started at
        // t, a call at t+3000 is skipped, and one at t+6000 may load again even if no callback has
        // arrived.
        return System.currentTimeMillis() - loading_time_stamp < 5000;
    }

    @Override
    public void baseLoad() {
        if (!isLoading() && !baseIsAdReady()) {
            loading_time_stamp = System.currentTimeMillis();
            rewardAdLoader = new RewardAdLoader(mActivity, new String[]{posId});
            rewardAdLoader.setListener(this);
            rewardAdLoader.loadAds(4, false);
        }
    }

    @Override
    public boolean baseIsAdReady() {
        // Ready also requires the SDK to still report the ad as valid and unexpired.
        return isAdReady && video != null && video.isValid() && !video.isExpired();
    }

    @Override
    public void baseShow() {
        if (baseIsAdReady()) {
            video.show(mActivity, this);
        }
        // The flag is cleared even when nothing was shown.
        isAdReady = false;
    }


    @Override
    public void onAdsLoaded(Map<String, List<IRewardAd>> map) {
        // Clearing the stamp lets the next baseLoad run at once.
        loading_time_stamp = 0;
        if (!checkAdMap(map)) {
            Log.e(Tag, "RewardAdListener.onAdsLoaded, ad.size:" + (map == null ? null : map.size()));
            Toast.makeText(mActivity, "获取广告失败", Toast.LENGTH_SHORT).show();
            return;
        }
        List<IRewardAd> rewardAdList = map.get(posId);
        addRewardAdView(rewardAdList);
    }


    @Override
    public void onAdFailed(int errorCode) {
        Log.e(Tag, "onAdFailed " + errorCode);
        loading_time_stamp = 0;
    }


    private boolean checkAdMap(Map map) {
        // A finishing or destroyed activity counts as a failed load, the same as a null or empty
        // map.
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


    private void addRewardAdView(List<IRewardAd> rewardAdList) {
        if (rewardAdList == null || rewardAdList.isEmpty()) {
            Log.d(Tag, "addRewardAdView, rewardAdList is empty");
            return;
        }
        Log.d(Tag, "addRewardAdView, ad.id:" + posId + ", ad.size:" + (rewardAdList == null ? 0 : rewardAdList.size()));
        // Only the first ad of the list is kept, and it replaces any earlier one.
        video = rewardAdList.get(0);
        video.setMute(true);
        isAdReady = true;
    }

    @Override
    public void onRewarded() {
        Log.e(Tag, "onRewarded ");
        StickUtil.onRewardAdsSuccess();
    }

    @Override
    public void onAdShown() {
        Log.e(Tag, "onAdShown ");
    }

    @Override
    public void onAdClicked() {
        Log.e(Tag, "onAdClicked ");
    }

    @Override
    public void onAdCompleted() {
        Log.e(Tag, "onAdCompleted ");

    }

    @Override
    public void onAdClosed() {
        Log.e(Tag, "onAdClosed ");

    }

    @Override
    public void onAdError(int errorCode, int extra) {
        Log.e(Tag, "onAdError " + errorCode + " " + extra);
        // Playback errors are reported to StickUtil as a failed reward.
        StickUtil.onRewardAdsFailed(false);
    }


}
