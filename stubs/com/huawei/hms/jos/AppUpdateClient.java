// Stand-in for the HUAWEI app update client. checkAppUpdate answers through onUpdateInfo (posted to
// the main looper) with an Intent: "status" is UPDATE_STATUS_NO_UPGRADE, unless a test called
// offerUpdate(info); then "status" is UPDATE_STATUS_HAS_UPGRADE and the info travels in the
// Serializable extra "updatesdk_update_info". showUpdateDialog shows the Toast UPDATE_TEXT.
package com.huawei.hms.jos;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    public static final String EXTRA_STATUS = "status";
    public static final String EXTRA_UPDATE_INFO = "updatesdk_update_info";
    public static final int UPDATE_STATUS_NO_UPGRADE = 3;
    public static final int UPDATE_STATUS_HAS_UPGRADE = 7;
    public static final String UPDATE_TEXT = "发现新版本";

    private static ApkUpgradeInfo offered;

    AppUpdateClient() {
    }

    /** Test hook: the store offers this update from now on; null means no update. */
    public static synchronized void offerUpdate(ApkUpgradeInfo info) {
        offered = info;
    }

    public static synchronized void reset() {
        offered = null;
    }

    public void checkAppUpdate(Context context, final CheckUpdateCallBack callBack) {
        final Intent answer = new Intent();
        synchronized (AppUpdateClient.class) {
            if (offered != null) {
                answer.putExtra(EXTRA_STATUS, UPDATE_STATUS_HAS_UPGRADE);
                answer.putExtra(EXTRA_UPDATE_INFO, offered);
            } else {
                answer.putExtra(EXTRA_STATUS, UPDATE_STATUS_NO_UPGRADE);
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onUpdateInfo(answer);
            }
        });
    }

    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
        // Only a Toast is shown, and info and forceUpdate are ignored, unlike HMS, which opens its
        // update dialog for info.
        Toast.makeText(context, UPDATE_TEXT, Toast.LENGTH_LONG).show();
    }
}
