/*
 * Turns a RequestBean URL into a pay code and order id by reading the server's JSON in the
 * background. The answer is then handed back on the UI thread: a map goes to
 * WeiXinSDK.parseOrderInfo, and a failure goes to WeiXinSDK.onPayFail.
 */
package com.ck.sdk;

import android.app.Activity;
import android.os.AsyncTask;

import com.ck.sdk.bean.RequestBean;
import com.ck.sdk.utils.LogUtil;

import org.json.JSONObject;

import java.net.URL;
import java.util.HashMap;
import java.util.Scanner;

/**
 * Gets an order from the order server off the UI thread for the channel to pay.
 */
public class GetOrderHttpAsyncTask extends AsyncTask<RequestBean, Void, HashMap<String, String>> {

    private final RequestBean bean;

    public GetOrderHttpAsyncTask(Activity context, RequestBean bean) {
        this.bean = bean;
    }

    @Override
    protected HashMap<String, String> doInBackground(RequestBean... beans) {
        // The \A delimiter matches only at the start of input, so next() returns the whole
        // response body as one token.
        try (Scanner in = new Scanner(new URL(beans[0].url).openStream(), "UTF-8")) {
            JSONObject answer = new JSONObject(in.useDelimiter("\\A").next());
            HashMap<String, String> result = new HashMap<>();
            // getString throws when a key is missing. The catch below turns that, like any network
            // or HTTP error, into a null result.
            result.put("payCode", answer.getString("payCode"));
            result.put("orderId", answer.getString("orderId"));
            return result;
        } catch (Exception e) {
            LogUtil.iT("GetOrderHttpAsyncTask", e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(HashMap<String, String> result) {
        // Runs on the UI thread. A null result means the request or the parse failed.
        if (result == null) {
            WeiXinSDK.getInstance().onPayFail("order not created");
        } else {
            WeiXinSDK.getInstance().parseOrderInfo(bean, result);
        }
    }
}
