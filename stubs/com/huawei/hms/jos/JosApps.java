// Stand-in for the HUAWEI JOS entry point: hands out the app update and JOS apps clients.
package com.huawei.hms.jos;

import android.app.Activity;
import android.content.Context;

public class JosApps {

    public static AppUpdateClient getAppUpdateClient(Context context) {
        return new AppUpdateClient();
    }

    public static JosAppsClient getJosAppsClient(Activity activity) {
        return new JosAppsClient();
    }
}
