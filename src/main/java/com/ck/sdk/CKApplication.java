/*
 * Hooks the app's lifecycle so CKSDK is set up first at attach, then hands each callback to a
 * proxy listener after the framework's own handling.
 */
package com.ck.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public class CKApplication extends Application {

    /**
     * Field initializers run when the application object is constructed, so the proxy exists
     * before attachBaseContext forwards to it.
     */
    private final IApplicationListener proxy = new XiaoMiWXProxyApplication();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Registers the application with CKSDK and loads its settings before the proxy's attach
        // callback runs.
        CKSDK.getInstance().onAppAttach(this);
        proxy.onProxyAttachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        proxy.onProxyCreate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        proxy.onProxyConfigurationChanged(newConfig);
    }
}
