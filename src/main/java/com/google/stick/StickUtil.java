/*
 * Connects an activity that hosts a Unity player to a channel ad and payment implementation
 * (IChannelApi), to local preferences, and to Unity scene objects reached through
 * UnitySendMessage. initLib runs first with the application. onActivityCreate then sets mActivity,
 * iApi and mHandler, which most other methods dereference, so they must not be called before it.
 * The post methods queue codes on the main-looper handler, which dispatches them to ad, payment
 * and view methods on the UI thread. adsCtr steers ad frequency, reward_type carries the reward
 * amount from postShowRewardAds to onRewardAdsSuccess, and two preference keys hold the ad-free
 * window that checkIsInNoAdTime tests.
 */
package com.google.stick;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.stick.api.AdsType;
import com.google.stick.api.IChannelApi;
import com.unity3d.player.UnityPlayer;

import gamelib.protocal.ProtocalApi;
import gamelib.view.FeedBackGame1;
import gamelib.view.LivesPanel;

import granny.extralife.ExtraLife;

import java.util.HashMap;
import java.util.Map;

public class StickUtil {
    /**
     * Base preference key for the daily rate-ad count. PrefUtil.keyOfToday derives the key
     * actually stored, so the count is read and written per day.
     */
    public static final String key_rate_ads="key_rate_ads";
    /**
     * Built lazily by real_feed_back on its first call and reused by later show and hide calls.
     */
    static FeedBackGame1 feedBackGame;
    public static int mX = 0, mY = 0;

    static Map<Integer, String> msgByTypes = new HashMap<>();

    static {
        msgByTypes.put(1, "观看并点击广告可获得 100 金币哦~~");
    }

    /**
     * Message codes for mHandler's what field. Each post method removes pending messages of its
     * code before sending, so repeated posts inside the delay collapse into the last one.
     * Code_Send is dispatched as a no-op.
     */
    private static final int Code_Pay = 110;
    private static final int Code_Send = 111;
    private static final int Code_Show_Right_Tv = 112;
    private static final int Code_Hide_Right_Tv = 113;
    private static final int Code_Show_Banner = 114;
    private static final int Code_Show_Inter = 115;
    private static final int Code_Show_Video = 116;
    private static final int Code_Post_Load_Ads_Banner = 117;
    private static final int Code_Post_Load_Ads_Inter = 118;
    private static final int Code_Post_Load_Ads_Native = 119;
    private static final int Code_Post_Load_Ads_Vedio = 120;
    private static final int Code_Post_Load_Ads_ALL = 121;
    private static final int Code_Post_Show_Button = 150;
    private static final int Code_Post_Hide_Button = 151;
    private static final int Code_Post_Show_Reward = 152;
    private static final int Code_Show_Shop_dialog = 161;
    private static final int Code_Show_WatchAd_dialog = 160;
    private static final int Code_Post_do_pay = 162;
    private static final int Code_Show_Native = 1161;
    private static final int SHOW_REMOVE_AD_BUTTON = 163;
    /**
     * Reward amount stored by postShowRewardAds and read by onRewardAdsSuccess. It keeps its last
     * value until the next postShowRewardAds call.
     */
    private static int reward_type;
    /**
     * Created in onActivityCreate on the activity's main looper. Every post method dereferences it
     * without a null check.
     */
    private static Handler mHandler;
    private static Activity mActivity;
    /**
     * Power manager and screen-bright wake lock are created once on the first onActivityCreate.
     * onResume acquires the lock and onPause releases it, so the two calls must stay paired.
     */
    private static PowerManager mPowerManager;
    private static PowerManager.WakeLock mWakeLock;

    /**
     * The channel names must be stored before ad and analytics pre-init. onPlayerDie and
     * real_feed_back call equals on UMENG_CHANNEL, so it must be non-null before either runs.
     */
    public static void initLib(Application application, String UMENG_CHANNEL, String KEZI_CHANNEL) {
        StickConfig.UMENG_CHANNEL = UMENG_CHANNEL;
        StickConfig.KEZI_CHANNEL = KEZI_CHANNEL;
        OtherADS.init_other_ads(application);
        UmengUtils.preInit(application);
    }

    public static void onActivityCreate(final Activity activity, IChannelApi iApi) {

        LayoutUtil.renoBlackPart(activity);
        // mActivity and iApi are set before the handler is built and before the loads below, which
        // read both.
        mActivity = activity;
        StickUtil.iApi = iApi;
        OtherADS.init_activity(mActivity);
        // Binding to the main looper means every dispatched ad, dialog and view action runs on the
        // UI thread, whichever thread posted it.
        mHandler = new Handler(activity.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case Code_Pay:
                        do_code_pay((String) msg.obj);
                        break;
                    case Code_Send:
                        break;
                    case Code_Show_Right_Tv:
                        showRightText();
                        break;
                    case Code_Hide_Right_Tv:
                        hideRightText();
                        break;
                    case Code_Show_Banner:
                        showAdsByType(AdsType.Banner);
                        break;
                    case Code_Show_Inter:
                        showAdsByType(AdsType.Inter);
                        break;
                    // All five load codes share one branch; msg.obj carries the real type. The
                    // separate codes only keep pending loads of different types from removing each
                    // other.
                    case Code_Post_Load_Ads_Banner:
                    case Code_Post_Load_Ads_Inter:
                    case Code_Post_Load_Ads_Native:
                    case Code_Post_Load_Ads_Vedio:
                    case Code_Post_Load_Ads_ALL:
                        loadAds((AdsType) msg.obj);
                        break;
                    case Code_Show_Video:
                        showAdsByType(AdsType.Video);
                        break;
                    case Code_Show_Native:
                        showAdsByType(AdsType.Native);
                        break;
                    case Code_Post_Show_Button:
                        showRewardButton();
                        break;
                    case Code_Post_Hide_Button:
                        hideRewardButton();
                        break;
                    case Code_Post_Show_Reward:
                        showRewardAds();
                        break;
                    case Code_Post_do_pay:
                        doPay(msg.arg1);
                        break;
                    case SHOW_REMOVE_AD_BUTTON:
                        // Asks the Unity object WqMenu to show its remove-ad button. onResume
                        // schedules this message only outside the ad-free window.
                        UnityPlayer.UnitySendMessage("WqMenu", "showRemoveAdBt", "");
                        break;
                }
            }
        };
        // showRightText and hideRightText dereference this view, so they depend on this
        // assignment.
        rightTextView = LayoutUtil.getRightVersionTextView(activity);

        // The first load of all ad types goes through postLoadAds, so it passes the forceNoAds
        // check and runs 500 ms later on the handler.
        postLoadAds(AdsType.All, 500);

        // ExtraLife is initialised with the activity before extra_live creates the LivesPanel.
        ExtraLife.init(mActivity);
        extra_live();

        // The null guard makes repeated onActivityCreate calls reuse the first wake lock instead
        // of creating another.
        if (mPowerManager == null) {
            mPowerManager = (PowerManager) mActivity.getSystemService(Context.POWER_SERVICE);
            mWakeLock = mPowerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, mActivity.getPackageName() + "BackLight");
        }
        // Shows the feedback icon after 3 s. real_feed_back returns at once unless the channel is
        // "vivoad".
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                real_feed_back(true);
            }
        }, 1000 * 3);
        UmengUtils.init();

    }

    /**
     * Loads without a forceNoAds check and does nothing while iApi is null. All expands into four
     * loads in the order Banner, Inter, Video, Native.
     */
    public static void loadAds(AdsType type) {
        if (iApi != null) {
            if (type == AdsType.All) {
                iApi.channelApiLoadAds(AdsType.Banner);
                iApi.channelApiLoadAds(AdsType.Inter);
                iApi.channelApiLoadAds(AdsType.Video);
                iApi.channelApiLoadAds(AdsType.Native);
            } else {
                iApi.channelApiLoadAds(type);
            }
        }
    }


    /**
     * Gives each type its own message code, so each has its own pending slot. default falls
     * through to the All case, so any unlisted type also maps to Code_Post_Load_Ads_ALL.
     */
    private static int getCodeByType(AdsType type) {
        switch (type) {
            case Banner:
                return Code_Post_Load_Ads_Banner;
            case Inter:
                return Code_Post_Load_Ads_Inter;
            case Video:
                return Code_Post_Load_Ads_Vedio;
            case Native:
                return Code_Post_Load_Ads_Native;
            default:
            case All:
                return Code_Post_Load_Ads_ALL;
        }
    }

    /**
     * Replaces any pending load with the same code. Two postLoadAds(Banner, 500) calls 100 ms
     * apart give one load about 500 ms after the second call.
     */
    public static void postLoadAds(AdsType type, long delay) {
        if (forceNoAds()) {
            return;
        }
        Message msg = new Message();
        msg.what = getCodeByType(type);
        msg.obj = type;
        mHandler.removeMessages(msg.what);
        mHandler.sendMessageDelayed(msg, delay);
    }

    public static void onDestroy(Activity activity) {

    }

    /**
     * Clears the pause flag. Outside the ad-free window, it schedules the remove-ad button message
     * for 10 s later and replaces any pending one.
     */
    public static void onResume(Activity activity) {
        StickConfig.launchPause = false;
        UmengUtils.onResume(activity);
        if (!checkIsInNoAdTime()) {
            mHandler.removeMessages(SHOW_REMOVE_AD_BUTTON);
            mHandler.sendEmptyMessageDelayed(SHOW_REMOVE_AD_BUTTON, 10 * 1000);
        }
        // Acquires the lock that onActivityCreate created; onPause releases it.
        mWakeLock.acquire();
    }

    public static void onPause(Activity activity) {
        StickConfig.launchPause = true;
        UmengUtils.onPause(activity);
        mWakeLock.release();
    }


    /**
     * Stores the current epoch millis under the key. checkIsInNoAdTime reads it as the start of
     * the ad-free window.
     */
    public static void saveThisTime(String key_value_no_ads_start_time) {
        PrefUtil.saveValue(mActivity, key_value_no_ads_start_time, System.currentTimeMillis());
    }

    /**
     * 获取最后保存的时间与当前时间间隔
     */
    public static long getSaveTimeGone(String key) {
        // A missing key reads as 0, so the result is then the current time itself, a large
        // positive value.
        Long time = PrefUtil.getValue(mActivity, key, 0L);
        return (System.currentTimeMillis() - time);
    }

    public static void saveBuyNoAdTime(long time) {
        PrefUtil.saveValue(mActivity, "key_value_no_ads_duration", time);
    }

    public static boolean checkIsInNoAdTime() {
        long timeGone = getSaveTimeGone("key_value_no_ads_start_time");
        // This branch only catches a start time equal to now or later. With no purchase saved,
        // timeGone equals the current time and the duration reads as 0, so the final comparison
        // returns false instead.
        if (timeGone <= 0) {
            //未支付过
            return false;
        }
        // Example: a start saved at T with duration 86,400,000. At T + 3,600,000, timeGone is
        // 3,600,000, which is at most 86,400,000, so the result is true. Once more than 24 h have
        // passed, it is false.
        return timeGone <= PrefUtil.getValue(mActivity, "key_value_no_ads_duration", 0L);
    }


    /**
     * Set by onActivityCreate. While it is null, most ad and pay calls do nothing or take a local
     * fallback.
     */
    public static IChannelApi iApi = null;

    /**
     * Maps a product id to a type code. Any unknown id falls back to 100, the same code as
     * money100; itemType2Id is the inverse with the same fallback.
     */
    private static int itemId2Type(String itemId) {
        switch (itemId) {
            case "com.iap.money100":
                return 100;
            case "com.iap.money200":
                return 200;
            case "com.iap.money400":
                return 400;
            case "com.iap.money800":
                return 800;
            case "com.iap.money1600":
                return 1600;
            case "com.iap.moneyfree":
                return 11;
            case "com.iap.moneyads":
                return 10;
        }
        return 100;
    }

    /**
     * With a channel, the purchase is forwarded with the mapped type code. Without one, a dialog
     * is shown whose positive button calls onPaySuccess with that type.
     */
    private static void do_code_pay(final String itemId) {
        if (iApi != null) {
            iApi.channelApiDoPay("购买宝石", itemId2Type(itemId));
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("购买宝石");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                onPaySuccess(itemId2Type(itemId));
            }
        });

        builder.create().show();
    }

    /**
     * Posting moves the dialog or channel call onto the UI thread 500 ms later and replaces any
     * pending purchase.
     */
    public static void postBuy(String itemId) {
        Message msg = new Message();
        msg.what = Code_Pay;
        msg.obj = itemId;
        mHandler.removeMessages(Code_Pay);
        mHandler.sendMessageDelayed(msg, 500);
    }

    public static void postShowBanner() {
        if (forceNoAds()) {
            return;
        }
        mHandler.removeMessages(Code_Show_Banner);
        mHandler.sendEmptyMessageDelayed(Code_Show_Banner, 500);
    }

    /**
     * Cancels only a banner show that is still queued, not one already dispatched.
     */
    public static void removeShowBannerMsg() {
        mHandler.removeMessages(Code_Show_Banner);
    }

    /**
     * Makes one random draw per call. adsCtr 0, 1, 4 and any unlisted value give false; 2 gives
     * true for draws below 0.4, 3 for draws below 0.7, and 5 always gives true.
     */
    public static boolean rateSwitchBanner() {
        double random = Math.random();
        Log.e("Holo_Debug", "rateSwitchBanner - random = " + random + " adsctr " + random);
        boolean res = true;
        switch (getAdsCtr()) {
            case 0:
            case 1:
                res = false;
                break;
            case 2:
                if (random < 0.4) {
                    res = true;
                } else {
                    res = false;
                }
                break;
            case 3:
                if (random < 0.7) {
                    res = true;
                } else {
                    res = false;
                }
                break;
            case 4:
                res = false;
                break;
            case 5:
                res = true;
                break;
            default:
                res = false;
                break;
        }
        return res;
    }

    /**
     * Same as postShowBanner but with a caller-chosen delay; the latest call's delay wins because
     * pending shows are removed.
     */
    public static void postShowBannerWithTimeMillis(long timeMillis) {
        if (forceNoAds()) {
            return;
        }
        mHandler.removeMessages(Code_Show_Banner);
        mHandler.sendEmptyMessageDelayed(Code_Show_Banner, timeMillis);
    }

    public static void postShowInter() {
        if (forceNoAds()) {
            return;
        }
        mHandler.removeMessages(Code_Show_Inter);
        mHandler.sendEmptyMessageDelayed(Code_Show_Inter, 500);
    }

    /**
     * Shows the interstitial only when the channel both allows a rate ad and reports one ready,
     * and then records it in today's count.
     */
    public static void postShowRateAd() {
        if (iApi != null) {
            if (iApi.showInterRate() && iApi.channelApiCanShowAds(AdsType.Inter)) {
                postShowInter();
                rateAdsCount();
            }
        }
    }

    private static int counter = 0;

    /**
     * Writes counter + 1 rather than a fresh read, so counter must first have been refreshed by
     * defaultRateShowAds for the same day.
     */
    public static void rateAdsCount() {
        PrefUtil.saveValue(mActivity, PrefUtil.keyOfToday(key_rate_ads), counter + 1);
    }

    /**
     * Reloads today's count into counter, then draws. With adsCtr 3, a draw of 0.15 and a count of
     * 12 return true, while a count of 20 returns false. The initial adsCtr of 1048044 hits
     * default and returns false.
     */
    public static boolean defaultRateShowAds() {
        counter = PrefUtil.getValue(mActivity, PrefUtil.keyOfToday(key_rate_ads), 0);
        double random = Math.random();

        switch (adsCtr) {
            case 0:
            case 1:
            default:
                return false;
            case 2:
                return random < 0.10 && counter < 15;
            case 3:
                return random < 0.20 && counter < 20;
            case 4:
                return random < 0.30 && counter < 15;
            case 5:
                return random < 0.40 && counter < 20;
        }
    }

    public static void postShowVedio() {
        if (forceNoAds()) {
            return;
        }
        mHandler.removeMessages(Code_Show_Video);
        mHandler.sendEmptyMessageDelayed(Code_Show_Video, 500);
    }

    /**
     * The dialog is built on the UI thread and cannot be cancelled, so the user must choose. OK
     * posts a video; Cancel sends RewardFailed to the Unity object AMenu.
     */
    public static void  postShowVedioMsg(final String msg) {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new AlertDialog.Builder(mActivity)
                            .setMessage(msg)
                            .setCancelable(false)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    postShowVedio();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    UnityPlayer.UnitySendMessage("AMenu", "RewardFailed", "");
                                }
                            })
                            .show();
                }
            });
        }
    }

    /**
     * A ready ad is shown. Otherwise a load and a loadAndShow are requested, and for Video,
     * RewardFailed is sent to Unity right away, since no reward can follow now. Without a channel,
     * only a toast appears.
     */
    private static void showAdsByType(AdsType type) {
        if (forceNoAds()) {
            return;
        }
        if (iApi != null) {
            if (canShowAds(type)) {
                iApi.channelApiShowAds(type);
            } else {
                iApi.channelApiLoadAds(type);
                iApi.loadAndShow(type);
                if (type == AdsType.Video) {
                    //直接进行 RewardFailed
                    UnityPlayer.UnitySendMessage("AMenu", "RewardFailed", "");
                }
            }
        } else {
            Toast.makeText(mActivity, "Attemt show Ads " + type.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    static TextView rightTextView = null;

    private static int freeGemsCount = 0;

    /**
     * Forwards the type to the channel with a fixed title; does nothing while iApi is null.
     */
    public static void doPay(int type) {
        if (iApi != null) {
            iApi.channelApiDoPay("去除广告", type);
        }
    }

    /**
     * Sent without delay, but still through the handler, so doPay runs on the UI thread.
     */
    public static void postDoPay(int payType) {
        Message msg = mHandler.obtainMessage();
        msg.what = Code_Post_do_pay;
        msg.arg1 = payType;
        mHandler.removeMessages(msg.what);
        mHandler.sendMessage(msg);
    }

    public static ViewGroup getDecorView() {
        return (ViewGroup) mActivity.getWindow().getDecorView();
    }

    /**
     * Fades alpha from 0.3 to 1.0 over 1500 ms and back again, repeating without end.
     */
    public static void setAnimation(View v) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "alpha", 0.3f, 1.0f);
        animator.setDuration(1500);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.start();
    }

    /**
     * adsCtr 0 or 1 shows nothing. Any other value, including the initial 1048044 before
     * setAdsCtr, posts the button after 500 ms.
     */
    public static void postShowRewardButton() {
        //根据ADS_CTR进行导向
        if (forceNoAds()) {
            return;
        }
        if (adsCtr == 0 || adsCtr == 1) {
            //默认不显示
        } else {
            postShowRewardButton(500);
        }
    }

    public static void postShowRewardButton(long timeDelay) {
        if (forceNoAds()) {
            return;
        }

        mHandler.removeMessages(Code_Post_Show_Button);
        mHandler.sendEmptyMessageDelayed(Code_Post_Show_Button, timeDelay);
    }

    private static ImageView rewardButton;

    public static void postHideRewardButton() {
        if (forceNoAds()) {
            return;
        }

        mHandler.removeMessages(Code_Post_Hide_Button);
        mHandler.sendEmptyMessageDelayed(Code_Post_Hide_Button, 500);
    }

    private static void showRewardButton() {
        if (forceNoAds()) {
            return;
        }
        // The button is built once and reused. A show while it is already attached leaves it as
        // it is, because a view that already has a parent cannot be added again.
        if (rewardButton == null) {
            // A 50 dp square image at the top right of the decor view. Tapping it removes the
            // button and asks WqMenu to show its gem dialog.
            rewardButton = LayoutUtil.getImageView(mActivity, "reward_btn.png", LayoutUtil.dip2px(mActivity, 50), LayoutUtil.dip2px(mActivity, 50), Gravity.RIGHT | Gravity.TOP, new int[]{0, LayoutUtil.dip2px(mActivity, 80), LayoutUtil.dip2px(mActivity, 80), 0}, getDecorView());
            rewardButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideRewardButton();
                    UnityPlayer.UnitySendMessage("WqMenu", "showDialogBuyGem", "");
                }
            });
        }
        if (rewardButton.getParent() == null) {
            getDecorView().addView(rewardButton);
        }
    }

    private static void hideRewardButton() {
        getDecorView().removeView(rewardButton);
    }

    /**
     * reward_type is stored before the forceNoAds check, so the amount is kept even when the show
     * is skipped.
     */
    public static void postShowRewardAds(int money) {
        StickUtil.reward_type = money;
        if (forceNoAds()) {
            return;
        }
        mHandler.removeMessages(Code_Post_Show_Reward);
        mHandler.sendEmptyMessageDelayed(Code_Post_Show_Reward, 500);
    }

    /**
     * A true result from the channel only means a reward ad is being shown; the reward itself
     * comes through onRewardAdsSuccess. A false result, or no channel, goes to
     * onRewardAdsFailed(true).
     */
    public static void showRewardAds() {
        if (forceNoAds()) {
            return;
        }
        if (iApi != null) {
            boolean result = iApi.channelApiShowReward();
            if (!result) {
                onRewardAdsFailed(true);
            } else {
                Toast.makeText(mActivity, "点击广告后才能获取奖励！", Toast.LENGTH_SHORT).show();
            }
        } else {
            onRewardAdsFailed(true);
        }
    }

    /**
     * Grants the amount saved by the most recent postShowRewardAds call.
     */
    public static void onRewardAdsSuccess() {
        RewardUtils.giveReward(reward_type);
    }

    public static void onRevival() {
        UnityPlayer.UnitySendMessage("AMenu", "RewardSuccessed", "");
    }

    public static void playerDie() {
        UnityPlayer.UnitySendMessage("AMenu", "RewardFailed", "");
    }

    /**
     * With nohide true, a toast is shown and WqMenu gets onRewardFailed. With false, there is no
     * toast and WqMenu gets only onRewardHodePannelOnly.
     */
    public static void onRewardAdsFailed(boolean nohide) {
        if (nohide)
            Toast.makeText(mActivity, "暂时无广告，请稍候再试！", Toast.LENGTH_SHORT).show();
        if (nohide)
            UnityPlayer.UnitySendMessage("WqMenu", "onRewardFailed", "");
        else UnityPlayer.UnitySendMessage("WqMenu", "onRewardHodePannelOnly", "");
    }

    /**
     * Unlike the other post methods, this one does not remove pending messages first, so repeated
     * calls queue repeated shows.
     */
    public static void postShowVersionRightText() {
        mHandler.sendEmptyMessageDelayed(Code_Show_Right_Tv, 500);
    }

    public static void postHideVersionRightText() {
        mHandler.sendEmptyMessageDelayed(Code_Hide_Right_Tv, 500);
    }

    /**
     * Ties back-press exit to the version text: while it is hidden, canExit is false and
     * backPressed ignores presses.
     */
    public static void showRightText() {
        rightTextView.setVisibility(View.VISIBLE);
        canExit = true;
    }

    public static void hideRightText() {
        rightTextView.setVisibility(View.GONE);
        canExit = false;
    }

    /**
     * Starts cls as a launcher main activity in a new task.
     */
    public static void statMainActivity(Activity activity, Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        activity.startActivity(intent);
    }

    /**
     * Any successful type starts the same ad-free window. The duration of 24 * 3600 * 1000 =
     * 86,400,000 ms is saved first, then the start time of now, and Unity is told to hide the
     * remove-ad button.
     */
    static public void onPaySuccess(int type) {
        itemType2Id(type);
        saveBuyNoAdTime(24 * 3600 * 1000);
        saveThisTime("key_value_no_ads_start_time");
        UnityPlayer.UnitySendMessage("WqMenu", "hideRemoveAdBt", "");
    }

    static public void onPayFailed(int type, String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The dialog has only one button; it notifies AMenu with gameExit and then finishes the
     * activity.
     */
    public static void defaultGameExit() {
        new AlertDialog.Builder(mActivity)
                .setTitle("退出游戏")
                .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        UnityPlayer.UnitySendMessage("AMenu", "gameExit", "");
                        mActivity.finish();
                    }
                })
                .show();
    }

    /**
     * The channel handles exit when present; otherwise the local confirmation dialog is shown.
     */
    public static void onGameExit() {
        if (iApi != null) {
            iApi.channelApiOnGameExit();
        } else {
            defaultGameExit();
        }
    }

    public static void onEvent2(Context context, String key, String event, Object count) {
        UmengUtils.onEvent2(context, key, event, String.valueOf(count));
    }

    /**
     * A second back press within interval ms of the last press that showed the toast triggers
     * exit.
     */
    static private long lastBackPressTime = 0;
    static private long interval = 2000;
    static private boolean canExit = true;

    /**
     * Example: a press at t = 0 shows the toast and stores 0. A press at 1500 gives 1500 < 2000,
     * so onGameExit runs. A press at 2500 would instead show the toast again and restart the
     * window.
     */
    public static void backPressed() {
        //禁止退出
        if (!canExit) return;
        long now = System.currentTimeMillis();
        if (now - lastBackPressTime < interval) {
            onGameExit();
            return;
        }
        Toast.makeText(mActivity, "再按一次退出", Toast.LENGTH_SHORT).show();
        lastBackPressTime = now;
    }

    /**
     * The initial value lies outside 0 to 5, so until setAdsCtr runs, the switches here take their
     * default: no banner switch, no rate ads and a mistake rate of 0. postShowRewardButton still
     * posts, since only 0 and 1 block it.
     */
    private static int adsCtr = 1048044;

    public static void setAdsCtr(int value) {
        adsCtr = value;
        Log.e("xyz_Holo_Debug", "ads_ctr " + adsCtr);
    }

    public static void initAd(boolean net) {
        if (iApi != null) {
            iApi.channelApiInitAd(net);
        }
    }

    public static int getAdsCtr() {
        return adsCtr;
    }

    /**
     * Returns false when ads are forced off or there is no channel; otherwise returns the
     * channel's answer for the type.
     */
    public static boolean canShowAds(AdsType type) {
        if (forceNoAds()) {
            return false;
        }
        boolean result = false;
        if (iApi != null) {
            result = iApi.channelApiCanShowAds(type);
        }
        Log.e("Holo_Debug", adsCtr + " " + type + " " + result);
        return result;
    }

    /**
     * Maps adsCtr 2 to 0.30, 3 to 0.50, 4 to 0.80 and 5 to 0.20; every other value gives 0.
     */
    public static double nativeMistakeRate() {
        if (adsCtr == 2) {
            return 0.30;
        } else if (adsCtr == 3) {
            return 0.50;
        } else if (adsCtr == 4) {
            return 0.80;
        } else if (adsCtr == 5) {
            return 0.20;
        }
        return 0;
    }

    /**
     * True with probability nativeMistakeRate(). With a rate of 0 it is never true, because
     * Math.random() returns values from 0 up to, but not including, 1.
     */
    public static boolean mistakeAction() {
        return Math.random() < nativeMistakeRate();
    }

    public static void handleDropOrder() {
        if (iApi != null) {
            iApi.channelApiHandleOrderDrop();
            iApi.showVTequan();
        }
    }

    public static void showToast(final String msg) {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void postSwitchBanner() {
    }

    /**
     * Returns null when the package lookup fails or the key is not present in the metadata.
     */
    public static String getMetaData(Activity activity, String name) {
        String res = null;
        try {
            PackageManager pm = activity.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            res = appInfo.metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return res;
    }

    /**
     * Appends versionName to the fixed prefix; if the lookup fails, only the prefix is returned.
     */
    public static String getVersionName() {
        String res = "版本号";
        try {
            PackageManager pm = mActivity.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(mActivity.getPackageName(), 0);
            res += packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return res;
    }

    public static void postShowInterAdsInterval() {
        if (iApi != null) {
            iApi.channelApiPostShowInterAdsInterval();
        }
    }

    /**
     * Resolves the app label through its string resource id. Any exception, such as a label that
     * has no resource id, yields an empty string.
     */
    public synchronized static String getAppName(Activity activity) {
        try {
            PackageManager packageManager = activity.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);

            int labelRes = packageInfo.applicationInfo.labelRes;
            return activity.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void postLogin() {
        if (iApi != null) {
            iApi.channelApiGoLogin();
        }
    }

    /**
     * ================================提供给Unity进行展示彩蛋/复活
     */
    static TextView tvLife;

    /**
     * The check and the view work run on the UI thread, and the view appears only while at least
     * one extra life remains.
     */
    public static void postShowLifeView() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ExtraLife.extraLife() > 0) {
                    showLifeView();
                }
            }
        });
    }

    static View lifeView = null;

    /**
     * Removes any earlier view first, so at most one is attached. inflate attaches to the decor
     * view and returns the decor view, so the life view is then found inside it by id.
     */
    private static void showLifeView() {
        if (lifeView != null) {
            hideLifeView();
        }

        LayoutInflater inflater = LayoutInflater.from(mActivity);
        View contentView = inflater.inflate(LayoutUtil.getLayoutResourceId(mActivity, "granny_extra_life"), getDecorView());
        lifeView = contentView.findViewById(LayoutUtil.getIdResourceId(mActivity, "fl_life_view"));

        tvLife = lifeView.findViewById(LayoutUtil.getIdResourceId(mActivity, "tv_life_counter"));

        // The counter text shows the current ExtraLife count formatted into the label.
        tvLife.setText(String.format("额外 %d 次机会", ExtraLife.extraLife()));
    }

    public static void postHideLifeView() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLifeView();
            }
        });
    }

    /**
     * Only detaches the view; the lifeView reference is kept, so a later showLifeView removes it
     * again before inflating a new one.
     */
    private static void hideLifeView() {
        if (lifeView != null) {
            getDecorView().removeView(lifeView);
        }
    }

    /**
     * Time the last life was consumed on the "Vivo" channel; deaths within 5000 ms of it are
     * ignored.
     */
    static long flag_too_often = 0;

    /**
     * The "Vivo" channel uses the LivesPanel count with a 5 s gap. For example, a death at t = 0
     * with two lives calls killed; a death at 3000 is ignored; a death at 6000 is handled. Other
     * channels use the ExtraLife dialog, or a video plus ExtraLife.playerDie when no lives remain.
     */
    public static void onPlayerDie() {
        Log.e("ExtraLife", "onPlayerDie " + ExtraLife.extraLife());
        if (StickConfig.UMENG_CHANNEL.equals("Vivo")) {
            if ((System.currentTimeMillis() - flag_too_often) < 5000) {
                return;
            }
            if (extra_live() > 0) {
                flag_too_often = System.currentTimeMillis();
                killed();
            } else {
                playerDie();
            }
        } else {
            if (ExtraLife.extraLife() > 0) {
                ExtraLife.consumeLifeDialog();
            } else {
                postShowVedio();
                ExtraLife.playerDie();
            }
        }
    }

    /**
     * Acts only on the "vivoad" channel. It creates the feedback view once, then shows it after
     * 1000 ms or hides it.
     */
    static void real_feed_back(boolean show) {
        if (!StickConfig.UMENG_CHANNEL.equals("vivoad")) return;
        if (feedBackGame == null) {
            feedBackGame = new FeedBackGame1(mActivity);
        }
        if (show)
            feedBackGame.showIconWithDelay(1000);
        else
            feedBackGame.hide();
    }

    /**
     * Hiding is posted to the UI thread, so it may be called from any thread.
     */
    public static void hideFeedBackIcon() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                real_feed_back(false);
            }
        });
    }

    static LivesPanel lpanel;

    /**
     * Creates the panel on the first call. Off the main thread, it returns the static counter
     * instead of calling the panel, so the method can be called from a non-UI thread such as
     * Unity's.
     */
    public static int extra_live() {
        Log.e("xyz", "extra_live 1");
        if (lpanel == null) {
            Log.e("xyz", "extra_live 2");
            lpanel = new LivesPanel(mActivity);
        }

        if (Looper.getMainLooper() != Looper.myLooper()) {
            Log.e("xyz", "extra_live " + LivesPanel.extra_live_counter);
            return LivesPanel.extra_live_counter;
        }

        Log.e("xyz", "extra_live " + lpanel.extra_live());
        return lpanel.extra_live();
    }

    /**
     * Calling extra_live first makes sure lpanel exists before the count is changed.
     */
    public static void add_extra_live(int count) {
        extra_live();
        lpanel.add_extra_live(count);
    }

    /**
     * Inverse of itemId2Type; any unknown type maps to money100.
     */
    private static String itemType2Id(int type) {
        switch (type) {
            case 100:
                return "com.iap.money100";
            case 200:
                return "com.iap.money200";
            case 400:
                return "com.iap.money400";
            case 800:
                return "com.iap.money800";
            case 1600:
                return "com.iap.money1600";
            case 10:
                return "com.iap.moneyads";
            case 11:
                return "com.iap.moneyfree";
        }
        return "com.iap.money100";
    }

    /**
     * Amount for each type code: 200 gives 6, 400 gives 10, 800 gives 20 and 1600 gives 198. 100
     * and any other value give 1.
     */
    public static int productAmountByType(int type) {
        switch (type) {
            case 200:
                return 6;
            case 400:
                return 10;
            case 800:
                return 20;
            case 1600:
                return 198;
        }
        return 1;
    }

    /**
     * Display name for each type code; any unlisted type gives an empty string.
     */
    public static String productNameByType(int type) {
        switch (type) {
            case 100:
                return "购买100宝石";
            case 200:
                return "购买500宝石";
            case 400:
                return "购买1375宝石";
            case 800:
                return "购买2875宝石";
            case 1600:
                return "购买35000宝石";
        }
        return "";
    }

    /**
     * Always false, so every forceNoAds guard in this class lets the call through.
     */
    public static boolean forceNoAds() {
        return false;
    }

    /**
     * On the UI thread, it removes one life, shows a toast and then calls rescuePlayer, which
     * reports success to AMenu.
     */
    public static void killed() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                add_extra_live(-1);
                showToast("被抓到了,消耗一点生命值!");
                rescuePlayer();
            }
        });
    }

    /**
     * Sends RewardSuccessed to AMenu, the same message onRevival sends, and then posts a toast
     * through showToast.
     */
    public static void rescuePlayer() {
        UnityPlayer.UnitySendMessage("AMenu", "RewardSuccessed", "");
        showToast("奶奶将会暂停移动60秒，赶快离开这里！");
    }

    //网络是否连接判断
    public static boolean isNetworkAvailable(Activity context) {
        // Returns true at the first network reported as CONNECTED. A null manager, a null list or
        // an empty list gives false.
        ConnectivityManager connectivity = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivity == null) {
            return false;
        } else {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null && info.length > 0) {
                for (int i = 0; i < info.length; i++) {
                    System.out.println(i + "===状态===" + info[i].getState());
                    System.out.println(i + "===类型===" + info[i].getTypeName());
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Below API 23 no runtime check applies, so the result is true; an empty array is also true.
     * Otherwise every listed permission must be granted.
     */
    public static boolean isGrantExternalPermissions(Context context, String[] permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (permissions.length == 0) {
            return true;
        }

        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    /**
     * Both protocol agreement and the StickConfig permissions are required; && skips the
     * permission check when the protocol is not agreed.
     */
    public static boolean canShowSplash(Context context) {
        return ProtocalApi.getIsAgreeProtocol(context) && isGrantExternalPermissions(context, StickConfig.permissions);
    }
}
