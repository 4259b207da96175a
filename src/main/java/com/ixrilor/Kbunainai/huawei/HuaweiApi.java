/*
 * Bridges the game's shared StickUtil layer to Huawei Mobile Services. It registers itself as the
 * channel API, routes ad requests to HiAdApi, checks for app updates, signs the player in and
 * enforces anti-addiction limits. onAppCreate must run first to configure StickConfig and try ad
 * initialisation. onActivityCreate then builds the Handler that every delayed task (order expiry,
 * login, the periodic check and the interstitial loop) is posted to. After sign-in, loginSuccess
 * fetches the player, submitPlayerEvent obtains a transactionId, and fangchenmi uses it to check
 * limits and reschedule itself. All state lives in static fields, so every HuaweiApi instance
 * created here shares it.
 */
package com.ixrilor.Kbunainai.huawei;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.stick.OtherADS;
import com.google.stick.PrefUtil;
import com.google.stick.StickConfig;
import com.google.stick.StickUtil;
import com.google.stick.api.AdsType;
import com.google.stick.api.IChannelApi;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.buoy.BuoyClient;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

import gamelib.protocal.ProtocalApi;

import huawei.CancellationAuth;
import huawei.HuaweiActivity;
import huawei.income.HiAdApi;

import java.io.Serializable;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import util.DailyCounterUtil;

/**
 * Serves both as the channel interface handed to StickUtil and as the update callback passed to
 * checkAppUpdate.
 */
public class HuaweiApi implements IChannelApi, CheckUpdateCallBack {

    static Application mApp;
    private static Activity mActivity;
    static final String Tag = "HuaweiApi";
    private static final int CODE_DROP_ORDER_DELAY = 110;
    private static final int CODE_DROP_LOGIN = 111;
    private static final int CODE_Check_Shiming = 112;
    /**
     * Created in onActivityCreate; every method that posts or removes messages relies on it being
     * set first.
     */
    private static Handler mHandler;
    private static HiAdApi hiAdApi;
    static boolean clicking;
    static AppUpdateClient client;

    public static String banner_pos_id = "YOUR_BANNER_POS_ID";
    public static String native_pos_id = "YOUR_NATIVE_POS_ID";

    /**
     * Set only when ads are actually initialised, so realInit keeps retrying on later calls until
     * the protocol is agreed.
     */
    static boolean init_once = false;
    static BuoyClient buoyClient;

    static Player currentPlayer;
    static PlayersClient playersClient;
    /**
     * Taken from the GAMEBEGIN response; fangchenmi queries with it and submitEndGame uses it as
     * the event id of GAMEEND.
     */
    static String transactionId;
    /**
     * Set when the begin event fails with status 7006, or with 7002 while the network is up; once
     * true, fangchenmi returns at once and stops rescheduling.
     */
    static boolean skipFcm;
    /**
     * Becomes true only after the current player is fetched, and gates the begin and end events
     * sent on resume and pause.
     */
    static boolean logined;

    /**
     * Records the pending order: its request id and type under fixed keys, plus its start time
     * stored under the request id itself, which removeBuyPramByTime later reads.
     */
    public static void presBuyPram(final String requestId, int type) {
        PrefUtil.saveValue(mActivity ,"key_value_pay_request_id", requestId);
        PrefUtil.saveValue(mActivity ,"key_value_pay_type", type);
        PrefUtil.saveValue(mActivity ,requestId, System.currentTimeMillis());
    }
    /**
     * Clears the pending order by writing an empty id and type -1; the start time saved under the
     * request id is left in place.
     */
    public static void removeBuyPram() {
        PrefUtil.saveValue(mActivity ,"key_value_pay_request_id", "");
        PrefUtil.saveValue(mActivity ,"key_value_pay_type", -1);
    }

    /**
     * Expires an order older than 24 hours (86,400,000 ms). A request id with no saved start time
     * reads as 0, so it counts as timed out too. On timeout a toast names the order and the
     * pending entry is cleared.
     */
    public static boolean removeBuyPramByTime(final String requestId) {
        boolean isTimeOut = false;
        Long startTime = PrefUtil.getValue(mActivity ,requestId, 0L);

        if (System.currentTimeMillis() - startTime > 24 * 60 * 60 * 1000) {
            StickUtil.showToast("订单" + requestId +"已超过24小时，支付失败！");
            removeBuyPram();
            isTimeOut = true;
        }
        return isTimeOut;
    }

    /**
     * Builds a 22-character id: a 17-character timestamp followed by five random digits.
     */
    public static String getRequestId() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddhhmmssSSS");
        SecureRandom random = new SecureRandom();
        // The remainder lies between -99999 and 99999, so negating gives 0 to 99999; for example
        // -1234567 % 100000 is -34567, which becomes 34567, and %05d pads 42 to 00042.
        int rand = random.nextInt() % 100000;
        if (rand < 0) {
            rand = -rand;
        }
        return String.format("%s%05d", dateFormat.format(new Date()), rand);
    }

    /**
     * Handler target of the interstitial loop: shows an ad if allowed, then always reposts itself,
     * so the loop runs for as long as the Handler lives.
     */
    public static void showInterAdsInterval() {
        if (StickUtil.canShowAds(AdsType.Inter)) {
            StickUtil.postShowInter();
        }

        postShowInterAdsInterval();
    }
    private static final long Ads_Never = 1000*60*60*24*7;
    private static final long Ads_Interval =   1000*60*4;
    private static final  int Code_Show_Inter_Ads_Interval = 272;
    /**
     * Maps the ad control code to a delay: codes 2 to 5 give 240,000 ms (four minutes); 0, 1 and
     * any other value give 604,800,000 ms (seven days).
     */
    private static long intervalByType() {
        int code = StickUtil.getAdsCtr();

        switch (code) {
            case 0:
            case 1:
                return Ads_Never;
            case 2:
            case 3:
            case 4:
            case 5:
                return Ads_Interval;
        }

        return Ads_Never;
    }
    public static void postShowInterAdsInterval() {
        // Dropping the pending message first keeps at most one loop timer, even when this is
        // called again through channelApiPostShowInterAdsInterval.
        mHandler.removeMessages(Code_Show_Inter_Ads_Interval);
        long interval = intervalByType();
        mHandler.sendEmptyMessageDelayed(Code_Show_Inter_Ads_Interval, interval);
    }

    /**
     * Returns true with odds set by the control code: 20% for 2, 40% for 3, 60% for 4, and false
     * for any other code.
     */
    private static boolean showInterAds() {
        boolean isTime = false;
        double random = Math.random();

        int type = StickUtil.getAdsCtr();

        switch (type) {
            case 2:
                if (random < 0.2) {
                    isTime = true;
                }
                break;
            case 3:
                if (random < 0.4) {
                    isTime = true;
                }
                break;
            case 4:
                if (random < 0.6) {
                    isTime = true;
                }
                break;
        }

        return isTime;
    }

    /**
     * Unlike showInterAdsInterval, this shows at most once and schedules nothing.
     */
    public static void showRateInterAds() {
        if (StickUtil.canShowAds(AdsType.Inter)) {
            StickUtil.postShowInter();
        }
    }

    @Override
    public void onUpdateStoreError(int i) {

    }

    @Override
    public void onUpdateInfo(Intent intent) {
        if (intent != null) {
            int status = intent.getIntExtra("status", -1);
            int rtnCode = intent.getIntExtra("failcause", -1);
            String rtnMessage = intent.getStringExtra("failreason");
            Serializable info = intent.getSerializableExtra("updatesdk_update_info");
            if (info instanceof ApkUpgradeInfo) {
                client.showUpdateDialog(mApp, (ApkUpgradeInfo) info, true);
            }

        }
    }

    @Override
    public void onMarketInstallInfo(Intent intent) {

    }

    @Override
    public void onMarketStoreError(int i) {

    }

    /**
     * Price for each product type; unknown types give -1.0.
     */
    private static double getAmountByType(int type) {
        switch (type) {
            case 100:
                return 0.01;
            case 200:
                return 6.0;
            case 400:
                return 10.0;
            case 800:
                return 20.0;
            case 1600:
                return 198.0;
        }
        return -1.0;
    }
    /**
     * Display subject for each product type, matching the types of getAmountByType; unknown types
     * give null.
     */
    private static String getProductSubjectByType(int type) {
        switch (type) {
            case 100:
                return "购买25宝石";
            case 200:
                return "购买500宝石";
            case 400:
                return "购买1375宝石";
            case 800:
                return "购买2875宝石";
            case 1600:
                return "购买35000宝石";
        }
        return null;
    }

    /**
     * Sets the StickConfig values and the channel API before StickUtil.initLib, then tries ad
     * initialisation through realInit, then starts the update check with a new HuaweiApi as
     * callback.
     */
    public static void onAppCreate(final Application app) {
        mApp = app;
        StickConfig.KEZI_KEY = "YOUR_KEZI_KEY";
        StickConfig.newSdk = true;
        StickConfig.switch_key = "YOUR_SWITCH_KEY";
        StickConfig.mainActivity = HwHealthActivity.class;
        StickUtil.iApi = new HuaweiApi();
        StickUtil.initLib(app, "Huawei", "2008");
        new HuaweiApi().realInit();

        // The services util gets the Application before the update client is obtained and the
        // check is started.
        HuaweiMobileServicesUtil.setApplication(mApp);
        client = JosApps.getAppUpdateClient(mApp);
        client.checkAppUpdate(mApp, new HuaweiApi());
    }

    /**
     * Must run before any delayed task is posted; it also relies on realInit having already
     * created hiAdApi before initAd is called.
     */
    public static void onActivityCreate(Activity activity) {
        mActivity =activity;
        StickUtil.onActivityCreate(activity, new HuaweiApi());

        mHandler =new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Dispatches the four delayed tasks by message code; any other code is ignored.
                switch (msg.what) {
                    case CODE_DROP_ORDER_DELAY:
                        onLastPayProcess();
                        break;
                    case CODE_DROP_LOGIN:
                        connectAndLogin();
                        break;
                    case CODE_Check_Shiming:
                        fangchenmi();
                        break;
                    case Code_Show_Inter_Ads_Interval:
                        showInterAdsInterval();
                        break;
                }
            }
        };

        // When proAdSwitch is off, the alternate position ids replace the defaults before the ads
        // are initialised.
        if (!OtherADS.proAdSwitch) {
            banner_pos_id = "YOUR_ALT_BANNER_POS_ID";
            native_pos_id = "YOUR_ALT_NATIVE_POS_ID";
        }
        hiAdApi.initAd(activity);
        // Starts the interstitial loop now that the Handler exists.
        postShowInterAdsInterval();
        JosAppsClient josAppsClient =JosApps.getJosAppsClient(mActivity);
        josAppsClient.init();
        // onActivityResume and onActivityPause use buoyClient to show and hide the floating
        // window, so they need this to have run.
        buoyClient = Games.getBuoyClient(activity);
        DailyCounterUtil.refreshTime();
    }


    private static void connectAndLogin() {
        // Requests an authorization code along with the default sign-in parameters.
        HuaweiIdAuthParams authParams = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM).setAuthorizationCode().createParams();
        HuaweiIdAuthService authService = HuaweiIdAuthManager.getService(mActivity, authParams);
        // The sign-in result comes back to the activity's onActivityResult under code_login_auth.
        mActivity.startActivityForResult(authService.getSignInIntent(), HuaweiActivity.code_login_auth);
    }

    /**
     * Revokes the sign-in authorization. Because the listener is a completion listener, the toast
     * and the exit 1000 ms later happen whether the revoke succeeds or fails.
     */
    public static void cancelAuthorization() {
        HuaweiIdAuthParams authParams = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM).setAuthorizationCode().createParams();
        HuaweiIdAuthService authService = HuaweiIdAuthManager.getService(mActivity, authParams);
        Task<Void> task = authService.cancelAuthorization();
        task.addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                StickUtil.showToast("您的授权信息已删除，将退出游戏！");
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.finish();
                        System.exit(0);
                    }
                }, 1000);
            }
        });
    }

    /**
     * An empty message means sign-in is required: the default text is used and a login button
     * retries connectAndLogin. Any other message only offers exit. The dialog cannot be cancelled,
     * so the player must pick a button.
     */
    public static void loginFailed(String msg) {
        boolean needRetry = false;
        if (TextUtils.isEmpty(msg)) {
            msg = "根据游戏防沉迷系统要求,您必须登录才能进行游戏";
            needRetry = true;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setMessage(msg)
                .setCancelable(false);
        if (needRetry) {
            builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int id) {
                    connectAndLogin();
                }
            });
        }
        builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        mActivity.finish();
                        System.exit(0);
                    }
                })
                .show();
    }

    /**
     * Creates the players client lazily; loginSuccess, fangchenmi and both event methods use it.
     */
    static void getPlayerClient() {
        if (playersClient == null) {
            playersClient = Games.getPlayersClient(mActivity);
        }
    }

    /**
     * On success stores the player, sends the begin event and sets logined; on failure shows the
     * retry dialog. The cancellation icon is posted after 1000 ms whatever the outcome.
     */
    public static void loginSuccess() {
        getPlayerClient();

        Task<Player> playerTask = playersClient.getCurrentPlayer();
        playerTask.addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(final Player player) {
                currentPlayer = player;
                Log.i(Tag, "getPlayerInfo Success, player info: " + player.toString());
                submitPlayerEvent();
                logined = true;
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(final Exception e) {
                if (e instanceof ApiException) {
                    int rtnCode = ((ApiException)e).getStatusCode();
                    Log.e(Tag, "getPlayerInfo failed, status: " + rtnCode);
                }
                loginFailed("");
            }
        });

        CancellationAuth.postShowCancellationAuthIcon(mActivity ,1000L);
    }

    // Anti-addiction check for the current session, repeated every 15 minutes
    public static void fangchenmi() {
        // Once skipFcm is set, no check runs and nothing is rescheduled, which ends the cycle.
        if (skipFcm) {
            return;
        }
        Task<PlayerExtraInfo> task = playersClient.getPlayerExtraInfo(transactionId);
        task.addOnSuccessListener(new OnSuccessListener<PlayerExtraInfo>() {
            @Override
            public void onSuccess(final PlayerExtraInfo playerExtraInfo) {
                if (playerExtraInfo != null) {
                    Log.e(Tag, "IsRealName: " + playerExtraInfo.getIsRealName() + ", IsAdult: " + playerExtraInfo.getIsAdult() + ", PlayerId: " + playerExtraInfo.getPlayerId() + ", PlayerDuration: " + playerExtraInfo.getPlayerDuration());
                    boolean isReal = true;

                    // Players who are not adults are blocked from 22:00 until 08:00 by the hour of
                    // DailyCounterUtil's time; for example hour 23 and hour 7 both show a dialog
                    // and return.
                    if (!playerExtraInfo.getIsAdult()) {
                        Calendar cal = Calendar.getInstance();
                        cal.setTimeInMillis(DailyCounterUtil.currentTimeMillis());
                        int hour = cal.get(Calendar.HOUR_OF_DAY);
                        Log.e(Tag, "HOUR_OF_DAY: " + hour);

                        if (hour >= 22) {
                            loginFailed("太晚了,早点休息");
                            return;
                        }

                        if (hour < 8) {
                            loginFailed("太早了,好好休息");
                            return;
                        }
                    }

                    // A real-named adult has no duration limit. Of the others, isReal stays true
                    // only for a real-named minor, and that case gets the first message.
                    if (playerExtraInfo.getPlayerDuration() > 90 && !(playerExtraInfo.getIsRealName() && playerExtraInfo.getIsAdult())) {
                        if (!playerExtraInfo.getIsRealName()) {
                            isReal = false;
                        }

                        if (isReal) {
                            loginFailed("今日游戏时间超过限制!");
                        } else {
                            loginFailed("您未进行实名认证,今日游戏时间超过限制!");
                        }
                        return;
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(final Exception e) {

            }
        });

        // The reschedule sits outside the listeners, so it happens as soon as the request is sent,
        // whether the request later succeeds, fails or shows a block dialog. Removing first keeps
        // a single timer when both submitPlayerEvent and the Handler call this; the delay is
        // 900,000 ms.
        mHandler.removeMessages(CODE_Check_Shiming);
        mHandler.sendEmptyMessageDelayed(CODE_Check_Shiming, 1000*60*15);
    }

    /**
     * Sends GAMEBEGIN with a fresh UUID as the event id and needs currentPlayer to be set. On
     * success the transactionId from the JSON response is stored and the first check runs; a
     * response without that field is ignored silently.
     */
    public static void submitPlayerEvent() {
        String eventId = UUID.randomUUID().toString();
        Task<String> task = playersClient.submitPlayerEvent(currentPlayer.getPlayerId(), eventId, "GAMEBEGIN");
        task.addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(final String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    transactionId = jsonObject.getString("transactionId");
                    fangchenmi();
                } catch (JSONException e) {
                    //do nothing
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(final Exception e) {
                if (e instanceof ApiException) {
                    int ret = ((ApiException)e).getStatusCode();
                    // Status 7006 turns the check off outright; 7002 turns it off only while the
                    // network is available, and otherwise shows the retry login dialog. Other
                    // failures leave skipFcm unchanged.
                    if (ret == 7006) {
                        skipFcm = true;
                    }
                    if (ret == 7002) {
                        if (StickUtil.isNetworkAvailable(mActivity)) {
                            skipFcm = true;
                        }else {
                            loginFailed("");
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends GAMEEND under the stored transactionId; before any begin event has succeeded there is
     * no id, so it returns without sending.
     */
    public static void submitEndGame() {
        if (TextUtils.isEmpty(transactionId)) {
            return;
        }

        Task<String> task = playersClient.submitPlayerEvent(currentPlayer.getPlayerId(), transactionId, "GAMEEND");
        task.addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(final String s) {

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(final Exception e) {
                if (e instanceof ApiException) {
                    int ret = ((ApiException)e).getStatusCode();
                }
            }
        });
    }

    /**
     * Each resume after login sends a new begin event, which replaces transactionId and restarts
     * the check; pause sends the matching end event.
     */
    public static void onActivityResume(Activity activity) {
        StickUtil.onResume(activity);
        buoyClient.showFloatWindow();
        if (logined) {
            submitPlayerEvent();
        }
    }
    public static void onActivityPause(Activity activity) {
        StickUtil.onPause(activity);

        buoyClient.hideFloatWindow();
        if (logined) {
            submitEndGame();
        }
    }
    public static void onActivityDestroy(Activity activity) {
        StickUtil.onDestroy(activity);
    }

    /**
     * Checks only the single pending order saved by presBuyPram; an empty id, as written by
     * removeBuyPram, means there is none. Runs from CODE_DROP_ORDER_DELAY and from
     * channelApiHandleOrderDrop.
     */
    public static void onLastPayProcess() {
        String requestId = PrefUtil.getValue(mActivity, "key_value_pay_request_id", "");
        if (!TextUtils.isEmpty(requestId)) {
            removeBuyPramByTime(requestId);
        }
    }

    @Override
    public void channelApiDoPay(final String subject, final int type) {
        // Only type 10 is handled, and it is reported as paid at once. Every other type is
        // ignored.
        if (type == 10) {
            showRateInterAds();
            StickUtil.onPaySuccess(type);
        }
    }

    @Override
    public void channelApiLoadAds(final AdsType type) {
        hiAdApi.loadAd(type);
    }

    @Override
    public void channelApiShowAds(final AdsType type) {
        hiAdApi.showAd(type);
    }

    /**
     * Forced no-ads overrides everything and video ads are always reported unavailable; other
     * types depend on HiAdApi's readiness.
     */
    @Override
    public boolean channelApiCanShowAds(final AdsType type) {
        if (StickUtil.forceNoAds()) {
            return false;
        }

        if (type == AdsType.Video) {
            return false;
        }

        return hiAdApi.isAdReady(type);
    }

    @Override
    public void channelApiDestroyAds(final AdsType type) {

    }

    @Override
    public void channelApiInitAd(final boolean debug) {

    }

    @Override
    public void channelApiOnGameExit() {
        StickUtil.defaultGameExit();
    }

    @Override
    public void channelApiGoLogin() {
        // Login starts 2000 ms later through the Handler's CODE_DROP_LOGIN case rather than
        // directly.
        mHandler.sendEmptyMessageDelayed(CODE_DROP_LOGIN, 2000);
        clicking = true;
    }

    @Override
    public void channelApiHandleOrderDrop() {
        onLastPayProcess();
    }

    @Override
    public void channelApiPostShowInterAdsInterval() {
        HuaweiApi.postShowInterAdsInterval();
    }

    @Override
    public void showVTequan() {

    }

    @Override
    public boolean channelApiShowReward() {
        return false;
    }

    /**
     * Same shape as showInterAds but with lower odds: 10% for code 2, 20% for 3, 30% for 4, 40%
     * for 5, and false otherwise. Math.random() is in [0, 1), so the >= 0 test always holds.
     */
    @Override
    public boolean showInterRate() {
        boolean isTime = false;
        double random = Math.random();

        int type = StickUtil.getAdsCtr();

        switch (type) {
            case 2:
                if (random >= 0 && random < 0.1) {
                    isTime = true;
                }
                break;
            case 3:
                if (random >= 0 && random < 0.2) {
                    isTime = true;
                }
                break;
            case 4:
                if (random >= 0 && random < 0.3) {
                    isTime = true;
                }
                break;
            case 5:
                if (random >= 0 && random < 0.4) {
                    isTime = true;
                }
                break;
        }

        return isTime;
    }


    @Override
    public boolean channelApiIsLoginSuccess() {
        return false;
    }

    @Override
    public void loadAndShow(final AdsType type) {
        hiAdApi.loadAndShow(type);
    }

    @Override
    public void channelApiInitSwitch() {
        a_2.initA(StickConfig.switch_key);
    }

    @Override
    public int channelApiCode() {
        return a_2.getCode();
    }

    /**
     * Ads are initialised once, and only after the protocol has been agreed. Before that, each
     * call logs and returns without setting init_once, so a later call can still succeed.
     */
    @Override
    public void realInit() {
        if (init_once)
            return;
        Log.e("Tag", "realInit 2");
        if (ProtocalApi.getIsAgreeProtocol(mApp)) {
            init_once = true;
            hiAdApi = new HiAdApi();
            hiAdApi.init(mApp);
        }
    }
}
