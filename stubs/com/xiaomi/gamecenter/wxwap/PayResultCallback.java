package com.xiaomi.gamecenter.wxwap;

/**
 * Stand-in for the wap pay SDK's result callback (see HyWxWapPay).
 */
public interface PayResultCallback {

    void onError(int code, String msg);

    void onSuccess(String msg);
}
