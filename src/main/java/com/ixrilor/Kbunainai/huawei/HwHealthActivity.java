/*
 * Runs HuaweiActivity's start-up in full, then lets ServiceActivity.showProtocl decide whether
 * this activity stays; a true result finishes it, so the base set-up has already run even when it
 * is left at once.
 */
package com.ixrilor.Kbunainai.huawei;

import android.os.Bundle;

import huawei.HuaweiActivity;
import huawei.income.protocol.ServiceActivity;

/**
 * The game activity. When it was launched with an action while the protocol or a permission is
 * still missing, ServiceActivity is started and this one finishes.
 */
public class HwHealthActivity extends HuaweiActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ServiceActivity.showProtocl(this)) {
            finish();
        }
    }
}
