/*
 * Process-wide static state that refreshTime sets and currentTimeMillis reads. Before the first
 * refreshTime both bases are 0, so currentTimeMillis returns the time since boot rather than a
 * wall time.
 */
package util;

import android.os.SystemClock;

/**
 * A clock that a change of the device time does not move: the wall time is read once in
 * refreshTime, and later only the real time elapsed since then is added. Call refreshTime first.
 */
public class DailyCounterUtil {
    private static long baseWallTime;
    private static long baseElapsedRealtime;

    public static void refreshTime() {
        baseWallTime = System.currentTimeMillis();
        baseElapsedRealtime = SystemClock.elapsedRealtime();
    }

    public static long currentTimeMillis() {
        // With a base wall time of 1000000 ms and 30000 ms of realtime elapsed since then, this
        // returns 1030000, even if the device clock was moved meanwhile.
        return baseWallTime + (SystemClock.elapsedRealtime() - baseElapsedRealtime);
    }
}
