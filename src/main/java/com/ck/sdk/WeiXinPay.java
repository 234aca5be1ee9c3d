/*
 * Forwards every pay request to the WeiXinSDK singleton; the constructor ignores its activity.
 */
package com.ck.sdk;

import android.app.Activity;

/**
 * 支付类，转交给 WeiXinSDK 处理
 */
public class WeiXinPay implements IPay {
    public WeiXinPay(Activity context) {
    }

    @Override
    public void pay(PayParams data) {
        WeiXinSDK.getInstance().pay(data);
    }
}
