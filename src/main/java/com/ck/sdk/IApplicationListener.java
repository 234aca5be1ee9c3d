/*
 * Lifecycle callbacks that CKApplication forwards, each one after its own super call.
 */
package com.ck.sdk;

import android.content.Context;
import android.content.res.Configuration;

public interface IApplicationListener {

    void onProxyCreate();

    void onProxyAttachBaseContext(Context context);

    void onProxyConfigurationChanged(Configuration newConfig);
}
