// Stand-in for the HUAWEI ID sign-in service: gives the Intent that opens the sign-in page and
// revokes the app's authorization.
package com.huawei.hms.support.hwid.service;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;

public class HuaweiIdAuthService {
    public static final String ACTION_SIGN_IN = "com.huawei.hms.support.hwid.SIGN_IN";
    public static final String EXTRA_REQUEST_AUTHORIZATION_CODE = "hwid_request_authorization_code";

    private final HuaweiIdAuthParams params;

    public HuaweiIdAuthService(Activity activity, HuaweiIdAuthParams params) {
        this.params = params;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent(ACTION_SIGN_IN);
        intent.putExtra(EXTRA_REQUEST_AUTHORIZATION_CODE, params.isAuthorizationCodeRequested());
        return intent;
    }

    public Task<Void> cancelAuthorization() {
        // Nothing is revoked, and the task is simply done, unlike HMS, which revokes the
        // authorization with its server.
        return Task.forResult(null);
    }
}
