/*
 * Groups two nested interfaces: AdStatus, the calls an owner makes to load, show and poll one ad,
 * and HiBaseListener, the events that ad reports back.
 */
package huawei.income.listener.base;

/**
 * Holds the two interfaces the ad wrappers share.
 */
public interface BaseListener {

    /**
     * Implemented by each ad wrapper.
     */
    interface AdStatus {
        void baseLoad();

        void baseShow();

        boolean baseIsAdReady();
    }

    /**
     * Callbacks an ad wrapper reports to its owner.
     */
    interface HiBaseListener {
        void onAdShow();

        void onAdFailed(String msg);

        void onAdReady();

        void onAdClick();

        void onAdClosed();
    }
}
