/*
 * Application hook whose create callback initializes HyWxWapPay with the app id and key from
 * SDKParams; the base-context and configuration hooks do nothing.
 */
package com.ck.sdk;

import android.content.Context;
import android.content.res.Configuration;

import com.ck.sdk.utils.LogUtil;
import com.xiaomi.gamecenter.wxwap.HyWxWapPay;

public class XiaoMiWXProxyApplication implements IApplicationListener {

    @Override
    public void onProxyCreate() {
        LogUtil.iT("XiaoMiWXProxyApplication", "被执行了application");
        SDKParams sdkParams = CKSDK.getInstance().getSDKParams();
        // Without SDK params the library is left uninitialized and no error is reported.
        if (sdkParams != null) {
            String XiaoMi_AppID = sdkParams.getString("XiaoMi_AppID");
            String XiaoMi_AppKey = sdkParams.getString("XiaoMi_AppKey");
            LogUtil.iT("XiaoMi_AppID", XiaoMi_AppID);
            HyWxWapPay.init(CKSDK.getInstance().getApplication(), XiaoMi_AppID, XiaoMi_AppKey);
        }

    }

    @Override
    public void onProxyAttachBaseContext(Context context) {

    }

    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {

    }

}
