/*
 * Constructing this adapter initializes WeiXinSDK with the activity and the shared SDK params;
 * later constructions leave it unchanged.
 */
package com.ck.sdk;

import android.app.Activity;

import com.ck.sdk.utils.LogUtil;

public class WeiXinUser extends CKUserAdapter {

    private Activity context;

    public WeiXinUser(Activity context) {
        LogUtil.iT("XiaoMiUser", "XiaoMiUser 构造方法被执行");
        this.context = context;
        WeiXinSDK.getInstance().initSDK(context,CKSDK.getInstance().getSDKParams());
    }

}
