package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

import com.ck.sdk.CKSDK;

/**
 * Stand-in for the game's activity: it inits the SDK.
 */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CKSDK.getInstance().init(this);
    }
}
