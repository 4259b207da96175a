/*
 * A test screen that passes each lifecycle callback to HuaweiApi after the framework call, and
 * links its buttons to purchase, ad and debug payment actions.
 */
package com.ixrilor.Kbunainai.huawei;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.google.stick.StickUtil;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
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


    public void onClick(View view) {
        // Starts a purchase of the fixed product id "com.iap.money100" through StickUtil.
        StickUtil.postBuy("com.iap.money100");
    }

    public void onClickDebugAddPres(View view) {
        // Debug action: sends a newly obtained request id together with the value 100, without
        // opening the purchase screen.
        HuaweiApi.presBuyPram(HuaweiApi.getRequestId(), 100);
    }

    public void onClickDebugDirectCall(View view) {
        // Debug action that calls HuaweiApi's last payment step directly, skipping the purchase
        // started by onClick.
        HuaweiApi.onLastPayProcess();
    }

    public void onClickShowInter(View view) {
        StickUtil.postShowInter();
    }

    public void onClickShowBanner(View view) {
        StickUtil.postShowBanner();
    }

    /**
     * Left empty, so the center banner button does nothing.
     */
    public void onClickCenterBanner(View view) {
    }

    public void onClickLeftBanner(View view) {
        StickUtil.postSwitchBanner();
    }
}
