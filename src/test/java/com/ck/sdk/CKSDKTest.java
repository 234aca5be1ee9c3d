/*
 * Robolectric tests of the app start, splash, init and pay flows, driving the real CKSDK
 * singleton. They check what HyWxWapPay, the event database and a local order server received.
 * Settings are swapped by putting new sdkParams into CKSDK through reflection. Listener output is
 * collected as text in results. Singletons outlive each test, so every game start resets WeiXinSDK
 * and installs a fresh listener.
 */
package com.ck.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.ImageView;

import com.ck.server.OrderServer;
import com.xiaomi.gamecenter.wxwap.HyWxWapPay;
import com.xiaomi.gamecenter.wxwap.purchase.RepeatPurchase;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.net.URL;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CKSDKTest {

    /**
     * Listener callbacks append here: "init" for init and the numeric code for results, so one
     * successful pay reads "10".
     */
    private final StringBuilder results = new StringBuilder();

    /**
     * Reloads the asset properties, overrides one key and installs the result in the CKSDK
     * singleton so later SDK calls see it. Returns the params so tests can read other keys.
     */
    private static SDKParams setParam(String key, String value) throws Exception {
        SDKParams params = new SDKParams();
        params.load(RuntimeEnvironment.getApplication().getAssets().open("ck_sdk_params.properties"));
        params.setProperty(key, value);
        ReflectionHelpers.setField(CKSDK.getInstance(), "sdkParams", params);
        return params;
    }

    @Test
    public void appStartInitialisesWapPayWithSettings() throws Exception {
        SDKParams settings = setParam("", "");
        // appId and appKey were set during app start, before any test code, so they must equal the
        // asset settings.
        assertEquals(settings.getString("XiaoMi_AppID"), HyWxWapPay.getInstance().appId);
        assertEquals(settings.getString("XiaoMi_AppKey"), HyWxWapPay.getInstance().appKey);
    }

    /**
     * Starts the splash, checks that it shows ck_splash and advances the main looper by
     * afterMillis. Returns the class name of the activity it started, or null if none.
     */
    private static String splashOpens(int afterMillis) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ImageView image = (ImageView) shadowOf(splash).getContentView();
        assertEquals(R.drawable.ck_splash, shadowOf(image.getDrawable()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idleFor(afterMillis, TimeUnit.MILLISECONDS);
        // With 1900 ms the splash must still be open, and with 2000 ms or more it must be
        // finishing.
        assertEquals(afterMillis >= 2000, splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void splashShowsImageThenOpensGame() throws Exception {
        assertEquals(null, splashOpens(1900));
        assertEquals("org.cocos2dx.cpp.AppActivity", splashOpens(2000));
        // With CarriersSubfix set to CMCC_ANDGAME, the splash opens GameOpenActivity instead of
        // the game activity.
        setParam("CarriersSubfix", "CMCC_ANDGAME");
        assertEquals("cn.cmgame.billing.api.GameOpenActivity", splashOpens(2000));
    }

    private AppActivity startGame() {
        // WeiXinSDK lives on between tests: each game inits it anew.
        ReflectionHelpers.setStaticField(WeiXinSDK.class, "instance", null);
        CKSDK.getInstance().setSDKListener(new ISDKListener() {
            @Override
            public void onInitResult(InitResult result) {
                results.append("init");
            }

            @Override
            public void onResult(int code, String msg) {
                results.append(code);
            }
        });
        // Creating AppActivity calls CKSDK.init, which builds the pay objects that pay() uses.
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Clears results, pays for productId and waits for a listener result, idling the main looper
     * so queued callbacks such as onPostExecute run.
     */
    private String pay(String productId) throws Exception {
        results.setLength(0);
        PayParams params = new PayParams();
        params.setProductId(productId);
        params.setExtension("level 3");
        CKSDK.getInstance().pay(params);
        // Waits at most 200 × 25 ms = 5 s and stops as soon as any result arrives. On timeout it
        // returns "".
        for (int i = 0; i < 200 && results.length() == 0; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return results.toString();
    }

    @Test
    public void initSendsOneInitResult() {
        // startGame has already run init through AppActivity, so this second init must not add a
        // second "init".
        CKSDK.getInstance().init(startGame());
        assertEquals("init", results.toString());
    }

    @Test
    public void offlinePayUsesPayPoint() throws Exception {
        startGame();
        // HyWxWapPay answers unpaid by default, so this pay ends in code 11 but still records the
        // purchase.
        assertEquals("11", pay("1002"));
        RepeatPurchase purchase = HyWxWapPay.getInstance().lastPurchase;
        assertEquals("XMWX0002", purchase.chargeCode);
        assertEquals(32, purchase.cpOrderId.length());
        Cursor row = RuntimeEnvironment.getApplication().openOrCreateDatabase("ck_event.db", 0, null)
                .rawQuery("SELECT * FROM pay_start", null);
        // moveToLast reads the newest row, since earlier inserts stay in the table.
        row.moveToLast();
        assertEquals("141 1002 1", row.getString(0) + " " + row.getLong(1) + " " + row.getInt(2));
        assertEquals("11", pay("9999"));
        // Product 9999 fails before reaching HyWxWapPay, so lastPurchase is still the same object.
        assertSame(purchase, HyWxWapPay.getInstance().lastPurchase);
        HyWxWapPay.getInstance().paid = true;
        // Once paid is set, the same product succeeds with code 10.
        assertEquals("10", pay("1002"));
    }

    @Test
    public void onlinePayUsesOrderFromServer() throws Exception {
        // Sets GameType to 1 so pays fetch an order. The server listens on CK_OrderUrl's port, so
        // the SDK's requests reach it.
        int port = new URL(setParam("GameType", "1").getString("CK_OrderUrl")).getPort();
        // Only product 1001 is known, and it answers pay code SRV0001 with a fresh order id.
        OrderServer server = new OrderServer(port, Collections.singletonMap("1001", "SRV0001"));
        startGame();
        HyWxWapPay.getInstance().paid = true;
        assertEquals("10", pay("1001"));
        RepeatPurchase purchase = HyWxWapPay.getInstance().lastPurchase;
        assertEquals("SRV0001", purchase.chargeCode);
        // The server's generated order id reaches HyWxWapPay as cpOrderId.
        assertEquals(server.lastOrderId, purchase.cpOrderId);
        // Product 1003 gets a 404, so the order task yields null and onPayFail reports 11 without
        // making a new purchase.
        assertEquals("11", pay("1003"));
        assertSame(purchase, HyWxWapPay.getInstance().lastPurchase);
        // Stops the server at once, freeing the port for later tests.
        server.server.stop(0);
    }
}
