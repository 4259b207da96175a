// Stand-in for the HUAWEI ID sign-in parameter builder.
package com.huawei.hms.support.hwid.request;

/**
 * Keeps only the authorization-code flag, unlike the HUAWEI ID SDK's helper, which also keeps the
 * other requested scopes.
 */
public class HuaweiIdAuthParamsHelper {
    private boolean authorizationCode;

    public HuaweiIdAuthParamsHelper(HuaweiIdAuthParams params) {
        this.authorizationCode = params.isAuthorizationCodeRequested();
    }

    public HuaweiIdAuthParamsHelper setAuthorizationCode() {
        authorizationCode = true;
        return this;
    }

    public HuaweiIdAuthParams createParams() {
        return new HuaweiIdAuthParams(authorizationCode);
    }
}
