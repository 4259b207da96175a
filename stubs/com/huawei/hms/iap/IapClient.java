// Stand-in for the HUAWEI IAP client: reads the purchase page's answer. Only an answer for a
// recorded payment is ORDER_STATE_SUCCESS; anything else is ORDER_STATE_FAILED with no data.
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.PurchaseResultInfo;

public class IapClient {

    IapClient() {
    }

    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        String token = data == null ? null : data.getStringExtra(Iap.EXTRA_PURCHASE_TOKEN);
        if (Iap.isPaid(token)) {
            return new PurchaseResultInfo(OrderStatusCode.ORDER_STATE_SUCCESS, Iap.purchaseData(token));
        }
        // A page the user cancelled also gives ORDER_STATE_FAILED here, unlike HUAWEI IAP, which
        // answers ORDER_STATE_CANCEL.
        return new PurchaseResultInfo(OrderStatusCode.ORDER_STATE_FAILED, null);
    }
}
