/*
 * A Unity host activity that passes lifecycle events to HuaweiApi and handles results from the
 * Huawei sign-in, IAP environment check and purchase screens. Results are routed by request code.
 * A sign-in result becomes a Task whose listeners report success or failure to HuaweiApi. A
 * purchase result is parsed with the IAP client and branches on its return code.
 */
package huawei;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.ixrilor.Kbunainai.huawei.HuaweiApi;
import com.unity3d.player.UnityPlayerActivity;

public class HuaweiActivity extends UnityPlayerActivity {
    private static final String Tag = "HuaweiActivity";



    /**
     * Results arrive in onActivityResult carrying one of these codes, so the three values must
     * stay distinct.
     */
    public static final int code_login_auth = 8888;
    public static final int code_iap_env_check = 6666;
    public static final int code_iap_purchase = 7777;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HuaweiApi.onActivityCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        HuaweiApi.onActivityResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        HuaweiApi.onActivityPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HuaweiApi.onActivityDestroy(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == code_login_auth) {
            // Returns an asynchronous Task; the success or failure listener runs when it settles.
            Task<AuthHuaweiId> authHuaweiIdTask = HuaweiIdAuthManager.parseAuthResultFromIntent(data);
            authHuaweiIdTask.addOnSuccessListener(new OnSuccessListener<AuthHuaweiId>() {
                @Override
                public void onSuccess(AuthHuaweiId huaweiAccount) {
                    String authorizationCode = "Authorization code:" + huaweiAccount.getAuthorizationCode();
                    Log.i(Tag, authorizationCode);
                    HuaweiApi.loginSuccess();
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    ApiException apiException = (ApiException) e;
                    String res = "sign in failed : " + apiException.getStatusCode();
                    Log.e(Tag, res);
                    // The status code is only logged; HuaweiApi receives an empty reason.
                    HuaweiApi.loginFailed("");
                }
            });
        }

        if (requestCode == code_iap_env_check) {
            if (data != null) {
                data.getIntExtra("returnCode", 1);
            }
        }

        if (requestCode == code_iap_purchase) {
            // A purchase screen can return without data, so this returns before parsing.
            if (data == null) {
                Log.e("onActivityResult", "data is null");
                return;
            }
            // the "data" param is parsed from onActivityResult.
            PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(this).parsePurchaseResultInfoFromIntent(data);
            // Only ORDER_STATE_SUCCESS has its own branch, where the purchase data string is read;
            // every other code falls to default.
            switch (purchaseResultInfo.getReturnCode()) {
                case OrderStatusCode.ORDER_STATE_SUCCESS:
                    // pay success
                    String inAppPurchaseData = purchaseResultInfo.getInAppPurchaseData();
                    break;
                default:
                    break;
            }
        }
    }

}
