/*
 * init_other_ads copies StickConfig.switch_on() into proAdSwitch when the application starts; the
 * activity hook and initCcavjmdiejrsa take no action, so callers may invoke them unconditionally.
 */
package com.google.stick;

import android.app.Activity;
import android.app.Application;

/**
 * No other ad network ships in this build, so only the switch is kept.
 */
public class OtherADS {
    public static boolean proAdSwitch;

    public static void init_other_ads(Application application) {
        proAdSwitch = StickConfig.switch_on();
    }

    public static void init_activity(Activity activity) {
    }

    public static void initCcavjmdiejrsa() {
    }
}
