/*
 * Shows a full-screen splash image, then after a delay opens the next activity by class name and
 * closes itself. onCreate sets the window flags and calls appendAnimation, which picks the target
 * class and posts the shared runnable; when the delay passes, the runnable calls
 * startNextActivity.
 */
package com.ck.sdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

public class SplashActivity extends Activity {

    private static final String TAG = SplashActivity.class.getSimpleName();
    /**
     * Fully qualified name of the activity to launch; appendAnimation sets it before posting the
     * runnable that reads it.
     */
    private String activityName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, which appendAnimation calls, or
        // the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        appendAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void appendAnimation() {
        ImageView image = new ImageView(this);
        Handler handler = new Handler();
        int idSplash = getResources().getIdentifier("ck_splash", "drawable", getPackageName());

        if ("CMCC_ANDGAME".equals(CKSDK.getInstance().getCarriersSubfix())) {
            activityName = "cn.cmgame.billing.api.GameOpenActivity";
        } else {
            activityName = "org.cocos2dx.cpp.AppActivity";
        }

        // getIdentifier returns 0 when there is no ck_splash drawable; then nothing is shown and
        // the switch happens after 500 ms instead of 2000 ms.
        if (idSplash == 0) {
            handler.postDelayed(runnable, 500);
        } else {
            Drawable d = getResources().getDrawable(idSplash);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.setImageDrawable(d);
            setContentView(image);
            handler.postDelayed(runnable, 2000);
        }

    }


    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            startNextActivity();
        }
    };

    private void startNextActivity() {
        Class<?> clazz = null;
        try {
            // If the class cannot be loaded or started, the exception is only printed and finish
            // is skipped.
            clazz = Class.forName(activityName);
            Intent intent = new Intent(SplashActivity.this, clazz);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
