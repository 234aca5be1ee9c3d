/*
 * Singleton payment adapter that reads its ids and game type from SDKParams once in initSDK, then
 * routes each pay call one of two ways. For GameType 1 it builds an order request and runs
 * GetOrderHttpAsyncTask, and parseOrderInfo turns a server result into a charge. Otherwise it
 * looks the product up in the locally loaded goods table and makes its own order id. Both paths
 * end in payXiaoMi, which hands the charge code and order id to HyWxWapPay and reports the outcome
 * on the UI thread. initSDK must run first, because pay uses mContext and gameType.
 */
package com.ck.sdk;

import android.app.Activity;

import com.ck.sdk.adapter.CKSDKAdapter;
import com.ck.sdk.bean.RequestBean;
import com.ck.sdk.database.CkEventTool;
import com.ck.sdk.interfaces.ExitIAPListener;
import com.ck.sdk.utils.LogUtil;
import com.ck.sdk.utils.files.XMLParserUtil;
import com.ck.sdk.utils.net.RequestParamUtil;
import com.xiaomi.gamecenter.wxwap.HyWxWapPay;
import com.xiaomi.gamecenter.wxwap.PayResultCallback;
import com.xiaomi.gamecenter.wxwap.purchase.RepeatPurchase;

import java.util.HashMap;
import java.util.UUID;

public class WeiXinSDK extends CKSDKAdapter {

    private static WeiXinSDK instance;

    //--------------------- 付费点配置 start -----------------------------
    private HashMap<String, HashMap<String, String>> goodsHashMap = new HashMap<>();

    private boolean isInit;
    private Activity mContext;
    /**
     * Set by each pay call and read by payXiaoMi and the success callback.
     */
    private PayParams mParam;
    private String AnZhiAppName = "";

    private static final int TYPE_ONLINE = 1;
    private int gameType;
    private String appid = "";
    private String appKey = "";
    //--------------------- 付费点配置 end -----------------------------

    // 退出回调
    private ExitIAPListener exitIAPListener;

    private WeiXinSDK() {

    }

    public static WeiXinSDK getInstance() {
        if (instance == null) {
            instance = new WeiXinSDK();
        }
        return instance;
    }

    private void parseSDKParams(SDKParams sdkParams) {
        appid = sdkParams.getString("XiaoMi_AppID");//  appid
        appKey = sdkParams.getString("XiaoMi_AppKey");//appkey
        gameType = sdkParams.getInt("GameType"); //  1 线上， 其他 线下

    }


    public void initSDK(Activity mContext, SDKParams sdkParams) {
        LogUtil.iT("WeiXinSDK", "initSDK");
        // Later calls return without re-reading params or reporting another init result.
        if (!isInit) {
            this.mContext = mContext;
            parseSDKParams(sdkParams);
            // 线下模式需要加载本地计费点配置
            if (gameType != TYPE_ONLINE) {
                goodsHashMap = XMLParserUtil.loadCKPayGoods("XiaoMi");
            }
            initXiaoMiSDK(mContext);
            isInit = true;
            CKSDK.getInstance().onInitResult(new InitResult());
        }
    }

    private void initXiaoMiSDK(Activity context) {
    }



    @Override
    public void pay(PayParams data) {
        LogUtil.iT("调用小米支付", data.getProductId());
        LogUtil.iT("gameType", gameType);
        this.mParam = data;

        // Only a GameType of exactly 1 takes the server order path; every other value pays
        // offline.
        if (gameType == TYPE_ONLINE) {
            // 在线
            RequestBean bean = RequestParamUtil.getPayRequesBeanV1(null, mParam.getProductId(), 141, mParam.getExtension(), mParam.getPrice());

            GetOrderHttpAsyncTask getOrderTask = new GetOrderHttpAsyncTask(mContext, bean);
            getOrderTask.execute(bean);
        } else {
            // 离线
            payOffline();
        }
    }

    /**
     * 从服务器平台解析出来
     */
    @Override
    public void parseOrderInfo(RequestBean data, HashMap<String, String> result) {
        // Expects the result map to hold payCode and orderId; a missing key passes null on to
        // payXiaoMi.
        String payCode = result.get("payCode");
        String orderId = result.get("orderId");
        payXiaoMi(payCode, orderId);
    }

    /**
     * 线下支付
     */
    private void payOffline() {
        LogUtil.iT("payxiaomi", "调用    自己的sdk支付");
        HashMap<String, String> goodInfo = XMLParserUtil.getGoodInfo(goodsHashMap, mParam.getProductId());
        // A product with no local entry fails at once with result code 11 and never reaches
        // HyWxWapPay.
        if (goodInfo == null) {
            CKSDK.getInstance().onResult(11, "该商品没有计费点配置数据");
        } else {
            String payCode = goodInfo.get(XMLParserUtil.PAYCODE);
            // A random UUID with its four hyphens removed gives a 32-character hex order id.
            String orderId = UUID.randomUUID().toString().replace("-", "");

            payXiaoMi(payCode, orderId);
        }
    }


    /**
     * 支付
     */
    private void payXiaoMi(String payCode, String orderId) {
        // Long.parseLong requires a numeric product id; any other text throws
        // NumberFormatException before the charge starts.
        CkEventTool.setPayStart("141", Long.parseLong(mParam.getProductId()), 1);
        LogUtil.iT("payCode", payCode);
        LogUtil.iT("orderId", orderId);
        //设置支付参数
        RepeatPurchase repeatPurchase = new RepeatPurchase();
        repeatPurchase.setCpOrderId(orderId);
        repeatPurchase.setChargeCode(payCode);
        HyWxWapPay.getInstance().pay(mContext, repeatPurchase, new PayResultCallback() {
            @Override
            public void onError(int code, String msg) {
                LogUtil.iT("支付失败 msg", msg);
                //支付失败
                payFailCallback(msg);
            }

            @Override
            public void onSuccess(String s) {
                //支付成功
                paySuccessCallback();
            }
        });
    }

    /**
     * 支付失败回调
     *
     * @param msg 失败的msg
     */
    private void payFailCallback(final String msg) {
        // Switches to mContext's UI thread so onPayFail runs there, whatever thread the library
        // callback uses; paySuccessCallback does the same for onPaySuccess.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onPayFail(msg);
            }
        });
    }

    /**
     * 支付成功回调
     */
    private void paySuccessCallback() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onPaySuccess(mParam);
            }
        });
    }

}
