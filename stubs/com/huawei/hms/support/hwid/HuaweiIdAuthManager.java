// Stand-in for the HUAWEI ID sign-in entry point.
// The sign-in page answers with a result Intent; the authorization code it grants travels in the
// string extra EXTRA_AUTHORIZATION_CODE ("hwid_authorization_code"). parseAuthResultFromIntent
// succeeds with that code, and fails with ApiException(STATUS_SIGN_IN_FAILED) when the answer is
// null or carries no code (the user backed out or sign-in failed).
package com.huawei.hms.support.hwid;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

public class HuaweiIdAuthManager {
    public static final String EXTRA_AUTHORIZATION_CODE = "hwid_authorization_code";
    public static final int STATUS_SIGN_IN_FAILED = 2001;

    public static HuaweiIdAuthService getService(Activity activity, HuaweiIdAuthParams params) {
        return new HuaweiIdAuthService(activity, params);
    }

    public static Task<AuthHuaweiId> parseAuthResultFromIntent(Intent data) {
        String code = data == null ? null : data.getStringExtra(EXTRA_AUTHORIZATION_CODE);
        if (TextUtils.isEmpty(code)) {
            return Task.forException(new ApiException(STATUS_SIGN_IN_FAILED));
        }
        return Task.forResult(new AuthHuaweiId(code));
    }
}
