/*
 * Contract a channel implementation provides for the game: ad load, show, destroy and availability
 * checks keyed by AdsType, plus login, payment with dropped-order handling, exit, switch setup and
 * a channel code. channelApiInitAd and realInit start the flow.
 */
package com.google.stick.api;

public interface IChannelApi {
    // 入口
    public void channelApiInitAd(boolean layout);
    public void realInit(); // 初始化sdk

    public void channelApiInitSwitch(); // 换量开关
    public void channelApiOnGameExit(); // 游戏退出

    public void channelApiLoadAds(AdsType adsType);
    public void channelApiShowAds(AdsType adsType);
    // 广告显示
    boolean channelApiCanShowAds(AdsType adsType);
    // 广告销毁
    public void channelApiDestroyAds(AdsType adsType);

    public boolean channelApiIsLoginSuccess();

    public void channelApiDoPay(String subject, int type);
    public void channelApiGoLogin();

    public void channelApiHandleOrderDrop(); // ! 支付时，订单掉单处理 ！

    // TODO: 各渠道包内不同
    public int channelApiCode();

    public void showVTequan(); // 显示平台logo，各渠道包UI不同

    // 插全屏广告时的显示频率
    void channelApiPostShowInterAdsInterval();
    boolean showInterRate();

    // 综合二次确认的奖励视频之前的查询、返回值
    boolean channelApiShowReward();

    // 激励视频时，如果没有缓存，loadAndShow，不需要再调load & postload
    public void loadAndShow(AdsType type);

}
