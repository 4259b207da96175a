// Stand-in for the HUAWEI IAP entry point. No purchase is ever paid by itself: a purchase page's
// answer counts as paid only if it is an Intent made by the test hook paidResultIntent, which
// records the payment under a token carried in the extra EXTRA_PURCHASE_TOKEN.
package com.huawei.hms.iap;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Iap {
    public static final String EXTRA_PURCHASE_TOKEN = "iap_purchase_token";

    private static final Map<String, String> paidPurchases = new HashMap<String, String>();

    public static IapClient getIapClient(Activity activity) {
        return new IapClient();
    }

    /** Test hook: a purchase page answer for a paid order with this purchase data. */
    public static synchronized Intent paidResultIntent(String inAppPurchaseData) {
        String token = UUID.randomUUID().toString();
        paidPurchases.put(token, inAppPurchaseData);
        return new Intent().putExtra(EXTRA_PURCHASE_TOKEN, token);
    }

    public static synchronized void reset() {
        paidPurchases.clear();
    }

    static synchronized boolean isPaid(String token) {
        return token != null && paidPurchases.containsKey(token);
    }

    static synchronized String purchaseData(String token) {
        return paidPurchases.get(token);
    }
}
