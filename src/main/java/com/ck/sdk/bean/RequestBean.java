/*
 * Immutable holder of one order request URL, which GetOrderHttpAsyncTask fetches.
 */
package com.ck.sdk.bean;

public class RequestBean {

    public final String url;

    public RequestBean(String url) {
        this.url = url;
    }
}
