/*
 * Forwards each native ad event to an inner listener that may be null. With a null listener every
 * call does nothing, so callers need not check before notifying.
 */
package huawei.income.nativead;

import huawei.income.listener.base.BaseListener;

public class HiBaseWrapper implements BaseListener.HiBaseListener {
    /**
     * Set once in the constructor, with no setter, so a null given there stays null.
     */
    BaseListener.HiBaseListener innerListener;

    public HiBaseWrapper(BaseListener.HiBaseListener innerListener) {
        this.innerListener = innerListener;
    }

    @Override
    public void onAdShow() {
        if (innerListener != null) {
            innerListener.onAdShow();
        }
    }

    @Override
    public void onAdFailed(String msg) {
        if (innerListener != null) {
            innerListener.onAdFailed(msg);
        }
    }

    @Override
    public void onAdReady() {
        if (innerListener != null) {
            innerListener.onAdReady();
        }
    }

    @Override
    public void onAdClick() {
        if (innerListener != null) {
            innerListener.onAdClick();
        }
    }

    @Override
    public void onAdClosed() {
        if (innerListener != null) {
            innerListener.onAdClosed();
        }
    }
}
