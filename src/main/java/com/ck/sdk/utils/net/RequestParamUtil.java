/*
 * Builds the order request URL by adding the payment's fields as query parameters to the
 * CK_OrderUrl setting.
 */
package com.ck.sdk.utils.net;

import android.net.Uri;

import com.ck.sdk.CKSDK;
import com.ck.sdk.bean.RequestBean;

public class RequestParamUtil {

    public static RequestBean getPayRequesBeanV1(String userId, String productId, int channel, String extension, int price) {
        // Uri.Builder percent-encodes each value, so an extension such as "level 3" is sent with
        // its space encoded.
        Uri.Builder url = Uri.parse(CKSDK.getInstance().getSDKParams().getString("CK_OrderUrl")).buildUpon()
                .appendQueryParameter("productId", productId)
                .appendQueryParameter("channel", String.valueOf(channel))
                .appendQueryParameter("extension", extension)
                .appendQueryParameter("price", String.valueOf(price));
        // userId is optional and is left out of the query when null.
        if (userId != null) {
            url.appendQueryParameter("userId", userId);
        }
        return new RequestBean(url.toString());
    }
}
