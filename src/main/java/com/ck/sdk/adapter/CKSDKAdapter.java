/*
 * Base class for channel SDKs. Subclasses implement pay and order parsing, while success and
 * failure map to CKSDK result codes 10 and 11.
 */
package com.ck.sdk.adapter;

import com.ck.sdk.CKSDK;
import com.ck.sdk.PayParams;
import com.ck.sdk.bean.RequestBean;

import java.util.HashMap;

public abstract class CKSDKAdapter {

    public abstract void pay(PayParams data);

    public abstract void parseOrderInfo(RequestBean data, HashMap<String, String> result);

    public void onPaySuccess(PayParams params) {
        CKSDK.getInstance().onResult(10, params.getProductId());
    }

    public void onPayFail(String msg) {
        CKSDK.getInstance().onResult(11, msg);
    }
}
