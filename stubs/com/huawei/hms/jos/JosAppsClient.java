// Stand-in for the HUAWEI JOS apps client: init() starts the game service for the app.
package com.huawei.hms.jos;

import android.util.Log;

public class JosAppsClient {
    JosAppsClient() {
    }

    public void init() {
        // Only logs here, unlike HMS, whose init sets up the game service.
        Log.i("JosAppsClient", "init");
    }
}
