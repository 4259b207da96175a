/*
 * Application start that hands itself to HuaweiApi.onAppCreate after the multidex base setup.
 */
package com.ixrilor.Kbunainai;

import com.ixrilor.Kbunainai.huawei.HuaweiApi;
import com.unity3d.bin.MultiDexApplication;

public class StickManApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        HuaweiApi.onAppCreate(this);
    }

}
