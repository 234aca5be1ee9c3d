package com.xiaomi.gamecenter.wxwap;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.gamecenter.wxwap.purchase.RepeatPurchase;

/**
 * Stand-in for XiaoMi's WeChat wap pay SDK (billing): it keeps what it gets and answers unpaid
 * (onError) unless a test sets paid.
 */
public class HyWxWapPay {

    private static HyWxWapPay instance;

    public String appId;
    public String appKey;
    public RepeatPurchase lastPurchase;
    public boolean paid;

    public static void init(Context context, String appId, String appKey) {
        instance = new HyWxWapPay();
        instance.appId = appId;
        instance.appKey = appKey;
    }

    public static HyWxWapPay getInstance() {
        return instance;
    }

    public void pay(Activity activity, RepeatPurchase purchase, PayResultCallback callback) {
        lastPurchase = purchase;
        if (paid) {
            callback.onSuccess(purchase.cpOrderId);
        } else {
            callback.onError(-1, "unpaid");
        }
    }
}
