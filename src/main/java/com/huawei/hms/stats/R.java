package com.huawei.hms.stats;

/**
 * Wrapper class that recapitulates the total resources in the HMS SDK.
 */
public final class R {
    private R() {
    }

    /**
     * Wrapper class that recapitulates a collection of related string resource IDs.
     */
    public static final class string {
        /**
         * Application name.
         */
        public static final int app_name = 2131296269;

        private string() {
        }
    }
}
