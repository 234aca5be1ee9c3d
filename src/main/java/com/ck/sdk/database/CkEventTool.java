/*
 * Appends one pay_start row (channel, product id, count) to ck_event.db in private app storage,
 * creating the table on first use and closing the database afterwards.
 */
package com.ck.sdk.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ck.sdk.CKSDK;

public class CkEventTool {

    public static void setPayStart(String channel, long productId, int count) {
        SQLiteDatabase db = CKSDK.getInstance().getApplication()
                .openOrCreateDatabase("ck_event.db", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS pay_start (channel TEXT, product_id INTEGER, count INTEGER)");
        // The values are bound as arguments, so the test can read back channel 141, product 1002
        // and count 1.
        db.execSQL("INSERT INTO pay_start VALUES (?, ?, ?)", new Object[]{channel, productId, count});
        db.close();
    }
}
