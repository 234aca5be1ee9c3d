/*
 * Process-wide singleton that ties the app to the payment channel. CKApplication registers the
 * application and loads ck_sdk_params.properties at attach. init(Activity) builds WeiXinUser and
 * WeiXinPay, and pay forwards each request to that pay object. Channel code reports back through
 * onInitResult and onResult, which reach the listener set with setSDKListener.
 */
package com.ck.sdk;

import android.app.Activity;
import android.app.Application;

import com.ck.sdk.utils.LogUtil;

import java.io.IOException;
import java.io.InputStream;

public class CKSDK {

    private static CKSDK instance;

    private Application application;
    private SDKParams sdkParams;
    private ISDKListener listener;
    private IPay pay;

    /**
     * The first call creates the shared instance and later calls return it, so every class sees
     * the same application, params and listener.
     */
    public static CKSDK getInstance() {
        if (instance == null) {
            instance = new CKSDK();
        }
        return instance;
    }

    /**
     * If opening the asset fails, sdkParams stays null; if loading fails, it keeps whatever was
     * read. In both cases the error is only logged.
     */
    void onAppAttach(Application app) {
        application = app;
        try (InputStream in = app.getAssets().open("ck_sdk_params.properties")) {
            sdkParams = new SDKParams();
            sdkParams.load(in);
        } catch (IOException e) {
            LogUtil.iT("CKSDK", e);
        }
    }

    public void setSDKListener(ISDKListener listener) {
        this.listener = listener;
    }

    /**
     * pay calls into the IPay built here, so init must run before the first pay.
     */
    public void init(Activity activity) {
        new WeiXinUser(activity);
        pay = new WeiXinPay(activity);
    }

    public void pay(PayParams params) {
        pay.pay(params);
    }

    /**
     * Results are dropped while no listener is set.
     */
    public void onInitResult(InitResult result) {
        if (listener != null) {
            listener.onInitResult(result);
        }
    }

    public void onResult(int code, String msg) {
        if (listener != null) {
            listener.onResult(code, msg);
        }
    }

    public Application getApplication() {
        return application;
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }

    /**
     * Needs sdkParams loaded by onAppAttach, and returns null when the key is absent.
     */
    public String getCarriersSubfix() {
        return sdkParams.getString("CarriersSubfix");
    }
}
