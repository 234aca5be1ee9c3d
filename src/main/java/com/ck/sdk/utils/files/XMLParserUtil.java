/*
 * Builds a productId-to-attributes map from the channel's goods XML asset with a pull parser, and
 * getGoodInfo looks up one product in it. Each good element contributes only its payCode
 * attribute. On any read or parse error the exception is logged and the entries parsed so far are
 * returned, so callers get a possibly empty map, never null.
 */
package com.ck.sdk.utils.files;

import android.util.Xml;

import com.ck.sdk.CKSDK;
import com.ck.sdk.utils.LogUtil;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.HashMap;

/**
 * A channel's pay points, from assets/ck_paygoods_CHANNEL.xml.
 */
public class XMLParserUtil {

    public static final String PAYCODE = "payCode";

    public static HashMap<String, HashMap<String, String>> loadCKPayGoods(String channel) {
        HashMap<String, HashMap<String, String>> goods = new HashMap<>();
        try (InputStream in = CKSDK.getInstance().getApplication().getAssets().open("ck_paygoods_" + channel + ".xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            // Walks every event up to END_DOCUMENT. Only start tags named good are used, so other
            // elements and nesting are ignored.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "good".equals(parser.getName())) {
                    HashMap<String, String> good = new HashMap<>();
                    good.put(PAYCODE, parser.getAttributeValue(null, PAYCODE));
                    // A later good with the same productId replaces the earlier one. A missing
                    // productId attribute gives a null key, which HashMap accepts.
                    goods.put(parser.getAttributeValue(null, "productId"), good);
                }
            }
        } catch (Exception e) {
            LogUtil.iT("XMLParserUtil", e);
        }
        return goods;
    }

    public static HashMap<String, String> getGoodInfo(HashMap<String, HashMap<String, String>> goods, String productId) {
        // Returns null when no good element has this productId.
        return goods.get(productId);
    }
}
