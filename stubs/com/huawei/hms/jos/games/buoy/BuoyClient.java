// Stand-in for the HUAWEI game float window (buoy). There is one float window on screen, so
// whether it is shown is kept statically; isFloatWindowShown() and reset() are test hooks.
package com.huawei.hms.jos.games.buoy;

public class BuoyClient {
    private static boolean shown;

    public BuoyClient() {
    }

    /**
     * Only sets the flag, and nothing is drawn, unlike HMS, which shows the float window.
     */
    public void showFloatWindow() {
        shown = true;
    }

    public void hideFloatWindow() {
        shown = false;
    }

    public static boolean isFloatWindowShown() {
        return shown;
    }

    public static void reset() {
        shown = false;
    }
}
